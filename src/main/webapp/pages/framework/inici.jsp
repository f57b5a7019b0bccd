<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Inici</title></head>
<body>
<p>${missatges}</p>
<table id="gsa">
  <tr><td>Usuari</td><td id="usuari">${sessionScope.GSABEAN.usuari}</td></tr>
  <tr><td>Aplicacio</td><td>${sessionScope.GSABEAN.aplicacio}</td></tr>
  <tr><td>Perfil</td><td id="perfil">${sessionScope.GSABEAN.perfil}</td></tr>
  <tr><td>GSA</td><td id="codiGsa">${sessionScope.GSABEAN.gsa}</td></tr>
  <tr><td>Nivell</td><td id="nivell">${nivell}</td></tr>
  <tr><td>Manteniment</td><td id="manteniment">${manteniment}</td></tr>
  <tr><td>Informacio subjectiva</td><td id="infoSubjectiva">${infoSubjectiva}</td></tr>
  <tr><td>Usuari ICAM</td><td id="usuariICAM">${usuariICAM}</td></tr>
  <tr><td>Manteniment (propietats)</td><td id="mantenimentPropietats">${mantenimentPropietats}</td></tr>
  <tr><td>Te el perfil</td><td id="tePerfil">${tePerfil}</td></tr>
</table>
<ul id="ambits">
<% java.util.Vector ambits = (java.util.Vector) session.getAttribute("vecAmbits");
   if (ambits != null) for (int i = 0; i < ambits.size(); i++) { %>
  <li><%= ambits.elementAt(i) %></li>
<% } %>
</ul>
</body>
</html>
