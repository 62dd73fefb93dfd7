// Stand-in for the wake-over-internet service (the maker's outside servers: its member and device
// API and its wake API), on one loopback port. It keeps accounts and the boxes registered to each;
// a box has a keep-alive and a wake pattern made when it registers. Sign-in (a form of username and
// password) gives a token; the device list answers behind "Token base64(user:token)"; PUT /wow/ with
// a box's keep-alive and wake pattern marks that box waking. The app reaches it through its
// preferences "wake_over_internet" (member_server, wake_server).
package wowstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WowService {
    private static final int SLEEPING = 2;
    private static final int WAKING = 3;

    private static final class Box {
        final String pk;
        final String ka;
        final String wup;
        volatile int state = SLEEPING;

        Box(String pk, String ka, String wup) {
            this.pk = pk;
            this.ka = ka;
            this.wup = wup;
        }
    }

    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, List<Box>> boxes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<String> woken = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    public static WowService start(int port) throws IOException {
        WowService s = new WowService();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 20);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a box (its id) to the account, making the account when new. */
    public void addBox(String username, String password, String pk) {
        passwords.put(username, password);
        boxes.computeIfAbsent(username, u -> new CopyOnWriteArrayList<>()).add(new Box(pk, hex(16), hex(32)));
    }

    /** The ids of the boxes woken so far, in order. */
    public List<String> woken() {
        return new ArrayList<>(woken);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals("/api/v1/member/login/") && method.equals("POST")) {
            Map<String, String> form = form(body);
            String user = form.getOrDefault("username", "");
            String pwd = passwords.get(user);
            // The app sends the password lower-cased.
            if (pwd == null || !pwd.equalsIgnoreCase(form.getOrDefault("password", ""))) {
                answer(ex, 200, "{\"success\":false}");
                return;
            }
            String token = hex(20);
            tokens.put(user, token);
            answer(ex, 200, "{\"success\":true,\"user\":\"" + user + "\",\"token\":\"" + token + "\"}");
            return;
        }
        String user = signedIn(ex.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            answer(ex, 401, "{\"success\":false}");
            return;
        }
        List<Box> own = boxes.getOrDefault(user, List.of());
        if (path.equals("/api/v1/device/") && method.equals("GET")) {
            StringBuilder list = new StringBuilder();
            for (Box b : own) {
                if (list.length() > 0) list.append(',');
                list.append("{\"pk\":\"").append(b.pk).append("\",\"display\":\"").append(b.pk)
                        .append("\",\"state\":").append(b.state).append(",\"wow_alive\":\"").append(b.ka)
                        .append("\",\"wow_pattern\":\"").append(b.wup).append("\"}");
            }
            answer(ex, 200, "{\"success\":true,\"devices\":[" + list + "]}");
            return;
        }
        if (path.equals("/wow/") && method.equals("PUT")) {
            String ka = field(body, "ka");
            String wup = field(body, "wup");
            for (Box b : own) {
                if (b.ka.equals(ka) && b.wup.equals(wup)) {
                    b.state = WAKING;
                    woken.add(b.pk);
                    answer(ex, 200, "{\"success\":true}");
                    return;
                }
            }
            answer(ex, 404, "{\"success\":false}");
            return;
        }
        answer(ex, 404, "{\"success\":false}");
    }

    /** The account a "Token base64(user:token)" header signs in, or null. */
    private String signedIn(String header) {
        if (header == null || !header.startsWith("Token ")) return null;
        String pair;
        try {
            pair = new String(Base64.getMimeDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = pair.indexOf(':');
        if (colon < 0) return null;
        String user = pair.substring(0, colon);
        return pair.substring(colon + 1).equals(tokens.get(user)) ? user : null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    private static void answer(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
