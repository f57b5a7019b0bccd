package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;

import cat.itteria.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorBase;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.BaseMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AtencioPrimariaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.CiutadaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ComunicatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.SituacioLaboralVO;
import iit.str.Diagnostic;
import iit.str.Mutua;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.validator.ValidatorException;
import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.excepciones.IcamGlobalException;
import sic.garteria.at.Atsictbcim;
import sic.garteria.at.Atsictbdgn;
import sic.garteria.at.Atsictbmut;
import sic.str.at.Atstrtbcol;

public class RegistrarItMgr extends BaseMgr{

	public static Logger icamLog = Logger.getLogger(RegistrarItMgr.class);

	/**
	 * Runs the local validation, then the user check, then the catalogue check, stopping at the
	 * first stage that reports an error. It always returns the same VO with a result set, using
	 * code "0" when nothing failed.
	 */
	private EnregistrarItVO validarRegistrarIT(EnregistrarItVO registrarItVO, boolean esSincrona) throws IOException,ValidatorException {

		// The formatter is local because SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS");

		icamLog.debug("RegistrarItMgr.validarRegistrarIT() - INICIO: " + sdf.format(new Date()));

		ResultatVO resultatVO = null;

		//Aplicamos validaciones locales a registrarItVO
		resultatVO = ValidadorEnregistrarIt.vadidar(registrarItVO);

		//validamos el utilizador
		if ( resultatVO == null ){
			String errorUsuari = validarUsuari(registrarItVO.getUsuari());
			// "0000" from validarUsuari means the user is valid, just like null.
			if (errorUsuari != null && !"0000".equals(errorUsuari)){
				resultatVO = new ResultatVO(errorUsuari, ValidadorBase.getDescripcioError(errorUsuari));
			}
		}

		if( resultatVO == null ) {
			// Si resultatVO es null - No ha habido error en ninguna de las validaciones anteriores.
			validarCataleg(registrarItVO,false);
		}else{
			// Si resultatVO no es null ha habido algun error que no es necesario validar en el catalogo
			registrarItVO.setResultat(resultatVO);
		}

		// A null result here means no stage recorded a failure, so the request is marked as
		// accepted with code "0".
		if(registrarItVO.getResultat() == null) {
			registrarItVO.setResultat(new ResultatVO("0", ValidadorBase.getDescripcioError("0")));
		}

		icamLog.debug("RegistrarItMgr.validarRegistrarIT() - FIN: " + sdf.format(new Date()));

		return registrarItVO;
	}

	/**
	 * Checks the request against the catalogue tables and fills in descriptions on the VO. It
	 * never throws: the first failing check ends the run and only its code is stored as the
	 * result, so later checks are skipped.
	 */
	private void validarCataleg(EnregistrarItVO registrarItVO) {

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS");

		DaoTabla.log.debug("RegistrarItMgr.validarCataleg(VO) - INICIO: " + sdf.format(new Date()));

		try {

			AtencioPrimariaVO atencioPrimariaWS = registrarItVO.getAtencioPrimaria();
			ComunicatVO comunicatItWS = registrarItVO.getComunicat();
			CiutadaVO ciutadaWs = registrarItVO.getCiutada();
			Atstrtbcol atCol = new Atstrtbcol();
			SituacioLaboralVO[] situacioLaboralWS = registrarItVO.getLlistaSituacionsLaborals();
			String tipusAp  = null;

			// Obtenemos la conexion.
			Connection conn = ConnectionDispenserThread.getConnection();

			// Validar el tipus d'ap que comuniqui (atencioPrimaria)
			tipusAp = MetaTaulas.getTipusOrganitzacio(conn,atencioPrimariaWS.getTIPUS_AP_COMUNICADORA());
			if (tipusAp == null ||  "".equals(tipusAp)){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("AP0020"), "AP0020");
			}

			// Validar el paràmetre sexe del ciutadà
			if (!validarGenere(conn,registrarItVO.getCiutada().getGENERE())){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("CI0260"), "CI0260");		
			}

			// Validar codi d'ap comunicadora (tipus ap + codi ap)
			HashMap hmOeit = identificarOrgEnregistradora(atencioPrimariaWS.getTIPUS_AP_COMUNICADORA(),atencioPrimariaWS.getCODI_AP_COMUNICADORA());
			// A map without "codret" raises a NullPointerException here, which the general catch
			// turns into E00020.
			if (hmOeit == null || !hmOeit.get("codret").equals("0")){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("AP0010"), "AP0010");
			}

			// Validar el tipus d'ap comunicador del comunicat
			tipusAp = MetaTaulas.getTipusOrganitzacio(conn,comunicatItWS.getTIPUS_AP_COMUNICADORA());
			if (tipusAp == null ||  "".equals(tipusAp)){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0030"), "CO0030");
			}

			// Validar l'ap emissora del comunicat
			HashMap hmOeitCom = identificarOrgEnregistradora(comunicatItWS.getTIPUS_AP_COMUNICADORA(),comunicatItWS.getCODI_AP_COMUNICADORA());
			if (hmOeitCom == null || !hmOeitCom.get("codret").equals("0")){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0020"), "CO0020");
			}

			// Validar el col·legi del professional
			String strcolegiat = null;
			String numColegiat = atencioPrimariaWS.getNUMERO_COLEGIAT();
			// Pads the number to five digits, so "123" becomes "00123". The untrimmed value is
			// still what gets stored if a new collegiate is inserted below.
			numColegiat = Utils.leftPad(numColegiat,5,'0');

			strcolegiat = atencioPrimariaWS.getCOLEGIACIO() + 
			numColegiat +
			atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT() +
			atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT();

			// Colegiacio, the padded number, the province and the control digit must add up to
			// exactly nine characters. With "00123" taking five, the other three parts must total
			// four. A null part is concatenated as the text "null", which throws the length off.
			if (strcolegiat.length() != 9){
				strcolegiat = null;
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("AP0030"), "AP0030");
			}else{
				try{
					atCol = validarColegiat(atencioPrimariaWS.getCOLEGIACIO(), numColegiat, atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT(),
							atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT());
				}
				catch(IcamGlobalException ige)
				{
					// Si el col·legiat no existeix pero venen totes les dades, el donem d'alta
					if ("AP0030".equals(ige.getCodigo()) && 
							atencioPrimariaWS.getCOLEGIACIO() != null && !"".equals(atencioPrimariaWS.getCOLEGIACIO()) &&
							atencioPrimariaWS.getNUMERO_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getNUMERO_COLEGIAT()) &&
							atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT()) &&
							atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT()) &&
							atencioPrimariaWS.getNOM_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getNOM_COLEGIAT()) &&
							atencioPrimariaWS.getPRIMER_COGNOM_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getPRIMER_COGNOM_COLEGIAT())
					)
					{
						// A missing collegiate is registered only when code AP0030 comes back and
						// all six fields above are non-empty. The second surname is optional and
						// copied as received.
						atCol.setStrcol_ccgi(atencioPrimariaWS.getCOLEGIACIO());
						atCol.setStrcol_cpr(atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT());
						atCol.setStrcol_ncm(atencioPrimariaWS.getNUMERO_COLEGIAT());
						atCol.setStrcol_dcco(atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT());
						atCol.setStrcol_npe(atencioPrimariaWS.getNOM_COLEGIAT());
						atCol.setStrcol_pcg(atencioPrimariaWS.getPRIMER_COGNOM_COLEGIAT());
						atCol.setStrcol_scg(atencioPrimariaWS.getSEGON_COGNOM_COLEGIAT());

						try
						{
							inserirColegiat(atCol);
						}
						catch (IcamGlobalException w)
						{
							// A failed insert reports the same AP0030 as a collegiate that does
							// not exist.
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("AP0030"), "AP0030");
						}

					}
				}
			}

			// Fills only the name fields the caller left empty, using the registry record; values
			// that were sent are kept.
			if (atCol != null)
			{
				//si el nombre del medico es vacio lo recogemos de la tabla strtbcol
				if ("".equals(Util.Nvl(atencioPrimariaWS.getNOM_COLEGIAT()))){
					atencioPrimariaWS.setNOM_COLEGIAT(Util.Nvl(atCol.getStrcol_npe()));
				}
				if ("".equals(Util.Nvl(atencioPrimariaWS.getPRIMER_COGNOM_COLEGIAT()))){
					atencioPrimariaWS.setPRIMER_COGNOM_COLEGIAT(Util.Nvl(atCol.getStrcol_pcg()));
				}
				if ("".equals(Util.Nvl(atencioPrimariaWS.getSEGON_COGNOM_COLEGIAT()))){
					atencioPrimariaWS.setSEGON_COGNOM_COLEGIAT(Util.Nvl(atCol.getStrcol_scg()));
				}
			}

			//Validar tipus de document del ciutada
			if (ciutadaWs.getTIPUS_DOCUMENT_CIUTADA() != null &&  !"".equals(ciutadaWs.getTIPUS_DOCUMENT_CIUTADA())){
				String descTipDoc = null;
				descTipDoc = MetaTaulas.getDescTipusDocument(conn,ciutadaWs.getTIPUS_DOCUMENT_CIUTADA());
				if (descTipDoc == null ||  "".equals(descTipDoc)){
					throw new IcamGlobalException(ValidadorBase.getDescripcioError("CI0020"), "CI0020");
				}
			}

			// A null or empty list skips this block. Only the situation code is mandatory; the
			// other fields are checked only when non-empty. The first invalid situation fails the
			// whole registration, and later entries are not examined.
			if ( situacioLaboralWS != null && situacioLaboralWS.length > 0 ){

				// Para cada una de las situaciones laborales.
				for (int i=0;i<situacioLaboralWS.length;i++){	

					String descSitLaboral = null;
					String descRegimAfil = null;	
					String descTipusDoc = null;
					String descTipusEnt = null;
					String descCnae = null;

					// SL0010. Validar la situació laboral del ciutadà en base a l'accés a les metataules.
					descSitLaboral = MetaTaulas.getDescSituacioCiutada(conn,situacioLaboralWS[i].getCODI_SITUACIO_LABORAL());
					if (descSitLaboral == null ||  "".equals(descSitLaboral)){
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0010"), "SL0010");
					}

					// SL0020. Validar el règim d'af. SSocial en base a les metadades.
					if (situacioLaboralWS[i].getCODI_REGIM() != null &&  !"".equals(situacioLaboralWS[i].getCODI_REGIM())){
						descRegimAfil = MetaTaulas.getRegimenAfiliacionSS(conn,situacioLaboralWS[i].getCODI_REGIM());
						if (descRegimAfil == null ||  "".equals(descRegimAfil)){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0020"), "SL0020");
						}
					}

					// SL0030. Validar mutualitat del treballador
					if (situacioLaboralWS[i].getCODI_MUTUA_TREBALLADOR() != null &&  !"".equals(situacioLaboralWS[i].getCODI_MUTUA_TREBALLADOR())){
						Atsictbmut atMut = new Atsictbmut();
						atMut.setStrmut_cmt(situacioLaboralWS[i].getCODI_MUTUA_TREBALLADOR());
						Mutua mut = new Mutua(atMut);
						mut.cercar();

						// A missing mutua and one with an empty description both give SL0030.
						if (mut.getAt() == null){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0030"), "SL0030");
						}

						if (mut.getAt().getStrmut_dmut() == null || "".equals(mut.getAt().getStrmut_dmut())){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0030"), "SL0030");
						}
					}
					// SL0040. Validar tipus document de l'empresa
					if (situacioLaboralWS[i].getTIPUS_DOCUMENT_EMPRESA() != null &&  !"".equals(situacioLaboralWS[i].getTIPUS_DOCUMENT_EMPRESA())){
						descTipusDoc = MetaTaulas.getDescTipusDocument(conn,situacioLaboralWS[i].getTIPUS_DOCUMENT_EMPRESA());
						if (descTipusDoc == null ||  "".equals(descTipusDoc)){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0040"), "SL0040");
						}
					}
					//SL0050. Validar tipus d'entitat que ha de pagar
					if (situacioLaboralWS[i].getTIPUS_ENTITAT_PAGAMENT() != null &&  !"".equals(situacioLaboralWS[i].getTIPUS_ENTITAT_PAGAMENT())){
						descTipusEnt = MetaTaulas.getEntitatPagament(conn,situacioLaboralWS[i].getTIPUS_ENTITAT_PAGAMENT(),"0");
						if (descTipusEnt == null ||  "".equals(descTipusEnt)){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0050"), "SL0050");
						}
					}
					//SL0070. Validar que existeixi el CNAE de l'empresa en base a les metataules.
					if (situacioLaboralWS[i].getCNAE_EMPRESA() != null &&  !"".equals(situacioLaboralWS[i].getCNAE_EMPRESA())){
						descCnae = MetaTaulas.getCae(conn,situacioLaboralWS[i].getCNAE_EMPRESA());
						if (descCnae == null ||  "".equals(descCnae)){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0070"), "SL0070");
						}
					}
				}
			}

			
			// Validar que existeixi el diagnòstic en base a les metataules . Denominació diagnòstic / Descripció diagnòstic
			if (comunicatItWS.getCODI_DIAGNOSTIC() != null && !"".equals(comunicatItWS.getCODI_DIAGNOSTIC())){
				// "2" looks the code up with diagVigentAvui and "1" with the ICD9 lookup. Any
				// other indicator, including null, is rejected with CO0060 whenever a diagnosis
				// code is present. On success the description is written back onto the comunicat.
				if ("2".equals(comunicatItWS.getIND_TIPUSCODIFICACIO())){
					//codificacio tipus 2
					Diagnostic diag = new Diagnostic();
					Atsictbdgn atDgn = new Atsictbdgn();
					try{
						atDgn = diag.diagVigentAvui(comunicatItWS.getCODI_DIAGNOSTIC());
						if (atDgn == null || "".equals(atDgn.getStrdgn_dad()))
						{
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
						}
						comunicatItWS.setDESCRIPCIO_DIAGNOSTIC(atDgn.getStrdgn_dad());
					}
					catch (DAOExeption e)
					{
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
					}
				}
				else if ("1".equals(comunicatItWS.getIND_TIPUSCODIFICACIO())){
					//codificacio ICD9
					Diagnostic diag = new Diagnostic();
					Atsictbcim atCim = new Atsictbcim();
					try{
						atCim = diag.diagICD9VigentAvui(comunicatItWS.getCODI_DIAGNOSTIC());
						if (atCim == null || "".equals(atCim.getStrcim_dad())){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
						}
						comunicatItWS.setDESCRIPCIO_DIAGNOSTIC(atCim.getStrcim_dad());
					}
					catch (DAOExeption e){
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
					}
				}
				else{
					throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
				}
			}

			// Validar que si informa el diagnòstic de baixa, sigui vàlid. En base a les metataules
			if (comunicatItWS.getCODI_DIAGNOSTIC_BAIXA() != null && !"".equals(comunicatItWS.getCODI_DIAGNOSTIC_BAIXA())){
				// The discharge diagnosis uses the same coding indicator as the main diagnosis,
				// but reports its failures as CO0730.
				if ("2".equals(comunicatItWS.getIND_TIPUSCODIFICACIO())){
					//codificacio tipus 2
					Diagnostic diag = new Diagnostic();
					Atsictbdgn atDgn = new Atsictbdgn();
					try{
						atDgn = diag.diagVigentAvui(comunicatItWS.getCODI_DIAGNOSTIC_BAIXA());
						if (atDgn == null || "".equals(atDgn.getStrdgn_dad())){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");
						}
						comunicatItWS.setDESCRIPCIO_DIAGNOSTIC_BAIXA(atDgn.getStrdgn_dad());
					}
					catch (DAOExeption e){
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");
					}
				}
				else if ("1".equals(comunicatItWS.getIND_TIPUSCODIFICACIO())){
					//codificacio ICD9
					Diagnostic diag = new Diagnostic();
					Atsictbcim atCim = new Atsictbcim();
					try{
						atCim = diag.diagICD9VigentAvui(comunicatItWS.getCODI_DIAGNOSTIC_BAIXA());
						if (atCim==null || "".equals(atCim.getStrcim_dad())){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");						
						}
						comunicatItWS.setDESCRIPCIO_DIAGNOSTIC_BAIXA(atCim.getStrcim_dad());
					}
					catch (DAOExeption e){
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");
					}
				}
				else{
					throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");
				}
			}

		} catch (IcamGlobalException ige){	

			// The first validation failure becomes the result, with its own code and message.
			registrarItVO.setResultat( new ResultatVO(ige.getCodigo(), ige.getMessage()) );

		} catch (SQLException sqe) {
			// Database errors map to E00010. Any other exception, such as a null sub-object in the
			// VO, maps to E00020.
			registrarItVO.setResultat(new ResultatVO("E00010", ValidadorBase.getDescripcioError("E00010")));
		} catch (Exception ee) {
			registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
		}
	}

}
