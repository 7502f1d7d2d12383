// Stand-in for the maker's config server (a remote server, not available): answers on this
// machine's loopback address the app config of config.json, its web url set to the video list
// API's, to requests that carry the encrypted params; it has no promotion to give.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ConfigServer {
    private final HttpServer server;
    private final String webUrl;

    private ConfigServer(int port, String webUrl) throws IOException {
        this.webUrl = webUrl;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/appConfig", exchange -> answer(exchange, true));
        server.createContext("/appPromo", exchange -> answer(exchange, false));
        server.start();
    }

    /**
     * Port 0 takes a free port; webUrl is the video list API's url.
     */
    public static ConfigServer start(int port, String webUrl) throws IOException {
        return new ConfigServer(port, webUrl);
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A request without params is refused with 400.
     */
    private void answer(HttpExchange exchange, boolean config) throws IOException {
        if (!VideoApiServer.query(exchange.getRequestURI().getRawQuery()).containsKey("params")) {
            VideoApiServer.send(exchange, 400, "text/plain", "params missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = "\"\"";
        if (config) {
            JsonObject appConfig = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(VideoApiServer.DIR + "config.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            appConfig.addProperty("web", webUrl);
            body = appConfig.toString();
        }
        VideoApiServer.send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
