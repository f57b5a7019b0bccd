/*
 * Builds an ISO-8859-1 XML document for a form template and returns it as bytes. montarXML writes
 * the service, user, key and date header elements. It then reads from STRTBPDF/STRTBFCS the field
 * and section codes bound to template codiPDF and hands the distinct section codes to seccionsXML
 * for Y/N flags. Finally it selects those fields from the given view and writes the first row as
 * elements. One pooled connection from ConnectionDispenserThread serves both queries. Every
 * failure is logged through the shared logger and rethrown wrapped in a plain Exception.
 */
package Commons.formulariElectronic.model;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml.UtilXML;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FormulariElectronic {
 	
	/**
	 * One logger shared by all instances; only montarXML's catch blocks write to it.
	 */
	static IcamLogger icamLog =IcamLogger.getInstance(FormulariElectronic.class);
	
	
    /**
     * Section codes compared with the FCS_SCC values that montarXML collects; seccionsXML emits
     * one flag element per constant.
     */
    public static final String SECCIO_PACIENT = "SCC_PAC";
    public static final String SECCIO_PETICIONARI = "SCC_PET";
    public static final String SECCIO_ALTAPERINSPECCIO = "SCC_API";
    public static final String SECCIO_REVISIOGRAU = "SCC_REV";
    public static final String SECCIO_ALTAAT = "SCC_AAT";
    public static final String SECCIO_MOTIU_IT = "SCC_MIT";
    public static final String SECCIO_ANTECEDENTS = "SCC_ANT";
    public static final String SECCIO_MALALTIAACTUAL = "SCC_MAL";
    public static final String SECCIO_EXPLORACIO = "SCC_EXP";
    public static final String SECCIO_ANAMNESIEXPLORACIO = "SCC_AEX";
    public static final String SECCIO_DIAGNOSTIC = "SCC_DIA";
    public static final String SECCIO_ICD_10 = "SCC_ICD";
    public static final String SECCIO_ICD_10_LES = "SCC_ICDL";
    public static final String SECCIO_ICD_10_ESC = "SCC_IDCE";
    public static final String SECCIO_OBSERVACIONS = "SCC_OBS";
    public static final String SECCIO_CONTINGENCIA = "SCC_CON";
    public static final String SECCIO_VALORACIODICTAMINO = "SCC_VALD";
    public static final String SECCIO_BAREMS = "SCC_BAR";
    public static final String SECCIO_VALORACIO = "SCC_VAL";
    public static final String SECCIO_INICINOVAIT = "SCC_IIT";
    public static final String SECCIO_NOMMETGEAVALUADOR = "SCC_NOM";
    public static final String SECCIO_UFUMETGEAVALUADOR = "SCC_UFU";
    public static final String SECCIO_COMENTARIS = "SCC_COM";
    public static final String SECCIO_SIGNATURA = "SCC_SIG";
    
	/**
	 * Appends 24 flag elements to the given buffer in a fixed order, Y when the list contains the
	 * matching code and N otherwise, then returns that same buffer. Matching uses List.contains,
	 * so duplicates make no difference, an empty list gives all N, and a null list throws.
	 * Example: ["SCC_PET","SCC_SIG"] gives sPeticionari Y, sSignatura Y and the other 22 as N.
	 */
	public StringBuffer seccionsXML(StringBuffer xml, List seccions) {
		
	  	if(seccions.contains(SECCIO_PETICIONARI)) xml.append("<sPeticionari>Y</sPeticionari>");
	   	else xml.append("<sPeticionari>N</sPeticionari>");

	   	if(seccions.contains(SECCIO_PACIENT)) xml.append("<sDictamentPacient>Y</sDictamentPacient>");
	   	else xml.append("<sDictamentPacient>N</sDictamentPacient>");

	   	if(seccions.contains(SECCIO_ALTAPERINSPECCIO)) xml.append("<sAltaPerInspeccio>Y</sAltaPerInspeccio>");
	   	else xml.append("<sAltaPerInspeccio>N</sAltaPerInspeccio>");

	   	if(seccions.contains(SECCIO_REVISIOGRAU)) xml.append("<sRevisioGrau>Y</sRevisioGrau>");
	   	else xml.append("<sRevisioGrau>N</sRevisioGrau>");

	   	if(seccions.contains(SECCIO_ALTAAT)) xml.append("<sAltaAT>Y</sAltaAT>");
	   	else xml.append("<sAltaAT>N</sAltaAT>");

	   	if(seccions.contains(SECCIO_MOTIU_IT)) xml.append("<sMotiuIT>Y</sMotiuIT>");
	   	else xml.append("<sMotiuIT>N</sMotiuIT>");

	   	if(seccions.contains(SECCIO_ANTECEDENTS)) xml.append("<sAntecedents>Y</sAntecedents>");
	   	else xml.append("<sAntecedents>N</sAntecedents>");

	   	if(seccions.contains(SECCIO_MALALTIAACTUAL)) xml.append("<sMalalActual>Y</sMalalActual>");
	   	else xml.append("<sMalalActual>N</sMalalActual>");

	   	if(seccions.contains(SECCIO_EXPLORACIO)) xml.append("<sExploracio>Y</sExploracio>");
	   	else xml.append("<sExploracio>N</sExploracio>");

	   	if(seccions.contains(SECCIO_ANAMNESIEXPLORACIO)) xml.append("<sAnamnesiExploracio>Y</sAnamnesiExploracio>");
	   	else xml.append("<sAnamnesiExploracio>N</sAnamnesiExploracio>");

	   	if(seccions.contains(SECCIO_DIAGNOSTIC)) xml.append("<sDiagnostic>Y</sDiagnostic>");
	   	else  xml.append("<sDiagnostic>N</sDiagnostic>");

	   	if(seccions.contains(SECCIO_ICD_10)) xml.append("<sICD_10>Y</sICD_10>");
	   	else  xml.append("<sICD_10>N</sICD_10>");

	   	if(seccions.contains(SECCIO_ICD_10_LES)) xml.append("<sICD_10_Lec>Y</sICD_10_Lec>");
	   	else xml.append("<sICD_10_Lec>N</sICD_10_Lec>");

	   	if(seccions.contains(SECCIO_ICD_10_ESC)) xml.append("<sICD_10_Esc>Y</sICD_10_Esc>");
	   	else xml.append("<sICD_10_Esc>N</sICD_10_Esc>");

	   	if(seccions.contains(SECCIO_OBSERVACIONS)) xml.append("<sObservacions>Y</sObservacions>");
	   	else  xml.append("<sObservacions>N</sObservacions>");

	   	if(seccions.contains(SECCIO_CONTINGENCIA)) xml.append("<sContingencia>Y</sContingencia>");
	   	else xml.append("<sContingencia>N</sContingencia>");

	   	if(seccions.contains(SECCIO_VALORACIODICTAMINO)) xml.append("<sValoracioDictamino>Y</sValoracioDictamino>");
	   	else xml.append("<sValoracioDictamino>N</sValoracioDictamino>");

	   	if(seccions.contains(SECCIO_BAREMS)) xml.append("<sBarems>Y</sBarems>");
	   	else  xml.append("<sBarems>N</sBarems>");

	   	if(seccions.contains(SECCIO_VALORACIO)) xml.append("<sValoracio>Y</sValoracio>");
	   	else  xml.append("<sValoracio>N</sValoracio>");

	   	if(seccions.contains(SECCIO_INICINOVAIT)) xml.append("<sIniciNovaIT>Y</sIniciNovaIT>");
	   	else  xml.append("<sIniciNovaIT>N</sIniciNovaIT>");

	   	if(seccions.contains(SECCIO_NOMMETGEAVALUADOR)) xml.append("<sNomMetgeAvaluador>Y</sNomMetgeAvaluador>");
	   	else  xml.append("<sNomMetgeAvaluador>N</sNomMetgeAvaluador>");

	   	if(seccions.contains(SECCIO_UFUMETGEAVALUADOR)) xml.append("<sUnitatFuncionalMetgeAvaluador>Y</sUnitatFuncionalMetgeAvaluador>");
	   	else xml.append("<sUnitatFuncionalMetgeAvaluador>N</sUnitatFuncionalMetgeAvaluador>");

	   	if(seccions.contains(SECCIO_COMENTARIS)) xml.append("<sComentaris>Y</sComentaris>");
	   	else  	xml.append("<sComentaris>N</sComentaris>");

	   	if(seccions.contains(SECCIO_SIGNATURA)) xml.append("<sSignatura>Y</sSignatura>");
	   	else xml.append("<sSignatura>N</sSignatura>");
	   	
    	return xml;		
	}
	
	/**
	 * Optional inputs url_servei and clau are omitted when null or empty, while usuari and data
	 * are always written. vista is placed directly after FROM in the second query. The returned
	 * bytes are the full document.
	 */
	public byte[] montarXML(String vista, int codiPDF, String url_servei, String usuari, String clau, String data) throws Exception{
		
		byte[] xmlData=null;
		StringBuffer xml = new StringBuffer();
		// The declared encoding matches the charset used for getBytes at the end, so the header
		// and the bytes agree.
		xml.append("<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>");
		xml.append("<EXPEDIENT_ICAM>");
		if(url_servei!=null && !"".equals(url_servei))
			xml.append("<URL_SERVEI>").append(UtilXML.canviCarEspecial(url_servei)).append("</URL_SERVEI>");
		xml.append("<USUARI>").append(UtilXML.canviCarEspecial(usuari)).append("</USUARI>");
		if(clau!=null && !"".equals(clau))
			xml.append("<CLAU>").append(UtilXML.canviCarEspecial(clau)).append("</CLAU>");
		xml.append("<DATA>").append(UtilXML.canviCarEspecial(data)).append("</DATA>");
					

		StringBuffer sbQuery = new StringBuffer();
		// Selects every STRTBFCS row whose FCS_SCC equals any of the section columns of the
		// STRTBPDF row with PDF_CPL = codiPDF. Each row supplies one field name (FCS_CMP), its
		// section (FCS_SCC) and the template title (PDF_TITL).
		sbQuery.append("SELECT fcs.*, pdf.pdf_titl FROM STRTBPDF pdf, STRTBFCS fcs WHERE PDF_CPL = "+codiPDF);
		sbQuery.append(" and( fcs.fcs_scc = pdf.scc_pac  or  fcs.fcs_scc = pdf.scc_pet");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_api  or  fcs.fcs_scc = pdf.scc_rev");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_aat  or  fcs.fcs_scc = pdf.scc_mit");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_ant  or  fcs.fcs_scc = pdf.scc_mal");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_exp  or  fcs.fcs_scc = pdf.scc_dia");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_icdl or  fcs.fcs_scc = pdf.scc_aex");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_icd  or  fcs.fcs_scc = pdf.scc_obs");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_con  or  fcs.fcs_scc = pdf.scc_vald");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_bar  or  fcs.fcs_scc = pdf.scc_val");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_nom  or  fcs.fcs_scc = pdf.scc_ufu");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_idce  or  fcs.fcs_scc = pdf.scc_iit");
		sbQuery.append(" or  fcs.fcs_scc = pdf.scc_sig  or  fcs.fcs_scc = pdf.scc_com)");
		
		try {
			// The same connection is reused for the view query below.
			Connection conn = ConnectionDispenserThread.getConnection();
			//obtenim les dades del pdf que volem
	        List rsHash = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
	        
	        List camps = new ArrayList();
	        List seccions = new ArrayList();
	        // A template with no rows throws here; the generic catch below logs it and wraps it
	        // again.
	        if (rsHash.size() == 0) throw new Exception("No s'ha trobat cap camp per a la plantilla sol·licitada");
	        else {
	        	//obtenim els camps que s'utilitzen per aquesta plantilla
	        	Iterator iter = rsHash.iterator();
	        	HashMap hm;
	        	// After the loop this holds the title of the last row read.
	        	String titol = "";
	            while (iter.hasNext()) {	        		
	        		hm = (HashMap) iter.next();
	        		titol = (String)hm.get("PDF_TITL");
	        		// camps keeps every FCS_CMP in row order, duplicates included, so it has one
	        		// entry per row. seccions keeps each section code only once.
	        		camps.add((String)hm.get("FCS_CMP"));
	        		if(!seccions.contains((String)hm.get("FCS_SCC")))seccions.add((String)hm.get("FCS_SCC"));	        		
	        	}
	            xml.append("<NOM_DICTAMEN>").append(UtilXML.canviCarEspecial(titol)).append("</NOM_DICTAMEN>");
	            xml = seccionsXML(xml, seccions);
        
	            StringBuffer sbQueryVW = new StringBuffer();
	            sbQueryVW.append("SELECT EXP_IEST, EXP_NEX, ");
	            // camps has one entry per row of the first query, which was checked to be
	            // non-empty, so this branch is taken here.
	            if(camps.size()>0) {
	            	for(int i=0; i<camps.size(); i++){
	            		sbQueryVW.append((String)camps.get(i));
	            		sbQueryVW.append(", ");
	            	}
	            	// Removes the trailing comma. With fields A and B the buffer ends in "A, B, ",
	            	// and index length-2 is that last comma, leaving "A, B  " before " FROM".
	            	sbQueryVW.deleteCharAt(sbQueryVW.length()-2);
	            }else sbQueryVW.append("*");
	            sbQueryVW.append(" FROM ").append(vista);
	            List rsHashVW = IcamDbHelper.executarQuery(sbQueryVW.toString(), conn);
	            // An empty view throws, and the exception is caught, logged and wrapped like the
	            // one above.
	            if (rsHashVW.size() == 0) throw new Exception("No s'ha trobat cap resultat per la vista sol·licitada");
	            else {
	            	Iterator iter2 = rsHashVW.iterator();
	            	HashMap hm2;
	            	// The break at the end of the body means only the first row of the view is
	            	// written; further rows are ignored.
	            	while (iter2.hasNext()) {	        		
	            		hm2 = (HashMap) iter2.next();
	            		for(int i=0; i<camps.size(); i++){
	            			// Tag names come unescaped from FCS_CMP and values are read from the
	            			// row under the same name, so a field listed twice is written twice.
	            			xml.append("<").append((String)camps.get(i)).append(">");
	            			xml.append(UtilXML.canviCarEspecial(Util.Nvl((String)hm2.get((String)camps.get(i)))));
	            			xml.append("</").append((String)camps.get(i)).append(">");
	            		}
	            		xml.append("<EXP_IEST>").append(UtilXML.canviCarEspecial((String)hm2.get("EXP_IEST"))).append("</EXP_IEST>");
	            		// These two elements are always written empty.
	            		xml.append("<NUMERO_REGISTRE>").append("</NUMERO_REGISTRE>");
	            		xml.append("<DATA_REGISTRE>").append("</DATA_REGISTRE>");
	            		break;
	            	}
	            }
	        }
		}catch (SQLException e) {
			icamLog.error("[FormulariElectronic.montarXML] S'ha produït un error SQL al montar l'XML : "+e.getMessage());
			throw new Exception(e);
		} catch (Exception e) {
			icamLog.error("[FormulariElectronic.montarXML] S'ha produït un error al montar l'XML : "+e.getMessage());
			throw new Exception(e);
		}  
		// Reached only on success, since both catch blocks rethrow.
		xml.append("</EXPEDIENT_ICAM>");
		// Characters with no ISO-8859-1 mapping are replaced by the charset's replacement byte
		// rather than raising an error.
		xmlData = xml.toString().getBytes("ISO-8859-1");
		return  xmlData;
	}
}
