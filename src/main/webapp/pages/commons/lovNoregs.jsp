<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>${titol}</title></head>
<body>
<h1>${titol}</h1>
<% if (request.getAttribute("tooManyRows") != null) { %>
<p id="noregs">La consulta retorna mes de ${tooManyRows} registres: concreteu la cerca</p>
<% } else { %>
<p id="noregs">No s'ha trobat cap registre</p>
<% } %>
</body>
</html>
