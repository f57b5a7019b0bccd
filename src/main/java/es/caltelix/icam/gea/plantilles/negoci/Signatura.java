package es.caltelix.icam.gea.plantilles.negoci;

/**
 * A signature of a document (GEATBSDD.SDD_LOB), as raw bytes.
 */
public class Signatura {

    private byte[] raw;

    public Signatura() {
    }

    public byte[] getRaw() {
        return raw;
    }

    public void setRaw(byte[] raw) {
        this.raw = raw;
    }
}
