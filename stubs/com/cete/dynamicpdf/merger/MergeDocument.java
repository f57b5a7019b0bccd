/*
 * STAND-IN for DynamicPDF Merger's com.cete.dynamicpdf.merger.MergeDocument: a new document made
 * from a PdfDocument. Only its form is used; with MergeOptions(false) it has no fields.
 */
package com.cete.dynamicpdf.merger;

import java.util.ArrayList;
import java.util.List;

public class MergeDocument {

    private final PdfForm form;

    public MergeDocument(PdfDocument pdf, MergeOptions options) {
        List noms = new ArrayList();
        if (options.getFormFields()) {
            PdfFormFieldList camps = pdf.getForm().getFields();
            for (int i = 0; i < camps.getSize(); i++) {
                noms.add(camps.getPdfFormField(i).getName());
            }
        }
        form = new PdfForm(noms);
    }

    public PdfForm getForm() {
        return form;
    }
}
