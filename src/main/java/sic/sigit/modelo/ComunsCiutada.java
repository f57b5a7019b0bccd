/*
 * Groups citizen helpers that share no state and each take their own connection from
 * ConnectionDispenserThread. They undo a logical deletion through a stored procedure, build a
 * CiutadaVo from the SICTBRCI row and its header data, fetch the notice currently in force from
 * SICTBGAC, and backslash-escape text. Database errors are logged and turned into
 * IcamModelException, or IcamSystemException in the citizen lookup. The stored-procedure call
 * turns SQLException into RuntimeException instead.
 */
package sic.sigit.modelo;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.exceptions.IcamSystemException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbrci;
import sic.garteria.modelo.CabeceraGARTERIA;
import sic.sigit.comuns.vo.CiutadaVo;
import sic.str.comuns.vo.GestioAvisosCiutadaVo;

public class ComunsCiutada {
    
    public static Logger icamLog = Logger.getLogger(ComunsCiutada.class);
    
    /**
     * Calls SICPK010.esborrar_baixalogica with the NIC as parameter 1 and the user as parameter 2.
     * Parameter 3 is the output and must come back as "0" for success. Any other value, null
     * included, becomes an IcamModelException with the errorBorrarAnulacio key. A null result map
     * skips this check, and the method returns normally.
     */
    public void borrarAnulacio(String nic, String usuari) throws IcamModelException {
        icamLog.debug("[ComunsCiutada.borrarAnulacio] Esborrar baixa logica nic="+nic+", usuari: "+usuari);
        HashMap parametresEntrada = new HashMap();
        HashMap parametresSortida = new HashMap();
        HashMap resultatCrida = null;
        CridaServeis crida = null;
        String error;
        try {
            parametresEntrada.put("1", nic);
            parametresEntrada.put("2", usuari);
            // Output slot 3 receives the procedure's error code.
            parametresSortida.put("3", new String());
            
            crida = new CridaServeis("SICPK010.esborrar_baixalogica(?,?,?)", parametresEntrada, parametresSortida, "P");
            Connection con = ConnectionDispenserThread.getConnection();
            resultatCrida = crida.executaCrida(con);
            
            if (resultatCrida != null) {
                error = (String) resultatCrida.get("3");
                if (!"0".equals(error)) {
                    icamLog.error("[ComunsCiutada.borrarAnulacio] Error SICPK010.esborrar_baixalogica() " + error);
                    throw new IcamModelException("estacioTreball.errorBorrarAnulacio", "estacioTreball.errorBorrarAnulacio");
                }
                
            }
            
        } catch (IcamModelException ime) {
            throw ime;
        } catch (SQLException sqle) {
            icamLog.error("[ComunsCiutada.borrarAnulacio] SQLException " +sqle.getMessage() + sqle);
            throw new RuntimeException(sqle);
            
        } catch (Exception e) {
            icamLog.error("[ComunsCiutada.borrarAnulacio] "+e.getClass()+" - " +e.getMessage(), e);
            throw new IcamModelException(e.getMessage(),null,"errorBD");
        }
        icamLog.debug("[ComunsCiutada.borrarAnulacio] fi");
    }
     /**
      * A null or empty NIC skips the lookup and returns an empty CiutadaVo. A NIC with no SICTBRCI
      * row returns null, so callers must handle both cases. When several rows match, only the
      * first is used.
      */
     public CiutadaVo recuperaCiutadaPerNic(String rciNic) throws IcamModelException{
       CiutadaVo ciutadaVo=new CiutadaVo();
       Atsictbrci atsictbrci;
       Daosictbrci daosictbrci;
       Vector ciutada;
       CabeceraGARTERIA cab;
       Hashtable cabeceraAuxiliar;

       if (rciNic!=null && !rciNic.equals("")) {

          try {
          atsictbrci = new Atsictbrci();
          atsictbrci.setStrrci_nic(rciNic);
          daosictbrci = new Daosictbrci();
          cab = new CabeceraGARTERIA();
          Connection con = ConnectionDispenserThread.getConnection();
          ciutada = daosictbrci.selectsictbrci(con,atsictbrci);
          if (ciutada.size()>0) {
            atsictbrci = (Atsictbrci)ciutada.firstElement();
            //obtiene de la cabecera del ciudadano los datos necesarios para rellenar el CiutadaVo
            cabeceraAuxiliar = new Hashtable();
            // Most fields come from the header map built by CabeceraGARTERIA. The rest are copied
            // straight from the record. A key missing from the map leaves its field null.
            cabeceraAuxiliar = cab.getCabecera(atsictbrci);
            // The same NIC fills nic, codiCiutada and codi.
            ciutadaVo.setNic((String)cabeceraAuxiliar.get("NIC"));
            ciutadaVo.setCodiCiutada((String)cabeceraAuxiliar.get("NIC"));
            ciutadaVo.setCodi((String)cabeceraAuxiliar.get("NIC"));
            ciutadaVo.setNombre((String)cabeceraAuxiliar.get("RCI_NPE_PCG_SCG"));
            ciutadaVo.setNom(atsictbrci.getStrrci_npe());
            ciutadaVo.setSexo((String)cabeceraAuxiliar.get("RCI_SEXE"));
            ciutadaVo.setDataNaixement(atsictbrci.getStrrci_dna());
            ciutadaVo.setTelefono((String)cabeceraAuxiliar.get("RCI_NTE_1"));
            ciutadaVo.setSituacion((String)cabeceraAuxiliar.get("SLC_CSL"));
            ciutadaVo.setNumeroDocumentoIdentif(atsictbrci.getStrrci_ndid());
            ciutadaVo.setCodiTipoDocumentoIdentif(atsictbrci.getStrrci_tdi());
            ciutadaVo.setPrimerCognom(atsictbrci.getStrrci_pcg());
            ciutadaVo.setSegonCognom(atsictbrci.getStrrci_scg());
            ciutadaVo.setCip((String)cabeceraAuxiliar.get("CRC_CIP"));
            ciutadaVo.setNass((String)cabeceraAuxiliar.get("NAS_NASS"));
            ciutadaVo.setPostIt1((String)cabeceraAuxiliar.get("post1"));
            ciutadaVo.setPostIt2((String)cabeceraAuxiliar.get("post2"));
            ciutadaVo.setPostIt3((String)cabeceraAuxiliar.get("post3"));
            ciutadaVo.setPostIt5((String)cabeceraAuxiliar.get("post5"));
            ciutadaVo.setCUP_ASS(atsictbrci.getStrrci_cup_ass());
            ciutadaVo.setDataAnulacio(atsictbrci.getStrrci_dbl());
            ciutadaVo.setUsuariAnulacio(atsictbrci.getStrrci_ubl());
          }else {
            return null;
          }

        }catch (Exception e) {
            icamLog.error(e);
            throw new IcamSystemException(e);
        }

       }
       icamLog.debug("ciutadano con nic :"+rciNic + " recuperado");
      return ciutadaVo;
    }
    
    /**
     * Methodo para coger el mensaje para mostrar de la tabla SICTBGAC de un ciudadano determinado.
     * @param codiCiutada NIC del ciudadano
     * @return el aviso vigente del ciudadano, vacio si no tiene ninguno
     */
    public GestioAvisosCiutadaVo cercarMissatgeMostrar(String codiCiutada) throws IcamModelException, Exception {
        icamLog.debug("[GestioAvisosCiutada.cercarMissatgeMostrar] inici");
        
        GestioAvisosCiutadaVo objVO = new GestioAvisosCiutadaVo();
        Hashtable paramEntrada = new Hashtable();
        String strQuery = new String();
        // Obtained outside the try, so a failure here reaches the caller as thrown rather than as
        // IcamModelException.
        Connection con = ConnectionDispenserThread.getConnection();
        try {
            // Joins each notice to its description in the SICTBVTM metatable GAC. It keeps notices
            // whose start date is on or before today and whose end date is today or later, or
            // absent. The dates are also formatted as DD/MM/RRRR, but only the code and the
            // description are read below.
            strQuery = "SELECT GAC.GAC_CAC, VTM.VTM_CON, "
                    + "TO_CHAR(GAC.GAC_DIV,'DD/MM/RRRR') DIV, TO_CHAR(GAC.GAC_DFV,'DD/MM/RRRR') DFV "
                    + "FROM SICTBGAC GAC, SICTBVTM VTM "
                    + "WHERE GAC.GAC_CAC = VTM.VTM_CVT "
                    + "AND VTM.MTT_CMTT = 'GAC' "
                    + "AND GAC.RCI_NIC = ?" //1
                    + "AND GAC.GAC_DIV <= TO_CHAR(SYSDATE,'DD/MM/RRRR') "
                    + "AND (GAC.GAC_DFV >= TO_CHAR(SYSDATE,'DD/MM/RRRR') or GAC.GAC_DFV is null)";
            
            paramEntrada.put("1", codiCiutada);
            
            List alist = CridaSelect.executar(con, strQuery, paramEntrada);
            
            // With no notice in force, the VO stays empty. With several, the first row returned is
            // used; the query has no ORDER BY to fix which one that is.
            if (alist.size() > 0) {
                Hashtable aefHash = (Hashtable) alist.get(0);
                
                objVO.setCodiMissatge(aefHash.get("GAC_CAC").toString());
                objVO.setDescMissatge(aefHash.get("VTM_CON").toString());
                
            }
        } catch (SQLException se) {
            icamLog.error("[GestioAvisosCiutada.cercarMissatgeMostrar] Error SQLException" + se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        } catch (Exception e) {
            throw new IcamModelException(e.getMessage(), "0000");
        }
        
        icamLog.debug("[GestioAvisosCiutada.cercarMissatgeMostrar] fin");
        return objVO;
    }
    /**
     * Puts a backslash before each backslash, double quote and single quote. Backslashes are
     * doubled first, because doing them last would also double the backslashes just added for the
     * quotes. For a'b\c"d the three steps give a'b\\c"d, then a'b\\c\"d, then a\'b\\c\"d.
     */
    public String undoSortString(String json) {
        json = json.replaceAll("\\\\", "\\\\\\\\");
        json = json.replaceAll("\\\"", "\\\\\"");
        json = json.replaceAll("\\'", "\\\\'");
        return json;
    }
}
