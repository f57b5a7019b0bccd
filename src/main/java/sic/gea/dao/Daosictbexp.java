/*
 * Reads, inserts, deletes and updates rows of the Oracle table geatbexp keyed by EXP_NEX, moving
 * each value between JDBC and an Atsictbexp holder as a string. Each public method takes a
 * Connection owned by the caller, stores the holder it receives in the shared _atsictbexp field,
 * builds its SQL text, runs it through a PreparedStatement, and closes what it opened in a finally
 * block, turning any SQLException into a DAOExeption. Date columns travel as text in the
 * DD/MM/YYYY HH24:MI:SS pattern in both directions, so a record read by the select can be written
 * back by insert or update. Two long text values are split across paired columns on write and
 * joined again on read.
 */
package sic.gea.dao;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.gea.at.Atsictbexp;

/**
 * Append_SingleQuote is not defined here, so it comes through DaoTabla. No method in this class
 * opens, commits, rolls back or closes the Connection, so transaction boundaries and connection
 * lifetime stay with the caller. The result of an insert, update or delete therefore becomes
 * permanent only under whatever commit rule the caller's connection follows.
 */
public class Daosictbexp extends DaoTabla {
    /**
     * Static, so one logger is shared by every instance. Each method writes a debug line tagged
     * with its own name on entry ("inici") and on the way out ("fi"), and logs SQL failures with
     * the exception attached so the stack trace is kept.
     */
    public static IcamLogger icamLog = IcamLogger.getInstance(Daosictbexp.class);
    /**
     * Shared state between calls: every public method first copies its parameter into this field
     * and then reads only from the field. An instance therefore keeps a reference to the last
     * record passed to it. Two threads calling the same instance at once would both write to this
     * field.
     */
    private Atsictbexp _atsictbexp = null;

    public Daosictbexp() {
        new Atsictbexp();
    }

    /**
     * Looks up the row whose EXP_NEX equals the key held by atsictbexp_ and returns a Vector with
     * at most one freshly built Atsictbexp. The argument is used only for its key and is not
     * filled in. The caller tells "not found" from "found" by the size of the Vector: 0 for no
     * matching row, 1 otherwise. Example: calling it with a key that exists yields a Vector of
     * size 1 whose element carries that same key in its EXP_NEX field.
     */
    public Vector selectsictbexp(Connection connOracle_, Atsictbexp atsictbexp_) throws DAOExeption {
        icamLog.debug("[Daosictbexp.selectsictbexp] inici");
        // Created before the query so that a key with no matching row returns an empty Vector
        // rather than null, and callers can test size() without a null check.
        Vector vecResult = new Vector();
        // Stays null unless a row is found, and is only added to the Vector inside that branch.
        Atsictbexp Resultado = null;
        _atsictbexp = atsictbexp_;
        // Both are declared outside the try so the finally block can reach them; if
        // prepareStatement fails, stmt stays null and the close step is skipped for it.
        PreparedStatement stmt = null;
        ResultSet result = null;
        // Every column is wrapped with NVL and given an alias equal to its own column name, so the
        // getString calls below can read each value by that name. Date columns are turned into
        // text with TO_CHAR and the DD/MM/YYYY HH24:MI:SS pattern, which is the same pattern
        // insert and update hand to TO_DATE, so a date string read here can be written back
        // without conversion. Both halves of the split text pairs (EXP_MAI with EXP_MAI2, EXP_EPC
        // with EXP_EPC2) are selected so they can be joined below. The key is a bound parameter,
        // not part of the text.
        String queryStr = "SELECT NVL(EXP_DPIT,'') EXP_DPIT,NVL(EXP_RDE,'') EXP_RDE,NVL (TO_CHAR(EXP_DFIN,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DFIN,NVL(EXP_CMD,'') EXP_CMD,NVL(EXP_MALT,'') EXP_MALT,NVL(EXP_CRAAD,'') EXP_CRAAD,NVL(EXP_MAI,'') EXP_MAI,NVL(EXP_MAI2,'') EXP_MAI2,NVL(EXP_CMEP,'') EXP_CMEP,NVL(EXP_CSLNE,'') EXP_CSLNE,NVL (TO_CHAR(EXP_DALAP,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DALAP,NVL (TO_CHAR(EXP_DTVJ,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DTVJ,NVL(EXP_ARE,'') EXP_ARE,NVL(EXP_CLOV,'') EXP_CLOV,NVL (TO_CHAR(EXP_DITNE,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DITNE,NVL (TO_CHAR(EXP_DTV,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DTV,NVL(EXP_MBD,'') EXP_MBD,NVL(EXP_CMTN,'') EXP_CMTN,NVL(EXP_CLOV2,'') EXP_CLOV2,NVL (TO_CHAR(EXP_DPN,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DPN,NVL(EXP_RLPA,'') EXP_RLPA,NVL(EXP_UPE,'') EXP_UPE,NVL(EXP_CMT,'') EXP_CMT,NVL(EXP_CMB,'') EXP_CMB,NVL(EXP_CUPP,'') EXP_CUPP,NVL(EXP_SUB,'') EXP_SUB,NVL(EXP_IEST,'') EXP_IEST,NVL(EXP_DDI_IT,'') EXP_DDI_IT,NVL(EXP_OPE,'') EXP_OPE,NVL(EXP_CRAA,'') EXP_CRAA,NVL(EXP_UPMA,'') EXP_UPMA,NVL(EXP_MRIT,'') EXP_MRIT,NVL(EXP_RIN,'') EXP_RIN,NVL (TO_CHAR(EXP_DBACL,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DBACL,NVL (TO_CHAR(EXP_DBL,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DBL,NVL (TO_CHAR(EXP_DIN_IT,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DIN_IT,NVL(EXP_CSL,'') EXP_CSL,NVL(EXP_DLTR,'') EXP_DLTR,NVL(EXP_DAV,'') EXP_DAV,NVL(EXP_DLTRNE,'') EXP_DLTRNE,NVL(EXP_CUPNIT,'') EXP_CUPNIT,NVL(EXP_CPERV2,'') EXP_CPERV2,NVL(EXP_TPET,'') EXP_TPET,NVL(EXP_EFSH,'') EXP_EFSH,NVL(EXP_OPSR,'') EXP_OPSR,NVL(EXP_LLAD,'') EXP_LLAD,NVL(EXP_DRE,'') EXP_DRE,NVL(EXP_UPD,'') EXP_UPD,NVL(EXP_NSRE,'') EXP_NSRE,NVL(EXP_CSLD,'') EXP_CSLD,NVL(EXP_EPC,'') EXP_EPC,NVL(EXP_EPC2,'') EXP_EPC2,NVL(EXP_MAN,'') EXP_MAN,NVL(EXP_MVAL,'') EXP_MVAL,NVL (TO_CHAR(EXP_DUR,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DUR,NVL(EXP_IPRO,'') EXP_IPRO,NVL (TO_CHAR(EXP_DAL,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DAL,NVL(EXP_CUS_B,'') EXP_CUS_B,NVL(EXP_CCO,'') EXP_CCO,NVL(EXP_UPB,'') EXP_UPB,NVL (TO_CHAR(EXP_DACC,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DACC,NVL (TO_CHAR(EXP_DALCL,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DALCL,NVL(EXP_CLOVJ,'') EXP_CLOVJ,NVL(EXP_CPERF,'') EXP_CPERF,NVL(EXP_NSV,'') EXP_NSV,NVL(EXP_ADI,'') EXP_ADI,NVL (TO_CHAR(EXP_DTV2,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DTV2,NVL(EXP_CPERVJ,'') EXP_CPERVJ,NVL(EXP_IVI,'') EXP_IVI,NVL(EXP_NSEP,'') EXP_NSEP,NVL(EXP_DIT,'') EXP_DIT,NVL(EXP_CRAANE,'') EXP_CRAANE,NVL(EXP_NURD,'') EXP_NURD,NVL(EXP_NSGE,'') EXP_NSGE,NVL(EXP_VAJ,'') EXP_VAJ,NVL(EXP_CPERV,'') EXP_CPERV,NVL (TO_CHAR(EXP_DRES,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DRES,NVL (TO_CHAR(EXP_DINC,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DINC,NVL(EXP_CUS_A,'') EXP_CUS_A,NVL(EXP_AEX,'') EXP_AEX,NVL(EXP_PDI,'') EXP_PDI,NVL(EXP_HCL,'') EXP_HCL,NVL(EXP_ETIT,'') EXP_ETIT,NVL(EXP_CAR,'') EXP_CAR,NVL(EXP_DLTRR,'') EXP_DLTRR,NVL(EXP_INC,'') EXP_INC,NVL(EXP_CLOF,'') EXP_CLOF,NVL (TO_CHAR(EXP_DDM,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DDM,NVL(EXP_IBA,'') EXP_IBA,NVL(EXP_CMA,'') EXP_CMA,NVL (TO_CHAR(EXP_DOGC,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DOGC,NVL(EXP_TEM,'') EXP_TEM,NVL(EXP_CME,'') EXP_CME,NVL (TO_CHAR(EXP_DAIT,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DAIT,NVL(EXP_CDINE,'') EXP_CDINE,NVL(EXP_NSREN,'') EXP_NSREN,NVL(EXP_PLA,'') EXP_PLA,NVL(EXP_COES,'') EXP_COES,NVL(EXP_OMP,'') EXP_OMP,NVL(EXP_TDRE,'') EXP_TDRE,NVL(EXP_HTR,'') EXP_HTR,NVL(EXP_PET,'') EXP_PET,NVL (TO_CHAR(EXP_DOE,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DOE,NVL(EXP_CSLA,'') EXP_CSLA,NVL(EXP_DIA,'') EXP_DIA,NVL(EXP_DIUC,'') EXP_DIUC,NVL(EXP_CMR,'') EXP_CMR,NVL(EXP_DLD,'') EXP_DLD,NVL(EXP_TPER,'') EXP_TPER,NVL(EXP_AITL,'') EXP_AITL,NVL(EXP_CUS_M,'') EXP_CUS_M,NVL(EXP_NEX,'') EXP_NEX,NVL(EXP_UNPIT,'') EXP_UNPIT,NVL(EXP_CDD,'') EXP_CDD,NVL(EXP_ODI,'') EXP_ODI,NVL(EXP_EINC,'') EXP_EINC,NVL (TO_CHAR(EXP_DSN,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DSN,NVL(EXP_MANJ,'') EXP_MANJ,NVL(EXP_EXP_NEX,'') EXP_EXP_NEX,NVL(RCI_NIC,'') RCI_NIC,NVL(CEN_CCE,'') CEN_CCE,NVL(ADC_NSRE,'') ADC_NSRE,NVL(CAR_NSC,'') CAR_NSC,NVL(CAR_AOC,'') CAR_AOC,NVL(CAR_CCE,'') CAR_CCE,NVL(CPR_CPRO,'') CPR_CPRO,NVL(PTE_CPE,'') PTE_CPE,NVL(COL_NCM,'') COL_NCM,NVL(COL_DCCO,'') COL_DCCO,NVL(COL_CCGI,'') COL_CCGI,NVL(COL_CPR,'') COL_CPR,NVL(MUT_CMT,'') MUT_CMT,NVL(EMP_NSRE,'') EMP_NSRE,NVL(EFI_CEF,'') EFI_CEF,NVL(EPE_CEP,'') EPE_CEP FROM geatbexp WHERE EXP_NEX= ?";
        try{
            // Preparing inside the try means a failure to parse the statement is reported as a
            // DAOExeption like any execution error.
            stmt = connOracle_.prepareStatement(queryStr);
            // The single placeholder is the WHERE key, bound as a string at index 1.
            stmt.setString(1, _atsictbexp.getStrexp_nex());
            // The result set is assigned to the outer variable before any row is read, so the
            // finally block closes it even if a getString call below fails.
            result = stmt.executeQuery();
            // An if, not a loop: only the first returned row is read. If several rows shared the
            // same EXP_NEX, the rest would be ignored and the Vector would still hold a single
            // element.
            if (result.next()) {
                // A new holder is built for the row, so the argument object is never modified by
                // the lookup.
                Resultado = new Atsictbexp();
                // Each value is read by the alias given in the query. If an alias here and in the
                // query text ever differ, getString raises SQLException at run time, which ends
                // the method with a DAOExeption and no partial result.
                Resultado.setStrexp_dpit(result.getString("EXP_DPIT"));
                Resultado.setStrexp_rde(result.getString("EXP_RDE"));
                // Date values arrive already formatted as text by TO_CHAR and are stored as-is,
                // without parsing; for example a full timestamp comes back as 19 characters in the
                // DD/MM/YYYY HH24:MI:SS pattern.
                Resultado.setStrexp_dfin(result.getString("EXP_DFIN"));
                Resultado.setStrexp_cmd(result.getString("EXP_CMD"));
                Resultado.setStrexp_malt(result.getString("EXP_MALT"));
                Resultado.setStrexp_craad(result.getString("EXP_CRAAD"));
                // Rejoins the text that insert and update split across two columns: the first
                // column holds the first part (up to 4000 characters) and the second holds the
                // rest, so appending the second to the first restores the original order. Each
                // half passes through Util.Nvl before concatenation. Example: a 4500-character
                // text stored as 4000 + 500 characters comes back as one 4500-character string.
                // EXP_MAI2 has no setter of its own; the holder sees only the joined value.
                Resultado.setStrexp_mai(Util.Nvl(result.getString("EXP_MAI")) + Util.Nvl(result.getString("EXP_MAI2")));
                Resultado.setStrexp_cmep(result.getString("EXP_CMEP"));
                Resultado.setStrexp_cslne(result.getString("EXP_CSLNE"));
                // Another TO_CHAR-formatted date; like every date here it is kept as text in the
                // holder.
                Resultado.setStrexp_dalap(result.getString("EXP_DALAP"));
                Resultado.setStrexp_dtvj(result.getString("EXP_DTVJ"));
                Resultado.setStrexp_are(result.getString("EXP_ARE"));
                Resultado.setStrexp_clov(result.getString("EXP_CLOV"));
                Resultado.setStrexp_ditne(result.getString("EXP_DITNE"));
                Resultado.setStrexp_dtv(result.getString("EXP_DTV"));
                Resultado.setStrexp_mbd(result.getString("EXP_MBD"));
                Resultado.setStrexp_cmtn(result.getString("EXP_CMTN"));
                Resultado.setStrexp_clov2(result.getString("EXP_CLOV2"));
                Resultado.setStrexp_dpn(result.getString("EXP_DPN"));
                Resultado.setStrexp_rlpa(result.getString("EXP_RLPA"));
                Resultado.setStrexp_upe(result.getString("EXP_UPE"));
                Resultado.setStrexp_cmt(result.getString("EXP_CMT"));
                Resultado.setStrexp_cmb(result.getString("EXP_CMB"));
                Resultado.setStrexp_cupp(result.getString("EXP_CUPP"));
                Resultado.setStrexp_sub(result.getString("EXP_SUB"));
                Resultado.setStrexp_iest(result.getString("EXP_IEST"));
                Resultado.setStrexp_ddi_it(result.getString("EXP_DDI_IT"));
                Resultado.setStrexp_ope(result.getString("EXP_OPE"));
                Resultado.setStrexp_craa(result.getString("EXP_CRAA"));
                Resultado.setStrexp_upma(result.getString("EXP_UPMA"));
                Resultado.setStrexp_mrit(result.getString("EXP_MRIT"));
                Resultado.setStrexp_rin(result.getString("EXP_RIN"));
                Resultado.setStrexp_dbacl(result.getString("EXP_DBACL"));
                Resultado.setStrexp_dbl(result.getString("EXP_DBL"));
                Resultado.setStrexp_din_it(result.getString("EXP_DIN_IT"));
                Resultado.setStrexp_csl(result.getString("EXP_CSL"));
                Resultado.setStrexp_dltr(result.getString("EXP_DLTR"));
                Resultado.setStrexp_dav(result.getString("EXP_DAV"));
                Resultado.setStrexp_dltrne(result.getString("EXP_DLTRNE"));
                Resultado.setStrexp_cupnit(result.getString("EXP_CUPNIT"));
                Resultado.setStrexp_cperv2(result.getString("EXP_CPERV2"));
                Resultado.setStrexp_tpet(result.getString("EXP_TPET"));
                Resultado.setStrexp_efsh(result.getString("EXP_EFSH"));
                Resultado.setStrexp_opsr(result.getString("EXP_OPSR"));
                Resultado.setStrexp_llad(result.getString("EXP_LLAD"));
                Resultado.setStrexp_dre(result.getString("EXP_DRE"));
                Resultado.setStrexp_upd(result.getString("EXP_UPD"));
                Resultado.setStrexp_nsre(result.getString("EXP_NSRE"));
                Resultado.setStrexp_csld(result.getString("EXP_CSLD"));
                // Same rejoining as for EXP_MAI: the stored first part and its continuation in
                // EXP_EPC2 are concatenated in that order, so the holder again carries the full
                // text that was written.
                Resultado.setStrexp_epc(Util.Nvl(result.getString("EXP_EPC")) + Util.Nvl(result.getString("EXP_EPC2")));
                Resultado.setStrexp_man(result.getString("EXP_MAN"));
                Resultado.setStrexp_mval(result.getString("EXP_MVAL"));
                Resultado.setStrexp_dur(result.getString("EXP_DUR"));
                Resultado.setStrexp_ipro(result.getString("EXP_IPRO"));
                Resultado.setStrexp_dal(result.getString("EXP_DAL"));
                Resultado.setStrexp_cus_b(result.getString("EXP_CUS_B"));
                Resultado.setStrexp_cco(result.getString("EXP_CCO"));
                Resultado.setStrexp_upb(result.getString("EXP_UPB"));
                Resultado.setStrexp_dacc(result.getString("EXP_DACC"));
                Resultado.setStrexp_dalcl(result.getString("EXP_DALCL"));
                Resultado.setStrexp_clovj(result.getString("EXP_CLOVJ"));
                Resultado.setStrexp_cperf(result.getString("EXP_CPERF"));
                Resultado.setStrexp_nsv(result.getString("EXP_NSV"));
                Resultado.setStrexp_adi(result.getString("EXP_ADI"));
                Resultado.setStrexp_dtv2(result.getString("EXP_DTV2"));
                Resultado.setStrexp_cpervj(result.getString("EXP_CPERVJ"));
                Resultado.setStrexp_ivi(result.getString("EXP_IVI"));
                Resultado.setStrexp_nsep(result.getString("EXP_NSEP"));
                Resultado.setStrexp_dit(result.getString("EXP_DIT"));
                Resultado.setStrexp_craane(result.getString("EXP_CRAANE"));
                Resultado.setStrexp_nurd(result.getString("EXP_NURD"));
                Resultado.setStrexp_nsge(result.getString("EXP_NSGE"));
                Resultado.setStrexp_vaj(result.getString("EXP_VAJ"));
                Resultado.setStrexp_cperv(result.getString("EXP_CPERV"));
                Resultado.setStrexp_dres(result.getString("EXP_DRES"));
                Resultado.setStrexp_dinc(result.getString("EXP_DINC"));
                Resultado.setStrexp_cus_a(result.getString("EXP_CUS_A"));
                Resultado.setStrexp_aex(result.getString("EXP_AEX"));
                Resultado.setStrexp_pdi(result.getString("EXP_PDI"));
                Resultado.setStrexp_hcl(result.getString("EXP_HCL"));
                Resultado.setStrexp_etit(result.getString("EXP_ETIT"));
                Resultado.setStrexp_car(result.getString("EXP_CAR"));
                Resultado.setStrexp_dltrr(result.getString("EXP_DLTRR"));
                Resultado.setStrexp_inc(result.getString("EXP_INC"));
                Resultado.setStrexp_clof(result.getString("EXP_CLOF"));
                Resultado.setStrexp_ddm(result.getString("EXP_DDM"));
                Resultado.setStrexp_iba(result.getString("EXP_IBA"));
                Resultado.setStrexp_cma(result.getString("EXP_CMA"));
                Resultado.setStrexp_dogc(result.getString("EXP_DOGC"));
                Resultado.setStrexp_tem(result.getString("EXP_TEM"));
                Resultado.setStrexp_cme(result.getString("EXP_CME"));
                Resultado.setStrexp_dait(result.getString("EXP_DAIT"));
                Resultado.setStrexp_cdine(result.getString("EXP_CDINE"));
                Resultado.setStrexp_nsren(result.getString("EXP_NSREN"));
                Resultado.setStrexp_pla(result.getString("EXP_PLA"));
                Resultado.setStrexp_coes(result.getString("EXP_COES"));
                Resultado.setStrexp_omp(result.getString("EXP_OMP"));
                Resultado.setStrexp_tdre(result.getString("EXP_TDRE"));
                Resultado.setStrexp_htr(result.getString("EXP_HTR"));
                Resultado.setStrexp_pet(result.getString("EXP_PET"));
                Resultado.setStrexp_doe(result.getString("EXP_DOE"));
                Resultado.setStrexp_csla(result.getString("EXP_CSLA"));
                Resultado.setStrexp_dia(result.getString("EXP_DIA"));
                Resultado.setStrexp_diuc(result.getString("EXP_DIUC"));
                Resultado.setStrexp_cmr(result.getString("EXP_CMR"));
                Resultado.setStrexp_dld(result.getString("EXP_DLD"));
                Resultado.setStrexp_tper(result.getString("EXP_TPER"));
                Resultado.setStrexp_aitl(result.getString("EXP_AITL"));
                Resultado.setStrexp_cus_m(result.getString("EXP_CUS_M"));
                // EXP_NEX is read back from the row, so the returned holder carries the same key
                // that was searched for.
                Resultado.setStrexp_nex(result.getString("EXP_NEX"));
                Resultado.setStrexp_unpit(result.getString("EXP_UNPIT"));
                Resultado.setStrexp_cdd(result.getString("EXP_CDD"));
                Resultado.setStrexp_odi(result.getString("EXP_ODI"));
                Resultado.setStrexp_einc(result.getString("EXP_EINC"));
                Resultado.setStrexp_dsn(result.getString("EXP_DSN"));
                Resultado.setStrexp_manj(result.getString("EXP_MANJ"));
                Resultado.setStrexp_exp_nex(result.getString("EXP_EXP_NEX"));
                // The remaining columns, named with other prefixes, sit on the same geatbexp row
                // and are read in the same way as the EXP_ ones.
                Resultado.setStrrci_nic(result.getString("RCI_NIC"));
                Resultado.setStrcen_cce(result.getString("CEN_CCE"));
                Resultado.setStradc_nsre(result.getString("ADC_NSRE"));
                Resultado.setStrcar_nsc(result.getString("CAR_NSC"));
                Resultado.setStrcar_aoc(result.getString("CAR_AOC"));
                Resultado.setStrcar_cce(result.getString("CAR_CCE"));
                Resultado.setStrcpr_cpro(result.getString("CPR_CPRO"));
                Resultado.setStrpte_cpe(result.getString("PTE_CPE"));
                Resultado.setStrcol_ncm(result.getString("COL_NCM"));
                Resultado.setStrcol_dcco(result.getString("COL_DCCO"));
                Resultado.setStrcol_ccgi(result.getString("COL_CCGI"));
                Resultado.setStrcol_cpr(result.getString("COL_CPR"));
                Resultado.setStrmut_cmt(result.getString("MUT_CMT"));
                Resultado.setStremp_nsre(result.getString("EMP_NSRE"));
                Resultado.setStrefi_cef(result.getString("EFI_CEF"));
                Resultado.setStrepe_cep(result.getString("EPE_CEP"));
                // Reached only when a row was found, which keeps the Vector at size 0 or 1.
                vecResult.addElement(Resultado);
            }
            // Returning from inside the try still runs the finally block first, so the result set
            // and statement are closed before the caller gets the Vector. The holder keeps only
            // the strings already copied out, so it stays usable after the close.
            return vecResult;
        }catch(SQLException se) {
            // Logged at error level with the exception, before it is wrapped, so the original
            // stack trace is kept in the log.
            icamLog.error("[Daosictbexp.selectsictbexp] Error SQLException"+ se.getMessage(), se);
            // Only the select appends the full SQL text to the message; because nothing separates
            // the two, the driver message runs straight into the query text. The vendor error code
            // from the SQLException is passed on as the second argument so callers can branch on
            // it.
            throw new DAOExeption(se.getMessage()+ queryStr, se.getErrorCode());
        }
        finally {
            // The result set is closed before its statement. Each close has its own try, so a
            // failure closing the result set does not stop the statement from being closed.
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException e) {
                    // A close failure is logged and printed but not rethrown, so it never replaces
                    // the Vector being returned or the DAOExeption already on its way to the
                    // caller.
                    icamLog.error("[Daosictbexp.selectsictbexp] Error SQLException"+ e.getMessage(), e);
                    e.printStackTrace();
                }
                // This "fi" line is written inside each non-null branch, so a normal lookup logs
                // it twice, once per closed resource.
                icamLog.debug("[Daosictbexp.selectsictbexp] fi");
                result = null;
            }
            // Skipped when prepareStatement itself failed, since stmt is still null in that case.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error("[Daosictbexp.selectsictbexp] Error SQLException"+ e.getMessage(), e);
                    e.printStackTrace();
                }
                icamLog.debug("[Daosictbexp.selectsictbexp] fi");
                // Clearing the local after close keeps the method-local references from pointing
                // at closed JDBC objects.
                stmt = null;
            }
        }
    }

    /**
     * Inserts one geatbexp row from atsictbexp_. Values reach the SQL in two ways: plain text
     * columns are written into the statement text as quoted literals after Append_SingleQuote,
     * while date columns and a fixed set of other columns become either a literal null, when their
     * getter returns "", or a ? placeholder bound later. Every getter tested with equals("") or
     * length() must return a non-null string: these calls run before the try, so a null raises
     * NullPointerException, which leaves the method without being turned into a DAOExeption.
     */
    public void insertsictbexp(Connection connOracle_, Atsictbexp atsictbexp_)throws DAOExeption {
        icamLog.debug("[Daosictbexp.insertsictbexp] inici");
        new Atsictbexp();
        _atsictbexp = atsictbexp_;
        String _strResultat = null;
        PreparedStatement stmt = null;
        // Both halves of each split pair start as "", so a text that fits in one column writes an
        // empty literal into its second column.
        String EXP_EPC="";
        String EXP_EPC2="";
        String EXP_MAI="";
        String EXP_MAI2="";
        //Repartim els strings de més de 4000 car entre les 2 columnes
        if (_atsictbexp.getStrexp_epc().length()<=4000){
            EXP_EPC = _atsictbexp.getStrexp_epc();
            EXP_EPC2 = "";
        } else {
            // substring(0,4000) keeps the first 4000 characters, indices 0 to 3999.
            EXP_EPC = _atsictbexp.getStrexp_epc().substring(0,4000);
            // The rest, from index 4000 to the end, goes to the second column in one piece and is
            // not split again; for example a 9000-character text gives 4000 and 5000 characters.
            EXP_EPC2 = _atsictbexp.getStrexp_epc().substring(4000,_atsictbexp.getStrexp_epc().length());
        }
        // Same rule for the EXP_MAI pair, applied independently, so one pair can be split while
        // the other is not.
        if (_atsictbexp.getStrexp_mai().length()<=4000){
            EXP_MAI = _atsictbexp.getStrexp_mai();
            EXP_MAI2 = "";
        } else {
            EXP_MAI = _atsictbexp.getStrexp_mai().substring(0,4000);
            EXP_MAI2 = _atsictbexp.getStrexp_mai().substring(4000,_atsictbexp.getStrexp_mai().length());
        }
        // The column list and the VALUES list are positional: the nth value belongs to the nth
        // column, so any column added, removed or moved must change both lists at the same
        // position. Each value takes one of three shapes: a quoted literal, "null" or "?", or
        // "null" or TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'). Which getters produced a ? decides how
        // many parameters the binding block below must set. Example: with an empty dpit the list
        // starts "VALUES (null,"; otherwise it starts "VALUES (?,".
        String queryStr =new StringBuilder()
                .append("INSERT INTO geatbexp(" )
                .append("EXP_DPIT,")
                .append("EXP_RDE,")
                .append("EXP_DFIN,")
                .append("EXP_CMD,")
                .append("EXP_MALT,")
                .append("EXP_CRAAD,")
                .append("EXP_MAI,")
                .append("EXP_MAI2,")
                .append("EXP_CMEP,")
                .append("EXP_CSLNE,")
                .append("EXP_DALAP,")
                .append("EXP_DTVJ,")
                .append("EXP_ARE,")
                .append("EXP_CLOV,")
                .append("EXP_DITNE,")
                .append("EXP_DTV,")
                .append("EXP_MBD,")
                .append("EXP_CMTN,")
                .append("EXP_CLOV2,")
                .append("EXP_DPN,")
                .append("EXP_RLPA,")
                .append("EXP_UPE,")
                .append("EXP_CMT,")
                .append("EXP_CMB,")
                .append("EXP_CUPP,")
                .append("EXP_SUB,")
                .append("EXP_IEST,")
                .append("EXP_DDI_IT,")
                .append("EXP_OPE,")
                .append("EXP_CRAA,")
                .append("EXP_UPMA,")
                .append("EXP_MRIT,")
                .append("EXP_RIN,")
                .append("EXP_DBACL,")
                .append("EXP_DBL,")
                .append("EXP_DIN_IT,")
                .append("EXP_CSL,")
                .append("EXP_DLTR,")
                .append("EXP_DAV,")
                .append("EXP_DLTRNE,")
                .append("EXP_CUPNIT,")
                .append("EXP_CPERV2,")
                .append("EXP_TPET,")
                .append("EXP_EFSH,")
                .append("EXP_OPSR,")
                .append("EXP_LLAD,")
                .append("EXP_DRE,")
                .append("EXP_UPD,")
                .append("EXP_NSRE,")
                .append("EXP_CSLD,")
                .append("EXP_EPC,")
                .append("EXP_EPC2,")
                .append("EXP_MAN,")
                .append("EXP_MVAL,")
                .append("EXP_DUR,")
                .append("EXP_IPRO,")
                .append("EXP_DAL,")
                .append("EXP_CUS_B,")
                .append("EXP_CCO,")
                .append("EXP_UPB,")
                .append("EXP_DACC,")
                .append("EXP_DALCL,")
                .append("EXP_CLOVJ,")
                .append("EXP_CPERF,")
                .append("EXP_NSV,")
                .append("EXP_ADI,")
                .append("EXP_DTV2,")
                .append("EXP_CPERVJ,")
                .append("EXP_IVI,")
                .append("EXP_NSEP,")
                .append("EXP_DIT,")
                .append("EXP_CRAANE,")
                .append("EXP_NURD,")
                .append("EXP_NSGE,")
                .append("EXP_VAJ,")
                .append("EXP_CPERV,")
                .append("EXP_DRES,")
                .append("EXP_DINC,")
                .append("EXP_CUS_A,")
                .append("EXP_AEX,")
                .append("EXP_PDI,")
                .append("EXP_HCL,")
                .append("EXP_ETIT,")
                .append("EXP_CAR,")
                .append("EXP_DLTRR,")
                .append("EXP_INC,")
                .append("EXP_CLOF,")
                .append("EXP_DDM,")
                .append("EXP_IBA,")
                .append("EXP_CMA,")
                .append("EXP_DOGC,")
                .append("EXP_TEM,")
                .append("EXP_CME,")
                .append("EXP_DAIT,")
                .append("EXP_CDINE,")
                .append("EXP_NSREN,")
                .append("EXP_PLA,")
                .append("EXP_COES,")
                .append("EXP_OMP,")
                .append("EXP_TDRE,")
                .append("EXP_HTR,")
                .append("EXP_PET,")
                .append("EXP_DOE,")
                .append("EXP_CSLA,")
                .append("EXP_DIA,")
                .append("EXP_DIUC,")
                .append("EXP_CMR,")
                .append("EXP_DLD,")
                .append("EXP_TPER,")
                .append("EXP_AITL,")
                .append("EXP_CUS_M,")
                .append("EXP_NEX,")
                .append("EXP_UNPIT,")
                .append("EXP_CDD,")
                .append("EXP_ODI,")
                .append("EXP_EINC,")
                .append("EXP_DSN,")
                .append("EXP_MANJ,")
                .append("EXP_EXP_NEX,")
                .append("RCI_NIC,")
                .append("CEN_CCE,")
                .append("ADC_NSRE,")
                .append("CAR_NSC,")
                .append("CAR_AOC,")
                .append("CAR_CCE,")
                .append("CPR_CPRO,")
                .append("PTE_CPE,")
                .append("COL_NCM,")
                .append("COL_DCCO,")
                .append("COL_CCGI,")
                .append("COL_CPR,")
                .append("MUT_CMT,")
                .append("EMP_NSRE,")
                .append("EFI_CEF,")
                .append("EPE_CEP)")
                .append("VALUES (")
                .append(_atsictbexp.getStrexp_dpit().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_rde())).append("',")
                .append(_atsictbexp.getStrexp_dfin().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cmd())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_malt())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_craad())).append("',")
                .append("'").append(Append_SingleQuote(EXP_MAI)).append("',")
                .append("'").append(Append_SingleQuote(EXP_MAI2)).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cmep())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cslne())).append("',")
                .append(_atsictbexp.getStrexp_dalap().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append(_atsictbexp.getStrexp_dtvj().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_are())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_clov())).append("',")
                .append(_atsictbexp.getStrexp_ditne().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append(_atsictbexp.getStrexp_dtv().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_mbd())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cmtn())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_clov2())).append("',")
                .append(_atsictbexp.getStrexp_dpn().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_rlpa())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_upe())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cmt())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cmb())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cupp())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_sub())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_iest())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_ddi_it())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_ope())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_craa())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_upma())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_mrit())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_rin())).append("',")
                .append(_atsictbexp.getStrexp_dbacl().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append(_atsictbexp.getStrexp_dbl().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append(_atsictbexp.getStrexp_din_it().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_csl())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_dltr())).append("',")
                .append(_atsictbexp.getStrexp_dav().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_dltrne())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cupnit())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cperv2())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_tpet())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_efsh())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_opsr())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_llad())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_dre())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_upd())).append("',")
                .append(_atsictbexp.getStrexp_nsre().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_csld())).append("',")
                .append("'").append(Append_SingleQuote(EXP_EPC)).append("',")
                .append("'").append(Append_SingleQuote(EXP_EPC2)).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_man())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_mval())).append("',")
                .append(_atsictbexp.getStrexp_dur().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_ipro())).append("',")
                .append(_atsictbexp.getStrexp_dal().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cus_b())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cco())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_upb())).append("',")
                .append(_atsictbexp.getStrexp_dacc().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append(_atsictbexp.getStrexp_dalcl().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_clovj())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cperf())).append("',")
                .append(_atsictbexp.getStrexp_nsv().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_adi())).append("',")
                .append(_atsictbexp.getStrexp_dtv2().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cpervj())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_ivi())).append("',")
                .append(_atsictbexp.getStrexp_nsep().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_dit())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_craane())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_nurd())).append("',")
                .append(_atsictbexp.getStrexp_nsge().equals("") ? "null" : "?").append(",")
                .append(_atsictbexp.getStrexp_vaj().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cperv())).append("',")
                .append(_atsictbexp.getStrexp_dres().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append(_atsictbexp.getStrexp_dinc().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cus_a())).append("',")
                .append(_atsictbexp.getStrexp_aex().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_pdi())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_hcl())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_etit())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_car())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_dltrr())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_inc())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_clof())).append("',")
                .append(_atsictbexp.getStrexp_ddm().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_iba())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cma())).append("',")
                .append(_atsictbexp.getStrexp_dogc().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_tem())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cme())).append("',")
                .append(_atsictbexp.getStrexp_dait().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cdine())).append("',")
                .append(_atsictbexp.getStrexp_nsren().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_pla())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_coes())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_omp())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_tdre())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_htr())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_pet())).append("',")
                .append(_atsictbexp.getStrexp_doe().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_csla())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_dia())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_diuc())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cmr())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_dld())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_tper())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_aitl())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cus_m())).append("',")
                .append(_atsictbexp.getStrexp_nex().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_unpit())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_cdd())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_odi())).append("',")
                .append(_atsictbexp.getStrexp_einc().equals("") ? "null" : "?").append(",")
                .append(_atsictbexp.getStrexp_dsn().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrexp_manj())).append("',")
                .append(_atsictbexp.getStrexp_exp_nex().equals("") ? "null" : "?").append(",")
                .append(_atsictbexp.getStrrci_nic().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrcen_cce())).append("',")
                .append(_atsictbexp.getStradc_nsre().equals("") ? "null" : "?").append(",")
                .append(_atsictbexp.getStrcar_nsc().equals("") ? "null" : "?").append(",")
                .append(_atsictbexp.getStrcar_aoc().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrcar_cce())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrcpr_cpro())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrpte_cpe())).append("',")
                .append(_atsictbexp.getStrcol_ncm().equals("") ? "null" : "?").append(",")
                .append(_atsictbexp.getStrcol_dcco().equals("") ? "null" : "?").append(",")
                .append(_atsictbexp.getStrcol_ccgi().equals("") ? "null" : "?").append(",")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrcol_cpr())).append("',")
                .append("'").append(Append_SingleQuote(_atsictbexp.getStrmut_cmt())).append("',")
                .append(_atsictbexp.getStremp_nsre().equals("") ? "null" : "?").append(",")
                .append(_atsictbexp.getStrefi_cef().equals("") ? "null" : "?").append(",")
                .append(_atsictbexp.getStrepe_cep().equals("") ? "null" : "?").append(")").toString();
        try {
            // The text already holds every literal value, so only the ? markers emitted above
            // remain to be bound.
            stmt = connOracle_.prepareStatement(queryStr);
            // Counts the placeholders actually present, starting at 1 as JDBC requires. Each
            // non-empty value takes the next index, and an empty one takes none because its slot
            // was written as null. The order of these checks must therefore follow, exactly, the
            // order in which the conditional columns appear in the VALUES list. Example: dpit
            // empty and dfin and dalap set gives dfin index 1 and dalap index 2.
            int idx = 1;
            // The same equals("") test used when building the SQL is repeated here, so a value
            // emits a placeholder and is bound, or neither happens; the parameter count always
            // matches.
            if (!_atsictbexp.getStrexp_dpit().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dpit());
            // Dates are bound as plain text and parsed by TO_DATE on the database side; a string
            // that does not follow the DD/MM/YYYY HH24:MI:SS pattern makes Oracle reject the
            // statement, which surfaces as a DAOExeption.
            if (!_atsictbexp.getStrexp_dfin().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dfin());
            if (!_atsictbexp.getStrexp_dalap().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dalap());
            if (!_atsictbexp.getStrexp_dtvj().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dtvj());
            if (!_atsictbexp.getStrexp_ditne().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_ditne());
            if (!_atsictbexp.getStrexp_dtv().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dtv());
            if (!_atsictbexp.getStrexp_dpn().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dpn());
            if (!_atsictbexp.getStrexp_dbacl().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dbacl());
            if (!_atsictbexp.getStrexp_dbl().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dbl());
            if (!_atsictbexp.getStrexp_din_it().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_din_it());
            if (!_atsictbexp.getStrexp_dav().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dav());
            // Not a date: this and the other columns bound without TO_DATE are passed as strings
            // and converted, if needed, by the database to the column's own type.
            if (!_atsictbexp.getStrexp_nsre().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsre());
            if (!_atsictbexp.getStrexp_dur().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dur());
            if (!_atsictbexp.getStrexp_dal().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dal());
            if (!_atsictbexp.getStrexp_dacc().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dacc());
            if (!_atsictbexp.getStrexp_dalcl().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dalcl());
            if (!_atsictbexp.getStrexp_nsv().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsv());
            if (!_atsictbexp.getStrexp_dtv2().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dtv2());
            if (!_atsictbexp.getStrexp_nsep().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsep());
            if (!_atsictbexp.getStrexp_nsge().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsge());
            if (!_atsictbexp.getStrexp_vaj().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_vaj());
            if (!_atsictbexp.getStrexp_dres().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dres());
            if (!_atsictbexp.getStrexp_dinc().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dinc());
            if (!_atsictbexp.getStrexp_aex().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_aex());
            if (!_atsictbexp.getStrexp_ddm().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_ddm());
            if (!_atsictbexp.getStrexp_dogc().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dogc());
            if (!_atsictbexp.getStrexp_dait().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dait());
            if (!_atsictbexp.getStrexp_nsren().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsren());
            if (!_atsictbexp.getStrexp_doe().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_doe());
            // The key column is in the conditional group too, so an empty key inserts null for
            // EXP_NEX instead of binding a value.
            if (!_atsictbexp.getStrexp_nex().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nex());
            if (!_atsictbexp.getStrexp_einc().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_einc());
            if (!_atsictbexp.getStrexp_dsn().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dsn());
            if (!_atsictbexp.getStrexp_exp_nex().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_exp_nex());
            if (!_atsictbexp.getStrrci_nic().equals("")) stmt.setString(idx++, _atsictbexp.getStrrci_nic());
            if (!_atsictbexp.getStradc_nsre().equals("")) stmt.setString(idx++, _atsictbexp.getStradc_nsre());
            if (!_atsictbexp.getStrcar_nsc().equals("")) stmt.setString(idx++, _atsictbexp.getStrcar_nsc());
            if (!_atsictbexp.getStrcar_aoc().equals("")) stmt.setString(idx++, _atsictbexp.getStrcar_aoc());
            if (!_atsictbexp.getStrcol_ncm().equals("")) stmt.setString(idx++, _atsictbexp.getStrcol_ncm());
            if (!_atsictbexp.getStrcol_dcco().equals("")) stmt.setString(idx++, _atsictbexp.getStrcol_dcco());
            if (!_atsictbexp.getStrcol_ccgi().equals("")) stmt.setString(idx++, _atsictbexp.getStrcol_ccgi());
            if (!_atsictbexp.getStremp_nsre().equals("")) stmt.setString(idx++, _atsictbexp.getStremp_nsre());
            if (!_atsictbexp.getStrefi_cef().equals("")) stmt.setString(idx++, _atsictbexp.getStrefi_cef());
            // Last placeholder of the VALUES list, so after a full record idx has advanced past
            // every non-empty conditional value.
            if (!_atsictbexp.getStrepe_cep().equals("")) stmt.setString(idx++, _atsictbexp.getStrepe_cep());
            // The returned row count is not checked. No commit is issued here, so the row becomes
            // permanent only according to the caller's connection settings.
            stmt.executeUpdate();

        } catch (SQLException se) {
            // Logged at error level with the exception attached before it is wrapped.
            icamLog.error("[Daosictbexp.insertsictbexp] Error SQLException"+ se.getMessage(), se);
            // Unlike the select, the message carries only the driver text, not the SQL statement;
            // the vendor error code is kept.
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
        finally {
            // Closing in finally releases the statement whether the insert succeeded or threw; a
            // failure while closing is logged and printed but not rethrown, so it cannot hide the
            // original DAOExeption.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error("[Daosictbexp.insertsictbexp] Error SQLException"+ e.getMessage(), e);
                    e.printStackTrace();
                }
                stmt = null;
            }
        }
        // Written only on normal completion, since a thrown DAOExeption leaves the method before
        // this line.
        icamLog.debug("[Daosictbexp.insertsictbexp] fi");
    }

    /**
     * Deletes every geatbexp row whose EXP_NEX equals the key held by atsictbexp_. No other field
     * of the argument is read. A key with no matching row deletes nothing and is not reported as
     * an error, because the affected row count is not returned.
     */
    public void deletesictbexp(Connection connOracle_, Atsictbexp atsictbexp_) throws DAOExeption {
        icamLog.debug("[Daosictbexp.deletesictbexp] inici");
        new Atsictbexp();
        _atsictbexp = atsictbexp_;
        String _strResultat = null;
        PreparedStatement stmt = null;
        // The key is the only value and goes in as a bound parameter, so no literal from the
        // holder is placed in this statement's text.
        String queryStr = "DELETE FROM geatbexp WHERE EXP_NEX= ?";

        try {
            // Prepared inside the try so a parse failure is reported as a DAOExeption like an
            // execution failure.
            stmt = connOracle_.prepareStatement(queryStr);
            stmt.setString(1, _atsictbexp.getStrexp_nex());
            // Runs the delete; as with insert, nothing is committed here.
            stmt.executeUpdate();

        } catch (SQLException se) {
            icamLog.error("[Daosictbexp.deletesictbexp] Error SQLException"+ se.getMessage(), se);
            // Wraps the driver message and vendor error code, without the SQL text.
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
        finally {
            // Skipped when prepareStatement failed; a failure while closing is logged and
            // swallowed so it does not replace the error already being thrown.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error("[Daosictbexp.deletesictbexp] Error SQLException"+ e.getMessage(), e);
                    e.printStackTrace();
                }
                stmt = null;
            }
        }
        // Logged only when the delete finished without an exception.
        icamLog.debug("[Daosictbexp.deletesictbexp] fi");
    }

    /**
     * Overwrites the columns listed in the SET clause, for rows whose EXP_NEX equals the holder's
     * key, with the holder's values. EXP_NEX itself is not in the SET list, so the key never
     * changes. Every listed column is rewritten, so a field left "" in the holder becomes null or
     * an empty literal in the row. To change one value while keeping the rest, the holder must
     * carry the current values of all the others, such as an object returned by selectsictbexp.
     */
    public void updatesictbexp(Connection connOracle_, Atsictbexp atsictbexp_)  throws DAOExeption {
        icamLog.debug("[Daosictbexp.updatesictbexp] inici");
        new Atsictbexp();
        _atsictbexp = atsictbexp_;
        String _strResultat = null;
        PreparedStatement stmt = null;
        // The SET clause is built by string concatenation in an order that differs from the
        // insert's column list. The binding block below follows this order, not the insert's.
        String queryStr = "UPDATE geatbexp SET ";

        // EPE_CEP comes first here, while it is last in the insert, so when it is non-empty it
        // takes index 1 in this statement.
        queryStr = queryStr + "EPE_CEP=" + (_atsictbexp.getStrepe_cep().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_DPIT=" + (_atsictbexp.getStrexp_dpit().equals("") ? "null" : "?") + ",";
        // Plain text columns are written as quoted literals after Append_SingleQuote, exactly as
        // in the insert, and need no binding.
        queryStr = queryStr + "EXP_RDE='" + Append_SingleQuote(_atsictbexp.getStrexp_rde()) + "',";
        // Dates use the same null-or-TO_DATE choice as the insert, with the same DD/MM/YYYY
        // HH24:MI:SS pattern that the select produces.
        queryStr = queryStr + "EXP_DFIN=" + (_atsictbexp.getStrexp_dfin().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_CMD='" + Append_SingleQuote(_atsictbexp.getStrexp_cmd()) + "',";
        queryStr = queryStr + "EXP_MALT='" + Append_SingleQuote(_atsictbexp.getStrexp_malt()) + "',";
        queryStr = queryStr + "EXP_CRAAD='" + Append_SingleQuote(_atsictbexp.getStrexp_craad()) + "',";
        // Same inclusive 4000-character split as the insert. The short branch explicitly sets
        // EXP_MAI2 to an empty literal, so a tail left by an earlier, longer text is replaced;
        // otherwise the select would append that stale tail to the new value.
        if (_atsictbexp.getStrexp_mai().length()<=4000){
            queryStr = queryStr + "EXP_MAI='" + Append_SingleQuote(_atsictbexp.getStrexp_mai()) + "',";
            queryStr = queryStr + "EXP_MAI2='',";
        } else {
            // First 4000 characters, indices 0 to 3999, into EXP_MAI.
            queryStr = queryStr + "EXP_MAI='" + Append_SingleQuote(_atsictbexp.getStrexp_mai().substring(0,4000)) + "',";
            // The remainder from index 4000 onward, in one piece, into EXP_MAI2; for example 4500
            // characters are written as 4000 and 500.
            queryStr = queryStr + "EXP_MAI2='" + Append_SingleQuote(_atsictbexp.getStrexp_mai().substring(4000,_atsictbexp.getStrexp_mai().length())) + "',";
        }
        queryStr = queryStr + "EXP_CMEP='" + Append_SingleQuote(_atsictbexp.getStrexp_cmep()) + "',";
        queryStr = queryStr + "EXP_CSLNE='" + Append_SingleQuote(_atsictbexp.getStrexp_cslne()) + "',";
        queryStr = queryStr + "EXP_DALAP=" + (_atsictbexp.getStrexp_dalap().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_DTVJ=" + (_atsictbexp.getStrexp_dtvj().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_ARE='" + Append_SingleQuote(_atsictbexp.getStrexp_are()) + "',";
        queryStr = queryStr + "EXP_CLOV='" + Append_SingleQuote(_atsictbexp.getStrexp_clov()) + "',";
        queryStr = queryStr + "EXP_DITNE=" + (_atsictbexp.getStrexp_ditne().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_DTV=" + (_atsictbexp.getStrexp_dtv().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_MBD='" + Append_SingleQuote(_atsictbexp.getStrexp_mbd()) + "',";
        queryStr = queryStr + "EXP_CMTN='" + Append_SingleQuote(_atsictbexp.getStrexp_cmtn()) + "',";
        queryStr = queryStr + "EXP_CLOV2='" + Append_SingleQuote(_atsictbexp.getStrexp_clov2()) + "',";
        queryStr = queryStr + "EXP_UNPIT='" + Append_SingleQuote(_atsictbexp.getStrexp_unpit()) + "',";
        queryStr = queryStr + "EXP_CDD='" + Append_SingleQuote(_atsictbexp.getStrexp_cdd()) + "',";
        queryStr = queryStr + "EXP_ODI='" + Append_SingleQuote(_atsictbexp.getStrexp_odi()) + "',";
        // A conditional non-date column: "" writes null, anything else adds a ? whose value is
        // bound later in the same relative position.
        queryStr = queryStr + "EXP_EINC=" + (_atsictbexp.getStrexp_einc().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_DSN=" + (_atsictbexp.getStrexp_dsn().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_MANJ='" + Append_SingleQuote(_atsictbexp.getStrexp_manj()) + "',";
        queryStr = queryStr + "EXP_EXP_NEX=" + (_atsictbexp.getStrexp_exp_nex().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "RCI_NIC=" + (_atsictbexp.getStrrci_nic().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "CEN_CCE='" + Append_SingleQuote(_atsictbexp.getStrcen_cce()) + "',";
        queryStr = queryStr + "ADC_NSRE=" + (_atsictbexp.getStradc_nsre().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "CAR_NSC=" + (_atsictbexp.getStrcar_nsc().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "CAR_AOC=" + (_atsictbexp.getStrcar_aoc().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "CAR_CCE='" + Append_SingleQuote(_atsictbexp.getStrcar_cce()) + "',";
        queryStr = queryStr + "CPR_CPRO='" + Append_SingleQuote(_atsictbexp.getStrcpr_cpro()) + "',";
        queryStr = queryStr + "PTE_CPE='" + Append_SingleQuote(_atsictbexp.getStrpte_cpe()) + "',";
        queryStr = queryStr + "COL_NCM=" + (_atsictbexp.getStrcol_ncm().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "COL_DCCO=" + (_atsictbexp.getStrcol_dcco().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "COL_CCGI=" + (_atsictbexp.getStrcol_ccgi().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "COL_CPR='" + Append_SingleQuote(_atsictbexp.getStrcol_cpr()) + "',";
        // The blank line after this entry does not change the statement; the SET items continue
        // with the same comma rule.
        queryStr = queryStr + "MUT_CMT='" + Append_SingleQuote(_atsictbexp.getStrmut_cmt()) + "',";

        queryStr = queryStr + "EMP_NSRE=" + (_atsictbexp.getStremp_nsre().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EFI_CEF=" + (_atsictbexp.getStrefi_cef().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_ETIT='" + Append_SingleQuote(_atsictbexp.getStrexp_etit()) + "',";
        queryStr = queryStr + "EXP_CAR='" + Append_SingleQuote(_atsictbexp.getStrexp_car()) + "',";
        queryStr = queryStr + "EXP_DLTRR='" + Append_SingleQuote(_atsictbexp.getStrexp_dltrr()) + "',";
        queryStr = queryStr + "EXP_INC='" + Append_SingleQuote(_atsictbexp.getStrexp_inc()) + "',";
        queryStr = queryStr + "EXP_CLOF='" + Append_SingleQuote(_atsictbexp.getStrexp_clof()) + "',";
        queryStr = queryStr + "EXP_DDM=" + (_atsictbexp.getStrexp_ddm().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_IBA='" + Append_SingleQuote(_atsictbexp.getStrexp_iba()) + "',";
        queryStr = queryStr + "EXP_CMA='" + Append_SingleQuote(_atsictbexp.getStrexp_cma()) + "',";
        queryStr = queryStr + "EXP_DOGC=" + (_atsictbexp.getStrexp_dogc().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_TEM='" + Append_SingleQuote(_atsictbexp.getStrexp_tem()) + "',";
        queryStr = queryStr + "EXP_CME='" + Append_SingleQuote(_atsictbexp.getStrexp_cme()) + "',";
        queryStr = queryStr + "EXP_DAIT=" + (_atsictbexp.getStrexp_dait().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_CDINE='" + Append_SingleQuote(_atsictbexp.getStrexp_cdine()) + "',";
        queryStr = queryStr + "EXP_NSREN=" + (_atsictbexp.getStrexp_nsren().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_PLA='" + Append_SingleQuote(_atsictbexp.getStrexp_pla()) + "',";
        queryStr = queryStr + "EXP_COES='" + Append_SingleQuote(_atsictbexp.getStrexp_coes()) + "',";
        queryStr = queryStr + "EXP_OMP='" + Append_SingleQuote(_atsictbexp.getStrexp_omp()) + "',";
        queryStr = queryStr + "EXP_TDRE='" + Append_SingleQuote(_atsictbexp.getStrexp_tdre()) + "',";
        queryStr = queryStr + "EXP_HTR='" + Append_SingleQuote(_atsictbexp.getStrexp_htr()) + "',";
        queryStr = queryStr + "EXP_PET='" + Append_SingleQuote(_atsictbexp.getStrexp_pet()) + "',";
        queryStr = queryStr + "EXP_DOE=" + (_atsictbexp.getStrexp_doe().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_CSLA='" + Append_SingleQuote(_atsictbexp.getStrexp_csla()) + "',";
        queryStr = queryStr + "EXP_DIA='" + Append_SingleQuote(_atsictbexp.getStrexp_dia()) + "',";
        queryStr = queryStr + "EXP_DIUC='" + Append_SingleQuote(_atsictbexp.getStrexp_diuc()) + "',";
        queryStr = queryStr + "EXP_CMR='" + Append_SingleQuote(_atsictbexp.getStrexp_cmr()) + "',";
        queryStr = queryStr + "EXP_DLD='" + Append_SingleQuote(_atsictbexp.getStrexp_dld()) + "',";
        queryStr = queryStr + "EXP_TPER='" + Append_SingleQuote(_atsictbexp.getStrexp_tper()) + "',";
        queryStr = queryStr + "EXP_AITL='" + Append_SingleQuote(_atsictbexp.getStrexp_aitl()) + "',";
        queryStr = queryStr + "EXP_CUS_M='" + Append_SingleQuote(_atsictbexp.getStrexp_cus_m()) + "',";
        // The EXP_EPC pair is handled like EXP_MAI, including clearing EXP_EPC2 when the text fits
        // in one column, so select never rejoins an outdated continuation.
        if (_atsictbexp.getStrexp_epc().length()<=4000){
            queryStr = queryStr + "EXP_EPC='" + Append_SingleQuote(_atsictbexp.getStrexp_epc()) + "',";
            queryStr = queryStr + "EXP_EPC2='',";
        } else {
            // Example: a 4001-character text writes 4000 characters here and 1 character into
            // EXP_EPC2.
            queryStr = queryStr + "EXP_EPC='" + Append_SingleQuote(_atsictbexp.getStrexp_epc().substring(0,4000)) + "',";
            queryStr = queryStr + "EXP_EPC2='" + Append_SingleQuote(_atsictbexp.getStrexp_epc().substring(4000,_atsictbexp.getStrexp_epc().length())) + "',";
        }
        queryStr = queryStr + "EXP_MAN='" + Append_SingleQuote(_atsictbexp.getStrexp_man()) + "',";
        queryStr = queryStr + "EXP_MVAL='" + Append_SingleQuote(_atsictbexp.getStrexp_mval()) + "',";
        queryStr = queryStr + "EXP_DUR=" + (_atsictbexp.getStrexp_dur().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_IPRO='" + Append_SingleQuote(_atsictbexp.getStrexp_ipro()) + "',";
        queryStr = queryStr + "EXP_DAL=" + (_atsictbexp.getStrexp_dal().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_CUS_B='" + Append_SingleQuote(_atsictbexp.getStrexp_cus_b()) + "',";
        queryStr = queryStr + "EXP_CCO='" + Append_SingleQuote(_atsictbexp.getStrexp_cco()) + "',";
        queryStr = queryStr + "EXP_UPB='" + Append_SingleQuote(_atsictbexp.getStrexp_upb()) + "',";
        queryStr = queryStr + "EXP_DACC=" + (_atsictbexp.getStrexp_dacc().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_DALCL=" + (_atsictbexp.getStrexp_dalcl().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_CLOVJ='" + Append_SingleQuote(_atsictbexp.getStrexp_clovj()) + "',";
        queryStr = queryStr + "EXP_CPERF='" + Append_SingleQuote(_atsictbexp.getStrexp_cperf()) + "',";
        queryStr = queryStr + "EXP_NSV=" + (_atsictbexp.getStrexp_nsv().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_ADI='" + Append_SingleQuote(_atsictbexp.getStrexp_adi()) + "',";
        queryStr = queryStr + "EXP_DTV2=" + (_atsictbexp.getStrexp_dtv2().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_CPERVJ='" + Append_SingleQuote(_atsictbexp.getStrexp_cpervj()) + "',";
        queryStr = queryStr + "EXP_IVI='" + Append_SingleQuote(_atsictbexp.getStrexp_ivi()) + "',";
        queryStr = queryStr + "EXP_NSEP=" + (_atsictbexp.getStrexp_nsep().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_DIT='" + Append_SingleQuote(_atsictbexp.getStrexp_dit()) + "',";
        queryStr = queryStr + "EXP_CRAANE='" + Append_SingleQuote(_atsictbexp.getStrexp_craane()) + "',";
        queryStr = queryStr + "EXP_NURD='" + Append_SingleQuote(_atsictbexp.getStrexp_nurd()) + "',";
        queryStr = queryStr + "EXP_NSGE=" + (_atsictbexp.getStrexp_nsge().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_VAJ=" + (_atsictbexp.getStrexp_vaj().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_CPERV='" + Append_SingleQuote(_atsictbexp.getStrexp_cperv()) + "',";
        queryStr = queryStr + "EXP_DRES=" + (_atsictbexp.getStrexp_dres().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_DINC=" + (_atsictbexp.getStrexp_dinc().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_CUS_A='" + Append_SingleQuote(_atsictbexp.getStrexp_cus_a()) + "',";
        queryStr = queryStr + "EXP_AEX=" + (_atsictbexp.getStrexp_aex().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_PDI='" + Append_SingleQuote(_atsictbexp.getStrexp_pdi()) + "',";
        queryStr = queryStr + "EXP_HCL='" + Append_SingleQuote(_atsictbexp.getStrexp_hcl()) + "',";
        queryStr = queryStr + "EXP_DPN=" + (_atsictbexp.getStrexp_dpn().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_RLPA='" + Append_SingleQuote(_atsictbexp.getStrexp_rlpa()) + "',";
        queryStr = queryStr + "EXP_UPE='" + Append_SingleQuote(_atsictbexp.getStrexp_upe()) + "',";
        queryStr = queryStr + "EXP_CMT='" + Append_SingleQuote(_atsictbexp.getStrexp_cmt()) + "',";
        queryStr = queryStr + "EXP_CMB='" + Append_SingleQuote(_atsictbexp.getStrexp_cmb()) + "',";
        queryStr = queryStr + "EXP_CUPP='" + Append_SingleQuote(_atsictbexp.getStrexp_cupp()) + "',";
        queryStr = queryStr + "EXP_SUB='" + Append_SingleQuote(_atsictbexp.getStrexp_sub()) + "',";
        queryStr = queryStr + "EXP_IEST='" + Append_SingleQuote(_atsictbexp.getStrexp_iest()) + "',";
        queryStr = queryStr + "EXP_DDI_IT='" + Append_SingleQuote(_atsictbexp.getStrexp_ddi_it()) + "',";
        queryStr = queryStr + "EXP_OPE='" + Append_SingleQuote(_atsictbexp.getStrexp_ope()) + "',";
        queryStr = queryStr + "EXP_CRAA='" + Append_SingleQuote(_atsictbexp.getStrexp_craa()) + "',";
        queryStr = queryStr + "EXP_UPMA='" + Append_SingleQuote(_atsictbexp.getStrexp_upma()) + "',";
        queryStr = queryStr + "EXP_MRIT='" + Append_SingleQuote(_atsictbexp.getStrexp_mrit()) + "',";
        queryStr = queryStr + "EXP_RIN='" + Append_SingleQuote(_atsictbexp.getStrexp_rin()) + "',";
        queryStr = queryStr + "EXP_DBACL=" + (_atsictbexp.getStrexp_dbacl().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_DBL=" + (_atsictbexp.getStrexp_dbl().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_DIN_IT=" + (_atsictbexp.getStrexp_din_it().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "EXP_CSL='" + Append_SingleQuote(_atsictbexp.getStrexp_csl()) + "',";
        queryStr = queryStr + "EXP_DLTR='" + Append_SingleQuote(_atsictbexp.getStrexp_dltr()) + "',";
        queryStr = queryStr + "EXP_DAV=" + (_atsictbexp.getStrexp_dav().equals("") ? "null" : "?") + ",";
        queryStr = queryStr + "EXP_DLTRNE='" + Append_SingleQuote(_atsictbexp.getStrexp_dltrne()) + "',";
        queryStr = queryStr + "EXP_CUPNIT='" + Append_SingleQuote(_atsictbexp.getStrexp_cupnit()) + "',";
        queryStr = queryStr + "EXP_CPERV2='" + Append_SingleQuote(_atsictbexp.getStrexp_cperv2()) + "',";
        queryStr = queryStr + "EXP_TPET='" + Append_SingleQuote(_atsictbexp.getStrexp_tpet()) + "',";
        queryStr = queryStr + "EXP_EFSH='" + Append_SingleQuote(_atsictbexp.getStrexp_efsh()) + "',";
        queryStr = queryStr + "EXP_OPSR='" + Append_SingleQuote(_atsictbexp.getStrexp_opsr()) + "',";
        queryStr = queryStr + "EXP_LLAD='" + Append_SingleQuote(_atsictbexp.getStrexp_llad()) + "',";
        queryStr = queryStr + "EXP_DRE='" + Append_SingleQuote(_atsictbexp.getStrexp_dre()) + "',";
        queryStr = queryStr + "EXP_UPD='" + Append_SingleQuote(_atsictbexp.getStrexp_upd()) + "',";
        queryStr = queryStr + "EXP_NSRE=" + (_atsictbexp.getStrexp_nsre().equals("") ? "null" : "?") + ",";
        // Last SET item, so it ends with the closing quote and no comma. Any item added after it
        // must take over the trailing comma, or the statement will not parse.
        queryStr = queryStr + "EXP_CSLD='" + Append_SingleQuote(_atsictbexp.getStrexp_csld()) + "'";

        // The WHERE clause comes after every SET placeholder, so the key is always the last
        // parameter to bind.
        queryStr = queryStr + " WHERE ";
        queryStr = queryStr + "EXP_NEX= ?";

        try {
            // Prepared inside the try so a malformed statement is reported as a DAOExeption.
            stmt = connOracle_.prepareStatement(queryStr);
            // Counts only the placeholders actually emitted, starting at 1. Each check below must
            // follow the order of the conditional items in the SET text above, which differs from
            // the insert order. Example: with only EPE_CEP and EXP_DFIN non-empty among the
            // conditional fields, they take indices 1 and 2 and the key takes 3.
            int idx = 1;
            // Mirrors the choice made when building the SET item: the same equals("") test decides
            // both whether a ? exists and whether it is bound, keeping the count equal.
            if (!_atsictbexp.getStrepe_cep().equals("")) stmt.setString(idx++, _atsictbexp.getStrepe_cep());
            if (!_atsictbexp.getStrexp_dpit().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dpit());
            if (!_atsictbexp.getStrexp_dfin().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dfin());
            if (!_atsictbexp.getStrexp_dalap().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dalap());
            if (!_atsictbexp.getStrexp_dtvj().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dtvj());
            if (!_atsictbexp.getStrexp_ditne().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_ditne());
            if (!_atsictbexp.getStrexp_dtv().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dtv());
            // EXP_EINC follows the date group here because its SET item comes right after
            // EXP_CLOV2, EXP_UNPIT, EXP_CDD and EXP_ODI in the text above.
            if (!_atsictbexp.getStrexp_einc().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_einc());
            if (!_atsictbexp.getStrexp_dsn().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dsn());
            if (!_atsictbexp.getStrexp_exp_nex().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_exp_nex());
            if (!_atsictbexp.getStrrci_nic().equals("")) stmt.setString(idx++, _atsictbexp.getStrrci_nic());
            if (!_atsictbexp.getStradc_nsre().equals("")) stmt.setString(idx++, _atsictbexp.getStradc_nsre());
            if (!_atsictbexp.getStrcar_nsc().equals("")) stmt.setString(idx++, _atsictbexp.getStrcar_nsc());
            if (!_atsictbexp.getStrcar_aoc().equals("")) stmt.setString(idx++, _atsictbexp.getStrcar_aoc());
            if (!_atsictbexp.getStrcol_ncm().equals("")) stmt.setString(idx++, _atsictbexp.getStrcol_ncm());
            if (!_atsictbexp.getStrcol_dcco().equals("")) stmt.setString(idx++, _atsictbexp.getStrcol_dcco());
            if (!_atsictbexp.getStrcol_ccgi().equals("")) stmt.setString(idx++, _atsictbexp.getStrcol_ccgi());
            if (!_atsictbexp.getStremp_nsre().equals("")) stmt.setString(idx++, _atsictbexp.getStremp_nsre());
            if (!_atsictbexp.getStrefi_cef().equals("")) stmt.setString(idx++, _atsictbexp.getStrefi_cef());
            // The dates EXP_DDM, EXP_DOGC and EXP_DAIT come after EFI_CEF here because that is
            // where their SET items stand, not where they stand in the insert.
            if (!_atsictbexp.getStrexp_ddm().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_ddm());
            if (!_atsictbexp.getStrexp_dogc().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dogc());
            if (!_atsictbexp.getStrexp_dait().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dait());
            if (!_atsictbexp.getStrexp_nsren().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsren());
            if (!_atsictbexp.getStrexp_doe().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_doe());
            if (!_atsictbexp.getStrexp_dur().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dur());
            if (!_atsictbexp.getStrexp_dal().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dal());
            if (!_atsictbexp.getStrexp_dacc().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dacc());
            if (!_atsictbexp.getStrexp_dalcl().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dalcl());
            if (!_atsictbexp.getStrexp_nsv().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsv());
            if (!_atsictbexp.getStrexp_dtv2().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dtv2());
            if (!_atsictbexp.getStrexp_nsep().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsep());
            if (!_atsictbexp.getStrexp_nsge().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsge());
            if (!_atsictbexp.getStrexp_vaj().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_vaj());
            if (!_atsictbexp.getStrexp_dres().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dres());
            if (!_atsictbexp.getStrexp_dinc().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dinc());
            if (!_atsictbexp.getStrexp_aex().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_aex());
            if (!_atsictbexp.getStrexp_dpn().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dpn());
            if (!_atsictbexp.getStrexp_dbacl().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dbacl());
            if (!_atsictbexp.getStrexp_dbl().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dbl());
            if (!_atsictbexp.getStrexp_din_it().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_din_it());
            if (!_atsictbexp.getStrexp_dav().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_dav());
            // Last conditional item, matching EXP_NSRE as the last placeholder before the final
            // EXP_CSLD literal.
            if (!_atsictbexp.getStrexp_nsre().equals("")) stmt.setString(idx++, _atsictbexp.getStrexp_nsre());
            // The key is bound without an emptiness check, at whatever index follows the
            // conditional values. Example: if 10 conditional values were bound, the key takes
            // index 11; if none were, it takes index 1. Oracle treats an empty string as null, and
            // a comparison with null matches nothing, so an empty key updates no row.
            stmt.setString(idx++, _atsictbexp.getStrexp_nex());
            // The affected row count is not checked, so a key with no matching row completes
            // without error and changes nothing; nothing is committed here.
            stmt.executeUpdate();

        } catch (SQLException se) {
            // In this method the failure is logged at debug level, with the exception attached,
            // before being wrapped with its vendor error code.
            icamLog.debug("[Daosictbexp.updatesictbexp] Error SQLException"+ se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
        finally {
            // The statement is closed on both success and failure; a close error is logged at
            // debug level and printed but not rethrown, so any DAOExeption already in flight
            // reaches the caller unchanged.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.debug("[Daosictbexp.updatesictbexp] Error SQLException"+ e.getMessage(), e);
                    e.printStackTrace();
                }
                stmt = null;
            }
        }
        // Written only when the update completed without an exception.
        icamLog.debug("[Daosictbexp.updatesictbexp] fi");
    }
}
