<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map,java.util.Iterator" %>
<%-- Result of an IT action: one row per entry of the request attribute "resultat". --%>
<html><body><h1>IT</h1><table>
<% Map resultat = (Map) request.getAttribute("resultat");
   for (Iterator it = resultat.entrySet().iterator(); it.hasNext(); ) {
       Map.Entry e = (Map.Entry) it.next(); %>
<tr><th><%= e.getKey() %></th><td id="<%= e.getKey() %>"><%= e.getValue() %></td></tr>
<% } %>
</table></body></html>
