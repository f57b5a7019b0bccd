<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Validacio</title></head>
<body>
<%@ include file="errors.jspf" %>
<form action="<%= request.getContextPath() %>/validacio.do" method="post">
  <input type="hidden" name="metode" value="validacio"/>
  <input type="text" name="dataInici"/> <input type="text" name="dataFi"/> <input type="text" name="hora"/>
  <input type="text" name="email"/> <input type="text" name="nombre"/>
  <input type="submit" value="Enviar"/>
</form>
</body>
</html>
