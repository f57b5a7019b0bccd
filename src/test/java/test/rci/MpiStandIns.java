/*
 * Runs test doubles of the MPI and SNS services and a Kafka broker inside the test JVM. engegar()
 * picks free ports and rewrites the CLIMPI/CLISNS rows of SICTBVTM so that the application calls
 * those ports. engegarServidors() then loads the shared data and starts the token, FHIR and SNS
 * servers and the broker, in that order. The token server and the FHIR filter share TOKENS, so the
 * FHIR server only accepts a token after /token has issued it in this JVM. The FHIR providers read
 * RECURSOS and the SNS handler reads SNS, both filled by dades() before any server starts.
 */
package test.rci;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.kafka.common.utils.Time;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.IdType;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Organization;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Resource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.annotation.RequiredParam;
import ca.uhn.fhir.rest.annotation.Search;
import ca.uhn.fhir.rest.param.ReferenceParam;
import ca.uhn.fhir.rest.param.StringParam;
import ca.uhn.fhir.rest.param.TokenParam;
import ca.uhn.fhir.rest.server.IResourceProvider;
import ca.uhn.fhir.rest.server.RestfulServer;
import kafka.server.KafkaConfig;
import kafka.server.KafkaRaftServer;

/**
 * STAND-INS of the outside servers of the MPI and the SNS, on the localhost ports that the
 * CLIMPI/CLISNS settings of 05-rci.sql name:
 * - the MPI token server (OAuth client credentials, port 18092): issues a token for the client id
 *   and secret it knows;
 * - the MPI FHIR R4 server (HAPI FHIR's plain server, port 18091, /fhir): in-memory Patient,
 *   Coverage and Organization providers, searchable as the client searches them, answering only
 *   requests with a token the token server issued;
 * - the SNS (port 18093): HTTP Basic, the citizen of a CIP as XML, or a JSON error;
 * - the Kafka broker of the MPI (the real broker, KRaft, port 19092).
 * Started once per JVM by the tests, on free ports written into those settings; main() starts
 * them on the settings' own ports for a manual run of the application.
 */
public class MpiStandIns {

    /**
     * The R4 context that the RESTful server uses to parse and write resources.
     */
    static final FhirContext FHIR = FhirContext.forR4();
    /**
     * Tokens issued by /token; a concurrent set because the token handler and the FHIR filter run
     * on separate server threads. Tokens are only ever added.
     */
    static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    /**
     * The in-memory MPI, keyed Type/id (e.g. Patient/pac1) as afegir stores resources and the _id
     * searches look them up.
     */
    static final Map<String, Resource> RECURSOS = new ConcurrentHashMap<String, Resource>();
    /**
     * Set only after every server has started, so a later engegar() in the same JVM returns at
     * once instead of binding ports again.
     */
    private static boolean engegats = false;

    /** Ports of the FHIR, token and SNS servers and of the broker and its controller. */
    static int pFhir = 18091, pToken = 18092, pSns = 18093, pKafka = 19092, pControl = 19093;

    /** Starts the stand-ins on free ports and points the CLIMPI/CLISNS settings at them. */
    public static synchronized void engegar() throws Exception {
        if (engegats) return;
        // Each lliure() releases its port before returning, so a port is free when picked but is
        // bound by its server only later.
        pFhir = lliure(); pToken = lliure(); pSns = lliure(); pKafka = lliure(); pControl = lliure();
        java.sql.Connection c = test.WebApp.connexio();
        try {
            // Setting key and new value pairs; the broker entry is host:port with no scheme.
            String[][] url = { { "fhir.server", "http://localhost:" + pFhir + "/fhir" }, { "token.server", "http://localhost:" + pToken + "/token" },
                    { "url.sns", "http://localhost:" + pSns + "/sns/ciutada" }, { "bootstrap.servers", "localhost:" + pKafka } };
            for (String[] u : url) {
                // Matches by key across both CLIMPI and CLISNS; a key present in neither updates
                // no row and raises no error.
                java.sql.PreparedStatement ps = c.prepareStatement("UPDATE SICTBVTM SET VTM_CON = ? WHERE MTT_CMTT IN ('CLIMPI', 'CLISNS') AND VTM_CVT = ?");
                ps.setString(1, u[1]);
                ps.setString(2, u[0]);
                ps.executeUpdate();
                ps.close();
            }
        } finally {
            c.close();
        }
        // The settings are written and the connection closed before any server starts.
        engegarServidors();
    }

    /**
     * dades() runs first so the providers and the SNS map hold their data before any request can
     * arrive. engegats is set only if every start succeeds, so after a failure a later engegar()
     * tries again on new ports.
     */
    static void engegarServidors() throws Exception {
        dades();
        servidorToken();
        servidorFhir();
        servidorSns();
        brokerKafka();
        engegats = true;
    }

    static int lliure() throws IOException {
        // Port 0 lets the operating system choose a free port; try-with-resources closes the
        // socket so the server can bind that port.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** A manual run: the stand-ins on the ports of the 05-rci.sql settings. */
    public static void main(String[] args) throws Exception {
        // Skips engegar(): the database settings are not rewritten and the default ports stay.
        engegarServidors();
        System.out.println("MPI, token, SNS and Kafka stand-ins on localhost:18091/18092/18093/19092");
        // Joining the current thread never returns, which keeps the JVM running while the servers
        // work on their own threads.
        Thread.currentThread().join();
    }

    // ---- token server ----
    static void servidorToken() throws IOException {
        // Bound to localhost only; a backlog of 0 makes the JDK use its default.
        HttpServer s = HttpServer.create(new InetSocketAddress("localhost", pToken), 0);
        s.createContext("/token", ex -> {
            // The body is parsed as a URL-encoded form before the method check, so a GET with no
            // body yields an empty map and falls into the 401 branch.
            Map<String, String> form = formulari(llegir(ex.getRequestBody()));
            // All four must match: POST, client id, client secret and grant type. Any mismatch
            // answers 401 invalid_client and issues no token.
            if (!"POST".equals(ex.getRequestMethod()) || !"icam".equals(form.get("client_id"))
                    || !"secret-icam".equals(form.get("client_secret")) || !"client_credentials".equals(form.get("grant_type"))) {
                respondre(ex, 401, "application/json", "{\"error\":\"invalid_client\"}");
                return;
            }
            // A random UUID, added to TOKENS before the reply is sent so the client can use it at
            // once.
            String token = UUID.randomUUID().toString();
            TOKENS.add(token);
            respondre(ex, 200, "application/json", "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":300}");
        });
        s.start();
    }

    // ---- FHIR server ----
    static void servidorFhir() throws Exception {
        // The RestfulServer routes each search to the provider whose resource type and @Search
        // parameters match the request.
        RestfulServer fhir = new RestfulServer(FHIR);
        fhir.registerProviders(new Pacients(), new Cobertures(), new Organitzacions());
        ServletContextHandler ctx = new ServletContextHandler();
        ctx.addServlet(new ServletHolder(fhir), "/fhir/*");
        // Applies to every path of the context for REQUEST dispatches. A request without a Bearer
        // token held in TOKENS gets 401 before the FHIR servlet sees it.
        ctx.addFilter(new FilterHolder(new Filter() {
            public void init(FilterConfig c) { }
            public void destroy() { }
            public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, javax.servlet.ServletException {
                String auth = ((HttpServletRequest) req).getHeader("Authorization");
                // substring(7) removes the seven characters of "Bearer ".
                if (auth == null || !auth.startsWith("Bearer ") || !TOKENS.contains(auth.substring(7))) {
                    ((HttpServletResponse) resp).sendError(401, "token");
                    return;
                }
                chain.doFilter(req, resp);
            }
        }), "/*", java.util.EnumSet.of(DispatcherType.REQUEST));
        Server server = new Server(new InetSocketAddress("localhost", pFhir));
        server.setHandler(ctx);
        server.start();
    }

    /** Adds a resource to the in-memory MPI, with id Type/n. */
    static <R extends Resource> R afegir(R r, String id) {
        // Version 1 on every resource; the type comes from fhirType(), so the map key and the
        // resource id agree, e.g. Patient/pac1.
        r.setId(new IdType(r.fhirType(), id, "1"));
        // A second call with the same type and id replaces the earlier resource.
        RECURSOS.put(r.fhirType() + "/" + id, r);
        return r;
    }

    /**
     * Scans every stored resource and keeps those of the given class; the order follows the map's
     * iteration, not insertion.
     */
    static <R extends IBaseResource> List<R> tots(Class<R> tipus) {
        List<R> res = new ArrayList<R>();
        for (Resource r : RECURSOS.values()) {
            if (tipus.isInstance(r)) res.add(tipus.cast(r));
        }
        return res;
    }

    /**
     * A token matches when its value equals an identifier's value and it either names no system or
     * names the identifier's system. So identifier=V finds a resource holding value V under any
     * system, while identifier=S|V needs system S.
     */
    static boolean teIdentificador(List<Identifier> ids, TokenParam t) {
        for (Identifier i : ids) {
            if ((t.getSystem() == null || t.getSystem().equals(i.getSystem())) && t.getValue().equals(i.getValue())) return true;
        }
        return false;
    }

    public static class Pacients implements IResourceProvider {
        /**
         * Ties the provider to the Patient type so the server routes Patient searches here.
         */
        public Class<Patient> getResourceType() { return Patient.class; }

        @Search
        public List<Patient> perIdentificador(@RequiredParam(name = Patient.SP_IDENTIFIER) TokenParam id) {
            List<Patient> res = new ArrayList<Patient>();
            for (Patient p : tots(Patient.class)) if (teIdentificador(p.getIdentifier(), id)) res.add(p);
            return res;
        }

        @Search
        public List<Patient> perId(@RequiredParam(name = "_id") TokenParam id) {
            List<Patient> res = new ArrayList<Patient>();
            Resource r = RECURSOS.get("Patient/" + id.getValue());
            if (r != null) res.add((Patient) r);
            return res;
        }
    }

    public static class Cobertures implements IResourceProvider {
        public Class<Coverage> getResourceType() { return Coverage.class; }

        @Search
        public List<Coverage> perAssegurat(@RequiredParam(name = "subscriberId") StringParam nass) {
            List<Coverage> res = new ArrayList<Coverage>();
            for (Coverage c : tots(Coverage.class)) if (nass.getValue().equals(c.getSubscriberId())) res.add(c);
            return res;
        }

        @Search
        public List<Coverage> perBeneficiari(@RequiredParam(name = Coverage.SP_BENEFICIARY) ReferenceParam ref) {
            List<Coverage> res = new ArrayList<Coverage>();
            for (Coverage c : tots(Coverage.class)) {
                if (c.getBeneficiary().getReference() != null && c.getBeneficiary().getReference().endsWith("/" + ref.getIdPart())) res.add(c);
            }
            return res;
        }
    }

    public static class Organitzacions implements IResourceProvider {
        public Class<Organization> getResourceType() { return Organization.class; }

        @Search
        public List<Organization> perId(@RequiredParam(name = "_id") TokenParam id) {
            List<Organization> res = new ArrayList<Organization>();
            Resource r = RECURSOS.get("Organization/" + id.getValue());
            if (r != null) res.add((Organization) r);
            return res;
        }

        @Search
        public List<Organization> perIdentificador(@RequiredParam(name = Organization.SP_IDENTIFIER) TokenParam id) {
            List<Organization> res = new ArrayList<Organization>();
            for (Organization o : tots(Organization.class)) if (teIdentificador(o.getIdentifier(), id)) res.add(o);
            return res;
        }
    }

    // ---- SNS ----
    static final Map<String, String> SNS = new ConcurrentHashMap<String, String>();

    static void servidorSns() throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("localhost", pSns), 0);
        s.createContext("/sns/ciutada", ex -> {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // The expected header is rebuilt for each request from fixed credentials and compared
            // exactly, including the "Basic " prefix.
            String esperat = "Basic " + Base64.getEncoder().encodeToString("icamsns:snspwd".getBytes(StandardCharsets.UTF_8));
            if (!esperat.equals(auth)) {
                respondre(ex, 401, "application/json", "{\"resposta\":{\"error\":{\"codi\":\"E0401\",\"descripcio\":\"No autoritzat\"}}}");
                return;
            }
            // The cip comes from the raw query string through the same form decoder as the token
            // body; a missing cip gives null and the not-found answer.
            String cip = formulari(ex.getRequestURI().getRawQuery()).get("cip");
            String nom = cip == null ? null : SNS.get(cip);
            // Not found still answers 200, as a JSON error E0404, while a hit answers XML, so the
            // client tells them apart by content type or body.
            if (nom == null) {
                respondre(ex, 200, "application/json", "{\"resposta\":{\"error\":{\"codi\":\"E0404\",\"descripcio\":\"CIP no trobat: " + cip + "\"}}}");
            } else {
                respondre(ex, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><mensaje><cip>" + cip + "</cip><nombre>" + nom
                        + "</nombre></mensaje>");
            }
        });
        s.start();
    }

    // ---- Kafka ----
    static void brokerKafka() throws Exception {
        // A new temporary log directory on each start, so no data from an earlier run is found.
        File dir = Files.createTempDirectory("kafka-mpi").toFile();
        Properties p = new Properties();
        // One node acting as both broker and controller, with itself as the only quorum voter on
        // the controller port.
        p.put("process.roles", "broker,controller");
        p.put("node.id", "1");
        p.put("controller.quorum.voters", "1@localhost:" + pControl);
        // Clients use PLAINTEXT on pKafka and the controller quorum uses pControl; only the client
        // listener is advertised.
        p.put("listeners", "PLAINTEXT://localhost:" + pKafka + ",CONTROLLER://localhost:" + pControl);
        p.put("advertised.listeners", "PLAINTEXT://localhost:" + pKafka);
        p.put("controller.listener.names", "CONTROLLER");
        p.put("listener.security.protocol.map", "PLAINTEXT:PLAINTEXT,CONTROLLER:PLAINTEXT");
        p.put("log.dirs", dir.getAbsolutePath());
        // Replication factors and min ISR of 1 because there is a single broker; higher values
        // would stop the internal offsets and transaction topics from being created.
        p.put("offsets.topic.replication.factor", "1");
        p.put("offsets.topic.num.partitions", "1");
        p.put("transaction.state.log.replication.factor", "1");
        p.put("transaction.state.log.min.isr", "1");
        // No initial rebalance delay, so a consumer group gets its partitions at once.
        p.put("group.initial.rebalance.delay.ms", "0");
        p.put("num.partitions", "1");
        // Topics are created on first use, with one partition each.
        p.put("auto.create.topics.enable", "true");
        // storage "format": the node's metadata file in its log directory
        Properties meta = new Properties();
        // The broker will not start on a log directory without meta.properties whose node.id
        // matches its config; version 1 is the KRaft form, and the cluster.id has the 22-character
        // form Kafka expects.
        meta.put("version", "1");
        meta.put("cluster.id", "mpiStandInCluster0000A");
        meta.put("node.id", "1");
        try (OutputStream out = new java.io.FileOutputStream(new File(dir, "meta.properties"))) {
            meta.store(out, null);
        }
        // startup() starts the server's own threads; no reference to the server is kept.
        new KafkaRaftServer(new KafkaConfig(p), Time.SYSTEM).startup();
    }

    // ---- HTTP helpers ----
    static String llegir(InputStream in) throws IOException {
        // Reads the whole body as UTF-8; the exchange is ended later by respondre.
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Splits on & and then on the first =, URL-decoding both sides. A null input gives an empty
     * map, pairs without = or with an empty name are dropped, and a repeated name keeps its last
     * value. Example: "a=1&b=x%20y&c" gives a→1 and b→"x y".
     */
    static Map<String, String> formulari(String s) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        if (s == null) return m;
        for (String parell : s.split("&")) {
            int i = parell.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(parell.substring(0, i), "UTF-8"), URLDecoder.decode(parell.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    static void respondre(HttpExchange ex, int status, String tipus, String cos) throws IOException {
        // The length in bytes, not characters, because sendResponseHeaders needs the exact body
        // length; counting characters would cut a body holding multi-byte characters.
        byte[] b = cos.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", tipus + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        // Closing the exchange ends the response, so it must come after the write.
        ex.close();
    }

    /** The MPI's and SNS's data for the tests and a manual run. */
    static void dades() {
        // Organization org1 is the practitioner organization that pac1 references; it can be found
        // by _id or by its identifier.
        Organization up = new Organization();
        up.addIdentifier().setSystem("urn:oid:2.16.724.4.9.20.2").setValue("00123");
        up.setName("EAP Sant Marti");
        afegir(up, "org1");
        Patient p = new Patient();
        // Two official identifiers with different systems, so the patient is found by either
        // value.
        p.addIdentifier().setUse(Identifier.IdentifierUse.OFFICIAL).setSystem("urn:oid:2.16.724.4.9.10.1").setValue("GAPU0800101001");
        p.addIdentifier().setUse(Identifier.IdentifierUse.OFFICIAL).setSystem("urn:oid:1.3.6.1.4.1.19126.3").setValue("40000001R");
        // The first family name goes in family and the second in a mothers-family extension, with
        // one given name.
        p.addName().setUse(org.hl7.fhir.r4.model.HumanName.NameUse.OFFICIAL).setFamily("GARCIA").addGiven("JOAN").addExtension(
                "http://hl7.org/fhir/StructureDefinition/humanname-mothers-family", new org.hl7.fhir.r4.model.StringType("PUJOL"));
        p.setGender(org.hl7.fhir.r4.model.Enumerations.AdministrativeGender.MALE);
        p.setBirthDateElement(new org.hl7.fhir.r4.model.DateType("1980-01-01"));
        // The city holds a numeric code and the lines hold caret-prefixed parts; the extension
        // marks the address use.
        org.hl7.fhir.r4.model.Address adr = p.addAddress().setCity("08019").setPostalCode("08001");
        adr.addLine("TV^C").addLine("NV^Gran").addLine("NVI^10");
        adr.addExtension("http://catsalut.gencat.cat/fhir/StructureDefinition/address-use", new org.hl7.fhir.r4.model.CodeType("intsalut"));
        // The reference must equal the key afegir gave the organization above, Organization/org1.
        Reference eap = p.addGeneralPractitioner().setReference("Organization/org1");
        eap.addExtension("http://catsalut.gencat.cat/fhir/StructureDefinition/patient-tipus-relacio", new org.hl7.fhir.r4.model.CodeableConcept(
                new org.hl7.fhir.r4.model.Coding("http://catsalut.gencat.cat/fhir/StructureDefinition/tipus-rel-organitzacio", "UPAPTERRI", null)));
        afegir(p, "pac1");
        Coverage c = new Coverage();
        // Found by subscriberId 081111111111 or by beneficiary pac1; the type holds the single
        // code 1.
        c.setSubscriberId("081111111111");
        c.setBeneficiary(new Reference("Patient/pac1"));
        c.getType().addCoding().setSystem("http://catsalut.gencat.cat/fhir/StructureDefinition/tipus-entitat-cotitzacio").setCode("1");
        afegir(c, "cov1");
        // The same CIP as the patient's first identifier, so the SNS and the MPI answer for the
        // same citizen.
        SNS.put("GAPU0800101001", "JOAN GARCIA PUJOL");
    }
}
