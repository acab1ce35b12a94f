package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A stand-in for the app's outside HTTP services (the content backend, its media hosts and the IP
 * lookup): a small local server on the JDK's HTTP server, serving files from a data folder.
 * The app reaches it through the {@code telmeto.services.url} property (network.ServiceHost), which
 * turns {@code https://host/path} into {@code <server>/host/path}; the server answers that with the
 * file {@code <data>/host/path} ({@code index.json} for a path ending in '/'), or 404. The IP lookup
 * ({@code ip-api.com/json/}) adds the caller's address as {@code query} to the data file's fields.
 *
 * Start: {@code java -cp target/classes localserver.LocalServer [port] [data folder]}
 * (defaults 8080 and stubs/data).
 */
public final class LocalServer {
    static final String IP_LOOKUP = "/ip-api.com/json/";

    private final HttpServer server;
    private final Path data;

    public LocalServer(int port, Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        this.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        this.server.createContext("/", this::answer);
    }

    /** Starts serving; with port 0 the system picks a free port, see {@link #url()}. */
    public LocalServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to put in {@code telmeto.services.url}. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Path file = data.resolve(path.substring(1) + (path.endsWith("/") ? "index.json" : "")).normalize();
            if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(data) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = Files.readAllBytes(file);
            if (path.equals(IP_LOOKUP)) {
                String fields = new String(body, StandardCharsets.UTF_8).trim();
                String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
                String rest = fields.substring(1).trim();
                body = ("{\"query\":\"" + caller + "\"" + (rest.startsWith("}") ? "" : ",") + rest).getBytes(StandardCharsets.UTF_8);
            }
            send(exchange, 200, contentType(file), body);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        LocalServer server = new LocalServer(port, data).start();
        System.out.println("Local server on " + server.url() + " serving " + data.toAbsolutePath());
    }
}
