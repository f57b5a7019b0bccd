/*
 * Callback that Publicador runs once its background publication thread ends.
 */
package iit.publicarMPI;

public interface OnPublicacioEventListener {
    public void onPublicacioEvent();
}
