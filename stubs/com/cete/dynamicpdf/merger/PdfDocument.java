/*
 * STAND-IN for DynamicPDF Merger's com.cete.dynamicpdf.merger.PdfDocument (a vendor library not on
 * Maven Central). Only what the callers use: open a PDF file and list its form fields. The work is
 * handed on to Apache PDFBox.
 */
package com.cete.dynamicpdf.merger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;

public class PdfDocument {

    private final PdfForm form;

    /** Opens the PDF at path; FileNotFoundException when there is no such file. */
    public PdfDocument(String path) throws IOException {
        File f = new File(path);
        if (!f.isFile()) {
            throw new FileNotFoundException(path);
        }
        List noms = new ArrayList();
        PDDocument doc = PDDocument.load(f);
        try {
            PDAcroForm acro = doc.getDocumentCatalog().getAcroForm();
            if (acro != null) {
                for (Iterator it = acro.getFieldTree().iterator(); it.hasNext();) {
                    PDField camp = (PDField) it.next();
                    if (camp instanceof org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField) {
                        noms.add(camp.getFullyQualifiedName());
                    }
                }
            }
        } finally {
            doc.close();
        }
        form = new PdfForm(noms);
    }

    public PdfForm getForm() {
        return form;
    }
}
