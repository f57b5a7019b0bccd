<%@ page contentType="text/html; charset=UTF-8" isErrorPage="true" %>
<html>
<head><title>Error</title></head>
<body>
<h1>Error</h1>
<table id="errorVO">
  <tr><td>Usuari</td><td>${errorVO.usuari}</td></tr>
  <tr><td>Action</td><td>${errorVO.action}</td></tr>
  <tr><td>Metode</td><td>${errorVO.metode}</td></tr>
  <tr><td>Servlet</td><td>${errorVO.servlet}</td></tr>
  <tr><td>Servidor</td><td>${errorVO.servidor}</td></tr>
  <tr><td>Motiu</td><td id="motiu">${errorVO.motiuExcepcio}</td></tr>
</table>
<p>${missatges}</p>
</body>
</html>
