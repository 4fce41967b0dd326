/*
 * Stand-in for the app's backend server: start-up and account methods (version info, login with
 * phone + password or a QQ / WeChat / Weibo account, verification codes in place of the text
 * message service, registration, password reset, third-party binding, profile, daily check-in,
 * IM token, upload token, position reports).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

import static stubserver.Endpoints.ApiError;
import static stubserver.Endpoints.need;
import static stubserver.Endpoints.num;
import static stubserver.Endpoints.opt;
import static stubserver.Store.str;

class StartEndpoints {

    private final SecureRandom random = new SecureRandom();
    private Endpoints e;
    private Store s;

    void register(Endpoints e) {
        this.e = e;
        this.s = e.store;
        e.on("initProgram", this::initProgram);
        e.on("login", this::login);
        e.on("specialLogin", this::specialLogin);
        e.on("ryToken", this::ryToken);
        e.on("getJWD", this::getJWD);
        e.on("getCode", this::getCode);
        e.on("register", this::register);
        e.on("specialRegister", this::specialRegister);
        e.on("updatePassword", this::updatePassword);
        e.on("userInfoById", q -> e.views.user(e.row("users", "userId", need(q, "userId"), "用户")));
        e.on("updateUser", this::updateUser);
        e.on("sign", this::sign);
        e.on("getQNToken", this::getQNToken);
    }

    /** The app's version record: an empty apkversion means no update to offer. */
    private Object initProgram(Map<String, String> q) {
        JsonObject app = s.table("app").isEmpty() ? new JsonObject() : s.table("app").get(0);
        JsonObject o = new JsonObject();
        o.addProperty("apkversion", str(app, "apkversion") == null ? "" : str(app, "apkversion"));
        o.addProperty("versionCode", Store.integer(app, "versionCode"));
        o.addProperty("apkUrl", str(app, "apkUrl"));
        o.addProperty("remark", str(app, "remark"));
        return o;
    }

    private Object login(Map<String, String> q) {
        String account = opt(q, "account");
        String psw = q.get("psw");
        if (account == null) throw new ApiError("002", "请输入手机号");
        if (psw == null || psw.isEmpty()) throw new ApiError("002", "请输入密码");
        JsonObject u = s.find("users", "mobile", account);
        if (u == null) throw new ApiError("004", "该手机号未注册");
        if (!psw.equals(str(u, "password"))) throw new ApiError("003", "密码错误");
        locate(u, q, "mapx", "mapy");
        return e.views.user(u);
    }

    /** The user row field holding the id of each third-party platform ("1" QQ, "2" WeChat, "3" Weibo). */
    private static String platformField(String type) {
        if ("1".equals(type)) return "qqOpenId";
        if ("2".equals(type)) return "wxOpenId";
        if ("3".equals(type)) return "wbOpenId";
        throw new ApiError("002", "不支持的登录方式");
    }

    private Object specialLogin(Map<String, String> q) {
        String field = platformField(need(q, "type"));
        JsonObject u = s.find("users", field, need(q, "token"));
        if (u == null) throw new ApiError("501", "该账号还未绑定手机号, 请先绑定");
        return e.views.user(u);
    }

    /** Issues the IM token "<userId>:<random>" and keeps it on the user. */
    private Object ryToken(Map<String, String> q) {
        JsonObject u = e.user(q);
        String token = Store.str(u, "userId") + ":" + UUID.randomUUID().toString().replace("-", "");
        u.addProperty("ryToken", token);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    /** Stores the user's position (nearby travellers are found by it). */
    private Object getJWD(Map<String, String> q) {
        JsonObject u = e.user(q);
        locate(u, q, "lat", "lng");
        return new JsonObject();
    }

    private void locate(JsonObject u, Map<String, String> q, String latName, String lngName) {
        double lat = num(q, latName, Double.NaN), lng = num(q, lngName, Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) return;
        u.addProperty("mapx", lat);
        u.addProperty("mapy", lng);
        u.addProperty("locatedAt", Store.now());
    }

    /** Sends a 6-digit code: type "0" register (phone must be new), "1" reset (phone must exist), "2" bind. */
    private Object getCode(Map<String, String> q) {
        String phone = phone(q, "phone");
        String type = need(q, "type");
        JsonObject u = s.find("users", "mobile", phone);
        if ("0".equals(type) && u != null) throw new ApiError("005", "该手机号已注册");
        if ("1".equals(type) && u == null) throw new ApiError("004", "该手机号未注册");
        if (!"0".equals(type) && !"1".equals(type) && !"2".equals(type)) throw new ApiError("002", "验证码类型不对");
        String code = String.format("%06d", random.nextInt(1000000));
        s.codes.put(phone, code);
        System.out.println("[stand-in server] 验证码 " + phone + " (type " + type + "): " + code);
        return new JsonObject();
    }

    private static String phone(Map<String, String> q, String name) {
        String phone = opt(q, name);
        if (phone == null) throw new ApiError("002", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new ApiError("002", "手机号格式不对");
        return phone;
    }

    /** Checks the code sent to the phone; a code is good for one use. */
    private void checkCode(String phone, Map<String, String> q) {
        String code = opt(q, "code");
        if (code == null) throw new ApiError("002", "请输入验证码");
        String sent = s.codes.get(phone);
        if (sent == null || !sent.equals(code)) throw new ApiError("006", "验证码错误");
        s.codes.remove(phone);
    }

    private static String password(Map<String, String> q) {
        String psw = q.get("password");
        if (psw == null || psw.isEmpty()) throw new ApiError("002", "请输入密码");
        if (psw.length() < 6) throw new ApiError("002", "密码至少6位");
        return psw;
    }

    private JsonObject newUser(String mobile, String password, String name, int sex, String head) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", s.newId());
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("username", name != null ? name : "游客" + mobile.substring(mobile.length() - 4));
        u.addProperty("headPortrait", head);
        u.addProperty("sex", sex < 0 ? 0 : sex);
        u.addProperty("score", 0);
        u.addProperty("journey", 1);
        u.addProperty("createtime", Store.now());
        return s.insert("users", u);
    }

    private Object register(Map<String, String> q) {
        String mobile = phone(q, "mobile");
        String psw = password(q);
        if (s.find("users", "mobile", mobile) != null) throw new ApiError("005", "该手机号已注册");
        checkCode(mobile, q);
        JsonObject u = newUser(mobile, psw, null, (int) num(q, "sex", 0), opt(q, "headPortrait"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(u, "userId"));
        return o;
    }

    /**
     * Binds a third-party account to a phone: the phone's account when it has one (its password
     * becomes the one given), else a new account.
     */
    private Object specialRegister(Map<String, String> q) {
        String field = platformField(need(q, "type"));
        String token = need(q, "token");
        String mobile = phone(q, "mobile");
        String psw = password(q);
        JsonObject bound = s.find("users", field, token);
        if (bound != null && !mobile.equals(str(bound, "mobile"))) throw new ApiError("502", "该账号已绑定其他手机号");
        checkCode(mobile, q);
        JsonObject u = s.find("users", "mobile", mobile);
        if (u == null) {
            u = newUser(mobile, psw, opt(q, "name"), (int) num(q, "sex", 0), opt(q, "headPortrait"));
        } else {
            if (str(u, field) != null && !token.equals(str(u, field))) throw new ApiError("503", "该手机号已绑定其他账号");
            u.addProperty("password", psw);
        }
        u.addProperty(field, token);
        return e.views.user(u);
    }

    private Object updatePassword(Map<String, String> q) {
        String phone = phone(q, "phone");
        String psw = password(q);
        JsonObject u = s.find("users", "mobile", phone);
        if (u == null) throw new ApiError("004", "该手机号未注册");
        checkCode(phone, q);
        u.addProperty("password", psw);
        return new JsonObject();
    }

    /** Changes the fields sent (username, personalitySign, sex, dateOfBirth, headPortrait, journey). */
    private Object updateUser(Map<String, String> q) {
        JsonObject u = e.user(q);
        boolean changed = false;
        if (q.containsKey("username")) {
            String name = opt(q, "username");
            if (name == null) throw new ApiError("002", "昵称不能为空");
            if (name.length() > 20) throw new ApiError("002", "昵称不能超过20个字");
            u.addProperty("username", name);
            changed = true;
        }
        if (q.containsKey("personalitySign")) {
            String sign = q.get("personalitySign");
            if (sign.length() > 50) throw new ApiError("002", "个性签名不能超过50个字");
            u.addProperty("personalitySign", sign);
            changed = true;
        }
        if (q.containsKey("sex")) {
            int sex = (int) num(q, "sex", 0);
            if (sex != 0 && sex != 1) throw new ApiError("002", "性别不对");
            u.addProperty("sex", sex);
            changed = true;
        }
        if (q.containsKey("dateOfBirth")) {
            String day = need(q, "dateOfBirth");
            if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw new ApiError("002", "生日格式不对");
            u.addProperty("dateOfBirth", day);
            changed = true;
        }
        if (q.containsKey("headPortrait")) {
            u.addProperty("headPortrait", need(q, "headPortrait"));
            changed = true;
        }
        if (q.containsKey("journey")) {
            u.addProperty("journey", num(q, "journey", 1) != 0 ? 1 : 0);
            changed = true;
        }
        if (!changed) throw new ApiError("002", "没有要修改的内容");
        return e.views.user(u);
    }

    static final int SIGN_POINTS = 5;

    /** Daily check-in: once a day, adds points. */
    private Object sign(Map<String, String> q) {
        JsonObject u = e.user(q);
        if (Store.today().equals(str(u, "lastSign"))) throw new ApiError("008", "今天已经签到过了");
        u.addProperty("lastSign", Store.today());
        addPoints(s, u, SIGN_POINTS, "每日签到");
        return new JsonObject();
    }

    /** Adds points to a user and logs them (listed by getMyScore). */
    static void addPoints(Store s, JsonObject u, int points, String why) {
        u.addProperty("score", Store.integer(u, "score") + points);
        JsonObject log = new JsonObject();
        log.addProperty("userId", str(u, "userId"));
        log.addProperty("content", why);
        log.addProperty("score", points);
        log.addProperty("createtime", Store.now());
        s.insert("scores", log);
    }

    /** An upload token; files posted with it are served at QNURL + key. */
    private Object getQNToken(Map<String, String> q) {
        String token = UUID.randomUUID().toString();
        s.uploadTokens.put(token, Boolean.TRUE);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("QNURL", s.baseUrl + "files/");
        return o;
    }
}
