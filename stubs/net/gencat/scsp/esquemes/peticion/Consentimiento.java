/*
 * STAND-IN for the generated (Axis) enumeration Consentimiento of the SCSP request schema: the
 * values "Si" and "Ley".
 */
package net.gencat.scsp.esquemes.peticion;

public class Consentimiento implements java.io.Serializable {

    public static final Consentimiento Si = new Consentimiento("Si");
    public static final Consentimiento Ley = new Consentimiento("Ley");

    private final String value;

    protected Consentimiento(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static Consentimiento fromString(String value) {
        if (Si.value.equals(value)) return Si;
        if (Ley.value.equals(value)) return Ley;
        throw new IllegalArgumentException(value);
    }

    public String toString() {
        return value;
    }
}
