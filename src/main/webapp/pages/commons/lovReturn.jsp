<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Llista de valors</title></head>
<body>
<p id="retorn">Cerca tancada</p>
<script>if (window.opener) { window.close(); }</script>
</body>
</html>
