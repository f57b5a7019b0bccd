package es.caltelix.icam.framework.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;
import es.caltelix.icam.framework.presentacion.forms.IcamActionForm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import sic.DaoTabla;

/**
 * Implementación de los métodos que recuperan de las metatablas los distintos
 * datos almacenados en las mismas.
 */
public class IcamMetaTaulas {
	/**
     * Variable para implementar el Logger.
     */
    private static IcamLogger icamLog = IcamLogger.getInstance(IcamDispatchAction.class);
	/**
	 * atributos privados
	 */
	private static final String ACTIVITATMUTUA = "AMUT";

	private static final String AGRUPACIOPROCES = "CAPR";

	private static final String EPISODISAMBAOMUNICATS = "EAC";

	private static final String ESTATEXECUCIO = "CEPE";

	private static final String GENERE = "GEN";

	private static final String IDIOMA = "IDIOM";

	private static final String MOTIUALTA = "MAR";

	private static final String MOTIUBAIXA = "MBR";

    private static final String PROVINCIAS = "PRO";
    
    private static final String REGIMENAFILIACIOSS = "CRA";

	private static final String REPORTS = "REP";

	private static final String EXTRACCIO = "EXT";

	private static final String SITUACIOADMEPISODI = "SAE";

	private static final String SITUACIOCIUTADA = "CSL";

	private static final String SITUACIOCONSULTOREXTERN = "CSCE";

	private static final String SITUACIOIP = "SIP";

	private static final String TIPUSAVIS = "TAV";

	private static final String TIPUSBLOQUEIG = "TSPB";

	private static final String TIPUSCOMUNICAT = "TCOMU";

	private static final String TIPUSCONTINGENCIA = "CIT";

    private static final String TIPUSDOCUMENT = "TDI";

	private static final String TIPUSPROCES = "CTP";

	private static final String TIPUSVIA = "TVI";

	private static final String UNITATMESURA = "UMES";

    private final static String TIPUSSITUACIONADMCOMUNICAT = "MSAC";
    
    private static final String TIPUSENTITAT = "TVE";
    
    private static final String TIPUSVALOR = "TVV";
    
    
    private final static String PERIODOCOMUNICADO = "PCC";
    private final static String CANTIDADMAXIMACOMUNICADOS = "CMCC";
    private final static String COMUNICATCONFIRMACIO = "MCC";
    private final static String COMUNICATALTA = "MSA";
    private final static String RECAIDA = "IRC";
    
    private final static String SITUACIOCENTRE = "SCEN";
    
    private final static String SITUACIOMUTUA = "SMUT";
    
    private final static String MISSATGE_BLOQUEIG = "MBLOQ";
    
    private final static String ACTIVITAT_EMPRESA = "CAE";
    
    private final static String TIPOVALORPERIODODEFECTO = "TVPD";
    private final static String VALORPERIODODEFECTO = "VPD";
    private final static String TIPUS_ADRECA = "TADR";

    private final static String MOTIUSBAIXA = "MBA";
    
    private final static String ENTITATPAGAMENT = "TEPA";
    
    private final static String TIPUSTELEFON = "TTEL";
    private final static String TIPUSTITULAR = "TTL";

    private final static String BAIXARCI = "MBC";
    
    private final static String MOTISITEPI = "MSE";
    
    private final static String DIASANULACIONEC = "DMA";
    
    private final static String NUMEROCOMUNICADOSCONFIRMACION = "NCCC";
    
    private final static String MOTIUSANULACIO = "CMSAC";
    
    private final static String TIPUSMITJACOMUNICACIO = "TMC";

    /**
     * Same value as TIPUSDOCUMENT, so both constants select the same metataula.
     */
    private final static String TIPUSDOCUMENTID = "TDI";
    /**
     * Same value as RECAIDA, so getTipusIndicador, getLlistaSiNo and getRecaida all read the same
     * metataula.
     */
    private final static String TIPUSIDENTIFICADOR = "IRC";
    private final static String TIPUSORGANITZACIOENREGISTRADORAIT = "TOEIT";

    private final static String TIPUSCONNEXIO = "TCN";
    
    private final static String RUTAADOBE = "PDF_PATH";
    
    private final static String TIPUSBAREM = "TBAR";

    /**
     * These are the column labels read by consultarMetaTaula. They are also the keys the callers
     * use to read each row map.
     */
    private final static String[] COLUMNES_VTM = {"VTM_CVT", "VTM_CON"};

    /**
     * Executa una consulta parametritzada sobre la metataula i retorna una
     * llista de HashMap amb les columnes indicades.
     */
    private static List consultarMetaTaula(Connection conn_, String strSQL, String[] params, String[] columnes)
            throws SQLException {
        // Returns one HashMap per row, keyed by the labels in columnes, in the order the rows are
        // read. An empty list means nothing matched. The connection is not closed here, so the
        // caller keeps ownership of it.
        List llista = new ArrayList();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn_.prepareStatement(strSQL);
            // JDBC parameters are numbered from 1, so params[i] fills placeholder i+1. params must
            // have as many entries as the SQL has placeholders.
            for (int i = 0; i < params.length; i++) {
                stmt.setString(i + 1, params[i]);
            }
            rs = stmt.executeQuery();
            while (rs.next()) {
                HashMap element = new HashMap();
                for (int i = 0; i < columnes.length; i++) {
                    // Every value is read as a String by column label, so each label must appear
                    // in the SELECT list. A SQL NULL is stored as a null map value.
                    element.put(columnes[i], rs.getString(columnes[i]));
                }
                llista.add(element);
            }
        } finally {
            // The result set is closed before its statement. An SQLException from either close
            // propagates to the caller, just like one from the query.
            if (rs != null) {
                rs.close();
            }
            if (stmt != null) {
                stmt.close();
            }
        }
        return llista;
    }
    
    
    
	/**
	 * m&egrave;tode que recupera del cat&agrave;leg el n&uacute;mero de
	 * comunicados a confirmar.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getNumeroConConf(Connection conn_) {
		return getHTDatos(conn_, NUMEROCOMUNICADOSCONFIRMACION);
	}
    
    
    // BAIXARCI
    /**
     * getBaixaRci.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getBaixaRci(Connection conn_) {
        return getDatos(conn_, BAIXARCI);
    }
    
    
    /**
     * getTipusTelefon.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getTipusTelefon(Connection conn_) {
        return getDatos(conn_, TIPUSTELEFON);
    }

    /**
     * getTipusTitular.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getTipusTitular(Connection conn_) {
        return getDatos(conn_, TIPUSTITULAR);
    }

    /**
     * getEntitatPagament.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @param codigo_
     *            el codi de la metataula
     * @return Un String amb les dades de la metataula.
     */
    public static String getEntitatPagament(Connection conn_, String codigo_, String contingencia_) {
        // Returns "" rather than null when no entry matches both the code and the contingency.
        return getDatosEntitatPagament(conn_, codigo_, contingencia_);
    }

    /**
     * getMotiuBaixas.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getMotiuBaixas(Connection conn_) {
        return getDatos(conn_, MOTIUSBAIXA);
    }
	
	/**
	 * getMotiuBaixas.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_ El codi del motiu de baixa
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getMotiuBaixas(Connection conn_, String codigo_) {
		return getHTDato(conn_,MOTIUSBAIXA, codigo_);
	}

    /**
     * getCodiSituacioIP.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @param codigo_
     *            codi de la situaci&oacute;
     * @return Un String amb les dades de la metataula.
     */
    public static String getCodiSituacioIP(Connection conn_, String codigo_) {
        return getHTDato(conn_,SITUACIOIP, codigo_);
    }


	/**
	 * getTipusValorPeriodoDefecto.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusValorPeriodoDefecto(Connection conn_) {
		return getDatos(conn_, TIPOVALORPERIODODEFECTO);
	}
	
	/**
	 * getValorPeriodoDefecto.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getValorPeriodoDefecto(Connection conn_) {
		return getDatos(conn_, VALORPERIODODEFECTO);
	}

	/**
	 * getHTTipusSituacioAdmComunicatAlta.
	 * 
	 * @param con_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTTipusSituacioAdmComunicatAlta(Connection con_) {
		return getHTDatos(con_, COMUNICATALTA);
	}
	
	/**
	 * getTipusSituacioAdmComunicatAlta.
	 * 
	 * @param con_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusSituacioAdmComunicatAlta(Connection con_) {
		return getDatos(con_, COMUNICATALTA);
	}
	
	/**
	 * getTipusSituacioAdmComunicatAlta.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo de la situaci&oacute;n
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getTipusSituacioAdmComunicatAlta(Connection conn_, String codigo_) {
		return getHTDato(conn_,COMUNICATALTA, codigo_);
	}

	/**
	 * getRecaida.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo de la recaída
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getRecaida(Connection conn_, String codigo_) {
		return getHTDato(conn_,RECAIDA, codigo_);
	}
	
	/**
	 * getHTMotiuComunicatConfirnacio.
	 * 
	 * @param con_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTMotiuComunicatConfirnacio(Connection con_) {
		return getHTDatos(con_, COMUNICATCONFIRMACIO);
	}
    
    /**
     * getMotiuComunicatConfirmacio.
     * 
     * @param con_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getMotiuComunicatConfirmacio(Connection con_) {
        return getDatos(con_, COMUNICATCONFIRMACIO);
    }
	
	/**
	 * getMotiuComunicatConfirnacio.
	 * 
	 * @param con_
	 *            connexi&oacute; a la base de dades
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getMotiuComunicatConfirnacio(Connection con_, String codigo_) {
		return getHTDato(con_, COMUNICATCONFIRMACIO, codigo_);
	}
	
	/**
	 * getHTDiasComunicados.
	 * 
	 * @param con_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTDiasComunicados(Connection con_) {
		return getHTDatos(con_, PERIODOCOMUNICADO);
	}
	
	/**
	 * getDiasComunicados.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getDiasComunicados(Connection conn_, String codigo_) {
		return getHTDato(conn_, PERIODOCOMUNICADO, codigo_);
	}
	
	public static HashMap getHTCantMaximaComunicados(Connection con_) {
		return getHTDatos(con_, CANTIDADMAXIMACOMUNICADOS);
	}
	/**
	 * getCantMaximaComunicados.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getCantMaximaComunicados(Connection conn_, String codigo_) {
		return getHTDato(conn_,CANTIDADMAXIMACOMUNICADOS, codigo_);
	}
	
	/**
	 * getHTTipusSituacioAdmComunicat.
	 * 
	 * @param con_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTTipusSituacioAdmComunicat(Connection con_) {
		return getHTDatos(con_, TIPUSSITUACIONADMCOMUNICAT);
	}
	
	/**
	 * getTipusSituacioAdmComunicat.
	 * 
	 * @param con_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusSituacioAdmComunicat(Connection con_) {
		return getDatos(con_, TIPUSSITUACIONADMCOMUNICAT);
	}
	/**
	 * getTipusSituacioAdmComunicat.
	 * 
	 * @param con_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo de la situaci&oacute;n
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getTipusSituacioAdmComunicat(Connection con_, String codigo_) {
		return getHTDato(con_, TIPUSSITUACIONADMCOMUNICAT, codigo_);
	}

	/**
	 * getTipusComunicat.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo del tipus de comunicat
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getTipusComunicat(Connection conn_, String codigo_) {
		return getHTDato(conn_, TIPUSCOMUNICAT, codigo_);
	}
	
	/**
	 * getMotiuAlta.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo del motiu de alta
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getMotiuAlta(Connection conn_, String codigo_) {
		return getHTDato(conn_, MOTIUALTA, codigo_);
	}
	
	/**
	 * getMotiuBaixa.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo del motiu de baixa
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getMotiuBaixa(Connection conn_, String codigo_) {
		return getHTDato(conn_, MOTIUBAIXA, codigo_);
	}
	
	/**
	 * getMotiuBaixa.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getMotiuBaixa(Connection conn_) {
		return getDatos(conn_, MOTIUBAIXA);
	}

	/**
	 * getHTTipusLListat.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTTipusLListat(Connection conn_) {
		// Reads EPISODISAMBAOMUNICATS, the same metataula as getHTEpisodisAmbComunicats, so both
		// return equal content.
		return getHTDatos(conn_, EPISODISAMBAOMUNICATS);
	}

	/**
	 * getHTReports.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTReports(Connection conn_) {
		return getHTDatos(conn_, REPORTS);
	}

	/**
	 * getHTExtraccio.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTExtraccio(Connection conn_) {
		return getHTDatos(conn_, EXTRACCIO);
	}

	/**
	 * getHTEpisodisAmbComunicats.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTEpisodisAmbComunicats(Connection conn_) {
		return getHTDatos(conn_, EPISODISAMBAOMUNICATS);
	}

	/**
	 * getHTRegimenAfiliacionSS.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTRegimenAfiliacionSS(Connection conn_) {
		return getHTDatos(conn_, REGIMENAFILIACIOSS);
	}

	/**
	 * getRegimenAfiliacionSS.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo del r&eacute;gimen de afiliaci&oacute;n
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getRegimenAfiliacionSS(Connection conn_, String codigo_) {
		return getHTDato(conn_, REGIMENAFILIACIOSS, codigo_);
	}	

    /**
     * getContingencia.
     * 
     * @param conn_
     *      connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getContingencia(Connection conn_) {
        return getDatos(conn_, TIPUSCONTINGENCIA);
    }
    
	/**
	 * getContingencia.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo de la contingencia
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getContingencia(Connection conn_, String codigo_) {
		return getHTDato(conn_, TIPUSCONTINGENCIA, codigo_);
	}	

	/**
	 * getHTContingencia.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTContingencia(Connection conn_) {
		return getHTDatos(conn_, TIPUSCONTINGENCIA);
	}

	/**
	 * getHTAgrupacioProces.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTAgrupacioProces(Connection conn_) {
		return getHTDatos(conn_, AGRUPACIOPROCES);
	}

	/**
	 * getAgrupacioProces.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo de la agrupació de procés
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getAgrupacioProces(Connection conn_, String codigo_) {
		return getHTDato(conn_, AGRUPACIOPROCES, codigo_);
	}	

	/**
	 * getHTTipusProces.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTTipusProces(Connection conn_) {
		return getHTDatos(conn_, TIPUSPROCES);
	}

	/**
	 * getTipusProces.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo del tipus de procés
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getTipusProces(Connection conn_, String codigo_) {
		return getHTDato(conn_, TIPUSPROCES, codigo_);
	}	
	
	/**
	 * getHTEstatExecucio.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTEstatExecucio(Connection conn_) {
		return getHTDatos(conn_, ESTATEXECUCIO);
	}	

	/**
	 * getEstatExecucio.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo de estat d'execució
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getEstatExecucio(Connection conn_, String codigo_) {
		return getHTDato(conn_, ESTATEXECUCIO, codigo_);
	}	

	/**
	 * getMissatgeBloqueig.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo del missatge de bloqueig
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getMissatgeBloqueig(Connection conn_, String codigo_) {
		return getHTDato(conn_, MISSATGE_BLOQUEIG, codigo_);
	}	

	/**
	 * getHTSituacioAdmEpisodio.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTSituacioAdmEpisodio(Connection conn_) {
		return getHTDatos(conn_, SITUACIOADMEPISODI);
	}

	/**
	 * getSituacioAdmEpisodio.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo de la situació d'episodi
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getSituacioAdmEpisodio(Connection conn_, String codigo_) {
		return getHTDato(conn_, SITUACIOADMEPISODI, codigo_);
	}	

	/**
	 * getSituacioAdmEpisodio.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getSituacioAdmEpisodio(Connection conn_) {
		return getDatos(conn_, SITUACIOADMEPISODI);
	}

    /**
     * getProvincia.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @param codigo_
     *            C&oacute;digo de la provincia
     * @return Un String amb les dades de la metataula.
     */
    public static String getProvincia(Connection conn_, String codigo_) {
        return getHTDato(conn_, PROVINCIAS, codigo_);
    }   

	/**
	 * getHTProvincias.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTProvincias(Connection conn_) {
		return getHTDatos(conn_, PROVINCIAS);
	}	

	/**
	 * getSituacioConsultorExtern.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getSituacioConsultorExtern(Connection conn_) {
		return getDatos(conn_, SITUACIOCONSULTOREXTERN);
	}

	/**
	 * getHTSituacioConsultorExtern.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTSituacioConsultorExtern(Connection conn_) {
		return getHTDatos(conn_, SITUACIOCONSULTOREXTERN);
	}	

	/**
	 * getTipusAvis.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusAvis(Connection conn_) {
		return getDatos(conn_, TIPUSAVIS);
	}

	/**
	 * getHTTipusAvis.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTTipusAvis(Connection conn_) {
		return getHTDatos(conn_, TIPUSAVIS);
	}	

	/**
	 * getTipusVia.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusVia(Connection conn_) {
		return getDatos(conn_, TIPUSVIA);
	}

	/**
	 * getHTTipusVia.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTTipusVia(Connection conn_) {
		return getHTDatos(conn_, TIPUSVIA);
	}	

	/**
	 * getTipusEntitat.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusEntitat(Connection conn_) {
		return getDatos(conn_, TIPUSENTITAT);
	}

	/**
	 * getHTTipusEntitat.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTTipusEntitat(Connection conn_) {
		return getHTDatos(conn_, TIPUSENTITAT);
	}	

	/**
	 * getTipusValor.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusValor(Connection conn_) {
		return getDatos(conn_, TIPUSVALOR);
	}

	/**
	 * getHTTipusValor.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTTipusValor(Connection conn_) {
		return getHTDatos(conn_, TIPUSVALOR);
	}	

	/**
	 * getGenere.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getGenere(Connection conn_) {
		return getDatos(conn_, GENERE);
	}

	/**
	 * getDescGenere.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
	 *            C&oacute;digo del g&egrave;nere
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getDescGenere(Connection conn_, String codigo_) {
		return getHTDato(conn_, GENERE, codigo_);
	}	
	
	/**
     * getDescTipusDocument.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @param codigo_
     *            C&oacute;digo del tipus de document
     * @return Un String amb les dades de la metataula.
     */
    public static String getDescTipusDocument(Connection conn_, String codigo_) {
        return getHTDato(conn_, TIPUSDOCUMENT, codigo_);
    }   
	
	/**
	 * getSituacioCiutada.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getSituacioCiutada(Connection conn_) {
		return getDatos(conn_, SITUACIOCIUTADA);
	}

	/**
	 * getDescSituacioCiutada.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_ 
	 *            C&oacute;digo de la situació del ciutada
	 * @return Un String amb les dades de la metataula.
	 */
	public static String getDescSituacioCiutada(Connection conn_, String codigo_) {
		return getHTDato(conn_, SITUACIOCIUTADA, codigo_);
	}	
	/**
	 * getHTSituacioCiutada.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTSituacioCiutada(Connection conn_) {
		return getHTDatos(conn_, SITUACIOCIUTADA);
	}	
	
	/**
     * getSituacioIP.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getSituacioIP(Connection conn_) {
        return getDatos(conn_, SITUACIOIP);
    }
	
	/**
	 * getTipusActivitat.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusActivitat(Connection conn_) {
		return getDatos(conn_, ACTIVITATMUTUA);
	}
	
	/**
	 * getTipusDocument.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusDocument(Connection conn_) {
		return getDatos(conn_, TIPUSDOCUMENT);
	}
	
	/**
	 * getTipusBloqueig.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusBloqueig(Connection conn_) {
		return getDatos(conn_, TIPUSBLOQUEIG);
	}
	
	/**
	 * getTipusComunicat.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusComunicat(Connection conn_) {
		return getDatos(conn_, TIPUSCOMUNICAT);
	}
	
	/**
	 * getTipusIdioma.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getTipusIdioma(Connection conn_) {
		return getDatos(conn_, IDIOMA);
	}
	
	/**
	 * getUnitatMesura.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getUnitatMesura(Connection conn_) {
		return getDatos(conn_, UNITATMESURA);
	}
	
	/**
	 * getSituacioCentre.
     * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.     
	 */
	public static HashMap getSituacioCentre(Connection conn_) {
		return getDatos(conn_, SITUACIOCENTRE);
	}
	
	/**
	 * getCae.
     * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @param codigo_
     *            C&oacute;digo de la activitat
	 * @return Un String amb les dades de la metataula.     
	 */
	public static String getCae(Connection conn_, String codigo_) {
		return getHTDato(conn_, ACTIVITAT_EMPRESA, codigo_);
	}
	
	/**
	 * getSituacioMutua.
     * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.     
	 */
	public static HashMap getSituacioMutua(Connection conn_) {
		return getDatos(conn_, SITUACIOMUTUA);
	}
	
    /**
     * Mètode que recupera els tipus d'adreça de la taula.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getTipusAdreca(Connection conn_) {
        return getDatos(conn_, TIPUS_ADRECA);
    }
    
    /**
     * getTipusAdreca.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @param codigo_
     *            C&oacute;digo del tipus d'adreça
     * @return Un String amb les dades de la metataula.
     */
    public static String getTipusAdreca(Connection conn_, String codigo_) {
        return getHTDato(conn_, TIPUS_ADRECA, codigo_);
    } 
    
	/**
	 * getHTTipusAdreca.
	 * 
	 * @param conn_
	 *            connexi&oacute; a la base de dades
	 * @return Un HashMap amb les dades de la metataula.
	 */
	public static HashMap getHTTipusAdreca(Connection conn_) {
		return getHTDatos(conn_, TIPUS_ADRECA);
	}
	
	/**
     * getMotiuAnulacio.
     *
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getMotiuAnulacio(Connection conn_) {
        return getDatos(conn_, MOTIUSANULACIO);
    }
    
    /**
     * getMotiuAnulacio.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @param codigo_
     *            C&oacute;digo del motiu d'anul·lació
     * @return Un String amb les dades de la metataula.
     */
    public static String getMotiuAnulacio(Connection conn_, String codigo_) {
        return getHTDato(conn_, MOTIUSANULACIO, codigo_);
    } 
    
    /**
     * getHTMotiuAnulacio.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap getHTMotiuAnulacio(Connection conn_) {
        return getHTDatos(conn_, MOTIUSANULACIO);
    }

    /**
	 * Aquest mètode genèric es responsabilitzarà de recuperar de la 
	 * meta-taula indicada en el paràmetre <b>MetaTabla</b>, totes les 
	 * tuples on l'atribut VTM_CMTT és igual al paràmetre MetaTabla. 
	 * Al HashMap es guarden parelles clau-valor formades per l'atribut VTM_CVT
	 * com a clau i l'atribut VTM_CON com a valor.
	 * 
	 * @param MetaTabla -
	 *            pot contenir el codi de la meta-taula que es vol recuperar
	 * @return Un HashMap amb els registres indicats.
	 */
	protected static HashMap getDatos(Connection conn_, String MetaTabla) {

		String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = ? ";

		HashMap tipusTaula = null;
        List rs  = null;

		try {
			// The map is created before the query, so a database error returns an empty map, never
			// null. The same empty map results from a metataula with no rows.
			tipusTaula = new HashMap();
			
			rs = consultarMetaTaula(conn_, strSQL, new String[] {MetaTabla}, COLUMNES_VTM); 
		    
	    	Iterator iter = rs.iterator();
	    	while (iter.hasNext()) {
	    		HashMap element = (HashMap)iter.next();
			    // A repeated VTM_CVT keeps the description of the last row read. HashMap gives no
			    // iteration order, so callers that need one must sort it themselves.
			    tipusTaula.put(element.get("VTM_CVT"), element.get("VTM_CON"));
	    	} 
	    	
		} catch (SQLException ex) {
			icamLog.error("getDatos " +ex.getMessage(), ex);
		} 

		return tipusTaula;
	}

	/**
	 * Aquest mètode genèric es responsabilitzarà de recuperar de la 
	 * meta-taula indicada en el paràmetre <b>MetaTabla</b> la descripció
	 * (VTM_CON) de la tupla on l'atribut VTM_CVT és igual al paràmetre
	 * Codigo_.
	 * 
	 * @param MetaTabla -
	 *            pot contenir el codi de la meta-taula que es vol recuperar
	 * @return Un String amb la descripció, o null si no es troba.
	 */
	protected static String getHTDato(Connection conn_, String MetaTabla, String Codigo_) {
		
		List rs  = null;
		// Stays null when no row matches or the query fails. When several rows share the code, the
		// description of the last row read is returned.
		String resultString = null;
		String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = ? "
            + " and VTM_CVT = ?";
		try {
			rs = consultarMetaTaula(conn_, strSQL, new String[] {MetaTabla, Codigo_}, COLUMNES_VTM); 
			
	    	Iterator iter = rs.iterator();
	    	while (iter.hasNext()) {
	    		HashMap element = (HashMap)iter.next();
			    resultString = (String)element.get("VTM_CON");
	    	}
		} catch (SQLException ex) {
			icamLog.error("getHTDato: " + ex.getMessage());
		}		
		return resultString;
	}
	
	/**
	 * Aquest mètode genèric es responsabilitzarà de recuperar de la 
	 * meta-taula indicada en el paràmetre <b>MetaTabla</b>, totes les 
	 * tuples on l'atribut VTM_CMTT és igual al paràmetre MetaTabla. 
	 * Al HashMap es guarden parelles clau-valor formades per l'atribut VTM_CVT
	 * com a clau i l'atribut VTM_CON com a valor.
	 * 
	 * @param MetaTabla -
	 *            pot contenir el codi de la meta-taula que es vol recuperar
	 * @return Un HashMap amb els registres indicats.
	 */
	protected static HashMap getHTDatos(Connection conn_, String MetaTabla) {

		String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = ? ";

        List rs  = null;
		HashMap hmTipusTaula = null;

		try {
			// Same query and result as getDatos: an empty map, never null, when the query fails.
			hmTipusTaula = new HashMap();
			
			rs = consultarMetaTaula(conn_, strSQL, new String[] {MetaTabla}, COLUMNES_VTM);
            
		
	    	Iterator iter = rs.iterator();
	    	while (iter.hasNext()) {
	    		HashMap element = (HashMap)iter.next();
			    hmTipusTaula.put(element.get("VTM_CVT"), element.get("VTM_CON"));
	    	} 
			
		} catch (SQLException ex) {
			icamLog.error("getHTDatos" + ex.getMessage(), ex);
		} 

		return hmTipusTaula;
	}
	
	/**
	 * Aquest mètode genèric es responsabilitzarà de recuperar de la 
	 * meta-taula indicada en el paràmetre <b>MetaTabla</b>, totes les 
	 * tuples on l'atribut VTM_CMTT és igual al paràmetre MetaTabla i
	 * l'atribut VTM_AVT és igual al paràmetre filtre. 
	 * Al HashMap es guarden parelles clau-valor formades per l'atribut VTM_CVT
	 * com a clau i l'atribut VTM_CON com a valor.
	 * 
	 * @param MetaTabla -
	 *            pot contenir el codi de la meta-taula que es vol recuperar
	 * @return Un HashMap amb els registres indicats.
	 */
	protected static HashMap getHTDatosAVT(Connection conn_, String MetaTabla, String filtre) {

		// Only rows whose VTM_AVT equals filtre are returned. The query and result are the same as
		// getSubDatos.
		String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = ? "
				+ " AND VTM_AVT = ?";
		
        List rs  = null;
		HashMap hmTipusTaula = null;

		try {
			hmTipusTaula = new HashMap();
			rs = consultarMetaTaula(conn_, strSQL, new String[] {MetaTabla, filtre}, COLUMNES_VTM); 
		
	    	Iterator iter = rs.iterator();
	    	while (iter.hasNext()) {
	    		HashMap element = (HashMap)iter.next();
			    hmTipusTaula.put(element.get("VTM_CVT"), element.get("VTM_CON"));
	    	} 
			
		} catch (SQLException ex) {
			icamLog.error("getHTDatos" + ex.getMessage(), ex);
		} 

		return hmTipusTaula;
	}
    
    /**
     * Aquest m&egrave;tode gen&egrave;ric es responsabilitzar&agrave; de
     * recuperar de la meta-taula indicada en el par&agrave;metre
     * <b>MetaTabla</b>, totes les tuples on l'atribut VTM_CMTT és igual al
     * par&agrave;metre MetaTabla. Al HashMap es guarden parelles
     * clau-valor formades per la concatenaci&oacute; dels atributs VTM_CVT i
     * VTM_AVT com a clau i l'atribut VTM_CON com a valor.
     * 
     * @param MetaTabla -
     *            pot contenir el codi de la meta-taula que es vol recuperar
     * @return Un HashMap amb els registres indicats.
     */
    protected static HashMap getHTDatosBaixa(Connection conn_, String MetaTabla) {

        // VTM_AVT is selected here because it forms part of each map key. It must stay in both the
        // SELECT list and the column labels passed below.
        String strSQL = " SELECT VTM_CVT, VTM_CON, VTM_AVT FROM SICTBVTM WHERE  MTT_CMTT = ? ";
        List rs = null;
        HashMap hmTipusTaula = null;
        try {
            hmTipusTaula = new HashMap();
            rs = consultarMetaTaula(conn_, strSQL, new String[] {MetaTabla},
                    new String[] {"VTM_CVT", "VTM_CON", "VTM_AVT"}); 
            /** We must do a while for every row*/
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap) iter.next();
                // The key is the code followed directly by VTM_AVT, with no separator. For
                // example, VTM_CVT "01" and VTM_AVT "2" give the key "012". Callers must build
                // their lookup keys the same way.
                String codiCombo = (String) element.get("VTM_CVT") + element.get("VTM_AVT");
                hmTipusTaula.put(codiCombo, element.get("VTM_CON"));
            }

        } catch (SQLException ex) {
            icamLog.error("getHTDatos" + ex.getMessage(), ex);
          
        }

        return hmTipusTaula;
    }
    /**
     * Aquest mètode genèric es responsabilitzarà de recuperar de la 
     * meta-taula indicada en el paràmetre <b>MetaTabla</b>, totes les 
     * tuples on l'atribut VTM_CMTT és igual al paràmetre MetaTabla i
     * l'atribut VTM_AVT és igual al paràmetre Codigo_. 
     * Al HashMap es guarden parelles clau-valor formades per l'atribut VTM_CVT
     * com a clau i l'atribut VTM_CON com a valor.
     * 
     * @param MetaTabla -
     *            pot contenir el codi de la meta-taula que es vol recuperar
     * @return Un HashMap amb els registres indicats.
     */
    protected static HashMap getSubDatos(Connection conn_, String MetaTabla, String Codigo_) {

        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = ? ";
        // The text above ends with a space, so the condition joins as "MTT_CMTT = ? AND VTM_AVT =
        // ?". The query and result are the same as getHTDatosAVT.
        strSQL = strSQL + "AND VTM_AVT = ?" ;
        List rs = null;
        HashMap hmTipusTaula = null;

        try {
            hmTipusTaula = new HashMap();
 
            rs = consultarMetaTaula(conn_, strSQL, new String[] {MetaTabla, Codigo_}, COLUMNES_VTM);
            
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap) iter.next();
                hmTipusTaula.put(element.get("VTM_CVT"), element.get("VTM_CON"));
            }

        } catch (SQLException ex) {
            icamLog.error("getHTDatos" + ex.getMessage(), ex);
        }

        return hmTipusTaula;
    }
   
    /**
     * getMotivoBaja
     * 
     * @param conn_
     * @param tipo
     * @return
     */
    public static List getMotivoBaja(Connection conn_, String tipo) {

        // The metataula code is a constant written into the SQL text. Only tipo is bound, and it
        // is compared with VTM_AVT.
        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = '" 
                    + MOTIUSBAIXA + "' " + " AND VTM_AVT = ? ";

        List vecTipusTaula = null;
        List rs  = null;

        try {
            vecTipusTaula = new ArrayList();
            
            rs = consultarMetaTaula(conn_, strSQL, new String[] {tipo}, COLUMNES_VTM);
            
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                HashMap resultItem = new HashMap();
                // Each item uses the keys "codi" and "descripcio", not the column names, so
                // callers must read those keys.
                resultItem.put("codi", element.get("VTM_CVT"));
                resultItem.put("descripcio", element.get("VTM_CON"));
                vecTipusTaula.add(resultItem);
            }

        } catch (SQLException ex) {
            // A database error returns null rather than an empty list. A caller that only checks
            // for an empty list will not see the error.
            vecTipusTaula = null;
            icamLog.error("getDatos " + ex.getMessage(), ex);
        }

        return vecTipusTaula;
    }

   
    /**
     * getMotivoBajaContingencia
     * 
     * @param conn_
     * @param mot
     * @param cont
     * @return
     */
    public static String getMotivoBajaContingencia(Connection conn_, String mot, String cont) {

        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = '" + MOTIUSBAIXA + "' " 
                        + " AND VTM_CVT=?"
                        + " AND VTM_AVT = ? ";
        String ret = "";
        List rs  = null;
        
        try {
            
            // mot is bound to VTM_CVT and cont to VTM_AVT, in that order.
            rs = consultarMetaTaula(conn_, strSQL, new String[] {mot, cont}, COLUMNES_VTM);
            
            
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                if (element.get("VTM_CON")!=null)
                    ret = (String) element.get("VTM_CON");
            }
        } catch (SQLException ex) {
            icamLog.error("error:" + ex);
        }
        
        return ret;

    }

   
    /**
     * getDatosEntitatPagament
     * 
     * @param conn_
     * @param codi
     * @param contingencia
     * @return
     */
    public static String getDatosEntitatPagament(Connection conn_, String codi, String contingencia) {

        String strSQL = " SELECT VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = '" + ENTITATPAGAMENT + "' " 
                        + " AND VTM_CVT=?"
                        + " AND VTM_AVT = ? ";
        icamLog.debug("MetaTaulas.getDatosEntitatPagament(): QUERY = "+strSQL);
        // Stays "" when nothing matches or the query fails. With several rows, the last non-null
        // description read wins.
        String ret = "";
        List rs  = null;        
        
        try {
            // Only VTM_CON is selected, so only that label may be read from the result. Asking the
            // result set for VTM_CVT here would raise an SQLException.
            rs = consultarMetaTaula(conn_, strSQL, new String[] {codi, contingencia}, new String[] {"VTM_CON"});
            
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                if (element.get("VTM_CON")!=null)
                    ret = (String) element.get("VTM_CON");
            }
        } catch (SQLException ex) {
            icamLog.error("getDatos " + ex.getMessage(), ex);
        }
        
        return ret;

    }
    
    /**
     * getDiasAnulacion
     * 
     * @param conn_
     * @return
     */
    public static String getDiasAnulacion(Connection conn_) {

        // Only rows with VTM_AVT '0' are read. The metataula code is written into the SQL text, so
        // no parameter is bound.
        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = '" + DIASANULACIONEC + "' " 
                      + " AND VTM_AVT = '0' ";
        String resultado = "";
        List rs  = null;        
        
        try {
            // This method goes through IcamDbHelper with the full SQL text instead of
            // consultarMetaTaula. Each row is cast to HashMap and read by the column name VTM_CVT.
            rs = IcamDbHelper.executarQuery(strSQL, conn_);
            
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                // The code column VTM_CVT is returned, not the description. With several matching
                // rows the last one read wins, and "" is returned when none match or the query
                // fails.
                resultado =  (String) element.get("VTM_CVT");
            }
        } catch (SQLException ex) {
            icamLog.error("getDatos " + ex.getMessage(), ex);
        }
        
        return resultado;

    }
    
    
     public static String getMotivoSitEpisodio(Connection conn_, String csad, String cmsa) {

        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = '" + MOTISITEPI + "' " 
                        + " AND VTM_CVT=?"
                        + " AND VTM_AVT = ? ";
        // Stays "" when no row matches or the query fails. Rows with a null VTM_CON are skipped,
        // and when several rows match, the last non-null description read wins.
        String ret = "";
        List rs  = null;        
        
        try {
            // The arguments are bound in the order cmsa, then csad. So cmsa is matched against
            // VTM_CVT and csad against VTM_AVT, the reverse of their order in the method
            // signature.
            rs = consultarMetaTaula(conn_, strSQL, new String[] {cmsa, csad}, COLUMNES_VTM); 
            
                    
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                if (element.get("VTM_CON")!=null)
                    ret = (String) element.get("VTM_CON");
            }
        } catch (SQLException ex) {
            icamLog.error("getDatos " + ex.getMessage(), ex);
        }
        
        return ret;

    }

    
    /**
     * getDescTipusDocument.
     * 
     * @param codigo_
     *            C&oacute;digo
     * @return Un String amb les dades de la metataula.
     */
    public static String getDescTipusDocument(String codigo_, Connection conn_) {
        // TIPUSDOCUMENTID has the same value as TIPUSDOCUMENT, so this overload returns the same
        // text as getDescTipusDocument(Connection, String). Only the argument order differs.
        return getHTDato(conn_, TIPUSDOCUMENTID, codigo_);
    }   
    

    /**
     * The declared IcamModelException is never raised by getHTDatos, which handles database errors
     * itself and returns an empty map.
     */
    public static HashMap getTipusMitjansComunicacio(Connection conn_) throws IcamModelException{
        return getHTDatos(conn_, TIPUSMITJACOMUNICACIO);
    }
    
    public static HashMap getTipusDocumentIdentificador(Connection conn_) throws IcamModelException{
        return getHTDatos(conn_, TIPUSDOCUMENTID);
    }

    public static HashMap getTipusIndicador(Connection conn_) throws IcamModelException{
        return getHTDatos(conn_, TIPUSIDENTIFICADOR);
    }
    
    public static HashMap getTipusOrganitzacioEnregistradoraIT(Connection conn_) throws IcamModelException{
        return getHTDatos(conn_, TIPUSORGANITZACIOENREGISTRADORAIT);
    }

    public static HashMap getTipusConnexio(Connection conn_) throws IcamModelException{
        return getHTDatos(conn_, TIPUSCONNEXIO);
    }

    /**
     * Reads TIPUSIDENTIFICADOR, the same metataula as getTipusIndicador, so both methods return
     * equal content.
     */
    public static HashMap getLlistaSiNo(Connection conn_) throws IcamModelException{
        return getHTDatos(conn_, TIPUSIDENTIFICADOR);
    }

    /**
     * The metataula code is passed as a literal here instead of through a named constant like the
     * methods above.
     */
    public static HashMap getTipusPaper(Connection conn_) throws IcamModelException{
        return getHTDatos(conn_, "TPAPER");
    }
    
    public static HashMap llistaTipusDocument(Connection conn_) throws IcamModelException{
        return getHTDatos(conn_, "TDOC");
    }

    public static HashMap getNombreMaximResultats(Connection conn_) throws IcamModelException{
        return getHTDatos(conn_, "MAXIM");
    }
    
    
    public static HashMap llistaTipusDocumentManual(Connection conn_) throws IcamModelException{
        // Only TDOC rows whose VTM_AVT is "0" are returned, a subset of what llistaTipusDocument
        // returns.
        return getHTDatosAVT(conn_, "TDOC", "0");
    }
    
    
    public static HashMap getDatosValorsDeGrau(Connection conn_, String MetaTabla) {

        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = ? order by vtm_avt";

        LinkedHashMap tipusTaula = null;
        List rs  = null;
        
        try {
            tipusTaula = new LinkedHashMap();
            // Same query and result as getDatosOrdenados: a LinkedHashMap in VTM_AVT order, empty
            // on a database error.
            rs = consultarMetaTaula(conn_, strSQL, new String[] {MetaTabla}, COLUMNES_VTM);
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                tipusTaula.put(element.get("VTM_CVT"), element.get("VTM_CON"));
            }
            
        } catch (SQLException ex) {
            icamLog.error("getDatos " + ex.getMessage(), ex);
        }
        
        return tipusTaula;
    }

    public static HashMap getRutaAdobe() {

    	// The connection comes from ConnectionDispenserThread rather than from the caller, and
    	// this method does not close it.
    	Connection conn = ConnectionDispenserThread.getConnection();
    	
        // Ordered by VTM_AVT. The LinkedHashMap keeps that order although the declared return type
        // is HashMap, so callers that copy it into a plain HashMap lose the order.
        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = '" + RUTAADOBE + "' order by vtm_avt";

        LinkedHashMap tipusTaula = null;
        List rs  = null;
        
        try {
            tipusTaula = new LinkedHashMap();
            rs = IcamDbHelper.executarQuery (strSQL, conn);
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                tipusTaula.put(element.get("VTM_CVT"), element.get("VTM_CON"));
            }
            
        } catch (SQLException ex) {
            icamLog.error("getDatos " + ex.getMessage(), ex);
        }

        return tipusTaula;
    }
    
    
    /**
     * llistaTipusTipusBarem.
     * 
     * @param conn_
     *            connexi&oacute; a la base de dades
     * @return Un HashMap amb les dades de la metataula.
     */
    public static HashMap llistaTipusTipusBarem(Connection conn_) throws IcamModelException{
    	
    	// The query runs on the connection from ConnectionDispenserThread, and conn_ is not read
    	// anywhere in this method. Neither connection is closed here.
    	Connection conn = ConnectionDispenserThread.getConnection();
    	
        // Ordered by VTM_AVT, and the LinkedHashMap keeps that order for callers that iterate it.
        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = '" 
        	+ TIPUSBAREM + "' order by vtm_avt";

        LinkedHashMap tipusTaula = null;
        List rs  = null;
        
        try {
            tipusTaula = new LinkedHashMap();
            rs = IcamDbHelper.executarQuery (strSQL, conn);
            
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                tipusTaula.put(element.get("VTM_CVT"), element.get("VTM_CON"));
            }
            
        } catch (SQLException ex) {
            icamLog.error("getDatos " + ex.getMessage(), ex);
        }
        
        return tipusTaula;
    }
    
    
    public static HashMap getDatosOrdenados(Connection conn_, String MetaTabla) {

        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE " + " MTT_CMTT = ? order by vtm_avt";

        LinkedHashMap tipusTaula = null;
        List rs  = null;
        
        try {
            tipusTaula = new LinkedHashMap();
            // Rows arrive ordered by VTM_AVT, and the LinkedHashMap keeps that order. Rows with
            // equal VTM_AVT come in whatever order the database gives. A repeated code keeps its
            // first position but takes the last description. On a database error the map is empty,
            // not null.
            rs = consultarMetaTaula(conn_, strSQL, new String[] {MetaTabla}, COLUMNES_VTM);
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                tipusTaula.put(element.get("VTM_CVT"), element.get("VTM_CON"));
            }
            
        } catch (SQLException ex) {
            icamLog.error("getDatos " + ex.getMessage(), ex);
        }
        
        return tipusTaula;
    }

    
    // Retorna con orden alfabético por la descripción de todos los códigos y descripciones
    // de una lista de metataulas recibida como List.
    public static HashMap getDatosMetataules(Connection conn_, List metataules) {
        // Every element of metataules must be a String, since toArray into a String[] fails for
        // any other element type. The result is ordered by description and then by code, in a
        // LinkedHashMap returned under the HashMap type.
        String[] params = (String[]) metataules.toArray(new String[metataules.size()]);
        if (params.length == 0) {
            // An empty list would produce "IN ()", which is not valid SQL. A single empty-string
            // parameter keeps one placeholder, so the statement can still be prepared and bound.
            params = new String[] {""};
        }
        // The list gets one placeholder per metataula code, e.g. three codes give "(?,?,?)". The
        // count must equal params.length, because consultarMetaTaula binds every element of
        // params.
        String mt="(?";
        for (int i = 1; i < params.length; i++) {
            mt+=",?";
        }
        mt+=")";
        
        String strSQL = " SELECT DISTINCT VTM_CVT, VTM_CON FROM SICTBVTM" 
            + " WHERE MTT_CMTT IN " 
            + mt
            + " ORDER BY VTM_CON, VTM_CVT ";

        LinkedHashMap tipusTaula = null;
        List rs  = null;
        
        try {
            tipusTaula = new LinkedHashMap();
           
            
            rs = consultarMetaTaula(conn_, strSQL, params, COLUMNES_VTM);
            Iterator it = rs.iterator();
            while (it.hasNext()) {
                HashMap element = (HashMap)it.next();
                // DISTINCT removes only identical code/description pairs. If a code comes with two
                // descriptions, it is put twice. The later description, in VTM_CON order, replaces
                // the earlier one, but the LinkedHashMap keeps the key at the position of its
                // first insertion.
                tipusTaula.put(element.get("VTM_CVT"), element.get("VTM_CON"));
            }
            
        } catch (SQLException ex) {
            icamLog.error("getDatos " + ex.getMessage(), ex);
        }

        return tipusTaula;
    }

    
    /**
     * Aquest mètode genèric es responsabilitzarà de recuperar de la 
     * meta-taula indicada en el paràmetre <b>MetaTabla</b>, totes les 
     * tuples on l'atribut VTM_CMTT és igual al paràmetre MetaTabla i
     * l'atribut VTM_AVT és igual al paràmetre codiAVT. 
     * Al HashMap es guarden parelles clau-valor formades per l'atribut VTM_CVT
     * com a clau i l'atribut VTM_CON com a valor.
     * 
     * @param MetaTabla -
     *            pot contenir el codi de la meta-taula que es vol recuperar
     * @return Un HashMap amb els registres indicats, o null si hi ha error.
     */
    protected static HashMap getDatosOrdenadosAVT(Connection conn_, String MetaTabla, String codiAVT, String criterioOrdenacion) {

        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE  MTT_CMTT = ? "
                + " AND VTM_AVT = ? ";
        if ("C".equals(criterioOrdenacion)) {
            strSQL += " ORDER BY VTM_CVT";
        } else if ("D".equals(criterioOrdenacion)) {
            strSQL += " ORDER BY VTM_CON";
        }
        
        icamLog.debug("[IcamMetaTaulas.getDatosOrdenadosAVT] query " + strSQL.toString());
        ResultSet rs = null;
        PreparedStatement stmt = null;
        HashMap htTipusTaula = new LinkedHashMap();
        try {
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, MetaTabla);
            stmt.setString(2, codiAVT);
            rs = stmt.executeQuery();
            while (rs.next()) {
                // Rows arrive by code ("C") or by description ("D"), and the LinkedHashMap keeps
                // that order. A repeated code keeps the last description read.
                htTipusTaula.put(rs.getString("VTM_CVT"), rs.getString("VTM_CON"));
            }

            // Returning inside the try still runs the finally block, which closes the result set
            // and then the statement before the map reaches the caller.
            return htTipusTaula;

        } catch (SQLException ex) {

            // This error goes to DaoTabla.log, not to icamLog like the other methods of this
            // class.
            DaoTabla.log.error("getHTDatos" + ex.getMessage(), ex);
            // A database error returns null here, unlike getDatos, which returns an empty map.
            // Callers must check for null.
            return null;
        } finally {
            // A failure while closing is printed and not rethrown. It never replaces the returned
            // map or the null from the catch block.
            if (rs != null)
                try {
                    rs.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            if (stmt != null)
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Aquest mètode genèric es responsabilitzarà de recuperar de la
     * meta-taula indicada en el paràmetre <b>MetaTabla</b>, totes les tuples on
     * l'atribut VTM_CMTT és igual al paràmetre MetaTabla. Al HashMap es guarden
     * parelles clau-valor formades per l'atribut VTM_CVT com a clau i el text
     * "Tipus " seguit de VTM_CVT com a valor.
     * 
     * @param MetaTabla -
     *            pot contenir el codi de la meta-taula que es vol recuperar
     * @return Un HashMap amb els registres indicats.
     */
    protected static HashMap getLlistaTipusLlicencia(Connection conn_, String MetaTabla) {

        String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE  MTT_CMTT = ? ";

        List rs = null;
        HashMap hmTipusTaula = null;

        try {
            hmTipusTaula = new HashMap();
            rs = consultarMetaTaula(conn_, strSQL, new String[] {MetaTabla}, COLUMNES_VTM); 
            /** We must do a while for every row*/
            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap) iter.next();
                // VTM_CON is read but not placed in the map. The value is built from the code
                // itself, e.g. code "3" gives "Tipus 3".
                hmTipusTaula.put(element.get("VTM_CVT"), "Tipus " + element.get("VTM_CVT"));
            }

        } catch (SQLException ex) {
            icamLog.error("getHTDatos" + ex.getMessage(), ex);
        }

        return hmTipusTaula;
    }
    
    
    public static HashMap getLlistaConfiguracioDemandes (Connection conn_, int CODI_ACTIVITAT) throws IcamModelException{
        // The activity code is bound as text, e.g. 12 becomes "12", and compared with VTM_AVT of
        // the DEM_CONF metataula.
        return getHTDatosAVT(conn_, "DEM_CONF", String.valueOf(CODI_ACTIVITAT));
    }
    
    /**
     * Recupero los valores de una metataula
     * 
     * @param conn_
     * @param metaTaula 
     * @param codi Columna de la base de datos para el valor
     * @param descripcio Columna de la base de datos para la descripción escrita
     * @param ordenacio La columna de la base de datos para la ordenación
     * @return
     */
    protected static HashMap getLListaMetataula(Connection conn_, String metaTaula, String codi, String descripcio, String ordenacio) {

        // codi, descripcio and ordenacio are written into the SQL text, not bound. They must
        // therefore be column names or an ORDER BY expression of SICTBVTM. codi and descripcio are
        // also the labels used to read each row.
        String strSQL = " SELECT " + codi + ", " + descripcio + " FROM SICTBVTM WHERE "  
            + " MTT_CMTT = ? ";
        // With ordenacio null there is no ORDER BY, and the option items come in whatever order
        // the database returns.
        if (ordenacio != null) {
            strSQL += " ORDER BY " + ordenacio;
        }
        
        List rs  = null;
        ArrayList llista = null;
        HashMap hmTaula = null;
        try {
            llista = new ArrayList();
            rs = consultarMetaTaula(conn_, strSQL, new String[] {metaTaula}, new String[] {codi, descripcio}); 

            Iterator iter = rs.iterator();
            while (iter.hasNext()) {
                HashMap element = (HashMap)iter.next();
                llista.add(new IcamActionForm.optionItem( (String) element.get(codi), (String) element.get(descripcio) ));
            }
            
            // The map is created only after the query succeeds, so a database error returns null.
            // Otherwise it holds exactly one entry, keyed by metaTaula, whose value is the list of
            // option items (empty when there are no rows).
            hmTaula = new HashMap();
            hmTaula.put(metaTaula, llista);
        } catch (SQLException ex) {
        	icamLog.error("getLListaMetataula() " + ex.getMessage(), ex);
        }
        
        return hmTaula;
    }


    
    
    
}
