<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Expedient</title></head>
<body>
<table id="expedient">
  <tr><td>Expedient</td><td id="nex">${expedient.strexp_nex}</td></tr>
  <tr><td>Ciutada</td><td id="nic">${expedient.strrci_nic}</td></tr>
  <tr><td>Estat</td><td id="estat">${expedient.strexp_iest}</td></tr>
  <tr><td>Obertura</td><td id="doe">${expedient.strexp_doe}</td></tr>
  <tr><td>Carpeta</td><td id="carpeta">${expedient.strcar_cce}/${expedient.strcar_aoc}/${expedient.strcar_nsc}</td></tr>
  <tr><td>Observacions</td><td id="ope">${expedient.strexp_ope}</td></tr>
  <tr><td>Modificat per</td><td id="cusm">${expedient.strexp_cus_m}</td></tr>
</table>
<ul id="expedients">
<% java.util.List l = (java.util.List) request.getAttribute("expedients");
   if (l != null) for (Object o : l) { sic.gea.at.Atsictbexp e = (sic.gea.at.Atsictbexp) o; %>
  <li><%= e.getStrexp_nex() %> | <%= e.getStrexp_doe() %></li>
<% } %>
</ul>
</body>
</html>
