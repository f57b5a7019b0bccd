/*
 * STAND-IN for DynamicPDF Merger's com.cete.dynamicpdf.merger.PdfForm: the form of a PDF document,
 * giving its list of fields (read by PdfDocument through PDFBox).
 */
package com.cete.dynamicpdf.merger;

import java.util.List;

public class PdfForm {

    private final PdfFormFieldList fields;

    PdfForm(List noms) {
        fields = new PdfFormFieldList(noms);
    }

    public PdfFormFieldList getFields() {
        return fields;
    }
}
