/*
 * Stand-in for the catalogue server and the configuration pages: a small HTTP server on
 * 127.0.0.1:8765 that serves the files of a folder (default stubs/content) by their path.
 */
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ContentServer {
    public static final int PORT = 8765;
    public static final String URL = "http://127.0.0.1:" + PORT;

    private static HttpServer server;

    /** Starts serving folder once; later calls, from this class loader or another, keep the server that runs. */
    public static synchronized void start(String folder) throws IOException {
        if (server != null) {
            return;
        }
        final Path root = Paths.get(folder).toAbsolutePath().normalize();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException alreadyServing) {
            return;
        }
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes();
            String name = file.getFileName() == null ? "" : file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                    : name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static void start() throws IOException {
        start(System.getProperty("content.folder", "stubs/content"));
    }
}
