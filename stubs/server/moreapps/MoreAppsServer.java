/*
 * Stand-in for the app's more-apps server, which can't be reached here. GET /splash_1/<id> answers
 * {"data":[...]} with the apps that apps.json beside this file stores for that id; an unknown id
 * or path gets 404. Run from the project's root: java stubs/server/moreapps/MoreAppsServer.java [port]
 */
package moreapps;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MoreAppsServer {
    static final Path DATA = Paths.get("stubs", "server", "moreapps", "apps.json");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("more-apps stand-in listening on port " + server.getAddress().getPort());
    }

    /** Starts the server on the port (0 takes a free one) and returns it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String apps = path.startsWith("/splash_1/") && "GET".equals(exchange.getRequestMethod())
                    ? valueOf(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8), path.substring(10)) : null;
            byte[] body = (apps == null ? "{\"error\":\"not found\"}" : "{\"data\":" + apps + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(apps == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The text of the value that the top-level JSON object holds under the key, or null. */
    static String valueOf(String json, String key) {
        int i = json.indexOf('{');
        do {
            i = skipSpace(json, i + 1);
            if (json.charAt(i) != '"') {
                return null;
            }
            int keyEnd = end(json, i);
            int start = skipSpace(json, skipSpace(json, keyEnd) + 1);
            int valueEnd = end(json, start);
            if (json.substring(i + 1, keyEnd - 1).equals(key)) {
                return json.substring(start, valueEnd);
            }
            i = skipSpace(json, valueEnd);
        } while (json.charAt(i) == ',');
        return null;
    }

    static int skipSpace(String json, int i) {
        while (Character.isWhitespace(json.charAt(i))) {
            i++;
        }
        return i;
    }

    /** Where the JSON value that starts at i ends: past its closing quote or bracket, or its last character. */
    static int end(String json, int i) {
        int depth = 0;
        boolean inString = false;
        for (; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                    if (depth == 0) {
                        return i + 1;
                    }
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                depth++;
            } else if (c == ']' || c == '}') {
                if (depth == 0) {
                    return i;
                }
                if (--depth == 0) {
                    return i + 1;
                }
            } else if (c == ',' && depth == 0) {
                return i;
            }
        }
        return i;
    }
}
