/*
 * Holds one record of a table as four string fields on top of AtTabla. Fields start as empty
 * strings, setters store values unchanged, and getters return them through the inherited Nvl.
 */
package sic.gpv.at;

import sic.AtTabla;

public class Atsictbmra extends AtTabla {

	private String _strmra_cmra = "";
	private String _strmra_dmra = "";
	private String _strmra_iml = "";
	private String _strmra_irje = "";

	public String getStrmra_cmra() { return Nvl(_strmra_cmra); }
	public void setStrmra_cmra(String value) { _strmra_cmra = value; }
	public String getStrmra_dmra() { return Nvl(_strmra_dmra); }
	public void setStrmra_dmra(String value) { _strmra_dmra = value; }
	public String getStrmra_iml() { return Nvl(_strmra_iml); }
	public void setStrmra_iml(String value) { _strmra_iml = value; }
	public String getStrmra_irje() { return Nvl(_strmra_irje); }
	public void setStrmra_irje(String value) { _strmra_irje = value; }
}
