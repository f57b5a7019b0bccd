/*
 * Reads, inserts, deletes and updates rows of the strtbepe table through JDBC, using an Atstrtbepe
 * both as the source of bound values and as the shape of rows read back. Select, delete and update
 * key their WHERE clause on EPE_CEP, and nullIfEmpty turns an empty key into SQL NULL. The four
 * date columns travel as text, through TO_CHAR on reads and TO_DATE on writes, with the pattern
 * DD/MM/YYYY HH24:MI:SS. Each public method first stores its argument in the shared _atstrtbepe
 * field, so calls on one instance must not overlap. SQLExceptions are logged and rethrown as
 * DAOExeption, statements are closed in finally blocks, and commits are left to the caller's
 * connection.
 */
package gpv.sic.str.dao;

import gpv.sic.str.at.Atstrtbepe;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daostrtbepe extends DaoTabla{
    public static Logger icamLog = Logger.getLogger(Daostrtbepe.class);

    /**
     * Each public method overwrites this with its argument and then reads it while binding
     * parameters; it is the only state that calls share.
     */
    private Atstrtbepe _atstrtbepe = null;

    

    /**
     * Constructor.
     */
    public Daostrtbepe() {
        Atstrtbepe atstrtbepe_=new Atstrtbepe();

    }

    /**
     * Maps null and "" to null so that the bound parameter becomes SQL NULL. For a TO_DATE
     * placeholder this gives a NULL date instead of converting an empty string. For EPE_CEP = ? it
     * makes the condition match no row, because a comparison with NULL is never true.
     */
    private static String nullIfEmpty(String value) {
        return (value == null || value.equals("")) ? null : value;
    }

    
    /**
     * Retorna un vector d'objectes at de la taula strtbepe segons la condicio del objecte at.
     * @param connOracle_ Connection

     * @param atstrtbepe_ objecte at amb la condicio.
     * @return Vector d'objectes At. Si no troba res retorna un vector buit. 
     * @throws DAOExeption Si hi ha algun problema.
     */

    public Vector selectstrtbepe(Connection connOracle_,Atstrtbepe atstrtbepe_) throws DAOExeption{
        icamLog.debug("[Daostrtbepe.selectstrtbepe] inici");

        Vector vecResult=new Vector();

        Atstrtbepe Resultado=null;

        // The key bound in the WHERE step is read from this shared field rather than from the
        // parameter.
        _atstrtbepe=atstrtbepe_;

        PreparedStatement stmt = null;
        ResultSet result=null;
        // Each date column is formatted with the same pattern that insert and update pass to
        // TO_DATE, so a value read here can be written back as it is. The aliases give every
        // column the name that the getString calls below look up.
        String queryStr=
         "SELECT "
         +"NVL(EPE_CEP,'') "
         +"EPE_CEP"
         +","
         +"NVL(EPE_CPE,'') "
         +"EPE_CPE"
         +","
         +"NVL(EPE_CUS_A,'') "
         +"EPE_CUS_A"
         +","
         +"NVL (TO_CHAR(EPE_DAL,'DD/MM/YYYY HH24:MI:SS'), '') "
         +"EPE_DAL"
         +","
         +"NVL(EPE_CUS_M,'') "
         +"EPE_CUS_M"
         +","
         +"NVL (TO_CHAR(EPE_DDM,'DD/MM/YYYY HH24:MI:SS'), '') "
         +"EPE_DDM"
         +","
         +"NVL (TO_CHAR(EPE_DIV,'DD/MM/YYYY HH24:MI:SS'), '') "
         +"EPE_DIV"
         +","
         +"NVL (TO_CHAR(EPE_DFV,'DD/MM/YYYY HH24:MI:SS'), '') "
         +"EPE_DFV"
         +","
         +"NVL(EPE_TOR,'') "
         +"EPE_TOR"
         +","
         +"NVL(EPE_COR,'') "
         +"EPE_COR"
         +","
         +"NVL(EPE_CMT,'') "
         +"EPE_CMT"
         +","
         +"NVL(EPE_NSRE,'') "
         +"EPE_NSRE"
         +","
         +"NVL(EPE_NIC,'') "
         +"EPE_NIC"
         +","
         +"NVL(EPE_CCGI,'') "
         +"EPE_CCGI"
         +","
         +"NVL(EPE_CPR,'') "
         +"EPE_CPR"
         +","
         +"NVL(EPE_NCM,'') "
         +"EPE_NCM"
         +","
         +"NVL(EPE_DCCO,'') "
         +"EPE_DCCO"
         +","
         +"NVL(EPE_NOR,'') "
         +"EPE_NOR"
         +","
         +"NVL(EPE_NOR,'') "
         +"EPE_NOR"
         +" "
         +"FROM "
         +"strtbepe WHERE ";
         // Only the key condition is bound. A null or empty EPE_CEP becomes NULL, matches no row,
         // and the method returns an empty vector.
         queryStr+="EPE_CEP= ?";try{
         stmt = connOracle_.prepareStatement(queryStr); stmt.setString(1, nullIfEmpty(_atstrtbepe.getStrepe_cep())); result=stmt.executeQuery();
         // Only the first row is read, since this is an if and not a loop, so the vector holds at
         // most one Atstrtbepe even when several rows share the key.
         if (result.next()){ Resultado=new Atstrtbepe();
         // Columns are fetched by alias; a NULL column arrives as null from getString and the
         // setters store it as is.
         Resultado.setStrepe_cep(result.getString("EPE_CEP")); Resultado.setStrepe_cpe(result.getString("EPE_CPE")); Resultado.setStrepe_cus_a(result.getString("EPE_CUS_A")); Resultado.setStrepe_dal(result.getString("EPE_DAL")); Resultado.setStrepe_cus_m(result.getString("EPE_CUS_M")); Resultado.setStrepe_ddm(result.getString("EPE_DDM")); Resultado.setStrepe_div(result.getString("EPE_DIV")); Resultado.setStrepe_dfv(result.getString("EPE_DFV")); Resultado.setStrepe_tor(result.getString("EPE_TOR")); Resultado.setStrepe_cor(result.getString("EPE_COR")); Resultado.setStrepe_cmt(result.getString("EPE_CMT")); Resultado.setStrepe_nsre(result.getString("EPE_NSRE"));
         Resultado.setStrepe_nic(result.getString("EPE_NIC")); Resultado.setStrepe_ccgi(result.getString("EPE_CCGI")); Resultado.setStrepe_cpr(result.getString("EPE_CPR")); Resultado.setStrepe_ncm(result.getString("EPE_NCM")); Resultado.setStrepe_dcco(result.getString("EPE_DCCO")); Resultado.setStrepe_nor(result.getString("EPE_NOR"));
         vecResult.addElement(Resultado);
         }
         icamLog.debug("[Daostrtbepe.selectstrtbepe] fi");
         return vecResult;
        }catch(SQLException se){
        icamLog.error("[Daostrtbepe.selectstrtbepe] Error SQLException"+se.getMessage(),se);
        // Appends the query text to the driver message and keeps the vendor error code, so the
        // caller can see which statement failed.
        throw new DAOExeption(se.getMessage()+queryStr, se.getErrorCode());
        }finally{
        // Closes the ResultSet before its statement. A failure to close is logged and swallowed,
        // so it neither replaces the DAOExeption being thrown nor cancels the return.
        if(result!=null){
        try{
        result.close();
        }catch(SQLException e){
        icamLog.error("[Daostrtbepe.selectstrtbepe] Error SQLException"+e.getMessage(),e);
        e.printStackTrace();
        }
        result=null;
        }
        if(stmt!=null){
        try{
        stmt.close();
        }catch(SQLException e){
        icamLog.error("[Daostrtbepe.selectstrtbepe] Error SQLException"+e.getMessage(),e);
        e.printStackTrace();
        }
        stmt=null;
        }
        }
        }
        public void insertstrtbepe(Connection connOracle_,Atstrtbepe atstrtbepe_) throws DAOExeption{
        icamLog.debug("[Daostrtbepe.insertstrtbepe] inici");
        Atstrtbepe Resultado=new Atstrtbepe();
        _atstrtbepe=atstrtbepe_;
        String _strResultat=null;
        PreparedStatement stmt = null;
        // The column list and the placeholders run in the same order, and placeholders four, six,
        // seven and eight wrap TO_DATE for DAL, DDM, DIV and DFV. The setString indexes below must
        // follow this order.
        String queryStr= "INSERT INTO "+"strtbepe"+"("+ "EPE_CEP" + ","+ "EPE_CPE" + ","+ "EPE_CUS_A" + ","+ "EPE_DAL" + ","+ "EPE_CUS_M" + ","+ "EPE_DDM" + ","+ "EPE_DIV" + ","
        +"EPE_DFV" + ","+ "EPE_TOR" + ","+ "EPE_COR" + ","+ "EPE_CMT" + ","+ "EPE_NSRE" + ","+ "EPE_NIC" + ","+ "EPE_CCGI" + ","+ "EPE_CPR" + ","+ "EPE_NCM" + ","+ "EPE_DCCO" + ","+ "EPE_NOR"
        +")VALUES ("
        +"?,?,?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),"
        +"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?,?,?,?,"
        +"?,?,?,?,?"
        +")";
        try{
        stmt = connOracle_.prepareStatement(queryStr);
        // EPE_CEP, the date columns, and NSRE, NIC, CCGI, NCM and DCCO go through nullIfEmpty and
        // are stored as NULL when empty; the other columns are bound with whatever the getter
        // returns.
        stmt.setString(1, nullIfEmpty(_atstrtbepe.getStrepe_cep()));
        stmt.setString(2, _atstrtbepe.getStrepe_cpe());
        stmt.setString(3, _atstrtbepe.getStrepe_cus_a());
        // A date string must match DD/MM/YYYY HH24:MI:SS, or TO_DATE fails and the resulting
        // SQLException becomes a DAOExeption.
        stmt.setString(4, nullIfEmpty(_atstrtbepe.getStrepe_dal()));
        stmt.setString(5, _atstrtbepe.getStrepe_cus_m());
        stmt.setString(6, nullIfEmpty(_atstrtbepe.getStrepe_ddm()));
        stmt.setString(7, nullIfEmpty(_atstrtbepe.getStrepe_div()));
        stmt.setString(8, nullIfEmpty(_atstrtbepe.getStrepe_dfv()));
        stmt.setString(9, _atstrtbepe.getStrepe_tor());
        stmt.setString(10, _atstrtbepe.getStrepe_cor());
        stmt.setString(11, _atstrtbepe.getStrepe_cmt());
        stmt.setString(12, nullIfEmpty(_atstrtbepe.getStrepe_nsre()));
        stmt.setString(13, nullIfEmpty(_atstrtbepe.getStrepe_nic()));
        stmt.setString(14, nullIfEmpty(_atstrtbepe.getStrepe_ccgi()));
        stmt.setString(15, _atstrtbepe.getStrepe_cpr());
        stmt.setString(16, nullIfEmpty(_atstrtbepe.getStrepe_ncm()));
        stmt.setString(17, nullIfEmpty(_atstrtbepe.getStrepe_dcco()));
        stmt.setString(18, _atstrtbepe.getStrepe_nor());
        // Nothing is committed here; whether the row persists depends on the transaction state of
        // the connection passed in.
        stmt.executeUpdate();
        }catch(SQLException se){
        icamLog.error("[Daostrtbepe.insertstrtbepe] Error SQLException"+se.getMessage(),se);
        throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }finally{
        if(stmt!=null){
        try{
        stmt.close();
        }catch(SQLException e){
        icamLog.error("[Daostrtbepe.insertstrtbepe] Error SQLException"+e.getMessage(),e);
        e.printStackTrace();
        }
        stmt=null;
        }
        }
        icamLog.debug("[Daostrtbepe.insertstrtbepe] fi");
        }
        public void deletestrtbepe(Connection connOracle_,Atstrtbepe atstrtbepe_) throws DAOExeption{
        icamLog.debug("[Daostrtbepe.deletestrtbepe] inici");
        Atstrtbepe Resultado=new Atstrtbepe();
        _atstrtbepe=atstrtbepe_;
        String _strResultat=null;
        PreparedStatement stmt = null;
        String queryStr= "DELETE FROM "+"strtbepe"+" "+"WHERE ";
        // The key rule is the same as in the select: an empty EPE_CEP binds NULL and deletes
        // nothing.
        queryStr+= "EPE_CEP= ?";
        try{
        stmt = connOracle_.prepareStatement(queryStr);
        stmt.setString(1, nullIfEmpty(_atstrtbepe.getStrepe_cep()));
        // The affected-row count is not checked, so deleting a key that does not exist completes
        // without error.
        stmt.executeUpdate();
        }catch(SQLException se){
        icamLog.error("[Daostrtbepe.deletestrtbepe] Error SQLException"+se.getMessage(),se);
        throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }finally{
        if(stmt!=null){
        try{
        stmt.close();
        }catch(SQLException e){
        icamLog.error("[Daostrtbepe.deletestrtbepe] Error SQLException"+e.getMessage(),e);
        e.printStackTrace();
        }
        stmt=null;
        }
        }
        icamLog.debug("[Daostrtbepe.deletestrtbepe] fi");
        }
        public void updatestrtbepe(Connection connOracle_,Atstrtbepe atstrtbepe_) throws DAOExeption{
        icamLog.debug("[Daostrtbepe.updatestrtbepe] inici");
        Atstrtbepe Resultado=new Atstrtbepe();
        _atstrtbepe=atstrtbepe_;
        String _strResultat=null;
        PreparedStatement stmt = null;
        // All seventeen non-key columns are set from the argument, so a caller changing one column
        // must supply the current values of the rest. EPE_CEP appears only in the WHERE clause.
        String queryStr= "UPDATE "+"strtbepe"+" "+"SET ";
        queryStr+="EPE_CPE=?,";
        queryStr+="EPE_CUS_A=?,";
        queryStr+="EPE_DAL=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
        queryStr+="EPE_CUS_M=?,";
        queryStr+="EPE_DDM=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
        queryStr+="EPE_DIV=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
        queryStr+="EPE_DFV=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
        queryStr+="EPE_TOR=?,";
        queryStr+="EPE_COR=?,";
        queryStr+="EPE_CMT=?,";
        queryStr+="EPE_NSRE=?,";
        queryStr+="EPE_NIC=?,";
        queryStr+="EPE_CCGI=?,";
        queryStr+="EPE_CPR=?,";
        queryStr+="EPE_NCM=?,";
        queryStr+="EPE_DCCO=?,";
        queryStr+="EPE_NOR=?";
        queryStr+=" "+"WHERE ";
        queryStr+= "EPE_CEP= ?";
        try{
        stmt = connOracle_.prepareStatement(queryStr);
        stmt.setString(1, _atstrtbepe.getStrepe_cpe());
        stmt.setString(2, _atstrtbepe.getStrepe_cus_a());
        stmt.setString(3, nullIfEmpty(_atstrtbepe.getStrepe_dal()));
        stmt.setString(4, _atstrtbepe.getStrepe_cus_m());
        stmt.setString(5, nullIfEmpty(_atstrtbepe.getStrepe_ddm()));
        stmt.setString(6, nullIfEmpty(_atstrtbepe.getStrepe_div()));
        stmt.setString(7, nullIfEmpty(_atstrtbepe.getStrepe_dfv()));
        stmt.setString(8, _atstrtbepe.getStrepe_tor());
        stmt.setString(9, _atstrtbepe.getStrepe_cor());
        stmt.setString(10, _atstrtbepe.getStrepe_cmt());
        stmt.setString(11, nullIfEmpty(_atstrtbepe.getStrepe_nsre()));
        stmt.setString(12, nullIfEmpty(_atstrtbepe.getStrepe_nic()));
        stmt.setString(13, nullIfEmpty(_atstrtbepe.getStrepe_ccgi()));
        stmt.setString(14, _atstrtbepe.getStrepe_cpr());
        stmt.setString(15, nullIfEmpty(_atstrtbepe.getStrepe_ncm()));
        stmt.setString(16, nullIfEmpty(_atstrtbepe.getStrepe_dcco()));
        stmt.setString(17, _atstrtbepe.getStrepe_nor());
        // The key is bound last, as parameter 18, because its placeholder follows the seventeen
        // SET placeholders.
        stmt.setString(18, nullIfEmpty(_atstrtbepe.getStrepe_cep()));
        // As in delete, the row count is ignored, so an unmatched or empty key updates nothing and
        // raises no error.
        stmt.executeUpdate();
        }catch(SQLException se){
        icamLog.error("[Daostrtbepe.updatestrtbepe] Error SQLException"+se.getMessage(),se);
        throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }finally{
        if(stmt!=null){
        try{
        stmt.close();
        }catch(SQLException e){
        icamLog.error("[Daostrtbepe.updatestrtbepe] Error SQLException"+e.getMessage(),e);
        e.printStackTrace();
        }
        stmt=null;
        }
        }
        icamLog.debug("[Daostrtbepe.updatestrtbepe] fi");
        }
}
