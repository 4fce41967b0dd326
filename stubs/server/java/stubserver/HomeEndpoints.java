/*
 * Stand-in for the app's backend server: the home tab's methods (home page, strategies, scenic
 * areas and their search, top lists, brands, monthly ranking, food list, likes, collections,
 * views, cities).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Endpoints.ApiError;
import static stubserver.Endpoints.json;
import static stubserver.Endpoints.list;
import static stubserver.Endpoints.need;
import static stubserver.Endpoints.num;
import static stubserver.Endpoints.opt;
import static stubserver.Endpoints.page;
import static stubserver.Store.integer;
import static stubserver.Store.str;

class HomeEndpoints {

    private Endpoints e;
    private Store s;
    private Views v;

    void register(Endpoints e) {
        this.e = e;
        this.s = e.store;
        this.v = e.views;
        e.on("getHomePage", this::getHomePage);
        e.on("raidersView", q -> v.strategy(e.row("strategies", "raidersId", need(q, "raidersId"), "攻略"), opt(q, "userId")));
        e.on("myCollection", this::myCollection);
        e.on("addZan", this::addZan);
        e.on("getStrategyList", this::getStrategyList);
        e.on("searchCity", this::searchCity);
        e.on("hotSearch", this::hotSearch);
        e.on("scenicSearch", this::scenicSearch);
        e.on("getScenicView", q -> v.scenic(e.row("scenics", "scenicId", need(q, "scenicId"), "景区"), opt(q, "userId")));
        e.on("getScenicComList", this::getScenicComList);
        e.on("addBrowse", this::addBrowse);
        e.on("getStrollList", this::getStrollList);
        e.on("getFoodList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : sorted(s.table("foods"), "rank")) out.add(v.food(f, opt(q, "userId")));
            return json(out);
        });
        e.on("getScenicBrand", this::getScenicBrand);
        e.on("getMonthRanking", this::getMonthRanking);
        e.on("getScenicList", this::getScenicList);
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String rankField) {
        List<JsonObject> out;
        synchronized (rows) {
            out = new ArrayList<>(rows);
        }
        out.sort(Comparator.comparingInt(r -> integer(r, rankField)));
        return out;
    }

    /**
     * Banner strategies, one "playing method" row per trip length (days) and the scenic areas,
     * nearest first when a position is sent, else the most viewed first.
     */
    private Object getHomePage(Map<String, String> q) {
        JsonObject o = new JsonObject();
        List<JsonObject> banner = new ArrayList<>();
        for (JsonObject r : s.where("strategies", r -> integer(r, "banner") > 0)) banner.add(v.strategy(r, null));
        o.add("imgList", json(banner));

        TreeMap<Integer, List<JsonObject>> byDay = new TreeMap<>();
        for (JsonObject r : s.table("strategies")) {
            if (integer(r, "day") > 0) byDay.computeIfAbsent(integer(r, "day"), k -> new ArrayList<>()).add(r);
        }
        JsonArray ra = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> d : byDay.entrySet()) {
            JsonObject first = d.getValue().get(0);
            JsonObject row = new JsonObject();
            row.addProperty("day", d.getKey());
            row.addProperty("title", d.getKey() + "日游");
            row.addProperty("conent", "共" + d.getValue().size() + "篇攻略");
            row.addProperty("icon", str(first, "icon"));
            row.addProperty("imgPath", str(first, "imgPath"));
            ra.add(row);
        }
        o.add("raList", ra);

        double lat = num(q, "mapx", Double.NaN), lng = num(q, "mapy", Double.NaN);
        List<JsonObject> scenics = new ArrayList<>(s.table("scenics"));
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            scenics.sort(Comparator.comparingDouble(r -> Views.metres(lat, lng, r)));
        } else {
            scenics.sort((a, b) -> integer(b, "browse") - integer(a, "browse"));
        }
        o.add("seList", json(v.scenics(scenics, null)));
        return o;
    }

    /** The table and id field behind each collection type. */
    private static String[] collectionTarget(String type) {
        if (Views.COLL_SCENIC.equals(type)) return new String[]{"scenics", "scenicId", "景区"};
        if (Views.COLL_ACTIVITY.equals(type)) return new String[]{"activities", "activityId", "活动"};
        if (Views.COLL_STRATEGY.equals(type)) return new String[]{"strategies", "raidersId", "攻略"};
        throw new ApiError("002", "收藏类型不对");
    }

    /** status "1" collects the ids, "2" removes them (ids comma-joined). */
    private Object myCollection(Map<String, String> q) {
        JsonObject u = e.user(q);
        String userId = str(u, "userId");
        String type = need(q, "type");
        String[] target = collectionTarget(type);
        String status = need(q, "status");
        List<String> ids = list(q.get("ids"));
        if (ids.isEmpty()) throw new ApiError("002", "未选中任何项");
        int changed = 0;
        for (String id : ids) {
            if ("1".equals(status)) {
                e.row(target[0], target[1], id, target[2]);
                if (v.collected(type, id, userId) == 0) {
                    JsonObject c = new JsonObject();
                    c.addProperty("type", type);
                    c.addProperty("targetId", id);
                    c.addProperty("userId", userId);
                    c.addProperty("createtime", Store.now());
                    s.insert("collections", c);
                    changed++;
                }
            } else if ("2".equals(status)) {
                changed += s.delete("collections", r -> type.equals(str(r, "type")) && id.equals(str(r, "targetId"))
                        && userId.equals(str(r, "userId")));
            } else {
                throw new ApiError("002", "操作类型不对");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", changed);
        return o;
    }

    /** The table and id field behind each like type. */
    static String[] likeTarget(String type) {
        switch (type == null ? "" : type) {
            case Views.LIKE_SCENIC_COMMENT: return new String[]{"scenicComments", "comId", "评论"};
            case Views.LIKE_NEWS_COMMENT: return new String[]{"newsComments", "comId", "评论"};
            case Views.LIKE_TOILET_COMMENT: return new String[]{"toiletComments", "comId", "评论"};
            case Views.LIKE_STRATEGY: return new String[]{"strategies", "raidersId", "攻略"};
            case Views.LIKE_FOOD: return new String[]{"foods", "snackId", "美食"};
            case Views.LIKE_SIGN: return new String[]{"signs", "signId", "签到"};
            default: throw new ApiError("002", "点赞类型不对");
        }
    }

    /** status 1 likes, 2 takes the like back; answers the new count. */
    private Object addZan(Map<String, String> q) {
        JsonObject u = e.user(q);
        String userId = str(u, "userId");
        String type = need(q, "type");
        String[] target = likeTarget(type);
        String id = need(q, "targetId");
        e.row(target[0], target[1], id, target[2]);
        int status = (int) num(q, "status", 1);
        if (status == 1) {
            if (v.liked(type, id, userId) == 0) {
                JsonObject l = new JsonObject();
                l.addProperty("type", type);
                l.addProperty("targetId", id);
                l.addProperty("userId", userId);
                l.addProperty("createtime", Store.now());
                s.insert("likes", l);
            }
        } else if (status == 2) {
            s.delete("likes", r -> type.equals(str(r, "type")) && id.equals(str(r, "targetId")) && userId.equals(str(r, "userId")));
        } else {
            throw new ApiError("002", "点赞状态不对");
        }
        JsonObject o = new JsonObject();
        o.addProperty("zambia", v.likes(type, id));
        o.addProperty("isZambia", v.liked(type, id, userId));
        return o;
    }

    /** Strategies filtered by trip length, city and a keyword in the title or text. */
    private Object getStrategyList(Map<String, String> q) {
        String day = opt(q, "day"), cityID = opt(q, "cityID"), search = opt(q, "search");
        List<JsonObject> rows = s.where("strategies", r ->
                (day == null || "0".equals(day) || day.equals(String.valueOf(integer(r, "day"))))
                        && (cityID == null || "-1".equals(cityID) || cityID.equals(str(r, "cityID")))
                        && (search == null || contains(str(r, "title"), search) || contains(str(r, "conent"), search)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(v.strategy(r, opt(q, "userId")));
        return page(out, q);
    }

    static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** Hot cities, and the cities grouped by initial letter, filtered by a keyword in the name, letter or pinyin. */
    private Object searchCity(Map<String, String> q) {
        String keyword = opt(q, "keyword");
        JsonObject o = new JsonObject();
        JsonArray hot = new JsonArray();
        TreeMap<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject c : s.table("cities")) {
            JsonObject city = new JsonObject();
            city.addProperty("cityID", str(c, "cityID"));
            city.addProperty("city", str(c, "city"));
            city.addProperty("letter", str(c, "letter"));
            if (integer(c, "hot") > 0) hot.add(city.deepCopy());
            if (keyword == null || contains(str(c, "city"), keyword) || keyword.equalsIgnoreCase(str(c, "letter"))
                    || contains(str(c, "pinyin"), keyword)) {
                byLetter.computeIfAbsent(str(c, "letter"), k -> new JsonArray()).add(city);
            }
        }
        JsonArray cities = new JsonArray();
        for (Map.Entry<String, JsonArray> l : byLetter.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("letter", l.getKey());
            group.add("letList", l.getValue());
            cities.add(group);
        }
        o.add("hotList", hot);
        o.add("cityList", cities);
        return o;
    }

    /** The most searched scenic areas (then the most viewed). */
    private Object hotSearch(Map<String, String> q) {
        List<JsonObject> rows = new ArrayList<>(s.table("scenics"));
        rows.sort((a, b) -> integer(b, "searched") != integer(a, "searched") ? integer(b, "searched") - integer(a, "searched")
                : integer(b, "browse") - integer(a, "browse"));
        return json(v.scenics(rows.subList(0, Math.min(8, rows.size())), null));
    }

    private Object scenicSearch(Map<String, String> q) {
        String keyword = opt(q, "keyword");
        if (keyword == null) throw new ApiError("002", "请输入有效的关键词");
        List<JsonObject> rows = s.where("scenics", r -> contains(str(r, "scenicName"), keyword)
                || contains(str(r, "address"), keyword) || contains(str(r, "content"), keyword)
                || contains(v.cityName(str(r, "cityID")), keyword));
        for (JsonObject r : rows) r.addProperty("searched", integer(r, "searched") + 1);
        return json(v.scenics(rows, opt(q, "userId")));
    }

    private Object getScenicComList(Map<String, String> q) {
        String scenicId = need(q, "scenicId");
        e.row("scenics", "scenicId", scenicId, "景区");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(v.scenicComments(scenicId))) out.add(v.scenicComment(c, opt(q, "userId")));
        return page(out, q);
    }

    /** Counts a view: type "1" scenic area, "2" news, "3" scenic comment, "5" activity. */
    private Object addBrowse(Map<String, String> q) {
        String type = need(q, "type");
        String id = need(q, "targetId");
        JsonObject target;
        switch (type) {
            case "1": target = e.row("scenics", "scenicId", id, "景区"); break;
            case "2": target = e.row("news", "newsId", id, "资讯"); break;
            case "3": target = e.row("scenicComments", "comId", id, "评论"); break;
            case "4": target = e.row("toiletComments", "comId", id, "评论"); break;
            case "5": target = e.row("activities", "activityId", id, "活动"); break;
            case "6": target = e.row("signs", "signId", id, "签到"); break;
            default: throw new ApiError("002", "浏览类型不对");
        }
        target.addProperty("browse", integer(target, "browse") + 1);
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("targetId", id);
        b.addProperty("userId", opt(q, "userId"));
        b.addProperty("createtime", Store.now());
        s.insert("browses", b);
        JsonObject o = new JsonObject();
        o.addProperty("browse", integer(target, "browse"));
        return o;
    }

    /** "十大必逛": the must-visit list in its rank order. */
    private Object getStrollList(Map<String, String> q) {
        List<JsonObject> rows = sorted(s.where("scenics", r -> integer(r, "strollRank") > 0), "strollRank");
        return json(v.scenics(rows.subList(0, Math.min(10, rows.size())), opt(q, "userId")));
    }

    private Object getScenicBrand(Map<String, String> q) {
        JsonArray a = new JsonArray();
        for (JsonObject b : s.table("brands")) {
            JsonObject o = new JsonObject();
            o.addProperty("brandId", str(b, "brandId"));
            o.addProperty("brandName", str(b, "brandName"));
            o.addProperty("brief", str(b, "brief"));
            o.addProperty("picture", str(b, "picture"));
            o.addProperty("imgPath", str(b, "imgPath"));
            o.addProperty("conent", s.baseUrl + "web/brand?brandId=" + str(b, "brandId"));
            a.add(o);
        }
        return a;
    }

    /** Scenic areas by their visits this month: the seed's count plus the views stored in the last 30 days. */
    private Object getMonthRanking(Map<String, String> q) {
        String since = LocalDateTime.now().minusDays(30).format(Store.TIME);
        Map<String, Integer> visits = new LinkedHashMap<>();
        for (JsonObject r : s.table("scenics")) visits.put(str(r, "scenicId"), integer(r, "monthVisits"));
        for (JsonObject b : s.where("browses", r -> "1".equals(str(r, "type")) && str(r, "createtime").compareTo(since) >= 0)) {
            visits.computeIfPresent(str(b, "targetId"), (k, n) -> n + 1);
        }
        List<JsonObject> rows = new ArrayList<>(s.table("scenics"));
        rows.sort((a, b) -> visits.get(str(b, "scenicId")) - visits.get(str(a, "scenicId")));
        return page(v.scenics(rows, null), q);
    }

    private Object getScenicList(Map<String, String> q) {
        String brandId = need(q, "brandId");
        e.row("brands", "brandId", brandId, "品牌");
        return page(v.scenics(s.where("scenics", r -> brandId.equals(str(r, "brandId"))), null), q);
    }
}
