/*
 * Static field checks called by Commons Validator, each reading from the bean, as a string, the
 * property that the field names.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci;

import org.apache.commons.validator.Field;
import org.apache.commons.validator.GenericValidator;
import org.apache.commons.validator.ValidatorUtil;

/**
 * Field checks that validator-rules.xml names for the IT web-service value objects.
 */
public class ReglesValidacio {

	public static boolean validateRequired(Object bean, Field field) {
		return !GenericValidator.isBlankOrNull(ValidatorUtil.getValueAsString(bean, field.getProperty()));
	}

	public static boolean validateMaxLength(Object bean, Field field) {
		String valor = ValidatorUtil.getValueAsString(bean, field.getProperty());
		// Blank values pass here and are left to validateRequired; the maxlength var must parse as
		// an integer or parseInt throws.
		if (GenericValidator.isBlankOrNull(valor)) {
			return true;
		}
		return GenericValidator.maxLength(valor, Integer.parseInt(field.getVarValue("maxlength")));
	}

	/** dd/MM/yyyy */
	public static boolean validateDate(Object bean, Field field) {
		String valor = ValidatorUtil.getValueAsString(bean, field.getProperty());
		// Strict parsing also requires the length to match the pattern, so "05/03/2021" passes and
		// "5/3/2021" fails; a blank value passes.
		return GenericValidator.isBlankOrNull(valor) || GenericValidator.isDate(valor, "dd/MM/yyyy", true);
	}
}
