<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Motius</title></head>
<body>
<ul id="motius">
<% java.util.List l = (java.util.List) request.getAttribute("motius");
   if (l != null) for (Object o : l) { java.util.Map m = (java.util.Map) o; %>
  <li><%= m.get("MRA_CMRA") %> | <%= m.get("MRA_DMRA") %> | rebuig=<%= m.get("MRA_IRJE") %> | iml=<%= m.get("MRA_IML") %></li>
<% } %>
</ul>
<p id="textError">${textError}</p>
<p id="codiError">${codiError}</p>
</body>
</html>
