/*
 * STAND-IN for DynamicPDF Merger's com.cete.dynamicpdf.merger.PdfFormField: one form field, by name.
 */
package com.cete.dynamicpdf.merger;

public class PdfFormField {

    private final String name;

    PdfFormField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
