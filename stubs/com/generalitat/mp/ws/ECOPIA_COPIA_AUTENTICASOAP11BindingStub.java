/*
 * STAND-IN for the generated Axis stub of the PICA service ECOPIA_COPIA_AUTENTICA (authentic copy
 * of a document): the synchronous call takes the document and its signature from the PICA's drop
 * folder, checks their CRC32 checksums and the expiry date, makes the authentic copy (the
 * signature service's copy with the CSV stamped) and keeps it under its CSV. See PICA.
 */
package com.generalitat.mp.ws;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.zip.CRC32;

import es.quadevio.salut.icam.RequestCopiaAutentica;
import es.quadevio.salut.icam.ResponseCopiaAutentica;
import es.quadevio.salut.icam.ServeiSignaturaServiceLocator;
import es.quadevio.salut.icam.Usuari;
import net.gencat.scsp.esquemes.ECOPIA.DocumentOrigen;
import net.gencat.scsp.esquemes.ECOPIA.RespostaECopiaAutentica;
import net.gencat.scsp.esquemes.ECOPIA.RespostaECopiaSinc;
import net.gencat.scsp.esquemes.ECOPIA.ResultatECopiaAutenticaSinc;
import net.gencat.scsp.esquemes.ECOPIA.Solicitud;
import net.gencat.scsp.esquemes.PicaError.PICAError;
import net.gencat.scsp.esquemes.peticion.Peticion_ECOPIA;
import net.gencat.scsp.esquemes.respuesta.Respuesta_ECOPIA;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatosDatosEspecificos_ECOPIA;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatos_ECOPIA;

public class ECOPIA_COPIA_AUTENTICASOAP11BindingStub extends org.apache.axis.client.Stub {

    private final PICA pica;

    /**
     * The service argument is ignored and the endpoint must be a file: URL naming a folder, or
     * PICA throws IllegalArgumentException; a generated Axis stub instead keeps both and sends
     * each call to the endpoint as a SOAP request.
     */
    public ECOPIA_COPIA_AUTENTICASOAP11BindingStub(URL endpointURL, javax.xml.rpc.Service service) {
        pica = new PICA(endpointURL);
    }

    /**
     * This stub answers without any SOAP request. The header check, the file lookup in the drop
     * folder, the CRC32 and expiry checks and the copy are all done in this process, and I/O
     * failures come back as RemoteException.
     */
    public Respuesta_ECOPIA cridaSincrona(Peticion_ECOPIA peticio) throws RemoteException {
        ResultatECopiaAutenticaSinc resultat = new ResultatECopiaAutenticaSinc();
        PICAError error = PICA.seguretat(getHeaders());
        try {
            Solicitud s = peticio.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificos()
                    .getPeticioECopiaAutentica().getPeticioECopiaAutenticaSinc().getSolicitud();
            DocumentOrigen origen = s.getDocOrigen();
            File document = error != null ? null : pica.pujat(origen.getRutaFitxerOrigen());
            File signatura = error != null ? null : pica.pujat(origen.getRutaFitxerSignat());
            if (error != null) {
                // refused before looking at the documents
            } else if (document == null || signatura == null) {
                error = PICA.error("0301", "Fitxer no trobat", "El document o la signatura no son a la carpeta de la PICA", origen.getRutaFitxerOrigen());
            } else if (!crc(document).equals(origen.getCheckSumFitxerOrigen()) || !crc(signatura).equals(origen.getCheckSumFitxerSignat())) {
                error = PICA.error("0302", "Checksum", "El checksum del fitxer no coincideix", origen.getRutaFitxerOrigen());
            } else if (s.getDocMetadades().getDataCaducitat() == null || !s.getDocMetadades().getDataCaducitat().after(new Date())) {
                error = PICA.error("0303", "Data de caducitat", "La data de caducitat ha de ser posterior a avui", String.valueOf(s.getDocMetadades().getDataCaducitat()));
            } else {
                Usuari usuari = new Usuari();
                usuari.setCODI_USUARI(s.getCredencials().getNIFUsuari());
                RequestCopiaAutentica request = new RequestCopiaAutentica();
                request.setDocument(Files.readAllBytes(document.toPath()));
                request.setCodiDocument(s.getDocMetadades().getIdDocOrigen());
                request.setNumRegistre(s.getDocMetadades().getNumRegSortida());
                request.setTextLegal("Copia autentica de " + s.getOrgConfiguracio());
                request.setUsuari(usuari);
                ResponseCopiaAutentica copia = ServeiSignaturaServiceLocator.copia(request);
                if (!"0".equals(copia.getCodiError())) {
                    error = PICA.error("0304", "Copia", copia.getDescError(), copia.getCodiError());
                } else {
                    pica.copies().mkdirs();
                    Files.write(pica.copia(copia.getCsv()).toPath(), copia.getCopiaAutentica());
                    RespostaECopiaSinc sinc = new RespostaECopiaSinc();
                    sinc.setCsv(copia.getCsv());
                    resultat.setSolicitud(new RespostaECopiaSinc[] { sinc });
                }
            }
        } catch (java.io.IOException e) {
            throw new RemoteException(e.getMessage(), e);
        }
        resultat.setPICAError(error);
        RespostaECopiaAutentica resposta = new RespostaECopiaAutentica();
        resposta.setRespostaSincECopia(resultat);
        TransmisionDatosDatosEspecificos_ECOPIA especifiques = new TransmisionDatosDatosEspecificos_ECOPIA();
        especifiques.setRespostaECopiaAutentica(resposta);
        TransmisionDatos_ECOPIA transmissio = new TransmisionDatos_ECOPIA();
        transmissio.setDatosEspecificos(especifiques);
        Respuesta_ECOPIA r = new Respuesta_ECOPIA();
        r.setTransmisiones(new TransmisionDatos_ECOPIA[] { transmissio });
        return r;
    }

    private static String crc(File f) throws java.io.IOException {
        CRC32 crc = new CRC32();
        crc.update(Files.readAllBytes(f.toPath()));
        return Long.toString(crc.getValue());
    }
}
