/*
 * STAND-IN for the SQL function DATA_PROXIM_COMUNICAT(episode, -, communication date, estimated
 * duration), which gives the date of the next communication of a sick leave under the decree as an
 * object (STRUCT): attribute 0 the date, attribute 4 the error text. The leave starts on the
 * episode's EIT_DBA (SICTBEIT), or on the communication date for a new one. The confirmations
 * fall on the days after the start that the settings hold (SICTBVTM DIA_CONF: code 1 the first
 * ones, code 2 the period of the following ones); the next one is the first after the
 * communication date, unless the estimated end of the leave (start + duration) comes first.
 * StandInDataSource declares it as an alias.
 */
package standin.plsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DATA_PROXIM_COMUNICAT {

    public static oracle.sql.STRUCT dataProximComunicat(Connection conn, String episodi, String comunicat, String dataComunicat,
            Integer duradaEstimada) throws SQLException {
        if (dataComunicat == null || dataComunicat.trim().length() == 0 || duradaEstimada == null) {
            return resultat(null, "Cal la data del comunicat i la durada estimada");
        }
        Timestamp data = TO_DATE.llegir(dataComunicat.trim(), "DD/MM/YYYY");
        Timestamp inici = data;
        if (episodi != null && episodi.trim().length() > 0) {
            PreparedStatement ps = conn.prepareStatement("SELECT EIT_DBA FROM SICTBEIT WHERE EIT_NSRE = ?");
            ps.setString(1, episodi.trim());
            ResultSet rs = ps.executeQuery();
            inici = rs.next() ? rs.getTimestamp(1) : null;
            ps.close();
            if (inici == null) {
                return resultat(null, "L'episodi " + episodi.trim() + " no existeix o no te data de baixa");
            }
        }
        List<Integer> primers = new ArrayList<Integer>();
        int periode = 0;
        PreparedStatement ps = conn.prepareStatement("SELECT VTM_CVT, VTM_AVT FROM SICTBVTM WHERE MTT_CMTT = 'DIA_CONF'"
                + " AND VTM_CVT IN ('1', '2') ORDER BY VTM_CVT, TO_NUMBER(VTM_AVT)");
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            if ("1".equals(rs.getString(1))) primers.add(Integer.valueOf(rs.getString(2).trim()));
            else periode = Integer.parseInt(rs.getString(2).trim());
        }
        ps.close();
        if (primers.isEmpty() || periode <= 0) {
            return resultat(null, "Falten els dies de confirmacio (DIA_CONF)");
        }
        Timestamp proper = null;
        for (int i = 0; proper == null; i++) {
            int dies = i < primers.size() ? primers.get(i) : primers.get(primers.size() - 1) + (i - primers.size() + 1) * periode;
            Timestamp t = mesDies(inici, dies);
            if (t.after(data)) proper = t;
        }
        Timestamp fi = mesDies(inici, duradaEstimada.intValue());
        if (fi.after(data) && fi.before(proper)) {
            proper = fi;
        }
        return resultat(proper, null);
    }

    private static Timestamp mesDies(Timestamp data, int dies) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.add(Calendar.DAY_OF_MONTH, dies);
        return new Timestamp(c.getTimeInMillis());
    }

    private static oracle.sql.STRUCT resultat(Timestamp data, String error) throws SQLException {
        return OracleObjects.struct(new Object[] { data, null, null, null, error });
    }
}
