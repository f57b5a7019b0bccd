/*
 * STAND-IN for the generated Axis stub of the PICA service CONSULTA_CSV_VERIFICACIO_EP (find a
 * document by its verification code): answers the address from which the authentic copy kept
 * under that CSV is read, or a PICA error when there is none. See PICA.
 */
package com.generalitat.mp.ws;

import java.io.File;
import java.net.URL;
import java.rmi.RemoteException;

import net.gencat.pica.csv.schemes.CSVPICAResponse.RespostaVerificacio_EP;
import net.gencat.scsp.esquemes.peticion.Peticion_CONSULTA_CSV;
import net.gencat.scsp.esquemes.respuesta.Respuesta_CONSULTA_CSV;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatosDatosEspecificos_CONSULTA_CSV;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatos_CONSULTA_CSV;

public class CONSULTA_CSV_VERIFICACIO_EPSOAP11BindingStub extends org.apache.axis.client.Stub {

    private final PICA pica;

    public CONSULTA_CSV_VERIFICACIO_EPSOAP11BindingStub(URL endpointURL, javax.xml.rpc.Service service) {
        pica = new PICA(endpointURL);
    }

    public Respuesta_CONSULTA_CSV cridaSincrona(Peticion_CONSULTA_CSV peticio) throws RemoteException {
        RespostaVerificacio_EP resposta = new RespostaVerificacio_EP();
        resposta.setPICAError(PICA.seguretat(getHeaders()));
        if (resposta.getPICAError() == null) {
            String csv = peticio.getSolicitudes().getSolicitudTransmision()[0].getDatosEspecificos().getPeticioVerificacio_EP().getCsv();
            File copia = csv == null ? null : pica.copia(csv);
            if (copia == null || !copia.isFile()) {
                resposta.setPICAError(PICA.error("0404", "CSV no trobat", "No hi ha cap document amb aquest codi de verificacio", csv));
            } else {
                resposta.setUrl(copia.toURI().toString());
            }
        }
        TransmisionDatosDatosEspecificos_CONSULTA_CSV especifiques = new TransmisionDatosDatosEspecificos_CONSULTA_CSV();
        especifiques.setRespostaVerificacio_EP(resposta);
        TransmisionDatos_CONSULTA_CSV transmissio = new TransmisionDatos_CONSULTA_CSV();
        transmissio.setDatosEspecificos(especifiques);
        Respuesta_CONSULTA_CSV r = new Respuesta_CONSULTA_CSV();
        r.setTransmisiones(new TransmisionDatos_CONSULTA_CSV[] { transmissio });
        return r;
    }
}
