package rci.ciutadans.rcaws;

/**
 * Stand-in for the skeleton interface generated from the RCA (CatSalut insured registry) WSDL,
 * which is not in the tree: the three operations its implementers offer.
 */
public interface RCA_WSSkeleton {

    GCX_RESPOSTA WS_GENCAT_CATSALUT_Recerca_Assegurats_Dades_Identificatives(String USUARI, String CLAU, String COR, String CUP,
            String DFC_NPE, String DFC_PCG, String DFC_SCG, String DFC_DNA, String DFC_SEXE, String DFC_TDI,
            String DFC_NDID, String DFC_CEC, String DFC_NAAS) throws Exception;

    GCX_RESPOSTA_CONTRASENYA WS_GENCAT_CATSALUT_Canvi_Contrasenya(String USUARI, String CLAU, String CLAU_NOVA) throws Exception;

    GCX_RESPOSTA WS_GENCAT_CATSALUT_Consulta_Cip(String USUARI, String CLAU, String COR, String CUP, String CIP, String DREF) throws Exception;
}
