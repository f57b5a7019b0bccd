/*
 * Extends Atsictbspb with two more spb_ values, cus_b and dbl, each read through Nvl.
 */
package sic.garteria.at;

public class Atsictbhpb extends Atsictbspb {

	private String _strspb_cus_b = "";
	private String _strspb_dbl = "";

	public String getStrspb_cus_b() { return Nvl(_strspb_cus_b); }
	public void setStrspb_cus_b(String value) { _strspb_cus_b = value; }
	public String getStrspb_dbl() { return Nvl(_strspb_dbl); }
	/**
	 * The get_ methods expose the same two values under a second name by delegating to the getters
	 * above.
	 */
	public String get_strspb_cus_b() { return getStrspb_cus_b(); }
	public String get_strspb_dbl() { return getStrspb_dbl(); }
	public void setStrspb_dbl(String value) { _strspb_dbl = value; }
}
