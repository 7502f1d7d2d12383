// Stand-in for the video list API (a remote server, not available): answers on this machine's
// loopback address with the rows of videos.tsv (title, video path, cover path), one page per
// request for page and pageSize, in the JSON of the app's VListAPIRet.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VideoApiServer {
    // Data files, from the project directory.
    static final String DIR = "stubs/server/";
    public static final String PATH = "/api/video/list";
    private final List<String[]> rows = new ArrayList<>();
    private final HttpServer server;

    private VideoApiServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get(DIR + "videos.tsv"), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                rows.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::list);
        server.createContext("/cover.png", exchange -> send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(DIR + "cover.png"))));
        server.start();
    }

    /**
     * Port 0 takes a free port.
     */
    public static VideoApiServer start(int port) throws IOException {
        return new VideoApiServer(port);
    }

    public String url() {
        return base() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /**
     * Page n (from 1) holds rows (n-1)*pageSize on; the last page is short, later ones empty.
     * A page or size that is not a number answers code 1.
     */
    private void list(HttpExchange exchange) throws IOException {
        Map<String, Object> ret = new LinkedHashMap<>();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "20"));
            int from = Math.min(rows.size(), Math.max(0, (page - 1) * pageSize));
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] row : rows.subList(from, Math.min(rows.size(), from + Math.max(0, pageSize)))) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("name", row[0]);
                item.put("read_url", base() + row[1]);
                item.put("thumbnail_url", base() + row[2]);
                list.add(item);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("list", list);
            ret.put("code", 0);
            ret.put("message", "成功");
            ret.put("data", data);
        } catch (NumberFormatException e) {
            ret.put("code", 1);
            ret.put("message", "参数错误");
        }
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(ret).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
