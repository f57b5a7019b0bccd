<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,org.apache.commons.beanutils.BeanUtils" %>
<%-- Result of a GPV/STR action: a list, a map, a bean or a value, one row per element. --%>
<html>
<head><title>GPV</title></head>
<body>
<p id="error"><%= request.getAttribute("error") == null ? "" : request.getAttribute("error") %></p>
<table id="resultat">
<% Object r = request.getAttribute("resultat");
   Collection files = r instanceof Collection ? (Collection) r : (r == null ? Collections.EMPTY_LIST : Collections.singletonList(r));
   for (Iterator i = files.iterator(); i.hasNext();) {
     Object f = i.next();
     Map camps = null;
     if (f instanceof Map) camps = new TreeMap((Map) f);
     else if (!(f instanceof String || f instanceof Number || f instanceof Boolean)) { camps = new TreeMap(BeanUtils.describe(f)); camps.remove("class"); } %>
  <tr>
<%   if (camps == null) { %>
    <td><%= f %></td>
<%   } else for (Iterator c = camps.entrySet().iterator(); c.hasNext();) { Map.Entry e = (Map.Entry) c.next(); %>
    <td class="<%= e.getKey() %>"><%= e.getKey() %>=<%= e.getValue() == null ? "" : e.getValue() %></td>
<%   } %>
  </tr>
<% } %>
</table>
</body>
</html>
