package rings.seven.show;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;

import server.ConfigServer;

/**
 * The config server replacement, on the port of the baseUrl setting that the build gives the tests.
 */
public final class TestServer {
    private static HttpServer server;

    private TestServer() {
    }

    public static void start(String dataDir) throws IOException {
        stop();
        System.setProperty("configServer.dir", dataDir);
        server = ConfigServer.start(URI.create(System.getProperty("baseUrl")).getPort());
    }

    public static void start() throws IOException {
        start("stubs/server");
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
