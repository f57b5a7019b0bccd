package sic;

public interface ConstantsComunes {
	/**Tipo de documento de citacion ICAM*/
	public final static int TIPUS_DOC_CITACIO_ICAM = 1;
	/**Tipo de documento de citacion ICAM MA*/
	public final static int TIPUS_DOC_CITACIO_ICAM_MA = 2;
	/**Tipo de documento de citacion INSS*/
	public final static int TIPUS_DOC_CITACIO_INSS = 3;
	/**Tipo de documento de citacion INSS MA*/
	public final static int TIPUS_DOC_CITACIO_INSS_MA = 4;		
}
