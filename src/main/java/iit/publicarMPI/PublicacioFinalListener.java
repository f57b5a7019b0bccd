/*
 * Completion callback that Publicador runs on its worker thread after the MPI call returns or
 * throws; it only writes a debug line with the identifier it was built with.
 */
package iit.publicarMPI;

import org.apache.log4j.Logger;

import rci.ciutadans.mpi.kafka.ClientKafkaMPI;

public class PublicacioFinalListener implements OnPublicacioEventListener {

    /**
     * Registered under the interface's class, so these messages appear in that logger category
     * rather than this one.
     */
    public static Logger icamLog = Logger.getLogger(OnPublicacioEventListener.class);
    ClientKafkaMPI clientKafkaMPI;
    String nic;
    Boolean ambCoverage;

    public PublicacioFinalListener(ClientKafkaMPI _clientKafkaMPI, String _nic, Boolean _ambCoverage) {
        clientKafkaMPI = _clientKafkaMPI;
        nic=_nic;
        ambCoverage=_ambCoverage;
    }

    @Override
    public void onPublicacioEvent() {
        // Hi entrara quan acabi el thread.

        icamLog.debug("Thread finalitzat: -" + nic);
    }
}
