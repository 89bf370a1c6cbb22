/*
 * Stand-in for the text server, which can't be had: serves GET /texts?type=N on this machine with
 * the texts of type N from texts.tsv (one "type<TAB>text" a line), as a JSON array of objects with
 * a "content" field. Run: java stubs/textserver/textserver/TextServer.java [port] [data file]
 */
package textserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class TextServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/textserver/texts.tsv");
        start(port, data);
        System.out.println("Text server on http://localhost:" + port + "/texts?type=N");
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/texts", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String type = query != null && query.startsWith("type=") ? query.substring(5) : "";
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] fields = line.split("\t", 2);
                if (fields.length == 2 && fields[0].trim().equals(type)) {
                    json.append(json.length() > 1 ? "," : "").append("{\"content\":\"")
                            .append(escape(fields[1])).append("\"}");
                }
            }
            byte[] body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
