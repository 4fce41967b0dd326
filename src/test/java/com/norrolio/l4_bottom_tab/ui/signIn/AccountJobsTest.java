/*
 * Drives the sign-in screens end to end under Robolectric against the shared test backend. Each
 * test builds an activity, types into its fields, taps views and follows each started intent to
 * the next screen. After a tap, Backend.idleFor or idleUntil runs the main looper, so toasts,
 * server answers and new screens are checked only once the app has handled them. Results are read
 * from the latest toast, AppHolder's logged-in user, Arad's preferences and the server's Store,
 * which also holds each verification code it sent. Some tests set the l4.account and
 * l4.picture.dir system properties before the QQ/WeChat and head-picture steps, and these are
 * cleared after every test.
 */
package com.norrolio.l4_bottom_tab.ui.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;
import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.Base64Coder;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.ui.MainActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.AccountSecurityActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.SettingActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Store;

/** J03 log in, J04 QQ / WeChat log in, J05 register, J06 reset password, J07 bind a phone, J08 log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Counter shared by all tests in the run; newPhone and the new WeChat ids take their distinct
     * suffix from it.
     */
    private static final AtomicInteger SERIAL = new AtomicInteger();
    private Store store;

    @Before
    public void backend() {
        // Every test reads the same Store that the backend server holds, and calls loginAs with no
        // phone or password first, the same call j04 makes between logins to start again without a
        // user.
        store = Backend.server().store;
        Backend.loginAs(null, null);
    }

    @After
    public void clearSettings() {
        // Removes the properties that j04, j05 and j07 set, so a QQ/WeChat account or picture
        // folder from one test cannot reach the next.
        System.clearProperty("l4.account");
        System.clearProperty("l4.picture.dir");
    }

    /** A phone number no user has yet. */
    private static String newPhone() {
        // "1770", then three digits from the clock, then the four-digit serial: with nanoTime %
        // 1000 = 42 and serial 7 this gives 17700420007. The serial keeps numbers distinct within
        // a run; the clock part varies them between runs against a store that may keep users.
        return String.format("1770%03d%04d", System.nanoTime() % 1000, SERIAL.incrementAndGet());
    }

    /** A user created through the server's own register call; returns the phone. */
    private String newUser(String psw) {
        String phone = newPhone();
        // Asks for a code first, because register takes the code the server has just stored for
        // this phone; blockingFirst waits for each answer before the next call.
        APIFactory.getApiInstance().getCode(phone, "0").blockingFirst();
        APIFactory.getApiInstance().register(phone, psw, 1, null, store.codes.get(phone)).blockingFirst();
        return phone;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent must exist and name the expected activity class, so a wrong screen fails here
        // rather than later in a findViewById.
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views are ready for
        // type and click.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; then the main looper runs (ButterKnife takes no second click before it has). */
    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener is attached, so a view that ignores
        // taps fails the test at once.
        assertTrue(a.findViewById(id).performClick());
        Backend.idleFor(10);
    }

    private static void waitToast(String text) throws Exception {
        // Only the latest toast is compared, so waiting for a text shown earlier times out if
        // another toast followed it; a null latest toast simply keeps the wait going.
        Backend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Switches the main screen to its "my" tab and returns the tab's fragment. */
    private static Fragment myTab(MainActivity main) {
        main.getmTabHost().setCurrentTabByTag("my");
        // The tab switch commits its fragment through the looper, so it must run before the
        // fragment can be found by tag.
        Backend.idleFor(100);
        return main.getSupportFragmentManager().findFragmentByTag("my");
    }

    @Test
    public void j03_loginWithPhoneAndPassword() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no user logged in, the "my" tab's left toolbar button only shows a toast and opens
        // the landing screen; in j08, once a user is logged in, the same button opens settings.
        myTab(main).getView().findViewById(R.id.toolbar_leftbtn).performClick();
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
        LoginActionActivity action = start(LoginActionActivity.class, shadowOf(main).getNextStartedActivity());
        click(action, R.id.btn_login);
        LoginActivity login = start(LoginActivity.class, shadowOf(action).getNextStartedActivity());

        type(login, R.id.edit_phone, "13800000002");
        click(login, R.id.btn_login);
        // A phone with no password is refused on the device, before any request is sent.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_psw, "654321");
        // the password goes in the request's form, not in its URL (a server that only listens)
        String[] seen = {null};
        // Port 0 lets the system choose a free port; the app is then pointed at it through l4.url.
        HttpServer spy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        spy.createContext("/login", ex -> {
            // The \A delimiter makes Scanner return the whole request body as one token, so seen
            // holds the method, path and form body in one string.
            seen[0] = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // A 500 with no body (length -1) makes the app report a network error, which the
            // waitToast below depends on.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        spy.start();
        System.setProperty("l4.url", "http://127.0.0.1:" + spy.getAddress().getPort() + "/");
        click(login, R.id.btn_login);
        waitToast("请检查网络");
        spy.stop(0);
        // Backend.server() is called again after the spy stops, as in backend(), before the next
        // login, which is expected to succeed.
        Backend.server();
        assertTrue(seen[0], seen[0].startsWith("POST /login account=13800000002&psw=654321"));
        click(login, R.id.btn_login);
        waitToast("登陆成功");

        assertEquals("u2", AppHolder.getInstance().user.getUserId());
        assertEquals("13800000002", Arad.preferences.getString("name"));
        // The password is kept Base64-encoded in the preferences, so it is decoded before
        // comparing.
        assertEquals("654321", Base64Coder.decodeString(Arad.preferences.getString("password")));
        assertTrue(login.isFinishing() && action.isFinishing());
        // the "my" tab shows the user; the server stored the position and an IM token
        Backend.idleUntil(() -> store.find("users", "userId", "u2").has("ryToken"));
        assertEquals("李背包", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals(30.5728, store.find("users", "userId", "u2").get("mapx").getAsDouble(), 1e-6);
    }

    @Test
    public void j04_loginWithQqOrWechat_unboundGoesToBinding() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no l4.account property set, the QQ login ends as cancelled and no progress dialog
        // stays open.
        click(login, R.id.text_qq);
        waitToast("第三方登陆取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        System.setProperty("l4.account", "qq:QQ-OPENID-0001");
        click(login, R.id.text_qq);
        Backend.idleUntil(() -> "u1".equals(AppHolder.getInstance().user.getUserId()));
        // These odd preference keys are checked as they stand: the QQ open id and "1" are saved
        // after a QQ login.
        assertEquals("QQ-OPENID-0001", Arad.preferences.getString("hjadksda"));
        assertEquals("1", Arad.preferences.getString("dhaiisd"));
        assertTrue(login.isFinishing());

        Backend.loginAs(null, null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.setProperty("l4.account", "wx:WX-UNIONID-0003");
        click(login, R.id.text_weixin);
        Backend.idleUntil(() -> "u3".equals(AppHolder.getInstance().user.getUserId()));

        Backend.loginAs(null, null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.setProperty("l4.account", "wx:WX-NEW-" + SERIAL.incrementAndGet());
        click(login, R.id.text_weixin);
        // login is reassigned in this test, so the lambda below needs this effectively final copy.
        LoginActivity shown = login;
        Backend.idleUntil(() -> shadowOf(shown).peekNextStartedActivity() != null);
        assertEquals("该账号还未绑定手机号, 请先绑定", ShadowToast.getTextOfLatestToast());
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPswActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("2", bind.getStringExtra("type"));
        // substring(3) drops the "wx:" prefix, so the binding screen gets the bare WeChat id as
        // its token.
        assertEquals(System.getProperty("l4.account").substring(3), bind.getStringExtra("token"));
        // An unbound WeChat account opens the binding screen and leaves no user logged in.
        assertTrue(TextUtils.isEmpty(AppHolder.getInstance().user.getUserId()));
    }

    @Test
    public void j05_registerANewAccountThenLogIn() throws Exception {
        // An 8x8 PNG in a fresh temporary folder; with l4.picture.dir pointing there, tapping the
        // head image is expected to pick and show this picture.
        File pictures = Files.createTempDirectory("l4pics").toFile();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("l4.picture.dir", pictures.getPath());

        ActivityController<LoginActionActivity> action = Robolectric.buildActivity(LoginActionActivity.class).setup();
        click(action.get(), R.id.btn_register);
        RegStep0Activity step0 = start(RegStep0Activity.class, shadowOf(action.get()).getNextStartedActivity());
        click(step0, R.id.text_get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        type(step0, R.id.edit_phone, phone);
        click(step0, R.id.text_get_code);
        waitToast("我们已将验证码发送到您的手机, 请注意查收");
        // Right after the code is sent, the button shows a 60-second countdown instead of its
        // label.
        assertEquals("剩余60s", ((TextView) step0.findViewById(R.id.text_get_code)).getText().toString());
        click(step0, R.id.btn_next_step);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(step0, R.id.edit_code, store.codes.get(phone));
        // Choosing female here reaches the next step as gender 1 and the server as sex 1.
        step0.findViewById(R.id.radio_female).performClick();
        click(step0, R.id.btn_next_step);

        RegStep1Activity step1 = start(RegStep1Activity.class, shadowOf(step0).getNextStartedActivity());
        assertEquals(1, step1.getIntent().getIntExtra("gender", -1));
        click(step1, R.id.img_head);
        ImageView head = step1.findViewById(R.id.img_head);
        Backend.idleUntil(() -> head.getDrawable() instanceof GlideDrawable); // the picked photo shows
        type(step1, R.id.edit_password, "pass1234");
        type(step1, R.id.edit_password_again, "pass1234");
        click(step1, R.id.btn_register);
        waitToast("注册成功");

        JsonObject user = store.find("users", "mobile", phone);
        assertEquals("pass1234", user.get("password").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        // The head portrait URL stored for the user must map to a file the server actually
        // received.
        assertNotNull(store.file(store.fileKey(user.get("headPortrait").getAsString())));
        assertTrue(step1.isFinishing() && step0.isFinishing());

        // back on the landing screen, the new account logs in by itself
        action.pause().stop().restart().resume();
        LoginActivity login = start(LoginActivity.class, shadowOf(action.get()).getNextStartedActivity());
        waitToast("登陆成功");
        assertEquals(user.get("userId").getAsString(), AppHolder.getInstance().user.getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void j06_resetAForgottenPassword() throws Exception {
        String phone = newUser("old123");
        LoginActionActivity action = Robolectric.buildActivity(LoginActionActivity.class).setup().get();
        click(action, R.id.text_forget_psw);
        ForgetPswActivity forget = start(ForgetPswActivity.class, shadowOf(action).getNextStartedActivity());

        type(forget, R.id.edit_phone, phone);
        click(forget, R.id.btn_login);
        // Submitting with only a phone is refused for the missing code; the code is requested only
        // after that.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(forget, R.id.text_get_code);
        waitToast("我们已将验证码发送到您的手机, 请注意查收");
        type(forget, R.id.edit_code, store.codes.get(phone));
        click(forget, R.id.btn_login);
        // With phone and code filled in, an empty new password is the next thing refused.
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edit_psw, "new456");
        click(forget, R.id.btn_login);
        waitToast("修改成功");

        assertTrue(forget.isFinishing());
        assertEquals("new456", store.find("users", "mobile", phone).get("password").getAsString());
    }

    @Test
    public void j07_bindWechatFromAccountSecurity() throws Exception {
        String phone = newUser("bind123");
        // The new user is logged in through the backend, so settings open for a logged-in account
        // without going through the login screens.
        String userId = Backend.loginAs(phone, "bind123").getUserId();
        String token = "WX-NEW-" + SERIAL.incrementAndGet();
        // A WeChat id no user has, so the bind tap below leads to the binding screen with type
        // "2", the same screen j04 reaches for an unbound account.
        System.setProperty("l4.account", "wx:" + token);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_account_safety);
        AccountSecurityActivity security = start(AccountSecurityActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("未绑定", ((TextView) security.findViewById(R.id.text_bind_wx_status)).getText().toString());
        click(security, R.id.ll_bind_wx);
        Backend.idleUntil(() -> shadowOf(security).peekNextStartedActivity() != null);
        ForgetPswActivity bind = start(ForgetPswActivity.class, shadowOf(security).getNextStartedActivity());
        assertEquals("2", bind.getIntent().getStringExtra("type"));

        type(bind, R.id.edit_phone, phone);
        click(bind, R.id.text_get_code);
        waitToast("我们已将验证码发送到您的手机, 请注意查收");
        type(bind, R.id.edit_code, store.codes.get(phone));
        type(bind, R.id.edit_psw, "bind456");
        click(bind, R.id.btn_login);
        // Submitting sends the code and password to the server; the screen finishes only after it
        // answers.
        Backend.idleUntil(bind::isFinishing);

        assertEquals(token, store.find("users", "mobile", phone).get("wxOpenId").getAsString());
        // Binding keeps the same user logged in and saves the phone as the stored login name.
        assertEquals(userId, AppHolder.getInstance().user.getUserId());
        assertEquals(phone, Arad.preferences.getString("name"));
        assertEquals("已绑定", ((TextView) security.findViewById(R.id.text_bind_wx_status)).getText().toString());
        // Only the WeChat status changes; QQ stays unbound.
        assertEquals("未绑定", ((TextView) security.findViewById(R.id.text_bind_qq_status)).getText().toString());
    }

    @Test
    public void j08_logOutFromSettings() throws Exception {
        Backend.loginAs("13800000001", "123456");
        // Saved login name and Base64 password, so the test can check that logging out clears the
        // name.
        Arad.preferences.putString("name", "13800000001").putString("password", Base64Coder.encodeString("123456")).flush();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment my = myTab(main);
        my.getView().findViewById(R.id.toolbar_leftbtn).performClick();
        SettingActivity settings = start(SettingActivity.class, shadowOf(main).getNextStartedActivity());

        click(settings, R.id.exit);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出登陆", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Only the positive button logs out; Backend.idleFor then lets the app handle it before
        // the checks.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idleFor(100);

        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertTrue(TextUtils.isEmpty(AppHolder.getInstance().user.getUserId()));
        assertEquals("", Arad.preferences.getString("name"));
        // The "my" tab still attached to main shows the logged-out label, so it was refreshed
        // without being rebuilt.
        assertEquals("登陆之后更精彩", ((TextView) my.getView().findViewById(R.id.user_name)).getText().toString());
    }
}
