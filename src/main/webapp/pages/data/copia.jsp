<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Copia autentica</title></head>
<body>
<% sic.copiaAutentica.LlamadaCopiaAutentica c = (sic.copiaAutentica.LlamadaCopiaAutentica) request.getAttribute("copia");
   byte[] b = c.getCopiaAutentica(); %>
<table id="copia">
  <tr><td>CSV</td><td id="csv">${copia.csv}</td></tr>
  <tr><td>Error</td><td id="codiError">${copia.codiError}</td></tr>
  <tr><td>Missatge</td><td id="msgError">${copia.msgError}</td></tr>
  <tr><td>Peticio PICA</td><td id="peticio">${copia.sPICA_peticio}</td></tr>
  <tr><td>Codi PICA</td><td id="codiPica">${copia.sPICA_codi}</td></tr>
  <tr><td>Error PICA</td><td id="errPica">${copia.sPICA_err}</td></tr>
  <tr><td>Descripcio PICA</td><td id="descPica">${copia.sPICA_desc}</td></tr>
  <tr><td>Caducitat</td><td id="caducitat">${copia.dDataCaducitat}</td></tr>
  <tr><td>Copia</td><td id="copiaBytes"><%= b == null ? "" : b.length + " " + new String(b, 0, Math.min(5, b.length), "ISO-8859-1") %></td></tr>
</table>
</body>
</html>
