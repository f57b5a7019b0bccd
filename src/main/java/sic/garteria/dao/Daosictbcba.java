/*
 * Reads, inserts, deletes and updates rows of the sictbcba table over a JDBC Connection that the
 * caller supplies, keeps open and commits. Every method first stores its Atsictbcba argument in
 * the shared _atsictbcba field, builds one SQL string from that record's getters, runs it through
 * a plain Statement and closes the Statement in a finally block. Select, delete and update find
 * the row by CBA_NSRE, and the select returns at most one record. Values are written into the SQL
 * as literals: numbers through valorNumeric, dates through TO_DATE with a day-first mask, text
 * quoted after Append_SingleQuote, and empty number or date fields as null. SQL failures are
 * logged and rethrown as DAOExeption, carrying the driver's error code.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcba;

/**
 * Inherits from DaoTabla the logger named log and the helpers valorNumeric and Append_SingleQuote,
 * which every statement builder here depends on. None of the four methods commits or closes the
 * Connection it is given.
 */
public class Daosictbcba extends DaoTabla {
    /**
     * Class-wide logger shared by all instances. Only the handlers for failures while closing a
     * ResultSet or Statement write to it; success messages and SQL errors go to log instead.
     */
    public static Logger icamLog = Logger.getLogger(Daosictbcba.class);

    /**
     * Holds the record from the current call. Each public method overwrites it before building its
     * SQL, so the statement text always comes from that call's argument and never from an earlier
     * one.
     */
    private Atsictbcba _atsictbcba = null;
    
    /**
     * Looks up the row whose CBA_NSRE equals the key in atsictbcba_ and returns a Vector holding
     * either no elements or one new Atsictbcba filled from that row. Only the key field of the
     * argument is read, and the argument itself is not filled in.
     */
    public Vector selectsictbcba(Connection connOracle_, Atsictbcba atsictbcba_ ) throws DAOExeption{
        Vector vecResult = new Vector();
        Atsictbcba Resultado = null;
        _atsictbcba = atsictbcba_;
        Statement stmt  = null;
        ResultSet result = null;
        // Each date column is turned into text by TO_CHAR with the mask DD/MM/YYYY HH24:MI:SS, the
        // same mask the insert and update give to TO_DATE, so a date read here can be written back
        // through them unchanged. The key goes through valorNumeric and is appended unquoted,
        // without the empty-to-null test the insert applies to it.
        String queryStr = "SELECT "+
"NVL(CBA_NSRE,'') CBA_NSRE,"+
"NVL(CBA_CER,'') CBA_CER,"+
"NVL (TO_CHAR(CBA_DSY,'DD/MM/YYYY HH24:MI:SS'), '') CBA_DSY,"+
"NVL(CBA_EST,'') CBA_EST,"+
"NVL(CBA_GCAC,'') CBA_GCAC,"+
"NVL(CBA_MOT,'') CBA_MOT,"+
"NVL(OEIT_TOEIT,'') OEIT_TOEIT,"+
"NVL(OEIT_COEIT,'') OEIT_COEIT,"+
"NVL (TO_CHAR(OEIT_DIV,'DD/MM/YYYY HH24:MI:SS'), '') OEIT_DIV,"+
"NVL(COL_CCGI,'') COL_CCGI,"+
"NVL(COL_CPR,'') COL_CPR,"+
"NVL(COL_NCM,'') COL_NCM,"+
"NVL(COL_DCCO,'') COL_DCCO,"+
"NVL(COL_NPE,'') COL_NPE,"+
"NVL(COL_PCG,'') COL_PCG,"+
"NVL(COL_SCG,'') COL_SCG,"+
"NVL(RCI_NIC,'') RCI_NIC,"+
"NVL(NAS_CECO,'') NAS_CECO,"+
"NVL(NAS_NASS,'') NAS_NASS,"+
"NVL(CRC_NIA,'') CRC_NIA,"+
"NVL(CRC_CIP,'') CRC_CIP,"+
"NVL(RCI_NDID,'') RCI_NDID,"+
"NVL(RCI_TDI,'') RCI_TDI,"+
"NVL(RCI_NPE,'') RCI_NPE,"+
"NVL(RCI_PCG,'') RCI_PCG,"+
"NVL(RCI_SCG,'') RCI_SCG,"+
"NVL(RCI_SEXE,'') RCI_SEXE,"+
"NVL (TO_CHAR(RCI_DNA,'DD/MM/YYYY HH24:MI:SS'), '') RCI_DNA,"+
"NVL(RCI_NTE_1,'') RCI_NTE_1,"+
"NVL(ADC_TVI,'') ADC_TVI,"+
"NVL(ADC_NVIA_I,'') ADC_NVIA_I,"+
"NVL(ADC_NVIA_F,'') ADC_NVIA_F,"+
"NVL(ADC_NVI,'') ADC_NVI,"+
"NVL(ADC_NQU,'') ADC_NQU,"+
"NVL(ADC_IBIS,'') ADC_IBIS,"+
"NVL(ADC_CPOR,'') ADC_CPOR,"+
"NVL(ADC_CPIS,'') ADC_CPIS,"+
"NVL(ADC_CPO,'') ADC_CPO,"+
"NVL(ADC_CES,'') ADC_CES,"+
"NVL(ADC_CBL,'') ADC_CBL,"+
"NVL(ADC_CPR,'') ADC_CPR,"+
"NVL(ADC_NPR,'') ADC_NPR,"+
"NVL(ADC_CLO,'') ADC_CLO,"+
"NVL(ADC_NLO,'') ADC_NLO,"+
"NVL(ADC_CDP,'') ADC_CDP,"+
"NVL(ADC_DOM,'') ADC_DOM,"+
"NVL(EIT_NSRE,'') EIT_NSRE,"+
"NVL(EIT_EIT_NSRE,'') EIT_EIT_NSRE,"+
"NVL(SAE_CMSA,'') SAE_CMSA,"+
"NVL(DESC_SAE_CMSA,'') DESC_SAE_CMSA,"+
"NVL(EIT_MBA,'') EIT_MBA,"+
"NVL(EIT_MALT,'') EIT_MALT,"+
"NVL(DESC_EIT_MALT,'') DESC_EIT_MALT,"+
"NVL (TO_CHAR(EIT_DCL,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DCL,"+
"NVL(CEI_NSRE,'') CEI_NSRE,"+
"NVL(CEI_NSRE_AP,'') CEI_NSRE_AP,"+
"NVL (TO_CHAR(DGN_DIV,'DD/MM/YYYY HH24:MI:SS'), '') DGN_DIV,"+
"NVL(CEI_TREA,'') CEI_TREA,"+
"NVL(CEI_OEIT_TOEIT,'') CEI_OEIT_TOEIT,"+
"NVL(CEI_OEIT_COEIT,'') CEI_OEIT_COEIT,"+
"NVL(CEI_OEIT_NOM,'') CEI_OEIT_NOM,"+
"NVL(CEI_TMP,'') CEI_TMP,"+
"NVL(CEI_TCOMU,'') CEI_TCOMU,"+
"NVL(CEI_DESC_TCOMU,'') CEI_DESC_TCOMU,"+
"NVL(CEI_RID,'') CEI_RID,"+
"NVL(CEI_RFD,'') CEI_RFD,"+
"NVL(CEI_PDI,'') CEI_PDI,"+
"NVL(CEI_OBS_ICAM,'') CEI_OBS_ICAM,"+
"NVL(CEI_OBS_OEIT,'') CEI_OBS_OEIT,"+
"NVL(SAC_CMSA,'') SAC_CMSA,"+
"NVL(CEI_NDDP,'') CEI_NDDP,"+
"NVL(CEI_NMDP,'') CEI_NMDP,"+
"NVL(CEI_NDAR,'') CEI_NDAR,"+
"NVL(CEI_NCOM_CAL,'') CEI_NCOM_CAL,"+
"NVL(CEI_NCOM,'') CEI_NCOM,"+
"NVL(CEI_MPAT,'') CEI_MPAT,"+
"NVL(CEI_CFU,'') CEI_CFU,"+
"NVL(CEI_ICPR,'') CEI_ICPR,"+
"NVL (TO_CHAR(CEI_DREN,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DREN,"+
"NVL (TO_CHAR(CEI_DENR,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DENR,"+
"NVL (TO_CHAR(CEI_DCOMU,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DCOMU,"+
"NVL(DGN_CDI,'') DGN_CDI,"+
"NVL(DGN_DAD,'') DGN_DAD,"+
"NVL (TO_CHAR(EIT_DL,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DL,"+
"NVL(CEI_CMRM,'') CEI_CMRM,"+
"NVL(CEI_CMCC,'') CEI_CMCC,"+
"NVL(DESC_CEI_CMCC,'') DESC_CEI_CMCC,"+
"NVL(DGN_CDI_BAIXA,'') DGN_CDI_BAIXA,"+
"NVL(DESC_DGN_DAD_BAIXA,'') DESC_DGN_DAD_BAIXA,"+
"NVL(EIT_CTC,'') EIT_CTC,"+
"NVL(DESC_EIT_CTC,'') DESC_EIT_CTC,"+
"NVL(EIT_IREC,'') EIT_IREC,"+
"NVL(PET_ANAMNESI,'') PET_ANAMNESI,"+
"NVL(MOT_PET_RESP,'') MOT_PET_RESP,"+
"NVL(ANAMNESI,'') ANAMNESI,"+
"NVL(PROV_COMPL,'') PROV_COMPL,"+
"NVL(COL_RESP,'') COL_RESP,"+
"NVL(EMAIL_RESP,'') EMAIL_RESP,"+
"NVL(TELF_RESP,'') TELF_RESP,"+
"NVL(USU_CUS,'') USU_CUS,"+
"NVL(USU_PWD,'') USU_PWD,"+
"NVL(USU_NPE,'') USU_NPE,"+
"NVL(USU_PCG,'') USU_PCG,"+
"NVL(USU_SCG,'') USU_SCG,"+
"NVL(USU_NDID,'') USU_NDID,"+
"NVL(NUM_COL,'') NUM_COL,"+
"NVL(NUM_COL,'') NUM_COL,"+
"NVL(CEI_TCD,'') CEI_TCD"+
" FROM sictbcba"+
" WHERE CBA_NSRE= "+ valorNumeric(_atsictbcba.getStrcba_nsre());
  
        try {
        // A plain Statement is enough because the whole query, key included, is already in
        // queryStr; it is opened here so the finally block can close it whether or not the query
        // fails.
        stmt = connOracle_.createStatement();                
        result = stmt.executeQuery(queryStr);
        // An if is used rather than a while, so at most one row becomes a record even if several
        // rows carry the same key. Any later row is ignored without notice.
        if (result.next()) {
		        // Each setter is fed by column label, so the mapping does not depend on the order
		        // of the SELECT list. A column added to the query needs its own line here, and
		        // asking for a label the query lacks makes getString throw SQLException, which
		        // ends in a DAOExeption.
		        Resultado = new Atsictbcba();
// getString returns null for an SQL NULL, so these setters may receive null as well as text.
Resultado.setStrcba_nsre(result.getString("CBA_NSRE"));
Resultado.setStrcba_cer(result.getString("CBA_CER"));
// Date columns such as CBA_DSY arrive as the string TO_CHAR produced (day, month, four-digit year,
// then 24-hour time), not as java.sql date types, and are stored in the record in that form.
Resultado.setStrcba_dsy(result.getString("CBA_DSY"));
Resultado.setStrcba_est(result.getString("CBA_EST"));
Resultado.setStrcba_gcac(result.getString("CBA_GCAC"));
Resultado.setStrcba_mot(result.getString("CBA_MOT"));
Resultado.setStroeit_toeit(result.getString("OEIT_TOEIT"));
Resultado.setStroeit_coeit(result.getString("OEIT_COEIT"));
Resultado.setStroeit_div(result.getString("OEIT_DIV"));
Resultado.setStrcol_ccgi(result.getString("COL_CCGI"));
Resultado.setStrcol_cpr(result.getString("COL_CPR"));
Resultado.setStrcol_ncm(result.getString("COL_NCM"));
Resultado.setStrcol_dcco(result.getString("COL_DCCO"));
Resultado.setStrcol_npe(result.getString("COL_NPE"));
Resultado.setStrcol_pcg(result.getString("COL_PCG"));
Resultado.setStrcol_scg(result.getString("COL_SCG"));
Resultado.setStrrci_nic(result.getString("RCI_NIC"));
Resultado.setStrnas_ceco(result.getString("NAS_CECO"));
Resultado.setStrnas_nass(result.getString("NAS_NASS"));
Resultado.setStrcrc_nia(result.getString("CRC_NIA"));
Resultado.setStrcrc_cip(result.getString("CRC_CIP"));
Resultado.setStrrci_ndid(result.getString("RCI_NDID"));
Resultado.setStrrci_tdi(result.getString("RCI_TDI"));
Resultado.setStrrci_npe(result.getString("RCI_NPE"));
Resultado.setStrrci_pcg(result.getString("RCI_PCG"));
Resultado.setStrrci_scg(result.getString("RCI_SCG"));
Resultado.setStrrci_sexe(result.getString("RCI_SEXE"));
Resultado.setStrrci_dna(result.getString("RCI_DNA"));
Resultado.setStrrci_nte_1(result.getString("RCI_NTE_1"));
Resultado.setStradc_tvi(result.getString("ADC_TVI"));
Resultado.setStradc_nvia_i(result.getString("ADC_NVIA_I"));
Resultado.setStradc_nvia_f(result.getString("ADC_NVIA_F"));
Resultado.setStradc_nvi(result.getString("ADC_NVI"));
Resultado.setStradc_nqu(result.getString("ADC_NQU"));
Resultado.setStradc_ibis(result.getString("ADC_IBIS"));
Resultado.setStradc_cpor(result.getString("ADC_CPOR"));
Resultado.setStradc_cpis(result.getString("ADC_CPIS"));
Resultado.setStradc_cpo(result.getString("ADC_CPO"));
Resultado.setStradc_ces(result.getString("ADC_CES"));
Resultado.setStradc_cbl(result.getString("ADC_CBL"));
Resultado.setStradc_cpr(result.getString("ADC_CPR"));
Resultado.setStradc_npr(result.getString("ADC_NPR"));
Resultado.setStradc_clo(result.getString("ADC_CLO"));
Resultado.setStradc_nlo(result.getString("ADC_NLO"));
Resultado.setStradc_cdp(result.getString("ADC_CDP"));
Resultado.setStradc_dom(result.getString("ADC_DOM"));
Resultado.setStreit_nsre(result.getString("EIT_NSRE"));
Resultado.setStreit_eit_nsre(result.getString("EIT_EIT_NSRE"));
Resultado.setStrsae_cmsa(result.getString("SAE_CMSA"));
Resultado.setStrdesc_sae_cmsa(result.getString("DESC_SAE_CMSA"));
Resultado.setStreit_mba(result.getString("EIT_MBA"));
Resultado.setStreit_malt(result.getString("EIT_MALT"));
Resultado.setStrdesc_eit_malt(result.getString("DESC_EIT_MALT"));
Resultado.setStreit_dcl(result.getString("EIT_DCL"));
Resultado.setStrcei_nsre(result.getString("CEI_NSRE"));
Resultado.setStrcei_nsre_ap(result.getString("CEI_NSRE_AP"));
Resultado.setStrdgn_div(result.getString("DGN_DIV"));
Resultado.setStrcei_trea(result.getString("CEI_TREA"));
Resultado.setStrcei_oeit_toeit(result.getString("CEI_OEIT_TOEIT"));
Resultado.setStrcei_oeit_coeit(result.getString("CEI_OEIT_COEIT"));
Resultado.setStrcei_oeit_nom(result.getString("CEI_OEIT_NOM"));
Resultado.setStrcei_tmp(result.getString("CEI_TMP"));
Resultado.setStrcei_tcomu(result.getString("CEI_TCOMU"));
Resultado.setStrcei_desc_tcomu(result.getString("CEI_DESC_TCOMU"));
Resultado.setStrcei_rid(result.getString("CEI_RID"));
Resultado.setStrcei_rfd(result.getString("CEI_RFD"));
Resultado.setStrcei_pdi(result.getString("CEI_PDI"));
Resultado.setStrcei_obs_icam(result.getString("CEI_OBS_ICAM"));
Resultado.setStrcei_obs_oeit(result.getString("CEI_OBS_OEIT"));
Resultado.setStrsac_cmsa(result.getString("SAC_CMSA"));
Resultado.setStrcei_nddp(result.getString("CEI_NDDP"));
Resultado.setStrcei_nmdp(result.getString("CEI_NMDP"));
Resultado.setStrcei_ndar(result.getString("CEI_NDAR"));
Resultado.setStrcei_ncom_cal(result.getString("CEI_NCOM_CAL"));
Resultado.setStrcei_ncom(result.getString("CEI_NCOM"));
Resultado.setStrcei_mpat(result.getString("CEI_MPAT"));
Resultado.setStrcei_cfu(result.getString("CEI_CFU"));
Resultado.setStrcei_icpr(result.getString("CEI_ICPR"));
Resultado.setStrcei_dren(result.getString("CEI_DREN"));
Resultado.setStrcei_denr(result.getString("CEI_DENR"));
Resultado.setStrcei_dcomu(result.getString("CEI_DCOMU"));
Resultado.setStrdgn_cdi(result.getString("DGN_CDI"));
Resultado.setStrdgn_dad(result.getString("DGN_DAD"));
Resultado.setStreit_dl(result.getString("EIT_DL"));
Resultado.setStrcei_cmrm(result.getString("CEI_CMRM"));
Resultado.setStrcei_cmcc(result.getString("CEI_CMCC"));
Resultado.setStrdesc_cei_cmcc(result.getString("DESC_CEI_CMCC"));
Resultado.setStrdgn_cdi_baixa(result.getString("DGN_CDI_BAIXA"));
Resultado.setStrdesc_dgn_dad_baixa(result.getString("DESC_DGN_DAD_BAIXA"));
Resultado.setStreit_ctc(result.getString("EIT_CTC"));
Resultado.setStrdesc_eit_ctc(result.getString("DESC_EIT_CTC"));
Resultado.setStreit_irec(result.getString("EIT_IREC"));
Resultado.setStrpet_anamnesi(result.getString("PET_ANAMNESI"));
Resultado.setStrmot_pet_resp(result.getString("MOT_PET_RESP"));
Resultado.setStranamnesi(result.getString("ANAMNESI"));
Resultado.setStrprov_compl(result.getString("PROV_COMPL"));
Resultado.setStrcol_resp(result.getString("COL_RESP"));
Resultado.setStremail_resp(result.getString("EMAIL_RESP"));
Resultado.setStrtelf_resp(result.getString("TELF_RESP"));
Resultado.setStrusu_cus(result.getString("USU_CUS"));
Resultado.setStrusu_pwd(result.getString("USU_PWD"));
Resultado.setStrusu_npe(result.getString("USU_NPE"));
Resultado.setStrusu_pcg(result.getString("USU_PCG"));
Resultado.setStrusu_scg(result.getString("USU_SCG"));
Resultado.setStrusu_ndid(result.getString("USU_NDID"));
Resultado.setStrnum_col(result.getString("NUM_COL"));
Resultado.setStrcei_tcd(result.getString("CEI_TCD"));
        // The record is added only inside the if, so a key with no matching row gives an empty
        // Vector rather than a null element or a null return.
        vecResult.addElement(Resultado);
        }
        // Reached whether or not a row matched, so this message does not mean a record was found.
        log.debug(this.getClass().getName() + ": Select ok");
        // The Vector is returned from inside the try; the finally block still runs first and
        // closes the ResultSet and then the Statement.
        return vecResult;
        
        } catch (SQLException se) {
      		log.error(se.getMessage(), se);
            // Unlike the other three methods, the message here has the full query text appended
            // with no separator, so the caller can see which key was requested. The driver's
            // vendor error code travels in the exception.
            throw new DAOExeption(se.getMessage() + queryStr,se.getErrorCode());
        } finally {
            // The ResultSet is closed before its Statement. A failure closing either one is logged
            // and swallowed, so it cannot replace the return value or a DAOExeption already being
            // thrown. The Statement is still closed after a failed ResultSet close.
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException e) {
                    icamLog.error("Error tancant result set " + e.getMessage(),
                                  e);
                }
                result = null;
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error(" Error tancant statement" +
                                  e.getMessage(), e);
                }
                stmt = null;
            }
        }
    }
    /**
     * Adds one row to sictbcba built from every field of atsictbcba_, CBA_NSRE included, so the
     * caller must supply the key; nothing here generates one. Every getter tested with equals("")
     * must return a non-null string, or a NullPointerException is thrown before any SQL reaches
     * the database.
     */
    public void insertsictbcba(Connection connOracle_, Atsictbcba atsictbcba_) throws DAOExeption{
        _atsictbcba = atsictbcba_;
        Statement stmt = null;
        // The column list and the VALUES list are matched only by position: the nth value fills
        // the nth column named here, so any column added, removed or moved must change both lists
        // at the same place. Number fields become null when empty and otherwise valorNumeric's
        // result, unquoted; an empty CBA_NSRE, for example, makes the first value null. Date
        // fields become null or TO_DATE('text','DD/MM/YYYY HH24:MI:SS'). Text fields are always
        // quoted after Append_SingleQuote, so an empty text field is sent as '' rather than the
        // keyword null.
        String queryStr = "INSERT INTO sictbcba("+
"CBA_NSRE,"+
"CBA_CER,"+
"CBA_DSY,"+
"CBA_EST,"+
"CBA_GCAC,"+
"CBA_MOT,"+
"OEIT_TOEIT,"+
"OEIT_COEIT,"+
"OEIT_DIV,"+
"COL_CCGI,"+
"COL_CPR,"+
"COL_NCM,"+
"COL_DCCO,"+
"COL_NPE,"+
"COL_PCG,"+
"COL_SCG,"+
"RCI_NIC,"+
"NAS_CECO,"+
"NAS_NASS,"+
"CRC_NIA,"+
"CRC_CIP,"+
"RCI_NDID,"+
"RCI_TDI,"+
"RCI_NPE,"+
"RCI_PCG,"+
"RCI_SCG,"+
"RCI_SEXE,"+
"RCI_DNA,"+
"RCI_NTE_1,"+
"ADC_TVI,"+
"ADC_NVIA_I,"+
"ADC_NVIA_F,"+
"ADC_NVI,"+
"ADC_NQU,"+
"ADC_IBIS,"+
"ADC_CPOR,"+
"ADC_CPIS,"+
"ADC_CPO,"+
"ADC_CES,"+
"ADC_CBL,"+
"ADC_CPR,"+
"ADC_NPR,"+
"ADC_CLO,"+
"ADC_NLO,"+
"ADC_CDP,"+
"ADC_DOM,"+
"EIT_NSRE,"+
"EIT_EIT_NSRE,"+
"SAE_CMSA,"+
"DESC_SAE_CMSA,"+
"EIT_MBA,"+
"EIT_MALT,"+
"DESC_EIT_MALT,"+
"EIT_DCL,"+
"CEI_NSRE,"+
"CEI_NSRE_AP,"+
"DGN_DIV,"+
"CEI_TREA,"+
"CEI_OEIT_TOEIT,"+
"CEI_OEIT_COEIT,"+
"CEI_OEIT_NOM,"+
"CEI_TMP,"+
"CEI_TCOMU,"+
"CEI_DESC_TCOMU,"+
"CEI_RID,"+
"CEI_RFD,"+
"CEI_PDI,"+
"CEI_OBS_ICAM,"+
"CEI_OBS_OEIT,"+
"SAC_CMSA,"+
"CEI_NDDP,"+
"CEI_NMDP,"+
"CEI_NDAR,"+
"CEI_NCOM_CAL,"+
"CEI_NCOM,"+
"CEI_MPAT,"+
"CEI_CFU,"+
"CEI_ICPR,"+
"CEI_DREN,"+
"CEI_DENR,"+
"CEI_DCOMU,"+
"DGN_CDI,"+
"DGN_DAD,"+
"EIT_DL,"+
"CEI_CMRM,"+
"CEI_CMCC,"+
"DESC_CEI_CMCC,"+
"DGN_CDI_BAIXA,"+
"DESC_DGN_DAD_BAIXA,"+
"EIT_CTC,"+
"DESC_EIT_CTC,"+
"EIT_IREC,"+
"PET_ANAMNESI,"+
"MOT_PET_RESP,"+
"ANAMNESI,"+
"PROV_COMPL,"+
"COL_RESP,"+
"EMAIL_RESP,"+
"TELF_RESP,"+
"USU_CUS,"+
"USU_PWD,"+
"USU_NPE,"+
"USU_PCG,"+
"USU_SCG,"+
"USU_NDID,"+
"NUM_COL,"+
"CEI_TCD"+
")"+
"VALUES "+
"(" +
( _atsictbcba.getStrcba_nsre().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcba_nsre()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcba_cer())+"'," +
( _atsictbcba.getStrcba_dsy().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrcba_dsy())+"','DD/MM/YYYY HH24:MI:SS')")+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcba_est())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcba_gcac())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcba_mot())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStroeit_toeit())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStroeit_coeit())+"'," +
( _atsictbcba.getStroeit_div().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStroeit_div())+"','DD/MM/YYYY HH24:MI:SS')")+"," +
( _atsictbcba.getStrcol_ccgi().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcol_ccgi()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcol_cpr())+"'," +
( _atsictbcba.getStrcol_ncm().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcol_ncm()))+"," +
( _atsictbcba.getStrcol_dcco().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcol_dcco()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcol_npe())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcol_pcg())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcol_scg())+"'," +
( _atsictbcba.getStrrci_nic().equals("") ? "null" : valorNumeric(_atsictbcba.getStrrci_nic()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrnas_ceco())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrnas_nass())+"'," +
( _atsictbcba.getStrcrc_nia().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcrc_nia()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcrc_cip())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrrci_ndid())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrrci_tdi())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrrci_npe())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrrci_pcg())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrrci_scg())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrrci_sexe())+"'," +
( _atsictbcba.getStrrci_dna().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrrci_dna())+"','DD/MM/YYYY HH24:MI:SS')")+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrrci_nte_1())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_tvi())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_nvia_i())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_nvia_f())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_nvi())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_nqu())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_ibis())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_cpor())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_cpis())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_cpo())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_ces())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_cbl())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_cpr())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_npr())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_clo())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_nlo())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_cdp())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStradc_dom())+"'," +
( _atsictbcba.getStreit_nsre().equals("") ? "null" : valorNumeric(_atsictbcba.getStreit_nsre()))+"," +
( _atsictbcba.getStreit_eit_nsre().equals("") ? "null" : valorNumeric(_atsictbcba.getStreit_eit_nsre()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrsae_cmsa())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrdesc_sae_cmsa())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStreit_mba())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStreit_malt())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrdesc_eit_malt())+"'," +
( _atsictbcba.getStreit_dcl().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStreit_dcl())+"','DD/MM/YYYY HH24:MI:SS')")+"," +
( _atsictbcba.getStrcei_nsre().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_nsre()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_nsre_ap())+"'," +
( _atsictbcba.getStrdgn_div().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrdgn_div())+"','DD/MM/YYYY HH24:MI:SS')")+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_trea())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_oeit_toeit())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_oeit_coeit())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_oeit_nom())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_tmp())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_tcomu())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_desc_tcomu())+"'," +
( _atsictbcba.getStrcei_rid().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_rid()))+"," +
( _atsictbcba.getStrcei_rfd().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_rfd()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_pdi())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_obs_icam())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_obs_oeit())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrsac_cmsa())+"'," +
( _atsictbcba.getStrcei_nddp().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_nddp()))+"," +
( _atsictbcba.getStrcei_nmdp().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_nmdp()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_ndar())+"'," +
( _atsictbcba.getStrcei_ncom_cal().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_ncom_cal()))+"," +
( _atsictbcba.getStrcei_ncom().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_ncom()))+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_mpat())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_cfu())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_icpr())+"'," +
( _atsictbcba.getStrcei_dren().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrcei_dren())+"','DD/MM/YYYY HH24:MI:SS')")+"," +
( _atsictbcba.getStrcei_denr().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrcei_denr())+"','DD/MM/YYYY HH24:MI:SS')")+"," +
( _atsictbcba.getStrcei_dcomu().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrcei_dcomu())+"','DD/MM/YYYY HH24:MI:SS')")+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrdgn_cdi())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrdgn_dad())+"'," +
( _atsictbcba.getStreit_dl().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStreit_dl())+"','DD/MM/YYYY HH24:MI:SS')")+"," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_cmrm())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_cmcc())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrdesc_cei_cmcc())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrdgn_cdi_baixa())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrdesc_dgn_dad_baixa())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStreit_ctc())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrdesc_eit_ctc())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStreit_irec())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrpet_anamnesi())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrmot_pet_resp())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStranamnesi())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrprov_compl())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcol_resp())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStremail_resp())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrtelf_resp())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrusu_cus())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrusu_pwd())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrusu_npe())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrusu_pcg())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrusu_scg())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrusu_ndid())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrnum_col())+"'," +
"'" +Append_SingleQuote(_atsictbcba.getStrcei_tcd())+"'" +
")";
       
        try {
            stmt = connOracle_.createStatement();
            // The row count from executeUpdate is not checked; returning without an exception is
            // taken as success. No commit is issued, so the row becomes permanent only through the
            // connection's auto-commit setting or a later commit by the caller.
            stmt.executeUpdate(queryStr);
            log.debug(this.getClass().getName() + ": Insert ok");

        } catch (SQLException se) {
            // The statement holds the user's password, so it is not logged
            log.error(se.getMessage(), se);
            // Only the driver's message and vendor code are passed on, so the exception does not
            // carry the statement text.
            throw new DAOExeption(se.getMessage() ,se.getErrorCode());
        } finally {
            // The Statement is closed whether or not the insert failed; a close failure is logged
            // to icamLog and is not rethrown.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error(" Error tancant statement" +
                                  e.getMessage(), e);
                }
                stmt = null;
            }
        }      
    }
    
    /**
     * Removes the rows whose CBA_NSRE equals the record's key; only that one field of atsictbcba_
     * is read. A key that matches no row is not an error: executeUpdate then returns 0, that count
     * is ignored, and the method returns normally.
     */
    public void deletesictbcba(Connection connOracle_, Atsictbcba atsictbcba_ ) throws DAOExeption{
        _atsictbcba = atsictbcba_;
        Statement stmt  = null;
        // The key is appended unquoted through valorNumeric, without the empty check the insert
        // uses for this field.
        String queryStr  = "DELETE FROM sictbcba WHERE CBA_NSRE= "+ valorNumeric(_atsictbcba.getStrcba_nsre()) ;

        try{
        stmt = connOracle_.createStatement();
        stmt.executeUpdate(queryStr);
        log.debug(this.getClass().getName() + ": Delete ok");
        } catch (SQLException se) {
      		log.error(se.getMessage(), se);
            // As with the insert, only the driver's message and error code are passed on, not the
            // statement.
            throw new DAOExeption(se.getMessage(),se.getErrorCode());
        } finally {
        // The Statement is closed on both the success and the failure path; a close error is only
        // logged, so it cannot hide a DAOExeption thrown above.
        if(stmt!=null){
			try{
		        stmt.close();
			} catch(SQLException e){ 
				icamLog.error(" Error tancant statement"+e.getMessage(),e);
			}
		stmt=null;
		}
        }
    }
    
    /**
     * Rewrites the row found by CBA_NSRE with the values in atsictbcba_. The SET list is filled
     * from the record's other fields, not only those that changed, so the caller should start from
     * a fully loaded record, such as one returned by selectsictbcba. Otherwise every field left
     * empty overwrites its column with '' or null.
     */
    public void updatesictbcba(Connection connOracle_, Atsictbcba atsictbcba_) throws DAOExeption{
        _atsictbcba = atsictbcba_;
        Statement stmt = null;
        // Built with repeated += on a String. Each fragment is column=value followed by a comma,
        // and values are rendered as in the insert: empty numbers and dates become null, other
        // numbers go through valorNumeric, other dates through TO_DATE, and text is always quoted.
        String queryStr = "UPDATE sictbcba SET ";
queryStr += (	"ANAMNESI" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStranamnesi())+"',");
queryStr += (	"PROV_COMPL" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrprov_compl())+"',");
queryStr += (	"COL_RESP" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcol_resp())+"',");
queryStr += (	"EMAIL_RESP" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStremail_resp())+"',");
queryStr += (	"TELF_RESP" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrtelf_resp())+"',");
queryStr += (	"USU_CUS" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrusu_cus())+"',");
queryStr += (	"USU_PWD" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrusu_pwd())+"',");
queryStr += (	"USU_NPE" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrusu_npe())+"',");
queryStr += (	"USU_PCG" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrusu_pcg())+"',");
queryStr += (	"USU_SCG" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrusu_scg())+"',");
queryStr += (	"USU_NDID" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrusu_ndid())+"',");
queryStr += (	"NUM_COL" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrnum_col())+"',");
// Worked case for a number column: if getStrcei_rid() returns "", the text CEI_RID=null, is
// appended; any other value appends CEI_RID= followed by valorNumeric's result, unquoted, then the
// comma.
queryStr += (	"CEI_RID" + "=" + ( _atsictbcba.getStrcei_rid().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_rid()))+",");
queryStr += (	"CEI_RFD" + "=" + ( _atsictbcba.getStrcei_rfd().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_rfd()))+",");
queryStr += (	"CEI_PDI" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_pdi())+"',");
queryStr += (	"CEI_OBS_ICAM" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_obs_icam())+"',");
queryStr += (	"CEI_OBS_OEIT" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_obs_oeit())+"',");
queryStr += (	"SAC_CMSA" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrsac_cmsa())+"',");
queryStr += (	"CEI_NDDP" + "=" + ( _atsictbcba.getStrcei_nddp().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_nddp()))+",");
queryStr += (	"CEI_NMDP" + "=" + ( _atsictbcba.getStrcei_nmdp().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_nmdp()))+",");
queryStr += (	"CEI_NDAR" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_ndar())+"',");
queryStr += (	"CEI_NCOM_CAL" + "=" + ( _atsictbcba.getStrcei_ncom_cal().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_ncom_cal()))+",");
queryStr += (	"CEI_NCOM" + "=" + ( _atsictbcba.getStrcei_ncom().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_ncom()))+",");
queryStr += (	"CEI_MPAT" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_mpat())+"',");
queryStr += (	"CEI_CFU" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_cfu())+"',");
queryStr += (	"CEI_ICPR" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_icpr())+"',");
// Worked case for a date column: an empty getStrcei_dren() appends CEI_DREN=null, and any other
// text becomes CEI_DREN=TO_DATE('text','DD/MM/YYYY HH24:MI:SS'). That text must follow the mask,
// which is the one selectsictbcba produces, or TO_DATE can fail and a DAOExeption follows.
queryStr += (	"CEI_DREN" + "=" + ( _atsictbcba.getStrcei_dren().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrcei_dren())+"','DD/MM/YYYY HH24:MI:SS')")+",");
queryStr += (	"CEI_DENR" + "=" + ( _atsictbcba.getStrcei_denr().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrcei_denr())+"','DD/MM/YYYY HH24:MI:SS')")+",");
queryStr += (	"CEI_DCOMU" + "=" + ( _atsictbcba.getStrcei_dcomu().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrcei_dcomu())+"','DD/MM/YYYY HH24:MI:SS')")+",");
queryStr += (	"DGN_CDI" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrdgn_cdi())+"',");
queryStr += (	"DGN_DAD" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrdgn_dad())+"',");
queryStr += (	"EIT_DL" + "=" + ( _atsictbcba.getStreit_dl().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStreit_dl())+"','DD/MM/YYYY HH24:MI:SS')")+",");
queryStr += (	"CEI_CMRM" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_cmrm())+"',");
queryStr += (	"CEI_CMCC" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_cmcc())+"',");
queryStr += (	"DESC_CEI_CMCC" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrdesc_cei_cmcc())+"',");
queryStr += (	"DGN_CDI_BAIXA" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrdgn_cdi_baixa())+"',");
queryStr += (	"DESC_DGN_DAD_BAIXA" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrdesc_dgn_dad_baixa())+"',");
queryStr += (	"EIT_CTC" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStreit_ctc())+"',");
queryStr += (	"DESC_EIT_CTC" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrdesc_eit_ctc())+"',");
queryStr += (	"EIT_IREC" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStreit_irec())+"',");
queryStr += (	"PET_ANAMNESI" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrpet_anamnesi())+"',");
queryStr += (	"MOT_PET_RESP" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrmot_pet_resp())+"',");
queryStr += (	"EIT_NSRE" + "=" + ( _atsictbcba.getStreit_nsre().equals("") ? "null" : valorNumeric(_atsictbcba.getStreit_nsre()))+",");
queryStr += (	"EIT_EIT_NSRE" + "=" + ( _atsictbcba.getStreit_eit_nsre().equals("") ? "null" : valorNumeric(_atsictbcba.getStreit_eit_nsre()))+",");
queryStr += (	"SAE_CMSA" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrsae_cmsa())+"',");
queryStr += (	"DESC_SAE_CMSA" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrdesc_sae_cmsa())+"',");
queryStr += (	"EIT_MBA" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStreit_mba())+"',");
queryStr += (	"EIT_MALT" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStreit_malt())+"',");
queryStr += (	"DESC_EIT_MALT" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrdesc_eit_malt())+"',");
queryStr += (	"EIT_DCL" + "=" + ( _atsictbcba.getStreit_dcl().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStreit_dcl())+"','DD/MM/YYYY HH24:MI:SS')")+",");
queryStr += (	"CEI_NSRE" + "=" + ( _atsictbcba.getStrcei_nsre().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcei_nsre()))+",");
queryStr += (	"CEI_NSRE_AP" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_nsre_ap())+"',");
queryStr += (	"DGN_DIV" + "=" + ( _atsictbcba.getStrdgn_div().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrdgn_div())+"','DD/MM/YYYY HH24:MI:SS')")+",");
queryStr += (	"CEI_TREA" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_trea())+"',");
queryStr += (	"CEI_OEIT_TOEIT" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_oeit_toeit())+"',");
queryStr += (	"CEI_OEIT_COEIT" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_oeit_coeit())+"',");
queryStr += (	"CEI_OEIT_NOM" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_oeit_nom())+"',");
queryStr += (	"CEI_TMP" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_tmp())+"',");
queryStr += (	"CEI_TCOMU" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_tcomu())+"',");
queryStr += (	"CEI_DESC_TCOMU" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_desc_tcomu())+"',");
// SQL assigns each SET item by column name, so the items need not follow the table order or the
// insert order. They can be rearranged freely as long as the comma rule at the end holds.
queryStr += (	"COL_SCG" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcol_scg())+"',");
queryStr += (	"RCI_NIC" + "=" + ( _atsictbcba.getStrrci_nic().equals("") ? "null" : valorNumeric(_atsictbcba.getStrrci_nic()))+",");
queryStr += (	"NAS_CECO" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrnas_ceco())+"',");
queryStr += (	"NAS_NASS" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrnas_nass())+"',");
queryStr += (	"CRC_NIA" + "=" + ( _atsictbcba.getStrcrc_nia().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcrc_nia()))+",");
queryStr += (	"CRC_CIP" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcrc_cip())+"',");
queryStr += (	"RCI_NDID" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrrci_ndid())+"',");
queryStr += (	"RCI_TDI" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrrci_tdi())+"',");
queryStr += (	"RCI_NPE" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrrci_npe())+"',");
queryStr += (	"RCI_PCG" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrrci_pcg())+"',");
queryStr += (	"RCI_SCG" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrrci_scg())+"',");
queryStr += (	"RCI_SEXE" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrrci_sexe())+"',");
queryStr += (	"RCI_DNA" + "=" + ( _atsictbcba.getStrrci_dna().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrrci_dna())+"','DD/MM/YYYY HH24:MI:SS')")+",");
queryStr += (	"RCI_NTE_1" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrrci_nte_1())+"',");
queryStr += (	"ADC_TVI" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_tvi())+"',");
queryStr += (	"ADC_NVIA_I" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_nvia_i())+"',");
queryStr += (	"ADC_NVIA_F" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_nvia_f())+"',");
queryStr += (	"ADC_NVI" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_nvi())+"',");
queryStr += (	"ADC_NQU" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_nqu())+"',");
queryStr += (	"ADC_IBIS" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_ibis())+"',");
queryStr += (	"ADC_CPOR" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_cpor())+"',");
queryStr += (	"ADC_CPIS" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_cpis())+"',");
queryStr += (	"ADC_CPO" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_cpo())+"',");
queryStr += (	"ADC_CES" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_ces())+"',");
queryStr += (	"ADC_CBL" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_cbl())+"',");
queryStr += (	"ADC_CPR" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_cpr())+"',");
queryStr += (	"ADC_NPR" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_npr())+"',");
queryStr += (	"ADC_CLO" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_clo())+"',");
queryStr += (	"ADC_NLO" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_nlo())+"',");
queryStr += (	"ADC_CDP" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_cdp())+"',");
queryStr += (	"ADC_DOM" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStradc_dom())+"',");
queryStr += (	"CBA_CER" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcba_cer())+"',");
queryStr += (	"CBA_DSY" + "=" + ( _atsictbcba.getStrcba_dsy().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStrcba_dsy())+"','DD/MM/YYYY HH24:MI:SS')")+",");
queryStr += (	"CBA_EST" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcba_est())+"',");
queryStr += (	"CBA_GCAC" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcba_gcac())+"',");
queryStr += (	"CBA_MOT" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcba_mot())+"',");
queryStr += (	"OEIT_TOEIT" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStroeit_toeit())+"',");
queryStr += (	"OEIT_COEIT" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStroeit_coeit())+"',");
queryStr += (	"OEIT_DIV" + "=" + ( _atsictbcba.getStroeit_div().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(_atsictbcba.getStroeit_div())+"','DD/MM/YYYY HH24:MI:SS')")+",");
queryStr += (	"COL_CCGI" + "=" + ( _atsictbcba.getStrcol_ccgi().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcol_ccgi()))+",");
queryStr += (	"COL_CPR" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcol_cpr())+"',");
queryStr += (	"COL_NCM" + "=" + ( _atsictbcba.getStrcol_ncm().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcol_ncm()))+",");
queryStr += (	"COL_DCCO" + "=" + ( _atsictbcba.getStrcol_dcco().equals("") ? "null" : valorNumeric(_atsictbcba.getStrcol_dcco()))+",");
queryStr += (	"COL_NPE" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcol_npe())+"',");
queryStr += (	"COL_PCG" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcol_pcg())+"',");
// This last SET item has no trailing comma because the WHERE clause follows straight after it. A
// column appended after it must add a comma here and leave its own fragment without one, or the
// statement will not parse.
queryStr += (	"CEI_TCD" + "=" + "'" +Append_SingleQuote(_atsictbcba.getStrcei_tcd())+"'");
queryStr += " WHERE ";
// The WHERE clause limits the change to the row with this key. The count from executeUpdate is
// discarded, so a key that matches no row ends normally with nothing changed.
queryStr += ("CBA_NSRE= "+ valorNumeric(_atsictbcba.getStrcba_nsre())+"");
       
        try {
            stmt = connOracle_.createStatement();
            // As with the insert, nothing here commits; the caller's transaction handling decides
            // when the change becomes permanent.
            stmt.executeUpdate(queryStr);
            log.debug(this.getClass().getName() + ": Update ok");
        } catch (SQLException se) {
            log.error(se.getMessage(), se);
            // The query text is left out of the exception. Its SET list includes USU_PWD along
            // with the other values.
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            // The Statement is closed last, after success or failure alike; a close failure is
            // logged to icamLog and never replaces the DAOExeption thrown above.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error(" Error tancant statement" +
                                  e.getMessage(), e);
                }
                stmt = null;
            }
        }      
    }
}
