/*
 * Stand-in for the app's backend server: the API methods, one handler per path. Each handler
 * computes its answer from the Store and the request; an ApiError becomes the error envelope
 * whose code and message the app shows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Endpoints {

    /** A refused request: code and message go back in the envelope. */
    public static class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One handler: the query parameters in, the dataInfo (or a whole JsonObject body) out. */
    public interface Handler extends Function<Map<String, String>, Object> {
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    /** Handlers whose answer is the whole response body, not the dataInfo. */
    private final Map<String, Boolean> wholeBody = new HashMap<>();
    final Store store;
    /** Builds the app's beans from the stored rows. */
    final Views views;

    Endpoints(Store store) {
        this.store = store;
        this.views = new Views(store);
        new StartEndpoints().register(this);
        new HomeEndpoints().register(this);
        new CommentEndpoints().register(this);
        new VoiceEndpoints().register(this);
        new CarEndpoints().register(this);
        new ToiletEndpoints().register(this);
        new ConvenienceEndpoints().register(this);
        new MyEndpoints().register(this);
    }

    /** Registers a handler whose result is the envelope's dataInfo. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    JsonObject call(String path, Map<String, String> q) {
        Handler h = handlers.get(path);
        if (h == null) return StubServer.error("404", "没有这个接口: " + path);
        try {
            Object data;
            synchronized (store) {
                data = h.apply(q);
            }
            return StubServer.ok(data == null ? new JsonObject() : data);
        } catch (ApiError e) {
            return StubServer.error(e.code, e.getMessage());
        }
    }

    // ---- helpers the endpoint groups share ----

    static String need(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError("002", "缺少参数" + name);
        return v;
    }

    static double num(Map<String, String> q, String name, double fallback) {
        String v = q.get(name);
        if (v == null || v.trim().isEmpty() || v.equals("null")) return fallback;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("002", "参数" + name + "格式不对");
        }
    }

    /** A parameter's trimmed value, or null when absent or empty. */
    static String opt(Map<String, String> q, String name) {
        String v = q.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** The signed-in user the request names by userId: refused when absent or unknown. */
    JsonObject user(Map<String, String> q) {
        String id = opt(q, "userId");
        if (id == null) throw new ApiError("007", "请先登录");
        JsonObject u = store.find("users", "userId", id);
        if (u == null) throw new ApiError("007", "用户不存在, 请重新登录");
        return u;
    }

    /** The row with the id, or the error "no such item". */
    JsonObject row(String table, String idField, String id, String what) {
        JsonObject r = id == null ? null : store.find(table, idField, id);
        if (r == null) throw new ApiError("404", what + "不存在");
        return r;
    }

    /** The comma-separated values of a parameter, trimmed, empty ones dropped. */
    static java.util.List<String> list(String csv) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** A list of built rows as a JSON array (dataInfo of the List<T> methods). */
    static JsonArray json(java.util.List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    /** One page of rows as model.PageModel: {dataList, currentPage, totalPage}; pages count from 1. */
    static JsonObject page(List<JsonObject> rows, Map<String, String> q) {
        int index = Math.max(1, (int) num(q, "pageIndex", 1));
        int size = Math.max(1, (int) num(q, "pageSize", 20));
        int total = (rows.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) list.add(rows.get(i).deepCopy());
        JsonObject page = new JsonObject();
        page.add("dataList", list);
        page.addProperty("currentPage", index);
        page.addProperty("totalPage", total);
        return page;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
