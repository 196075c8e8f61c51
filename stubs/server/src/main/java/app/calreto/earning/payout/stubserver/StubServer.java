// Stand-in for the app's API server (the base URL that ApiServiceFactory names): speaks its encrypted form-post protocol on localhost.
package app.calreto.earning.payout.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One POST per endpoint code at {@code <base><CODE>}, form field {@code details} = the request JSON as
 * AES/CBC/NoPadding hex (the app's own key and IV, space padding); the reply is {@code {"encrypt":"<hex>"}}.
 * A malformed request gets 400, an unknown code or path 404. {@code GET /offer?id=..&user=..} is the offer's
 * completion link (the advertiser's postback), handed out in each offer's details; {@code GET /static/<file>}
 * serves the operator's pictures (resources under /static) that replies link to.
 */
public final class StubServer {
    public static final String BASE_PATH = "/Api/NJapi101/";
    private static final SecretKeySpec KEY = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES");
    private static final IvParameterSpec IV = new IvParameterSpec("kjhgtyhnbvghyujh".getBytes(StandardCharsets.UTF_8));

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Backend backend;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
            backend = new Backend(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app, e.g. http://127.0.0.1:8080/Api/NJapi101/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Port from the first argument or -Dstubserver.port, default 8080. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8080);
        System.out.println("Stub API server at " + start(port).baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/offer")) {
                Map<String, String> q = form(ex.getRequestURI().getRawQuery());
                String done = backend.completeOffer(q.get("id"), q.get("user"));
                send(ex, done == null ? 404 : 200, done == null ? "Unknown offer or user" : done, "text/plain; charset=utf-8");
                return;
            }
            if (path.startsWith("/static/") && !path.contains("..")) {
                // operator files (pictures) that replies link to
                try (InputStream in = StubServer.class.getResourceAsStream(path)) {
                    if (in == null) {
                        send(ex, 404, "Not found", "text/plain");
                    } else {
                        byte[] bytes = in.readAllBytes();
                        ex.getResponseHeaders().set("Content-Type", "image/png");
                        ex.sendResponseHeaders(200, bytes.length);
                        ex.getResponseBody().write(bytes);
                    }
                }
                return;
            }
            String code = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : "";
            if (!Backend.CODES.contains(code)) {
                send(ex, 404, "Unknown endpoint", "text/plain");
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "POST only", "text/plain");
                return;
            }
            JsonObject request;
            try {
                request = JsonParser.parseString(decrypt(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("details"))).getAsJsonObject();
            } catch (Exception e) {
                send(ex, 400, "Bad details", "text/plain");
                return;
            }
            JsonObject reply = backend.handle(code, ex.getRequestHeaders().getFirst("Token"), request, ex.getRequestHeaders().getFirst("Host"));
            JsonObject body = new JsonObject();
            body.addProperty("encrypt", encrypt(reply.toString()));
            send(ex, 200, body.toString(), "application/json");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "Server error", "text/plain");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    /** Like NinjaAesCipher.encrypt + toHexString: space padding to whole blocks, lower-case hex. */
    static String encrypt(String text) throws Exception {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY, IV);
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(padded)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Hex (either case) to the trimmed plaintext; throws on anything malformed. */
    static String decrypt(String hex) throws Exception {
        if (hex == null || hex.isEmpty() || hex.length() % 32 != 0) {
            throw new IllegalArgumentException("bad hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, KEY, IV);
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8).replace('\0', ' ').trim();
    }
}
