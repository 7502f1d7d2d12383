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
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /**
     * For the app's start: the video list API on a free port, and this server on the port of the
     * app's APP_CONFIG_URL setting in the manifest.
     */
    public static ConfigServer startForApp() throws IOException {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        Matcher url = Pattern.compile("\"APP_CONFIG_URL\"\\s+android:value=\"([^\"]+)\"").matcher(manifest);
        if (!url.find()) {
            throw new IOException("APP_CONFIG_URL missing in the manifest");
        }
        return start(URI.create(url.group(1)).getPort(), VideoApiServer.start(0).url());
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
