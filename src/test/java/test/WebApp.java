/*
 * Starts the web application once inside an embedded Jetty server and lets tests send raw HTTP
 * requests to it. url builds and starts the server on first use, get and post delegate to peticio,
 * and peticio adds a session cookie obtained through ambSessio. ambSessio signs in once for each
 * distinct cookie string and caches the session cookie it gets back in sessions. connexio opens a
 * database connection only after the server has started.
 */
package test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

import standin.db.StandInDataSource;

/**
 * The application on an embedded Jetty, started once per JVM on the real src/main/webapp
 * (web.xml, jetty-env.xml), and plain HTTP requests to it.
 */
public class WebApp {

    /** Cookies the portal sends for the signed-in test user (seeded in db/01-framework.sql). */
    public static final String COOKIES_PORTAL = "Aplicacio=SIC; Usuari=USUTEST; Password=PWD; Perfil=ADM";

    /**
     * Null until the first url call; after that it holds the base address with the port chosen at
     * start.
     */
    private static String url;
    /**
     * Keyed by the full portal cookie string; the value is the name=value session cookie returned
     * by the sign-in request.
     */
    private static final Map<String, String> sessions = new HashMap<String, String>();

    /**
     * Fields are public and filled by peticio; cookies stays null when the response has no
     * Set-Cookie header.
     */
    public static class Resposta {
        public int status;
        public String body;
        public String cookies;
    }

    /**
     * synchronized so that parallel callers cannot start two servers; every later call just
     * returns the stored address.
     */
    public static synchronized String url() throws Exception {
        if (url == null) {
            Server server = new Server();
            ServerConnector connector = new ServerConnector(server);
            connector.setHost("127.0.0.1");
            // Port 0 lets the operating system pick a free port, which is read back from the
            // connector only after start.
            connector.setPort(0);
            server.addConnector(connector);
            Configuration.ClassList classlist = Configuration.ClassList.setServerDefault(server);
            // Env and Plus configurations go after Fragment so that the JNDI entries in
            // jetty-env.xml are processed, and annotation scanning goes before the jetty-web.xml
            // step.
            classlist.addAfter("org.eclipse.jetty.webapp.FragmentConfiguration",
                    EnvConfiguration.class.getName(), PlusConfiguration.class.getName());
            classlist.addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration", AnnotationConfiguration.class.getName());
            WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
            // Parent-first loading makes the webapp use the classes already on the test classpath.
            webapp.setParentLoaderPriority(true);
            // With this set, a startup failure of the webapp makes server.start throw instead of
            // leaving the context unavailable.
            webapp.setThrowUnavailableOnStartupException(true);
            server.setHandler(webapp);
            server.start();
            url = "http://127.0.0.1:" + connector.getLocalPort();
        }
        return url;
    }

    public static Resposta get(String pathAndQuery, String cookies) throws Exception {
        return peticio("GET", pathAndQuery, null, null, cookies);
    }

    public static Resposta post(String path, String body, String contentType, String cookies) throws Exception {
        return peticio("POST", path, body, contentType, cookies);
    }

    /** A connection to the same stand-in database the application uses. */
    public static Connection connexio() throws Exception {
        // Starting the server first makes sure the application has initialised before the test
        // opens a connection to the same database.
        url();
        return new StandInDataSource().getConnection();
    }

    /**
     * Portal cookies carry a signed-in user: the first request with them goes through the
     * sign-in entry (/entrada.do), and the session it opens is kept for the next requests.
     */
    private static String ambSessio(String cookies) throws Exception {
        // Requests without a signed-in user, or that already carry a session, are sent unchanged.
        if (cookies == null || cookies.indexOf("Usuari=") < 0 || cookies.indexOf("JSESSIONID") >= 0) {
            return cookies;
        }
        String sessio = sessions.get(cookies);
        if (sessio == null) {
            Resposta r = peticio("GET", "/entrada.do?metode=entrar", null, null, cookies);
            if (r.status != 200 || r.cookies == null) {
                throw new IllegalStateException("sign-in failed: " + r.status + " " + r.body);
            }
            sessio = r.cookies;
            sessions.put(cookies, sessio);
        }
        // Example: COOKIES_PORTAL with a cached JSESSIONID=x becomes the portal cookies, a
        // semicolon, and JSESSIONID=x.
        return cookies + "; " + sessio;
    }

    private static Resposta peticio(String metode, String path, String body, String contentType, String cookies) throws Exception {
        // The sign-in path is sent with the caller's cookies as they are, which also stops
        // ambSessio from calling itself while it signs in.
        String galetes = path.startsWith("/entrada.do") ? cookies : ambSessio(cookies);
        HttpURLConnection c = (HttpURLConnection) new URL(url() + path).openConnection();
        c.setRequestMethod(metode);
        // Redirects are not followed, so the caller sees the original status and its Set-Cookie.
        c.setInstanceFollowRedirects(false);
        if (galetes != null) c.setRequestProperty("Cookie", galetes);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            OutputStream out = c.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
        }
        Resposta r = new Resposta();
        r.status = c.getResponseCode();
        // HttpURLConnection throws on getInputStream for error statuses, so the body of a 4xx or
        // 5xx response is read from the error stream, which can be null.
        InputStream in = r.status >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
            in.close();
        }
        // The body is decoded as UTF-8 whatever charset the response declares.
        r.body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        String setCookie = c.getHeaderField("Set-Cookie");
        // Only the first name=value part is kept, so JSESSIONID=abc;Path=/ gives JSESSIONID=abc;
        // if several Set-Cookie headers come back, only the one getHeaderField returns is seen.
        if (setCookie != null) r.cookies = setCookie.split(";")[0];
        return r;
    }
}
