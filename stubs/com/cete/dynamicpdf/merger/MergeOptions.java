/*
 * STAND-IN for DynamicPDF Merger's com.cete.dynamicpdf.merger.MergeOptions: whether the merge keeps
 * the source's form fields.
 */
package com.cete.dynamicpdf.merger;

public class MergeOptions {

    private final boolean formFields;

    public MergeOptions(boolean formFields) {
        this.formFields = formFields;
    }

    public boolean getFormFields() {
        return formFields;
    }
}
