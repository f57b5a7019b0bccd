/*
 * STAND-IN for the generated (Axis) service locator of the signature service. The port it hands
 * out does the work locally: the authentic copy is the given document with its verification code
 * (CSV, computed from the document and its registry data) and the legal text stamped at the foot of
 * every page when the document is a PDF; a document that is not a PDF is returned as it is.
 * Error "0" done, "1" no user (or, at the port, no password), "2" no document.
 */
package es.quadevio.salut.icam;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.security.MessageDigest;

import javax.xml.rpc.ServiceException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class ServeiSignaturaServiceLocator {

    public ServeiSignatura getServeiSignaturaPort(URL adreca) throws ServiceException {
        return new ServeiSignatura() {
            public ResponseCopiaAutentica generaCopiaAutentica(RequestCopiaAutentica request) throws java.rmi.RemoteException {
                if (request.getUsuari() != null && (request.getUsuari().getPASSWORD() == null || request.getUsuari().getPASSWORD().length() == 0)) {
                    ResponseCopiaAutentica resposta = new ResponseCopiaAutentica();
                    resposta.setCodiError("1");
                    resposta.setDescError("Contrasenya no informada");
                    return resposta;
                }
                return copia(request);
            }
        };
    }

    /** The copy itself, also made by the PICA stand-in, which checks its caller by its own security header. */
    public static ResponseCopiaAutentica copia(RequestCopiaAutentica request) throws java.rmi.RemoteException {
        ResponseCopiaAutentica resposta = new ResponseCopiaAutentica();
        if (request.getUsuari() == null || request.getUsuari().getCODI_USUARI() == null || request.getUsuari().getCODI_USUARI().length() == 0) {
            resposta.setCodiError("1");
            resposta.setDescError("Usuari no informat");
            return resposta;
        }
        byte[] document = request.getDocument();
        if (document == null || document.length == 0) {
            resposta.setCodiError("2");
            resposta.setDescError("Document no informat");
            return resposta;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(document);
            md.update(String.valueOf(request.getNumRegistre()).getBytes("UTF-8"));
            md.update(String.valueOf(request.getCodiDocument()).getBytes("UTF-8"));
            StringBuilder csv = new StringBuilder();
            byte[] h = md.digest();
            for (int i = 0; i < 10; i++) {
                csv.append(String.format("%02X", h[i] & 0xff));
            }
            resposta.setCsv(csv.toString());
            resposta.setCopiaAutentica(esPdf(document) ? segellar(document, csv.toString(), request.getTextLegal()) : document);
            resposta.setCodiError("0");
            resposta.setDescError("");
        } catch (Exception e) {
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
        return resposta;
    }

    private static boolean esPdf(byte[] d) {
        return d.length > 4 && d[0] == '%' && d[1] == 'P' && d[2] == 'D' && d[3] == 'F';
    }

    private static byte[] segellar(byte[] document, String csv, String textLegal) throws Exception {
        PDDocument pdf = PDDocument.load(document);
        try {
            for (PDPage pagina : pdf.getPages()) {
                PDPageContentStream cs = new PDPageContentStream(pdf, pagina, PDPageContentStream.AppendMode.APPEND, true, true);
                cs.beginText();
                cs.setFont(PDType1Font.HELVETICA, 7);
                cs.newLineAtOffset(20, 12);
                cs.showText("CSV " + csv + (textLegal == null ? "" : " - " + textLegal));
                cs.endText();
                cs.close();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pdf.save(out);
            return out.toByteArray();
        } finally {
            pdf.close();
        }
    }
}
