/*
 * Stand-in for the app's backend server: turns the stored rows into the JSON beans the app reads
 * (JSON field names = the app's bean field names), with counts, averages and the asking user's
 * flags (liked, collected, enrolled, voted) computed from the stored likes, collections,
 * comments, check-ins and votes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.dbl;
import static stubserver.Store.integer;
import static stubserver.Store.str;
import static stubserver.Store.strings;

class Views {

    /** Types of addZan targets. */
    static final String LIKE_SCENIC_COMMENT = "1", LIKE_NEWS_COMMENT = "2", LIKE_TOILET_COMMENT = "3",
            LIKE_STRATEGY = "4", LIKE_FOOD = "5", LIKE_SIGN = "6";
    /** Types of myCollection targets. */
    static final String COLL_SCENIC = "1", COLL_ACTIVITY = "2", COLL_STRATEGY = "3";

    private final Store s;

    Views(Store s) {
        this.s = s;
    }

    // ---- users ----

    /** model.bean.User of a stored user (the password and the third-party ids stay inside). */
    JsonObject user(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("mobile", str(u, "mobile"));
        o.addProperty("username", str(u, "username"));
        o.addProperty("headPortrait", str(u, "headPortrait"));
        o.addProperty("dateOfBirth", str(u, "dateOfBirth"));
        o.addProperty("sex", integer(u, "sex"));
        // 第三方账号: 1 未绑定, 2 已绑定 (账号安全页把 1 显示为"未绑定")
        o.addProperty("qqToken", str(u, "qqOpenId") == null ? 1 : 2);
        o.addProperty("wxToken", str(u, "wxOpenId") == null ? 1 : 2);
        o.addProperty("wbToken", str(u, "wbOpenId") == null ? 1 : 2);
        o.addProperty("ryToken", str(u, "ryToken"));
        o.addProperty("score", integer(u, "score"));
        o.addProperty("personalitySign", str(u, "personalitySign"));
        o.addProperty("journey", integer(u, "journey"));
        o.addProperty("isSign", Store.today().equals(str(u, "lastSign")) ? 1 : 0);
        return o;
    }

    JsonObject userRow(String userId) {
        return s.find("users", "userId", userId);
    }

    String userName(String userId) {
        JsonObject u = userRow(userId);
        return u == null ? "游客" : str(u, "username");
    }

    String userHead(String userId) {
        JsonObject u = userRow(userId);
        return u == null ? null : str(u, "headPortrait");
    }

    /** Puts userId, username, headPortrait and sex of the author into a bean. */
    void author(JsonObject o, String userId) {
        JsonObject u = userRow(userId);
        o.addProperty("userId", userId);
        o.addProperty("username", u == null ? "游客" : str(u, "username"));
        o.addProperty("headPortrait", u == null ? null : str(u, "headPortrait"));
        o.addProperty("sex", u == null ? 0 : integer(u, "sex"));
    }

    // ---- likes and collections ----

    List<JsonObject> likeRows(String type, String targetId) {
        return s.where("likes", r -> type.equals(str(r, "type")) && targetId.equals(str(r, "targetId")));
    }

    int likes(String type, String targetId) {
        return likeRows(type, targetId).size();
    }

    int liked(String type, String targetId, String userId) {
        if (userId == null) return 0;
        for (JsonObject r : likeRows(type, targetId)) if (userId.equals(str(r, "userId"))) return 1;
        return 0;
    }

    /** model.bean.PraiseItem list: who liked it, newest first. */
    JsonArray likers(String type, String targetId) {
        JsonArray a = new JsonArray();
        for (JsonObject r : Store.newestFirst(likeRows(type, targetId))) {
            JsonObject p = new JsonObject();
            p.addProperty("userId", str(r, "userId"));
            p.addProperty("headPortrait", userHead(str(r, "userId")));
            a.add(p);
        }
        return a;
    }

    int collected(String type, String targetId, String userId) {
        if (userId == null) return 0;
        return s.where("collections", r -> type.equals(str(r, "type")) && targetId.equals(str(r, "targetId"))
                && userId.equals(str(r, "userId"))).isEmpty() ? 0 : 1;
    }

    // ---- pieces ----

    /** model.bean.ImageItem list of picture URLs. */
    static JsonArray images(List<String> urls) {
        JsonArray a = new JsonArray();
        for (String url : urls) {
            JsonObject i = new JsonObject();
            i.addProperty("imgPath", url);
            i.addProperty("imgMaxPath", url);
            a.add(i);
        }
        return a;
    }

    /** model.bean.LabelItem list of label ids. */
    JsonArray labels(List<String> labelIds) {
        JsonArray a = new JsonArray();
        for (String id : labelIds) {
            JsonObject l = s.find("labels", "labelId", id);
            if (l == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("labelId", id);
            o.addProperty("labelName", str(l, "labelName"));
            a.add(o);
        }
        return a;
    }

    /** A coordinate (0 when unknown: JSON has no NaN). */
    static void coord(JsonObject o, String field, double v) {
        o.addProperty(field, Double.isNaN(v) ? 0 : v);
    }

    /** Distance for people: "350m" / "1.2km"; "" when unknown. */
    static String distanceText(double metres) {
        if (Double.isNaN(metres)) return "";
        return metres < 1000 ? String.format(Locale.CHINA, "%dm", Math.round(metres))
                : String.format(Locale.CHINA, "%.1fkm", metres / 1000);
    }

    /** Metres between a position and a row's mapx (lat) / mapy (lng); NaN when either is unknown. */
    static double metres(double lat, double lng, JsonObject row) {
        double x = dbl(row, "mapx"), y = dbl(row, "mapy");
        if (Double.isNaN(lat) || Double.isNaN(lng) || Double.isNaN(x) || Double.isNaN(y)) return Double.NaN;
        return Endpoints.distance(lat, lng, x, y);
    }

    /** The average of the seed's earlier ratings ("score" × "ratings") and the stored comments' scores. */
    static String average(JsonObject item, List<JsonObject> comments) {
        double sum = 0;
        int n = 0;
        double seedScore = dbl(item, "score");
        if (!Double.isNaN(seedScore)) {
            int ratings = Math.max(1, integer(item, "ratings"));
            sum += seedScore * ratings;
            n += ratings;
        }
        for (JsonObject c : comments) {
            double v = dbl(c, "score");
            if (!Double.isNaN(v)) {
                sum += v;
                n++;
            }
        }
        return String.format(Locale.US, "%.1f", n == 0 ? 0 : sum / n);
    }

    // ---- scenic areas ----

    List<JsonObject> scenicComments(String scenicId) {
        return s.where("scenicComments", r -> scenicId.equals(str(r, "scenicId")));
    }

    String cityName(String cityID) {
        JsonObject c = cityID == null ? null : s.find("cities", "cityID", cityID);
        return c == null ? null : str(c, "city");
    }

    /** model.bean.Scenic; type = collected by the user (0/1). */
    JsonObject scenic(JsonObject sc, String userId) {
        String id = str(sc, "scenicId");
        JsonObject o = new JsonObject();
        o.addProperty("scenicId", id);
        o.addProperty("scenicName", str(sc, "scenicName"));
        o.addProperty("title", str(sc, "title"));
        o.addProperty("content", str(sc, "content"));
        o.addProperty("picture", str(sc, "picture"));
        o.addProperty("imgPath", str(sc, "imgPath"));
        o.addProperty("address", str(sc, "address"));
        coord(o, "mapx", dbl(sc, "mapx"));
        coord(o, "mapy", dbl(sc, "mapy"));
        o.addProperty("frequency", integer(sc, "visitors")
                + s.where("signs", r -> id.equals(str(r, "scenicId"))).size());
        o.addProperty("score", average(sc, scenicComments(id)));
        o.addProperty("browse", integer(sc, "browse"));
        o.addProperty("type", collected(COLL_SCENIC, id, userId));
        o.addProperty("spotCount", s.where("spots", r -> id.equals(str(r, "scenicId"))).size());
        return o;
    }

    List<JsonObject> scenics(List<JsonObject> rows, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(scenic(r, userId));
        return out;
    }

    /** model.bean.ScenicSpot; sum = check-ins at the spot. */
    JsonObject spot(JsonObject sp) {
        String id = str(sp, "spotId");
        JsonObject o = new JsonObject();
        o.addProperty("spotId", id);
        o.addProperty("spotName", str(sp, "spotName"));
        o.addProperty("contnet", str(sp, "contnet"));
        o.addProperty("image", str(sp, "image"));
        o.addProperty("voice", str(sp, "voice"));
        coord(o, "mapx", dbl(sp, "mapx"));
        coord(o, "mapy", dbl(sp, "mapy"));
        o.addProperty("browse", integer(sp, "browse"));
        o.addProperty("sum", s.where("signs", r -> id.equals(str(r, "spotId"))).size());
        return o;
    }

    // ---- strategies ----

    /** model.bean.Strategy with its like count and the user's like / collect flags. */
    JsonObject strategy(JsonObject r, String userId) {
        String id = str(r, "raidersId");
        JsonObject o = new JsonObject();
        o.addProperty("raidersId", id);
        o.addProperty("title", str(r, "title"));
        o.addProperty("conent", str(r, "conent"));
        o.addProperty("icon", str(r, "icon"));
        o.addProperty("img", str(r, "img"));
        o.addProperty("imgPath", str(r, "imgPath"));
        o.addProperty("day", integer(r, "day"));
        o.addProperty("zambia", likes(LIKE_STRATEGY, id));
        o.addProperty("isZambia", liked(LIKE_STRATEGY, id, userId));
        o.addProperty("isColl", collected(COLL_STRATEGY, id, userId));
        return o;
    }

    // ---- comments ----

    /** model.bean.ScenicComment (top-level comment on a scenic area). */
    JsonObject scenicComment(JsonObject c, String userId) {
        JsonObject o = comment(c, userId, LIKE_SCENIC_COMMENT, "scenicReplies");
        o.addProperty("commentId", str(c, "comId"));
        o.addProperty("scenicId", str(c, "scenicId"));
        JsonObject sc = s.find("scenics", "scenicId", str(c, "scenicId"));
        if (sc != null) {
            o.addProperty("scenicName", str(sc, "scenicName"));
            o.addProperty("picture", str(sc, "picture"));
            o.addProperty("address", str(sc, "address"));
        }
        return o;
    }

    /** model.bean.ToiletComment (top-level comment on a toilet). */
    JsonObject toiletComment(JsonObject c, String userId) {
        JsonObject o = comment(c, userId, LIKE_TOILET_COMMENT, "toiletReplies");
        o.addProperty("toiletId", str(c, "toiletId"));
        JsonObject t = s.find("toilets", "toiletId", str(c, "toiletId"));
        if (t != null) {
            o.addProperty("toiletName", str(t, "name"));
            o.addProperty("image", str(t, "image"));
            o.addProperty("address", str(t, "address"));
            coord(o, "mapx", dbl(t, "mapx"));
            coord(o, "mapy", dbl(t, "mapy"));
        }
        return o;
    }

    /** The fields a scenic and a toilet comment share: author, text, labels, photos, likes, replies. */
    private JsonObject comment(JsonObject c, String userId, String likeType, String repliesTable) {
        String id = str(c, "comId");
        JsonObject o = new JsonObject();
        o.addProperty("comId", id);
        author(o, str(c, "userId"));
        o.addProperty("score", str(c, "score"));
        o.addProperty("conent", str(c, "conent"));
        o.addProperty("createtime", str(c, "createtime"));
        JsonArray labels = labels(strings(c, "labelIds"));
        o.add("labelList", labels);
        o.add("tabelList", labels.deepCopy());
        o.add("imgList", images(strings(c, "imgs")));
        o.addProperty("zambia", likes(likeType, id));
        o.addProperty("isZambia", liked(likeType, id, userId));
        o.add("zamList", likers(likeType, id));
        o.addProperty("browse", integer(c, "browse"));
        int replies = s.where(repliesTable, r -> id.equals(str(r, "comId"))).size();
        o.addProperty("count", replies);
        o.addProperty("com", replies);
        return o;
    }

    /**
     * A reply (ScenicChildComment / ToiletChildComment / SignInChildComment): fUserId / fUserName
     * name the author of the reply it answers, when it answers a reply and not the comment itself.
     */
    JsonObject reply(JsonObject r, String table, String idField) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", str(r, idField));
        author(o, str(r, "userId"));
        o.addProperty("conent", str(r, "conent"));
        o.addProperty("createtime", str(r, "createtime"));
        JsonObject to = str(r, "replyToId") == null ? null : s.find(table, idField, str(r, "replyToId"));
        if (to != null) {
            o.addProperty("fUserId", str(to, "userId"));
            o.addProperty("fUserName", userName(str(to, "userId")));
        }
        if (r.has("imgs")) o.add("imgList", images(strings(r, "imgs")));
        return o;
    }

    // ---- toilets ----

    /** model.bean.Toilet; distance in km ("0.35") from the position given, "" without one. */
    JsonObject toilet(JsonObject t, double fromLat, double fromLng) {
        String id = str(t, "toiletId");
        List<JsonObject> comments = s.where("toiletComments", r -> id.equals(str(r, "toiletId")));
        JsonObject o = new JsonObject();
        o.addProperty("toiletId", id);
        o.addProperty("name", str(t, "name"));
        o.addProperty("address", str(t, "address"));
        o.addProperty("image", str(t, "image"));
        o.addProperty("mobile", str(t, "mobile"));
        o.addProperty("starttime", str(t, "starttime"));
        o.addProperty("endtime", str(t, "endtime"));
        coord(o, "mapx", dbl(t, "mapx"));
        coord(o, "mapy", dbl(t, "mapy"));
        double m = metres(fromLat, fromLng, t);
        o.addProperty("distance", Double.isNaN(m) ? "" : String.format(Locale.US, "%.2f", m / 1000));
        o.addProperty("status", integer(t, "status"));
        o.addProperty("disabled", integer(t, "disabled"));
        o.addProperty("person", str(t, "person"));
        o.addProperty("score", average(t, comments));
        o.addProperty("count", comments.size());
        // 标签统计: 每个标签被多少条评论选过, 多的在前
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject c : comments) for (String l : strings(c, "labelIds")) counts.merge(l, 1, Integer::sum);
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray labels = new JsonArray();
        for (Map.Entry<String, Integer> e : entries) {
            JsonObject l = s.find("labels", "labelId", e.getKey());
            if (l == null) continue;
            JsonObject x = new JsonObject();
            x.addProperty("labelId", e.getKey());
            x.addProperty("labelName", str(l, "labelName"));
            x.addProperty("second", e.getValue());
            labels.add(x);
        }
        o.add("labelList", labels);
        return o;
    }

    // ---- check-ins ----

    /** model.bean.NearbyUser of a check-in: its author, text, pictures, likes and comments. */
    JsonObject sign(JsonObject sg, String viewerId, double fromLat, double fromLng) {
        String id = str(sg, "signId");
        JsonObject o = new JsonObject();
        o.addProperty("signId", id);
        author(o, str(sg, "userId"));
        o.addProperty("content", str(sg, "content"));
        o.addProperty("createtime", str(sg, "createtime"));
        JsonObject sc = s.find("scenics", "scenicId", str(sg, "scenicId"));
        o.addProperty("scenicName", sc == null ? null : str(sc, "scenicName"));
        JsonObject sp = str(sg, "spotId") == null ? null : s.find("spots", "spotId", str(sg, "spotId"));
        o.addProperty("spotName", sp == null ? null : str(sp, "spotName"));
        o.add("imgList", images(strings(sg, "imgs")));
        o.addProperty("browse", integer(sg, "browse"));
        o.addProperty("comSum", s.where("signComments", r -> id.equals(str(r, "signId"))).size());
        int likeNum = likes(LIKE_SIGN, id);
        o.addProperty("likeNum", likeNum);
        o.addProperty("zambia", likeNum);
        o.addProperty("isZambia", liked(LIKE_SIGN, id, viewerId));
        o.add("zamList", likers(LIKE_SIGN, id));
        coord(o, "mapx", dbl(sg, "mapx"));
        coord(o, "mapy", dbl(sg, "mapy"));
        o.addProperty("distance", distanceText(metres(fromLat, fromLng, sg)));
        return o;
    }

    /** model.bean.NearbyUser of a user: their position and distance, and their latest check-in. */
    JsonObject traveller(JsonObject u, String viewerId, double lat, double lng) {
        List<JsonObject> signs = signsOf(str(u, "userId"));
        JsonObject o = signs.isEmpty() ? new JsonObject() : sign(signs.get(0), viewerId, Double.NaN, Double.NaN);
        author(o, str(u, "userId"));
        coord(o, "mapx", dbl(u, "mapx"));
        coord(o, "mapy", dbl(u, "mapy"));
        o.addProperty("distance", distanceText(metres(lat, lng, u)));
        if (signs.isEmpty()) o.addProperty("createtime", str(u, "locatedAt"));
        return o;
    }

    /** The user's check-ins, newest first. */
    List<JsonObject> signsOf(String userId) {
        return Store.newestFirst(s.where("signs", r -> userId.equals(str(r, "userId"))));
    }

    // ---- activities ----

    /** model.bean.NearbyAct; status = the user enrolled, isVote = voted, isColl = collected. */
    JsonObject activity(JsonObject a, String userId) {
        String id = str(a, "activityId");
        JsonObject o = new JsonObject();
        o.addProperty("activityId", id);
        o.addProperty("title", str(a, "title"));
        o.addProperty("brief", str(a, "brief"));
        o.addProperty("conent", str(a, "conent"));
        JsonObject sc = s.find("scenics", "scenicId", str(a, "scenicId"));
        o.addProperty("scenicName", sc == null ? null : str(sc, "scenicName"));
        o.addProperty("city", sc == null ? null : cityName(str(sc, "cityID")));
        o.addProperty("img", str(a, "img"));
        o.addProperty("imgPath", str(a, "imgPath"));
        o.addProperty("reward", s.baseUrl + "web/rule?activityId=" + id);
        o.addProperty("startTime", str(a, "startTime"));
        o.addProperty("endTime", str(a, "endTime"));
        o.addProperty("type", integer(a, "type"));
        o.addProperty("status", userId != null && !s.where("enrolments", r -> id.equals(str(r, "activityId"))
                && userId.equals(str(r, "userId"))).isEmpty() ? 1 : 0);
        o.addProperty("isVote", userId != null && !s.where("votes", r -> id.equals(str(r, "activityId"))
                && userId.equals(str(r, "userId"))).isEmpty() ? 1 : 0);
        o.addProperty("isColl", collected(COLL_ACTIVITY, id, userId));
        return o;
    }

    /** Users who enrolled in or voted in an activity. */
    Set<String> participants(String activityId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject r : s.where("enrolments", x -> activityId.equals(str(x, "activityId")))) ids.add(str(r, "userId"));
        for (JsonObject r : s.where("votes", x -> activityId.equals(str(x, "activityId")))) ids.add(str(r, "userId"));
        return ids;
    }

    // ---- news and food ----

    /** model.bean.NewsDetail with its comment count. */
    JsonObject news(JsonObject n) {
        String id = str(n, "newsId");
        JsonObject o = new JsonObject();
        o.addProperty("newsId", id);
        o.addProperty("title", str(n, "title"));
        o.addProperty("img", str(n, "img"));
        o.addProperty("createtime", str(n, "createtime"));
        o.addProperty("browse", integer(n, "browse"));
        o.addProperty("comSum", s.where("newsComments", r -> id.equals(str(r, "newsId"))).size());
        return o;
    }

    /** model.bean.FoodItem with the user's like flag and the like count. */
    JsonObject food(JsonObject f, String userId) {
        String id = str(f, "snackId");
        JsonObject o = new JsonObject();
        o.addProperty("snackId", id);
        o.addProperty("snackName", str(f, "snackName"));
        o.addProperty("title", str(f, "title"));
        o.addProperty("icon", str(f, "icon"));
        o.addProperty("isZambia", liked(LIKE_FOOD, id, userId));
        o.addProperty("zambia", likes(LIKE_FOOD, id));
        return o;
    }
}
