// Replacement for the app's config server (not reachable here): answers api/queryConfigByKey and api/getPolicyInfo
// from data.properties beside it, and serves the policy pages under pages/. Start: java stubs/server/ConfigServer.java PORT
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class ConfigServer {
    private static final String NOT_FOUND = "{\"code\":0,\"msg\":\"not found\",\"obj\":null,\"vacation\":0,\"closeAd\":0}";

    private ConfigServer() {
    }

    /**
     * Serves on 127.0.0.1:port (0 picks a free port) from the folder named by the system property
     * configServer.dir, by default stubs/server.
     */
    public static HttpServer start(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("configServer.dir", "stubs/server"));
        Properties data = new Properties();
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.properties"), StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> {
            String config = data.getProperty("config." + readForm(exchange).get("key"));
            reply(exchange, 200, "application/json", config != null ? config : NOT_FOUND);
        });
        server.createContext("/m/api/getPolicyInfo", exchange -> {
            Map<String, String> form = readForm(exchange);
            String page = data.getProperty("policy." + form.get("umengid"));
            reply(exchange, 200, "application/json", page == null ? NOT_FOUND
                    : "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":\"" + page
                    + "\",\"channelId\":\"" + form.getOrDefault("channelId", "").replaceAll("[^0-9]", "") + "\"}}");
        });
        server.createContext("/m/pages/", exchange -> {
            Path page = dir.resolve("pages").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(page)) {
                reply(exchange, 200, "text/html; charset=utf-8", Files.readString(page));
            } else {
                reply(exchange, 404, "text/plain", "not found");
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("Config server on http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }
}
