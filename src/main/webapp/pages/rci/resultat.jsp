<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,org.apache.commons.beanutils.PropertyUtils" %>
<%-- Result of a citizens/MPI action: a list, a map, a bean or a value, one row per element; the values
     inside a bean, map, list or array show by their path (MISSATGE.DFC.REGISTRE[0].DFC_NPE). --%>
<%!
  /** Puts into camps each plain value inside v, under its path from nom. */
  static void valors(String nom, Object v, Map camps) throws Exception {
    if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Character
        || v instanceof Date || v instanceof Enum) {
      camps.put(nom, v == null ? "" : v);
      return;
    }
    if (v.getClass().isArray()) {
      List elements = new ArrayList();
      for (int i = 0; i < java.lang.reflect.Array.getLength(v); i++) elements.add(java.lang.reflect.Array.get(v, i));
      v = elements;
    }
    if (v instanceof Collection) {
      int i = 0;
      for (Iterator e = ((Collection) v).iterator(); e.hasNext(); i++) valors(nom + "[" + i + "]", e.next(), camps);
      return;
    }
    Map propietats = new TreeMap(v instanceof Map ? (Map) v : PropertyUtils.describe(v));
    propietats.remove("class");
    if (propietats.isEmpty()) camps.put(nom, v);
    for (Iterator p = propietats.entrySet().iterator(); p.hasNext();) {
      Map.Entry e = (Map.Entry) p.next();
      valors(nom.length() == 0 ? String.valueOf(e.getKey()) : nom + "." + e.getKey(), e.getValue(), camps);
    }
  }
%>
<html>
<head><title>Ciutadans</title></head>
<body>
<p id="error"><%= request.getAttribute("error") == null ? "" : request.getAttribute("error") %></p>
<table id="resultat">
<% Object r = request.getAttribute("resultat");
   Collection files = r instanceof Collection ? (Collection) r : (r == null ? Collections.EMPTY_LIST : Collections.singletonList(r));
   for (Iterator i = files.iterator(); i.hasNext();) {
     Map camps = new LinkedHashMap();
     valors("", i.next(), camps); %>
  <tr>
<%   for (Iterator c = camps.entrySet().iterator(); c.hasNext();) { Map.Entry e = (Map.Entry) c.next();
       if (e.getKey().equals("")) { %>
    <td><%= e.getValue() %></td>
<%     } else { %>
    <td class="<%= e.getKey() %>"><%= e.getKey() %>=<%= e.getValue() %></td>
<%     }
     } %>
  </tr>
<% } %>
</table>
</body>
</html>
