<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,Commons.Serveis.Lov.Consulta" %>
<% Consulta cons = (Consulta) request.getAttribute("cons");
   Vector files = (Vector) request.getAttribute("resultados");
   Vector titols = cons.getNomCamps();
   Vector columnes = cons.getNomColumns();
   Vector retorn = cons.getCampsRetorn(); %>
<html>
<head><title><%= cons.getTitol() %></title></head>
<body>
<h1><%= cons.getTitol() %></h1>
<table id="llista">
  <tr><% for (int i = 0; i < titols.size(); i++) { %><th><%= titols.elementAt(i) %></th><% } %></tr>
<% for (int f = 0; f < files.size(); f++) { Hashtable fila = (Hashtable) files.elementAt(f); %>
  <tr><% for (int i = 0; i < columnes.size(); i++) { %><td class="<%= i < retorn.size() ? retorn.elementAt(i) : "" %>"><%= fila.get(columnes.elementAt(i)) %></td><% } %></tr>
<% } %>
</table>
<p id="pagina">Pagina <%= Integer.parseInt((String) request.getAttribute("npagina")) + 1 %> de <%= cons.getNumPags() %></p>
<form id="lov" action="<%= request.getContextPath() %>/<%= request.getAttribute("nomlov") %>.do">
  <input type="hidden" name="lovId" value="<%= request.getAttribute("lovId") %>"/>
  <input type="hidden" name="accion" value="pagina"/>
  <input type="text" name="npagina" value=""/>
  <input type="submit" value="Anar"/>
  <button type="submit" name="accion" value="tornar">Tornar</button>
</form>
</body>
</html>
