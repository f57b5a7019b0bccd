/*
 * Wraps one collegiate record (Atstrtbcol) and runs search, insert, update and delete on it
 * through the inherited Daostrtbcol methods. Each method uses the connection that
 * ConnectionDispenserThread returns. cercar replaces the held record with the single matching row,
 * or with null when none or several match, so getAt, validar and getNroColegiado reflect the last
 * search. buscarPorNroColegiado splits a compact number into the key fields before searching, and
 * getNroColegiado joins those fields back with dashes. cercarColegiat builds a separate Colegiat
 * from the current PMC row and the RPI row for a person code.
 */
package iit.str;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.excepciones.NoNulo;
import sic.str.at.Atstrtbcol;
import sic.str.at.Atstrtbpmc;
import sic.str.at.Atstrtbrpi;
import sic.str.dao.Daostrtbcol;
import sic.str.dao.Daostrtbpmc;
import sic.str.dao.Daostrtbrpi;

public class Colegiat extends Daostrtbcol implements IcamDbManagerInterface 
{
    public static Logger icamLog = Logger.getLogger(Colegiat.class);
    /**
     * Serves as both the search criteria and the result. After a failed search it is null, getAt
     * returns null and getNroColegiado returns an empty string.
     */
    private Atstrtbcol col;
    
    public Colegiat() throws IcamModelException
    {
		col=new Atstrtbcol();
    }
    
    public Colegiat(Atstrtbcol _col)
    {
		col=_col;
    }
    
    /**
     * Splits nro by position: index 0 into ccgi, 1-2 into cpr, 3-7 into ncm and 8 into dcco. For
     * example, "123456789" gives 1, 23, 45678 and 9. Characters after index 8 are ignored. A null
     * string, or one of 8 characters or fewer, leaves col untouched and runs no search.
     */
    public void buscarPorNroColegiado(String nro) throws NoNulo
    {
       icamLog.debug("[Colegiat.buscarPorNroColegiado] inici");

       if (nro!=null && nro.length()>8)
       {
          col.setStrcol_ccgi (nro.substring(0, 1));
          col.setStrcol_cpr (nro.substring(1, 3));
          col.setStrcol_ncm (nro.substring(3, 8));
          col.setStrcol_dcco (nro.substring(8, 9));
          
          // Any failure from cercar, SQL or otherwise, becomes a NoNulo with a fixed message, and
          // the original exception is not attached.
          try{cercar();} catch(Exception e){throw new NoNulo ("Error Al recuperar el colegiado");}
       }
       
       // After a search, col is null when zero or several rows matched, so a failed lookup ends
       // here as NoNulo. With a short nro and no search, this only fails if col was already null.
       if (col==null){throw new NoNulo("El colegiado no puede ser nulo ");}
       
      icamLog.debug("[Colegiat.buscarPorNroColegiado] fi");   
    }
    
    
    
    /**
     * Searches with col as the criteria object and keeps the result only when exactly one row
     * matches.
     */
    public void cercar() throws Exception
    {
        try
        {
            icamLog.debug("[Colegiat.cercar] inici");
            
            Vector vecTmp=new Vector();
            Connection con=ConnectionDispenserThread.getConnection();
            vecTmp=super.selectstrtbcol(con, col);
            
            if (vecTmp.size()==1){col=(Atstrtbcol)vecTmp.elementAt(0);}
            else{if (vecTmp.size()>1) {icamLog.error("[Colegiat.cercar] Daostrtbcol.cercar: Hay "+vecTmp.size()+" colegiados con el mismo número !!");} col=null;}

        }
        catch(SQLException se)
        {
            // Only SQLException is converted to a generic Exception; any other exception from the
            // DAO passes through unchanged.
            icamLog.error("[Colegiat.cercar] Error SQLException "+se.getMessage(),se);
            throw new Exception("no es pot executar la comanda");
        }
        
        icamLog.debug("[Colegiat.cercar] fi");
    }
    
    /**
     * Inserts col exactly as it stands. The dispensed connection is not closed in this method, and
     * the same holds for actualitzar and esborrar.
     */
    public void inserir() throws Exception
    {
        try
        {
            icamLog.debug("[Colegiat.inserir] inici");

            Connection con=ConnectionDispenserThread.getConnection();
            super.insertstrtbcol(con, col);

            icamLog.debug("[Colegiat.inserir] fi");
        }
        catch(SQLException se)
        {
            icamLog.error("[Colegiat.inserir] Error SQLException "+se.getMessage(),se);
            throw new Exception("no es pot executar la comanda");
        }
    }
    
    public void actualitzar() throws Exception
    {
        try
        {
            icamLog.debug("[Colegiat.actualitzar] inici");
            
            Connection con=ConnectionDispenserThread.getConnection();
            super.updatestrtbcol(con, col);
            
            icamLog.debug("[Colegiat.actualitzar] fi");
        }
        catch(SQLException se)
        {
            icamLog.error("[Colegiat.actualitzar] Error SQLException "+se.getMessage(),se);
            throw new Exception("no es pot executar la comanda");
        }
    }
    
    public void esborrar() throws Exception
    {
        try
        {
            icamLog.debug("[Colegiat.esborrar] inici");
            
            Connection con=ConnectionDispenserThread.getConnection();
            super.deletestrtbcol(con, col);

            icamLog.debug("[Colegiat.esborrar] inici");
        }
        catch(SQLException se)
        {
            icamLog.error("[Colegiat.esborrar] Error SQLException "+se.getMessage(),se); 
            throw new Exception("no es pot executar la comanda");
        }
    }
    
    /**
     * Reports whether exactly one row matched. Because cercar replaces col, a false result also
     * leaves this object holding null.
     */
    public boolean validar() throws Exception
    {
        try
        {
            icamLog.debug("[Colegiat.validar] inici");
            
            cercar();
            
            icamLog.debug("[Colegiat.validar] fi");
            
            if (col!=null) return true;
            else return false;
        }
        catch(SQLException se)
        {
            icamLog.error("[Colegiat.validar] Error SQLException "+se.getMessage(),se); 
            throw new Exception("no es pot executar la comanda");
        }
    }
    
    public Atstrtbcol getAt()
    {
        return col;
    }

    /**
     * Recuperamos el num colegiado de colegiado en la forma de ##-##-#####-#. Si es nulo el colegiado es una cadena vacia
     * @return colegiado en la forma de ##-##-#####-#. Si es nulo el colegiado es una cadena vacia
     */
    public String getNroColegiado()
    {
        String numero="";
        // Joins the fields in the order ccgi, cpr, ncm, dcco with dashes between them. ncm first
        // goes through Util.omplirCadenaCaractersEsquerra with width 5 and "0".
        if (this!=null && col!=null) numero=col.getStrcol_ccgi()+"-"+col.getStrcol_cpr()+"-"+Util.omplirCadenaCaractersEsquerra(col.getStrcol_ncm(), 5, "0")+"-"+col.getStrcol_dcco();
    	else icamLog.debug("[Colegiat.getNroColegiado] Colegiado NULL");
        return numero;
    }

    /**
     * Both interface methods do nothing here: getConnection returns null and closeConnection is
     * empty. The methods of this class take connections from ConnectionDispenserThread instead.
     */
    @Override
    public Connection getConnection(Connection connection) throws IcamModelException {
        return null;
    }

    @Override
    public void closeConnection(Connection con) throws IcamModelException {
        
    }
    
    /**
     * Metodo para recuperar el colegiado apartir de un num de colegiado.
     */
    public Colegiat cercarColegiat(String codiColegiat) throws Exception {
        icamLog.debug("[Colegiat.cercarColegiat] Inici");
        Daostrtbpmc daostrtbpmc=new Daostrtbpmc();
        Daostrtbrpi daostrtbrpi=new Daostrtbrpi();
        Colegiat colegiat=new Colegiat();
        Connection con=null;
        try {
            con = ConnectionDispenserThread.getConnection();
            //Recuperem el num de colegiat a partir del PMC vigent
            Atstrtbpmc atstrtbpmc = daostrtbpmc.cercarPMCVigent(con, codiColegiat);
            Atstrtbrpi atstrtbrpi=new Atstrtbrpi();
            // Filters the RPI table by person code only; if several rows come back, the first is
            // used.
            atstrtbrpi.setStrrpi_cper(codiColegiat);
             //Recuperem les dades del col.legiat
            Vector vectorDadesUsuari = daostrtbrpi.selectstrtbrpi(con, atstrtbrpi);
            // With no RPI row, the name fields copied below come from a new Atstrtbrpi that holds
            // only the person code.
            if (!vectorDadesUsuari.isEmpty()) {
            	atstrtbrpi = (Atstrtbrpi) vectorDadesUsuari.get(0);
            }
            // The key fields come from the PMC row, and npe, pcg and scg come from the RPI row.
            colegiat.getAt().setStrcol_ccgi(atstrtbpmc.getStrcol_ccgi());
            colegiat.getAt().setStrcol_cpr(atstrtbpmc.getStrcol_cpr());
            colegiat.getAt().setStrcol_dcco(atstrtbpmc.getStrcol_dcco());
            colegiat.getAt().setStrcol_ncm(atstrtbpmc.getStrcol_ncm());
            colegiat.getAt().setStrcol_npe(atstrtbrpi.getStrrpi_npe());
            colegiat.getAt().setStrcol_pcg(atstrtbrpi.getStrrpi_pcg());
            colegiat.getAt().setStrcol_scg(atstrtbrpi.getStrrpi_scg());
        } catch (SQLException se) {
            icamLog.error("[Colegiat.cercarColegiat] Error SQLException " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        } finally {
            // Unlike the other methods, this one closes its dispensed connection, and the finally
            // block does so even after an exception.
            if (con != null && !con.isClosed()) {
                con.close();
            }
        }
        icamLog.debug("[Colegiat.cercarColegiat] fi");
        return colegiat;
    }
    
}
