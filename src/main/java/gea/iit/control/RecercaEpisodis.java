/*
 * Finds a citizen's incapacity episodes and their open or closed state in the database, using
 * utility and table classes from the wider program. The two-argument constructor stores a
 * parameter table and builds a Ciutadas from its NIC. ObtenerListaAnulados then fills the public
 * Abiertos and Cerrados vectors from that citizen's episodes. getPeriodoporDefecto turns table
 * metadata into a default start and end date. tieneComunicado builds a UNION query over a NIC and
 * every NIC merged into it, doubling quotes in each value.
 */
package gea.iit.control;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.iit.Episodis;
import gea.rci.Ciutadas;
import gea.rci.NICFusionat;
import gea.sic.garteria.at.Atsictbrci;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class RecercaEpisodis {

	private Ciutadas ciu;
    /**
     * Parameter table read by key: NIC in the constructor, EP_INICI and EP_FIN in
     * ObtenerListaAnulados; null after the no-argument constructor.
     */
    private Hashtable cap;
    /**
     * Episodes with a non-empty EIT_DAL; this and Cerrados are replaced with new vectors on each
     * ObtenerListaAnulados call.
     */
    public Vector Abiertos;
    public Vector Cerrados;


	private static IcamLogger icamLog = IcamLogger.getInstance(RecercaEpisodis.class);

	public RecercaEpisodis() {
		cap = null;
	}

	/**
	 * Only NIC is read from cap here; ciu and cap must be set this way before
	 * ObtenerListaAnulados, which dereferences both.
	 */
	public RecercaEpisodis(Hashtable cap , String opcion) {
		this.cap = cap;
		Atsictbrci rci = new Atsictbrci();
		rci.setStrrci_nic(cap.get("NIC").toString());
		ciu = new Ciutadas(rci);
	}

	public void ObtenerListaAnulados(String ctc) throws Exception {
		icamLog.debug("[RecercaEpisodis.ObtenerListaAnulados] inici");
		NICFusionat nif;
		Vector vecEpisodis = new Vector();
		String tmp2="";
		Hashtable ht = new Hashtable();
		Cerrados = new Vector();
		Abiertos = new Vector();
		nif	= new NICFusionat(ciu.getAT().getStrrci_nic());

		// The merged-NIC text from NICFusionat is passed as the first argument of getEpisodis in
		// place of the single NIC.
		tmp2 = nif.cercar().toString();

		vecEpisodis = ciu.getEpisodis(tmp2,cap.get("EP_INICI").toString(),cap.get("EP_FIN").toString(),"",ctc,"");
		if(vecEpisodis.size()>0){
			for (int i = 0; i < vecEpisodis.size(); i++) {
				ht = (Hashtable)vecEpisodis.elementAt(i);
				// Every episode gets an empty A_CHK entry before it is sorted.
				ht.put("A_CHK","");
				tmp2 = ((String)ht.get("EIT_DAL"));
				// Only an empty string counts as closed; a null EIT_DAL fails this test and goes
				// to Abiertos.
				if("".equals(tmp2)){
					Cerrados.addElement(ht);
				}else{
					if(Episodis.informarRecaida((String)ht.get("EIT_DAL"))){
						ht.put("EIT_RECAIDA","true");
					}else {
						ht.put("EIT_RECAIDA","false");
					}
					Abiertos.addElement(ht);
				}
			}
		}
		icamLog.debug("[RecercaEpisodis.ObtenerListaAnulados] inici");
	}

	/**
	 * Returns a table with inicio and fin in the Fechas date format, or null if today's date
	 * cannot be parsed. The period type defaults to M and the amount to 6 when the metadata tables
	 * return no rows. A non-numeric amount throws NumberFormatException, which is not caught here.
	 */
	public Hashtable getPeriodoporDefecto(Connection con, String tipoEnregistrador){
		icamLog.debug("[RecercaEpisodis.getPeriodoporDefecto] inici");
		Hashtable ht = new Hashtable();
		try{
			Vector htTVPD=new Vector();
			Vector htVPD = new Vector();
			String TVPD="";
			String VPD="";
			String fechaActual = "";
			htTVPD = MetaTaulas.getTipusValorPeriodoDefecto(con,tipoEnregistrador);
			htVPD = MetaTaulas.getValorPeriodoDefecto(con,tipoEnregistrador);
			if (htTVPD.size() > 0)
				TVPD = (String)((Hashtable)htTVPD.elementAt(0)).get("codi");
			else
				TVPD = "M";
			if(htVPD.size()>0)
				VPD = (String)((Hashtable)htVPD.elementAt(0)).get("codi");
			else
				VPD = "6";

			fechaActual = Fechas.Hoy();
			SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
			Date dataini = sdf.parse(fechaActual);
			Date datafi  = sdf.parse(fechaActual);
			Calendar cal = Fechas.getCalendar();
			cal.setTime(dataini);
			int dias = 0;
			// M goes back months, S weeks and A years; any other type leaves inicio equal to fin.
			// Example: M with 6 on the 15th of March gives inicio on the 15th of September of the
			// previous year.
			if ("M".equals(TVPD))
				cal.add(Calendar.MONTH,(-1)*Integer.parseInt(VPD));
			else if ("S".equals(TVPD)){
				cal.add(Calendar.WEEK_OF_YEAR,(-1)*Integer.parseInt(VPD));
			}else if ("A".equals(TVPD)){
				cal.add(Calendar.YEAR,(-1)*Integer.parseInt(VPD));
			}
			cal.add(Calendar.DAY_OF_MONTH,dias);
			dataini = cal.getTime();
			ht.put("inicio",sdf.format(dataini));
			ht.put("fin",sdf.format(datafi));
		}catch(ParseException e){
			icamLog.error("[RecercaEpisodis.getPeriodoporDefecto] ParseException: " + e.getMessage(), e);
			ht = null;
		}
		icamLog.debug("[RecercaEpisodis.getPeriodoporDefecto] fi");
		return ht;
	}

	public String tieneComunicado(String nic, String tipo) throws SQLException {
		icamLog.debug("[RecercaEpisodis.tieneComunicado] inici");
		String resultado = "";
		Hashtable ht = new Hashtable();
		Connection conn = ConnectionDispenserThread.getConnection();
		// Uses the default period for type I.
		ht = this.getPeriodoporDefecto(conn,"I");
		String sqlStr = "";

		Vector vectmp = new Vector();
		String fillsFusionats = "";
		// If the merged-NIC lookup fails, the error is logged and thrown.
		try{
			NICFusionat nicf = new NICFusionat(nic);
			fillsFusionats = Util.Nvl(nicf.cercar());
		}catch(Exception e){
			icamLog.error("[RecercaEpisodis.tieneComunicado] Exception: " + e.getMessage(), e);
			e.printStackTrace();
			throw new SQLException(e.getMessage());
		}
		sqlStr += " select e.EIT_NSRE from sictbeit e where e.rci_nic='"+ escaparCometes(nic)+"' " +
				" and e.EIT_CTC  = '"+escaparCometes(tipo)+"' and e.EIT_CSAD='O'";

		// Also searches the NICs merged into this one, listed as (nic1,nic2,...)
		if(!"".equals(fillsFusionats) && fillsFusionats.indexOf("NULL")==-1){
			if(fillsFusionats.indexOf(',')==-1){
				String nicFill = fillsFusionats.substring(fillsFusionats.indexOf('(')+1,fillsFusionats.indexOf(')'));
				sqlStr +=" UNION ";
				sqlStr += " select e.EIT_NSRE from sictbeit e where e.rci_nic='"+ escaparCometes(nicFill) +"' " +
						"and e.EIT_CTC = '"+escaparCometes(tipo)+"' and e.EIT_CSAD='O' ";
			}else{
				String nicFill;
				// For "(A,B,C)" the loop takes A and then B up to each comma, and the code after
				// it takes C up to the closing parenthesis. That gives three UNION branches
				// besides the base query.
				int fromIndex=fillsFusionats.indexOf('(')+1;
				while(fillsFusionats.indexOf(',',fromIndex)!=-1){
					nicFill = fillsFusionats.substring(fromIndex,fillsFusionats.indexOf(',',fromIndex));
					fromIndex = fillsFusionats.indexOf(',',fromIndex)+1;
					sqlStr +=" UNION ";
					sqlStr +=" select e.EIT_NSRE from sictbeit e where e.rci_nic='"+ escaparCometes(nicFill) +"' "+
						" and e.EIT_CTC  = '"+escaparCometes(tipo)+"' and e.EIT_CSAD='O' ";
				}
				nicFill = fillsFusionats.substring(fromIndex,fillsFusionats.indexOf(')',fromIndex));
				sqlStr +=" UNION ";
				sqlStr +=" select e.EIT_NSRE from sictbeit e where e.rci_nic='"+ escaparCometes(nicFill) +"' " +
						"and e.EIT_CTC  = '"+escaparCometes(tipo)+"' and e.EIT_CSAD='O' ";
			}
		}
		icamLog.debug("[RecercaEpisodis.tieneComunicado] query = " + sqlStr);
		vectmp = CridaSelect.executar(conn,sqlStr);
		ht = new Hashtable();
		// Returns EIT_NSRE from the first row the database gives back, or an empty string when no
		// episode matches.
		if(vectmp.size()>0){
			ht = (Hashtable)vectmp.elementAt(0);
			resultado = ht.get("EIT_NSRE").toString();
		}else{
			resultado = "";
		}

		icamLog.debug("[RecercaEpisodis.tieneComunicado] fi");
		return resultado;
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escaparCometes(String valor) {
		return valor == null ? null : valor.replace("'", "''");
	}
}
