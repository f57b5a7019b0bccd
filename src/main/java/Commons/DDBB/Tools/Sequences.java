package Commons.DDBB.Tools;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import sic.excepciones.NoNulo;

/**
* <br>
* *****************************************************************<br>
* <br>
* Aquesta classe implementa una seqüència pel gestor <br>
* de base de dades Oracle <br>
* <br>
* *****************************************************************<br>
*/
public class Sequences
{
    /**
     * Oracle sequence name, written into the SQL text as is. The two-argument methods overwrite
     * it, and later calls without a name reuse the last one.
     */
    private String _strNameSequence;


    /****************************************
     *
     *  Function: Sequences
     *  @param strName_    Nombre de la secuencia
     *
     *  Description:
     *               Constructor
     */
    public Sequences (String strName_)throws NoNulo
    {
        _strNameSequence = strName_;

        // Only the empty string is rejected here; a null name is stored.
        if ("".equals(_strNameSequence))
            throw new NoNulo ("Nombre secuencia");
    }

    //Constructora sense paràmetres
    public Sequences() {
        // With an empty name, the one-argument NextValue and CurrValue send SQL with no sequence
        // before the dot. Set a name through the two-argument overloads first.
        _strNameSequence = "";
    }


    /****************************************
     *
     *  Function: Consulta
     *  @param strSql_    Sql a ejecutar
     *  @param con_       Conexion
     *
     *  return: Resultado de la consulta
     *
     *  Description:
     *               Realiza una consulta y devuelve su resultado
     */
    private String Consulta(String strSql_, Connection con_) throws SQLException
    {
        Statement stmt=null;
        ResultSet result=null;
        String strResultado="";

        try{

            stmt = con_.createStatement();
            result = stmt.executeQuery(strSql_);

            // First column of the first row, or the empty string when the query returns no rows.
            if (result.next())
                strResultado = result.getString(1);

            return strResultado;
        }
        catch (SQLException e)
        {
            throw e;
        }
        finally {
        ////////////////////////////////////////////
        //RECUPERAR MEMORIA
        ////////////////////////////////////////////
        if (result!=null)
            try {result.close();
            } catch (SQLException e1) {e1.printStackTrace();
            } finally { result=null; }

        // Close failures are printed, not thrown, so they never replace the returned value or the
        // rethrown query exception.
        if (stmt!=null)
            try {stmt.close();
            } catch (SQLException e1) {  e1.printStackTrace();
            } finally {stmt=null;}

        }
    }

    /****************************************
     *
     *  Function: NextValue
     *  @param con_    Conexion a la base de datos
     *
     *  return: el siguiente valor de la secuencia
     *
     *  Description:
     *               Devuelve el siguiente valor de la secuencia
     */
    public String NextValue(Connection con_) throws SQLException
    {
        String strSql="";
        String strResultado="";

        try{

            // dual returns exactly one row, so this reads one new value. Each call advances the
            // sequence, and a rollback of the caller's transaction does not undo it.
            strSql="select "+_strNameSequence+".nextval from dual";
            strResultado=Consulta(strSql,con_);

            return strResultado;
        }
        catch (SQLException e)
        {
            throw e;
        }
        finally {}
    }


    /****************************************
    *
    *  Function: NextValue
    *  @param con_           Conexion a la base de datos
    *  @param strSeqName_    Nombre de la secuencia
    *
    *  return: el siguiente valor de la secuencia
    *
    *  Description:
    *               Devuelve el siguiente valor de la secuencia indicada
    */
   public String NextValue(Connection con_, String strSeqName_) throws SQLException, NoNulo
   {
       String strResultado="";

       try{
           _strNameSequence=strSeqName_;

           // A null name throws NullPointerException here instead of NoNulo.
           if (_strNameSequence.length()==0)
               throw new NoNulo ("Nombre secuencia");
           strResultado=NextValue(con_);

           return strResultado;
       }
       catch (SQLException e)
       {
           throw e;
       }
       finally {}
   }


    /****************************************
    *
    *  Function: CurrValue
    *  @param con_           Conexion a la base de datos
    *
    *  return: el valor actual de la secuencia
    *
    *  Description:
    *               Devuelve el valor actual de la secuencia
    */
    public String CurrValue(Connection con_) throws SQLException
    {
        String strSql="";
        String strResultado="";

        try{

            // Oracle only gives currval after nextval was called for this sequence in the same
            // session, so use the connection that took the value.
            strSql="select "+_strNameSequence+".currval from dual";
            strResultado=Consulta(strSql,con_);

            return strResultado;
        }
        catch (SQLException e)
        {
            throw e;
        }
        finally {}
    }


   /****************************************
   *
   *  Function: CurrValue
   *  @param con_           Conexion a la base de datos
   *  @param strSeqName_    Nombre de la secuencia
   *
   *  return: el valor actual de la secuencia
   *
   *  Description:
   *               Devuelve el valor actual de la secuencia indicada
   */
  public String CurrValue(Connection con_, String strSeqName_) throws SQLException, NoNulo
  {
        String strResultado="";

        try{

            // Replaces the stored name, as in NextValue.
            _strNameSequence=strSeqName_;

            if (_strNameSequence.length()==0)
                throw new NoNulo ("Nombre secuencia");

            strResultado=CurrValue(con_);

            return strResultado;
        }
        catch (SQLException e)
        {
            throw e;
        }
        finally {}
  }

}
