/*
 * Stand-in for the app's backend server: comments and check-ins (labels, rating a scenic area or
 * a toilet, replies, checking in at a scenic area with pictures, the check-in lists, comments on
 * a check-in, deleting one's own comments and check-ins).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.Endpoints.ApiError;
import static stubserver.Endpoints.list;
import static stubserver.Endpoints.need;
import static stubserver.Endpoints.num;
import static stubserver.Endpoints.opt;
import static stubserver.Endpoints.page;
import static stubserver.Store.str;

class CommentEndpoints {

    /** firstmesId / commentsId of a comment that answers nothing. */
    static final String NONE = "FFFFFF";
    static final int USER_SIGN_POINTS = 10;

    private Endpoints e;
    private Store s;
    private Views v;

    void register(Endpoints e) {
        this.e = e;
        this.s = e.store;
        this.v = e.views;
        e.on("getLabelList", this::getLabelList);
        e.on("addComment", q -> comment(q, "scenicComments", "scenicReplies", "scenicId", "scenics", "景区", "tabelId", "0"));
        e.on("addToiletCom", q -> comment(q, "toiletComments", "toiletReplies", "toiletId", "toilets", "厕所", "labelId", "1"));
        e.on("addSignCom", this::addSignCom);
        e.on("getScenicComView", q -> replies(q, "scenicComments", "scenicReplies", need(q, "commentId")));
        e.on("getToiletComView", q -> replies(q, "toiletComments", "toiletReplies", need(q, "comId")));
        e.on("getSignComList", this::getSignComList);
        e.on("userSign", this::userSign);
        e.on("getSpotSignList", this::getSpotSignList);
        e.on("getSignInDetail", this::getSignInDetail);
        e.on("delSign", this::delSign);
        e.on("delCom", this::delCom);
    }

    /** Labels of type 0 (scenic areas) or 1 (toilets). */
    private Object getLabelList(Map<String, String> q) {
        String type = need(q, "type");
        JsonArray a = new JsonArray();
        for (JsonObject l : s.where("labels", r -> type.equals(str(r, "type")))) {
            JsonObject o = new JsonObject();
            o.addProperty("labelId", str(l, "labelId"));
            o.addProperty("labelName", str(l, "labelName"));
            a.add(o);
        }
        return a;
    }

    /**
     * A new comment (firstmesId "FFFFFF": text, score, labels, pictures) or a reply to the comment
     * firstmesId (commentsId = the reply it answers, or the comment itself).
     */
    private Object comment(Map<String, String> q, String table, String replyTable, String targetField,
                           String targetTable, String what, String labelKey, String labelType) {
        JsonObject u = e.user(q);
        String firstmesId = opt(q, "firstmesId");
        String text = q.get("conent") == null ? "" : q.get("conent").trim();
        JsonObject o = new JsonObject();
        if (firstmesId == null || NONE.equals(firstmesId)) {
            String targetId = need(q, targetField);
            e.row(targetTable, targetField, targetId, what);
            if (text.isEmpty()) throw new ApiError("002", "请输入评价内容");
            double score = num(q, "score", 5);
            if (score < 0 || score > 5) throw new ApiError("002", "评分应在0到5之间");
            List<String> labels = new ArrayList<>();
            for (String id : list(q.get(labelKey))) {
                JsonObject l = s.find("labels", "labelId", id);
                if (l != null && labelType.equals(str(l, "type"))) labels.add(id);
            }
            JsonObject c = new JsonObject();
            c.addProperty("comId", s.newId());
            c.addProperty(targetField, targetId);
            c.addProperty("userId", str(u, "userId"));
            c.addProperty("score", String.format(Locale.US, "%.1f", score));
            c.addProperty("conent", text);
            c.add("labelIds", Store.toArray(labels));
            c.add("imgs", Store.toArray(list(q.get("img"))));
            c.addProperty("browse", 0);
            c.addProperty("createtime", Store.now());
            s.insert(table, c);
            o.addProperty("comId", str(c, "comId"));
        } else {
            JsonObject parent = e.row(table, "comId", firstmesId, "评论");
            if (text.isEmpty()) throw new ApiError("002", "请输入回复内容");
            String to = opt(q, "commentsId");
            JsonObject r = new JsonObject();
            r.addProperty("replyId", s.newId());
            r.addProperty("comId", str(parent, "comId"));
            if (to != null && s.find(replyTable, "replyId", to) != null) r.addProperty("replyToId", to);
            r.addProperty("userId", str(u, "userId"));
            r.addProperty("conent", text);
            r.addProperty("createtime", Store.now());
            s.insert(replyTable, r);
            o.addProperty("comId", str(r, "replyId"));
        }
        return o;
    }

    /** The replies to a comment, newest first. */
    private Object replies(Map<String, String> q, String table, String replyTable, String comId) {
        e.row(table, "comId", comId, "评论");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.newestFirst(s.where(replyTable, x -> comId.equals(str(x, "comId"))))) {
            out.add(v.reply(r, replyTable, "replyId"));
        }
        return page(out, q);
    }

    /** A comment on a check-in (commentsId = the check-in, or the comment it answers). */
    private Object addSignCom(Map<String, String> q) {
        JsonObject u = e.user(q);
        JsonObject sign = e.row("signs", "signId", need(q, "signId"), "签到");
        String text = q.get("conent") == null ? "" : q.get("conent").trim();
        if (text.isEmpty()) throw new ApiError("002", "请输入评论内容");
        String to = opt(q, "commentsId");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", s.newId());
        c.addProperty("signId", str(sign, "signId"));
        if (to != null && s.find("signComments", "commentId", to) != null) c.addProperty("replyToId", to);
        c.addProperty("userId", str(u, "userId"));
        c.addProperty("conent", text);
        c.add("imgs", Store.toArray(list(q.get("img"))));
        c.addProperty("createtime", Store.now());
        s.insert("signComments", c);
        JsonObject o = new JsonObject();
        o.addProperty("comId", str(c, "commentId"));
        return o;
    }

    private Object getSignComList(Map<String, String> q) {
        String signId = need(q, "signId");
        e.row("signs", "signId", signId, "签到");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.newestFirst(s.where("signComments", x -> signId.equals(str(x, "signId"))))) {
            out.add(v.reply(r, "signComments", "commentId"));
        }
        return page(out, q);
    }

    /** Checks in at a scenic area with pictures (at least one) and a text; adds points. */
    private Object userSign(Map<String, String> q) {
        JsonObject u = e.user(q);
        JsonObject scenic = e.row("scenics", "scenicId", need(q, "scenicId"), "景区");
        List<String> imgs = list(q.get("imgs"));
        if (imgs.isEmpty()) throw new ApiError("002", "请上传图片");
        String spotId = opt(q, "spotId");
        if (spotId != null) {
            JsonObject spot = e.row("spots", "spotId", spotId, "景点");
            if (!str(scenic, "scenicId").equals(str(spot, "scenicId"))) throw new ApiError("002", "景点不在该景区");
        }
        JsonObject sg = new JsonObject();
        sg.addProperty("signId", s.newId());
        sg.addProperty("userId", str(u, "userId"));
        sg.addProperty("scenicId", str(scenic, "scenicId"));
        sg.addProperty("spotId", spotId);
        sg.addProperty("content", q.get("content") == null ? "" : q.get("content").trim());
        sg.add("imgs", Store.toArray(imgs));
        double lat = num(q, "mapx", Double.NaN), lng = num(q, "mapy", Double.NaN);
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            sg.addProperty("mapx", lat);
            sg.addProperty("mapy", lng);
        } else {
            sg.addProperty("mapx", Store.dbl(scenic, "mapx"));
            sg.addProperty("mapy", Store.dbl(scenic, "mapy"));
        }
        sg.addProperty("browse", 0);
        sg.addProperty("createtime", Store.now());
        s.insert("signs", sg);
        StartEndpoints.addPoints(s, u, USER_SIGN_POINTS, "景区签到: " + str(scenic, "scenicName"));
        JsonObject o = new JsonObject();
        o.addProperty("score", USER_SIGN_POINTS);
        o.addProperty("signId", str(sg, "signId"));
        return o;
    }

    /** Today's check-ins at a scenic area, newest first; people = how many people checked in there today. */
    private Object getSpotSignList(Map<String, String> q) {
        String scenicId = need(q, "scenicId");
        e.row("scenics", "scenicId", scenicId, "景区");
        String today = Store.today();
        List<JsonObject> rows = Store.newestFirst(s.where("signs", r -> scenicId.equals(str(r, "scenicId"))
                && str(r, "createtime").startsWith(today)));
        Set<String> people = new LinkedHashSet<>();
        for (JsonObject r : rows) people.add(str(r, "userId"));
        double lat = num(q, "mapx", Double.NaN), lng = num(q, "mapy", Double.NaN);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject o = v.sign(r, opt(q, "userId"), lat, lng);
            o.addProperty("people", people.size());
            out.add(o);
        }
        return page(out, q);
    }

    /** One check-in (counts a view). */
    private Object getSignInDetail(Map<String, String> q) {
        JsonObject sg = e.row("signs", "signId", need(q, "signId"), "签到");
        sg.addProperty("browse", Store.integer(sg, "browse") + 1);
        return v.sign(sg, opt(q, "userId"), Double.NaN, Double.NaN);
    }

    private Object delSign(Map<String, String> q) {
        JsonObject u = e.user(q);
        JsonObject sg = e.row("signs", "signId", need(q, "signId"), "签到");
        if (!str(u, "userId").equals(str(sg, "userId"))) throw new ApiError("403", "只能删除自己的签到");
        String id = str(sg, "signId");
        s.delete("signs", r -> id.equals(str(r, "signId")));
        s.delete("signComments", r -> id.equals(str(r, "signId")));
        s.delete("likes", r -> Views.LIKE_SIGN.equals(str(r, "type")) && id.equals(str(r, "targetId")));
        return new JsonObject();
    }

    /** Deletes one's own comment: type "1" on a scenic area, "2" on a toilet (the other table is tried too). */
    private Object delCom(Map<String, String> q) {
        JsonObject u = e.user(q);
        String id = need(q, "typeId");
        String[][] kinds = {{"scenicComments", "scenicReplies", Views.LIKE_SCENIC_COMMENT},
                {"toiletComments", "toiletReplies", Views.LIKE_TOILET_COMMENT}};
        if ("2".equals(q.get("type"))) kinds = new String[][]{kinds[1], kinds[0]};
        for (String[] k : kinds) {
            JsonObject c = s.find(k[0], "comId", id);
            if (c == null) continue;
            if (!str(u, "userId").equals(str(c, "userId"))) throw new ApiError("403", "只能删除自己的评论");
            s.delete(k[0], r -> id.equals(str(r, "comId")));
            s.delete(k[1], r -> id.equals(str(r, "comId")));
            s.delete("likes", r -> k[2].equals(str(r, "type")) && id.equals(str(r, "targetId")));
            return new JsonObject();
        }
        throw new ApiError("404", "评论不存在");
    }
}
