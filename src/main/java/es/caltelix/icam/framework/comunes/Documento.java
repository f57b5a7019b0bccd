/*
 * Plain holder for a stored binary document: a sequence number, the raw bytes and a type string.
 * getRaw returns the same array that setRaw received.
 */
package es.caltelix.icam.framework.comunes;

/**
 * Document binari guardat a la base de dades.
 */
public class Documento {

    private int numseqDocumento;
    private byte[] raw;
    private String tipo;

    public int getNumseqDocumento() {
        return numseqDocumento;
    }

    public void setNumseqDocumento(int numseqDocumento) {
        this.numseqDocumento = numseqDocumento;
    }

    public byte[] getRaw() {
        return raw;
    }

    public void setRaw(byte[] raw) {
        this.raw = raw;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
