package sic.str.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
* Bean para tabla STRTBCOL
*/
public class Atstrtbcol extends AtTabla
{	
	/**
	* COL_CCGI
	*/
	private String _strcol_ccgi = "";
	/**
	* COL_CPR
	*/
	private String _strcol_cpr = "";
	/**
	* COL_NCM
	*/
	private String _strcol_ncm = "";
	/**
	* COL_DCCO
	*/
	private String _strcol_dcco = "";
	/**
	* COL_NPE
	*/
	private String _strcol_npe = "";
	/**
	* COL_PCG
	*/
	private String _strcol_pcg = "";
	/**
	* COL_SCG
	*/
	private String _strcol_scg = "";
	
	/**
	* Constructor
	*/
	public Atstrtbcol()
	{
	}
	
	/**
	* get de COL_CCGI
	* @return _strcol_ccgi
	*/
	public String getStrcol_ccgi()
	{
		// Every getter passes the field through Nvl. rowAt below passes the fields through Nvl
		// as well.
		return Nvl(this._strcol_ccgi);
	}
	
	/**
	* set de COL_CCGI
	* @param pStrcol_ccgi
	*/
	public void setStrcol_ccgi(String pStrcol_ccgi)
	{
		// The value is stored as given, with no check. Every setter here works the same way, so a
		// null is stored as is.
		this._strcol_ccgi = pStrcol_ccgi;
	}
	
	/**
	* get de COL_CPR
	* @return _strcol_cpr
	*/
	public String getStrcol_cpr()
	{
		return Nvl(this._strcol_cpr);
	}
	
	/**
	* set de COL_CPR
	* @param pStrcol_cpr
	*/
	public void setStrcol_cpr(String pStrcol_cpr)
	{
		this._strcol_cpr = pStrcol_cpr;
	}
	
	/**
	* get de COL_NCM
	* @return _strcol_ncm
	*/
	public String getStrcol_ncm()
	{
		return Nvl(this._strcol_ncm);
	}
	
	/**
	* set de COL_NCM
	* @param pStrcol_ncm
	*/
	public void setStrcol_ncm(String pStrcol_ncm)
	{
		this._strcol_ncm = pStrcol_ncm;
	}
	
	/**
	* get de COL_DCCO
	* @return _strcol_dcco
	*/
	public String getStrcol_dcco()
	{
		return Nvl(this._strcol_dcco);
	}
	
	/**
	* set de COL_DCCO
	* @param pStrcol_dcco
	*/
	public void setStrcol_dcco(String pStrcol_dcco)
	{
		this._strcol_dcco = pStrcol_dcco;
	}
	
	/**
	* get de COL_NPE
	* @return _strcol_npe
	*/
	public String getStrcol_npe()
	{
		return Nvl(this._strcol_npe);
	}
	
	/**
	* set de COL_NPE
	* @param pStrcol_npe
	*/
	public void setStrcol_npe(String pStrcol_npe)
	{
		this._strcol_npe = pStrcol_npe;
	}
	
	/**
	* get de COL_PCG
	* @return _strcol_pcg
	*/
	public String getStrcol_pcg()
	{
		return Nvl(this._strcol_pcg);
	}
	
	/**
	* set de COL_PCG
	* @param pStrcol_pcg
	*/
	public void setStrcol_pcg(String pStrcol_pcg)
	{
		this._strcol_pcg = pStrcol_pcg;
	}
	
	/**
	* get de COL_SCG
	* @return _strcol_scg
	*/
	public String getStrcol_scg()
	{
		return Nvl(this._strcol_scg);
	}
	
	/**
	* set de COL_SCG
	* @param pStrcol_scg
	*/
	public void setStrcol_scg(String pStrcol_scg)
	{
		this._strcol_scg = pStrcol_scg;
	}
	
	/**
	* Obtiene el registro en un Hashtable
	* @return resultado
	*/
	public Hashtable rowAt()
	{
		// Keys are the lower-case column names. Hashtable rejects null values, so a field set to
		// null goes in as "".
		Hashtable ht = new Hashtable();
		ht.put("col_ccgi",Nvl(_strcol_ccgi));
		ht.put("col_cpr",Nvl(_strcol_cpr));
		ht.put("col_ncm",Nvl(_strcol_ncm));
		ht.put("col_dcco",Nvl(_strcol_dcco));
		ht.put("col_npe",Nvl(_strcol_npe));
		ht.put("col_pcg",Nvl(_strcol_pcg));
		ht.put("col_scg",Nvl(_strcol_scg));
		
		return ht;
	}	
}
