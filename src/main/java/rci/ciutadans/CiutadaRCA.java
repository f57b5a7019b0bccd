/*
 * Looks up citizens in the RCA registry through Oracle stored procedures and turns the results
 * into local table objects. Every search ends in a recercaCiutada overload, which validates the
 * search data and then picks a procedure: the CIP procedure when a CIP is given, and the
 * identifying-data procedure otherwise. That overload converts each returned STRUCT into a
 * REGISTRE. recercaCiutadaRCA maps those records into DadesCiutada holders, filling gaps from the
 * search VO, and crearCiudanoGarteriaByCiutadaRCA later inserts one holder by reading back its
 * stored REGISTRE. The web service methods only forward their arguments to a new RCA_WSStub on
 * each call.
 */
package rci.ciutadans;

import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

import rci.Ciutadas;
import rci.DadesCiutada;
import rci.SituacioLaboral;
import rci.ciutadans.rcaws.GCX_RESPOSTA;
import rci.ciutadans.rcaws.GCX_RESPOSTA_CONTRASENYA;
import rci.ciutadans.rcaws.RCA_WSSkeleton;
import rci.ciutadans.rcaws.RCA_WSStub;
import rci.ciutadans.vo.CiudadanoVo;
import rci.ciutadans.vo.UsuarioRcaVo;

import sic.Utils;
import sic.excepciones.IcamGlobalException;
import sic.excepciones.RecuperacioCiutRcaException;
import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbnas;
import sic.garteria.at.Atsictbnci;
import sic.garteria.at.Atsictbrci;
import sic.sigit.comuns.vo.REGISTRE;

import weblogic.jdbc.wrapper.Struct;

/**
 * Implements RCA_WSSkeleton, whose three methods forward to RCA_WSStub, and
 * IcamDbManagerInterface. All search state lives in local variables; the only field is the static
 * logger.
 */
public class CiutadaRCA implements RCA_WSSkeleton,
        IcamDbManagerInterface {

    /**
     * Logger shared by all instances. The search methods log identifiers at debug level and log
     * failures at error level together with their stack trace.
     */
    public static IcamLogger icamLog = IcamLogger.getInstance(CiutadaRCA.class);

    /**
     * Recerca un ciutadà en RCA a partir del VO passat com a paràmetre.
     *
     * @param cvo
     * @param usuari
     * @param contrasenya
     * @param tipusOrganitzacio
     * @param unitatProveidora
     * @return
     * @throws IcamGlobalException
     * @throws RecuperacioCiutRcaException
     */
    public LinkedList recercaCiutadaDesdeAction(CiudadanoVo cvo, String usuari, String contrasenya, String tipusOrganitzacio, String unitatProveidora) throws IcamGlobalException, RecuperacioCiutRcaException {

        // Objecte Resultat
        LinkedList listadoCiutadanos = null;

        // Usuari per consumir el Servei

        UsuarioRcaVo usuariVO = new UsuarioRcaVo();

        // Each credential passes through Util.Nvl before it is stored in the VO, so the VO never
        // receives the caller's raw null arguments.
        usuariVO.setUsuario(Util.Nvl(usuari));
        usuariVO.setClave(Util.Nvl(contrasenya));
        usuariVO.setOrg(Util.Nvl(tipusOrganitzacio));
        usuariVO.setCup(Util.Nvl(unitatProveidora));

        // Delegates to the two-argument overload, which turns validation on and runs the
        // three-argument search. The list therefore holds REGISTRE objects, and it is empty when
        // the procedure reports an error code other than 0.
        listadoCiutadanos = recercaCiutada(cvo, usuariVO);

        return listadoCiutadanos;
    }


    /**
     * Recerca un ciutadà en RCA a partir del VO passat com a paràmetre.
     *
     * @param cvo
     * @throws IcamGlobalException
     * @throws RecuperacioCiutRcaException
     * @throws IcamBusinessException
     */

    public Vector recercaCiutadaRCA(CiudadanoVo cvo) throws IcamGlobalException, RecuperacioCiutRcaException, IcamBusinessException {

        // Objecte Resultat
        DadesCiutada dadesCiutada = null;
        // One DadesCiutada is added per REGISTRE, in registry order. An empty search gives an
        // empty Vector, not null.
        Vector llistatCiutadans = new Vector();
        LinkedList llistatCiutadansList = null;

        // recercaCiutada(cvo) passes a fresh UsuarioRcaVo to the two-argument overload, which
        // calls the three-argument one with validation on. Missing search data surfaces here as
        // RecuperacioCiutRcaException, and database or conversion failures surface as
        // IcamGlobalException.
        llistatCiutadansList = recercaCiutada(cvo);

        Iterator it = llistatCiutadansList.iterator();

        // Counter starting at 1, used only to tag the debug lines of each record so that record 1,
        // 2 and so on can be told apart in the log.
        int indiceControlDebug = 1;
        while (it.hasNext()) {
            REGISTRE regp = (REGISTRE) it.next();
            dadesCiutada = new DadesCiutada();
            Atsictbrci atsictbrci = new Atsictbrci();
            Atsictbadc atsictbadc = new Atsictbadc();
            Atsictbcrc atsictbcrc = new Atsictbcrc();
            Atsictbnci atsictbnci = new Atsictbnci();
            Atsictbnas atsictbnas = new Atsictbnas();

            // Fields are copied from the registry record. For the first surname, first name,
            // document number, affiliation type and NASS, an empty registry value falls back to
            // the value from the search VO.
            atsictbrci.setStrrci_scg(einesFormat.Nvl(regp.getDFC_SCG()));
            // Example: a registry surname of '' with a search surname of 'XX' gives 'XX', while a
            // registry surname of 'YY' wins over the search value.
            atsictbrci.setStrrci_pcg("".equals(einesFormat.Nvl(regp.getDFC_PCG())) ? cvo.getPrimerCognomCiutada() : einesFormat.Nvl(regp.getDFC_PCG()));
            atsictbrci.setStrrci_nte_2(einesFormat.Nvl(regp.getDFC_NTE_2()));
            atsictbrci.setStrrci_nte_1(einesFormat.Nvl(regp.getDFC_NTE_1()));
            atsictbrci.setStrrci_ace(einesFormat.Nvl(regp.getDFC_ACE()));
            atsictbrci.setStrrci_dna(einesFormat.Nvl(regp.getDFC_DNA()));
            atsictbrci.setStrrci_tdi(einesFormat.Nvl(regp.getDFC_TDI()));
            atsictbrci.setStrrci_cup_ado(einesFormat.Nvl(regp.getDFC_CUP()));
            atsictbrci.setStrrci_npe("".equals(einesFormat.Nvl(regp.getDFC_NPE())) ? cvo.getNomCiutada() : einesFormat.Nvl(regp.getDFC_NPE()));
            atsictbrci.setStrrci_iiec(einesFormat.Nvl(regp.getDFC_IIEC()));
            atsictbrci.setStrrci_ndid("".equals(einesFormat.Nvl(regp.getDFC_NDID())) ? cvo.getNumerodocumentoadministrativo() : einesFormat.Nvl(regp.getDFC_NDID()));
            atsictbrci.setStrrci_cup_ass(einesFormat.Nvl(regp.getDFC_CUP_T()));
            // Sex is recoded: exactly '0' becomes 'H', and any other value, including an empty
            // one, becomes 'D'. crearCiudanoGarteriaByCiutadaRCA does not recode and stores
            // DFC_SEXE as it came.
            atsictbrci.setStrrci_sexe(einesFormat.Nvl(regp.getDFC_SEXE()).equals("0") ? "H" : "D");


            // The NIC comes from the search VO, not from the registry, and is turned into text
            // with String.valueOf. The nci and crc objects below receive the same value.
            atsictbadc.setStrrci_nic(einesFormat.Nvl(String.valueOf(cvo.getNicCiutada())));
            // Empty address codes are stored as '0'; for example, DFC_CLO '' gives '0' and '12345'
            // is kept. No Nvl is applied to these getters because recercaCiutada already stored
            // each of them through Nvl.
            atsictbadc.setStradc_clo("".equals(regp.getDFC_CLO()) ? "0" : regp.getDFC_CLO());
            atsictbadc.setStradc_nvia_i("".equals(regp.getDFC_NVIA_I()) ? "0" : regp.getDFC_NVIA_I());
            atsictbadc.setStradc_nvia_f("".equals(regp.getDFC_NVIA_F()) ? "0" : regp.getDFC_NVIA_F());
            atsictbadc.setStradc_nqu("".equals(regp.getDFC_NQU()) ? "0" : regp.getDFC_NQU());
            atsictbadc.setStradc_cdp(einesFormat.Nvl(regp.getDFC_CDP()));
            atsictbadc.setStradc_cpis("".equals(regp.getDFC_CPIS()) ? "0" : regp.getDFC_CPIS());
            atsictbadc.setStradc_ces("".equals(regp.getDFC_CES()) ? "0" : regp.getDFC_CES());
            atsictbadc.setStradc_tvi(einesFormat.Nvl(regp.getDFC_TVI()));
            atsictbadc.setStradc_cpor("".equals(regp.getDFC_CPOR()) ? "0" : regp.getDFC_CPOR());
            atsictbadc.setStradc_cpo("".equals(regp.getDFC_CPO()) ? "0" : regp.getDFC_CPO());
            atsictbadc.setStradc_nvi(einesFormat.Nvl(regp.getDFC_NVI()));
            atsictbadc.setStradc_ibis(einesFormat.Nvl(regp.getDFC_IBIS()));
            atsictbadc.setStradc_cbl("".equals(regp.getDFC_CBL()) ? "0" : regp.getDFC_CBL());
            // The province code is the first two characters of the locality code. A shorter
            // DFC_CLO leaves it empty.
            atsictbadc.setStradc_cpr(regp.getDFC_CLO().length() >= 2 ? regp.getDFC_CLO().substring(0, 2) : "");
            // Fixed flag 'S', the same value that crearCiudanoGarteriaByCiutadaRCA sets on the
            // address it inserts.
            atsictbadc.setStradc_iap("S");

            atsictbnci.setStrnas_ceco(einesFormat.Nvl(regp.getDFC_CEC()));
            // Affiliation type and NASS fall back to the search VO when the registry leaves them
            // empty. The nas object below repeats the NASS fallback, so both objects carry the
            // same number.
            atsictbnci.setStrnci_taa("".equals(einesFormat.Nvl(regp.getDFC_TAA())) ? cvo.getTipusAfiliacio() : einesFormat.Nvl(regp.getDFC_TAA()));
            atsictbnci.setStrnas_nass("".equals(einesFormat.Nvl(regp.getDFC_NAAS())) ? cvo.getNassCiutada() : einesFormat.Nvl(regp.getDFC_NAAS()));
            atsictbnci.setStrrci_nic(einesFormat.Nvl(String.valueOf(cvo.getNicCiutada())));

            // CIP and NIA are copied without any fallback. NIA can be null in the REGISTRE when
            // the registry attribute was null, so here it goes through Nvl.
            atsictbcrc.setStrcrc_cip(einesFormat.Nvl(regp.getDFC_CIP()));
            atsictbcrc.setStrcrc_nia(einesFormat.Nvl(regp.getDFC_NIA()));
            atsictbcrc.setStrrci_nic(einesFormat.Nvl(String.valueOf(cvo.getNicCiutada())));

            // nas receives the same entity code and NASS as nci but no NIC.
            atsictbnas.setStrnas_ceco(einesFormat.Nvl(regp.getDFC_CEC()));
            atsictbnas.setStrnas_nass("".equals(einesFormat.Nvl(regp.getDFC_NAAS())) ? cvo.getNassCiutada() : einesFormat.Nvl(regp.getDFC_NAAS()));

            // Debug trace of each record's identifiers, tagged with the counter. The NIC comes
            // from the search VO; the other identifiers come from the registry.
            icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug +
                    " NIC: " + cvo.getNicCiutada());
            icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug +
                    " NIA: " + regp.getDFC_NIA());
            icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug +
                    " DNI: " + regp.getDFC_NDID());
            icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug +
                    " CIP: " + regp.getDFC_CIP());
            icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug +
                    " NASS: " + regp.getDFC_NAAS());


            // All five table objects are attached to the holder, so a candidate can be shown
            // before anything is written to the database.
            dadesCiutada.setAtsictbadc(atsictbadc);
            dadesCiutada.setAtsictbcrc(atsictbcrc);
            dadesCiutada.setAtsictbnci(atsictbnci);
            dadesCiutada.setAtsictbrci(atsictbrci);
            dadesCiutada.setAtsictbnas(atsictbnas);
            // The raw registry record is kept as well, because crearCiudanoGarteriaByCiutadaRCA reads
            // every field back from it.
            dadesCiutada.setRegRCA(regp);

            indiceControlDebug++;

            llistatCiutadans.add(dadesCiutada);
        }

        return llistatCiutadans;
    }

    /**
     * @return
     * @throws IcamBusinessException
     */
    public static UsuarioRcaVo getUsuarioRcaVo() throws IcamBusinessException {

        // Delegates to getUsuarioRcaVoBase, so both methods return a new, empty UsuarioRcaVo on
        // each call.
        return getUsuarioRcaVoBase();
    }

    /**
     * Builds a fresh UsuarioRcaVo and sets none of its fields. Callers that need credentials fill
     * them in themselves, as recercaCiutadaDesdeAction does.
     */
    public static UsuarioRcaVo getUsuarioRcaVoBase() throws IcamBusinessException {
        // Usuari per consumir el Servei
        return new UsuarioRcaVo();

    }


    /**
     * Recerca un ciutadà en RCA a partir del VO passat com a paràmetre.
     *
     * @throws RecuperacioCiutRcaException
     * @throws IcamBusinessException
     */
    public LinkedList recercaCiutada(CiudadanoVo cvo) throws IcamGlobalException, RecuperacioCiutRcaException, IcamBusinessException {

        // Objecte Resultat
        LinkedList listadoCiutadanos = null;

        // Passes a new, empty UsuarioRcaVo, so this path carries no caller credentials.
        listadoCiutadanos = recercaCiutada(cvo, new UsuarioRcaVo());

        // listadoCiutadanos cannot be null at this point, because the three-argument search either
        // returns the list it created or throws.
        icamLog.debug("[CiutadaRCA.recercaCiutada] listadoCiutadanos  " + listadoCiutadanos.size());

        return listadoCiutadanos;
    }


    /**
     * Recerca un ciutadà en RCA a partir del VO passat com a paràmetre.
     *
     * @param usuariVO
     * @throws IcamGlobalException
     * @throws RecuperacioCiutRcaException
     */
    public LinkedList recercaCiutada(CiudadanoVo cvo, UsuarioRcaVo usuariVO) throws IcamGlobalException, RecuperacioCiutRcaException {

        // Validation is always requested on this path, and the flag is passed on unchanged.
        boolean validarCiutada = true;

        return recercaCiutada(cvo, usuariVO, validarCiutada);
    }

    /**
     * Recerca un ciutadà en RCA a partir del VO passat com a paràmetre.
     *
     * @param cvo
     * @param validarCiutada
     * @throws IcamGlobalException
     * @throws RecuperacioCiutRcaException
     */
    public LinkedList recercaCiutada(CiudadanoVo cvo, boolean validarCiutada) throws IcamGlobalException, RecuperacioCiutRcaException {
        
        // Objecte Resultat
        LinkedList listadoCiutadanos = new LinkedList();

        // One of the carregaParametres methods fills paramEntrada with the input slots and
        // paramsSortida with the output slots. paramsRetorn is then replaced by the map that
        // executaCrida returns.
        Hashtable paramEntrada = new Hashtable();
        Hashtable paramsSortida = new Hashtable();
        Hashtable paramsRetorn = new Hashtable();

        Statement stmt = null;
        ResultSet result = null;

        Connection conn = null;

        // Set only when the procedure's error output equals '0'. While it is false no records are
        // read, and the empty list is returned.
        boolean bRCA_T = false;

        //Validar que el ciutada tingui informades les dades necessàries per a la cerca
        if (!validaCiutada(cvo)) {
            // Thrown before a connection is taken and outside the try, so it reaches the caller as
            // RecuperacioCiutRcaException rather than wrapped in IcamGlobalException.
            throw new RecuperacioCiutRcaException("Error en validar el ciutadà", "És obligatori informar o bé el CIP, o el NASS, o el Document Administratiu.");
        }

        try {
            // The procedure call below runs on this connection, obtained from
            // ConnectionDispenserThread.
            conn = ConnectionDispenserThread.getConnection();

            String sql = "";

            ARRAY registreRCAArray = null;

            //CIP.
            if (!einesFormat.Nvl(cvo.getCipCiutada()).equals("")) {
                // A non-empty CIP always takes precedence over any other data in the VO. The
                // five-placeholder call receives three inputs (keys 1 to 3) and two outputs (keys
                // 4 and 5).
                sql = "SICPK999.CRIDA_RCA_RCAPK500(?,?,?,?,?)";

                //Carreguem els parametres de busqueda.
                carregaParametresBusquedaPorCIP(cvo, paramEntrada, paramsSortida);

                CridaServeis Crida = new CridaServeis(sql, paramEntrada, paramsSortida, "P");
                paramsRetorn = Crida.executaCrida(conn);

                // Key '5' must match the error slot registered by carregaParametresBusquedaPorCIP,
                // and key '4' holds the record array.
                String error = (String) paramsRetorn.get("5");

                icamLog.debug("[CiutadaRCA.recercaCiutada] Cerca por CIP: error " + error);

                // Only the error code '0' counts as success. Any other code, or null, leaves
                // bRCA_T false and the list empty, and no exception is raised.
                if ("0".equals(error)) {
                    registreRCAArray = (ARRAY) paramsRetorn.get("4");

                    bRCA_T = true;
                }

            } else {

                // Without a CIP the ten-placeholder procedure is used, with eight inputs (keys 1
                // to 8) and outputs at keys 9 (array) and 10 (error).
                sql = "SICPK999.CANDIDATS_RCA_RCAPK500(?,?,?,?,?,?,?,?,?,?)";

                //Carrega els parametres de búsqueda.
                carregaParametresBusquedaPorDadesIdentificatives(cvo, paramEntrada, paramsSortida);

                CridaServeis Crida = new CridaServeis(sql, paramEntrada, paramsSortida, "P");
                paramsRetorn = Crida.executaCrida(conn);

                // Key '10' is the error slot and key '9' the array slot, as registered by
                // carregaParametresBusquedaPorDadesIdentificatives. Changing the keys on one side
                // only breaks the read-back.
                String error = (String) paramsRetorn.get("10");

                icamLog.debug("[CiutadaRCA.recercaCiutada] Cerca por Dades ID: error " + error);

                if ("0".equals(error)) {
                    registreRCAArray = (ARRAY) paramsRetorn.get("9");

                    bRCA_T = true;
                }
            }

            //Si hem retornat el procediment és que existeix el ciutada en RCA
            if (bRCA_T) {
                int i = 0;

                // ARRAY.getResultSet gives one row per element, with the index in column 1 and the
                // element in column 2. That is why the STRUCT is read from column 2.
                ResultSet  rsArray = registreRCAArray.getResultSet();
                while (rsArray.next()) {
                    // This overload casts column 2 straight to oracle.sql.STRUCT, so a wrapped
                    // Struct raises a ClassCastException, which the generic catch rethrows as
                    // IcamGlobalException. The three-argument overload unwraps such elements
                    // first.
                    STRUCT registreRCAStruct = (STRUCT )rsArray.getObject(2);
                    Object[] arrayRegistreRCA = registreRCAStruct.getAttributes();
                    REGISTRE regp = new REGISTRE();
                    // Attributes are read by position: 0 is the first name, 1 and 2 are the
                    // surnames, 3 to 30 are the fields set below, and 31 and 32 are the texts
                    // prepended to the surnames.
                    regp.setDFC_NPE(einesFormat.Nvl((String) arrayRegistreRCA[0]));

                    // Si vénen informades, les posicions 32 i 31 s'anteposen
                    // al primer i al segon cognom respectivament.

                    if( ( arrayRegistreRCA[32] == null || "".equals( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) ) ) &&
                            ( arrayRegistreRCA[31] == null || "".equals( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) ) ) )
                    {
                        // The four conditions cover every combination of positions 32 and 31 being
                        // absent (null or empty after Nvl) or present, and they exclude one
                        // another. Exactly one block therefore sets both surnames. In this block
                        // neither is present, so the surnames are copied as they are.
                        regp.setDFC_PCG( einesFormat.Nvl( (String) arrayRegistreRCA[1] ) );
                        regp.setDFC_SCG( einesFormat.Nvl( (String) arrayRegistreRCA[2] ) );
                    }
                    if( ( arrayRegistreRCA[32] != null && !"".equals( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) ) ) &&
                            ( arrayRegistreRCA[31] == null || "".equals( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) ) ) )
                    {
                        // Only position 32 is present. With 32 = 'AA', 1 = 'BB' and 2 = 'CC', the
                        // first surname becomes 'AA BB' and the second stays 'CC'.
                        regp.setDFC_PCG( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) + " " + einesFormat.Nvl( (String) arrayRegistreRCA[1] ) );
                        regp.setDFC_SCG( einesFormat.Nvl( (String) arrayRegistreRCA[2] ) );
                    }
                    if( ( arrayRegistreRCA[32] == null || "".equals( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) ) ) &&
                            ( ( arrayRegistreRCA[31] != null && !"".equals( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) ) ) ) )
                    {
                        // Only position 31 is present. With 31 = 'DD', 1 = 'BB' and 2 = 'CC', the
                        // surnames become 'BB' and 'DD CC'.
                        regp.setDFC_PCG( einesFormat.Nvl( (String) arrayRegistreRCA[1] ) );
                        regp.setDFC_SCG( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) + " " + einesFormat.Nvl( (String) arrayRegistreRCA[2] ) );
                    }
                    if( ( arrayRegistreRCA[32] != null && !"".equals( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) ) ) &&
                            ( ( arrayRegistreRCA[31] != null && !"".equals( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) ) ) ) )
                    {
                        // Both are present, each joined with a single space, giving 'AA BB' and
                        // 'DD CC'.
                        regp.setDFC_PCG( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) + " " + einesFormat.Nvl( (String) arrayRegistreRCA[1] ) );
                        regp.setDFC_SCG( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) + " " + einesFormat.Nvl( (String) arrayRegistreRCA[2] ) );
                    }


                    // String attributes go through Nvl, which lets recercaCiutadaRCA compare these
                    // fields with "" and call length() without its own Nvl.
                    regp.setDFC_DNA(einesFormat.Nvl((String) arrayRegistreRCA[3]));
                    regp.setDFC_NVI(einesFormat.Nvl((String) arrayRegistreRCA[4]));
                    // Positions 5, 6 and 9 arrive as BigDecimal and are turned into decimal text,
                    // so 600000000 gives '600000000'. A null attribute stays null instead of going
                    // through Nvl.
                    regp.setDFC_NTE_1(arrayRegistreRCA[5] == null ? null : einesFormat.Nvl(((BigDecimal) arrayRegistreRCA[5]).toString()));
                    regp.setDFC_NTE_2(arrayRegistreRCA[6] == null ? null : einesFormat.Nvl(((BigDecimal) arrayRegistreRCA[6]).toString()));
                    regp.setDFC_ACE(einesFormat.Nvl((String) arrayRegistreRCA[7]));
                    regp.setDFC_CIP(einesFormat.Nvl((String) arrayRegistreRCA[8]));
                    regp.setDFC_NIA(arrayRegistreRCA[9] == null ? null : einesFormat.Nvl(((BigDecimal) arrayRegistreRCA[9]).toString()));
                    regp.setDFC_NAAS(einesFormat.Nvl((String) arrayRegistreRCA[10]));
                    regp.setDFC_TDI(einesFormat.Nvl((String) arrayRegistreRCA[11]));
                    regp.setDFC_NDID(einesFormat.Nvl((String) arrayRegistreRCA[12]));
                    regp.setDFC_CUP_T(einesFormat.Nvl((String) arrayRegistreRCA[13]));
                    regp.setDFC_CUP(einesFormat.Nvl((String) arrayRegistreRCA[14]));
                    regp.setDFC_TVI(einesFormat.Nvl((String) arrayRegistreRCA[15]));
                    regp.setDFC_NVIA_I(einesFormat.Nvl((String) arrayRegistreRCA[16]));
                    regp.setDFC_NVIA_F(einesFormat.Nvl((String) arrayRegistreRCA[17]));
                    regp.setDFC_IBIS(einesFormat.Nvl((String) arrayRegistreRCA[18]));
                    regp.setDFC_NQU(einesFormat.Nvl((String) arrayRegistreRCA[19]));
                    regp.setDFC_CBL(einesFormat.Nvl((String) arrayRegistreRCA[20]));
                    regp.setDFC_CPOR(einesFormat.Nvl((String) arrayRegistreRCA[21]));
                    regp.setDFC_CES(einesFormat.Nvl((String) arrayRegistreRCA[22]));
                    regp.setDFC_CPIS(einesFormat.Nvl((String) arrayRegistreRCA[23]));
                    regp.setDFC_CPO(einesFormat.Nvl((String) arrayRegistreRCA[24]));
                    regp.setDFC_CLO(einesFormat.Nvl((String) arrayRegistreRCA[25]));
                    regp.setDFC_CDP(einesFormat.Nvl((String) arrayRegistreRCA[26]));
                    regp.setDFC_SEXE(einesFormat.Nvl((String) arrayRegistreRCA[27]));
                    regp.setDFC_IIEC(einesFormat.Nvl((String) arrayRegistreRCA[28]));
                    regp.setDFC_CEC(einesFormat.Nvl((String) arrayRegistreRCA[29]));
                    regp.setDFC_TAA(einesFormat.Nvl((String) arrayRegistreRCA[30]));

                    // Inserting at the running index i is the same as appending, so the list keeps
                    // the order of the registry array.
                    listadoCiutadanos.add(i, regp);
                    i++;
                }
            }

            icamLog.debug("[CiutadaRCA.recercaCiutada] listadoCiutadanos.size " + listadoCiutadanos.size());
            // Both branches only log, because an empty list is a normal result and not an error.
            if (listadoCiutadanos.size() > 0) {
                icamLog.debug("[CiutadaRCA.recercaCiutada]Se ejecuto la llamada al PK de RCA correctamente");
            } else {
                icamLog.debug("[CiutadaRCA.recercaCiutada] Se ejecuto la llamada al PK de RCA");
            }

        } catch (SQLException se) {
            icamLog.error("[CiutadaRCA.recercaCiutada] " + Utils.getStackTrace(se));
            // The exception's message becomes the first argument and a fixed text the second. Any
            // other exception, such as a failed cast or a null STRUCT, is handled the same way by
            // the next catch.
            throw new IcamGlobalException(se.getMessage(), "Error al recuperar les dades des de RCA");
        } catch (Exception e) {
            icamLog.error("[CiutadaRCA.recercaCiutada] " + Utils.getStackTrace(e));
            throw new IcamGlobalException(e.getMessage(), "Error al recuperar les dades des de RCA");
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException e) {
                    icamLog.error("Error tancant result set " + e.getMessage(), e);
                }
                result = null;
            }

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error(" Error tancant statement" + e.getMessage(), e);
                }
                stmt = null;
            }
        }

        return listadoCiutadanos;

    }

    /**
     * Recerca un ciutadà en RCA a partir del VO passat com a paràmetre.
     *
     * @param cvo
     * @param usuariVO
     * @param validarCiutada
     * @throws IcamGlobalException
     * @throws RecuperacioCiutRcaException
     */
    public LinkedList recercaCiutada(CiudadanoVo cvo, UsuarioRcaVo usuariVO, boolean validarCiutada) throws IcamGlobalException, RecuperacioCiutRcaException {

        // Objecte Resultat
        LinkedList listadoCiutadanos = new LinkedList();

        // Follows the same flow as the boolean-only overload: validate, call the CIP or
        // identifying-data procedure, and convert each STRUCT into a REGISTRE. It differs only in
        // unwrapping server-wrapped elements and in extra debug logging. All search entry points
        // except recercaCiutada(cvo, boolean) end here.
        Hashtable paramEntrada = new Hashtable();
        Hashtable paramsSortida = new Hashtable();
        Hashtable paramsRetorn = new Hashtable();

        Statement stmt = null;
        ResultSet result = null;

        Connection conn = null;

        boolean bRCA_T = false;

        //Validar que el ciutada tingui informades les dades necessàries per a la cerca
        if (!validaCiutada(cvo)) {
            // As in the other overload, a validation failure is thrown before the try and is not
            // wrapped.
            throw new RecuperacioCiutRcaException("Error en validar el ciutadà", "És obligatori informar o bé el CIP, o el NASS, o el Document Administratiu.");
        }

        try {
            conn = ConnectionDispenserThread.getConnection();

            String sql = "";

            ARRAY registreRCAArray = null;

            //CIP.
            if (!einesFormat.Nvl(cvo.getCipCiutada()).equals("")) {
                sql = "SICPK999.CRIDA_RCA_RCAPK500(?,?,?,?,?)";

                //Carreguem els parametres de busqueda.
                carregaParametresBusquedaPorCIP(cvo, paramEntrada, paramsSortida);

                CridaServeis Crida = new CridaServeis(sql, paramEntrada, paramsSortida, "P");
                paramsRetorn = Crida.executaCrida(conn);

                String error = (String) paramsRetorn.get("5");

                icamLog.debug("[CiutadaRCA.recercaCiutada] Cerca por CIP: error " + error);

                if ("0".equals(error)) {
                    registreRCAArray = (ARRAY) paramsRetorn.get("4");
                    // Logs the array object itself, before any of its elements is read.
                    icamLog.debug("[CiutadaRCA.recercaCiutada] if.equals() " + registreRCAArray);

                    bRCA_T = true;
                }

            } else {

                sql = "SICPK999.CANDIDATS_RCA_RCAPK500(?,?,?,?,?,?,?,?,?,?)";

                //Carrega els parametres de búsqueda.
                carregaParametresBusquedaPorDadesIdentificatives(cvo, paramEntrada, paramsSortida);

                CridaServeis Crida = new CridaServeis(sql, paramEntrada, paramsSortida, "P");
                paramsRetorn = Crida.executaCrida(conn);

                String error = (String) paramsRetorn.get("10");

                icamLog.debug("[CiutadaRCA.recercaCiutada] Cerca por Dades ID: error " + error);

                if ("0".equals(error)) {
                    registreRCAArray = (ARRAY) paramsRetorn.get("9");

                    bRCA_T = true;
                }
            }

            //Si hem retornat el procediment és que existeix el ciutada en RCA
            if (bRCA_T) {
                int i = 0;

                // Each row of the array result set holds the index in column 1 and the element in
                // column 2.
                ResultSet  rsArray = registreRCAArray.getResultSet();
                while (rsArray.next()) {
                    // Stays null when column 2 is neither a weblogic Struct nor an
                    // oracle.sql.STRUCT. getAttributes then throws a NullPointerException, which
                    // the generic catch rethrows as IcamGlobalException.
                    STRUCT registreRCAStruct = null;

                    // L'element pot venir embolcallat pel wrapper del servidor d'aplicacions
                    if (rsArray.getObject(2) instanceof Struct) {
                        // The weblogic wrapper is unwrapped to the underlying oracle.sql.STRUCT so
                        // that getAttributes can be called. A ClassNotFoundException from
                        // Class.forName also ends in the generic catch.
                        registreRCAStruct = (STRUCT) ((Struct) rsArray.getObject(2)).unwrap(Class.forName("oracle.sql.STRUCT"));
                    } else if (rsArray.getObject(2) instanceof STRUCT) {
                        registreRCAStruct = (STRUCT) rsArray.getObject(2);
                    }

                    Object[] arrayRegistreRCA = registreRCAStruct.getAttributes();
                    REGISTRE regp = new REGISTRE();

                    // Logs the raw first name, CIP, NASS and document number before conversion.
                    // The casts require these positions to hold strings.
                    icamLog.debug("[CiutadaRCA.recercaCiutada] Cerca por NPE:  " + (String) arrayRegistreRCA[0]);
                    icamLog.debug("[CiutadaRCA.recercaCiutada] arrayRegistreRca CIP:  " + (String) arrayRegistreRCA[8]);
                    icamLog.debug("[CiutadaRCA.recercaCiutada] arrayRegistreRca NASS:  " + (String) arrayRegistreRCA[10]);
                    icamLog.debug("[CiutadaRCA.recercaCiutada] arrayRegistreRca NDID:  " + (String) arrayRegistreRCA[12]);

                    regp.setDFC_NPE(einesFormat.Nvl((String) arrayRegistreRCA[0]));

                    icamLog.debug("[CiutadaRCA.recercaCiutada] Cerca por NPE2:  " + regp.getDFC_NPE());

                    // Si vénen informades, les posicions 32 i 31 s'anteposen
                    // al primer i al segon cognom respectivament.

                    if( ( arrayRegistreRCA[32] == null || "".equals( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) ) ) &&
                            ( arrayRegistreRCA[31] == null || "".equals( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) ) ) )
                    {
                        // These are the same four mutually exclusive surname cases as in the other
                        // overload: the texts at positions 32 and 31 are joined with a space
                        // before the first and second surname.
                        regp.setDFC_PCG( einesFormat.Nvl( (String) arrayRegistreRCA[1] ) );
                        regp.setDFC_SCG( einesFormat.Nvl( (String) arrayRegistreRCA[2] ) );
                    }
                    if( ( arrayRegistreRCA[32] != null && !"".equals( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) ) ) &&
                            ( arrayRegistreRCA[31] == null || "".equals( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) ) ) )
                    {
                        regp.setDFC_PCG( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) + " " + einesFormat.Nvl( (String) arrayRegistreRCA[1] ) );
                        regp.setDFC_SCG( einesFormat.Nvl( (String) arrayRegistreRCA[2] ) );
                    }
                    if( ( arrayRegistreRCA[32] == null || "".equals( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) ) ) &&
                            ( ( arrayRegistreRCA[31] != null && !"".equals( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) ) ) ) )
                    {
                        regp.setDFC_PCG( einesFormat.Nvl( (String) arrayRegistreRCA[1] ) );
                        regp.setDFC_SCG( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) + " " + einesFormat.Nvl( (String) arrayRegistreRCA[2] ) );
                    }
                    if( ( arrayRegistreRCA[32] != null && !"".equals( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) ) ) &&
                            ( ( arrayRegistreRCA[31] != null && !"".equals( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) ) ) ) )
                    {
                        regp.setDFC_PCG( einesFormat.Nvl( (String) arrayRegistreRCA[32] ) + " " + einesFormat.Nvl( (String) arrayRegistreRCA[1] ) );
                        regp.setDFC_SCG( einesFormat.Nvl( (String) arrayRegistreRCA[31] ) + " " + einesFormat.Nvl( (String) arrayRegistreRCA[2] ) );
                    }


                    regp.setDFC_DNA(einesFormat.Nvl((String) arrayRegistreRCA[3]));
                    regp.setDFC_NVI(einesFormat.Nvl((String) arrayRegistreRCA[4]));
                    // BigDecimal positions 5, 6 and 9 become decimal text, and a null attribute
                    // stays null.
                    regp.setDFC_NTE_1(arrayRegistreRCA[5] == null ? null : einesFormat.Nvl(((BigDecimal) arrayRegistreRCA[5]).toString()));
                    regp.setDFC_NTE_2(arrayRegistreRCA[6] == null ? null : einesFormat.Nvl(((BigDecimal) arrayRegistreRCA[6]).toString()));
                    regp.setDFC_ACE(einesFormat.Nvl((String) arrayRegistreRCA[7]));
                    regp.setDFC_CIP(einesFormat.Nvl((String) arrayRegistreRCA[8]));
                    regp.setDFC_NIA(arrayRegistreRCA[9] == null ? null : einesFormat.Nvl(((BigDecimal) arrayRegistreRCA[9]).toString()));
                    regp.setDFC_NAAS(einesFormat.Nvl((String) arrayRegistreRCA[10]));
                    regp.setDFC_TDI(einesFormat.Nvl((String) arrayRegistreRCA[11]));
                    regp.setDFC_NDID(einesFormat.Nvl((String) arrayRegistreRCA[12]));
                    regp.setDFC_CUP_T(einesFormat.Nvl((String) arrayRegistreRCA[13]));
                    regp.setDFC_CUP(einesFormat.Nvl((String) arrayRegistreRCA[14]));
                    regp.setDFC_TVI(einesFormat.Nvl((String) arrayRegistreRCA[15]));
                    regp.setDFC_NVIA_I(einesFormat.Nvl((String) arrayRegistreRCA[16]));
                    regp.setDFC_NVIA_F(einesFormat.Nvl((String) arrayRegistreRCA[17]));
                    regp.setDFC_IBIS(einesFormat.Nvl((String) arrayRegistreRCA[18]));
                    regp.setDFC_NQU(einesFormat.Nvl((String) arrayRegistreRCA[19]));
                    regp.setDFC_CBL(einesFormat.Nvl((String) arrayRegistreRCA[20]));
                    regp.setDFC_CPOR(einesFormat.Nvl((String) arrayRegistreRCA[21]));
                    regp.setDFC_CES(einesFormat.Nvl((String) arrayRegistreRCA[22]));
                    regp.setDFC_CPIS(einesFormat.Nvl((String) arrayRegistreRCA[23]));
                    regp.setDFC_CPO(einesFormat.Nvl((String) arrayRegistreRCA[24]));
                    regp.setDFC_CLO(einesFormat.Nvl((String) arrayRegistreRCA[25]));
                    regp.setDFC_CDP(einesFormat.Nvl((String) arrayRegistreRCA[26]));
                    regp.setDFC_SEXE(einesFormat.Nvl((String) arrayRegistreRCA[27]));
                    regp.setDFC_IIEC(einesFormat.Nvl((String) arrayRegistreRCA[28]));
                    regp.setDFC_CEC(einesFormat.Nvl((String) arrayRegistreRCA[29]));
                    regp.setDFC_TAA(einesFormat.Nvl((String) arrayRegistreRCA[30]));

                    // Appends in registry order, as the other overload does.
                    listadoCiutadanos.add(i, regp);
                    i++;
                }
            }

            // An empty list here means either that the procedure returned no candidates or that it
            // reported an error code other than 0.
            icamLog.debug("[CiutadaRCA.recercaCiutada] listadoCiutadanos.size " + listadoCiutadanos.size());
            if (listadoCiutadanos.size() > 0) {
                icamLog.debug("[CiutadaRCA.recercaCiutada]Se ejecuto la llamada al PK de RCA correctamente");
            } else {
                icamLog.debug("[CiutadaRCA.recercaCiutada] Se ejecuto la llamada al PK de RCA");
            }

        } catch (SQLException se) {
            icamLog.error("[CiutadaRCA.recercaCiutada] " + Utils.getStackTrace(se));
            throw new IcamGlobalException(se.getMessage(), "Error al recuperar les dades des de RCA");
        } catch (Exception e) {
            icamLog.error("[CiutadaRCA.recercaCiutada] " + Utils.getStackTrace(e));
            // Every failure inside the try leaves the method as IcamGlobalException with the same
            // fixed text.
            throw new IcamGlobalException(e.getMessage(), "Error al recuperar les dades des de RCA");
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException e) {
                    icamLog.error("Error tancant result set " + e.getMessage(), e);
                }
                result = null;
            }

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error(" Error tancant statement" + e.getMessage(), e);
                }
                stmt = null;
            }
        }

        return listadoCiutadanos;

    }

    //Carrega en els objectes paramsEntrada (DAO) i paramSoritda (DAO) els VO amb els valors necessaris
    //per a la cerca per CIP.
    public void carregaParametresBusquedaPorCIP(CiudadanoVo cvo, Hashtable paramsEntrada, Hashtable paramsSoritda) {

        String cip = cvo.getCipCiutada();

        // The NIA is turned into text by concatenation, so its string form is what gets sent; for
        // example, 12345 becomes '12345' and 0 becomes '0'.
        String nia = cvo.getNiaCiutada() + "";

        // The third input is always sent empty.
        String data = "";

        //Amb NIA informat, el CIP s'envia buit
        if(nia != null && !"".equals(nia) && !"0".equals(nia) && cip != null && !"".equals(cip)){
            // When a NIA other than '' or '0' is present, the CIP input is blanked. For example,
            // CIP 'X1' with NIA '12345' sends '' and '12345', while NIA '0' keeps 'X1'.
            cip = "";
        }

        //Codi d'error retornat pel procediment
        String error = "";

        //Posam el parametre a partir del VO Criteri:
        //Dades d'entrada
        paramsEntrada.put("1", cip);
        // The keys are the 1-based placeholder positions of the five-placeholder procedure call.
        paramsEntrada.put("2", nia);
        paramsEntrada.put("3", data);

        //Dades de sortida:
        paramsSoritda.put("4", "ARRAY_ARR_CIUTADA_RCA");
        // The output slots hold the array type name (key 4) and an empty error string (key 5), and
        // recercaCiutada reads the results back by these same keys.
        paramsSoritda.put("5", error);

    }

    //Carrega en els objectes paramsEntrada (DAO) i paramSoritda (DAO) els VO amb els valors necessaris
    //per a la cerca del ciutada per dades personals.
    public void carregaParametresBusquedaPorDadesIdentificatives(CiudadanoVo cvo, Hashtable paramsEntrada, Hashtable paramsSoritda) {

        //Posam el parametre a partir del VO Criteri:
        //Dades d'entrada
        paramsEntrada.put("1", einesFormat.Nvl(cvo.getPrimerCognomCiutada()));
        // Inputs 1 to 8 fill the placeholders in this order: both surnames, gender, birth date,
        // document type, document number, entity code and NASS. Each goes through Nvl, so even
        // empty fields are still sent.
        paramsEntrada.put("2", einesFormat.Nvl(cvo.getSegonCognomCiutada()));
        paramsEntrada.put("3", einesFormat.Nvl(cvo.getGenere()));
        paramsEntrada.put("4", einesFormat.Nvl(cvo.getDataNaixementCiutada()));
        paramsEntrada.put("5", einesFormat.Nvl(cvo.getTipusDocAdministratiuCiutada()));
        paramsEntrada.put("6", einesFormat.Nvl(cvo.getNumerodocumentoadministrativo()));
        paramsEntrada.put("7", einesFormat.Nvl(cvo.getCodiEntitatCotizacion()));
        paramsEntrada.put("8", einesFormat.Nvl(cvo.getNassCiutada()));

        //Codi d'error retornat pel procediment
        String error = "";

        //Dades de sortida:
        paramsSoritda.put("9", "ARRAY_ARR_CIUTADA_RCA");
        // The outputs at keys 9 and 10 sit in the same positions relative to the inputs as the CIP
        // loader's keys 4 and 5, shifted by the eight inputs.
        paramsSoritda.put("10", error);

    }

    //Valida que el ciutada tingui informades les dades correctes:
    //		NASS acompanyat de l'Entitat de cotització o bé
    //		Nom, cognom1, data naixement i sexe o bé
    //		CIP o bé
    //		Document Administratiu acompanyat del seu tipus
    private boolean validaCiutada(CiudadanoVo cvo) {
        // The alternatives are tried in the order listed above, and the first complete one accepts
        // the VO. A field counts as missing when it is empty after Nvl.
        boolean result = false;

        if (!einesFormat.Nvl(cvo.getNassCiutada()).equals("")
                && !einesFormat.Nvl(cvo.getCodiEntitatCotizacion()).equals("")) {

            result = true;
        } else if (!einesFormat.Nvl(cvo.getNomCiutada()).equals("")
                && !einesFormat.Nvl(cvo.getPrimerCognomCiutada()).equals("")
                && !einesFormat.Nvl(cvo.getDataNaixementCiutada()).equals("")
                && !einesFormat.Nvl(cvo.getGenere()).equals("")) {

            result = true;
        } else if (!einesFormat.Nvl(cvo.getCipCiutada()).equals("")) {

            // A CIP on its own is enough, and the search then takes the CIP procedure.
            result = true;
        } else if (!einesFormat.Nvl(cvo.getNumerodocumentoadministrativo()).equals("")
                && !einesFormat.Nvl(cvo.getTipusDocAdministratiuCiutada()).equals("")) {

            // Example: a document number 'N1' with type 'T' and nothing else passes here. The
            // search then uses the identifying-data procedure, because no CIP is present.
            result = true;
        } else
            result = false;


        return result;
    }

    /**
     * Crea el ciudadano en la base de datos del Garteria y sus registros de tabla
     *
     * @param dadesCiutada que contiene los datos del ciudadano a Insertar
     * @return dadesCiutada con los datos del ciutadano insertado.
     * @throws IcamGlobalException
     * @throws IcamModelException
     */
    public DadesCiutada crearCiudanoGarteriaByCiutadaRCA(DadesCiutada dadesCiutada) throws IcamGlobalException, IcamModelException {

        // The table objects are rebuilt from the stored REGISTRE, not from the holder's existing
        // ones, so the search-VO fallbacks and the sex recoding of recercaCiutadaRCA are not
        // carried over. dadesCiutada must therefore carry the REGISTRE set by recercaCiutadaRCA.
        Atsictbrci rci = new Atsictbrci();
        Atsictbadc adc = new Atsictbadc();
        Atsictbnci nci = new Atsictbnci();
        Atsictbcrc crc = new Atsictbcrc();
        Atsictbnas nas = new Atsictbnas();

        // Ciutadas performs the inserts. The citizen row must come first, because its NIC is
        // copied into the address, NASS and CIP rows.
        Ciutadas ciu = new Ciutadas();

        //CARREGAR ATSICTBRCI
        rci.setStrrci_scg(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_SCG()));
        rci.setStrrci_pcg(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_PCG()));
        rci.setStrrci_nte_2(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NTE_2()));
        rci.setStrrci_nte_1(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NTE_1()));
        rci.setStrrci_ace(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_ACE()));
        rci.setStrrci_dna(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_DNA()));
        rci.setStrrci_tdi(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_TDI()));
        rci.setStrrci_cup_ado(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CUP()));
        rci.setStrrci_npe(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NPE()));
        rci.setStrrci_iiec(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_IIEC()));
        rci.setStrrci_ndid(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NDID()));
        rci.setStrrci_cup_ass(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CUP_T()));
        rci.setStrrci_sexe(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_SEXE()));
        // Besides the registry fields, the citizen row receives the value of Util.getDateStr() and
        // two fixed flags, 'N' and '1', set the same way for every insert.
        rci.setStrrci_dal(Util.getDateStr());
        rci.setStrrci_csip("N");
        rci.setStrrci_malt("1");

        //GENERAR L'ENTRADA DEL CIUTADA
        ciu.setNouCiutada(rci);
        // rci is replaced by the object that ciu holds after setNouCiutada. The NIC copied into
        // the following rows is read from this replacement.
        rci = ciu.getAT();

        //CARREGAR ATSICTBADC
        adc.setStrrci_nic(rci.getStrrci_nic());
        // Address codes are copied through Nvl without the '0' defaults used in recercaCiutadaRCA,
        // so an empty code stays empty.
        adc.setStradc_clo(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CLO()));
        adc.setStradc_nvia_i(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NVIA_I()));
        adc.setStradc_nvia_f(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NVIA_F()));
        adc.setStradc_nqu(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NQU()));
        adc.setStradc_cdp(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CDP()));
        adc.setStradc_cpis(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CPIS()));
        adc.setStradc_ces(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CES()));
        adc.setStradc_tvi(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_TVI()));
        adc.setStradc_cpor(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CPOR()));
        adc.setStradc_cpo(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CPO()));
        adc.setStradc_nvi(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NVI()));
        adc.setStradc_ibis(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_IBIS()));
        adc.setStradc_cbl(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CBL()));
        adc.setStradc_iap("S");
        // The first two characters of the locality code become the province code. A shorter
        // DFC_CLO leaves it empty.
        adc.setStradc_cpr(adc.getStradc_clo().length() >= 2 ? adc.getStradc_clo().substring(0, 2) : "");
        // Fixed address type '1', while the iap flag above is 'S', as in recercaCiutadaRCA.
        adc.setStradc_tadr("1");

        try {
            // A failed address insert is only logged, and the method goes on with the NASS and CIP
            // rows.
            ciu.setAdrecaCiutada(adc);
        } catch (IcamGlobalException ige) {
            icamLog.error("No se pudo insertar ladireccion del ciudadano" + ige.getMessage());
        }

        //CARREGAR ATSICTBNCI
        nci.setStrnas_ceco(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CEC()));
        nci.setStrnci_taa(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_TAA()));
        nci.setStrnas_nass(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NAAS()));
        nci.setStrrci_nic(rci.getStrrci_nic());

        //INSERT ATSICTBNCI
        try {
            // A failure on the NASS row is logged at debug level and does not stop the method.
            ciu.setNass(nci);
        }

        catch (IcamGlobalException igc) {
            icamLog.debug("No se Pudo insertar el registro del nass: " + igc.getMessage());
        }

        //CARREGAR ATSICTBCRC
        crc.setStrcrc_cip(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CIP()));
        crc.setStrcrc_nia(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NIA()));
        crc.setStrrci_nic(rci.getStrrci_nic());

        //INSERT ATSICTBCRC	
        try {
            // The same applies to the CIP and NIA row: a failure is logged and the method
            // continues.
            ciu.setCipRca(crc);
        }

        catch (IcamGlobalException ic) {
            icamLog.debug("No se pudo insertar el Nia del ciudadano" +
                    ic.getMessage());
        }

        //CARREGAR ATSICTBNAS
        nas.setStrnas_ceco(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_CEC()));
        // nas gets an empty iptt value and is only attached to the returned holder; no insert call
        // is made for it here.
        nas.setStrnas_iptt("");
        nas.setStrnas_nass(einesFormat.Nvl(dadesCiutada.getRegRCA().getDFC_NAAS()));

        //INSERTAR EL CIUDADANO EN EL DADESCIUDADANO
        dadesCiutada.setAtsictbadc(adc);
        dadesCiutada.setAtsictbcrc(crc);
        dadesCiutada.setAtsictbnas(nas);
        dadesCiutada.setAtsictbnci(nci);
        dadesCiutada.setAtsictbrci(rci);

        //INSETAR LA SITUACIO LABORAL EN LA BASE DE DATOS DEL GARTERIA
        SituacioLaboral sitLab = new SituacioLaboral();
        try {
            // Copies labour situation data, keyed by the registry NASS and entity code, to the new
            // NIC. Unlike the earlier steps, a failure here is rethrown as IcamGlobalException,
            // after the earlier insert calls have already run.
            sitLab.copiarSlt2Slc(dadesCiutada.getRegRCA().getDFC_NAAS(), dadesCiutada.getRegRCA().getDFC_CEC(), rci.getStrrci_nic());

        } catch (Exception e) {
            icamLog.debug("No se pudo insertar la situació laboral" + e.getMessage());
            throw new IcamGlobalException(e.getMessage());
        }

        //RETORNAR EL CIUDADANO
        return dadesCiutada;
    }

    @Override
    public GCX_RESPOSTA WS_GENCAT_CATSALUT_Recerca_Assegurats_Dades_Identificatives(String USUARI, String CLAU, String COR, String CUP,
                                                                                    String DFC_NPE, String DFC_PCG, String DFC_SCG,
                                                                                    String DFC_DNA, String DFC_SEXE, String DFC_TDI,
                                                                                    String DFC_NDID, String DFC_CEC, String DFC_NAAS) throws Exception {
        // Forwards all thirteen arguments unchanged to a new stub. Any exception from the stub
        // propagates to the caller.
        RCA_WSStub stub = new RCA_WSStub();
        return stub.WS_GENCAT_CATSALUT_Recerca_Assegurats_Dades_Identificatives(USUARI,
                CLAU,
                COR,
                CUP,
                DFC_NPE,
                DFC_PCG,
                DFC_SCG,
                DFC_DNA,
                DFC_SEXE,
                DFC_TDI,
                DFC_NDID,
                DFC_CEC,
                DFC_NAAS
        );

    }

    @Override
    public GCX_RESPOSTA_CONTRASENYA WS_GENCAT_CATSALUT_Canvi_Contrasenya(String USUARI, String CLAU, String CLAU_NOVA) throws Exception {
        // Creates a new stub for each call and passes the current and new password through
        // unchanged.
        RCA_WSStub stub = new RCA_WSStub();
        return stub.WS_GENCAT_CATSALUT_Canvi_Contrasenya(USUARI, CLAU, CLAU_NOVA);
    }

    @Override
    public GCX_RESPOSTA WS_GENCAT_CATSALUT_Consulta_Cip(String USUARI, String CLAU, String COR, String CUP, String CIP, String DREF) throws Exception {
        // Forwards the credentials, CIP and DREF to a new stub and returns its response as it is.
        RCA_WSStub stub = new RCA_WSStub();
        return stub.WS_GENCAT_CATSALUT_Consulta_Cip(USUARI, CLAU, COR, CUP, CIP, DREF);
    }

    @Override
    public Connection getConnection(Connection connection) throws IcamModelException {
        return null;
    }

    @Override
    public void closeConnection(Connection con) throws IcamModelException {
    }

}
