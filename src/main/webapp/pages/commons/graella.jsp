<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/icam-grid" prefix="icam" %>
<html>
<head><title>Dies de confirmacio</title></head>
<body>
<icam:grid cabecera="cabecera" detalle="detalle" valores="valores" regla="regla" botones="botones" msgvacio="msgvacio"/>
</body>
</html>
