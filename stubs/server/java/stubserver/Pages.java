/*
 * Stand-in for the app's backend server: the web pages the app opens in its web views (about,
 * strategy, food, news and share pages, and the pages under web/ that service, brand, rule and
 * message links point at), each built from the stored item.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

final class Pages {

    /** Links to this host are opened by the app's own screens (a scenic area's detail here). */
    static final String APP_SCENIC_LINK = "http://www.travel-app.example/pc/lvyou/gllist.html?raidersId=";

    private Pages() {
    }

    static boolean serves(String path) {
        switch (path) {
            case "about":
            case "raiders":
            case "food":
            case "news":
            case "share/activity":
            case "share/scenic":
                return true;
            default:
                return path.startsWith("web/");
        }
    }

    /** The page, or null when the item it names does not exist. */
    static String render(Store s, String path, Map<String, String> q) {
        Views v = new Views(s);
        switch (path) {
            case "about": return about(s);
            case "raiders": return raiders(s, q.get("raidersId"));
            case "food": return food(s, v, q.get("snackId"));
            case "news": return news(s, v, q.get("newsId"));
            case "share/activity": return activity(s, v, q.get("Id"));
            case "share/scenic": return scenic(s, v, q.get("Id"));
            case "web/brand": return brand(s, q.get("brandId"));
            case "web/service": return text(s, "services", "serviceId", q.get("serviceId"), "name");
            case "web/push": return text(s, "pushes", "pushId", q.get("pushId"), "title");
            case "web/rule": return rule(s, q.get("activityId"));
            default: return null;
        }
    }

    // ---- pieces ----

    static String esc(String text) {
        if (text == null) return "";
        StringBuilder b = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#333}img{max-width:100%}"
                + ".meta{color:#999;font-size:13px}</style></head>\n<body>\n"
                + "<h1>" + esc(title) + "</h1>\n" + body + "\n</body></html>\n";
    }

    private static String img(String url) {
        return url == null ? "" : "<img src=\"" + esc(url) + "\">\n";
    }

    private static String meta(String text) {
        return "<p class=\"meta\">" + esc(text) + "</p>\n";
    }

    /** Paragraphs of a text field: an array of strings or one string (lines split on "\n"). */
    private static String paragraphs(JsonObject row, String field) {
        StringBuilder b = new StringBuilder();
        List<String> list = Store.strings(row, field);
        if (list.isEmpty() && str(row, field) != null) list = java.util.Arrays.asList(str(row, field).split("\n"));
        for (String p : list) b.append("<p>").append(esc(p)).append("</p>\n");
        return b.toString();
    }

    private static JsonObject find(Store s, String table, String field, String id) {
        return id == null ? null : s.find(table, field, id);
    }

    // ---- the pages ----

    private static String about(Store s) {
        JsonObject app = s.table("app").isEmpty() ? new JsonObject() : s.table("app").get(0);
        return page("关于我们", paragraphs(app, "about")
                + meta("版本 " + Store.integer(app, "versionCode")));
    }

    private static String raiders(Store s, String id) {
        JsonObject r = find(s, "strategies", "raidersId", id);
        if (r == null) return null;
        StringBuilder b = new StringBuilder();
        b.append(meta(Store.integer(r, "day") + "日游 · " + (str(r, "createtime") == null ? "" : str(r, "createtime").substring(0, 10))));
        b.append(img(str(r, "img")));
        b.append(paragraphs(r, "body"));
        List<String> scenicIds = Store.strings(r, "scenicIds");
        if (!scenicIds.isEmpty()) {
            b.append("<h2>相关景区</h2>\n<ul>\n");
            for (String sid : scenicIds) {
                JsonObject sc = s.find("scenics", "scenicId", sid);
                if (sc != null) b.append("<li><a href=\"").append(APP_SCENIC_LINK).append(esc(sid)).append("\">")
                        .append(esc(str(sc, "scenicName"))).append("</a></li>\n");
            }
            b.append("</ul>");
        }
        return page(str(r, "title"), b.toString());
    }

    private static String food(Store s, Views v, String id) {
        JsonObject f = find(s, "foods", "snackId", id);
        if (f == null) return null;
        return page(str(f, "snackName"), meta(str(f, "title"))
                + img(str(f, "icon"))
                + paragraphs(f, "body")
                + "<p>店铺: " + esc(str(f, "shop")) + "</p>\n"
                + "<p>地址: " + esc(str(f, "address")) + "</p>\n"
                + meta(v.likes(Views.LIKE_FOOD, id) + "人点赞"));
    }

    private static String news(Store s, Views v, String id) {
        JsonObject n = find(s, "news", "newsId", id);
        if (n == null) return null;
        JsonObject view = v.news(n);
        return page(str(n, "title"), meta(str(n, "source") + " " + str(n, "createtime")
                + " · 浏览" + view.get("browse").getAsInt() + " · 评论" + view.get("comSum").getAsInt())
                + img(str(n, "img"))
                + paragraphs(n, "body"));
    }

    private static String activity(Store s, Views v, String id) {
        JsonObject a = find(s, "activities", "activityId", id);
        if (a == null) return null;
        JsonObject view = v.activity(a, null);
        return page(str(a, "title"), meta(str(a, "startTime") + " 至 " + str(a, "endTime")
                + " · " + str(view, "city") + " " + str(view, "scenicName"))
                + img(str(a, "imgPath"))
                + "<p>" + esc(str(a, "brief")) + "</p>\n"
                + "<p>" + esc(str(a, "conent")) + "</p>\n"
                + meta(v.participants(id).size() + "人参与"));
    }

    private static String scenic(Store s, Views v, String id) {
        JsonObject sc = find(s, "scenics", "scenicId", id);
        if (sc == null) return null;
        JsonObject view = v.scenic(sc, null);
        StringBuilder b = new StringBuilder();
        b.append(meta(str(sc, "title") + "景区 · " + view.get("score").getAsString() + "分 · "
                + view.get("frequency").getAsInt() + "人去过"));
        b.append(img(str(sc, "picture")));
        b.append("<p>").append(esc(str(sc, "content"))).append("</p>\n");
        b.append("<p>地址: ").append(esc(str(sc, "address"))).append("</p>\n");
        List<JsonObject> spots = s.where("spots", r -> id.equals(str(r, "scenicId")));
        if (!spots.isEmpty()) {
            b.append("<h2>景点</h2>\n<ul>\n");
            for (JsonObject sp : spots) b.append("<li>").append(esc(str(sp, "spotName"))).append("</li>\n");
            b.append("</ul>\n");
        }
        b.append("<p><a href=\"").append(APP_SCENIC_LINK).append(esc(id)).append("\">在应用中查看</a></p>");
        return page(str(sc, "scenicName"), b.toString());
    }

    private static String brand(Store s, String id) {
        JsonObject br = find(s, "brands", "brandId", id);
        if (br == null) return null;
        StringBuilder b = new StringBuilder();
        b.append(meta(str(br, "brief")));
        b.append(img(str(br, "picture")));
        b.append(paragraphs(br, "intro"));
        b.append("<h2>景区</h2>\n<ul>\n");
        for (JsonObject sc : s.where("scenics", r -> id.equals(str(r, "brandId")))) {
            b.append("<li><a href=\"").append(APP_SCENIC_LINK).append(esc(str(sc, "scenicId"))).append("\">")
                    .append(esc(str(sc, "scenicName"))).append("</a></li>\n");
        }
        b.append("</ul>");
        return page(str(br, "brandName"), b.toString());
    }

    private static String text(Store s, String table, String idField, String id, String titleField) {
        JsonObject r = find(s, table, idField, id);
        if (r == null) return null;
        return page(str(r, titleField), (str(r, "createtime") == null ? "" : meta(str(r, "createtime"))) + paragraphs(r, "body"));
    }

    private static String rule(Store s, String id) {
        JsonObject a = find(s, "activities", "activityId", id);
        if (a == null) return null;
        return page(str(a, "title") + " 活动规则", paragraphs(a, "rules"));
    }
}
