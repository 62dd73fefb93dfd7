// Stand-in for the connect lookup (the maker's outside server that tells where the box of a cloud
// ID is), on one loopback port. A box registers under its cloud ID; GET /v2/ez_connect/<cloud ID>
// answers with what the app reads: the box's LAN and WAN address, its ADM ports, whether
// EZ-Connect and P2P access are on (this stand-in has no tunnel: P2P access is off), and an
// identify message with the box's own answer to it. An unknown cloud ID gets no infos. The app
// reaches it through its preferences "ez_connect" (connect_server).
package connectstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import nasstub.NasServer;

public final class ConnectService {
    private static final String PATH = "/v2/ez_connect/";

    private final Map<String, NasServer> boxes = new ConcurrentHashMap<>();
    private HttpServer http;

    public static ConnectService start(int port) throws IOException {
        ConnectService s = new ConnectService();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 20);
        s.http.createContext(PATH, s::handle);
        s.http.start();
        return s;
    }

    /** The lookup's address, as the app's setting takes it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a running box under its cloud ID. */
    public void register(String cloudId, NasServer box) {
        boxes.put(cloudId.toLowerCase(), box);
    }

    private void handle(HttpExchange ex) throws IOException {
        String cloudId = ex.getRequestURI().getPath().substring(PATH.length()).toLowerCase();
        NasServer box = boxes.get(cloudId);
        if (box == null) {
            answer(ex, 404, "{\"success\":false}");
            return;
        }
        // The box is on this machine: its LAN and WAN address are both the loopback address.
        String ip = InetAddress.getLoopbackAddress().getHostAddress();
        String message = UUID.randomUUID().toString();
        answer(ex, 200, "{\"success\":true,\"infos\":{\"wan_ip\":\"" + ip + "\",\"lan_ip\":[{\"ip\":\"" + ip + "\"}]"
                + ",\"adm_http\":" + (box.https() ? 0 : box.port()) + ",\"adm_https\":" + (box.https() ? box.port() : 0)
                + ",\"ez_connect\":true,\"p2p_access\":false,\"identify\":{\"message\":\"" + message
                + "\",\"passport\":\"" + box.identify(message) + "\"}}}");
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
