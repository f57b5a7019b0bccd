/*
 * STAND-IN for the Oracle Reports server (rwservlet) and the extraction CGI of the STM service:
 * a small local HTTP server. POST /reports/rwservlet takes the report request (MODULE, USERID,
 * DESTYPE, DESNAME, DESFORMAT and the report's own parameters) and answers the produced report
 * as text; GET /cgi-bin/<shell>?p1&p2.. runs an extraction and answers its log.
 */
package standin.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ServidorInformes {

    private final HttpServer server;

    private ServidorInformes(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/reports/rwservlet", this::informe);
        server.createContext("/cgi-bin/", this::extraccio);
        server.start();
    }

    /** Starts the server on the port (0: any free port); url() gives its address. */
    public static ServidorInformes arrencar(int port) throws IOException {
        return new ServidorInformes(port);
    }

    /** For a manual run next to mvn jetty:run: the settings (REP, EXT) point at port 8099. */
    public static void main(String[] args) throws IOException {
        arrencar(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void aturar() {
        server.stop(0);
    }

    /**
     * Unlike the Oracle Reports server, which runs the report module and returns its output in the
     * requested DESFORMAT, this stub runs nothing: it answers plain text naming the module's file,
     * the destination type, name and format, and each remaining parameter.
     */
    private void informe(HttpExchange ex) throws IOException {
        Map<String, String> p = parametres(new String(llegir(ex.getRequestBody()), "ISO-8859-1"), "&");
        String module = p.remove("MODULE");
        String userid = p.remove("USERID");
        if (module == null || userid == null || userid.indexOf('@') < 0) {
            respondre(ex, 400, "REP-0004: falten MODULE o USERID");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("INFORME ").append(module.substring(module.lastIndexOf('/') + 1)).append('\n');
        sb.append("DESTI ").append(p.remove("DESTYPE")).append(' ').append(p.remove("DESNAME"))
          .append(' ').append(p.remove("DESFORMAT")).append('\n');
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(e.getKey()).append(" = ").append(e.getValue()).append('\n');
        }
        respondre(ex, 200, sb.toString());
    }

    private void extraccio(HttpExchange ex) throws IOException {
        String shell = ex.getRequestURI().getPath().substring("/cgi-bin/".length());
        String query = ex.getRequestURI().getRawQuery();
        if (shell.length() == 0 || query == null) {
            respondre(ex, 400, "falten la shell o els parametres");
            return;
        }
        String[] valors = query.split("&");
        StringBuilder sb = new StringBuilder("extraccio ").append(shell).append('\n');
        for (int i = 0; i < valors.length; i++) {
            sb.append("$").append(i + 1).append(" = ").append(URLDecoder.decode(valors[i], "ISO-8859-1")).append('\n');
        }
        respondre(ex, 200, sb.toString());
    }

    private static Map<String, String> parametres(String cos, String separador) throws IOException {
        Map<String, String> p = new TreeMap<String, String>();
        for (String parell : cos.split(separador)) {
            int i = parell.indexOf('=');
            if (i > 0) {
                p.put(parell.substring(0, i), URLDecoder.decode(parell.substring(i + 1), "ISO-8859-1"));
            }
        }
        return p;
    }

    private static byte[] llegir(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    private static void respondre(HttpExchange ex, int status, String cos) throws IOException {
        byte[] b = cos.getBytes("ISO-8859-1");
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
        ex.sendResponseHeaders(status, b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }
}
