/*
 * Stand-in for the app's skins API server, for local runs and tests. It serves the remote
 * config and the skin catalogue from config.json and skins.json next to this class, and
 * keeps view, download and like counts in memory while it runs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class SkinServer {
    private static final Pattern LIST = Pattern.compile("/(all-skin|(?:trending|popular|favourite|free)-skins)-data/(\\d{1,9})");
    private static final Pattern IMAGE = Pattern.compile("/images/(thumb|skin|banner)-(\\d{1,9})\\.png");
    private static final String JSON = "application/json; charset=utf-8";
    private static final String NO_DATA = "No data found";
    /** The count each list is ordered by, most first; the other lists go by id. */
    private static final Map<String, String> ORDER = Map.of(
            "trending-skins", "skin_views", "popular-skins", "skin_downloads", "favourite-skins", "skin_likes");
    private static SkinServer running;

    private final HttpServer http;
    private final String base;
    /** Skins by id, with their current counts. Guarded by {@code this}. */
    private final Map<Integer, JsonObject> skins = new TreeMap<>();
    private JsonObject config;
    private boolean emptyConfig;
    private String listBody;

    private SkinServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server at the port of the "skins.server" setting, or returns the running one. */
    public static synchronized SkinServer start() {
        if (running == null) {
            String address = db.Settings.read("skins.server", "");
            int port = URI.create(address).getPort();
            if (port < 0) {
                throw new IllegalStateException("No port in setting skins.server: '" + address + "'");
            }
            try {
                running = new SkinServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (SkinServer.class) {
            if (running == this) {
                running = null;
            }
        }
        http.stop(0);
    }

    /** Returns the base address, without a trailing slash. */
    public String base() {
        return base;
    }

    /** Restores the config and the counts of the data files, and serves the config again. */
    public synchronized void reset() {
        skins.clear();
        for (JsonElement skin : load("skins.json").getAsJsonArray()) {
            skins.put(skin.getAsJsonObject().get("skin_id").getAsInt(), skin.getAsJsonObject());
        }
        config = load("config.json").getAsJsonObject();
        emptyConfig = false;
        listBody = null;
    }

    /** Overrides one key of the config's "version" object, e.g. ("app_update", "true"). */
    public synchronized void setConfig(String key, String value) {
        config.getAsJsonObject("version").addProperty(key, value);
    }

    /** When on, the config is answered with an empty body. */
    public synchronized void setEmptyConfig(boolean empty) {
        emptyConfig = empty;
    }

    /** When set, every list page is answered with this body, e.g. one that is not JSON. */
    public synchronized void setListBody(String body) {
        listBody = body;
    }

    public static void main(String[] args) {
        System.setProperty("java.awt.headless", "true");
        System.out.println("Skin server running at " + start().base());
    }

    private static JsonElement load(String name) {
        try {
            return JsonParser.parseString(new String(SkinServer.class.getResourceAsStream(name).readAllBytes(), UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Matcher image = IMAGE.matcher(path);
            try {
                if (image.matches()) {
                    send(exchange, 200, "image/png", png(image.group(1), Integer.parseInt(image.group(2))));
                } else {
                    send(exchange, 200, JSON, answer(path, params(exchange)).getBytes(UTF_8));
                }
            } catch (HttpError e) {
                send(exchange, e.status, JSON, message(e.getMessage()).toString().getBytes(UTF_8));
            }
        }
    }

    private synchronized String answer(String path, Map<String, String> params) {
        Matcher list = LIST.matcher(path);
        if (path.equals("/")) {
            need(params, "app_code");
            need(params, "app_version");
            return emptyConfig ? "" : config.toString().replace("{base}", base);
        } else if (list.matches()) {
            need(params, "api_auth");
            if (listBody != null) {
                return listBody;
            }
            int offset = Integer.parseInt(list.group(2));
            JsonObject page = page(list.group(1), offset == 1 ? 0 : offset);
            if (page == null) {
                page = message(NO_DATA);
                page.addProperty("data", NO_DATA);
            }
            return page.toString();
        } else if (path.equals("/search-skin-data")) {
            String name = need(params, "search_name").toLowerCase(Locale.ROOT);
            need(params, "api_auth");
            JsonObject found = success(skins.values().stream()
                    .filter(s -> s.get("skin_name").getAsString().toLowerCase(Locale.ROOT).contains(name)));
            return (found == null ? message(NO_DATA) : found).toString();
        } else if (path.equals("/view-skin-data") || path.equals("/download-skin-data")) {
            count(skin(params), path.startsWith("/view") ? "skin_views" : "skin_downloads", 1);
            return message("success").toString();
        } else if (path.equals("/like-skin-data")) {
            JsonObject skin = skin(params);
            count(skin, "skin_likes", switch (need(params, "skin_likes")) {
                case "Like" -> 1;
                case "Unlike" -> -1;
                default -> throw new HttpError(400, "skin_likes must be Like or Unlike");
            });
            return success(Stream.of(skin)).toString();
        }
        throw new HttpError(404, "Not found: " + path);
    }

    /** Returns up to 20 skins of a list from offset on, or null past its end. */
    private JsonObject page(String list, int offset) {
        String key = ORDER.get(list);
        // The map is in id order and the sort is stable, so ties stay in id order.
        Comparator<JsonObject> order = key == null ? (a, b) -> 0 : Comparator.comparingInt(s -> -s.get(key).getAsInt());
        return success(skins.values().stream()
                .filter(s -> !list.equals("free-skins") || s.get("skin_type").getAsString().equals("Free"))
                .sorted(order).skip(offset).limit(20));
    }

    /** Returns {"message":"success","data":[...]} for the skins, or null if there are none. */
    private JsonObject success(Stream<JsonObject> found) {
        JsonArray data = new JsonArray();
        found.forEach(skin -> {
            JsonObject out = skin.deepCopy();
            int id = skin.get("skin_id").getAsInt();
            out.addProperty("skin_thumbnail", base + "/images/thumb-" + id + ".png");
            out.addProperty("skin_bundle", base + "/images/skin-" + id + ".png");
            data.add(out);
        });
        JsonObject answer = message("success");
        answer.add("data", data);
        return data.isEmpty() ? null : answer;
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private JsonObject skin(Map<String, String> params) {
        String id = need(params, "skin_id");
        JsonObject skin = id.matches("\\d{1,9}") ? skins.get(Integer.parseInt(id)) : null;
        if (skin == null) {
            throw new HttpError(404, "Unknown skin: " + id);
        }
        return skin;
    }

    private static void count(JsonObject skin, String key, int delta) {
        skin.addProperty(key, Math.max(0, skin.get(key).getAsInt() + delta));
    }

    private static String need(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null) {
            throw new HttpError(400, "Missing parameter: " + name);
        }
        return value;
    }

    /** Decodes a form body; Volley ends every parameter with '&', so empty pieces are skipped. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String piece : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] pair = piece.split("=", 2);
            if (!piece.isEmpty()) {
                params.put(URLDecoder.decode(pair[0], UTF_8), pair.length > 1 ? URLDecoder.decode(pair[1], UTF_8) : "");
            }
        }
        return params;
    }

    /** Returns a 64x64 PNG of one colour that depends on the image's kind and number. */
    private synchronized byte[] png(String kind, int id) throws IOException {
        if (!kind.equals("banner") && !skins.containsKey(id)) {
            throw new HttpError(404, "Unknown skin: " + id);
        }
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, ((kind + id).hashCode() * 0x9E3779B1) >>> 8);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    /** An error answer: its status and a short message. */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
