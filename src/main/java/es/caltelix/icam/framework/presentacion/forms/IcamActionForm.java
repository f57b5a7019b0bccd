package es.caltelix.icam.framework.presentacion.forms;

import org.apache.struts.validator.ValidatorForm;

/**
 * Formulari base de l'aplicacio: valida amb les regles del Validator.
 */
public class IcamActionForm extends ValidatorForm {

    protected static org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory.getLog(IcamActionForm.class);

    /** Element d'una llista desplegable (html:optionsCollection). */
    public static class optionItem {
        private String value;
        private String label;

        public optionItem(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
