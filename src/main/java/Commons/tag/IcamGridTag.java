package Commons.tag;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.html.BaseTag;
import org.apache.struts.util.ResponseUtils;

/**
 * Clase que implementa un grid con los parametros pasados por la acción.
 * 
 */
public class IcamGridTag extends BaseTag implements Tag {
	/**
	 * Número de serie generado.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * componente cabecera del grid.
	 */
	private String cabecera;
	/**
	 * componente detalle del grid.
	 */
	private String detalle;
	/**
	 * componente valores del grid.
	 */
	private String valores;
	/**
	 * componente regla del grid.
	 */
	private String regla;
	/**
	 * componente botones del grid.
	 */
	private String botones;
	/**
	 * componente indicativo de que el grid está vacío.
	 */
	private String msgvacio;

	/**
	 * Obtiene la cabecera.
	 * 
	 * @return la cabecera
	 */
	public String getCabecera() {
		return cabecera;
	}

	/**
	 * Establece la cabecera.
	 * 
	 * @param cabecera
	 *            la cabecera del componente
	 */
	public void setCabecera(String cabecera) {
		this.cabecera = cabecera;
	}

	/**
	 * Obtiene el detalle.
	 * 
	 * @return el detalle
	 */
	public String getDetalle() {
		return detalle;
	}

	/**
	 * Establece el detalle.
	 * 
	 * @param detalle
	 *            el detalle del componente
	 */
	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}

	/**
	 * Obtiene los valores.
	 * 
	 * @return the valores
	 */
	public String getValores() {
		return valores;
	}

	/**
	 * Establece los valores.
	 * 
	 * @param valores
	 *            los valores del componente
	 */
	public void setValores(String valores) {
		this.valores = valores;
	}

	/**
	 * Obtiene el contexto de página.
	 * 
	 * @return the pageContext
	 */
	public PageContext getPageContext() {
		return pageContext;
	}

	/** Logger interno */
	public static IcamLogger icamLog = null;
	static {
		icamLog = IcamLogger.getInstance(IcamDispatchAction.class);
	}
	
	/**
	 * Obtiene el detalle del Valor.
	 * 
	 * @param valoresGRID
	 *            valores para el componente grid
	 * @param DetalleGRID
	 *            detalle del componente grid
	 * @return el detalle solicitado.
	 */
	public DetalleGrid buscarDetalleValor(ValoresGrid valoresGRID,
			List DetalleGRID) {
		Iterator iter = DetalleGRID.iterator();
		while (iter.hasNext()) {
			DetalleGrid elemDetalle = (DetalleGrid) iter.next();
			if (elemDetalle.getNombreCampo().equals(valoresGRID.getNombreCampo()))
				return elemDetalle;
		}
		return null;
	}

	/**
	 * Monta la cabecera del componente.
	 * 
	 * @param cabeceraGRID
	 *            cabecera del componente
	 * @param pintarCabecera
	 *            parametro que indica se se va a pintar o no la Cabecera
	 * @return cabecera formateada con atributos HTML
	 */
	public String montarCabeceraGrid(List cabeceraGRID, boolean pintarCabecera) {
		StringBuffer codigoHTML = new StringBuffer();
		int numElementos = 0;

		/* Si se va a pintar el titulo del grid */
		if (pintarCabecera)
			codigoHTML.append("<table width='100%' name='cabecera'"
					+ " border='0' cellspacing='0'><tr>");
		Iterator iter = cabeceraGRID.iterator();
		int divHeigth = 0;
		while (iter.hasNext()) {
			CabeceraGrid elemCabecera = (CabeceraGrid) iter.next();
			if (elemCabecera.getDivHeight() != null
					&& !elemCabecera.getDivHeight().equals(""))
				divHeigth = Integer.parseInt(elemCabecera.getDivHeight());
			/* Si se va a pintar el titulo del grid */
			if (pintarCabecera) {
				codigoHTML.append("<td width='" + elemCabecera.getAncho()
						+ "' class='" + elemCabecera.getClassName()
						+ "' align='" + elemCabecera.getAlign() + "'> "
						+ elemCabecera.getTexto());
				codigoHTML.append(" </td>");
				numElementos++;
			}
		}
		if (pintarCabecera)
			codigoHTML
					.append("</tr></table>"
							+ "<table width='100%' border='0' cellspacing='0'>"
							+ "<tr>"
							+ "<td colspan='"
							+ numElementos
							+ "'><div  class='scrollICAM' style=\"width:100%;height:"
							+ Integer.toString(divHeigth)
							+ "px;overflow-y:scroll;PADDING-TOP: 0px;\""
							+ " name='text'>");
		/* Si no se va a pintar, el div ocupa también el alto de la cabecera */
		else
			codigoHTML
					.append("<table width='100%' border='0' cellspacing='0' class='m10'>"
							+ "<tr><td><div  class='scrollICAM' style=\"width:100%;height:"
							+ Integer.toString(divHeigth + 16)
							+ "px;overflow-y:auto;PADDING-TOP: 0px;\" name='text'>");

		return codigoHTML.toString();
	}

	/**
	 * Monta la regla del componente.
	 * 
	 * @param regla
	 *            regla del componente
	 * @return regla formateada con atributos HTML
	 */
	public String montarRegla(List regla) {
		StringBuffer codigoHTML = new StringBuffer();
		Iterator iter = regla.iterator();
		codigoHTML
				.append("<table width='100%' id='valores' name='valores' border='0' cellspacing='0'>");
		codigoHTML.append("<tr>");
		/* montaje de la regla */
		while (iter.hasNext()) {
			DetalleGrid elemDetalle = (DetalleGrid) iter.next();
			if (elemDetalle.getAncho() != null)
				codigoHTML.append("<td width='" + elemDetalle.getAncho()
						+ "'></td>");
			else
				codigoHTML.append("<td></td>");
		}
		codigoHTML.append("</tr>");
		return codigoHTML.toString();
	}

	/**
	 * Monta las celdas del componente.
	 * 
	 * @param valoresGRID
	 *            los valores del componente
	 * @param detalleGRID
	 *            el detalle del componente
	 * @return las celdas formateada con atributos HTML
	 */
	public String montarCeldas(List valoresGRID, List detalleGRID) {
		StringBuffer codigoHTML = new StringBuffer();
		Iterator iter = valoresGRID.iterator();
		boolean pintarTR = true;

		/* Montaje del resto de filas */
		while (iter.hasNext()) {
			ValoresGrid elemValores = (ValoresGrid) iter.next();
			DetalleGrid elemDetalle = buscarDetalleValor(elemValores,
					detalleGRID);
			if (elemDetalle == null) {
				icamLog.error("[IcamGridTag.montarCeldas] Detalle no encontrado");
				continue;
			}

			/* Se pinta el TR nueva fila */
			if (pintarTR)
				codigoHTML.append("<tr>");

			if (!elemValores.getNivel().equals("1"))
				if (pintarTR)
					codigoHTML.append(" <td/>");

			pintarTR = false;
			String tipo = elemDetalle.getTipo();

			/* Si el tipo es un imagen */
			if (tipo.equals("img")) {
				codigoHTML.append("<td ");
				/* Si tiene atributos especiales los añadimos */
				if (elemDetalle.getClassNameTd() != null)
					codigoHTML.append(" class=\"" + elemDetalle.getClassNameTd()
							+ "\"");
				if (elemDetalle.getColspan() != null)
					codigoHTML.append(" colspan=\"" + elemDetalle.getColspan()
							+ "\"");
				/* Es un icono especial para actuar como separador */
				if (elemDetalle.getSrc().endsWith("sp.gif")) {
					codigoHTML.append(" ><img src=\"" + elemDetalle.getSrc()
							+ "\"");
					codigoHTML.append(" name=\""
							+ elemDetalle.getNombreCampo() + "\" id=\""
							+ elemDetalle.getNombreCampo() + "\"");
					codigoHTML.append(" width=\"" + elemDetalle.getAncho()
							+ "\" heigth=\"" + elemDetalle.getAncho()
							+ "\" border='0'>");
					/* Pintamos la imagen con su link y alt */
				} else {
					codigoHTML.append(" ><a href=\"" + elemValores.getAction()
							+ "\">");
					codigoHTML.append(" <img src=\"" + elemDetalle.getSrc()
							+ "\"");
					codigoHTML.append(" name=\""
							+ elemDetalle.getNombreCampo() + "\" id=\""
							+ elemDetalle.getNombreCampo() + "\"");
					codigoHTML.append(" width=\"" + elemDetalle.getAncho()
							+ "\" heigth=\"" + elemDetalle.getAncho()
							+ "\" border='0'");
					codigoHTML.append(" alt=\""
							+ ResponseUtils.filter(elemValores.getValor())
							+ "\" ></a>");
				}
			}

			/* Si el tipo es un select */
			if (tipo.equals("select")) {
			}

			/* Si el tipo es un checkbox */
			if (tipo.equals("checkbox")) {
				codigoHTML.append("<td");
				if (elemDetalle.getClassNameTd() != null)
					codigoHTML.append(" class=\"" + elemDetalle.getClassNameTd()
							+ "\"");
				if (elemDetalle.getColspan() != null)
					codigoHTML.append(" colspan=\"" + elemDetalle.getColspan()
							+ "\"");
				codigoHTML.append(" align='right'>");
				codigoHTML.append(" <input type=\"" + elemDetalle.getTipo()
						+ "\" style=\"width:21px;\"");
				if (elemDetalle.getClassNameTipo() != null)
					codigoHTML.append(" class=\""
							+ elemDetalle.getClassNameTipo() + "\"");
				if (elemDetalle.getDisabled().equals("true"))
					codigoHTML.append(" disabled=\""
							+ elemDetalle.getDisabled() + "\"");
				if (!elemValores.getAction().equals(""))
					codigoHTML.append(" " + elemValores.getAction());
				codigoHTML.append(" name=\""
						+ elemDetalle.getNombreCampo() + "\" id=\""
						+ elemDetalle.getNombreCampo() + "\"");
				codigoHTML.append(" value=\""
						+ ResponseUtils.filter(elemValores.getValor()) + "\">");
			}

			/* Si el tipo es un text */
			if (tipo.equals("text")) {
				codigoHTML.append("<td ");
				if (elemDetalle.getClassNameTd() != null)
					codigoHTML.append(" class=\"" + elemDetalle.getClassNameTd()
							+ "\"");
				if (elemDetalle.getColspan() != null)
					codigoHTML.append(" colspan=\"" + elemDetalle.getColspan()
							+ "\"");
				if (!elemValores.getNivel().equals("1"))
					codigoHTML.append(" align='left' ");
				codigoHTML.append(" >");
				codigoHTML.append(" <input type=\"" + elemDetalle.getTipo()
						+ "\" style=\"width:" + elemDetalle.getAncho());
				codigoHTML.append(";text-align:" + elemDetalle.getAlign()
						+ ";\"");
				if (elemDetalle.getClassNameTipo() != null)
					codigoHTML.append(" class=\""
							+ elemDetalle.getClassNameTipo() + "\"");
				if (elemDetalle.getDisabled().equals("true"))
					codigoHTML.append(" disabled=\""
							+ elemDetalle.getDisabled() + "\"");
				if (elemDetalle.getColspan() != null
						&& !elemDetalle.getColspan().equals("1"))
					codigoHTML.append(" colspan=\"" + elemDetalle.getColspan()
							+ "\"");
				if (elemDetalle.getMaxlength() != null)
					codigoHTML.append(" maxlength=\""
							+ elemDetalle.getMaxlength() + "\"");
				if (!elemValores.getAction().equals(""))
					codigoHTML.append(" " + elemValores.getAction());
				codigoHTML.append(" name=\""
						+ elemDetalle.getNombreCampo() + "\" id=\""
						+ elemDetalle.getNombreCampo() + "\"");
				codigoHTML.append(" value=\""
						+ ResponseUtils.filter(elemValores.getValor()) + "\">");
			}
			codigoHTML.append("</td>");
			if (elemDetalle.getUltimoElem() != null)
				if (elemDetalle.getUltimoElem().equals("true")) {
					codigoHTML.append("</tr>");
					pintarTR = true;
				}
		}
		return codigoHTML.toString();
	}

	/**
	 * Monta los botones del componente.
	 * 
	 * @param botonesGRID
	 *            los botones del componente
	 * @param reglaSize
	 *            número de columnas que ocupa la fila de botones
	 * @return los botones formateados con atributos HTML
	 */
	public String montarBotones(List botonesGRID, int reglaSize) {
		StringBuffer codigoHTML = new StringBuffer();
		Iterator iter = botonesGRID.iterator();
		codigoHTML.append("<tr height='35'><td colspan='" + reglaSize + "'>");
		while (iter.hasNext()) {
			BotonesGrid elemBoton = (BotonesGrid) iter.next();
			codigoHTML.append("<input type=\"" + elemBoton.getTipo() + "\"");
			codigoHTML.append(" name=\"" + elemBoton.getTexto()
					+ "\" id=\"" + elemBoton.getTexto() + "\"");
			codigoHTML.append(" value=\"" + elemBoton.getTexto() + "\"");
			codigoHTML.append(" class=\"" + elemBoton.getClassName() + "\"");
			if (elemBoton.getAction() != null)
				codigoHTML.append(" onClick=\"" + elemBoton.getAction()
						+ "\"");
			codigoHTML.append("/>");
			codigoHTML.append("&nbsp;&nbsp;");
		}
		codigoHTML.append("</td></tr>");
		return codigoHTML.toString();
	}

	/**
	 * Rellena el componente grid con los parametros que toca en cada caso.
	 * 
	 * @exception JspException
	 *                si existe un error al escribir los campos del grid
	 */
	public int doStartTag() throws JspException {

		List cabeceraGRID = null;
		if (cabecera != null && !cabecera.equals(""))
			cabeceraGRID = (List) pageContext.findAttribute(cabecera);
		if (cabeceraGRID == null)
			cabeceraGRID = Collections.EMPTY_LIST;

		List detalleGRID = null;
		if (detalle != null && !detalle.equals(""))
			detalleGRID = (List) pageContext.findAttribute(detalle);
		if (detalleGRID == null)
			detalleGRID = Collections.EMPTY_LIST;

		List valoresGRID = null;
		if (valores != null && !valores.equals(""))
			valoresGRID = (List) pageContext.findAttribute(valores);
		if (valoresGRID == null)
			valoresGRID = Collections.EMPTY_LIST;

		List regla = null;
		if (this.regla != null && !this.regla.equals(""))
			regla = (List) pageContext.findAttribute(this.regla);
		if (regla == null)
			regla = Collections.EMPTY_LIST;

		List botonesGRID = null;
		if (botones != null && !botones.equals(""))
			botonesGRID = (List) pageContext.findAttribute(botones);
		if (botonesGRID == null)
			botonesGRID = Collections.EMPTY_LIST;

		String mensajeVacio = null;
		if (msgvacio != null && !msgvacio.equals(""))
			mensajeVacio = (String) pageContext.findAttribute(msgvacio);

		JspWriter jspWriter = pageContext.getOut();
		try {

			if (valoresGRID.size() > 0) {
				jspWriter.write(montarCabeceraGrid(cabeceraGRID, true));
				jspWriter.write(montarRegla(regla));
				jspWriter.write(montarCeldas(valoresGRID, detalleGRID));
				jspWriter.write("</table></div></td></tr>");
			} else {
				jspWriter.write(montarCabeceraGrid(cabeceraGRID, false));
				jspWriter.write((mensajeVacio != null ? mensajeVacio : "") + "</div></td></tr>");
			}
			jspWriter.write(montarBotones(botonesGRID, regla.size()));
			jspWriter.write("</table>");
		} catch (IOException e) {
			throw new JspTagException("IO Error: " + e.getMessage());
		}
		return SKIP_BODY;
	}

	/**
	 * Obtiene la regla del grid.
	 * 
	 * @return the regla
	 */
	public String getRegla() {
		return regla;
	}

	/**
	 * Establece la regla.
	 * 
	 * @param regla
	 *            la regla ha insertar
	 */
	public void setRegla(String regla) {
		this.regla = regla;
	}

	/**
	 * Obtiene los botones.
	 * 
	 * @return los botones
	 */
	public String getBotones() {
		return botones;
	}

	/**
	 * Establece los botones.
	 * 
	 * @param botones
	 *            lo botones
	 */
	public void setBotones(String botones) {
		this.botones = botones;
	}

	/**
	 * Obtiene el mensaje de vacio.
	 * 
	 * @return the msgvacio
	 */
	public String getMsgvacio() {
		return msgvacio;
	}

	/**
	 * Establece el mensaje de vacio.
	 * 
	 * @param msgvacio
	 *            el mensaje de vacio
	 */
	public void setMsgvacio(String msgvacio) {
		this.msgvacio = msgvacio;
	}
}
