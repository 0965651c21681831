/*
 * Stand-in for the app's back end (the TraceabilityApi web services), which cannot be had here.
 * A small HTTP server on this machine's loopback that answers the app's POST routes under
 * /TraceabilityApi/api/ and does the real work in memory: it stores, looks up, counts and changes
 * statuses from what the app sends. Master data comes from standin-data.json beside it.
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.classpathScope=test -Dstandin.port=8080
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class StandInServer {

    static final String PREFIX = "/TraceabilityApi/api/";
    static final Logger LOG = Logger.getLogger("standin");

    /** Answers one route: the JSON body the app posted (empty object when none) to the reply. */
    public interface Route {
        Object handle(JsonObject body);
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StandInServer() {
        MasterRoutes.register(this);
        AccountRoutes.register(this);
        FarmerRoutes.register(this);
        LabRoutes.register(this);
        AgencyRoutes.register(this);
        ReviewRoutes.register(this);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on the loopback; port 0 takes a free one. */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PREFIX, this::serve);
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Route route = routes.get(path);
        int status = 200;
        String reply;
        String type = "application/json";
        if (route == null) {
            status = 404;
            reply = "no route " + path;
            type = "text/plain";
        } else {
            JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            Object result;
            synchronized (store) {
                result = route.handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            }
            if (result instanceof String) {
                reply = (String) result;
                type = "text/plain";
            } else {
                reply = gson.toJson(result);
            }
        }
        LOG.info(path + " -> " + status);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer().start(Integer.parseInt(System.getProperty("standin.port", "8080")));
        System.out.println("Stand-in server at " + server.baseUrl());
    }
}
