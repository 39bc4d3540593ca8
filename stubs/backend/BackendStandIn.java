// Stand-in for the app's subscription backend and its ads-zone service (not reachable here): a
// small HTTP server on 127.0.0.1 answering the calls of BillingApi and UserAdsZoneTypeApi. It
// grants no entitlement: purchase receipts are never validated and the user has no purchases.
// Requests must carry ?signature=hex(HMAC-SHA256(key, body)); the key is the system property
// scanner.hmac.key (the one the native-lib stand-in hands the app). The ads zone answered is
// scanner.backend.zone (none, gdpr or ccpa; none when unset).
// Run: java backend.BackendStandIn [port]   or in-process: BackendStandIn.start(0) -> base URL.
// requests() lists what it received ("METHOD host path body"), oldest first.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn {

    private static HttpServer server;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendStandIn::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().trim();
        String body = read(exchange.getRequestBody());
        requests.add(method + " " + exchange.getRequestHeaders().getFirst("Host") + " " + path + " " + body);
        String endpoint = path.substring(path.lastIndexOf('/', path.length() - 2) + 1).replace("/", "");
        int status = 200;
        String reply;
        if ("GET".equals(method) && endpoint.equals("current_time")) {
            reply = "{\"time_ms\":" + System.currentTimeMillis() + "}";
        } else if ("GET".equals(method) && endpoint.equals("GDPR_CCPA_PDPA_LGPD")) {
            String zone = System.getProperty("scanner.backend.zone", "none").toLowerCase(Locale.ROOT);
            reply = "{\"code\":0,\"status\":\"success\",\"data\":{\"gdpr\":" + (zone.equals("gdpr") ? 1 : 0)
                    + ",\"ccpa\":" + (zone.equals("ccpa") ? 1 : 0) + ",\"pdpa\":0,\"lgpd\":0}}";
        } else if ("POST".equals(method) && (endpoint.equals("gp_token_signin")
                || endpoint.equals("gp_verifyReceipt") || endpoint.equals("gp_get_user_purchases"))) {
            String signature = queryParameter(exchange.getRequestURI().getRawQuery(), "signature");
            if (body.isEmpty()) {
                reply = "{\"status\":\"missing body\",\"code\":3}";
            } else if (signature == null || signature.isEmpty()) {
                reply = "{\"status\":\"no signature\",\"code\":4}";
            } else if (!signature.equals(hmac(body))) {
                status = 403;
                reply = "{\"status\":\"bad signature\"}";
            } else if (endpoint.equals("gp_token_signin")) {
                reply = "{\"status\":\"success\",\"code\":0}";
            } else if (endpoint.equals("gp_verifyReceipt")) {
                // No store to ask, so no receipt can be validated: nothing is granted.
                reply = "{\"status\":\"receipt not validated\",\"code\":24}";
            } else {
                reply = "{\"code\":0,\"status\":\"success\",\"data\":{\"purchases\":[],\"promotions\":[]}}";
            }
        } else {
            status = 404;
            reply = "{\"status\":\"not found\"}";
        }
        System.out.println("backend stand-in: " + method + " " + path + " -> " + status + " " + reply);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String hmac(String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(System.getProperty("scanner.hmac.key", "").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(body.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // No key configured: no signature can match.
            return null;
        }
    }

    private static String queryParameter(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
