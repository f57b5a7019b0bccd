<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Activitats de l'expedient</title></head>
<body>
<pre id="resultat">${resultat}</pre>
<table id="motiu">
  <tr><td>Codi</td><td id="codiMotiu">${motiu.codiMotiuAnul}</td></tr>
  <tr><td>Motiu</td><td id="descMotiu">${motiu.descMotiuAnul}</td></tr>
  <tr><td>Observacions</td><td id="obsMotiu">${motiu.observacionsLAC}</td></tr>
</table>
<table id="propera">
  <tr><td>Citacio</td><td id="codiCitacio">${visites.codiCitacio}</td></tr>
  <tr><td>Expedient</td><td id="codiExpedient">${visites.codiExpedient}</td></tr>
  <tr><td>Data</td><td id="dataHora">${visites.dataHora}</td></tr>
  <tr><td>Agenda</td><td id="descAgenda">${visites.descAgenda}</td></tr>
  <tr><td>Unitat</td><td id="descUnitat">${visites.descUnitatFuncional}</td></tr>
  <tr><td>Presencia</td><td id="presencia">${visites.presenciaRegistrada}</td></tr>
  <tr><td>Arribada</td><td id="arribada">${visites.activitatArribada}</td></tr>
</table>
<ul id="visites">
<% sic.aus.comuns.vo.EstatEstacioTreballVO vo = (sic.aus.comuns.vo.EstatEstacioTreballVO) request.getAttribute("visites");
   if (vo != null) for (Object o : vo.getLlistaProperesVisites()) { sic.aus.comuns.vo.Visita v = (sic.aus.comuns.vo.Visita) o; %>
  <li><%= v.getData() %> | <%= v.getAgenda() %> | <%= v.getUnitatFuncional() %> | <%= v.getCentre() %> | vermell=<%= v.getMostrarVermell() %></li>
<% } %>
</ul>
</body>
</html>
