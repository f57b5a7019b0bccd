/*
 * STAND-IN for the SOAP client generated from the RCA (CatSalut insured registry) WSDL, which is
 * not in the tree. Instead of calling the remote service it answers from the stand-in registry
 * tables of the database stand-in: RCATBUSU (RCA users and their passwords) and RCATBASS (the
 * insured persons). Result codes: "0" done, "1" user or password refused, "2" nobody found.
 */
package rci.ciutadans.rcaws;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sic.sigit.comuns.vo.REGISTRE;
import standin.db.StandInDataSource;

public class RCA_WSStub {

    public RCA_WSStub() {
    }

    /**
     * COR and CUP are ignored in this stub, unlike the generated SOAP client, which sends every
     * argument to the service in the request.
     */
    public GCX_RESPOSTA WS_GENCAT_CATSALUT_Recerca_Assegurats_Dades_Identificatives(String USUARI, String CLAU, String COR, String CUP,
            String DFC_NPE, String DFC_PCG, String DFC_SCG, String DFC_DNA, String DFC_SEXE, String DFC_TDI,
            String DFC_NDID, String DFC_CEC, String DFC_NAAS) throws Exception {
        String[] cols = { "UPPER(RCA_NPE)", "UPPER(RCA_PCG)", "UPPER(RCA_SCG)", "RCA_DNA", "RCA_SEXE", "RCA_TDI", "UPPER(RCA_NDID)", "RCA_CEC", "RCA_NAAS" };
        String[] vals = { DFC_NPE, DFC_PCG, DFC_SCG, DFC_DNA, DFC_SEXE, DFC_TDI, DFC_NDID, DFC_CEC, DFC_NAAS };
        return cerca("RECERCA_ASSEGURATS", USUARI, CLAU, cols, vals);
    }

    /**
     * Only CIP is used here; USUARI and CLAU are checked, but COR, CUP and DREF are ignored,
     * unlike the generated SOAP client, which sends all of them in the request.
     */
    public GCX_RESPOSTA WS_GENCAT_CATSALUT_Consulta_Cip(String USUARI, String CLAU, String COR, String CUP, String CIP, String DREF) throws Exception {
        return cerca("CONSULTA_CIP", USUARI, CLAU, new String[] { "RCA_CIP" }, new String[] { CIP });
    }

    public GCX_RESPOSTA_CONTRASENYA WS_GENCAT_CATSALUT_Canvi_Contrasenya(String USUARI, String CLAU, String CLAU_NOVA) throws Exception {
        String inici = ara();
        Connection conn = new StandInDataSource().getConnection();
        try {
            String codi;
            String avis;
            if (!usuariValid(conn, USUARI, CLAU)) {
                codi = "1";
                avis = "Usuari o contrasenya incorrectes";
            } else if (CLAU_NOVA == null || CLAU_NOVA.trim().length() < 6 || CLAU_NOVA.equals(CLAU)) {
                codi = "3";
                avis = "La contrasenya nova ha de tenir 6 caracters i ser diferent de l'actual";
            } else {
                PreparedStatement ps = conn.prepareStatement("UPDATE RCATBUSU SET USU_CLAU = ? WHERE USU_USUARI = ?");
                ps.setString(1, CLAU_NOVA);
                ps.setString(2, USUARI);
                ps.executeUpdate();
                ps.close();
                codi = "0";
                avis = "Contrasenya canviada";
            }
            return new GCX_RESPOSTA_CONTRASENYA("RCA", codi, codi, avis, new MISSATGE_CONTRASENYA(avis), "CANVI_CONTRASENYA", ara(), inici, USUARI);
        } finally {
            conn.close();
        }
    }

    private GCX_RESPOSTA cerca(String opcio, String usuari, String clau, String[] cols, String[] vals) throws SQLException {
        String inici = ara();
        Connection conn = new StandInDataSource().getConnection();
        try {
            if (!usuariValid(conn, usuari, clau)) {
                return new GCX_RESPOSTA("RCA", opcio, inici, ara(), "1", "Usuari o contrasenya incorrectes", "1", usuari,
                        new MISSATGE(null, errors("1", "Usuari o contrasenya incorrectes")));
            }
            StringBuilder where = new StringBuilder();
            List<String> params = new ArrayList<String>();
            for (int i = 0; i < cols.length; i++) {
                if (vals[i] != null && vals[i].trim().length() > 0) {
                    where.append(where.length() == 0 ? " WHERE " : " AND ").append(cols[i]).append(" = ?");
                    params.add(cols[i].startsWith("UPPER") ? vals[i].trim().toUpperCase() : vals[i].trim());
                }
            }
            List<REGISTRE> registres = new ArrayList<REGISTRE>();
            if (!params.isEmpty()) {
                PreparedStatement ps = conn.prepareStatement("SELECT * FROM RCATBASS" + where + " ORDER BY RCA_CIP");
                for (int i = 0; i < params.size(); i++) {
                    ps.setString(i + 1, params.get(i));
                }
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    registres.add(registre(rs));
                }
                ps.close();
            }
            if (registres.isEmpty()) {
                return new GCX_RESPOSTA("RCA", opcio, inici, ara(), "0", "Cap assegurat trobat", "2", usuari,
                        new MISSATGE(null, errors("2", "Cap assegurat trobat")));
            }
            return new GCX_RESPOSTA("RCA", opcio, inici, ara(), "0", "Correcte", "0", usuari,
                    new MISSATGE(new DFC(registres.toArray(new REGISTRE[registres.size()])), null));
        } finally {
            conn.close();
        }
    }

    private static boolean usuariValid(Connection conn, String usuari, String clau) throws SQLException {
        PreparedStatement ps = conn.prepareStatement("SELECT 1 FROM RCATBUSU WHERE USU_USUARI = ? AND USU_CLAU = ?");
        ps.setString(1, usuari);
        ps.setString(2, clau);
        boolean ok = ps.executeQuery().next();
        ps.close();
        return ok;
    }

    private static REGISTRE registre(ResultSet rs) throws SQLException {
        REGISTRE r = new REGISTRE();
        r.setDFC_NPE(rs.getString("RCA_NPE"));
        r.setDFC_PCG(rs.getString("RCA_PCG"));
        r.setDFC_SCG(rs.getString("RCA_SCG"));
        r.setDFC_DNA(rs.getString("RCA_DNA"));
        r.setDFC_SEXE(rs.getString("RCA_SEXE"));
        r.setDFC_CIP(rs.getString("RCA_CIP"));
        r.setDFC_NIA(rs.getString("RCA_NIA"));
        r.setDFC_NAAS(rs.getString("RCA_NAAS"));
        r.setDFC_CEC(rs.getString("RCA_CEC"));
        r.setDFC_TDI(rs.getString("RCA_TDI"));
        r.setDFC_NDID(rs.getString("RCA_NDID"));
        r.setDFC_CUP(rs.getString("RCA_CUP"));
        r.setDFC_CUP_T(rs.getString("RCA_CUP_T"));
        r.setDFC_CLO(rs.getString("RCA_CLO"));
        r.setDFC_CPO(rs.getString("RCA_CPO"));
        r.setDFC_NVI(rs.getString("RCA_NVI"));
        return r;
    }

    private static ERRORS errors(String codi, String text) {
        return new ERRORS(new ERROR[] { new ERROR(codi, text) });
    }

    private static String ara() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
