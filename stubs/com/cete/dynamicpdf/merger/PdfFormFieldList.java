/*
 * STAND-IN for DynamicPDF Merger's com.cete.dynamicpdf.merger.PdfFormFieldList: the fields of a
 * PDF form, in document order.
 */
package com.cete.dynamicpdf.merger;

import java.util.List;

public class PdfFormFieldList {

    private final List noms;

    PdfFormFieldList(List noms) {
        this.noms = noms;
    }

    public int getSize() {
        return noms.size();
    }

    public PdfFormField getPdfFormField(int i) {
        return new PdfFormField((String) noms.get(i));
    }
}
