<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Resultat</title></head>
<body>
<table id="resultat">
<% java.util.Map r = (java.util.Map) request.getAttribute("resultat");
   if (r != null) for (java.util.Iterator it = r.entrySet().iterator(); it.hasNext();) {
       java.util.Map.Entry e = (java.util.Map.Entry) it.next(); %>
  <tr><td><%= e.getKey() %></td><td id="<%= e.getKey() %>"><%= org.apache.struts.util.ResponseUtils.filter(String.valueOf(e.getValue())) %></td></tr>
<% } %>
</table>
<%@ include file="errors.jspf" %>
</body>
</html>
