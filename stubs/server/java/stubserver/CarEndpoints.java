/*
 * Stand-in for the app's backend server: the car's parking positions and the travellers nearby
 * (users who let others see them, nearest first from the position sent).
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
import static stubserver.Endpoints.num;
import static stubserver.Endpoints.opt;
import static stubserver.Endpoints.page;
import static stubserver.Store.dbl;
import static stubserver.Store.str;

class CarEndpoints {

    /** Travellers farther than this from the position sent are not "nearby". */
    static final double NEARBY_METRES = 50_000;

    private Endpoints e;
    private Store s;
    private Views v;

    void register(Endpoints e) {
        this.e = e;
        this.s = e.store;
        this.v = e.views;
        e.on("addParkCard", this::addParkCard);
        e.on("getParkingList", this::getParkingList);
        e.on("delParkCard", this::delParkCard);
        e.on("getTourPalList", this::getTourPalList);
    }

    private Object addParkCard(Map<String, String> q) {
        JsonObject u = e.user(q);
        double lat = num(q, "lat", Double.NaN), lng = num(q, "lng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new ApiError("002", "未完成定位, 请稍后重试");
        JsonObject p = new JsonObject();
        p.addProperty("id", s.newId());
        p.addProperty("userId", str(u, "userId"));
        p.addProperty("address", opt(q, "address") == null ? "" : opt(q, "address"));
        p.addProperty("mapx", lat);
        p.addProperty("mapy", lng);
        p.addProperty("createtime", Store.now());
        s.insert("parkCards", p);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        return o;
    }

    /** The user's parking positions, the last saved first. */
    private Object getParkingList(Map<String, String> q) {
        String userId = str(e.user(q), "userId");
        JsonArray a = new JsonArray();
        for (JsonObject p : Store.newestFirst(s.where("parkCards", r -> userId.equals(str(r, "userId"))))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "id"));
            o.addProperty("address", str(p, "address"));
            Views.coord(o, "mapx", dbl(p, "mapx"));
            Views.coord(o, "mapy", dbl(p, "mapy"));
            o.addProperty("createtime", str(p, "createtime"));
            a.add(o);
        }
        return a;
    }

    /** Deletes the comma-joined ids; answers how many went. */
    private Object delParkCard(Map<String, String> q) {
        int n = 0;
        for (String id : list(q.get("ids"))) n += s.delete("parkCards", r -> id.equals(str(r, "id")));
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    /**
     * Travellers nearby: users with a known position who let others see them (journey 1), not the
     * asking user, nearest first from mapx/mapy (or the asking user's stored position), each with
     * their latest check-in.
     */
    private Object getTourPalList(Map<String, String> q) {
        String me = opt(q, "userId");
        double lat = num(q, "mapx", Double.NaN), lng = num(q, "mapy", Double.NaN);
        JsonObject meRow = me == null ? null : s.find("users", "userId", me);
        if ((Double.isNaN(lat) || Double.isNaN(lng)) && meRow != null) {
            lat = dbl(meRow, "mapx");
            lng = dbl(meRow, "mapy");
        }
        final double fLat = lat, fLng = lng;
        List<JsonObject> users = s.where("users", u -> !str(u, "userId").equals(me) && Store.integer(u, "journey") != 0
                && !Double.isNaN(dbl(u, "mapx")) && !Double.isNaN(dbl(u, "mapy")));
        if (!Double.isNaN(fLat) && !Double.isNaN(fLng)) {
            users.removeIf(u -> Views.metres(fLat, fLng, u) > NEARBY_METRES);
            users.sort(Comparator.comparingDouble(u -> Views.metres(fLat, fLng, u)));
        } else {
            users.sort((a, b) -> String.valueOf(str(b, "locatedAt")).compareTo(String.valueOf(str(a, "locatedAt"))));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) out.add(v.traveller(u, me, fLat, fLng));
        return page(out, q);
    }
}
