package es.caltelix.icam.framework.comunes;

import java.io.Serializable;

/**
 * Classe base dels Value Objects.
 */
public class IcamBaseVo implements Serializable {

    public IcamBaseVo() {
    }
}
