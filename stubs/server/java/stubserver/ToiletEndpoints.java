/*
 * Stand-in for the app's backend server: toilets (nearest first from a position, the toilets of
 * the beacons a phone ranged, details and comments, help requests, corrections and new toilets
 * sent for review, and the user's own submissions).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Endpoints.ApiError;
import static stubserver.Endpoints.list;
import static stubserver.Endpoints.need;
import static stubserver.Endpoints.num;
import static stubserver.Endpoints.opt;
import static stubserver.Endpoints.page;
import static stubserver.Store.str;

class ToiletEndpoints {

    /** seekToilet lists the toilets within this distance of the map centre. */
    static final double SEEK_METRES = 10_000;

    private Endpoints e;
    private Store s;
    private Views v;

    void register(Endpoints e) {
        this.e = e;
        this.s = e.store;
        this.v = e.views;
        e.on("seekToilet", this::seekToilet);
        e.on("blueToilet", this::blueToilet);
        e.on("toiletInfoById", q -> v.toilet(e.row("toilets", "toiletId", need(q, "toiletId"), "厕所"), Double.NaN, Double.NaN));
        e.on("getToiletComList", this::getToiletComList);
        e.on("userFeedBack", this::userFeedBack);
        e.on("corrigendum", this::corrigendum);
        e.on("addToilet", this::addToilet);
        e.on("userToiletList", this::userToiletList);
        e.on("userToiletListDel", this::userToiletListDel);
    }

    /**
     * Toilets around the map centre (mapx, mapy), nearest first; the distance shown is from the
     * user's own position (myMapx, myMapy) when sent, else from the centre.
     */
    private Object seekToilet(Map<String, String> q) {
        double myLat = num(q, "myMapx", Double.NaN), myLng = num(q, "myMapy", Double.NaN);
        double lat = num(q, "mapx", myLat), lng = num(q, "mapy", myLng);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new ApiError("002", "缺少位置");
        double fromLat = Double.isNaN(myLat) || Double.isNaN(myLng) ? lat : myLat;
        double fromLng = Double.isNaN(myLat) || Double.isNaN(myLng) ? lng : myLng;
        List<JsonObject> rows = s.where("toilets", t -> Views.metres(lat, lng, t) <= SEEK_METRES);
        rows.sort(Comparator.comparingDouble(t -> Views.metres(lat, lng, t)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) out.add(v.toilet(t, fromLat, fromLng));
        return page(out, q);
    }

    /** The toilets the ranged beacon minors belong to, nearest first from the position sent. */
    private Object blueToilet(Map<String, String> q) {
        List<String> minors = list(q.get("beaconMinors"));
        double lat = num(q, "myLat", Double.NaN), lng = num(q, "myLng", Double.NaN);
        List<JsonObject> rows = s.where("toilets", t -> minors.contains(str(t, "minor")));
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) rows.sort(Comparator.comparingDouble(t -> Views.metres(lat, lng, t)));
        JsonArray a = new JsonArray();
        for (JsonObject t : rows) a.add(v.toilet(t, lat, lng));
        return a;
    }

    private Object getToiletComList(Map<String, String> q) {
        String toiletId = need(q, "toiletId");
        e.row("toilets", "toiletId", toiletId, "厕所");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(s.where("toiletComments", r -> toiletId.equals(str(r, "toiletId"))))) {
            out.add(v.toiletComment(c, opt(q, "userId")));
        }
        return page(out, q);
    }

    /** A help request at a toilet. */
    private Object userFeedBack(Map<String, String> q) {
        JsonObject u = e.user(q);
        JsonObject t = e.row("toilets", "toiletId", need(q, "id"), "厕所");
        String content = opt(q, "content");
        if (content == null) throw new ApiError("002", "请填写内容");
        JsonObject f = new JsonObject();
        f.addProperty("id", s.newId());
        f.addProperty("userId", str(u, "userId"));
        f.addProperty("toiletId", str(t, "toiletId"));
        f.addProperty("content", content);
        f.addProperty("createtime", Store.now());
        s.insert("feedbacks", f);
        return new JsonObject();
    }

    /** A correction of a toilet's data, kept for review (and listed in the user's submissions). */
    private Object corrigendum(Map<String, String> q) {
        JsonObject u = e.user(q);
        JsonObject t = e.row("toilets", "toiletId", need(q, "toiletId"), "厕所");
        String name = opt(q, "name"), address = opt(q, "address"), disabled = opt(q, "disabled");
        List<String> imgs = list(q.get("imgs"));
        double lat = num(q, "lat", Double.NaN), lng = num(q, "lng", Double.NaN);
        if (name == null && address == null && disabled == null && imgs.isEmpty() && Double.isNaN(lat)) {
            throw new ApiError("002", "请至少填写一个");
        }
        JsonObject c = new JsonObject();
        c.addProperty("userToiletId", s.newId());
        c.addProperty("kind", "correct");
        c.addProperty("userId", str(u, "userId"));
        c.addProperty("toiletId", str(t, "toiletId"));
        c.addProperty("name", name == null ? str(t, "name") : name);
        c.addProperty("address", address == null ? str(t, "address") : address);
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            c.addProperty("mapx", lat);
            c.addProperty("mapy", lng);
        }
        c.add("imgs", Store.toArray(imgs));
        if (disabled != null) c.addProperty("disabled", "1".equals(disabled) ? 1 : 0);
        c.addProperty("status", 0);
        c.addProperty("createtime", Store.now());
        s.insert("userToilets", c);
        return new JsonObject();
    }

    /** A new toilet, kept for review (status 0) until it is checked. */
    private Object addToilet(Map<String, String> q) {
        JsonObject u = e.user(q);
        List<String> imgs = list(q.get("imgs"));
        if (imgs.isEmpty()) throw new ApiError("002", "请选择图片, 以便我们进行审核");
        String name = opt(q, "name");
        if (name == null) throw new ApiError("002", "请输入厕所名称");
        String address = opt(q, "address");
        if (address == null) throw new ApiError("002", "请输入地址");
        double lat = num(q, "lat", Double.NaN), lng = num(q, "lng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new ApiError("002", "缺少位置");
        String person = opt(q, "person");
        if (person == null) throw new ApiError("002", "请输入服务人数");
        String contact = opt(q, "contactName");
        if (contact == null) throw new ApiError("002", "请输入管理员名称");
        String phone = opt(q, "phone");
        if (phone == null) throw new ApiError("002", "请输入管理员电话");
        String start = opt(q, "startTime"), end = opt(q, "endTime");
        if (start == null) throw new ApiError("002", "请选择上班时间");
        if (end == null) throw new ApiError("002", "请选择下班时间");
        JsonObject t = new JsonObject();
        t.addProperty("userToiletId", s.newId());
        t.addProperty("kind", "add");
        t.addProperty("userId", str(u, "userId"));
        t.addProperty("name", name);
        t.addProperty("address", address);
        t.addProperty("mapx", lat);
        t.addProperty("mapy", lng);
        t.add("imgs", Store.toArray(imgs));
        t.addProperty("mobile", phone);
        t.addProperty("contactName", contact);
        t.addProperty("starttime", start);
        t.addProperty("endtime", end);
        t.addProperty("toiletStatus", (int) num(q, "status", 0));
        t.addProperty("disabled", (int) num(q, "disabled", 0));
        t.addProperty("person", person);
        t.addProperty("status", 0);
        t.addProperty("createtime", Store.now());
        s.insert("userToilets", t);
        JsonObject o = new JsonObject();
        o.addProperty("userToiletId", str(t, "userToiletId"));
        return o;
    }

    /** The user's submissions (new toilets and corrections), newest first; status 0 = in review. */
    private Object userToiletList(Map<String, String> q) {
        String userId = str(e.user(q), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.newestFirst(s.where("userToilets", r -> userId.equals(str(r, "userId"))))) {
            JsonObject o = new JsonObject();
            o.addProperty("userToiletId", str(t, "userToiletId"));
            o.addProperty("toiletId", str(t, "toiletId"));
            o.addProperty("name", str(t, "name"));
            o.addProperty("address", str(t, "address"));
            List<String> imgs = Store.strings(t, "imgs");
            JsonObject toilet = str(t, "toiletId") == null ? null : s.find("toilets", "toiletId", str(t, "toiletId"));
            o.addProperty("image", !imgs.isEmpty() ? imgs.get(0) : toilet == null ? null : str(toilet, "image"));
            o.addProperty("createtime", str(t, "createtime"));
            o.addProperty("status", Store.integer(t, "status"));
            out.add(o);
        }
        return page(out, q);
    }

    private Object userToiletListDel(Map<String, String> q) {
        String id = need(q, "userToiletId");
        if (s.delete("userToilets", r -> id.equals(str(r, "userToiletId"))) == 0) throw new ApiError("404", "记录不存在");
        return new JsonObject();
    }
}
