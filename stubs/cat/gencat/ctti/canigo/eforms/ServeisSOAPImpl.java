/*
 * STAND-IN for the eForms SOAP port (not available). It renders a form locally: the PDF lists
 * the template name and every field of the XML data ("field: value"). Its PDFs have no live
 * form fields, so flattening hands the document back unchanged.
 */
package cat.gencat.ctti.canigo.eforms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import cat.gencat.ctti.canigo.eforms.services.objects.Result;

public class ServeisSOAPImpl {

	/**
	 * The endpoint argument is ignored and no request leaves the process, unlike the SOAP port,
	 * which sends each call to that address.
	 */
	ServeisSOAPImpl(String endpoint) {
	}

	public Result renderitzarFormulariPDF(String token, String aplicacio, String modul, String plantilla, byte[] xmlData) throws Exception {
		List linies = new ArrayList();
		linies.add(plantilla);
		Element arrel = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xmlData)).getDocumentElement();
		camps(arrel, linies);
		return new Result(pdf(linies));
	}

	public Result renderitzarFormulariPDFaplanat(String token, String aplicacio, String modul, String plantilla, byte[] xmlData) throws Exception {
		return renderitzarFormulariPDF(token, aplicacio, modul, plantilla, xmlData);
	}

	public Result aplanarPDF(String token, String aplicacio, String modul, byte[] pdf) throws Exception {
		if (pdf == null || pdf.length < 5 || !new String(pdf, 0, 5, "ISO-8859-1").equals("%PDF-")) {
			throw new Exception("Not a PDF document");
		}
		return new Result(pdf);
	}

	private static void camps(Element e, List linies) {
		NodeList fills = e.getChildNodes();
		boolean teElements = false;
		for (int i = 0; i < fills.getLength(); i++) {
			if (fills.item(i).getNodeType() == Node.ELEMENT_NODE) {
				teElements = true;
				camps((Element) fills.item(i), linies);
			}
		}
		if (!teElements) {
			linies.add(e.getTagName() + ": " + e.getTextContent().trim());
		}
	}

	private static byte[] pdf(List linies) throws Exception {
		StringBuffer text = new StringBuffer("BT /F1 10 Tf 40 800 Td 14 TL\n");
		for (int i = 0; i < linies.size(); i++) {
			String l = ((String) linies.get(i)).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
			text.append("(").append(l).append(") '\n");
		}
		text.append("ET");
		String[] objs = {
				"<< /Type /Catalog /Pages 2 0 R >>",
				"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
				"<< /Length " + text.toString().getBytes("ISO-8859-1").length + " >>\nstream\n" + text + "\nendstream" };
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write("%PDF-1.4\n".getBytes("ISO-8859-1"));
		int[] offsets = new int[objs.length];
		for (int i = 0; i < objs.length; i++) {
			offsets[i] = out.size();
			out.write(((i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n").getBytes("ISO-8859-1"));
		}
		int xref = out.size();
		StringBuffer tail = new StringBuffer("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < offsets.length; i++) {
			tail.append(String.format("%010d 00000 n \n", offsets[i]));
		}
		tail.append("trailer\n<< /Size " + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
		out.write(tail.toString().getBytes("ISO-8859-1"));
		return out.toByteArray();
	}
}
