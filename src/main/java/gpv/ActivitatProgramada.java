/*
 * Reads, searches and updates scheduled-activity rows of table sictbapr around the single
 * Atsictbapr record held in the inherited apr field. The public search methods each build an SQL
 * string from key fields of that record and pass it to getActivitats, which runs it and turns
 * every result row into a fresh Atsictbapr in a Vector. actualitzar writes the record back through
 * the superclass, and llistaActivitatProgramada reads matching sictbadt rows into Hashtables.
 * Every method reads apr, so it must be set through the one-argument constructor before any of
 * them is called.
 */
package gpv;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gpv.sic.gpv.at.Atsictbtho;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.excepciones.FormatExeption;
import sic.gpv.at.Atsictbapr;


/**
 * Subclass that adds query methods on top of the inherited apr field and the superclass update
 * routine.
 */
public class ActivitatProgramada extends sic.gpv.modelo.programacio.ActivitatProgramada
{
	/**
	 * One logger shared by all instances; each method logs a debug "inici" line on entry and a
	 * "fi" line on normal exit.
	 */
	public static Logger icamLog = Logger.getLogger(ActivitatProgramada.class);
	
    // "HH:MM" -> "HHMM"
    private String formatoHora(String hora)
    {
        // Character 2, the separator, is dropped, so "09:30" becomes "0930"; input shorter than
        // three characters throws StringIndexOutOfBoundsException.
        return hora.substring(0,2) + hora.substring(3);
    }
    
    // "HHMM" -> "HH:MM"
    private String formatoHora2(String hora) {
    	// For example "0930" becomes "09:30"; input shorter than two characters throws
    	// StringIndexOutOfBoundsException.
    	return hora.substring(0,2) + ":" + hora.substring(2);
    }
	
    public ActivitatProgramada()
    {
        // Leaves the record null, so any method that reads apr throws NullPointerException until
        // the field is set.
        apr=null;
    }
    
    public ActivitatProgramada(Atsictbapr apr)
    {
        // Keeps the given record itself, so the queries and updates below work on the caller's
        // object.
        this.apr=apr;
    }
    
    @Override
    public Atsictbapr getAt()
    {
    	// Returns the held record, which may be null after the no-argument constructor.
    	return apr;
    }

    /**
     * Shared row mapper for the sictbapr queries: runs strQuery on the connection from
     * ConnectionDispenserThread and copies each row map into an Atsictbapr, keyed by upper-case
     * column names. Callers must alias their columns with these exact names, or the setters
     * receive whatever Util.Nvl returns for a missing key. No rows give an empty Vector.
     */
    private Vector getActivitats(String strQuery) throws DAOExeption
    {
    	icamLog.debug("[ActivitatProgramada.getActivitats] inici");
    	Vector vecTmp = new Vector();
    	Atsictbapr aprTmp = new Atsictbapr();
        
        try
        {
            Connection conn = ConnectionDispenserThread.getConnection();
	        
	    	List llistaTemporal = IcamDbHelper.executarQuery(strQuery, conn);
	    	
	    	Iterator iterator = llistaTemporal.iterator();
	    	
	    	while (iterator.hasNext()){
	    		HashMap hashMap = (HashMap) iterator.next();
	    		
        		// Values are cast to String; the date columns arrive as text because every calling
        		// query wraps them in TO_CHAR with the mask 'DD/MM/YYYY HH24:MI:SS'.
        		aprTmp.setStrapr_apr_niap(Util.Nvl((String)hashMap.get("APR_APR_NIAP")));
        		aprTmp.setStrapr_ddm(Util.Nvl((String)hashMap.get("APR_DDM")));
        		aprTmp.setStrapr_cmpf(Util.Nvl((String)hashMap.get("APR_CMPF")));
        		aprTmp.setStrage_cage(Util.Nvl((String)hashMap.get("AGE_CAGE")));
        		aprTmp.setStrcac_cact(Util.Nvl((String)hashMap.get("CAC_CACT")));
        		aprTmp.setStrbag_cba(Util.Nvl((String)hashMap.get("BAG_CBA")));
        		aprTmp.setStrtho_nith(Util.Nvl((String)hashMap.get("THO_NITH")));
        		aprTmp.setStrapr_crpc(Util.Nvl((String)hashMap.get("APR_CRPC")));
        		aprTmp.setStrapr_csap(Util.Nvl((String)hashMap.get("APR_CSAP")));
        		aprTmp.setStrapr_cus(Util.Nvl((String)hashMap.get("APR_CUS")));
        		aprTmp.setStrapr_dcsap(Util.Nvl((String)hashMap.get("APR_DCSAP")));
        		aprTmp.setStrapr_dmre(Util.Nvl((String)hashMap.get("APR_DMRE")));
        		aprTmp.setStrapr_dso(Util.Nvl((String)hashMap.get("APR_DSO")));
        		
        		aprTmp.setStrapr_hfrp(Util.Nvl((String)hashMap.get("APR_HFRP")));
        		aprTmp.setStrapr_dfpr(Util.Nvl((String)hashMap.get("APR_DFPR")));
        		aprTmp.setStrapr_dipr(Util.Nvl((String)hashMap.get("APR_DIPR")));
        		
        		aprTmp.setStrapr_isac(Util.Nvl((String)hashMap.get("APR_ISAC")));
        		aprTmp.setStrapr_niap(Util.Nvl((String)hashMap.get("APR_NIAP")));
        		aprTmp.setStrapr_nipr(Util.Nvl((String)hashMap.get("APR_NIPR")));
    			aprTmp.setStrapr_nsre(Util.Nvl((String)hashMap.get("APR_NSRE")));
    			aprTmp.setStrapr_olac(Util.Nvl((String)hashMap.get("APR_OLAC")));
    			aprTmp.setStrapr_opa(Util.Nvl((String)hashMap.get("APR_OPA")));
			    vecTmp.addElement(aprTmp);
		    	// A new object is created after each add; reusing aprTmp would make every Vector
		    	// element the same instance holding the last row.
		    	aprTmp = new Atsictbapr();
            }
        }
        catch(SQLException se)
        {
        	icamLog.error("[ActivitatProgramada.getActivitats] Error SQLException" + se.getMessage(), se);
			// The SQLException is rethrown as DAOExeption, carrying its message and vendor error
			// code.
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
    	icamLog.debug("[ActivitatProgramada.getActivitats] fi");
        return vecTmp;
    }
    

    /**
     * Returns the rows whose APR_APR_NIAP equals this record's APR_NIAP, that is, rows that point
     * to this record as their parent.
     */
    public Vector getActivitatsFilles() throws DAOExeption
    {
    	icamLog.debug("[ActivitatProgramada.getActivitatsFilles] inici");
        Vector vecTmp = new Vector();
        
    	StringBuilder strQuery=new StringBuilder();
    			
    	strQuery.append("SELECT APR_CUS, APR_CSAP, ");
    	strQuery.append("TO_CHAR (APR_DIPR, 'DD/MM/YYYY HH24:MI:SS') APR_DIPR, ");
    	strQuery.append("TO_CHAR (APR_HFRP, 'DD/MM/YYYY HH24:MI:SS') APR_HFRP, ");
    	strQuery.append("TO_CHAR (APR_DDM, 'DD/MM/YYYY HH24:MI:SS') APR_DDM, ");
    	strQuery.append("APR_CRPC, APR_NSRE, APR_NIAP, APR_OPA, ");
    	strQuery.append("TO_CHAR (APR_DSO, 'DD/MM/YYYY HH24:MI:SS') APR_DSO, ");
    	strQuery.append("APR_ISAC, APR_OLAC, ");
    	strQuery.append("TO_CHAR (APR_DMRE, 'DD/MM/YYYY HH24:MI:SS') APR_DMRE, ");
    	strQuery.append("TO_CHAR (APR_DCSAP, 'DD/MM/YYYY HH24:MI:SS') APR_DCSAP, APR_CMPF, ");
    	strQuery.append("TO_CHAR (APR_DFPR, 'DD/MM/YYYY HH24:MI:SS') APR_DFPR, ");
    	strQuery.append("CAC_CACT, APR_APR_NIAP, BAG_CBA, AGE_CAGE, UFU_CUF, THO_NITH, APR_NIPR ");
    	// The parent id comes from apr, so apr must hold a record with its APR_NIAP set.
    	strQuery.append("from sictbapr a where a.APR_APR_NIAP = '").append(DaoTabla.Append_SingleQuote(apr.getStrapr_niap())).append("'");
    	
        try
        {
        	// getActivitats does the mapping; this method only supplies the filter.
        	vecTmp = getActivitats(strQuery.toString());
        }
        catch(SQLException se)
        {
        	icamLog.error("[ActivitatProgramada.getActivitatsFilles] Error SQLException" + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
    	icamLog.debug("[ActivitatProgramada.getActivitatsFilles] fi");
        return vecTmp;
    }
	
    
    public Tram getTram()
    {
    	icamLog.debug("[ActivitatProgramada.getTram] inici");
    	Atsictbtho tho = new Atsictbtho();
        // Copies only the three key fields THO_NITH, AGE_CAGE and BAG_CBA into a new Atsictbtho;
        // its other fields stay as its constructor leaves them.
        tho.setStrtho_nith(apr.getStrtho_nith());
        tho.setStrage_cage (apr.getStrage_cage());
        tho.setStrbag_cba(apr.getStrbag_cba());
        Tram tra = new Tram(tho);
    	icamLog.debug("[ActivitatProgramada.getTram] fi");
        return tra;
    }
    
    
    public String getIdIntern()
    {
        // Returns the APR_NIAP value, the same column that getActivitatsFilles matches against
        // APR_APR_NIAP.
        return apr.getStrapr_niap();
    }
    
    
    /**
     * Finds rows with the same AGE_CAGE and exactly the same APR_DIPR as the held record.
     */
    public Vector cercarActivitatProgramada() throws DAOExeption
    {
    	icamLog.debug("[ActivitatProgramada.cercarActivitatProgramada] inici");
        Vector vecTmp = new Vector();
        
    	StringBuilder strQuery=new StringBuilder(" ");
        
        strQuery.append(" SELECT APR_CUS, APR_CSAP, ");
    	strQuery.append("TO_CHAR (APR_DIPR, 'DD/MM/YYYY HH24:MI:SS') APR_DIPR, ");
    	strQuery.append("TO_CHAR (APR_HFRP, 'DD/MM/YYYY HH24:MI:SS') APR_HFRP, ");
    	strQuery.append("TO_CHAR (APR_DDM, 'DD/MM/YYYY HH24:MI:SS') APR_DDM, ");
    	strQuery.append("APR_CRPC, APR_NSRE, APR_NIAP, APR_OPA, ");
    	strQuery.append("TO_CHAR (APR_DSO, 'DD/MM/YYYY HH24:MI:SS') APR_DSO, ");
    	strQuery.append("APR_ISAC, APR_OLAC, ");
    	strQuery.append("TO_CHAR (APR_DMRE, 'DD/MM/YYYY HH24:MI:SS') APR_DMRE, ");
    	strQuery.append("TO_CHAR (APR_DCSAP, 'DD/MM/YYYY HH24:MI:SS') APR_DCSAP, APR_CMPF, ");
    	strQuery.append("TO_CHAR (APR_DFPR, 'DD/MM/YYYY HH24:MI:SS') APR_DFPR, ");
    	strQuery.append("CAC_CACT, APR_APR_NIAP, BAG_CBA, AGE_CAGE, UFU_CUF, THO_NITH, APR_NIPR ");
    	strQuery.append("from  sictbapr a ");
        strQuery.append("where AGE_CAGE = '").append(DaoTabla.Append_SingleQuote(apr.getStrage_cage())).append("' ");
        // to_date uses the same mask as the TO_CHAR output, so getStrapr_dipr must hold text in
        // the form DD/MM/YYYY HH24:MI:SS, seconds included; text in another form makes the
        // database raise an error, which is rethrown as DAOExeption.
        strQuery.append(" and APR_DIPR = to_date('").append(DaoTabla.Append_SingleQuote(apr.getStrapr_dipr())).append("','DD/MM/YYYY HH24:MI:SS')");
    	
    	
        try
        {
            vecTmp = getActivitats(strQuery.toString());
        }
        catch(SQLException se)
        {
        	icamLog.error("[ActivitatProgramada.cercarActivitatProgramada] Error SQLException" + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
    	icamLog.debug("[ActivitatProgramada.cercarActivitatProgramada] fi");
        return vecTmp;
    }
        
    
    public Vector cercarAlertes() throws DAOExeption
    {	
    	icamLog.debug("[ActivitatProgramada.cercarAlertes] inici");
        Vector vecTmp = new Vector();
    	
        StringBuilder strQuery = new StringBuilder(" ");
        
        strQuery.append(" SELECT APR_CUS, APR_CSAP, ");
    	strQuery.append("TO_CHAR (APR_DIPR, 'DD/MM/YYYY HH24:MI:SS') APR_DIPR, ");
    	strQuery.append("TO_CHAR (APR_HFRP, 'DD/MM/YYYY HH24:MI:SS') APR_HFRP, ");
    	strQuery.append("TO_CHAR (APR_DDM, 'DD/MM/YYYY HH24:MI:SS') APR_DDM, ");
    	strQuery.append("APR_CRPC, APR_NSRE, APR_NIAP, APR_OPA, ");
    	strQuery.append("TO_CHAR (APR_DSO, 'DD/MM/YYYY HH24:MI:SS') APR_DSO, ");
    	strQuery.append("APR_ISAC, APR_OLAC, ");
    	strQuery.append("TO_CHAR (APR_DMRE, 'DD/MM/YYYY HH24:MI:SS') APR_DMRE, ");
    	strQuery.append("TO_CHAR (APR_DCSAP, 'DD/MM/YYYY HH24:MI:SS') APR_DCSAP, APR_CMPF, ");
    	strQuery.append("TO_CHAR (APR_DFPR, 'DD/MM/YYYY HH24:MI:SS') APR_DFPR, ");
    	strQuery.append("CAC_CACT, APR_APR_NIAP, BAG_CBA, AGE_CAGE, UFU_CUF, THO_NITH, APR_NIPR ");
    	strQuery.append("from  sictbapr a ");
    	// The database compares the two date columns directly; a row in which either column is
    	// NULL does not satisfy the condition and is left out.
    	strQuery.append("where apr_dmre < apr_dipr ");
        // Limited to rows that share THO_NITH, BAG_CBA and AGE_CAGE with the held record.
        strQuery.append(" and tho_nith = '").append(DaoTabla.Append_SingleQuote(apr.getStrtho_nith())).append("' and bag_cba = '").append(DaoTabla.Append_SingleQuote(apr.getStrbag_cba())).append("'")
        		.append(" and age_cage = '").append(DaoTabla.Append_SingleQuote(apr.getStrage_cage())).append("'");

        try
        {
        	vecTmp = getActivitats(strQuery.toString());
        }
        catch(SQLException se)
        {
        	icamLog.error("[ActivitatProgramada.cercarAlertes] Error SQLException" + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
    	icamLog.debug("[ActivitatProgramada.cercarAlertes] fi");
        return vecTmp;
    }
    
    
    public Vector cercarForzadas() throws DAOExeption
    {
    	icamLog.debug("[ActivitatProgramada.cercarForzades] inici");
        Vector vecTmp = new Vector();
    	
    	StringBuilder strQuery = new StringBuilder(" ");

        strQuery.append(" SELECT APR_CUS, APR_CSAP, ");
    	strQuery.append("TO_CHAR (APR_DIPR, 'DD/MM/YYYY HH24:MI:SS') APR_DIPR, ");
    	strQuery.append("TO_CHAR (APR_HFRP, 'DD/MM/YYYY HH24:MI:SS') APR_HFRP, ");
    	strQuery.append("TO_CHAR (APR_DDM, 'DD/MM/YYYY HH24:MI:SS') APR_DDM, ");
    	strQuery.append("APR_CRPC, APR_NSRE, APR_NIAP, APR_OPA, ");
    	strQuery.append("TO_CHAR (APR_DSO, 'DD/MM/YYYY HH24:MI:SS') APR_DSO, ");
    	strQuery.append("APR_ISAC, APR_OLAC, ");
    	strQuery.append("TO_CHAR (APR_DMRE, 'DD/MM/YYYY HH24:MI:SS') APR_DMRE, ");
    	strQuery.append("TO_CHAR (APR_DCSAP, 'DD/MM/YYYY HH24:MI:SS') APR_DCSAP, APR_CMPF, ");
    	strQuery.append("TO_CHAR (APR_DFPR, 'DD/MM/YYYY HH24:MI:SS') APR_DFPR, ");
    	strQuery.append("CAC_CACT, APR_APR_NIAP, BAG_CBA, AGE_CAGE, UFU_CUF, THO_NITH, APR_NIPR ");
    	strQuery.append("from  sictbapr a ");
    	// Selects rows with any non-null APR_CMPF, limited below to the same three keys that
    	// cercarAlertes uses.
    	strQuery.append("where apr_cmpf is not null ");
        strQuery.append(" and tho_nith = '").append(DaoTabla.Append_SingleQuote(apr.getStrtho_nith())).append("' and bag_cba = '").append(DaoTabla.Append_SingleQuote(apr.getStrbag_cba())).append("'")
        		.append(" and age_cage = '").append(DaoTabla.Append_SingleQuote(apr.getStrage_cage())).append("'");

        try
        {
            vecTmp = getActivitats(strQuery.toString());
        }
        catch(SQLException se)
        {
        	icamLog.error("[ActivitatProgramada.cercarForzades] Error SQLException" + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
    	icamLog.debug("[ActivitatProgramada.cercarForzades] fi");
        return vecTmp;
    }
    
        
    // Returns false when the start time is earlier than the end time
    private boolean validarHoras(String ini, String fin) throws FormatExeption
    {
    	icamLog.debug("[ActivitatProgramada.validarHores] inici");
        boolean validar = true;
        // Pattern k accepts hours 1 to 24, so both "8:05" and "08:05" parse; only the time of day
        // is compared, both on the same base date.
        SimpleDateFormat sdf = new SimpleDateFormat("k:mm");

        try
        {
            // When either argument, after Util.Nvl, equals the empty string, nothing is parsed and
            // the result stays true.
            if (!"".equals(Util.Nvl(ini)) && !"".equals(Util.Nvl(fin)))
            {
                Date di = sdf.parse(ini);
                Date df = sdf.parse(fin);
                // Worked cases: "08:00" against "17:30" gives -1 and so false; "18:00" against
                // "09:00" gives true; equal times give 0 and so true.
                if (di.compareTo(df) == -1)
                    validar = false;
            }
        }
        catch(ParseException se)
        {
        	icamLog.error("[ActivitatProgramada.validarHores] Error ParseException" + se.getMessage(), se);
			// Unparseable text such as "8h" ends here as FormatExeption.
			throw new FormatExeption(se.getMessage());
        }
    	icamLog.debug("[ActivitatProgramada.validarHores] fi");
        return validar;
   }
     
    public void actualitzar() throws DAOExeption
    {
    	icamLog.debug("[ActivitatProgramada.actualitzar] inici");
        
        try
        {
            Connection conn = ConnectionDispenserThread.getConnection();
            // The whole held record is passed to the superclass update with the connection from
            // ConnectionDispenserThread; any DAOExeption is logged and rethrown unchanged.
            super.updatesictbapr(conn, apr);
        }
        catch(DAOExeption se)
        {
        	icamLog.error("[ActivitatProgramada.actualitzar] Error DAOExeption" + se.getMessage(), se);
			throw se;
        }
    	icamLog.debug("[ActivitatProgramada.actualitzar] fi");
    }
    
    public Vector llistaActivitatProgramada() throws DAOExeption
    {
    	icamLog.debug("[ActivitatProgramada.llistaActivitatProgramada] inici");
        Hashtable htTmp = new Hashtable();
        Vector vecTmp = new Vector();
        String strMutua = "";
        String strTpf = "";
        StringBuilder strQuery = new StringBuilder("");
        
        // Reads sictbadt rather than sictbapr, filtered on all four keys CAC_CACT, BAG_CBA,
        // AGE_CAGE and THO_NITH of the held record.
        strQuery.append(" select * from sictbadt where CAC_CACT = '").append(DaoTabla.Append_SingleQuote(apr.getStrcac_cact())).append("' ").append(" and BAG_CBA = '")
        		.append(DaoTabla.Append_SingleQuote(apr.getStrbag_cba())).append("'").append(" and AGE_CAGE = '")
        		.append(DaoTabla.Append_SingleQuote(apr.getStrage_cage())).append("'").append(" and THO_NITH = '").append(DaoTabla.Append_SingleQuote(apr.getStrtho_nith())).append("' ");

    	try
        {
    		Connection conn = ConnectionDispenserThread.getConnection();
    		
    		List llistaTemporal = IcamDbHelper.executarQuery(strQuery.toString(), conn);
    		
    		Iterator iterator = llistaTemporal.iterator();
    		
    		while (iterator.hasNext()){
    			HashMap hashMap = (HashMap) iterator.next();
    			
                // Only these six columns are copied from each row, under the same upper-case names
                // used in the query result.
                htTmp.put("CAC_CACT",Util.Nvl((String)hashMap.get("CAC_CACT")));
                htTmp.put("BAG_CBA",Util.Nvl((String)hashMap.get("BAG_CBA")));
                htTmp.put("THO_NITH",Util.Nvl((String)hashMap.get("THO_NITH")));
                htTmp.put("AGE_CAGE",Util.Nvl((String)hashMap.get("AGE_CAGE")));
                htTmp.put("ADT_TADT",Util.Nvl((String)hashMap.get("ADT_TADT")));
                htTmp.put("CPR_CPRO",Util.Nvl((String)hashMap.get("CPR_CPRO")));
                vecTmp.addElement(htTmp);          
                // A new Hashtable is created for each row so every Vector element keeps its own
                // values; with no matching rows the Vector is empty.
                htTmp = new Hashtable();
            }
        }
        catch(SQLException e)
        {
        	icamLog.error("[ActivitatProgramada.llistaActivitatProgramada] Error SQLException" + e.getMessage(), e);
			// Failures surface as DAOExeption with the SQL message and error code, as in the other
			// query methods.
			throw new DAOExeption(e.getMessage(), e.getErrorCode());
        }
    	icamLog.debug("[ActivitatProgramada.llistaActivitatProgramada] fi");
        return vecTmp;
    }
}
