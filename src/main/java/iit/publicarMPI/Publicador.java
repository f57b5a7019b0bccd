/*
 * Runs one unattended MPI call for an identifier on a new thread, so the caller gets control back
 * at once. main unpacks an Object array into client, identifier and coverage flag. It then builds
 * a Publicador and a PublicacioFinalListener, registers the listener and starts the thread. The
 * worker runs CiutadaMPI.llamadaDesasistidaMPI and logs any exception at debug level. It then
 * calls the listener whether the call succeeded or failed.
 */
package iit.publicarMPI;

import org.apache.log4j.Logger;

import rci.ciutadans.CiutadaMPI;
import rci.ciutadans.mpi.kafka.ClientKafkaMPI;

public class Publicador {
    public static Logger icamLog = Logger.getLogger(Publicador.class);
    ClientKafkaMPI clientKafkaMPI;
    String nic;
    Boolean ambCoverage;

    public Publicador(ClientKafkaMPI _clientKafkaMPI, String _nic, Boolean _ambCoverage)
    {
        clientKafkaMPI = _clientKafkaMPI;
        nic=_nic;
        ambCoverage=_ambCoverage;
    }

    /**
     * Holds a single listener; a second registration replaces the first. The worker thread reads
     * this field only after the MPI call, so register it before doPublicacioStuff.
     */
    private OnPublicacioEventListener mListener;

    public void registerOnPublicacioEventListener(OnPublicacioEventListener mListener) {
        this.mListener = mListener;
    }

    public void doPublicacioStuff(){

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Catching every Exception keeps a failed call from ending the thread before the
                // listener runs.
                try {
                    CiutadaMPI ciutadaMPI = new CiutadaMPI();
                    ciutadaMPI.llamadaDesasistidaMPI(clientKafkaMPI,nic,ambCoverage);
                } catch (Exception e) {
                    icamLog.debug("Thread error: -" + nic + ". EX: " + e);
                }

                // Reached on both success and failure, so the callback signals that the call is
                // over, not that it worked.
                if(mListener != null)
                    mListener.onPublicacioEvent();
            }
        });
        thread.start();

    }

    /**
     * Expects exactly a ClientKafkaMPI, a String and a Boolean, in that order. Other types throw
     * ClassCastException, and fewer than three elements throw ArrayIndexOutOfBoundsException.
     */
    public static void main(Object[] arguments) {
        ClientKafkaMPI clientKafkaMPI = (ClientKafkaMPI)arguments[0];
        String nic=(String)arguments[1];
        Boolean ambCoverage=(Boolean)arguments[2];

        icamLog.debug("Thread main: -" + nic +"-" + ambCoverage);

        Publicador obj = new Publicador(clientKafkaMPI,nic,ambCoverage);
        OnPublicacioEventListener mListener = new PublicacioFinalListener(clientKafkaMPI,nic,ambCoverage);
        obj.registerOnPublicacioEventListener(mListener);
        // Returns as soon as the thread starts; the MPI call and the callback finish later on that
        // thread.
        obj.doPublicacioStuff();
    }
}
