package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend, which cannot be had: a small HTTP server on localhost that answers
 * the app's requests from data.json as {"status","message","content"}, serves placeholder
 * pictures under pic/, and the last verification code sent to a phone under sms/ (its SMS).
 */
public class StubServer {

    private final HttpServer server;
    private final Data data = Data.load();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gson gson = new Gson();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        routes();
    }

    /** Starts a server on the port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    /** One line per request path of IndexApi / MessageApi. */
    private void routes() {
        route("index/mapList", MapHandlers::mapList);
        route("index/storeDetail", DetailHandlers::storeDetail);
        route("index/storeApartmentList", DetailHandlers::storeApartmentList);
        route("index/apartmentDetail", DetailHandlers::apartmentDetail);
        route("common/getCode", DetailHandlers::getCode);
        route("index/yuyue", DetailHandlers::yuyue);
        route("index/brandList", BrandHandlers::brandList);
        route("index/brandApartmentList", BrandHandlers::brandApartmentList);
        route("message/getMsg", MessageHandlers::getMsg);
        route("message/addMsg", MessageHandlers::addMsg);
        route("index/recordList", DealHandlers::recordList);
        route("index/searchAreaList", DealHandlers::searchAreaList);
        route("index/secondHouseDetail", DealHandlers::secondHouseDetail);
    }

    public void route(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("pic/") && path.endsWith(".png")) {
            reply(exchange, 200, "image/png", picture(path));
            return;
        }
        if (path.startsWith("sms/")) {
            String code = DetailHandlers.codeSentTo(path.substring(4));
            reply(exchange, code == null ? 404 : 200, "text/plain", String.valueOf(code).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Handler handler = handlers.get(path);
        if (handler == null) {
            reply(exchange, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object content = handler.handle(params(exchange), data);
            boolean said = content instanceof Handler.Said;
            answer.put("status", 200);
            answer.put("message", said ? ((Handler.Said) content).message : "成功");
            answer.put("content", said ? null : content);
        } catch (Fail fail) {
            answer.put("status", fail.status);
            answer.put("message", fail.getMessage());
        }
        reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The query's and the form-encoded body's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String fields : new String[]{query, body}) {
            if (fields == null || fields.isEmpty()) {
                continue;
            }
            for (String field : fields.split("&")) {
                String[] pair = field.split("=", 2);
                params.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                        pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    /** A small one-colour PNG, its colour taken from the name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, name.hashCode() & 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in on port 8686 (or args[0]) until stopped. */
    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("Backend stand-in at " + stub.baseUrl());
    }
}
