<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Documents de l'expedient</title></head>
<body>
<p id="resultat">${resultat}</p>
</body>
</html>
