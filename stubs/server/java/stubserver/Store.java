/*
 * Stand-in for the app's backend server: its state. Tables of JSON records (users, scenic areas,
 * toilets, ...) loaded from seed.json at start and kept in memory, the uploaded files (and the
 * pictures and voice files made up at load for the seed), the verification codes sent and the
 * upload tokens issued.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Store {

    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The last verification code sent to each phone (the text-message service can't be had). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The upload tokens issued by getQNToken. */
    final Map<String, Boolean> uploadTokens = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    /** The server's own base URL (http://localhost:PORT/); file and page URLs are built on it. */
    public volatile String baseUrl = "http://localhost:8080/";

    static Store load() {
        return load("http://localhost:8080/");
    }

    /**
     * Loads seed.json. In its strings "{base}" becomes the server's base URL and "{day}",
     * "{day-N}", "{day+N}" the date today / N days before / after (yyyy-MM-dd), so the seed's
     * dates stay recent. Every file the seed names as "{base}files/KEY" and that no one uploaded
     * is generated here: a small solid-colour picture for .png keys, a short tone for .wav keys.
     */
    static Store load(String baseUrl) {
        Store store = new Store();
        store.baseUrl = baseUrl;
        Set<String> fileKeys = new LinkedHashSet<>();
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(store.expand(row, fileKeys).getAsJsonObject());
                }
                store.tables.put(e.getKey(), java.util.Collections.synchronizedList(rows));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        for (String key : fileKeys) {
            if (key.endsWith(".wav")) store.files.put(key, Media.tone(key, 2));
            else if (key.endsWith(".png")) store.files.put(key, Media.picture(key));
        }
        return store;
    }

    private static final Pattern FILE_REF = Pattern.compile("\\{base\\}files/([^\\s\"'<>?]+)");
    private static final Pattern DAY_REF = Pattern.compile("\\{day(?:([+-])(\\d+))?\\}");

    private JsonElement expand(JsonElement e, Set<String> fileKeys) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) o.add(f.getKey(), expand(f.getValue(), fileKeys));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(expand(x, fileKeys));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            Matcher m = FILE_REF.matcher(v);
            while (m.find()) fileKeys.add(m.group(1));
            StringBuffer out = new StringBuffer();
            Matcher d = DAY_REF.matcher(v);
            while (d.find()) {
                long n = d.group(2) == null ? 0 : Long.parseLong(d.group(2));
                LocalDate day = "-".equals(d.group(1)) ? LocalDate.now().minusDays(n) : LocalDate.now().plusDays(n);
                d.appendReplacement(out, day.toString());
            }
            d.appendTail(out);
            return new JsonPrimitive(out.toString().replace("{base}", baseUrl));
        }
        return e;
    }

    /** The rows of a table (created empty when first named). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (table(table)) {
            for (JsonObject row : table(table)) if (test.test(row)) out.add(row);
        }
        return out;
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        List<JsonObject> rows = where(table, r -> r.has(field) && !r.get(field).isJsonNull()
                && value.equals(r.get(field).getAsString()));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    String saveFile(String token, String key, byte[] data) {
        if (token == null || !uploadTokens.containsKey(token)) throw new Endpoints.ApiError("401", "上传凭证无效");
        if (key == null || key.isEmpty()) key = UUID.randomUUID().toString();
        files.put(key, data);
        return key;
    }

    public byte[] file(String key) {
        return key == null ? null : files.get(key);
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }

    /** Removes the rows that pass the test; returns how many went. */
    public int delete(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = table(table);
        synchronized (rows) {
            int before = rows.size();
            rows.removeIf(test);
            return before - rows.size();
        }
    }

    /** The URL the server serves a stored file at. */
    public String fileUrl(String key) {
        return baseUrl + "files/" + key;
    }

    /** The key of a file URL this server serves, or null. */
    public String fileKey(String url) {
        String prefix = baseUrl + "files/";
        return url != null && url.startsWith(prefix) ? url.substring(prefix.length()) : null;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Now as the app reads times: yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Today as yyyy-MM-dd. */
    static String today() {
        return LocalDate.now().toString();
    }

    static int integer(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) Math.round(e.getAsDouble());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return Double.NaN;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return Double.NaN;
        }
    }

    /** The strings of an array field (an absent field gives an empty list). */
    static List<String> strings(JsonObject row, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = row.get(field);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static JsonArray toArray(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** Rows newest first by createtime; rows of the same second keep the later-inserted first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort((a, b) -> String.valueOf(str(b, "createtime")).compareTo(String.valueOf(str(a, "createtime"))));
        return out;
    }

    /** Made-up media for the seed's pictures and voice files (the real ones can't be had). */
    static final class Media {

        /** A 32x32 PNG of one colour taken from the key. */
        static byte[] picture(String key) {
            int rgb = 0x404040 | (key.hashCode() & 0xBFBFBF);
            int w = 32, h = 32;
            byte[] raw = new byte[h * (1 + w * 3)];
            for (int y = 0, i = 0; y < h; y++) {
                raw[i++] = 0;
                for (int x = 0; x < w; x++) {
                    raw[i++] = (byte) (rgb >> 16);
                    raw[i++] = (byte) (rgb >> 8);
                    raw[i++] = (byte) rgb;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            deflater.end();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
            byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
            chunk(png, "IHDR", ihdr);
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            int32(out, data.length);
            out.write(t, 0, 4);
            out.write(data, 0, data.length);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            int32(out, (int) crc.getValue());
        }

        private static void int32(ByteArrayOutputStream out, int v) {
            out.write(v >>> 24);
            out.write(v >>> 16);
            out.write(v >>> 8);
            out.write(v);
        }

        static final int RATE = 8000;

        /** A WAV file (8 kHz, 8-bit mono) of a tone whose pitch comes from the key. */
        static byte[] tone(String key, int seconds) {
            int n = RATE * seconds;
            double hz = 300 + Math.abs(key.hashCode() % 500);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write('R'); out.write('I'); out.write('F'); out.write('F');
            le32(out, 36 + n);
            out.write('W'); out.write('A'); out.write('V'); out.write('E');
            out.write('f'); out.write('m'); out.write('t'); out.write(' ');
            le32(out, 16);
            le16(out, 1);
            le16(out, 1);
            le32(out, RATE);
            le32(out, RATE);
            le16(out, 1);
            le16(out, 8);
            out.write('d'); out.write('a'); out.write('t'); out.write('a');
            le32(out, n);
            for (int i = 0; i < n; i++) out.write(128 + (int) Math.round(60 * Math.sin(2 * Math.PI * hz * i / RATE)));
            return out.toByteArray();
        }

        /** The length in whole seconds of a WAV file made by tone(). */
        static int seconds(byte[] wav) {
            return wav == null || wav.length <= 44 ? 0 : (wav.length - 44) / RATE;
        }

        private static void le32(ByteArrayOutputStream out, int v) {
            out.write(v);
            out.write(v >>> 8);
            out.write(v >>> 16);
            out.write(v >>> 24);
        }

        private static void le16(ByteArrayOutputStream out, int v) {
            out.write(v);
            out.write(v >>> 8);
        }
    }
}
