/*
 * Reads, writes and deletes rows of the geatbexp table, moving them to and from Atgeatbexp beans
 * keyed by EXP_NEX. selectgeatbexp maps one row into a bean, with dates as text. insertgeatbexp
 * and updategeatbexp turn the bean's string getters back into a full SQL text, and deletegeatbexp
 * and actualitzaMotiuBaixa act on a single key. Two long texts, EXP_MAI and EXP_EPC, are split
 * across a pair of columns when written and joined again when read. The four bean-taking methods
 * first store their argument in _atgeatbexp. The caller owns the Connection: no method here
 * commits, rolls back or closes it.
 */
package gea.sic.gea.dao;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.modelo.IcamDbHelper;

import gea.sic.gea.at.Atgeatbexp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.Utils;
import sic.excepciones.DAOExeption;

/**
 * Extends DaoTabla. The helpers valorNumeric and Append_SingleQuote, and the logger named log, are
 * not declared in this class, so they come from that superclass. Every method that touches the
 * database turns SQLException into DAOExeption, except the static lookup at the end, which only
 * logs it.
 */
public class Daogeatbexp extends DaoTabla
{
   /**
    * Holds the bean passed to the most recent selectgeatbexp, insertgeatbexp, deletegeatbexp or
    * updategeatbexp call. Each of these assigns its argument here first and reads all input values
    * through this field, so the value stays set after the call returns. actualitzaMotiuBaixa and
    * the static lookup neither set nor read it.
    */
   private Atgeatbexp _atgeatbexp = null;
   /**Logger*/
   public static  Logger icamLog = Logger.getLogger(Daogeatbexp.class);

   /**
    * Looks up the row whose EXP_NEX equals the key in atgeatbexp_ and returns a Vector holding at
    * most one Atgeatbexp. The result is a new bean, not the argument. Only getStrexp_nex of the
    * argument is used, bound as a string parameter. A missing row gives an empty Vector rather
    * than null or an exception, so callers must check its size before reading element 0.
    */
   public Vector selectgeatbexp(Connection connOracle_,
		   			  Atgeatbexp atgeatbexp_) throws DAOExeption
	{
		// Stays empty unless the row is found, and is returned as is in that case.
		Vector vecResult= new Vector();
		Atgeatbexp Resultado= null;
		// Stored before the query runs, so the shared field points at this argument even if the
		// lookup then fails.
		_atgeatbexp = atgeatbexp_;
		PreparedStatement  stmt		= null;
		ResultSet  result		= null;
		// Each date column goes through TO_CHAR with the DD/MM/YYYY HH24:MI:SS mask, the same mask
		// insert and update pass to TO_DATE, so a value read here can be written back unchanged.
		// EXP_DIN_IT and EXP_DAIT are the exceptions and come back as date-only text. The columns
		// under the second group heading are plain columns of geatbexp too, since the FROM clause
		// names only that table.
		String queryStr= "SELECT NVL(EXP_DPIT,'') EXP_DPIT,"+
		"NVL(EXP_RDE,'') EXP_RDE,"+
		"NVL (TO_CHAR(EXP_DFIN,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DFIN,"+
		"NVL(EXP_CMD,'') EXP_CMD,"+
		"NVL(EXP_MALT,'') EXP_MALT,"+
		"NVL(EXP_CRAAD,'') EXP_CRAAD,"+
		"NVL(EXP_MAI,'') EXP_MAI,"+
		"NVL(EXP_MAI2,'') EXP_MAI2,"+
		"NVL(EXP_CMEP,'') EXP_CMEP,"+
		"NVL(EXP_CSLNE,'') EXP_CSLNE,"+
		"NVL (TO_CHAR(EXP_DALAP,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DALAP,"+
		"NVL (TO_CHAR(EXP_DTVJ,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DTVJ,"+
		"NVL(EXP_ARE,'') EXP_ARE,"+
		"NVL(EXP_CLOV,'') EXP_CLOV,"+
		"NVL (TO_CHAR(EXP_DITNE,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DITNE,"+
		"NVL (TO_CHAR(EXP_DTV,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DTV,"+
		"NVL(EXP_MBD,'') EXP_MBD,"+
		"NVL(EXP_CMTN,'') EXP_CMTN,"+
		"NVL(EXP_CLOV2,'') EXP_CLOV2,"+
		"NVL (TO_CHAR(EXP_DPN,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DPN,"+
		"NVL(EXP_RLPA,'') EXP_RLPA,"+
		"NVL(EXP_UPE,'') EXP_UPE,"+
		"NVL(EXP_CMT,'') EXP_CMT,"+
		"NVL(EXP_CMB,'') EXP_CMB,"+
		"NVL(EXP_CUPP,'') EXP_CUPP,"+
		"NVL(EXP_SUB,'') EXP_SUB,"+
		"NVL(EXP_IEST,'') EXP_IEST,"+
        "NVL(EXP_DDI_IT,'') EXP_DDI_IT," +
		"NVL(EXP_OPE,'') EXP_OPE,"+
		"NVL(EXP_CRAA,'') EXP_CRAA,"+
		"NVL(EXP_UPMA,'') EXP_UPMA,"+
		"NVL(EXP_MRIT,'') EXP_MRIT,"+
		"NVL(EXP_RIN,'') EXP_RIN,"+
		"NVL (TO_CHAR(EXP_DBACL,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DBACL,"+
		"NVL (TO_CHAR(EXP_DBL,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DBL,"+
		"NVL (TO_CHAR(EXP_DIN_IT,'DD/MM/YYYY'), '') EXP_DIN_IT,"+
		"NVL(EXP_CSL,'') EXP_CSL,"+
		"NVL(EXP_DLTR,'') EXP_DLTR,"+
		"NVL(EXP_DAV,'') EXP_DAV,"+
		"NVL(EXP_DLTRNE,'') EXP_DLTRNE,"+
		"NVL(EXP_CUPNIT,'') EXP_CUPNIT,"+
		"NVL(EXP_CPERV2,'') EXP_CPERV2,"+
		"NVL(EXP_TPET,'') EXP_TPET,"+
		"NVL(EXP_EFSH,'') EXP_EFSH,"+
		"NVL(EXP_OPSR,'') EXP_OPSR,"+
		"NVL(EXP_LLAD,'') EXP_LLAD,"+
		"NVL(EXP_DRE,'') EXP_DRE,"+
		"NVL(EXP_UPD,'') EXP_UPD,"+
		"NVL(EXP_NSRE,'') EXP_NSRE,"+
		"NVL(EXP_CSLD,'') EXP_CSLD,"+
		"NVL(EXP_EPC,'') EXP_EPC,"+
		"NVL(EXP_EPC2,'') EXP_EPC2,"+
		"NVL(EXP_MAN,'') EXP_MAN,"+
		"NVL(EXP_MVAL,'') EXP_MVAL,"+
		"NVL (TO_CHAR(EXP_DUR,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DUR,"+
		"NVL(EXP_IPRO,'') EXP_IPRO,"+
		"NVL (TO_CHAR(EXP_DAL,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DAL,"+
		"NVL(EXP_CUS_B,'') EXP_CUS_B,"+
		"NVL(EXP_CCO,'') EXP_CCO,"+
		"NVL(EXP_UPB,'') EXP_UPB,"+
		"NVL (TO_CHAR(EXP_DACC,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DACC,"+
		"NVL (TO_CHAR(EXP_DALCL,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DALCL,"+
		"NVL(EXP_CLOVJ,'') EXP_CLOVJ,"+
		"NVL(EXP_CPERF,'') EXP_CPERF,"+
		"NVL(EXP_NSV,'') EXP_NSV,"+
		"NVL(EXP_ADI,'') EXP_ADI,"+
		"NVL (TO_CHAR(EXP_DTV2,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DTV2,"+
		"NVL(EXP_CPERVJ,'') EXP_CPERVJ,"+
		"NVL(EXP_IVI,'') EXP_IVI,"+
		"NVL(EXP_NSEP,'') EXP_NSEP,"+
		"NVL(EXP_DIT,'') EXP_DIT,"+
		"NVL(EXP_CRAANE,'') EXP_CRAANE,"+
		"NVL(EXP_NURD,'') EXP_NURD,"+
		"NVL(EXP_NSGE,'') EXP_NSGE,"+
		"NVL(EXP_VAJ,'') EXP_VAJ,"+
		"NVL(EXP_CPERV,'') EXP_CPERV,"+
		"NVL (TO_CHAR(EXP_DRES,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DRES,"+
		"NVL (TO_CHAR(EXP_DINC,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DINC,"+
		"NVL(EXP_CUS_A,'') EXP_CUS_A,"+
		"NVL(EXP_AEX,'') EXP_AEX,"+
		"NVL(EXP_PDI,'') EXP_PDI,"+
		"NVL(EXP_HCL,'') EXP_HCL,"+
		"NVL(EXP_ETIT,'') EXP_ETIT,"+
		"NVL(EXP_CAR,'') EXP_CAR,"+
		"NVL(EXP_DLTRR,'') EXP_DLTRR,"+
		"NVL(EXP_INC,'') EXP_INC,"+
		"NVL(EXP_CLOF,'') EXP_CLOF,"+
		"NVL (TO_CHAR(EXP_DDM,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DDM,"+
		"NVL(EXP_IBA,'') EXP_IBA,"+
		"NVL(EXP_CMA,'') EXP_CMA,"+
		"NVL (TO_CHAR(EXP_DOGC,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DOGC,"+
		"NVL(EXP_TEM,'') EXP_TEM,"+
		"NVL(EXP_CME,'') EXP_CME,"+
		"NVL (TO_CHAR(EXP_DAIT,'DD/MM/YYYY'), '') EXP_DAIT,"+
		"NVL(EXP_CDINE,'') EXP_CDINE,"+
		"NVL(EXP_NSREN,'') EXP_NSREN,"+
		"NVL(EXP_PLA,'') EXP_PLA,"+
		"NVL(EXP_COES,'') EXP_COES,"+
		"NVL(EXP_OMP,'') EXP_OMP,"+
		"NVL(EXP_TDRE,'') EXP_TDRE,"+
		"NVL(EXP_HTR,'') EXP_HTR,"+
		"NVL(EXP_PET,'') EXP_PET,"+
		"NVL (TO_CHAR(EXP_DOE,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DOE,"+
		"NVL(EXP_CSLA,'') EXP_CSLA,"+
		"NVL(EXP_DIA,'') EXP_DIA,"+
		"NVL(EXP_DIUC,'') EXP_DIUC,"+
		"NVL(EXP_CMR,'') EXP_CMR,"+
		"NVL(EXP_DLD,'') EXP_DLD,"+
		"NVL(EXP_TPER,'') EXP_TPER,"+
		"NVL(EXP_AITL,'') EXP_AITL,"+
		"NVL(EXP_CUS_M,'') EXP_CUS_M,"+
		"NVL(EXP_NEX,'') EXP_NEX,"+
		"NVL(EXP_UNPIT,'') EXP_UNPIT,"+
		"NVL(EXP_CDD,'') EXP_CDD,"+
		"NVL(EXP_ODI,'') EXP_ODI,"+
		"NVL(EXP_EINC,'') EXP_EINC,"+
		"NVL (TO_CHAR(EXP_DSN,'DD/MM/YYYY HH24:MI:SS'), '') EXP_DSN,"+
		"NVL(EXP_MANJ,'') EXP_MANJ,"+
		"NVL(EXP_EXP_NEX,'') EXP_EXP_NEX,"+
		// Claus estranyes
		"NVL(RCI_NIC,'') RCI_NIC,"+
		"NVL(CEN_CCE,'') CEN_CCE,"+
		"NVL(ADC_NSRE,'') ADC_NSRE,"+
		"NVL(CAR_NSC,'') CAR_NSC,"+
		"NVL(CAR_AOC,'') CAR_AOC,"+
		"NVL(CAR_CCE,'') CAR_CCE,"+
		"NVL(CPR_CPRO,'') CPR_CPRO,"+
		"NVL(PTE_CPE,'') PTE_CPE,"+
		"NVL(COL_NCM,'') COL_NCM,"+
		"NVL(COL_DCCO,'') COL_DCCO,"+
		"NVL(COL_CCGI,'') COL_CCGI,"+
		"NVL(COL_CPR,'') COL_CPR,"+
		"NVL(MUT_CMT,'') MUT_CMT,"+
		"NVL(EMP_NSRE,'') EMP_NSRE,"+
		"NVL(EFI_CEF,'') EFI_CEF,"+
		"NVL(EPE_CEP,'') EPE_CEP,"+
		"NVL(EXP_DLF,'') EXP_DLF,"+
		"NVL(EXP_ITR,'') EXP_ITR,"+
		"NVL(EXP_CCONE,'') EXP_CCONE,"+
		"NVL(EXP_IRECNE,'') EXP_IRECNE,"+
		"NVL(EXP_DUITNE,'') EXP_DUITNE," +
		"NVL(EXP_CIRG, '') EXP_CIRG, " +
	    "NVL(EXP_TDRRG, '') EXP_TDRRG, " +
	    "NVL(EXP_PPRG, '') EXP_PPRG, " +
		"NVL(PIP_NSQ, '') PIP_NSQ"+
	    " FROM geatbexp"+
		" WHERE EXP_NEX= ?";

		// Logs the SQL text before it runs. The key goes in as a bind parameter, so the log shows
		// the ? placeholder, not the key value.
		icamLog.debug("[Daogeatbexp.selectgeatbexp]"+queryStr.toString());
		try{
			// A PreparedStatement is used because the only variable part is the key. The long
			// select list is fixed text with no values concatenated into it.
			stmt = connOracle_.prepareStatement(queryStr);
			// Binds EXP_NEX as a string. A null key makes the WHERE test match no row, and the
			// result is an empty Vector.
			stmt.setString(1, _atgeatbexp.getStrexp_nex());
			result = stmt.executeQuery();

			// Only the first row is read, so if several rows shared an EXP_NEX, the rest would be
			// ignored.
			if (result.next())
			{
				// One bean per call. Every value is a String: numeric columns come back in the
				// text form the JDBC driver gives, and dates in the TO_CHAR forms chosen in the
				// query.
				Resultado=  new Atgeatbexp();
				Resultado.setStrexp_dpit(result.getString("EXP_DPIT"));
				Resultado.setStrexp_rde(result.getString("EXP_RDE"));
				// Date setters receive text such as "05/03/2021 14:30:00" from the TO_CHAR mask. A
				// NULL column gives a null string here, not a date object.
				Resultado.setStrexp_dfin(result.getString("EXP_DFIN"));
				Resultado.setStrexp_cmd(result.getString("EXP_CMD"));
				Resultado.setStrexp_malt(result.getString("EXP_MALT"));
				Resultado.setStrexp_craad(result.getString("EXP_CRAAD"));
			    // Rebuilds the long EXP_MAI text from its two stored halves. Each half goes
			    // through Util.Nvl before the two are joined, because joining a null in Java would
			    // insert the word "null". For example, a stored first half of 4000 characters and
			    // a second half of 500 give a 4500-character value, which insert and update split
			    // again at the same point.
			    Resultado.setStrexp_mai(Util.Nvl(result.getString("EXP_MAI"))+ Util.Nvl(result.getString("EXP_MAI2")));
				Resultado.setStrexp_cmep(result.getString("EXP_CMEP"));
				Resultado.setStrexp_cslne(result.getString("EXP_CSLNE"));
				Resultado.setStrexp_dalap(result.getString("EXP_DALAP"));
				Resultado.setStrexp_dtvj(result.getString("EXP_DTVJ"));
				Resultado.setStrexp_are(result.getString("EXP_ARE"));
				Resultado.setStrexp_clov(result.getString("EXP_CLOV"));
				Resultado.setStrexp_ditne(result.getString("EXP_DITNE"));
				Resultado.setStrexp_dtv (result.getString("EXP_DTV"));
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
				// Read with the date-only mask, so this value has no time part, while insert and
				// update pass it to TO_DATE with the full date-and-time mask.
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
				// Same rejoin as for EXP_MAI: EXP_EPC and EXP_EPC2 are concatenated into one
				// field, so the bean never shows that the text is stored in two columns.
				Resultado.setStrexp_epc (Util.Nvl(result.getString("EXP_EPC"))+Util.Nvl(result.getString("EXP_EPC2")));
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
				// Like EXP_DIN_IT, this column is read back as day, month and year only.
				Resultado.setStrexp_dait(result.getString("EXP_DAIT"));
				Resultado.setStrexp_cdine(result.getString("EXP_CDINE"));
				Resultado.setStrexp_nsren(result.getString("EXP_NSREN"));
				Resultado.setStrexp_pla( result.getString("EXP_PLA"));
				Resultado.setStrexp_coes( result.getString("EXP_COES"));
				Resultado.setStrexp_omp( result.getString("EXP_OMP"));
				Resultado.setStrexp_tdre( result.getString("EXP_TDRE"));
				Resultado.setStrexp_htr(result.getString("EXP_HTR"));
				Resultado.setStrexp_pet( result.getString("EXP_PET"));
				Resultado.setStrexp_doe(result.getString("EXP_DOE"));
				Resultado.setStrexp_csla(result.getString("EXP_CSLA"));
				Resultado.setStrexp_dia(result.getString("EXP_DIA"));
				Resultado.setStrexp_diuc(result.getString("EXP_DIUC"));
				Resultado.setStrexp_cmr(result.getString("EXP_CMR"));
				Resultado.setStrexp_dld(result.getString("EXP_DLD"));
				Resultado.setStrexp_tper(result.getString("EXP_TPER"));
				Resultado.setStrexp_aitl(result.getString("EXP_AITL"));
				Resultado.setStrexp_cus_m( result.getString("EXP_CUS_M"));
				// The key is copied from the row itself, so the returned bean carries EXP_NEX in
				// the text form the driver gives, not the caller's string.
				Resultado.setStrexp_nex(result.getString("EXP_NEX"));
				Resultado.setStrexp_unpit(result.getString("EXP_UNPIT"));
				Resultado.setStrexp_cdd(result.getString("EXP_CDD"));
				Resultado.setStrexp_odi( result.getString("EXP_ODI"));
				Resultado.setStrexp_einc(result.getString("EXP_EINC"));
				Resultado.setStrexp_dsn(result.getString("EXP_DSN"));
				Resultado.setStrexp_manj(result.getString("EXP_MANJ"));
				Resultado.setStrexp_exp_nex(result.getString("EXP_EXP_NEX"));
				// From here the values go to setters named after other prefixes such as RCI, CEN,
				// CAR and COL, although they are read from the same geatbexp row.
				Resultado.setStrrci_nic(result.getString("RCI_NIC"));
				Resultado.setStrcen_cce(result.getString("CEN_CCE"));
				Resultado.setStradc_nsre(result.getString("ADC_NSRE"));
				Resultado.setStrcar_nsc(result.getString("CAR_NSC"));
				Resultado.setStrcar_aoc( result.getString("CAR_AOC"));
				Resultado.setStrcar_cce( result.getString("CAR_CCE"));
				Resultado.setStrcpr_cpro( result.getString("CPR_CPRO"));
				Resultado.setStrpte_cpe(result.getString("PTE_CPE"));
				Resultado.setStrcol_ncm( result.getString("COL_NCM"));
				Resultado.setStrcol_dcco( result.getString("COL_DCCO"));
				Resultado.setStrcol_ccgi( result.getString("COL_CCGI"));
				Resultado.setStrcol_cpr( result.getString("COL_CPR"));
				Resultado.setStrmut_cmt(result.getString("MUT_CMT"));
				Resultado.setStremp_nsre( result.getString("EMP_NSRE"));
				Resultado.setStrefi_cef( result.getString("EFI_CEF"));
				Resultado.setStrepe_cep( result.getString("EPE_CEP"));
				Resultado.setStrexp_dlf( result.getString("EXP_DLF"));
				Resultado.setStrexp_itr( result.getString("EXP_ITR"));
				Resultado.setStrexp_ccone( result.getString("EXP_CCONE"));
				Resultado.setStrexp_irecne( result.getString("EXP_IRECNE"));
				// This setter breaks the naming pattern of its neighbours. It is called with the
				// EXP_DUITNE value, which insertgeatbexp and updategeatbexp do not write.
				Resultado.set_strexp_duitne(result.getString("EXP_DUITNE"));

				// These four values are read like the others. updategeatbexp guards their getters
				// against null before writing them as quoted text, while insertgeatbexp sends them
				// through valorNumeric.
				Resultado.setStrexp_cirg( result.getString("EXP_CIRG") );
				Resultado.setStrexp_tdrrg( result.getString("EXP_TDRRG") );
				Resultado.setStrexp_pprg( result.getString("EXP_PPRG") );
				Resultado.setStrpip_nsq( result.getString("PIP_NSQ"));

				// Adds the single mapped bean. Callers read it as element 0 of the Vector.
				vecResult.addElement(Resultado);
			}
			// Logged whether or not a row was found, so this line alone does not show that the key
			// exists.
			icamLog.debug("Daogeatbexp.selectgeatbexp: Select ok");

			// Returning inside the try still runs the finally block below, so the ResultSet and
			// statement are closed before the caller gets the Vector.
			return  vecResult;
		}
		catch(SQLException se)
		{
			// Logs the driver message with the full stack trace.
			icamLog.error("Daogeatbexp.selectgeatbexp"+se.getMessage(),se);
			// Unlike the other methods, this error message also carries the SQL text. The Oracle
			// error code is kept so callers can tell failures apart.
			throw new DAOExeption (se.getMessage()+queryStr,
			  							   se.getErrorCode() );
		}
		finally
		{
			// The ResultSet is closed before its statement. Each close has its own try, so a
			// failure closing the ResultSet does not stop the statement from being closed.
			if ( result!=null )
			{
				try
				{
					result.close();
				}
				catch (SQLException sqle){
					// A close failure is only logged, through the inherited log rather than
					// icamLog. It never replaces the result or the exception already on its way
					// out.
					log.error(sqle.getMessage(), sqle);
				}
				result=null;
			}
			if ( stmt!=null )
			{
				try
				{
					stmt.close();
				}
				catch (SQLException sqle) {
					log.error(sqle.getMessage(), sqle);
				}
				stmt=null;
			}
		}
  	}

	/**
	 * Inserts one geatbexp row built entirely from the bean's getters and inlined into a single
	 * SQL string. Each text getter must return non-null, because date getters are tested with
	 * equals and the two long texts with length(). A null there throws NullPointerException before
	 * any SQL is sent, and that exception is not wrapped in DAOExeption. Nothing is returned; a
	 * duplicate key or other database error surfaces as DAOExeption.
	 */
	public void insertgeatbexp(
	    Connection connOracle_,
        Atgeatbexp atgeatbexp_) throws DAOExeption
	{
		_atgeatbexp = atgeatbexp_;
		Statement  stmt				= null;
		// These four locals hold the already-split halves of the two long texts, so the VALUES
		// list below can quote them like ordinary strings.
		String EXP_EPC="";
		String EXP_EPC2="";
		String EXP_MAI="";
		String EXP_MAI2="";
		// Els textos de més de 4000 caràcters es reparteixen en dues columnes
		if (_atgeatbexp.getStrexp_epc().length()<=4000)
		{
			// A text of 4000 characters or fewer goes whole into the first column, and the second
			// column gets an empty string. For example, 4000 characters give EXP_EPC of 4000 and
			// EXP_EPC2 of "".
			EXP_EPC= _atgeatbexp.getStrexp_epc();
			EXP_EPC2= "";
		}
		else
		{
			// Longer text is cut at character 4000. A 4500-character value gives characters 0 to
			// 3999 in EXP_EPC and the remaining 500 in EXP_EPC2. Any text past 8000 characters
			// also lands in EXP_EPC2, since the second part takes everything from 4000 to the end.
			EXP_EPC= _atgeatbexp.getStrexp_epc().substring(0, 4000);
			EXP_EPC2= _atgeatbexp.getStrexp_epc().substring(4000,_atgeatbexp.getStrexp_epc().length());
		}

		if (_atgeatbexp.getStrexp_mai().length()<=4000)
		{
			// Same rule as for EXP_EPC, applied to the EXP_MAI text.
			EXP_MAI=  _atgeatbexp.getStrexp_mai();
			EXP_MAI2= "";
		}
		else
		{
			// For example, a 6000-character value is stored as 4000 characters in EXP_MAI and 2000
			// in EXP_MAI2. selectgeatbexp joins them back in that order.
			EXP_MAI= _atgeatbexp.getStrexp_mai().substring(0, 4000);
			EXP_MAI2= _atgeatbexp.getStrexp_mai().substring(4000,_atgeatbexp.getStrexp_mai().length());
		}

		// The column list and the VALUES list are matched by position only, so adding or moving a
		// column means editing both lists at the same place. EXP_DLF ends both lists. Values take
		// one of three forms: valorNumeric output without quotes, Append_SingleQuote output
		// wrapped in single quotes, or, for dates, the literal null when the getter returns "" and
		// otherwise TO_DATE with the DD/MM/YYYY HH24:MI:SS mask. EXP_DUITNE, EXP_CCONE and
		// EXP_IRECNE are read by selectgeatbexp but are not in this column list.
		String queryStr= "INSERT INTO geatbexp(EXP_DPIT,"+
		"EXP_RDE,"+
		"EXP_DFIN,"+
		"EXP_CMD,"+
		"EXP_MALT,"+
		"EXP_CRAAD,"+
		"EXP_MAI,"+
        "EXP_MAI2,"+
        "EXP_CMEP,"+
		"EXP_CSLNE,"+
		"EXP_DALAP,"+
		"EXP_DTVJ,"+
		"EXP_ARE,"+
		"EXP_CLOV,"+
		"EXP_DITNE,"+
		"EXP_DTV,"+
		"EXP_MBD,"+
		"EXP_CMTN,"+
		"EXP_CLOV2,"+
		"EXP_DPN,"+
		"EXP_RLPA,"+
		"EXP_UPE,"+
		"EXP_CMT,"+
		"EXP_CMB,"+
		"EXP_CUPP,"+
		"EXP_SUB,"+
		"EXP_IEST,"+
        "EXP_DDI_IT," +
		"EXP_OPE,"+
		"EXP_CRAA,"+
		"EXP_UPMA,"+
		"EXP_MRIT,"+
		"EXP_RIN,"+
		"EXP_DBACL,"+
		"EXP_DBL,"+
		"EXP_DIN_IT,"+
		"EXP_CSL,"+
		"EXP_DLTR,"+
		"EXP_DAV,"+
		"EXP_DLTRNE,"+
		"EXP_CUPNIT,"+
		"EXP_CPERV2,"+
		"EXP_TPET,"+
		"EXP_EFSH,"+
		"EXP_OPSR,"+
		"EXP_LLAD,"+
		"EXP_DRE,"+
		"EXP_UPD,"+
		"EXP_NSRE,"+
		"EXP_CSLD,"+
		"EXP_EPC,"+
		"EXP_EPC2,"+
		"EXP_MAN,"+
		"EXP_MVAL,"+
		"EXP_DUR,"+
		"EXP_IPRO,"+
		"EXP_DAL,"+
		"EXP_CUS_B,"+
		"EXP_CCO,"+
		"EXP_UPB,"+
		"EXP_DACC,"+
		"EXP_DALCL,"+
		"EXP_CLOVJ,"+
		"EXP_CPERF,"+
		"EXP_NSV,"+
		"EXP_ADI,"+
		"EXP_DTV2,"+
		"EXP_CPERVJ,"+
		"EXP_IVI,"+
		"EXP_NSEP,"+
		"EXP_DIT,"+
		"EXP_CRAANE,"+
		"EXP_NURD,"+
		"EXP_NSGE,"+
		"EXP_VAJ,"+
		"EXP_CPERV,"+
		"EXP_DRES,"+
		"EXP_DINC,"+
		"EXP_CUS_A,"+
		"EXP_AEX,"+
		"EXP_PDI,"+
		"EXP_HCL,"+
		"EXP_ETIT,"+
		"EXP_CAR,"+
		"EXP_DLTRR,"+
		"EXP_INC,"+
		"EXP_CLOF,"+
		"EXP_DDM,"+
		"EXP_IBA,"+
		"EXP_CMA,"+
		"EXP_DOGC,"+
		"EXP_TEM,"+
		"EXP_CME,"+
		"EXP_DAIT,"+
		"EXP_CDINE,"+
		"EXP_NSREN,"+
		"EXP_PLA,"+
		"EXP_COES,"+
		"EXP_OMP,"+
		"EXP_TDRE,"+
		"EXP_HTR,"+
		"EXP_PET,"+
		"EXP_DOE,"+
		"EXP_CSLA,"+
		"EXP_DIA,"+
		"EXP_DIUC,"+
		"EXP_CMR,"+
		"EXP_DLD,"+
		"EXP_TPER,"+
		"EXP_AITL,"+
		"EXP_CUS_M,"+
		"EXP_NEX,"+
		"EXP_UNPIT,"+
		"EXP_CDD,"+
		"EXP_ODI,"+
		"EXP_EINC,"+
		"EXP_DSN,"+
		"EXP_MANJ,"+
		"EXP_EXP_NEX,"+
		"RCI_NIC,"+
		"CEN_CCE,"+
		"ADC_NSRE,"+
		"CAR_NSC,"+
		"CAR_AOC,"+
		"CAR_CCE,"+
		"CPR_CPRO,"+
		"PTE_CPE,"+
		"COL_NCM,"+
		"COL_DCCO,"+
		"COL_CCGI,"+
		"COL_CPR,"+
		"MUT_CMT,"+
		"EMP_NSRE,"+
		"EFI_CEF,"+
		"EPE_CEP,"+
		"EXP_ITR," +
		"EXP_CIRG," +
		"EXP_TDRRG," +
		"EXP_PPRG," +
		"PIP_NSQ,"+
		"EXP_DLF)"+
		"VALUES ("+
		valorNumeric(_atgeatbexp.getStrexp_dpit())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_rde())+"',"+
		(_atgeatbexp.getStrexp_dfin().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dfin())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cmd())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_malt())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_craad())+"',"+
		"'"+Append_SingleQuote(EXP_MAI)+"',"+
        "'"+Append_SingleQuote(EXP_MAI2)+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cmep())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cslne())+"',"+
		(_atgeatbexp.getStrexp_dalap().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dalap())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		(_atgeatbexp.getStrexp_dtvj().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dtvj())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_are())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_clov())+"',"+
		(_atgeatbexp.getStrexp_ditne().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_ditne())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		(_atgeatbexp.getStrexp_dtv().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dtv())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_mbd())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cmtn())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_clov2())+"',"+
		(_atgeatbexp.getStrexp_dpn().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dpn())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_rlpa())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_upe())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cmt())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cmb())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cupp())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_sub())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_iest())+"',"+
        "'"+Append_SingleQuote(_atgeatbexp.getStrexp_ddi_it())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_ope())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_craa())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_upma())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_mrit())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_rin())+"',"+
		(_atgeatbexp.getStrexp_dbacl().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dbacl())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		(_atgeatbexp.getStrexp_dbl().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dbl())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		(_atgeatbexp.getStrexp_din_it().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_din_it())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_csl())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_dltr())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_dav())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_dltrne())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cupnit())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cperv2())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_tpet())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_efsh())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_opsr())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_llad())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_dre())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_upd())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_nsre())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_csld())+"',"+
		"'"+Append_SingleQuote(EXP_EPC)+"',"+
		"'"+Append_SingleQuote(EXP_EPC2)+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_man())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_mval())+"',"+
		(_atgeatbexp.getStrexp_dur().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dur())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_ipro())+"',"+
		(_atgeatbexp.getStrexp_dal().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dal())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cus_b())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cco())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_upb())+"',"+
		(_atgeatbexp.getStrexp_dacc().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dacc())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		(_atgeatbexp.getStrexp_dalcl().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dalcl())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_clovj())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cperf())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_nsv())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_adi())+"',"+
		(_atgeatbexp.getStrexp_dtv2().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dtv2())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cpervj())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_ivi())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_nsep())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_dit())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_craane())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_nurd())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_nsge())+","+
		valorNumeric(_atgeatbexp.getStrexp_vaj())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cperv())+"',"+
		(_atgeatbexp.getStrexp_dres().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dres())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		(_atgeatbexp.getStrexp_dinc().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dinc())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cus_a())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_aex())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_pdi())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_hcl())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_etit())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_car())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_dltrr())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_inc())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_clof())+"',"+
		(_atgeatbexp.getStrexp_ddm().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_ddm())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_iba())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cma())+"',"+
		(_atgeatbexp.getStrexp_dogc().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dogc())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_tem())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cme())+"',"+
		(_atgeatbexp.getStrexp_dait().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dait())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cdine())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_nsren())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_pla())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_coes())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_omp())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_tdre())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_htr())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_pet())+"',"+
		(_atgeatbexp.getStrexp_doe().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_doe())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_csla())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_dia())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_diuc())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cmr())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_dld())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_tper())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_aitl())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cus_m())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_nex())+","+
		"'"+Append_SingleQuote( _atgeatbexp.getStrexp_unpit())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_cdd())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_odi())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_einc())+","+
		(_atgeatbexp.getStrexp_dsn().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dsn())+"','DD/MM/YYYY HH24:MI:SS')" )+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrexp_manj())+"',"+
		valorNumeric(_atgeatbexp.getStrexp_exp_nex())+","+

  		valorNumeric(_atgeatbexp.getStrrci_nic())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrcen_cce())+"',"+
 		valorNumeric(_atgeatbexp.getStradc_nsre())+","+
   		valorNumeric(_atgeatbexp.getStrcar_nsc())+","+
		valorNumeric(_atgeatbexp.getStrcar_aoc())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrcar_cce())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrcpr_cpro())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrpte_cpe())+"',"+
 		valorNumeric(_atgeatbexp.getStrcol_ncm())+","+
		valorNumeric(_atgeatbexp.getStrcol_dcco())+","+
		valorNumeric(_atgeatbexp.getStrcol_ccgi())+","+
		"'"+Append_SingleQuote(_atgeatbexp.getStrcol_cpr())+"',"+
		"'"+Append_SingleQuote(_atgeatbexp.getStrmut_cmt())+"',"+
		valorNumeric(_atgeatbexp.getStremp_nsre())+","+
		valorNumeric(_atgeatbexp.getStrefi_cef())+","+
		valorNumeric(_atgeatbexp.getStrepe_cep())+","+
		valorNumeric(_atgeatbexp.getStrexp_itr())+","+
		valorNumeric(_atgeatbexp.getStrexp_cirg())+","+
		valorNumeric(_atgeatbexp.getStrexp_tdrrg())+","+
		valorNumeric(_atgeatbexp.getStrexp_pprg())+","+
		valorNumeric(_atgeatbexp.getStrpip_nsq())+","+
		"'"+Append_SingleQuote( _atgeatbexp.getStrexp_dlf())+"')";

	// The whole SQL text is already built at this point, so a NullPointerException from a getter
	// happens before this try and is not converted to DAOExeption.
	try
	{
		// A plain Statement is used because every value is already inlined in queryStr, so there
		// is nothing to bind.
		stmt = connOracle_.createStatement();
		// The affected-row count is not checked. Success means the database accepted the INSERT on
		// this connection, and whether it is committed depends on the connection's own commit
		// mode.
		stmt.executeUpdate(queryStr);
		// This success line is logged only at debug level, and it omits the SQL, which appears
		// only in the error path below.
		icamLog.debug("Daogeatbexp.insertgeatbexp: Insert ok");
	}
	catch(SQLException se)
	{
		// On failure, the complete INSERT text, with all inlined values, goes to the error log
		// alongside the driver message.
		icamLog.error("Daogeatbexp.insertgeatbexp"+se.getMessage()+" "+queryStr, se);
		// The thrown DAOExeption carries only the message and the Oracle error code, without the
		// SQL. The SQL is available only in the log line above.
		throw new DAOExeption (se.getMessage(),
		  							   se.getErrorCode() );
	}
	finally
	{
		// Only the statement needs closing, since an INSERT has no ResultSet. A failed close is
		// logged and then ignored.
		if ( stmt!=null )
		{
			try
			{
				stmt.close();
			}
			catch (SQLException sqle)
			{
				// This handler logs through icamLog, whereas the matching handlers in
				// selectgeatbexp and deletegeatbexp use the inherited log.
				icamLog.error(sqle.getMessage(), sqle);
			}
			stmt=null;
		}
	}
  	}

	/**
	 * Deletes every geatbexp row whose EXP_NEX equals the bean's key. Only getStrexp_nex of the
	 * argument is read. Deleting a key that does not exist is not an error, because the
	 * affected-row count is never checked.
	 */
	public void deletegeatbexp(Connection connOracle_,
		             Atgeatbexp atgeatbexp_)throws DAOExeption
	{
		_atgeatbexp = atgeatbexp_;
		PreparedStatement  stmt= null;
		// This is the same key condition as in selectgeatbexp, so a bean returned by that method
		// can be passed straight here.
		String queryStr= "DELETE FROM geatbexp WHERE EXP_NEX= ?";
		try
		{
			stmt =connOracle_.prepareStatement(queryStr);
			// The key is bound as a string, as in selectgeatbexp. updategeatbexp instead inlines
			// it through valorNumeric without quotes.
			stmt.setString(1, _atgeatbexp.getStrexp_nex());
			// The return value would tell how many rows were removed, but it is discarded, so 0
			// and 1 look the same to the caller.
			stmt.executeUpdate();
			icamLog.debug("Daogeatbexp.deletegeatbexp: Delete ok");
		}
		catch (SQLException se)
		{
			// Only the driver message is logged here, without the SQL text, because the statement
			// has just one fixed form.
			icamLog.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(),
										  se.getErrorCode());
		}
		finally
		{
			if (stmt!=null)
			{
				try
				{
					stmt.close();
				}
				catch (SQLException sqle)	{
					// Close failures are logged through the inherited log and are never rethrown.
					log.error(sqle.getMessage(), sqle);
				}
				stmt=null;
			}
		}
    }

	/**
	 * Overwrites the columns of the row whose EXP_NEX matches the bean with the bean's values,
	 * using one SQL string grown clause by clause. Columns not named in the SET list keep their
	 * stored values. The same non-null rules as insertgeatbexp apply to the date and long-text
	 * getters. An unknown key updates nothing and raises no error, because the row count is
	 * ignored.
	 */
	public void updategeatbexp( Connection connOracle_,
		             Atgeatbexp atgeatbexp_ ) throws DAOExeption
	{
		_atgeatbexp   = atgeatbexp_;
		Statement  stmt				= null;

		// Every SET clause added below ends with a comma except the last one, EXP_CSLD. A new
		// clause placed before it must end with a comma, and one appended after it must add a
		// comma to EXP_CSLD's clause.
		String queryStr= "UPDATE geatbexp SET ";
		// The clause order here differs from the insert column list. Since each clause names its
		// column, the order does not change the result.
		queryStr+= "EPE_CEP="+valorNumeric(_atgeatbexp.getStrepe_cep())+ ",";
		queryStr+= "EXP_DLF='"+Append_SingleQuote( _atgeatbexp.getStrexp_dlf())+"',";
		queryStr+= "EXP_DPIT="+valorNumeric(_atgeatbexp.getStrexp_dpit())+ ",";
		queryStr+= "EXP_RDE='"+Append_SingleQuote(_atgeatbexp.getStrexp_rde())+"',";
		// Date clauses follow the insert rule: an empty getter writes SQL null, and any other text
		// must match the DD/MM/YYYY HH24:MI:SS mask or TO_DATE fails and the whole UPDATE is
		// rejected.
		queryStr+= "EXP_DFIN="+(_atgeatbexp.getStrexp_dfin().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dfin())+"','DD/MM/YYYY HH24:MI:SS')" )+ ",";
		queryStr+= "EXP_CMD='"+Append_SingleQuote(_atgeatbexp.getStrexp_cmd())+"',";
		queryStr+= "EXP_MALT='"+Append_SingleQuote(_atgeatbexp.getStrexp_malt())+"',";
		queryStr+= "EXP_CRAAD='"+Append_SingleQuote(_atgeatbexp.getStrexp_craad())+"',";

		// Els textos de més de 4000 caràcters es reparteixen en dues columnes
		if (_atgeatbexp.getStrexp_mai().length()<=4000)
		{
			// EXP_MAI2 is set to '' explicitly so that an earlier long value does not leave a
			// stale second half behind when the text gets shorter.
			queryStr+= "EXP_MAI='"+Append_SingleQuote(_atgeatbexp.getStrexp_mai())+"',";
	        queryStr+= "EXP_MAI2='',";
		}
        else
		{
			// The same cut at character 4000 as in insertgeatbexp. For example, 4100 characters
			// become 4000 in EXP_MAI and 100 in EXP_MAI2.
			queryStr+= "EXP_MAI='"+Append_SingleQuote(_atgeatbexp.getStrexp_mai().substring(0,4000))+"',";
		    queryStr+= "EXP_MAI2='"+Append_SingleQuote(_atgeatbexp.getStrexp_mai().substring(4000,_atgeatbexp.getStrexp_mai().length()))+"',";
		}

		queryStr+= "EXP_CMEP='"+Append_SingleQuote(_atgeatbexp.getStrexp_cmep())+"',";
		queryStr+= "EXP_CSLNE='"+Append_SingleQuote(_atgeatbexp.getStrexp_cslne())+"',";
		queryStr+= "EXP_DALAP="+(_atgeatbexp.getStrexp_dalap().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dalap())+"','DD/MM/YYYY HH24:MI:SS')" )+ ",";
		queryStr+= "EXP_DTVJ="+(_atgeatbexp.getStrexp_dtvj().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dtvj())+"','DD/MM/YYYY HH24:MI:SS')" )+ ",";
		queryStr+= "EXP_ARE='"+Append_SingleQuote(_atgeatbexp.getStrexp_are())+"',";
		queryStr+= "EXP_CLOV='"+Append_SingleQuote(_atgeatbexp.getStrexp_clov())+"',";
		queryStr+= "EXP_DITNE="+(_atgeatbexp.getStrexp_ditne().equals("") ?  "null" :    "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_ditne())+"','DD/MM/YYYY HH24:MI:SS')"       )+ ",";
		queryStr+= "EXP_DTV="+(_atgeatbexp.getStrexp_dtv().equals("") ?  "null" :     "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dtv())+"','DD/MM/YYYY HH24:MI:SS')"     )+ ",";
		queryStr+= "EXP_MBD='"+Append_SingleQuote(_atgeatbexp.getStrexp_mbd())+"',";
		queryStr+= "EXP_CMTN='"+Append_SingleQuote(_atgeatbexp.getStrexp_cmtn())+"',";
		queryStr+= "EXP_CLOV2='"+Append_SingleQuote(_atgeatbexp.getStrexp_clov2())+"',";
		// From here on, some columns are set in a different order than in the select list. Only
		// the pairing of column name and getter inside each clause matters.
		queryStr+= "EXP_UNPIT='"+Append_SingleQuote( _atgeatbexp.getStrexp_unpit())+"',";
		queryStr+= "EXP_CDD='"+Append_SingleQuote(_atgeatbexp.getStrexp_cdd())+"',";
		queryStr+= "EXP_ODI='"+Append_SingleQuote( _atgeatbexp.getStrexp_odi())+"',";
		queryStr+= "EXP_EINC="+valorNumeric(_atgeatbexp.getStrexp_einc())+",";
		queryStr+= "EXP_DSN="+(_atgeatbexp.getStrexp_dsn().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dsn())+"','DD/MM/YYYY HH24:MI:SS')" )+ ",";
		queryStr+= "EXP_MANJ='"+Append_SingleQuote(_atgeatbexp.getStrexp_manj())+"',";
		// The EXP_EXP_NEX column is set like any other numeric value through valorNumeric. It is
		// not the key column; the key appears only in the WHERE clause.
		queryStr+= "EXP_EXP_NEX="+valorNumeric(_atgeatbexp.getStrexp_exp_nex())+",";
		// The fields read by selectgeatbexp under the second group of prefixes are written here by
		// name, each in the same numeric or quoted form the insert uses.
		queryStr+= "RCI_NIC="+valorNumeric(_atgeatbexp.getStrrci_nic())+",";
		queryStr+= "CEN_CCE='"+Append_SingleQuote(_atgeatbexp.getStrcen_cce())+"',";
		queryStr+= "ADC_NSRE="+valorNumeric(_atgeatbexp.getStradc_nsre())+",";
		queryStr+= "CAR_NSC="+valorNumeric(_atgeatbexp.getStrcar_nsc())+",";
		queryStr+= "CAR_AOC="+valorNumeric(_atgeatbexp.getStrcar_aoc())+",";
		queryStr+= "CAR_CCE='"+Append_SingleQuote(_atgeatbexp.getStrcar_cce())+"',";
		queryStr+= "CPR_CPRO='"+Append_SingleQuote(_atgeatbexp.getStrcpr_cpro())+"',";
		queryStr+= "PTE_CPE='"+Append_SingleQuote(_atgeatbexp.getStrpte_cpe())+"',";
		queryStr+= "COL_NCM="+valorNumeric(_atgeatbexp.getStrcol_ncm())+",";
		queryStr+= "COL_DCCO="+valorNumeric(_atgeatbexp.getStrcol_dcco())+",";
		queryStr+= "COL_CCGI="+valorNumeric(_atgeatbexp.getStrcol_ccgi())+",";
		queryStr+= "COL_CPR='"+Append_SingleQuote(_atgeatbexp.getStrcol_cpr())+"',";
		queryStr+= "MUT_CMT='"+Append_SingleQuote(_atgeatbexp.getStrmut_cmt())+"',";
		queryStr+= "EMP_NSRE="+valorNumeric(_atgeatbexp.getStremp_nsre())+",";
		queryStr+= "EFI_CEF="+valorNumeric(_atgeatbexp.getStrefi_cef())+",";


		// From here on, the clauses are again plain EXP_ columns, in the same quoted or numeric
		// form as in insertgeatbexp.
		queryStr+= "EXP_ETIT='"+Append_SingleQuote(_atgeatbexp.getStrexp_etit())+"',";
		queryStr+= "EXP_CAR='"+Append_SingleQuote(_atgeatbexp.getStrexp_car())+"',";
		queryStr+= "EXP_DLTRR='"+Append_SingleQuote(_atgeatbexp.getStrexp_dltrr())+"',";
		queryStr+= "EXP_INC='"+Append_SingleQuote(_atgeatbexp.getStrexp_inc())+"',";
		queryStr+= "EXP_CLOF='"+Append_SingleQuote(_atgeatbexp.getStrexp_clof())+"',";
		queryStr+= "EXP_DDM="+(_atgeatbexp.getStrexp_ddm().equals("") ?  "null" :   "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_ddm())+"','DD/MM/YYYY HH24:MI:SS')"           )+ ",";
		queryStr+= "EXP_IBA='"+Append_SingleQuote(_atgeatbexp.getStrexp_iba())+"',";
		queryStr+= "EXP_CMA='"+Append_SingleQuote(_atgeatbexp.getStrexp_cma())+"',";
		queryStr+= "EXP_DOGC="+(_atgeatbexp.getStrexp_dogc().equals("") ?  "null" :  "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dogc())+"','DD/MM/YYYY HH24:MI:SS')"         )+ ",";
		queryStr+= "EXP_TEM='"+Append_SingleQuote(_atgeatbexp.getStrexp_tem())+"',";
		queryStr+= "EXP_CME='"+Append_SingleQuote(_atgeatbexp.getStrexp_cme())+"',";
		queryStr+= "EXP_DAIT="+(_atgeatbexp.getStrexp_dait().equals("") ?  "null" :  "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dait())+"','DD/MM/YYYY HH24:MI:SS')"          )+ ",";
		queryStr+= "EXP_CDINE='"+Append_SingleQuote(_atgeatbexp.getStrexp_cdine())+"',";
		queryStr+= "EXP_NSREN="+valorNumeric(_atgeatbexp.getStrexp_nsren())+",";
		queryStr+= "EXP_PLA='"+Append_SingleQuote( _atgeatbexp.getStrexp_pla() )+"',";
		queryStr+= "EXP_COES='"+Append_SingleQuote( _atgeatbexp.getStrexp_coes() )+"',";
		queryStr+= "EXP_OMP='"+Append_SingleQuote( _atgeatbexp.getStrexp_omp())+"',";
		queryStr+= "EXP_TDRE='"+Append_SingleQuote( _atgeatbexp.getStrexp_tdre() )+"',";
		queryStr+= "EXP_HTR='"+Append_SingleQuote( _atgeatbexp.getStrexp_htr() )+"',";
		queryStr+= "EXP_PET='"+Append_SingleQuote( _atgeatbexp.getStrexp_pet() )+"',";
		queryStr+= "EXP_DOE="+(_atgeatbexp.getStrexp_doe().equals("") ?  "null" :     "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_doe())+"','DD/MM/YYYY HH24:MI:SS')"        )+ ",";
		queryStr+= "EXP_CSLA='"+Append_SingleQuote(_atgeatbexp.getStrexp_csla())+"',";
		queryStr+= "EXP_DIA='"+Append_SingleQuote(_atgeatbexp.getStrexp_dia() )+"',";
		queryStr+= "EXP_DIUC='"+Append_SingleQuote(_atgeatbexp.getStrexp_diuc())+"',";
		queryStr+= "EXP_CMR='"+Append_SingleQuote(_atgeatbexp.getStrexp_cmr())+"',";
		queryStr+= "EXP_DLD='"+Append_SingleQuote( _atgeatbexp.getStrexp_dld())+"',";
		queryStr+= "EXP_TPER='"+Append_SingleQuote( _atgeatbexp.getStrexp_tper() )+"',";
		queryStr+= "EXP_AITL='"+Append_SingleQuote( _atgeatbexp.getStrexp_aitl() )+"',";
		queryStr+= "EXP_CUS_M='"+Append_SingleQuote(_atgeatbexp.getStrexp_cus_m())+"',";
		// Els textos de més de 4000 caràcters es reparteixen en dues columnes
		if (_atgeatbexp.getStrexp_epc().length()<=4000)
		{
			// As with EXP_MAI, EXP_EPC2 is cleared explicitly whenever the whole text fits in
			// EXP_EPC.
			queryStr+= "EXP_EPC='"+Append_SingleQuote(_atgeatbexp.getStrexp_epc())+"',";
			queryStr+= "EXP_EPC2='',";
		}
		else
		{
			// For example, an EXP_EPC of 9000 characters writes 4000 characters to EXP_EPC and
			// 5000 to EXP_EPC2.
			queryStr+= "EXP_EPC='"+Append_SingleQuote(_atgeatbexp.getStrexp_epc().substring(0,4000))+"',";
			queryStr+= "EXP_EPC2='"+Append_SingleQuote(_atgeatbexp.getStrexp_epc().substring(4000,_atgeatbexp.getStrexp_epc().length()))+"',";
		}
		queryStr+= "EXP_MAN='"+Append_SingleQuote( _atgeatbexp.getStrexp_man() )+"',";
		queryStr+= "EXP_MVAL='"+Append_SingleQuote(_atgeatbexp.getStrexp_mval() )+"',";
		queryStr+= "EXP_DUR="+(_atgeatbexp.getStrexp_dur().equals("") ?  "null" :       "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dur())+"','DD/MM/YYYY HH24:MI:SS')"       )+ ",";
		queryStr+= "EXP_IPRO='"+Append_SingleQuote( _atgeatbexp.getStrexp_ipro() )+"',";
		queryStr+= "EXP_DAL="+(_atgeatbexp.getStrexp_dal().equals("") ?  "null" :      "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dal())+"','DD/MM/YYYY HH24:MI:SS')"      )+ ",";
		queryStr+= "EXP_CUS_B='"+Append_SingleQuote(_atgeatbexp.getStrexp_cus_b())+"',";
		queryStr+= "EXP_CCO='"+Append_SingleQuote(_atgeatbexp.getStrexp_cco())+"',";
		queryStr+= "EXP_UPB='"+Append_SingleQuote( _atgeatbexp.getStrexp_upb() )+"',";
		queryStr+= "EXP_DACC="+(_atgeatbexp.getStrexp_dacc().equals("") ?  "null" :   "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dacc())+"','DD/MM/YYYY HH24:MI:SS')"         )+ ",";
		queryStr+= "EXP_DALCL="+(_atgeatbexp.getStrexp_dalcl().equals("") ?  "null" :      "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dalcl())+"','DD/MM/YYYY HH24:MI:SS')"     )+ ",";
		queryStr+= "EXP_CLOVJ='"+Append_SingleQuote( _atgeatbexp.getStrexp_clovj())+"',";
		queryStr+= "EXP_CPERF='"+Append_SingleQuote( _atgeatbexp.getStrexp_cperf())+"',";
		queryStr+= "EXP_NSV="+valorNumeric(_atgeatbexp.getStrexp_nsv())+",";
		queryStr+= "EXP_ADI='"+Append_SingleQuote(_atgeatbexp.getStrexp_adi())+"',";
		queryStr+= "EXP_DTV2="+(_atgeatbexp.getStrexp_dtv2().equals("") ?  "null" :             "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dtv2())+"','DD/MM/YYYY HH24:MI:SS')"        )+ ",";
		queryStr+= "EXP_CPERVJ='"+Append_SingleQuote(_atgeatbexp.getStrexp_cpervj())+"',";
		queryStr+= "EXP_IVI='"+Append_SingleQuote(_atgeatbexp.getStrexp_ivi())+"',";
		queryStr+= "EXP_NSEP="+valorNumeric(_atgeatbexp.getStrexp_nsep())+",";
		queryStr+= "EXP_DIT='"+Append_SingleQuote( _atgeatbexp.getStrexp_dit() )+"',";
		queryStr+= "EXP_CRAANE='"+Append_SingleQuote( _atgeatbexp.getStrexp_craane())+"',";
		queryStr+= "EXP_NURD='"+Append_SingleQuote( _atgeatbexp.getStrexp_nurd())+"',";
		queryStr+= "EXP_NSGE="+valorNumeric(_atgeatbexp.getStrexp_nsge())+",";
		queryStr+= "EXP_VAJ="+valorNumeric(_atgeatbexp.getStrexp_vaj())+",";
		queryStr+= "EXP_CPERV='"+Append_SingleQuote(_atgeatbexp.getStrexp_cperv())+"',";
		queryStr+= "EXP_DRES="+(_atgeatbexp.getStrexp_dres().equals("") ?  "null" :           "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dres())+"','DD/MM/YYYY HH24:MI:SS')"      )+ ",";
		queryStr+= "EXP_DINC="+(_atgeatbexp.getStrexp_dinc().equals("") ?  "null" :       "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dinc())+"','DD/MM/YYYY HH24:MI:SS')"          )+ ",";
		queryStr+= "EXP_CUS_A='"+Append_SingleQuote(_atgeatbexp.getStrexp_cus_a())+"',";
		queryStr+= "EXP_AEX="+valorNumeric(_atgeatbexp.getStrexp_aex())+",";
		queryStr+= "EXP_PDI='"+Append_SingleQuote( _atgeatbexp.getStrexp_pdi() )+"',";
		queryStr+= "EXP_HCL='"+Append_SingleQuote( _atgeatbexp.getStrexp_hcl() )+"',";
		queryStr+= "EXP_DPN="+(_atgeatbexp.getStrexp_dpn().equals("") ?  "null" :     "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dpn())+"','DD/MM/YYYY HH24:MI:SS')"        )+ ",";
		queryStr+= "EXP_RLPA='"+Append_SingleQuote( _atgeatbexp.getStrexp_rlpa() )+"',";
		queryStr+= "EXP_UPE='"+Append_SingleQuote( _atgeatbexp.getStrexp_upe() )+"',";
		queryStr+= "EXP_CMT='"+Append_SingleQuote( _atgeatbexp.getStrexp_cmt() )+"',";
		queryStr+= "EXP_CMB='"+Append_SingleQuote(_atgeatbexp.getStrexp_cmb() )+"',";
		queryStr+= "EXP_CUPP='"+Append_SingleQuote(_atgeatbexp.getStrexp_cupp())+"',";
		queryStr+= "EXP_SUB='"+Append_SingleQuote(_atgeatbexp.getStrexp_sub())+"',";
		queryStr+= "EXP_IEST='"+Append_SingleQuote(_atgeatbexp.getStrexp_iest())+"',";
		queryStr+= "EXP_DDI_IT='"+Append_SingleQuote(_atgeatbexp.getStrexp_ddi_it())+"',";

		queryStr+= "EXP_OPE='"+Append_SingleQuote(_atgeatbexp.getStrexp_ope())+"',";
		queryStr+= "EXP_CRAA='"+Append_SingleQuote(_atgeatbexp.getStrexp_craa())+"',";
		queryStr+= "EXP_UPMA='"+Append_SingleQuote(_atgeatbexp.getStrexp_upma())+"',";
		queryStr+= "EXP_MRIT='"+Append_SingleQuote(_atgeatbexp.getStrexp_mrit())+"',";
		queryStr+= "EXP_RIN='"+Append_SingleQuote(_atgeatbexp.getStrexp_rin())+"',";
		queryStr+= "EXP_DBACL="+(_atgeatbexp.getStrexp_dbacl().equals("") ?  "null" :     "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dbacl())+"','DD/MM/YYYY HH24:MI:SS')"        )+ ",";
		queryStr+= "EXP_DBL="+(_atgeatbexp.getStrexp_dbl().equals("") ?  "null" :     "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_dbl())+"','DD/MM/YYYY HH24:MI:SS')"       )+ ",";
		queryStr+= "EXP_DIN_IT="+(_atgeatbexp.getStrexp_din_it().equals("") ?  "null" : "TO_DATE('"+Append_SingleQuote(_atgeatbexp.getStrexp_din_it())+"','DD/MM/YYYY HH24:MI:SS')" )+ ",";
		queryStr+= "EXP_CSL='"+Append_SingleQuote(_atgeatbexp.getStrexp_csl())+"',";
		queryStr+= "EXP_DLTR='"+Append_SingleQuote(_atgeatbexp.getStrexp_dltr())+"',";
		queryStr+= "EXP_DAV="+valorNumeric(_atgeatbexp.getStrexp_dav())+ ",";
		queryStr+= "EXP_DLTRNE='"+Append_SingleQuote( _atgeatbexp.getStrexp_dltrne())+"',";
		queryStr+= "EXP_CUPNIT='"+Append_SingleQuote(_atgeatbexp.getStrexp_cupnit())+"',";
		queryStr+= "EXP_CPERV2='"+Append_SingleQuote( _atgeatbexp.getStrexp_cperv2())+"',";
		queryStr+= "EXP_TPET='"+Append_SingleQuote( _atgeatbexp.getStrexp_tpet())+"',";
		queryStr+= "EXP_EFSH='"+Append_SingleQuote( _atgeatbexp.getStrexp_efsh())+"',";
		queryStr+= "EXP_OPSR='"+Append_SingleQuote( _atgeatbexp.getStrexp_opsr())+"',";
		queryStr+= "EXP_LLAD='"+Append_SingleQuote( _atgeatbexp.getStrexp_llad())+"',";
		queryStr+= "EXP_DRE='"+Append_SingleQuote( _atgeatbexp.getStrexp_dre())+"',";
		queryStr+= "EXP_UPD='"+Append_SingleQuote( _atgeatbexp.getStrexp_upd() )+"',";
		// EXP_ITR is written here as quoted text, whereas insertgeatbexp passes it through
		// valorNumeric without quotes.
		queryStr+= "EXP_ITR='"+Append_SingleQuote( _atgeatbexp.getStrexp_itr() )+"',";

		// These four getters are checked for null, and null becomes an empty quoted string. The
		// other getters in this method have no such guard, so those beans must already hold
		// non-null values for every field used above.
		queryStr+= "EXP_TDRRG='"+ (_atgeatbexp.getStrexp_tdrrg() ==null ? "" :Append_SingleQuote( _atgeatbexp.getStrexp_tdrrg() ))+"',";
		queryStr+= "EXP_PPRG='"+(_atgeatbexp.getStrexp_pprg() ==null ? "" : Append_SingleQuote( _atgeatbexp.getStrexp_pprg()))+"',";
		queryStr+= "EXP_CIRG='"+(_atgeatbexp.getStrexp_cirg() ==null ? "" : Append_SingleQuote( _atgeatbexp.getStrexp_cirg()))+"',";
		queryStr+= "PIP_NSQ='"+(_atgeatbexp.getStrpip_nsq() ==null ? "" : Append_SingleQuote( _atgeatbexp.getStrpip_nsq()))+"',";
		// EXP_NSRE goes through valorNumeric, just as in the insert.
		queryStr+= "EXP_NSRE="+valorNumeric(_atgeatbexp.getStrexp_nsre())+",";
		// The last SET clause, so it has no trailing comma. The WHERE clause follows directly.
		queryStr+= "EXP_CSLD='"+Append_SingleQuote(_atgeatbexp.getStrexp_csld())+"'";

		queryStr+= " WHERE ";
		// The key is inlined through valorNumeric without quotes, unlike the bound string in
		// selectgeatbexp and deletegeatbexp, so the bean's key text must be something valorNumeric
		// turns into a valid SQL value.
		queryStr+= "EXP_NEX= "+ valorNumeric(_atgeatbexp.getStrexp_nex())+"";

		// The full UPDATE text is logged before execution, so it appears in the debug log even if
		// the statement then fails.
		icamLog.debug("[Daogeatbexp.updategeatbexp]: queryStr= "+ queryStr);

		try
		{
			// A plain Statement is used, as in insertgeatbexp, because every value is already
			// inlined.
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
		}
		catch(SQLException se)
		{
			// The error is logged as a stack-trace string through Utils.getStackTrace rather than
			// as a throwable argument. The DAOExeption thrown next carries the message and the
			// Oracle code.
			icamLog.error("[Daogeatbexp.updategeatbexp]: "+Utils.getStackTrace(se));
			throw new DAOExeption(se.getMessage(),se.getErrorCode());
		}
		finally
		{
			if (stmt!=null)
			{
			 try
			 {
			 	stmt.close();
			 }
			 catch (SQLException sqle) {
			 	// A close failure in this method is logged the same way and then ignored.
			 	icamLog.error("[Daogeatbexp.updategeatbexp]: "+Utils.getStackTrace(sqle));
			 }
			 stmt=null;
			}
		}
   }

	/**
	 * Changes only the EXP_CCO column of the row whose EXP_NEX equals codiExpedient, leaving every
	 * other column as it is. It uses neither a bean nor the shared field, so it can be called
	 * without first loading the row. An unknown key updates nothing, because the row count is not
	 * checked.
	 */
	public void actualitzaMotiuBaixa(Connection connOracle_, String codiExpedient, String motiuBaixa) throws DAOExeption
	{
		// The new value is logged before the update runs.
		icamLog.debug("[Daogeatbexp.actualitzaMotiuBaixa] inici = motiuBaixa "+motiuBaixa);
		PreparedStatement  stmt				= null;
		String queryStr= "UPDATE geatbexp SET ";
		// The new EXP_CCO value is inlined in the SQL text through Append_SingleQuote and quoted,
		// while the key below is bound as a parameter. Both are mixed in one PreparedStatement.
		queryStr+= "EXP_CCO='"+Append_SingleQuote( motiuBaixa)+"' ";
		queryStr+= " WHERE ";
		queryStr+= "EXP_NEX= ?";
		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			// codiExpedient fills the only ? in the statement, bound as a string like in
			// selectgeatbexp.
			stmt.setString(1, codiExpedient);
			stmt.executeUpdate();
			// The SQL is logged only after a successful execution, with the ? still shown for the
			// key.
			icamLog.debug("[Daogeatbexp.actualitzaMotiuBaixa] query "+queryStr);
		}
		catch(SQLException se)
		{
			icamLog.error("[Daogeatbexp.actualitzaMotiuBaixa] error "+se.getMessage(), se);
			// The failure is passed on with the driver message and error code. The SQL text is not
			// included.
			throw new DAOExeption(se.getMessage(),se.getErrorCode());
		}
		finally
		{
			if (stmt!=null)
			{
			 try
			 {
			 	stmt.close();
			 }
			 catch (SQLException sqle) {
			 	// Close failures go through the inherited log and are otherwise ignored.
			 	log.error("[Daogeatbexp.actualitzaMotiuBaixa] error "+sqle.getMessage(), sqle);
			 }
			 stmt=null;
			}
		}
   }

	// Retorna codi EFI -> descripció per als expedients amb EFP_IBA = 'N'
	public static HashMap getLlistaValoracioExpedients(
           Connection conn_) {

		// The inner SELECT collects each EFI_CEF that GEATBEFP links, through CPR_CPRO, to at
		// least one geatbexp row with EFP_IBA = 'N'. DISTINCT keeps each code once, so the outer
		// join with GEATBEFI yields one description per code, as long as EFI_CEF is unique in
		// GEATBEFI.
		String strSQL= " SELECT EFI.EFI_CEF,EFI.EFI_DEF "+
						" FROM GEATBEFI EFI"+
						" INNER JOIN "+
						" (SELECT distinct(EFP.EFI_CEF ) " +
						" FROM GEATBEXP EXP"+
						" inner join GEATBEFP EFP ON EXP.CPR_CPRO = EFP.CPR_CPRO " +
						" where EFP.EFP_IBA = 'N'  ) A ON A.EFI_CEF = EFI.EFI_CEF "+
						" ORDER BY EFI_DEF ";
          // The SQL text is fixed, with no parameters, so this debug line always shows the same
          // query.
          icamLog.debug("[Daogeatbexp.getLlistaValoracioExpedients] strSQL " + strSQL.toString());
          // The map starts as null, but it is replaced by an empty HashMap at the top of the try,
          // before anything can throw.
          HashMap tipusTaula = null;
          List rs = null;

          try {
              // Because the map is created before the query runs, a failing query still returns an
              // empty map, never null.
              tipusTaula = new HashMap();
              // IcamDbHelper.executarQuery returns a List whose elements the loop casts to HashMap
              // and reads by column name, so each element stands for one result row.
              rs = IcamDbHelper.executarQuery(strSQL, conn_);

              for (Iterator iter = rs.iterator(); iter.hasNext(); ) {
                  HashMap element = (HashMap) iter.next();
                  // The code from EFI_CEF is the key and the text from EFI_DEF the value. If two
                  // rows had the same code, the later row would overwrite the earlier one.
                  tipusTaula.put(element.get("EFI_CEF"), element.get("EFI_DEF"));
              }

          }
          catch (SQLException ex) {
        	  // The SQLException is logged and swallowed, so callers cannot tell a failed query
        	  // from one that found no codes: both give an empty map.
        	  icamLog.error("getDatos " + ex.getMessage(), ex);
          }
          // Returns the code-to-description map: filled on success, empty when the query fails or
          // finds nothing.
          return tipusTaula;
	}

}
