/*
 * STAND-IN for the generated (Axis) SOAP client interface of the signature service
 * es.quadevio.salut.icam.ServeiSignatura: only the authentic-copy operation the callers use.
 */
package es.quadevio.salut.icam;

import java.rmi.RemoteException;

public interface ServeiSignatura extends java.rmi.Remote {

    ResponseCopiaAutentica generaCopiaAutentica(RequestCopiaAutentica request) throws RemoteException;
}
