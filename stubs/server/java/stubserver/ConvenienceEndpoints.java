/*
 * Stand-in for the app's backend server: the convenience and activity tabs (services and news,
 * news comments, scenic service and complaint phone numbers, activities found by beacon or
 * position, enrolment, votes).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Endpoints.ApiError;
import static stubserver.Endpoints.list;
import static stubserver.Endpoints.need;
import static stubserver.Endpoints.num;
import static stubserver.Endpoints.opt;
import static stubserver.Endpoints.page;
import static stubserver.HomeEndpoints.contains;
import static stubserver.Store.str;

class ConvenienceEndpoints {

    /** addActivity finds activities held within this distance of the phone. */
    static final double ACTIVITY_METRES = 5_000;

    private Endpoints e;
    private Store s;
    private Views v;

    void register(Endpoints e) {
        this.e = e;
        this.s = e.store;
        this.v = e.views;
        e.on("getServiceList", this::getServiceList);
        e.on("newsComList", this::newsComList);
        e.on("addNewsComment", this::addNewsComment);
        e.on("getScenicNumbers", this::getScenicNumbers);
        e.on("compList", this::compList);
        e.on("getNearbyActivities", this::getNearbyActivities);
        e.on("getActDetail", q -> v.activity(e.row("activities", "activityId", need(q, "activityId"), "活动"), opt(q, "userId")));
        e.on("attendActivity", this::attendActivity);
        e.on("addActivity", this::addActivity);
        e.on("userActivity", this::userActivity);
        e.on("getScenicVote", this::getScenicVote);
        e.on("voteList", this::voteList);
        e.on("addVote", this::addVote);
    }

    /** Banners, service actions and the news, newest first. */
    private Object getServiceList(Map<String, String> q) {
        JsonObject o = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonObject b : s.table("banners")) {
            JsonObject x = new JsonObject();
            x.addProperty("img", str(b, "img"));
            x.addProperty("title", str(b, "title"));
            x.addProperty("url", str(b, "url"));
            banners.add(x);
        }
        o.add("imgList", banners);
        JsonArray services = new JsonArray();
        for (JsonObject sv : s.table("services")) {
            JsonObject x = new JsonObject();
            x.addProperty("icon", str(sv, "icon"));
            x.addProperty("name", str(sv, "name"));
            // A service with its own screen in the app names it ("lvyou://service/..."); the rest open their page.
            x.addProperty("url", str(sv, "url") != null ? str(sv, "url") : s.baseUrl + "web/service?serviceId=" + str(sv, "serviceId"));
            services.add(x);
        }
        o.add("serviceList", services);
        JsonArray news = new JsonArray();
        for (JsonObject n : Store.newestFirst(s.table("news"))) news.add(v.news(n));
        o.add("newsList", news);
        return o;
    }

    private Object newsComList(Map<String, String> q) {
        String newsId = need(q, "newsId");
        e.row("news", "newsId", newsId, "资讯");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(s.where("newsComments", r -> newsId.equals(str(r, "newsId"))))) {
            JsonObject o = new JsonObject();
            String id = str(c, "comId");
            o.addProperty("comId", id);
            v.author(o, str(c, "userId"));
            o.remove("sex");
            o.addProperty("conent", str(c, "conent"));
            o.addProperty("createtime", str(c, "createtime"));
            o.addProperty("zambia", v.likes(Views.LIKE_NEWS_COMMENT, id));
            o.addProperty("isZambia", v.liked(Views.LIKE_NEWS_COMMENT, id, opt(q, "userId")));
            out.add(o);
        }
        return page(out, q);
    }

    private Object addNewsComment(Map<String, String> q) {
        JsonObject u = e.user(q);
        JsonObject n = e.row("news", "newsId", need(q, "newsId"), "资讯");
        String content = opt(q, "content");
        if (content == null) throw new ApiError("002", "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("comId", s.newId());
        c.addProperty("newsId", str(n, "newsId"));
        c.addProperty("userId", str(u, "userId"));
        c.addProperty("conent", content);
        c.addProperty("createtime", Store.now());
        s.insert("newsComments", c);
        JsonObject o = new JsonObject();
        o.addProperty("comId", str(c, "comId"));
        return o;
    }

    /** The scenic areas' service numbers grouped by city, filtered by a keyword in the area's name. */
    private Object getScenicNumbers(Map<String, String> q) {
        String keyword = opt(q, "scenicName");
        Map<String, JsonArray> byCity = new LinkedHashMap<>();
        for (JsonObject sc : s.table("scenics")) {
            if (str(sc, "phone") == null || keyword != null && !contains(str(sc, "scenicName"), keyword)) continue;
            String city = v.cityName(str(sc, "cityID"));
            JsonObject p = new JsonObject();
            p.addProperty("scenicName", str(sc, "scenicName"));
            p.addProperty("phone", str(sc, "phone"));
            p.addProperty("city", city);
            byCity.computeIfAbsent(city, k -> new JsonArray()).add(p);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> c : byCity.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("city", c.getKey());
            o.add("phoneList", c.getValue());
            out.add(o);
        }
        return page(out, q);
    }

    /** Complaint numbers filtered by a keyword in the name. */
    private Object compList(Map<String, String> q) {
        String keyword = opt(q, "name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.where("complaints", r -> keyword == null || contains(str(r, "name"), keyword))) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(c, "name"));
            o.addProperty("phone", str(c, "phone"));
            out.add(o);
        }
        return page(out, q);
    }

    /** Activities that have not ended yet, the latest start first. */
    private List<JsonObject> openActivities() {
        String today = Store.today();
        List<JsonObject> rows = s.where("activities", a -> str(a, "endTime") == null || str(a, "endTime").compareTo(today) >= 0);
        rows.sort((a, b) -> String.valueOf(str(b, "startTime")).compareTo(String.valueOf(str(a, "startTime"))));
        return rows;
    }

    private Object getNearbyActivities(Map<String, String> q) {
        JsonArray a = new JsonArray();
        for (JsonObject act : openActivities()) a.add(v.activity(act, opt(q, "userId")));
        return a;
    }

    /** The open activity one of the ranged beacons belongs to; {} when none. */
    private Object attendActivity(Map<String, String> q) {
        List<String> minors = list(q.get("beaconIds"));
        for (JsonObject act : openActivities()) {
            for (String b : Store.strings(act, "beacons")) {
                if (minors.contains(b)) return v.activity(act, opt(q, "userId"));
            }
        }
        return new JsonObject();
    }

    /** The nearest open activity held within 5 km of the position; {} when none. */
    private Object addActivity(Map<String, String> q) {
        double lat = num(q, "lat", Double.NaN), lng = num(q, "lng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new ApiError("002", "缺少位置");
        JsonObject best = null;
        double bestM = ACTIVITY_METRES;
        for (JsonObject act : openActivities()) {
            JsonObject sc = s.find("scenics", "scenicId", str(act, "scenicId"));
            double m = sc == null ? Double.NaN : Views.metres(lat, lng, sc);
            if (!Double.isNaN(m) && m <= bestM) {
                best = act;
                bestM = m;
            }
        }
        return best == null ? new JsonObject() : v.activity(best, opt(q, "userId"));
    }

    /** Enrols the user (once) with a name and phone. */
    private Object userActivity(Map<String, String> q) {
        JsonObject u = e.user(q);
        JsonObject act = e.row("activities", "activityId", need(q, "activityId"), "活动");
        String name = opt(q, "name"), phone = opt(q, "phone");
        if (name == null) throw new ApiError("002", "请输入姓名");
        if (phone == null) throw new ApiError("002", "请输入电话");
        String userId = str(u, "userId"), id = str(act, "activityId");
        if (str(act, "endTime") != null && str(act, "endTime").compareTo(Store.today()) < 0) throw new ApiError("012", "活动已结束");
        if (!s.where("enrolments", r -> id.equals(str(r, "activityId")) && userId.equals(str(r, "userId"))).isEmpty()) {
            throw new ApiError("009", "您已参加此活动");
        }
        JsonObject r = new JsonObject();
        r.addProperty("activityId", id);
        r.addProperty("userId", userId);
        r.addProperty("name", name);
        r.addProperty("phone", phone);
        r.addProperty("createtime", Store.now());
        s.insert("enrolments", r);
        return new JsonObject();
    }

    private List<JsonObject> votesOf(String activityId) {
        return s.where("votes", r -> activityId.equals(str(r, "activityId")));
    }

    /** A vote activity: participants, votes cast, views, and the candidates with the user's pick. */
    private Object getScenicVote(Map<String, String> q) {
        JsonObject act = e.row("activities", "activityId", need(q, "activityId"), "活动");
        String id = str(act, "activityId"), userId = opt(q, "userId");
        JsonObject o = new JsonObject();
        o.addProperty("imgPath", str(act, "imgPath"));
        o.addProperty("participate", v.participants(id).size());
        o.addProperty("ticket", votesOf(id).size());
        o.addProperty("browse", Store.integer(act, "browse"));
        JsonArray spots = new JsonArray();
        for (String spotId : Store.strings(act, "spotIds")) {
            JsonObject sp = s.find("spots", "spotId", spotId);
            if (sp == null) continue;
            JsonObject x = new JsonObject();
            x.addProperty("spotId", spotId);
            x.addProperty("spotName", str(sp, "spotName"));
            x.addProperty("image", str(sp, "image"));
            x.addProperty("isZambia", userId != null && !s.where("votes", r -> id.equals(str(r, "activityId"))
                    && userId.equals(str(r, "userId")) && spotId.equals(str(r, "spotId"))).isEmpty() ? 1 : 0);
            spots.add(x);
        }
        o.add("spotList", spots);
        return o;
    }

    /** The candidates with their votes, most votes first. */
    private Object voteList(Map<String, String> q) {
        JsonObject act = e.row("activities", "activityId", need(q, "activityId"), "活动");
        List<JsonObject> votes = votesOf(str(act, "activityId"));
        List<JsonObject> out = new ArrayList<>();
        for (String spotId : Store.strings(act, "spotIds")) {
            JsonObject sp = s.find("spots", "spotId", spotId);
            if (sp == null) continue;
            JsonObject x = new JsonObject();
            x.addProperty("spotId", spotId);
            x.addProperty("spotName", str(sp, "spotName"));
            x.addProperty("image", str(sp, "image"));
            int n = 0;
            for (JsonObject r : votes) if (spotId.equals(str(r, "spotId"))) n++;
            x.addProperty("vote", n);
            out.add(x);
        }
        out.sort((a, b) -> b.get("vote").getAsInt() - a.get("vote").getAsInt());
        return Endpoints.json(out);
    }

    /** One vote per user and activity, for one of its candidates. */
    private Object addVote(Map<String, String> q) {
        JsonObject u = e.user(q);
        JsonObject act = e.row("activities", "activityId", need(q, "activityId"), "活动");
        String id = str(act, "activityId"), userId = str(u, "userId"), spotId = need(q, "spotId");
        if (Store.integer(act, "type") != 1) throw new ApiError("002", "该活动不能投票");
        if (!Store.strings(act, "spotIds").contains(spotId)) throw new ApiError("404", "候选景点不存在");
        if (!s.where("votes", r -> id.equals(str(r, "activityId")) && userId.equals(str(r, "userId"))).isEmpty()) {
            throw new ApiError("010", "您已经投过票了");
        }
        JsonObject r = new JsonObject();
        r.addProperty("activityId", id);
        r.addProperty("userId", userId);
        r.addProperty("spotId", spotId);
        r.addProperty("createtime", Store.now());
        s.insert("votes", r);
        return new JsonObject();
    }
}
