/*
 * Stand-in for the app's backend server: the "my" tab and the social methods (trips and their
 * messages, follows, fans and friends, hiding one's trips, points, one's comments and
 * collections, system messages, the official account's QR code).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Endpoints.ApiError;
import static stubserver.Endpoints.need;
import static stubserver.Endpoints.num;
import static stubserver.Endpoints.opt;
import static stubserver.Endpoints.page;
import static stubserver.Store.str;

class MyEndpoints {

    private Endpoints e;
    private Store s;
    private Views v;

    void register(Endpoints e) {
        this.e = e;
        this.s = e.store;
        this.v = e.views;
        e.on("getMyTripList", this::getMyTripList);
        e.on("userNewsList", this::userNewsList);
        e.on("isFollow", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("isFollow", follows(str(e.user(q), "userId"), need(q, "otherUserId")) ? 1 : 0);
            return o;
        });
        e.on("isBlacklist", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", blocks(str(e.user(q), "userId"), need(q, "otherUserId")) ? 1 : 0);
            return o;
        });
        e.on("userFollow", this::userFollow);
        e.on("blacklist", this::blacklist);
        e.on("getMyScore", this::getMyScore);
        e.on("getFriendList", this::getFriendList);
        e.on("userFollowList", this::userFollowList);
        e.on("getMySComment", q -> mine(q, "scenicComments", c -> v.scenicComment(c, str(c, "userId"))));
        e.on("getMyTComment", q -> mine(q, "toiletComments", c -> v.toiletComment(c, str(c, "userId"))));
        e.on("myCollScenic", q -> collections(q, Views.COLL_SCENIC, "scenics", "scenicId", (r, u) -> v.scenic(r, u)));
        e.on("myCollAct", q -> collections(q, Views.COLL_ACTIVITY, "activities", "activityId", (r, u) -> v.activity(r, u)));
        e.on("myRaidersList", q -> collections(q, Views.COLL_STRATEGY, "strategies", "raidersId", (r, u) -> v.strategy(r, u)));
        e.on("pushList", this::pushList);
        e.on("zwwx", this::zwwx);
    }

    private boolean follows(String userId, String otherId) {
        return !s.where("follows", r -> userId.equals(str(r, "userId")) && otherId.equals(str(r, "followUserId"))).isEmpty();
    }

    /** userId hides their trips from otherId. */
    private boolean blocks(String userId, String otherId) {
        return !s.where("blocks", r -> userId.equals(str(r, "userId")) && otherId.equals(str(r, "otherUserId"))).isEmpty();
    }

    /** A user's check-ins as trips, newest first. */
    private Object getMyTripList(Map<String, String> q) {
        JsonObject u = e.row("users", "userId", need(q, "userId"), "用户");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sg : v.signsOf(str(u, "userId"))) {
            String id = str(sg, "signId");
            JsonObject o = new JsonObject();
            o.addProperty("signId", id);
            o.addProperty("dayTime", str(sg, "createtime").substring(0, 10));
            JsonObject sc = s.find("scenics", "scenicId", str(sg, "scenicId"));
            o.addProperty("city", sc == null ? null : v.cityName(str(sc, "cityID")));
            o.addProperty("scenicName", sc == null ? null : str(sc, "scenicName"));
            o.addProperty("content", str(sg, "content"));
            o.addProperty("likeNum", v.likes(Views.LIKE_SIGN, id));
            o.addProperty("comNum", s.where("signComments", r -> id.equals(str(r, "signId"))).size());
            JsonArray imgs = new JsonArray();
            for (String img : Store.strings(sg, "imgs")) {
                JsonObject i = new JsonObject();
                i.addProperty("img", img);
                imgs.add(i);
            }
            o.add("imgList", imgs);
            out.add(o);
        }
        return page(out, q);
    }

    /** What others did on the user's check-ins: likes (type "0") and comments (type "1"), newest first. */
    private Object userNewsList(Map<String, String> q) {
        String me = str(e.user(q), "userId");
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject sg : v.signsOf(me)) {
            String id = str(sg, "signId");
            List<String> imgs = Store.strings(sg, "imgs");
            for (JsonObject l : v.likeRows(Views.LIKE_SIGN, id)) {
                if (!me.equals(str(l, "userId"))) events.add(message(sg, imgs, l, "0"));
            }
            for (JsonObject c : s.where("signComments", r -> id.equals(str(r, "signId")))) {
                if (!me.equals(str(c, "userId"))) events.add(message(sg, imgs, c, "1"));
            }
        }
        return page(Store.newestFirst(events), q);
    }

    private JsonObject message(JsonObject sign, List<String> imgs, JsonObject by, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("signId", str(sign, "signId"));
        o.addProperty("headPortrait", v.userHead(str(by, "userId")));
        o.addProperty("username", v.userName(str(by, "userId")));
        o.addProperty("img", imgs.isEmpty() ? null : imgs.get(0));
        o.addProperty("createtime", str(by, "createtime"));
        o.addProperty("type", type);
        return o;
    }

    /** type "1" follows, "2" stops following. */
    private Object userFollow(Map<String, String> q) {
        String me = str(e.user(q), "userId");
        String other = str(e.row("users", "userId", need(q, "followUserId"), "用户"), "userId");
        if (me.equals(other)) throw new ApiError("002", "不能关注自己");
        String type = need(q, "type");
        if ("1".equals(type)) {
            if (!follows(me, other)) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", me);
                f.addProperty("followUserId", other);
                f.addProperty("createtime", Store.now());
                s.insert("follows", f);
            }
        } else if ("2".equals(type)) {
            s.delete("follows", r -> me.equals(str(r, "userId")) && other.equals(str(r, "followUserId")));
        } else {
            throw new ApiError("002", "操作类型不对");
        }
        return new JsonObject();
    }

    /** type "1" hides my trips from the other user, "2" lets them see my trips again. */
    private Object blacklist(Map<String, String> q) {
        String me = str(e.user(q), "userId");
        String other = str(e.row("users", "userId", need(q, "otherUserId"), "用户"), "userId");
        String type = need(q, "type");
        if ("1".equals(type)) {
            if (!blocks(me, other)) {
                JsonObject b = new JsonObject();
                b.addProperty("userId", me);
                b.addProperty("otherUserId", other);
                b.addProperty("createtime", Store.now());
                s.insert("blocks", b);
            }
        } else if ("2".equals(type)) {
            s.delete("blocks", r -> me.equals(str(r, "userId")) && other.equals(str(r, "otherUserId")));
        } else {
            throw new ApiError("002", "操作类型不对");
        }
        return new JsonObject();
    }

    private Object getMyScore(Map<String, String> q) {
        String me = str(e.user(q), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.newestFirst(s.where("scores", x -> me.equals(str(x, "userId"))))) {
            JsonObject o = new JsonObject();
            o.addProperty("createtime", str(r, "createtime"));
            o.addProperty("content", str(r, "content"));
            o.addProperty("score", Store.integer(r, "score"));
            out.add(o);
        }
        return page(out, q);
    }

    /** type "1" friends (following each other), "2" whom I follow, "3" my fans. */
    private Object getFriendList(Map<String, String> q) {
        String me = str(e.user(q), "userId");
        String type = need(q, "type");
        List<String> ids = new ArrayList<>();
        if ("2".equals(type) || "1".equals(type)) {
            for (JsonObject f : Store.newestFirst(s.where("follows", r -> me.equals(str(r, "userId"))))) {
                String other = str(f, "followUserId");
                if ("2".equals(type) || follows(other, me)) ids.add(other);
            }
        } else if ("3".equals(type)) {
            for (JsonObject f : Store.newestFirst(s.where("follows", r -> me.equals(str(r, "followUserId"))))) ids.add(str(f, "userId"));
        } else {
            throw new ApiError("002", "好友类型不对");
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = s.find("users", "userId", id);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("followUserId", id);
            o.addProperty("username", str(u, "username"));
            o.addProperty("personalitySign", str(u, "personalitySign"));
            o.addProperty("headPortrait", str(u, "headPortrait"));
            out.add(o);
        }
        return page(out, q);
    }

    /** The users userId follows, as travellers (their position and latest check-in). */
    private Object userFollowList(Map<String, String> q) {
        String me = str(e.user(q), "userId");
        double lat = num(q, "mapx", Double.NaN), lng = num(q, "mapy", Double.NaN);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.newestFirst(s.where("follows", r -> me.equals(str(r, "userId"))))) {
            JsonObject u = s.find("users", "userId", str(f, "followUserId"));
            if (u != null) out.add(v.traveller(u, me, lat, lng));
        }
        return page(out, q);
    }

    /** The user's own comments in a table, newest first. */
    private Object mine(Map<String, String> q, String table, Function<JsonObject, JsonObject> view) {
        String me = str(e.user(q), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(s.where(table, r -> me.equals(str(r, "userId"))))) out.add(view.apply(c));
        return page(out, q);
    }

    interface View {
        JsonObject of(JsonObject row, String userId);
    }

    /** The user's collected items of one type, the last collected first. */
    private Object collections(Map<String, String> q, String type, String table, String idField, View view) {
        String me = str(e.user(q), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(s.where("collections", r -> type.equals(str(r, "type")) && me.equals(str(r, "userId"))))) {
            JsonObject item = s.find(table, idField, str(c, "targetId"));
            if (item != null) out.add(view.of(item, me));
        }
        return page(out, q);
    }

    /** System messages for the user (and for everyone), newest first; conent is the message page. */
    private Object pushList(Map<String, String> q) {
        String me = str(e.user(q), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Store.newestFirst(s.where("pushes", r -> str(r, "userId") == null || me.equals(str(r, "userId"))))) {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(p, "title"));
            o.addProperty("conent", s.baseUrl + "web/push?pushId=" + str(p, "pushId"));
            o.addProperty("createtime", str(p, "createtime"));
            o.addProperty("isRead", Store.integer(p, "isRead"));
            out.add(o);
        }
        return page(out, q);
    }

    private Object zwwx(Map<String, String> q) {
        List<JsonObject> rows = s.table("wechat");
        if (rows.isEmpty()) throw new ApiError("404", "暂无公众号");
        JsonObject w = rows.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("name", str(w, "name"));
        o.addProperty("qrCode", str(w, "qrCode"));
        o.addProperty("imgPath", str(w, "imgPath"));
        return o;
    }
}
