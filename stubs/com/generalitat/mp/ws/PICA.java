/*
 * STAND-IN for the PICA platform behind the generated SOAP stubs of this package (work done
 * locally). The endpoint address is a file: URL naming the PICA's folder: the SFTP drop folder
 * where the documents to copy are uploaded, and the "csv" folder where the authentic copies are
 * kept under their verification code (CSV) and served from. Calls need the WS-Security
 * UsernameToken header with a user and a password.
 */
package com.generalitat.mp.ws;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.stream.Stream;

import org.apache.axis.message.SOAPHeaderElement;

import net.gencat.scsp.esquemes.PicaError.PICAError;

class PICA {

    final File carpeta;

    PICA(URL adreca) {
        try {
            carpeta = new File(adreca.toURI());
        } catch (Exception e) {
            throw new IllegalArgumentException("PICA: l'adreca ha de ser una carpeta (file:): " + adreca);
        }
    }

    /** The error for a call without user and password in the security header, else null. */
    static PICAError seguretat(SOAPHeaderElement[] capcaleres) {
        for (int i = 0; capcaleres != null && i < capcaleres.length; i++) {
            if ("Security".equals(capcaleres[i].getName())) {
                Iterator it = capcaleres[i].getChildElements();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof javax.xml.soap.SOAPElement && "UsernameToken".equals(((javax.xml.soap.SOAPElement) o).getElementName().getLocalName())) {
                        String usuari = text((javax.xml.soap.SOAPElement) o, "Username");
                        String clau = text((javax.xml.soap.SOAPElement) o, "Password");
                        if (usuari != null && usuari.length() > 0 && clau != null && clau.length() > 0) return null;
                    }
                }
            }
        }
        return error("0401", "Seguretat", "Capcalera de seguretat sense usuari o contrasenya", "WS-Security");
    }

    private static String text(javax.xml.soap.SOAPElement e, String nom) {
        Iterator it = e.getChildElements();
        while (it.hasNext()) {
            Object o = it.next();
            if (o instanceof javax.xml.soap.SOAPElement && nom.equals(((javax.xml.soap.SOAPElement) o).getElementName().getLocalName())) {
                return ((javax.xml.soap.SOAPElement) o).getValue();
            }
        }
        return null;
    }

    static PICAError error(String codi, String error, String descripcio, String causa) {
        PICAError e = new PICAError();
        e.setCodiError(codi);
        e.setError(error);
        e.setDescripcio(descripcio);
        e.setCausa(causa);
        return e;
    }

    /** An uploaded file of the drop folder, by name; null when there is none. */
    File pujat(String nom) throws IOException {
        try (Stream<Path> s = Files.walk(carpeta.toPath())) {
            return s.filter(p -> p.getFileName().toString().equals(nom) && !p.startsWith(copies().toPath()))
                    .map(Path::toFile).findFirst().orElse(null);
        }
    }

    File copies() {
        return new File(carpeta, "csv");
    }

    File copia(String csv) {
        return new File(copies(), csv + ".pdf");
    }
}
