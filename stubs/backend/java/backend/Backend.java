// Stand-in for the app's backend server (not available): a small HTTP server on 127.0.0.1 that
// answers the app's POST <base>app/ calls. It dispatches on the body's "service" field and does
// the work on an in-memory store seeded from seed.json; uploaded files are kept and served back.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** One operation: reads the request and the store, returns the reply (see ok/fail). */
    public interface Service {
        ObjectNode handle(Request request) throws Exception;
    }

    /** A call: its fields (JSON body or multipart parts), uploaded file, and the doctor of its token. */
    public static class Request {
        public JsonNode body;
        public byte[] file;
        public String fileName;
        public ObjectNode doc;

        public String text(String field) {
            JsonNode v = body.get(field);
            return v == null || v.isNull() ? null : v.asText();
        }

        public int number(String field, int defaultValue) {
            JsonNode v = body.get(field);
            return v == null || !v.canConvertToInt() && !v.isTextual() ? defaultValue : v.asInt(defaultValue);
        }
    }

    public static final ObjectMapper JSON = new ObjectMapper();

    public final ObjectNode store;
    public final Map<String, Service> services = new HashMap<String, Service>();
    public final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private HttpServer server;

    public Backend() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/seed.json");
        store = (ObjectNode) JSON.readTree(in);
        AccountServices.register(this);
        MainServices.register(this);
        ProfileServices.register(this);
        ArticleServices.register(this);
        ConsultServices.register(this);
        RemoteServices.register(this);
        PatientServices.register(this);
        ReportServices.register(this);
        BookingServices.register(this);
        PrescriptionServices.register(this);
        ConferenceServices.register(this);
        IncomeServices.register(this);
        TeamServices.register(this);
    }

    /** Adds the tables of another seed file (a resource beside seed.json) to the store. */
    public void seed(String resource) throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/" + resource);
        JsonNode extra = JSON.readTree(in);
        extra.fields().forEachRemaining(e -> {
            if (e.getValue().isArray())
                table(e.getKey()).addAll((ArrayNode) e.getValue());
            else
                store.set(e.getKey(), e.getValue());
        });
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port). */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", this::serve);
        server.createContext("/files/", this::serveFile);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is to be pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Keeps a file and returns the URL it is served at. */
    public String keepFile(String name, byte[] data) {
        String key = UUID.randomUUID().toString().substring(0, 8) + "-" + name;
        files.put(key, data);
        return baseUrl() + "files/" + key;
    }

    // ---- replies

    public static ObjectNode ok(Object obj) {
        ObjectNode reply = JSON.createObjectNode();
        reply.put("code", "0").put("msg", "成功").put("succ", true);
        if (obj != null)
            reply.set("obj", JSON.valueToTree(obj));
        return reply;
    }

    public static ObjectNode fail(String code, String msg) {
        ObjectNode reply = JSON.createObjectNode();
        reply.put("code", code).put("msg", msg).put("succ", false);
        return reply;
    }

    /** Registers a service that answers only a request with a valid token (306 without one). */
    void signedIn(String name, Service service) {
        services.put(name, r -> r.doc == null ? fail("306", "请重新登录") : service.handle(r));
    }

    /** A whole list. */
    public static ObjectNode list(ArrayNode rows) {
        ObjectNode reply = ok(null);
        reply.set("list", rows);
        return reply;
    }

    /** One page of a list, as the request's pageNo/pageSize ask. */
    public static ObjectNode page(ArrayNode all, Request request) {
        int pageNo = Math.max(1, request.number("pageNo", 1));
        int pageSize = Math.max(1, request.number("pageSize", 10));
        ArrayNode list = JSON.createArrayNode();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++)
            list.add(all.get(i));
        ObjectNode reply = list(list);
        int pages = (all.size() + pageSize - 1) / pageSize;
        ObjectNode paginator = reply.putObject("paginator");
        paginator.put("page", pageNo).put("pages", pages).put("items", all.size()).put("limit", pageSize)
                .put("firstPage", pageNo == 1).put("hasNextPage", pageNo < pages);
        return reply;
    }

    public ArrayNode table(String name) {
        JsonNode t = store.get(name);
        return t instanceof ArrayNode ? (ArrayNode) t : store.putArray(name);
    }

    public static ObjectNode find(ArrayNode table, String field, String value) {
        for (JsonNode row : table)
            if (value != null && value.equals(row.path(field).asText(null)))
                return (ObjectNode) row;
        return null;
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        ObjectNode reply;
        try {
            Request request = read(exchange);
            String token = request.text("token");
            String docId = token == null ? null : tokens.get(token);
            request.doc = docId == null ? null : find(table("doctors"), "docId", docId);
            Service service = services.get(request.text("service"));
            if (service == null)
                reply = fail("404", "未知服务: " + request.text("service"));
            else
                reply = service.handle(request);
        } catch (Exception e) {
            reply = fail("500", "服务器错误: " + e);
        }
        byte[] out = JSON.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] data = files.get(key);
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(data);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Request request = new Request();
        if (type != null && type.startsWith("multipart/")) {
            ObjectNode body = JSON.createObjectNode();
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0)
                    continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    request.file = value.getBytes(StandardCharsets.ISO_8859_1);
                    request.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else if (name != null) {
                    body.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            request.body = body;
        } else {
            request.body = raw.length == 0 ? JSON.createObjectNode() : JSON.readTree(raw);
        }
        return request;
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0)
            return null;
        int start = i + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Runs the stand-in on its own: java backend.Backend [port]. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.baseUrl());
    }
}
