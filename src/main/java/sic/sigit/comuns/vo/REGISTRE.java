/*
 * Serializable record of forty-seven string properties in three prefix groups: thirty-two DFC_
 * fields, thirteen LAS_ fields and two MPI_ fields. Each has a getter and setter that store the
 * value unchanged, so unset properties read null. No field is computed from, checked against or
 * copied into another.
 */
package sic.sigit.comuns.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or renaming any member changes it and breaks reading copies serialized before.
 */
public class REGISTRE implements Serializable {

	/**
	 * Because every field name starts with two capitals, JavaBeans introspection keeps property
	 * names exactly as spelt, for example getDFC_ACE yields DFC_ACE and not dFC_ACE; reflective
	 * copiers and JSP expressions must use that spelling.
	 */
	private String DFC_ACE;
	private String DFC_CBL;
	private String DFC_CDP;
	private String DFC_CEC;
	private String DFC_CES;
	private String DFC_CIP;
	private String DFC_CLO;
	private String DFC_CPIS;
	private String DFC_CPO;
	private String DFC_CPOR;
	private String DFC_CUP;
	/**
	 * DFC_CUP, DFC_CUP_S and DFC_CUP_T are three independent values; the suffixes create no link
	 * between them.
	 */
	private String DFC_CUP_S;
	private String DFC_CUP_T;
	private String DFC_DNA;
	private String DFC_IBIS;
	private String DFC_IIEC;
	private String DFC_NAAS;
	private String DFC_NDID;
	private String DFC_NIA;
	private String DFC_NPE;
	private String DFC_NQU;
	/**
	 * DFC_NTE_1 and DFC_NTE_2 are separate slots, not a list; a reader wanting both must read
	 * both.
	 */
	private String DFC_NTE_1;
	private String DFC_NTE_2;
	private String DFC_NVI;
	/**
	 * NVIA_F and NVIA_I come as a pair in both the DFC_ and LAS_ groups, and nothing checks that
	 * the two are set together.
	 */
	private String DFC_NVIA_F;
	private String DFC_NVIA_I;
	private String DFC_PCG;
	private String DFC_SCG;
	private String DFC_SEXE;
	private String DFC_TAA;
	private String DFC_TDI;
	private String DFC_TVI;
	/**
	 * Every LAS_ suffix also appears in the DFC_ group (CBL, CDP, CES, CLO, CPIS, CPO, CPOR, IBIS,
	 * NQU, NVI, NVIA_F, NVIA_I, TVI), but the two sets are stored apart: filling one leaves the
	 * matching field of the other null.
	 */
	private String LAS_CBL;
	private String LAS_CDP;
	private String LAS_CES;
	private String LAS_CLO;
	private String LAS_CPIS;
	private String LAS_CPO;
	private String LAS_CPOR;
	private String LAS_IBIS;
	private String LAS_NQU;
	private String LAS_NVI;
	private String LAS_NVIA_F;
	private String LAS_NVIA_I;
	private String LAS_TVI;
	/**
	 * MPI_ID and MPI_VERSION are plain strings; the type implies no numeric form or ordering of
	 * versions.
	 */
	private String MPI_ID;
	private String MPI_VERSION;

	/**
	 * Accessors follow the field order above, one getter and one setter per field with no side
	 * effects, so all ninety-four can be reordered or regenerated without changing behaviour.
	 */
	public String getDFC_ACE() { return DFC_ACE; }
	public void setDFC_ACE(String value) { DFC_ACE = value; }
	public String getDFC_CBL() { return DFC_CBL; }
	public void setDFC_CBL(String value) { DFC_CBL = value; }
	public String getDFC_CDP() { return DFC_CDP; }
	public void setDFC_CDP(String value) { DFC_CDP = value; }
	public String getDFC_CEC() { return DFC_CEC; }
	public void setDFC_CEC(String value) { DFC_CEC = value; }
	public String getDFC_CES() { return DFC_CES; }
	public void setDFC_CES(String value) { DFC_CES = value; }
	public String getDFC_CIP() { return DFC_CIP; }
	public void setDFC_CIP(String value) { DFC_CIP = value; }
	public String getDFC_CLO() { return DFC_CLO; }
	public void setDFC_CLO(String value) { DFC_CLO = value; }
	public String getDFC_CPIS() { return DFC_CPIS; }
	public void setDFC_CPIS(String value) { DFC_CPIS = value; }
	public String getDFC_CPO() { return DFC_CPO; }
	public void setDFC_CPO(String value) { DFC_CPO = value; }
	public String getDFC_CPOR() { return DFC_CPOR; }
	public void setDFC_CPOR(String value) { DFC_CPOR = value; }
	public String getDFC_CUP() { return DFC_CUP; }
	public void setDFC_CUP(String value) { DFC_CUP = value; }
	public String getDFC_CUP_S() { return DFC_CUP_S; }
	public void setDFC_CUP_S(String value) { DFC_CUP_S = value; }
	public String getDFC_CUP_T() { return DFC_CUP_T; }
	public void setDFC_CUP_T(String value) { DFC_CUP_T = value; }
	public String getDFC_DNA() { return DFC_DNA; }
	public void setDFC_DNA(String value) { DFC_DNA = value; }
	public String getDFC_IBIS() { return DFC_IBIS; }
	public void setDFC_IBIS(String value) { DFC_IBIS = value; }
	public String getDFC_IIEC() { return DFC_IIEC; }
	public void setDFC_IIEC(String value) { DFC_IIEC = value; }
	public String getDFC_NAAS() { return DFC_NAAS; }
	public void setDFC_NAAS(String value) { DFC_NAAS = value; }
	public String getDFC_NDID() { return DFC_NDID; }
	public void setDFC_NDID(String value) { DFC_NDID = value; }
	public String getDFC_NIA() { return DFC_NIA; }
	public void setDFC_NIA(String value) { DFC_NIA = value; }
	public String getDFC_NPE() { return DFC_NPE; }
	public void setDFC_NPE(String value) { DFC_NPE = value; }
	public String getDFC_NQU() { return DFC_NQU; }
	public void setDFC_NQU(String value) { DFC_NQU = value; }
	public String getDFC_NTE_1() { return DFC_NTE_1; }
	public void setDFC_NTE_1(String value) { DFC_NTE_1 = value; }
	public String getDFC_NTE_2() { return DFC_NTE_2; }
	public void setDFC_NTE_2(String value) { DFC_NTE_2 = value; }
	public String getDFC_NVI() { return DFC_NVI; }
	public void setDFC_NVI(String value) { DFC_NVI = value; }
	public String getDFC_NVIA_F() { return DFC_NVIA_F; }
	public void setDFC_NVIA_F(String value) { DFC_NVIA_F = value; }
	public String getDFC_NVIA_I() { return DFC_NVIA_I; }
	public void setDFC_NVIA_I(String value) { DFC_NVIA_I = value; }
	public String getDFC_PCG() { return DFC_PCG; }
	public void setDFC_PCG(String value) { DFC_PCG = value; }
	public String getDFC_SCG() { return DFC_SCG; }
	public void setDFC_SCG(String value) { DFC_SCG = value; }
	public String getDFC_SEXE() { return DFC_SEXE; }
	public void setDFC_SEXE(String value) { DFC_SEXE = value; }
	public String getDFC_TAA() { return DFC_TAA; }
	public void setDFC_TAA(String value) { DFC_TAA = value; }
	public String getDFC_TDI() { return DFC_TDI; }
	public void setDFC_TDI(String value) { DFC_TDI = value; }
	public String getDFC_TVI() { return DFC_TVI; }
	public void setDFC_TVI(String value) { DFC_TVI = value; }
	/**
	 * LAS_ accessors mirror the DFC_ accessors with the same suffix but read and write their own
	 * fields.
	 */
	public String getLAS_CBL() { return LAS_CBL; }
	public void setLAS_CBL(String value) { LAS_CBL = value; }
	public String getLAS_CDP() { return LAS_CDP; }
	public void setLAS_CDP(String value) { LAS_CDP = value; }
	public String getLAS_CES() { return LAS_CES; }
	public void setLAS_CES(String value) { LAS_CES = value; }
	public String getLAS_CLO() { return LAS_CLO; }
	public void setLAS_CLO(String value) { LAS_CLO = value; }
	public String getLAS_CPIS() { return LAS_CPIS; }
	public void setLAS_CPIS(String value) { LAS_CPIS = value; }
	public String getLAS_CPO() { return LAS_CPO; }
	public void setLAS_CPO(String value) { LAS_CPO = value; }
	public String getLAS_CPOR() { return LAS_CPOR; }
	public void setLAS_CPOR(String value) { LAS_CPOR = value; }
	public String getLAS_IBIS() { return LAS_IBIS; }
	public void setLAS_IBIS(String value) { LAS_IBIS = value; }
	public String getLAS_NQU() { return LAS_NQU; }
	public void setLAS_NQU(String value) { LAS_NQU = value; }
	public String getLAS_NVI() { return LAS_NVI; }
	public void setLAS_NVI(String value) { LAS_NVI = value; }
	public String getLAS_NVIA_F() { return LAS_NVIA_F; }
	public void setLAS_NVIA_F(String value) { LAS_NVIA_F = value; }
	public String getLAS_NVIA_I() { return LAS_NVIA_I; }
	public void setLAS_NVIA_I(String value) { LAS_NVIA_I = value; }
	public String getLAS_TVI() { return LAS_TVI; }
	public void setLAS_TVI(String value) { LAS_TVI = value; }
	/**
	 * The MPI_ properties are set independently of the DFC_ and LAS_ groups.
	 */
	public String getMPI_ID() { return MPI_ID; }
	public void setMPI_ID(String value) { MPI_ID = value; }
	public String getMPI_VERSION() { return MPI_VERSION; }
	public void setMPI_VERSION(String value) { MPI_VERSION = value; }
}
