<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:forward page="/entrada.do?metode=entrar"/>
