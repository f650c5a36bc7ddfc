/*
 * Stand-in for the Kanyu app's backend REST server: the flowerServer, productsServer and
 * teamServer of zenvavik.service.Services, which cannot be had. One base URL serves all three
 * (the app reaches /rest/... through BusinessConstants' base URLs) with generic rules only:
 * - POST/PUT/PATCH store the JSON body as a document with a new numeric "id" in the collection the
 *   path names ("articles", "articles/5/comments"), or with the body's own non-zero "id"; a path
 *   ending in a number, or a body id, that names a stored document updates it. POST and PUT answer
 *   the id, PATCH the stored document.
 *   The writes whose service answers the stored resource (ANSWERS_DOCUMENT: orders, products,
 *   addresses, payments prepared...) answer the stored document instead of its id.
 * - GET "collection/{id}" and "collection/{id}/detail" answer the document; a GET with paging
 *   parameters answers the collection as a page (Page and Pageable fields), newest first; any other
 *   GET answers the collection's documents as a plain list. Both are
 *   filtered by the query parameters that name document fields ("2,4" matches either value).
 *   "collection/around" answers the collection's documents whose lat and lng lie inside the box
 *   that minLat, maxLat, minLng and maxLng give.
 *   users/info answers the signed-in user.
 * - A seed entry whose key starts with "/" is the fixed answer of that exact path: GET answers it,
 *   a write answers it too, after storing the body in the path's collection and updating the
 *   fields an object answer already has. It stands for what the stand-in cannot work out itself, such
 *   as the plant a photo shows (classify/recognize) or a settings object (pushs/config).
 * - DELETE removes the document, or the collection's documents matching the query.
 * - Multipart uploads are kept in memory and served under /files/; the answer maps each part
 *   name to its files (fileName, fileToken, url); file/u/* answers the list of {uploadResult: file}
 *   and resources/reUpload answers true.
 * - sms/verify "sends" a six-digit code to the mobile: it is kept in "sms" ({mobile, code}) and
 *   users/sms refuses any other code for that mobile (code 2003 and its message).
 * - Sign-in (sms/verify, users/sms|qq|wechat|device[/bind], users/token) keeps users by mobile,
 *   openId, unionId or deviceId in "users" and answers the user with a new token and
 *   refreshToken. A request whose "token" header names no user answers 2001, which the app's
 *   AutoLoginCall answers by signing in again.
 * - AMap's place search web service, which AddressService reaches under the app's server setting
 *   (v3/place/text|around), answers in AMap's own unwrapped form from the "pois" documents.
 * Every other answer is the envelope compat.json.Response reads: {"code", "msg", "payload"}; a success
 * carries no message (the app shows any message as a refusal).
 *
 * java -cp CLASSPATH server.KanyuServer [port] [seed.json]   (seed: {"collection": [documents]})
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KanyuServer {
    /** Codes of zenvavik.network.BusinessConstants / ResposeConstants. */
    static final int OK = 0;
    static final int SERVER_ERROR = -1;
    static final int BUSINESS_ERROR = -2;
    static final int TOKEN_INVALID = 2001;
    /** A wrong or expired SMS code: any code the app does not handle itself, so its screen shows the message. */
    static final int SMS_CODE_WRONG = 2003;

    private static final List<String> PAGE_PARAMS = List.of("currentPage", "page", "pageNum");
    private static final List<String> SIZE_PARAMS = List.of("pageSize", "size");
    /** Writes whose services declare the stored resource as their answer. */
    private static final Pattern ANSWERS_DOCUMENT = Pattern.compile("addresses(/\\d+)?|orders(/pre-order|/\\d+/pay)?"
            + "|product-comments(/seller-reply)?|product-draftses(/\\d+(/publish)?)?|products(/\\d+)?"
            + "|plantCard(/sample)?|team/apply/\\d+|users/bank|users/realName/verify|bounty/create"
            + "|videos/uploadVideo|(alipay|wxpay)/prepare");
    private static final Set<String> NOT_FILTERS = Set.of("currentPage", "page", "pageNum", "pageSize", "size", "maxId");
    private static final List<String> BOX_PARAMS = List.of("lat", "lng", "minLat", "maxLat", "minLng", "maxLng");
    private static final Set<String> SIGN_INS = Set.of("sms", "qq", "wechat", "device", "token");
    private static final List<String> USER_KEYS = List.of("mobile", "openId", "unionId", "deviceId");

    private final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonElement> fixed = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1;
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        KanyuServer server = new KanyuServer();
        if (args.length > 1) {
            try (Reader in = Files.newBufferedReader(Paths.get(args[1]))) {
                server.load(in);
            }
        }
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    /** Listens on 127.0.0.1; port 0 takes a free port. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to give BusinessConstants.setBaseURL, e.g. http://127.0.0.1:8080 (no /rest). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds the documents of a JSON object of collections, e.g. {"users": [{"id": 1, "token": "t"}]},
     * and the fixed answers of the paths it names with "/", e.g. {"/pushs/config": {"comment": true}}. */
    public synchronized void load(Reader in) {
        for (Map.Entry<String, JsonElement> collection : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
            if (collection.getKey().startsWith("/")) {
                fixed.put(collection.getKey().substring(1), collection.getValue());
                continue;
            }
            for (JsonElement document : collection.getValue().getAsJsonArray()) {
                add(collection.getKey(), document.getAsJsonObject());
            }
        }
    }

    /** The documents now stored in a collection, e.g. "articles" or "articles/5/comments". */
    public synchronized List<JsonObject> documents(String collection) {
        return new ArrayList<>(store.getOrDefault(collection, List.of()));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            send(exchange, URLConnection.guessContentTypeFromName(path), files.get(path.substring(7)));
            return;
        }
        if (!path.startsWith("/rest/")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (path.startsWith("/rest/v3/place/")) {
            send(exchange, "application/json; charset=utf-8", places(query(exchange.getRequestURI().getRawQuery())));
            return;
        }
        JsonObject answer;
        try {
            answer = answer(exchange, List.of(path.substring(6).replaceAll("/+$", "").split("/")), body);
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            answer = envelope(BUSINESS_ERROR, "malformed request: " + e.getMessage(), null);
        } catch (RuntimeException e) {
            answer = envelope(SERVER_ERROR, String.valueOf(e), null);
        }
        send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(HttpExchange exchange, List<String> path, byte[] body) {
        String method = exchange.getRequestMethod();
        String token = exchange.getRequestHeaders().getFirst("token");
        if (path.equals(List.of("sms", "verify"))) {
            JsonObject sms = parseObject(body);
            sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            add("sms", sms);
            return envelope(OK, null, new JsonPrimitive(String.valueOf(random.nextInt(Integer.MAX_VALUE))));
        }
        if (path.size() >= 2 && path.size() <= 3 && path.get(0).equals("users") && SIGN_INS.contains(path.get(1))
                && (path.size() == 2 || path.get(2).equals("bind"))) {
            return signIn(path, parseObject(body), token);
        }
        JsonObject user = null;
        if (token != null && !token.isEmpty()) {
            user = find("users", "token", token);
            if (user == null) {
                return envelope(TOKEN_INVALID, "Token expired, please sign in again", null);
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            JsonObject uploaded = upload(body, type);
            if (path.get(0).equals("file")) { // file/u/product|promotion: a list of {uploadResult}
                JsonArray list = new JsonArray();
                uploaded.entrySet().forEach(part -> part.getValue().getAsJsonArray().forEach(file -> {
                    JsonObject result = new JsonObject();
                    result.add("uploadResult", file);
                    list.add(result);
                }));
                return envelope(OK, null, list);
            }
            return envelope(OK, null, path.get(1).equals("reUpload") ? new JsonPrimitive(true) : uploaded);
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        boolean paged = PAGE_PARAMS.stream().anyMatch(query::containsKey) || SIZE_PARAMS.stream().anyMatch(query::containsKey);
        JsonElement fixedAnswer = fixed.get(String.join("/", path));
        if (fixedAnswer != null) {
            if (!method.equals("GET")) {
                JsonObject written = add(String.join("/", path), parseObject(body));
                if (fixedAnswer.isJsonObject()) {
                    written.keySet().stream().filter(key -> !key.equals("id") && fixedAnswer.getAsJsonObject().has(key))
                            .forEach(key -> fixedAnswer.getAsJsonObject().add(key, written.get(key)));
                }
            }
            return envelope(OK, null, fixedAnswer);
        }
        if (method.equals("GET") && path.equals(List.of("users", "info")) && user != null) {
            return envelope(OK, null, user);
        }
        if (method.equals("GET") && path.size() == 3 && path.get(2).equals("detail") && path.get(1).matches("\\d+")
                && !store.containsKey(String.join("/", path))) {
            path = path.subList(0, 2);
        }
        String last = path.get(path.size() - 1);
        Long id = last.matches("\\d+") && !(method.equals("GET") && paged) ? Long.valueOf(last) : null;
        String collection = String.join("/", id == null ? path : path.subList(0, path.size() - 1));
        List<JsonObject> documents = store.getOrDefault(collection, new ArrayList<>());
        JsonObject document = id == null ? null : find(collection, "id", id.toString());
        switch (method) {
            case "GET":
                if (last.equals("around")) { // pois/around, pois/{id}/classifylogs/around: the box the app sends
                    documents = new ArrayList<>(store.getOrDefault(collection.substring(0, collection.length() - 7), List.of()));
                    documents.removeIf(d -> !inBox(d, query));
                    query.keySet().removeAll(BOX_PARAMS);
                }
                if (id == null && !paged) {
                    JsonArray list = new JsonArray();
                    documents.stream().filter(d -> matches(d, query)).forEach(list::add);
                    return envelope(OK, null, list);
                }
                if (id == null) {
                    return envelope(OK, null, page(documents, query));
                }
                return document == null ? missing(collection, id) : envelope(OK, null, document);
            case "DELETE":
                if (id == null) {
                    documents.removeIf(d -> matches(d, query));
                    return envelope(OK, null, null);
                }
                return document != null && documents.remove(document) ? envelope(OK, null, null) : missing(collection, id);
            default:
                JsonObject stored = parseObject(body);
                if (stored.has("id") && (stored.get("id").isJsonNull() || same(stored.get("id"), "0"))) {
                    stored.remove("id"); // beans send "id": 0; the server gives ids
                }
                if (user != null && !stored.has("userId")) {
                    stored.add("userId", user.get("id"));
                }
                JsonObject target = document != null || !stored.has("id") ? document
                        : find(collection, "id", stored.get("id").getAsString()); // a body naming a stored document
                if (target != null) {
                    stored.entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
                    stored = target;
                } else {
                    if (id != null) {
                        stored.addProperty("id", id);
                    }
                    add(collection, stored);
                }
                return envelope(OK, null, method.equals("PATCH") || ANSWERS_DOCUMENT.matcher(String.join("/", path)).matches()
                        ? stored : stored.get("id"));
        }
    }

    /** users/token signs in again by refreshToken; the others by the first of mobile,
     * openId, unionId or deviceId they carry (bind: the signed-in user). */
    private JsonObject signIn(List<String> path, JsonObject body, String token) {
        JsonObject user;
        if (path.get(1).equals("token")) {
            user = find("users", "refreshToken", string(body, "refreshToken"));
            if (user == null) {
                return envelope(TOKEN_INVALID, "Please sign in again", null);
            }
        } else {
            if (path.get(1).equals("sms") && !sent(string(body, "mobile"), string(body, "code"))) {
                return envelope(SMS_CODE_WRONG, "验证码错误或已过期", null);
            }
            JsonObject keys = new JsonObject();
            JsonElement device = body.get("device");
            if (device != null && device.isJsonObject() && device.getAsJsonObject().has("deviceId")) {
                keys.add("deviceId", device.getAsJsonObject().get("deviceId"));
            }
            for (String key : USER_KEYS) {
                if (string(body, key) != null) {
                    keys.add(key, body.get(key));
                }
            }
            user = path.size() == 3 && token != null ? find("users", "token", token) : null;
            for (String key : USER_KEYS) {
                if (user == null && string(keys, key) != null) {
                    user = find("users", key, string(keys, key));
                    break;
                }
            }
            if (user == null) {
                user = add("users", new JsonObject());
            }
            for (String key : keys.keySet()) {
                user.add(key, keys.get(key));
            }
        }
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("refreshToken", UUID.randomUUID().toString());
        return envelope(OK, null, user);
    }

    /** Whether the last code sent to the mobile is this code. */
    private boolean sent(String mobile, String code) {
        List<JsonObject> sms = documents("sms");
        sms.removeIf(d -> !same(d.get("mobile"), mobile));
        return !sms.isEmpty() && same(sms.get(sms.size() - 1).get("code"), code);
    }

    /** Current page of 0-based pages, newest first; maxId keeps later pages to the first page's documents. */
    private JsonObject page(List<JsonObject> documents, Map<String, String> query) {
        long maxId = Long.parseLong(first(query, List.of("maxId"), "0"));
        int page = Integer.parseInt(first(query, PAGE_PARAMS, "0"));
        int size = Math.max(1, Integer.parseInt(first(query, SIZE_PARAMS, "20")));
        List<JsonObject> found = new ArrayList<>();
        for (int i = documents.size() - 1; i >= 0; i--) {
            JsonObject document = documents.get(i);
            if (matches(document, query) && (maxId <= 0 || document.get("id").getAsLong() <= maxId)) {
                found.add(document);
            }
        }
        JsonArray list = new JsonArray();
        found.stream().skip((long) page * size).limit(size).forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("content", list);
        answer.addProperty("currentPage", page);
        answer.addProperty("totalPages", (found.size() + (long) size - 1) / size);
        answer.addProperty("totalItems", found.size());
        answer.addProperty("totalElements", found.size());
        answer.addProperty("maxId", maxId > 0 ? maxId : found.isEmpty() ? 0 : found.get(0).get("id").getAsLong());
        return answer;
    }

    /** AMap's place search (v3/place/text|around, unwrapped, pages from 1) over the "pois" documents
     * ({name, address, lat, lng, city}) whose name holds the keywords. */
    private byte[] places(Map<String, String> query) {
        // Only the name is searched, and the key, city, location and radius parameters are
        // ignored; AMap's service refuses a request without a key and keeps an around search to
        // its radius.
        String keywords = query.getOrDefault("keywords", "");
        int size = Integer.parseInt(query.getOrDefault("offset", "20"));
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        JsonArray pois = new JsonArray();
        documents("pois").stream().filter(d -> string(d, "name") != null && string(d, "name").contains(keywords))
                .skip((long) (page - 1) * size).limit(size).forEach(d -> {
                    JsonObject poi = new JsonObject();
                    poi.addProperty("id", d.get("id").getAsString());
                    poi.add("name", d.get("name"));
                    poi.addProperty("address", string(d, "address"));
                    poi.addProperty("location", d.get("lng") + "," + d.get("lat"));
                    poi.addProperty("cityname", string(d, "city"));
                    pois.add(poi);
                });
        JsonObject answer = new JsonObject();
        // AMap answers status and count as strings ("1"); here status is the number 1 and no count
        // is sent.
        answer.addProperty("status", 1);
        answer.addProperty("info", "OK");
        answer.add("pois", pois);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Each file part is kept under a new name and answered under its part name. */
    private JsonObject upload(byte[] body, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonObject answer = new JsonObject();
        for (int at = text.indexOf(boundary); at >= 0; ) {
            int head = text.indexOf("\r\n\r\n", at);
            int next = head < 0 ? -1 : text.indexOf("\r\n" + boundary, head);
            if (next < 0) {
                break;
            }
            String name = group("\\bname=\"([^\"]*)\"", text.substring(at, head));
            String fileName = group("filename=\"([^\"]*)\"", text.substring(at, head));
            if (name != null && fileName != null) {
                String stored = nextId++ + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(stored, Arrays.copyOfRange(body, head + 4, next));
                JsonObject result = new JsonObject();
                result.addProperty("fileName", stored);
                result.addProperty("fileToken", stored);
                result.addProperty("url", baseUrl() + "/files/" + stored);
                if (!answer.has(name)) {
                    answer.add(name, new JsonArray());
                }
                answer.getAsJsonArray(name).add(result);
            }
            at = next + 2;
        }
        return answer;
    }

    private JsonObject add(String collection, JsonObject document) {
        if (document.has("id")) {
            nextId = Math.max(nextId, document.get("id").getAsLong() + 1);
        } else {
            document.addProperty("id", nextId++);
        }
        store.computeIfAbsent(collection, k -> new ArrayList<>()).add(document);
        return document;
    }

    private JsonObject find(String collection, String field, String value) {
        for (JsonObject document : store.getOrDefault(collection, List.of())) {
            if (value != null && same(document.get(field), value)) {
                return document;
            }
        }
        return null;
    }

    /** A document matches when every query parameter that names one of its plain fields equals it. */
    private static boolean matches(JsonObject document, Map<String, String> query) {
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            JsonElement field = document.get(parameter.getKey());
            if (!NOT_FILTERS.contains(parameter.getKey()) && field != null && field.isJsonPrimitive()
                    && Arrays.stream(parameter.getValue().split(",")).noneMatch(value -> same(field, value))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the document's lat and lng lie inside the query's minLat..maxLat, minLng..maxLng. */
    private static boolean inBox(JsonObject document, Map<String, String> query) {
        if (!(document.get("lat") instanceof JsonPrimitive) || !(document.get("lng") instanceof JsonPrimitive)) {
            return false;
        }
        double lat = document.get("lat").getAsDouble();
        double lng = document.get("lng").getAsDouble();
        return lat >= Double.parseDouble(query.getOrDefault("minLat", "-90")) && lat <= Double.parseDouble(query.getOrDefault("maxLat", "90"))
                && lng >= Double.parseDouble(query.getOrDefault("minLng", "-180")) && lng <= Double.parseDouble(query.getOrDefault("maxLng", "180"));
    }

    private static boolean same(JsonElement field, String value) {
        if (field == null || !field.isJsonPrimitive()) {
            return false;
        }
        if (field.getAsString().equals(value)) {
            return true;
        }
        try {
            return field.getAsJsonPrimitive().isNumber()
                    && new BigDecimal(field.getAsString()).compareTo(new BigDecimal(value)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static JsonObject missing(String collection, long id) {
        return envelope(BUSINESS_ERROR, "No " + collection + " " + id, null);
    }

    private static JsonObject envelope(int code, String msg, JsonElement payload) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("payload", payload == null ? JsonNull.INSTANCE : payload);
        return envelope;
    }

    /** An empty body is an empty document; a body that is no object is kept under "value". */
    private static JsonObject parseObject(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        if (element.isJsonObject()) {
            return element.getAsJsonObject();
        }
        JsonObject document = new JsonObject();
        document.add("value", element);
        return document;
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty() ? value.getAsString() : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String first(Map<String, String> query, List<String> names, String otherwise) {
        for (String name : names) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
        }
        return otherwise;
    }

    private static String group(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
