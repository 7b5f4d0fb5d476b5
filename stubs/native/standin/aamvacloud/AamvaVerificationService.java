// Stands in for the AAMVA cloud verification service: a small HTTP server on 127.0.0.1 (port picked
// by the system) that holds driver's licence records and, for each POSTed document, compares the
// fields it was sent with the record of that jurisdiction and document number.
package standin.aamvacloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AamvaVerificationService implements AutoCloseable {
    /** The fields compared with a record; the record is found by jurisdiction and number. */
    private static final String[] FIELDS = {"lastName", "firstName", "dateOfBirth", "dateOfExpiry"};

    private final Map<String, JSONObject> records = new ConcurrentHashMap<>();
    private final HttpServer server;
    private boolean closed;

    private AamvaVerificationService() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/verify", this::handle);
        server.start();
    }

    public static AamvaVerificationService start() throws IOException {
        return new AamvaVerificationService();
    }

    /** The URL that documents are POSTed to. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/verify";
    }

    /** Adds a record: jurisdiction, documentNumber and the FIELDS (dates as yyyy-MM-dd). */
    public void addRecord(JSONObject record) throws JSONException {
        records.put(key(record.getString("issuingJurisdiction"), record.getString("documentNumber")), record);
    }

    /** Stops answering; a later request cannot connect. */
    @Override
    public synchronized void close() {
        if (!closed) server.stop(0);
        closed = true;
    }

    private static String key(String jurisdiction, String number) {
        return jurisdiction.trim().toUpperCase() + "/" + number.trim().toUpperCase();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        String body;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new JSONException("POST only");
            JSONObject sent = new JSONObject(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject record = records.get(
                    key(sent.getString("issuingJurisdiction"), sent.getString("documentNumber")));
            JSONObject checks = new JSONObject();
            boolean all = record != null;
            for (String field : FIELDS) {
                boolean match = record != null
                        && record.optString(field).equalsIgnoreCase(sent.optString(field).trim());
                checks.put(field, match);
                all &= match;
            }
            body = new JSONObject().put("recordFound", record != null).put("checks", checks)
                    .put("allChecksPassed", all).toString();
            code = 200;
        } catch (JSONException e) {
            body = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
            code = 400;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
