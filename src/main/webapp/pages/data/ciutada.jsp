<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Ciutada</title></head>
<body>
<table id="cap">
<% java.util.Hashtable cap = (java.util.Hashtable) session.getAttribute("cap");
   if (cap != null) for (Object k : new java.util.TreeSet(cap.keySet())) { %>
  <tr><td><%= k %></td><td id="cap_<%= k %>"><%= cap.get(k) %></td></tr>
<% } %>
</table>
<table id="ciutada">
  <tr><td>NIC</td><td id="nic">${ciutada.nic}</td></tr>
  <tr><td>Nom</td><td id="nombre">${ciutada.nombre}</td></tr>
  <tr><td>Sexe</td><td id="sexo">${ciutada.sexo}</td></tr>
  <tr><td>Naixement</td><td id="dataNaixement">${ciutada.dataNaixement}</td></tr>
  <tr><td>Document</td><td id="document">${ciutada.numeroDocumentoIdentif}</td></tr>
  <tr><td>CIP</td><td id="cip">${ciutada.cip}</td></tr>
  <tr><td>NASS</td><td id="nass">${ciutada.nass}</td></tr>
  <tr><td>Post-it 1</td><td id="postIt1">${ciutada.postIt1}</td></tr>
  <tr><td>Post-it 3</td><td id="postIt3">${ciutada.postIt3}</td></tr>
  <tr><td>Post-it 5</td><td id="postIt5">${ciutada.postIt5}</td></tr>
  <tr><td>Baixa</td><td id="dataAnulacio">${ciutada.dataAnulacio}</td></tr>
  <tr><td>Usuari baixa</td><td id="usuariAnulacio">${ciutada.usuariAnulacio}</td></tr>
</table>
<p id="avis">${avis.codiMissatge} ${avis.descMissatge}</p>
<p id="resultat">${resultat}</p>
</body>
</html>
