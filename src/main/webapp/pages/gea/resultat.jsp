<%@ page contentType="text/xml; charset=UTF-8" %><?xml version="1.0" encoding="UTF-8"?>
<resultat><%= request.getAttribute("resultat") %></resultat>
