package es.caltelix.icam.gea.comuns.model;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.modelo.IcamMetaTaulas;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.sql.Connection;
import java.util.HashMap;

/**
 * Lookups into the shared meta-tables. Each method binds one fixed key string to a generic
 * IcamMetaTaulas reader, so changing a key changes which list a screen shows. Overloads without a
 * code return the whole list; overloads with codigo_ return the single description for that code.
 */
public class IcamMetaTaulasGEA extends IcamMetaTaulas implements IcamDbManagerInterface {
	
	public static java.util.HashMap getLlistaInformesDeterminacioContingencia(final Connection conn_) {
		// Uses getDatosOrdenados, whereas getLlistaSiNo and most lists here use getHTDatos.
		// Switching the reader can change the shape or order of the map the caller receives.
		return IcamMetaTaulas.getDatosOrdenados(conn_, "INF_DC");
	}
	
	public static java.util.HashMap getLlistaSiNo(final Connection conn_) {
		return IcamMetaTaulas.getHTDatos(conn_, "IRC");
	}
	
    public static java.util.HashMap getNombreMaximResultats(final Connection conn_) {
    	return IcamMetaTaulas.getHTDatos(conn_, "MAXIM");
    }
	
    /**
     * Devuelve la lista de Tipos de Plantilla
     * 
     * @param conn_
     * @return
     */
    public HashMap getLlistaTipusPlantilla(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "TPLAN");
    }
    
    /**
     * Devuelve la lista de Destinatarios
     * 
     * @param conn_
     * @return
     */
    public HashMap getLlistaDestinatari(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "DEST");
    }

    /**
     * Devuelve la lista de Formatos de Plantilla
     * 
     * @param conn_
     * @return
     */
    public HashMap getFormatPlantilla(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "FORMAT");
    }

    /**
     * Obtiene los Criterios de Ordenación del Expediente.
     * @param conn_ Conexión a la BD.
     * @return HashMap
     */
    public HashMap getCriterisOrdExpedient(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "ORDEXP");
    }
    
    /**
     * Obtiene el Estado de Archivo seleccionado.
     * @param conn_ Conexión a la BD.
     * @return HashMap
     */
    public HashMap getEstatArxiu(final Connection conn_, String codigo_) {
        // Unlike the list methods, this passes codigo_ to getSubDatos and returns a map rather
        // than a single description.
        return IcamMetaTaulas.getSubDatos(conn_, "ESTATA",codigo_);
    }
    
    /**
     * Devuelve la lista de Regimes Afiliación
     * 
     * @param conn_
     * @return
     */
    public HashMap getCodiRegimAfiliacio(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "CRA");
    }
    
    /**
     * Devuelve la lista de Situaciones Laborales
     * 
     * @param conn_
     * @return
     */
    public HashMap getCodiSituacioLaboral(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "CSL");
    }
    
    /**
     * Devuelve la lista de Tipo de Contingencia
     * 
     * @param conn_
     * @return
     */
    public HashMap getTipusContigencia(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "MIT");
    }
    
    /**
     * Devuelve la lista de Motivos Bajas
     * 
     * @param conn_
     * @return
     */
    public HashMap getMotiusBaixa(final Connection conn_) {
        // MBA goes through getHTDatosBaixa rather than getHTDatos, unlike the neighbouring lists.
        return IcamMetaTaulas.getHTDatosBaixa(conn_, "MBA");
    }
    
    /**
     * Devuelve la lista de Motivos Altas
     * 
     * @param conn_
     * @return
     */
    public HashMap getMotiusAlta(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "MSA");
    }
    
    /**
     * Devuelve la lista de Motivos de anulacion
     * 
     * @param conn_
     * @return
     */
    public HashMap getMotiusAnulacio(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "MANUL");
    }
    
    /**
     * Obtiene una lista de los Tipos de Papel.
     * @param conn_ Conexión a la BD.
     * @return HashMap
     */
    public static java.util.HashMap getTipusPaper(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "TPAPER");
    }    
    
    /**
     * Devuelve una descripción dado un código de llistaSiNo.
     * 
     * @param conn_
     * @param codigo_
     * @return
     */
    public String getLlistaSiNo(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "IRC", codigo_);
    }
    
    /**
     * Devuelve la lista de Estados de un Expediente
     * 
     * @param conn_
     * @return
     */
    public HashMap llistaEstatExpedient(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "EEX");
    }
    
    /**
     * Devuelve la descripción del Estado de un Expediente
     * 
     * @param conn_
     * @param codigo_
     * @return
     */
    public String llistaEstatExpedient(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "EEX", codigo_);
    }
    
    /**
     * Metodo que devuelve la lista de tipos de documentos
     * 
     * @param conn_
     * @return
     */
    public static HashMap llistaTipusDocument(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "TDOC");
    }
    
    /**
     * Devuelve la lista de provincias
     * @param conn_
     * @return
     */
    public static java.util.HashMap getLlistaProvincies(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "PRO");
    }
    
    /**
     * Devuelve la lista de estados de los expedientes en Peticionarios.
     * @param conn_
     * @return
     */
    public static java.util.HashMap getLlistaEstatExpPeticionari(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "EPET");
    }
        
    /**
     * Devuelve una descripción dado un código.
     * 
     * @param conn_
     * @param codigo_
     * @return
     */
    public String getEstatExpPeticionari(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "EPET", codigo_);
    }
    
    /**
     * Metodo que devuelve la lista de tipos de documentos identificadores
     * 
     * @param conn_
     * @return
     */
    public HashMap llistaTipusDocumentIdentificador(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "TDI");
    }
    
    public String llistaTipusDocument(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "TDOC", codigo_);
    }
    
    public HashMap llistaCriterisOrdenacio(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "ORDDOC");
    }
    
    public String llistaCodiSituacioActivitat(final String codigo_) throws IcamModelException {
        // Takes the thread's connection instead of a parameter, so it only works on a thread where
        // ConnectionDispenserThread can provide one.
        final Connection conn = ConnectionDispenserThread.getConnection();
        return IcamMetaTaulas.getHTDato(conn, "CSA", codigo_);
    }

    
    public HashMap llistaValoracioSignatura(final Connection conn_) {
        return IcamMetaTaulas.getHTDatos(conn_, "VALSIG");
    }
    
    public String llistaValoracioSignatura(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "VALSIG", codigo_);
    }   
    
    /**
     * Metodo que devuelve la lista de tipos de documentos identificadores
     * 
     * @return
     */
    public HashMap getTipusDocument() throws IcamModelException {
    	HashMap resultado = null;
    	Connection conn = null;
    	
    	conn = ConnectionDispenserThread.getConnection();
    	// Reads TDI, the same key as llistaTipusDocumentIdentificador. It does not read TDOC,
    	// which llistaTipusDocument uses.
    	resultado = IcamMetaTaulas.getHTDatos(conn, "TDI");
    	return resultado;
    }

    
    /**
     * @param codigo_
     * @return
     */
    public String getTipusDocument(String codigo_) throws IcamModelException {
    	
    	String resultado = null;
    	Connection conn = null;
    	
    	conn = ConnectionDispenserThread.getConnection();
    	
    	// Also reads TDI, not TDOC. The connection comes from ConnectionDispenserThread and stays
    	// open after the call.
    	resultado = IcamMetaTaulas.getHTDato(conn, "TDI", codigo_);
    	icamLog.debug("resultado:" + resultado);
    	return resultado;
    } 
    

    /**
     * buscar Tipos de actividad Forzada (TPF)
     * 
     * @param conn_
     * @param codigo_
     * @return
     */
    public static String getTipusActivitatForzada(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "TPF", codigo_);
    }
    
    /**
     * buscar Tipos de actividad Forzada (TPF)
     * 
     * @param conn_
     * @return
     */
    public static HashMap getTipusActivitatForzada(final Connection conn_) {
        return IcamMetaTaulas.getDatos(conn_, "TPF");
    }

    /**
     * Buscar Tipos de actividad Forzada (TPF) pero devolviendo
     * un HashMap
     * @return
     * @throws IcamModelException
     */
    public HashMap getHTTipusActivitatForzada() throws IcamModelException {
    	HashMap resultado = null;
    	Connection conn = null;
    	
    	// This and the other no-argument getHT methods wrap the static readers with the thread's
    	// connection.
    	conn = ConnectionDispenserThread.getConnection();
    	resultado = IcamMetaTaulas.getHTDatos(conn, "TPF");
    	return resultado;
    }
    
    /**
     * buscar Tipos de operación (TMO)
     * Devuelve un HashMap
     * @return
     * @throws IcamModelException
     */
    public HashMap getHTTipusMantenimentOperacio() throws IcamModelException {
    	HashMap resultado = null;
    	Connection conn = null;
    	
    	conn = ConnectionDispenserThread.getConnection();
    	resultado = IcamMetaTaulas.getHTDatos(conn, "TMO");
    	return resultado;
    }

    
    /**
     * buscar Tipo de procedencia de la Unidad Familiar (TPU)
     * 
     * @param conn_
     * @param codigo_
     * @return
     */
    public static String getTipusProcedenciaUF(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "TPU", codigo_);
    }
    
    /**
     * buscar Tipo de procedencia de la Unidad Familiar (TPU)
     * 
     * @param conn_
     * @return
     */
    public static HashMap getTipusProcedenciaUF(final Connection conn_) {
        return IcamMetaTaulas.getDatos(conn_, "TPU");
    }
    
    /**
     * Buscar Tipo de procedencia de la Unidad Familiar (TPU) pero devolviendo
     * un HashMap
     * @return
     * @throws IcamModelException
     */
    public HashMap getHTTipusProcedenciaUF() throws IcamModelException {
    	HashMap resultado = null;
    	Connection conn = null;
    	conn = ConnectionDispenserThread.getConnection();
    	resultado = IcamMetaTaulas.getHTDatos(conn, "TPU");
    	return resultado;
    }

    
    /**
     * buscar Tipo de duración (TDA)
     * 
     * @param conn_
     * @param codigo_
     * @return
     */
    public static String getTipusDuradaActivitat(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "TDA", codigo_);
    }

    
    /**
     * buscar Tipos de duración (TDA)
     * 
     * @param conn_
     * @return
     */
	public static HashMap getTipusDuradaActivitat(final Connection conn_) {
		return IcamMetaTaulas.getDatos(conn_, "TDA");
	}
    
    /** 
     * buscar Tipos de duración (TDA)
     * 
     * @param conn_
     * @return HashMap
     */
	
	public static HashMap getHTTipusDuradaActivitat(final Connection conn_) {
		return IcamMetaTaulas.getHTDatos(conn_, "TDA");
	}
	
    /**
     * Same TDA lookup as the static overload that takes a connection, but this one uses the
     * thread's connection.
     */
    public HashMap getHTTipusDuradaActivitat() throws IcamModelException {
    	HashMap resultado = null;
    	Connection conn = null;

    	conn = ConnectionDispenserThread.getConnection();
    	resultado = IcamMetaTaulas.getHTDatos(conn, "TDA");
    	return resultado;
    }
    
    /** 
     * obtener Tipos de actividad
     * 
     * @param codigo_
     * @return
     * @throws IcamModelException 
     */

	public String getTipusActivitat(String codigo_) throws IcamModelException {
		
		String resultado = null;
		Connection conn=null;
		
		try {
			conn = ConnectionDispenserThread.getConnection();
			// Unlike the other lookups, any exception here is logged and rethrown as
			// IcamModelException, so callers must handle it.
			resultado = IcamMetaTaulas.getHTDato(conn, "TAC", codigo_);
						
		} catch(Exception se){
			icamLog.debug("[IcamMetaTaulaGEA.getTipusActivitat] Exception: "
					+ se.getMessage(), se);
			throw new IcamModelException(se.getMessage());
		}
		return resultado;
	}

    
    /**
     * buscar Tipos de actividad
     * 
     * @param conn_
     * @return
     */
	public static HashMap getTipusActivitat(final Connection conn_) {
		return IcamMetaTaulas.getDatos(conn_, "TAC");
	}
    
    /**
     * Buscar los Tipos de actividad (TAC)
     * Devuelve un HashMap
     * @param conn_
     * @return
     */
	public static HashMap getHTTipusActivitat(final Connection conn_) {
		return IcamMetaTaulas.getHTDatos(conn_, "TAC");
	}
     
    public HashMap getHTTipusActivitat() throws IcamModelException {
    	HashMap resultado = null;
    	Connection conn = null;
    	
    	conn = ConnectionDispenserThread.getConnection();
    	resultado = IcamMetaTaulas.getHTDatos(conn, "TAC");
    	return resultado;
    }

    
    /**
     * buscar Valores de Grau (VGR)
     * 
     * @param conn_
     * @return
     */
    public static HashMap getValorsDeGrau(final Connection conn_) {
        // VGR goes through getDatosValorsDeGrau, while getValorGrau reads one VGR code through
        // getHTDato.
        return IcamMetaTaulas.getDatosValorsDeGrau(conn_, "VGR");
    }
    
    /**
     * buscar Valores de Resolución (RSL)
     * 
     * @param conn_
     * @return
     */
    public static HashMap getValorsDeResolucio(final Connection conn_) {
        return IcamMetaTaulas.getDatos(conn_, "RSL");
    }

    
    /**
     * buscar descripción del error basandose en un código.
     * 
     * @param codigo_
     * @return
     */
	public String getErrorFunctionIP(String codigo_) {
		Connection conn = null;

		// ERRORSIP descriptions are looked up by code with the thread's connection, and no
		// exception is declared here.
		conn = ConnectionDispenserThread.getConnection();
		return IcamMetaTaulas.getHTDato(conn, "ERRORSIP", codigo_);
	}
    
    /**
     * Obtiene el Tipo de Modificación.
     * @param conn_ Conexión a la BD.
     * @return HashMap
     */
    public static java.util.HashMap getTipusModificacio(final Connection conn_) {
        // Reads IRC, the same key as getLlistaSiNo and getTipusObligatorietat, but through
        // getDatos instead of getHTDatos. Editing IRC entries affects all of these lists.
        return IcamMetaTaulas.getDatos(conn_, "IRC");
    }  
    
    /**
     * Obtiene el Tipo de Obligatoriedad.
     * @param conn_ Conexión a la BD.
     * @return HashMap
     */
    public static java.util.HashMap getTipusObligatorietat(final Connection conn_) {
        return IcamMetaTaulas.getDatos(conn_, "IRC");
    }
    
    /**
     * Obtiene la lista de valores de sarcat.
     * @param conn_ Conexión a la BD.
     * @return HashMap
     */
    public static java.util.HashMap getSarcat(final Connection conn_){
    	return IcamMetaTaulas.getDatos(conn_,"SARCAT");
    }
    
    /**
     * Obtiene el valor de sarcat.
     * @param conn_ Conexión a la BD.
     * @param codigo_ Código
     * @return String
     */
    public static String getSarcat(final Connection conn_,String codigo_){
    	return IcamMetaTaulas.getHTDato(conn_, "SARCAT", codigo_);
    }
    
    /**
     * Obtiene la lista completa de valores para iniciar la revisión.
     * @param conn_ Conexión a la BD.
     * @return HashMap
     */
    public HashMap getIniciRevisio(final Connection conn_){
    	return IcamMetaTaulas.getHTDatos(conn_,"TIR");
    }
    
    /**
     * Obtiene la lista de Valores de Formatos de Documento.
     * @param conn_ Conexión a la BD.
     * @return java.util.HashMap
     */
    public static java.util.HashMap getFormatDocument(final Connection conn_){
    	return IcamMetaTaulas.getHTDatos(conn_, "FDOC");
    }
    
    /**
     * Devuelve un valor indicando si en un proceso determinado es posible firmar
     * documentos intermedios encadenados a la firma del documento principal o 
     * actuación en curso.
     * @param conn_
     * @param codiProc
     * @return
     */
    public static boolean getProcedimentDocumentsIntermedisSignables(final Connection conn_, String codiProc){
    	String ret = IcamMetaTaulas.getHTDato(conn_, "SIG_CPRO", codiProc);
    	// Any value other than null, "" or exactly "false" counts as true. So "0", "no" or "FALSE"
    	// all return true, while a process with no SIG_CPRO entry returns false.
    	return (ret != null && !"".equals(ret) && !"false".equals(ret));
    }
    /**
     * Devuelve la lista completa de Todos los Centros del servicio.
     * @param conn_ Conexión a la BD.
     * @return HashMap
     */
    public static HashMap getLlistaDerivarCap(final Connection conn_){        
        return IcamMetaTaulas.getHTDatos(conn_, "DRV_CAP");
    }

    /**
     * Obtiene la lista de tipos de llicencia
     *
     * @param conn Conexión a la base de datos
     * @return java.util.HashMap con los datos
     */
    public static HashMap getLlistaTipusLlicenciaArmes (final Connection conn) {
        // TLA goes through getLlistaTipusLlicencia rather than the generic list readers.
        return IcamMetaTaulas.getLlistaTipusLlicencia (conn, "TLA");
    }

	
	     /**
     * Devuelve la lista de codigo/descripcion de los permisos de conducir
     * @param conn_ Conexión a la BD.
     * @return java.util.HashMap
     */
    public static HashMap getllistaTipusPermisConduir (final Connection conn_) {
    	return IcamMetaTaulas.getDatosOrdenados(conn_, "TPC");
    }

    /**
     * Devuelve la lista del codi suplementari para las acumulaciones
     * @param conn_: Conexión a la BD.
     * @return java.util.HashMap
     */
    public static HashMap getllistaTipusAcumulacions (final Connection conn_) {
    	return IcamMetaTaulas.getDatosOrdenados(conn_, "TACU");
    }

    /**
     * Devuelve la lista del codi suplementari para las acumulaciones actuales, para saber con quien
     * estan acumuladas estas actualmente 
     * @param conn_: Conexión a la BD.
     * @return java.util.HashMap
     */
    public static HashMap getllistaActualAcumulacions (final Connection conn_) {
    	return IcamMetaTaulas.getDatosOrdenados(conn_, "AACU");
    }

    /**
     * Obtiene el valor asociado al iniciRevis.
     * @param conn_ Conexión a la BD.
     * @param codigo_ Código
     * @return String
     */
    public static String getIniciRevisio(final Connection conn_, String codigo_){
    	return IcamMetaTaulas.getHTDato(conn_, "TIR", codigo_);
    }
    
    /**
     * buscar Valores de Grau (VGR)
     * 
     * @param conn_
     * @param codigo_
     * @return
     */
    public static String getValorGrau(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "VGR", codigo_);
    }
    
    /**
     * buscar Valores de Resolución (RSL)
     * 
     * @param conn_
     * @param codigo_
     * @return
     */
    public static String getValorDeResolucio(final Connection conn_, String codigo_) {
        return IcamMetaTaulas.getHTDato(conn_, "RSL", codigo_);
    }

    /**
     * Obtiene la lista completa de valores para el tipo de revisión
     * @param conn_ Conexión a la BD.
     * @return HashMap
     */
    public HashMap getTipusRevisio(final Connection conn_){
    	return IcamMetaTaulas.getHTDatos(conn_,"TRG");
    }
    
    /**
     * recupera un HashMap con las contingencias laborales posibles
     * @param conn_
     * @return
     */
    public static HashMap getContingenciaLaboral(final Connection conn_) {
        // Reads the MIT key as getTipusContigencia does, but through getDatosOrdenadosAVT with "L"
        // and "D". The result can therefore differ from the full MIT list.
        return IcamMetaTaulas.getDatosOrdenadosAVT(conn_, "MIT", "L", "D");
    }
    
    /**
     * recupera un HashMap con los motivos baja para contingencias laborales posibles
     * @param conn_
     * @return
     */
    public static HashMap getMotiuBaixaLaboral(final Connection conn_) {
        // Reads the MBA key through getDatosOrdenadosAVT with "L" and "D", unlike getMotiusBaixa,
        // which reads the same key through getHTDatosBaixa.
        return IcamMetaTaulas.getDatosOrdenadosAVT(conn_, "MBA", "L", "D");
    }

    /**
     * Connection handling does not happen here: both getConnection methods return null and both
     * closeConnection methods do nothing. Lookups use either the connection passed in or the
     * thread's connection from ConnectionDispenserThread, and never close it.
     */
    @Override
    public Connection getConnection(Connection connection) throws IcamModelException {
        return null;
    }

    @Override
    public void closeConnection(Connection connection) throws IcamModelException {}

    public Connection getConnection() throws IcamModelException {
        return null;
    }

    public void closeConnection() throws IcamModelException {}

    /**
     * The logger is registered under IcamDispatchAction, so this class's entries appear under that
     * category.
     */
    public static IcamLogger icamLog = IcamLogger.getInstance(IcamDispatchAction.class);

    public static String getFitxerFormulariConveniInt(final Connection conn_, String codiConv) {
        // Each agreement code maps to its own FCI-PDF entry, and the entry's raw text is returned.
        return IcamMetaTaulas.getHTDato(conn_, "FCI-PDF", codiConv);
    }

    public static String getURLServeiFormulari(final Connection conn_, String codi_avt) {
        // Each codi_avt maps to its own SWI_URL entry, and the text is returned as stored.
        return IcamMetaTaulas.getHTDato(conn_, "SWI_URL", codi_avt);
    }

    public static String getMostrarAcumulacions(final Connection conn_) {
        // The key and the code are both "VER_ACUM". The raw string is returned as it is, and the
        // caller decides what it means.
        return IcamMetaTaulas.getHTDato(conn_, "VER_ACUM", "VER_ACUM");
    }

    public static String getActiuGeneracioTancament(final Connection conn_) {
        // Reads the single "actiu" entry of GEN_TANC and returns its raw text without turning it
        // into a boolean.
        return IcamMetaTaulas.getHTDato(conn_, "GEN_TANC", "actiu");
    }

    public static HashMap getLlistaProv(final Connection conn_) {
        // Reads the same PRO key as getLlistaProvincies, but through getLListaMetataula with
        // VTM_CON as the last argument instead of VTM_CVT.
        return IcamMetaTaulas.getLListaMetataula(conn_, "PRO", "VTM_CVT", "VTM_CON", "VTM_CON");
    }

    public static HashMap getLlistaJutjats(final Connection conn_) {
        // The order argument is TO_NUMBER(VTM_AVT), which treats the value as a number rather than
        // text. A non-numeric VTM_AVT in the DEM_JUT rows makes the database raise an error.
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_JUT", "VTM_AVT", "VTM_CON", "TO_NUMBER(VTM_AVT)");
    }

    public static HashMap getLlistaTipusExpedient(final Connection conn_) {
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_EXP", "VTM_CVT", "VTM_CON", "VTM_CVT");
    }

    public static HashMap getLlistaSubtipusExpedient(final Connection conn_) {
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_SEXP", "VTM_CVT", "VTM_CON", "VTM_CVT");
    }

    public static HashMap getLlistaEstatsDemanda(final Connection conn_) {
        // Same TO_NUMBER(VTM_AVT) argument as the courts list, with the same failure on
        // non-numeric DEM_EST values.
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_EST", "VTM_CVT", "VTM_CON", "TO_NUMBER(VTM_AVT)");
    }

    public static HashMap getLlistaAdvocatsJudici(final Connection conn_) {
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_ADV", "VTM_CVT", "VTM_CON", "VTM_CVT");
    }

    public static HashMap getLlistaPeritsJudici(final Connection conn_) {
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_PER", "VTM_CVT", "VTM_CON", "VTM_CVT");
    }

    public static HashMap getLlistaMotiusJudici(final Connection conn_) {
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_MOT", "VTM_CVT", "VTM_CON", "VTM_CVT");
    }

    public static HashMap getLlistaTipusSentencia(final Connection conn_) {
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_SEN", "VTM_CVT", "VTM_CON", "VTM_CVT");
    }

    public static HashMap getLlistaSubtipusSentencia(final Connection conn_) {
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_SENE", "VTM_CVT", "VTM_CON", "VTM_CVT");
    }

    public static HashMap getLlistaActorsRecurs(final Connection conn_) {
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_ACT", "VTM_CVT", "VTM_CON", "VTM_CVT");
    }

    public static HashMap getLlistaResultatsRecurs(final Connection conn_) {
        return IcamMetaTaulas.getLListaMetataula(conn_, "DEM_REC", "VTM_CVT", "VTM_CON", "VTM_CVT");
    }

}
