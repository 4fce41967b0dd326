/*
 * Shared test machinery for the "my" tab, plus that tab's own Robolectric tests. Static helpers
 * seed the stub server's store (add, addUser, newUser), start and track screens (show, myTab,
 * started, next, closeScreens), find rendered text by laying views out on a fixed screen (view,
 * shown, find), and act like a user (tap, row, confirm). until advances both Backend and the main
 * looper's clock until a condition holds. main, store and screens are static and shared with
 * MyJobs2Test: started and next read intents off whichever screen was last put into main, and each
 * test class closes its screens in its @After.
 */
package com.norrolio.l4_bottom_tab.ui.module5;

import static com.norrolio.l4_bottom_tab.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.ui.MainActivity;
import com.norrolio.l4_bottom_tab.ui.common.InputActivity;
import com.norrolio.l4_bottom_tab.ui.common.WebActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.SignInDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.PersonalDataActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.SettingActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.WeChatActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.score.MyScoreActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.score.ScoreExplainActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.MyTripActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.OtherTripActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.TripMessageActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import io.rong.imkit.stub.ConversationActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The "my" tab (J44, J46-J50, J55); MyJobs2Test has J51-J54 and uses the helpers here. Each job
 * runs as a new user of its own, so the rows other tests read stay as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    static Store store;
    /** The screen driven last; the screens it starts are read off it. */
    static Activity main;
    /** Every screen shown, closed after each test so that none of them still takes the app's events. */
    static final List<ActivityController<?>> screens = new ArrayList<>();
    /** The server URL before this test: J55's own sandbox (native graphics) starts a server of its own. */
    private String url;

    @Before
    public void backend() {
        url = System.getProperty("l4.url");
        store = Backend.server().store;
    }

    @After
    public void restoreSettings() {
        // Closes this test's screens, drops the picture folder set by j48 and restores the saved
        // server URL; a null saved URL leaves the property as the test left it.
        closeScreens();
        System.clearProperty("l4.picture.dir");
        if (url != null) System.setProperty("l4.url", url);
    }

    /**
     * Each screen is paused, stopped and destroyed in lifecycle order; a screen that throws on the
     * way, such as one the app already finished, is skipped so the rest still close, and the list
     * is emptied for the next test.
     */
    static void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        screens.clear();
    }

    /** Starts and shows a screen. */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        // setup drives the activity from create through resume, and visible attaches its window so
        // decor views can be measured and tapped.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup().visible();
        // Registered so that closeScreens tears it down after the test.
        screens.add(screen);
        return screen.get();
    }

    /** Adds a row to a server table (JSON with ' for "); createtime defaults to now. */
    static JsonObject add(String table, String json) {
        // Every single quote becomes a double quote before parsing, so values cannot contain a
        // quote of either kind.
        JsonObject row = JsonParser.parseString(json.replace('\'', '"')).getAsJsonObject();
        // Fills in local time as yyyy-MM-dd HH:mm:ss: for example 2020-05-01T10:00:00.123 has its
        // T replaced by a space, and the first 19 characters drop the fraction.
        if (!row.has("createtime")) row.addProperty("createtime", LocalDateTime.now().toString().replace('T', ' ').substring(0, 19));
        return store.insert(table, row);
    }

    /** A user "mNN" (phone 13900NN, password its id) with hidden trips (journey 0: not among travellers nearby). */
    static JsonObject addUser(String id, String name) {
        // An existing row is returned unchanged, so calling addUser again for an id adds nothing
        // and ignores the name passed.
        JsonObject row = store.find("users", "userId", id);
        // The mobile number appends the id without its first character, so m51 gives 1390051; the
        // score of 15 and journey of 0 are the starting values later tests compare against, as in
        // j44's 15 + 5.
        return row != null ? row : add("users", "{'userId':'" + id + "','mobile':'13900" + id.substring(1) + "','password':'"
                + id + "','username':'" + name + "','sex':0,'score':15,'journey':0,'dateOfBirth':'1990-01-01'}");
    }

    /** A new user, signed in; returns its row on the server. */
    static JsonObject newUser(String id, String name) {
        JsonObject row = addUser(id, name);
        // Signs in with the stored mobile and the id, which addUser stored as the password.
        Backend.loginAs(str(row, "mobile"), id);
        return row;
    }

    static boolean follows(String userId, String otherId) {
        // True when at least one follows row has exactly this pair; direction matters, so
        // follows(a, b) says nothing about follows(b, a).
        return !store.where("follows", r -> userId.equals(str(r, "userId")) && otherId.equals(str(r, "followUserId"))).isEmpty();
    }

    static String str(JsonObject row, String field) {
        // Null for a missing row, a missing field or a JSON null; any other value is read as a
        // string, so a number comes back as text such as "1".
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? null : row.get(field).getAsString();
    }

    /** The app's main screen on the "my" tab; returns the tab's view. */
    static View myTab() {
        // Builds a fresh MainActivity on each call and makes it main, so started reads the intents
        // its tab starts.
        MainActivity tabs = show(MainActivity.class, null);
        main = tabs;
        // Switches tabs by the tag "my" and idles, so the fragment is attached before it is looked
        // up by the same tag.
        tabs.getmTabHost().setCurrentTabByTag("my");
        idle();
        return tabs.getSupportFragmentManager().findFragmentByTag("my").getView();
    }

    /** The intent of the next started screen of that class (other starts before it are skipped). */
    static Intent started(Class<?> type) {
        Intent intent;
        do {
            // Pops started intents in order from main; intents for other classes are consumed, so
            // a later started call cannot see them.
            intent = shadowOf(main).getNextStartedActivity();
            // Fails the test when the queue runs out before a start of the wanted class.
            assertNotNull("no " + type.getSimpleName() + " started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Shows the next started screen of that class. */
    static <T extends Activity> T next(Class<T> type) {
        // Builds the started screen from the exact intent so its extras reach it; the new screen
        // does not become main.
        return show(type, started(type));
    }

    static View view(Activity a, String text) throws Exception {
        // Searches the activity's whole window, toolbar included, but not dialogs, which have
        // windows of their own.
        return view(a.getWindow().getDecorView(), text);
    }

    /** Waits until the view, laid out, shows this exact text; returns the view showing it. */
    static View view(View root, String text) throws Exception {
        // A one-slot array lets the lambda hand back the view it found.
        View[] found = new View[1];
        // Lays the tree out again on each poll, so text set later by an asynchronous answer is
        // found once it arrives.
        until(() -> (found[0] = shown(root, text)) != null);
        return found[0];
    }

    /** Lays the view out on a 1080x1920 screen and finds the shown view with this text, or null. */
    static View shown(View root, String text) {
        // Lists create their row views during layout, so measuring and laying out the root first
        // makes their rows findable.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    private static View find(View v, String text) {
        // A view that is not visible hides its whole subtree, so nothing under it counts as shown.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only an exact match of the whole text counts, and the first match in depth-first child
        // order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps a view as a finger does: a list row through its list, other views through the clickable view holding them. */
    static void tap(View v) {
        // Climbs every ancestor; the first list found, at any height, gets the tap, and the view
        // itself is then not clicked.
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof AbsListView) {
                ((AbsListView) p).performItemClick(v, ((AbsListView) p).getPositionForView(v), 0);
            } else if (p instanceof RecyclerView) {
                // A RecyclerView is tapped with a real down and up pair at the view's centre,
                // given in the list's own coordinates.
                int[] at = new int[2], list = new int[2];
                v.getLocationInWindow(at);
                ((View) p).getLocationInWindow(list);
                // For example, a 200-wide view at window x 100 inside a list at window x 0 gives x
                // = 100 - 0 + 100 = 200.
                float x = at[0] - list[0] + v.getWidth() / 2f, y = at[1] - list[1] + v.getHeight() / 2f;
                // Both events share one down time, and the up follows 20 ms later, well short of a
                // long press.
                long t = SystemClock.uptimeMillis();
                ((View) p).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                ((View) p).dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
            } else {
                // Not a list, so the climb goes on to the next ancestor.
                continue;
            }
            // Lets the click's posted work run before returning.
            idle();
            return;
        }
        while (!v.isClickable()) v = (View) v.getParent();
        // With no list above, performClick goes to the view itself or its nearest clickable
        // ancestor.
        v.performClick();
        idle();
    }

    /** The list row holding this view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // v is now the direct child of the RecyclerView, one row, used to reach a button in the
        // same row as a given text.
        return v;
    }

    static void idle() {
        // Runs the tasks already due on the main looper without moving its clock; moving time is
        // left to until.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits while the server answers and the main looper's clock moves on (frames, timers). */
    static void until(Callable<Boolean> condition) throws Exception {
        // Each poll first calls Backend.idleFor(20), so time moves on in slices of 20 between
        // checks of the condition.
        Backend.idleUntil(() -> {
            Backend.idleFor(20);
            return condition.call();
        });
    }

    /** Waits for an alert and returns its message. */
    static String alert() throws Exception {
        // The latest dialog must be an AlertDialog and still showing, so an older dismissed one is
        // not read.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // android.R.id.message is the alert's message text view.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** Checks the alert's message and presses its positive button. */
    static void confirm(String message) throws Exception {
        assertEquals(message, alert());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the button's posted work, such as the server call the confirmation starts.
        idle();
    }

    @Test
    public void j44_dailyCheckInAddsPointsOnceADay() throws Exception {
        JsonObject me = newUser("m44", "签到人");
        View tab = myTab();
        assertEquals("签到人", text(tab, R.id.user_name));
        View checkIn = tab.findViewById(R.id.user_check_in);
        assertEquals(View.VISIBLE, checkIn.getVisibility());
        tap(checkIn);
        until(() -> AppHolder.getInstance().user.getIsSign() == 1);
        // Expected 20: the 15 that addUser gives, plus 5 for this check-in.
        assertEquals(15 + 5, me.get("score").getAsInt());
        // Exactly one points row is recorded for the check-in.
        assertEquals(1, store.where("scores", r -> "m44".equals(str(r, "userId"))).size());

        // 服务端今天已记过签到 (错误码 008): 本地也记为已签到, 不再加分
        AppHolder.getInstance().user.setIsSign(0);
        // A fresh main screen, so the tab reads the reset flag and offers the check-in again.
        tap(myTab().findViewById(R.id.user_check_in));
        until(() -> AppHolder.getInstance().user.getIsSign() == 1);
        // Still 20: the second check-in on the same day adds nothing.
        assertEquals(15 + 5, me.get("score").getAsInt());
    }

    @Test
    public void j46_myTripsAndTheirMessages() throws Exception {
        newUser("m46", "旅人");
        add("signs", "{'signId':'s46a','userId':'m46','scenicId':'sc03','content':'看熊猫去了','imgs':[],'createtime':'2020-05-01 10:00:00'}");
        add("signs", "{'signId':'s46b','userId':'m46','scenicId':'sc03','content':'又来看熊猫','imgs':[],'createtime':'2020-05-02 10:00:00'}");
        // A comment by u3 on the second trip and a like by u2 on the first give the trip messages
        // screen its entries.
        add("signComments", "{'commentId':'s46c','signId':'s46b','userId':'u3','conent':'真可爱'}");
        add("likes", "{'type':'6','targetId':'s46a','userId':'u2'}");
        tap(myTab().findViewById(R.id.user_trip));
        MyTripActivity trips = next(MyTripActivity.class);
        view(trips, "看熊猫去了");
        tap(view(trips, "又来看熊猫"));
        // Tapping a trip opens its detail with that trip's sign id.
        assertEquals("s46b", started(SignInDetailActivity.class).getStringExtra("signId"));

        tap(trips.findViewById(R.id.img_msg));
        TripMessageActivity messages = next(TripMessageActivity.class);
        view(messages, "点赞");
        view(messages, "签到评价");
        tap(view(messages, "王导游"));
        // The message entry opens the trip that was commented on, s46b.
        assertEquals("s46b", started(SignInDetailActivity.class).getStringExtra("signId"));
    }

    @Test
    public void j47_anotherTraveller_followHideMyTripsAndMessage() throws Exception {
        newUser("m47", "访客");
        addUser("m470", "行者");
        add("signs", "{'signId':'s470','userId':'m470','scenicId':'sc03','content':'行者的旅途一','imgs':[],'createtime':'2020-05-01 10:00:00'}");
        add("signs", "{'signId':'s471','userId':'m470','scenicId':'sc03','content':'行者的旅途二','imgs':[],'createtime':'2020-05-02 10:00:00'}");
        add("follows", "{'userId':'m47','followUserId':'m470'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherTripActivity.class).putExtra("userId", "m470");
        // Shown directly rather than through next, and put into main so that started reads the
        // intents this screen starts.
        main = show(OtherTripActivity.class, intent);
        view(main, "行者");
        // The cover view must be laid out to the same height as the top image.
        assertEquals(main.findViewById(R.id.img_top).getHeight(), main.findViewById(R.id.view_cover).getHeight());
        view(main, "行者的旅途一");
        // m47 already follows m470, so the button starts as followed, and unfollowing asks for
        // confirmation.
        tap(view(main, "已关注"));
        confirm("是否取消对TA的关注");
        until(() -> !follows("m47", "m470"));
        tap(view(main, "关注"));
        until(() -> follows("m47", "m470"));
        view(main, "已关注");

        tap(main.findViewById(R.id.img_more));
        // The menu is a popup window, reached through the application's shadow.
        tap(view(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "不让他(她)看我的旅途"));
        until(() -> !store.where("blocks", r -> "m47".equals(str(r, "userId")) && "m470".equals(str(r, "otherUserId"))).isEmpty());
        tap(main.findViewById(R.id.frame_comment));
        // The chat opens with the other traveller's id in its targetId query parameter.
        assertEquals("m470", started(ConversationActivity.class).getData().getQueryParameter("targetId"));

        // An unknown user id ends in a toast; this screen is registered and closed like the
        // others.
        show(OtherTripActivity.class, new Intent(intent).putExtra("userId", "nobody"));
        until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j48_editMyPersonalData() throws Exception {
        JsonObject me = newUser("m48", "旧昵称");
        // Writes an avatar image into a temporary folder and points the picture folder property at
        // it, so the folder holds one image when the head is tapped; restoreSettings clears the
        // property.
        System.setProperty("l4.picture.dir", Files.write(Files.createTempDirectory("pictures").resolve("head.png"),
                store.file("avatar/u1.png")).getParent().toString());
        View tab = myTab();
        tap(tab.findViewById(R.id.user_head));
        PersonalDataActivity data = next(PersonalDataActivity.class);
        tap(data.findViewById(R.id.rl_user_name));
        Intent ask = started(InputActivity.class);
        // The input screen is shown from the started intent so that its result can be handed back
        // by hand.
        InputActivity input = show(InputActivity.class, ask);
        EditText name = input.findViewById(R.id.edit_content);
        name.setText("");
        // An empty name leaves the save button disabled.
        assertFalse(input.findViewById(R.id.toolbar_rightbtn).isEnabled());
        name.setText("新昵称");
        tap(input.findViewById(R.id.toolbar_rightbtn));
        // Hands the input screen's result to the data screen as if it returned from that request.
        shadowOf(data).receiveResult(ask, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        // The new name must reach the still-open my tab.
        view(tab, "新昵称");
        tap(data.findViewById(R.id.rb_women));
        // Choosing women stores sex 1.
        until(() -> me.get("sex").getAsInt() == 1);
        tap(data.findViewById(R.id.rl_user_birthday));
        View picker = data.getSupportFragmentManager().findFragmentByTag("DatePickerDialogFragment").getView();
        ((NumberPickerView) picker.findViewById(R.id.picker_year)).setPickedIndexRelativeToRaw(2000 - 1970);
        tap(picker.findViewById(R.id.text_bt_ok));
        until(() -> "2000-01-01".equals(str(me, "dateOfBirth")));
        tap(data.findViewById(R.id.user_head));
        // Waits until the stored head portrait names a file the server holds.
        until(() -> store.file(store.fileKey(str(me, "headPortrait"))) != null);
    }

    @Test
    public void j49_settings_journeyCacheAboutMessages() throws Exception {
        JsonObject me = newUser("m49", "设置人");
        tap(myTab().findViewById(R.id.toolbar_leftbtn));
        SettingActivity settings = next(SettingActivity.class);
        CompoundButton seeMe = settings.findViewById(R.id.switch_see_me);
        // journey 0 from addUser shows as unchecked.
        assertFalse(seeMe.isChecked());
        tap(seeMe);
        // Each toggle writes the opposite journey value to the user row.
        until(() -> me.get("journey").getAsInt() == 1);
        tap(seeMe);
        until(() -> me.get("journey").getAsInt() == 0);

        File cached = new File(settings.getCacheDir(), "m49.tmp");
        // A 4096-byte file named after the user, placed in the cache directory, which clearing the
        // cache must remove.
        Files.write(cached.toPath(), new byte[4096]);
        tap(settings.findViewById(R.id.rl_clear_cache));
        confirm("您确定删除缓存文件吗");
        until(() -> !cached.exists());
        tap(settings.findViewById(R.id.rl_message_setting));
        // The message settings entry only shows an alert.
        assertEquals("敬请期待", alert());
        tap(settings.findViewById(R.id.rl_about));
        Intent about = started(WebActivity.class);
        assertEquals("关于", about.getStringExtra("title"));
        // The about page is the server's base URL followed by about.
        assertEquals(Backend.server().baseUrl() + "about", about.getStringExtra("url"));
    }

    @Test
    public void j50_myPointsAndTheirExplanation() throws Exception {
        JsonObject me = newUser("m50", "积分人");
        add("scores", "{'userId':'m50','content':'注册奖励','score':10,'createtime':'2020-01-01 10:00:00'}");
        // No createtime is given, so add stamps this row with the current time.
        add("scores", "{'userId':'m50','content':'景区签到: 武侯祠','score':5}");
        // Sets the user's total to 25 directly; the screen must show that value, not the 10 + 5 =
        // 15 of the listed rows.
        me.addProperty("score", 25);
        tap(myTab().findViewById(R.id.user_jifen));
        MyScoreActivity score = next(MyScoreActivity.class);
        view(score, "25");
        view(score, "注册奖励");
        // The first row's points are shown with a plus sign.
        view(score, "+10");
        view(score, "景区签到: 武侯祠");
        tap(score.findViewById(R.id.toolbar_rightbtn));
        next(ScoreExplainActivity.class);
    }

    /** Native graphics: saving to the gallery decodes the file again through ImageDecoder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j55_weChatAccountShowsItsQrCodeAndSavesIt() throws Exception {
        // Calls loginAs with nulls, so this test runs without a seeded user.
        Backend.loginAs(null, null);
        tap(myTab().findViewById(R.id.user_wechat));
        WeChatActivity weChat = next(WeChatActivity.class);
        view(weChat, "畅游成都");
        // Waits for the QR image to be set before tapping save.
        until(() -> ((ImageView) weChat.findViewById(R.id.wechat_QR)).getDrawable() != null);
        tap(weChat.findViewById(R.id.wechat_save));
        assertEquals("保存成功! 请打开微信扫一扫, 从相册选取二维码, 关注我们吧!", alert());
        // The saved image must be in the Picture folder of external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Picture").listFiles().length > 0);
    }
}
