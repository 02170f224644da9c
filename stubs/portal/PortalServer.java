/*
 * Stand-in for the coaching portal server (api.coaching-portal.example), which can't be had here.
 * It answers the two calls the app makes: POST /api/Register over HTTPS registers a student for as
 * long as it runs, refusing an email already registered; GET /api/GetCenterBatch?centerid=N over
 * HTTP lists the batches of centre N, read from stubs/batches.tsv.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalServer {

    private final Map<String, JSONObject> students = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> batches = new HashMap<>();
    private HttpsServer https;
    private HttpServer http;

    /** Reads the batches: a header line, then centre id, batch id and batch name, tab-separated. */
    public PortalServer(String batchFile) throws IOException, JSONException {
        List<String> lines = Files.readAllLines(Paths.get(batchFile));
        for (String line : lines.subList(1, lines.size())) {
            String[] fields = line.split("\t");
            batches.computeIfAbsent(fields[0], centre -> new JSONArray()).put(new JSONObject().put("b_id", fields[1]).put("batch_name", fields[2]));
        }
    }

    /** Listens on 127.0.0.1: HTTPS on 443 with the key in the PKCS12 keystore, HTTP on 80. */
    public void start(String keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/api/Register", this::register);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/api/GetCenterBatch", this::centerBatch);
        https.start();
        http.start();
    }

    public void stop() {
        https.stop(0);
        http.stop(0);
    }

    /** The registration received for this email, or null. */
    public JSONObject student(String email) {
        return students.get(email);
    }

    private void register(HttpExchange exchange) throws IOException {
        try {
            JSONObject student = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String email = student.optString("student_email");
            if (students.putIfAbsent(email, student) == null) {
                send(exchange, 200, new JSONObject().put("status", "success")
                        .put("message", "Welcome " + student.optString("student_name") + ", your registration is done. Please sign in."));
            } else {
                send(exchange, 200, new JSONObject().put("status", "failure")
                        .put("message", "The email " + email + " is already registered."));
            }
        } catch (JSONException e) {
            send(exchange, 400, new JSONObject());
        }
    }

    private void centerBatch(HttpExchange exchange) throws IOException {
        String centre = "";
        String query = exchange.getRequestURI().getQuery();
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            if (parameter.startsWith("centerid=")) {
                centre = parameter.substring("centerid=".length());
            }
        }
        JSONObject reply = new JSONObject();
        try {
            reply.put("data", batches.getOrDefault(centre, new JSONArray()));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, reply);
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the stand-in alone, from the project's root: the keystore is the first argument. */
    public static void main(String[] args) throws Exception {
        new PortalServer("stubs/batches.tsv").start(args.length > 0 ? args[0] : "target/portal.p12");
    }
}
