package es.caltelix.icam.gpv.servicios.ejb.comuns.interfacesVO;

/** Interface IAgenda
 * 
 * Defineix l'objecte agenda
 * 
 */
public interface IAgenda 
{
	/** Getter per l'atribut
	 * @return el valor de l'atribut
	 */
	public String getCodiAgenda();
	
	/** Setter per establir el valor de l'atribut
	 * @param codiAgenda  valor per l'atribut
	 */
	public void setCodiAgenda(String codiAgenda);
	
	/** Getter per l'atribut
	 * @return el valor de l'atribut
	 */
	public String getCodiUF();
	
	/** Setter per establir el valor de l'atribut
	 * @param codiUF
	 */
	public void setCodiUF(String codiUF);
	
	/** 
	 * @param descAge Se asigna el valor del parametro.
	 */
	public void setDescAge(String descAge);
	
	/** 
	 * @return Se retorna el valor del atributo.
	 */
	public String getDescAge();
}
