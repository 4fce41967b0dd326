/*
 * Robolectric tests for the convenience and activity tabs that check both the screens and the rows
 * the in-process Backend server stores. Screens are built through open or reached through
 * MainActivity's tabs. Each started screen is followed through the intent Backend.next returns,
 * and every wait runs through Backend.idleUntil or idleFor. View lookups search the view tree for
 * a text (findText, texts, rowOf) and climb to the ancestor that handles taps (clickable), while
 * server state is read with stored and count over field-value pairs. Tests share process-wide
 * state: the l4.url and l4.beacons properties, put back after each test, and ButterKnife's static
 * tap flag, set before each test.
 */
package com.norrolio.l4_bottom_tab.ui.module4;

import static com.norrolio.l4_bottom_tab.Backend.next;
import static com.norrolio.l4_bottom_tab.Backend.rows;
import static com.norrolio.l4_bottom_tab.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.ui.MainActivity;
import com.norrolio.l4_bottom_tab.ui.module3.news.NewsCommentsActivity;
import com.norrolio.l4_bottom_tab.ui.module3.news.NewsDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module3.scenic_help.ComplaintNumberFragment;
import com.norrolio.l4_bottom_tab.ui.module3.scenic_help.ScenicHelpActivity;
import com.norrolio.l4_bottom_tab.ui.module3.scenic_help.ScenicNumberFragment;
import com.norrolio.l4_bottom_tab.ui.module3.strategy.StrategyList2Activity;
import com.norrolio.l4_bottom_tab.ui.module4.act.ActDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module4.act.ActVoteListActivity;
import com.norrolio.l4_bottom_tab.ui.module4.act.JoinInActActivity;
import com.norrolio.l4_bottom_tab.ui.common.ShareDialogFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J37-J43: the convenience tab (news, phone numbers) and the activity tab (shake, enrol, vote). */
@RunWith(RobolectricTestRunner.class)
public class ConvenienceActivityJobsTest {

    /**
     * ButterKnife drops every tap until the frame after the last one; a test that ended right after
     * a tap never ran that frame, so the next test starts with taps enabled again.
     */
    @Before
    public void tapsEnabled() throws Exception {
        // Reads the private static field by reflection; if ButterKnife's class or field had
        // another name, every test would fail here.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // null as the target, because the field is static.
        enabled.setBoolean(null, true);
    }

    @After
    public void clearSettings() {
        // j41 sets beacons and j37 points l4.url at a dead address; both are put back so later
        // tests see the real server.
        System.clearProperty("l4.beacons");
        // Puts l4.url back to the running server's base URL.
        System.setProperty("l4.url", Backend.server().baseUrl());
    }

    // ---- J37 - J39: convenience tab ----

    @Test
    public void j37_convenienceTabShowsServicesAndNews_aNewsPageCountsTheView() throws Exception {
        Backend.loginAs("13800000001", "123456");
        // The main screen is built before l4.url changes; the tab's first load comes after it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // the backend is down when the tab first shows: the error view, a tap on it retries
        System.setProperty("l4.url", "http://127.0.0.1:1/");
        main.getmTabHost().setCurrentTabByTag("convenience");
        View tab = fragment(main, "convenience").getView();
        Backend.idleUntil(() -> tab.findViewById(R.id.arad_loading_error).getVisibility() == View.VISIBLE);
        // Restored before the retry tap, so the retry reaches the server.
        System.setProperty("l4.url", Backend.server().baseUrl());
        tab.findViewById(R.id.arad_loading_error).performClick();
        RecyclerView list = tab.findViewById(R.id.list_content);
        // Six or more laid-out children, the first being the service grid and the next the news
        // rows.
        Backend.idleUntil(() -> rows(list).getChildCount() > 5);
        assertEquals(View.GONE, tab.findViewById(R.id.arad_loading_error).getVisibility());

        List<String> services = texts(list.getChildAt(0), R.id.text);
        // On failure, the message prints the labels that were found.
        assertTrue(services.toString(), services.containsAll(java.util.Arrays.asList("景区电话", "投诉电话", "旅游攻略", "结伴交友")));
        assertEquals("宽窄巷子推出夜游新线路", text(list.getChildAt(1), R.id.text_title));
        assertEquals("大熊猫基地延长开放时间", text(list.getChildAt(2), R.id.text_title));
        // The label itself may not handle taps, so clickable climbs to the ancestor that does.
        clickable(findText(list.getChildAt(0), "旅游攻略")).performClick();
        next(main, StrategyList2Activity.class);

        // The first stored news row's browse count before its page is opened.
        int browsed = Backend.server().store.table("news").get(0).get("browse").getAsInt();
        // A touch-event tap, since the news rows react through the item-touch listener.
        tap(list, 1);
        Intent detailIntent = next(main, NewsDetailActivity.class);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, detailIntent).setup().visible().get();
        WebView web = detail.findViewById(R.id.web_view);
        // The web view loads the news page from the server with newsId n1.
        assertEquals(Backend.server().baseUrl() + "news?newsId=n1", shadowOf(web).getLastLoadedUrl());
        // The comment count shown must equal the number of stored comments for n1.
        assertEquals("" + count("newsComments", "newsId", "n1"), text(detail, R.id.text_com_num));
        // Opening the page adds exactly one browse.
        Backend.idleUntil(() -> Backend.server().store.table("news").get(0).get("browse").getAsInt() == browsed + 1);
        detail.findViewById(R.id.img_2).performClick();
        // Lets the share dialog fragment be committed before it is looked up.
        Backend.idleFor(100);
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("share") instanceof ShareDialogFragment);
    }

    @Test
    public void j38_newsCommentsArePostedAndLiked_emptyTextIsRefused() throws Exception {
        Backend.loginAs("13800000001", "123456");
        // Opened with an intent that carries the server's own NewsDetail for n1.
        NewsDetailActivity detail = open(NewsDetailActivity.class, newsIntent("n1"));
        detail.findViewById(R.id.ll_bottom_comment).performClick();
        NewsCommentsActivity c = open(NewsCommentsActivity.class, next(detail, NewsCommentsActivity.class));
        RecyclerView list = c.findViewById(R.id.list_content);
        // Waits until the comment list has loaded a known comment.
        Backend.idleUntil(() -> findText(rows(list), "讲解员很专业。") != null);
        assertEquals("宽窄巷子推出夜游新线路", text(list.getChildAt(0), R.id.text_title));
        assertNotNull(findText(list, "夜游一定要去试试。"));

        // An empty comment is refused with a toast.
        click(c.findViewById(R.id.text_submit));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        int before = count("newsComments", "newsId", "n1");
        // 1500 ms measured on the looper clock, which only idleUntil moves here.
        long typing = android.os.SystemClock.uptimeMillis() + 1500; // the list's pull header settles while the user types
        Backend.idleUntil(() -> android.os.SystemClock.uptimeMillis() >= typing);
        EditText edit = c.findViewById(R.id.edit_content);
        edit.setText("夜游路线很适合拍照。");
        c.findViewById(R.id.text_submit).performClick();
        // Each poll also runs 100 ms of looper time for the header's timers.
        Backend.idleUntil(() -> {
            Backend.idleFor(100); // the pull-to-refresh header's timers
            return findText(rows(list), "夜游路线很适合拍照。") != null;
        });
        // The input is cleared after a post.
        assertEquals("", edit.getText().toString());
        assertEquals(before + 1, count("newsComments", "newsId", "n1"));
        // The stored text field is "conent"; exactly one such row exists for user u1.
        assertEquals(1, count("newsComments", "newsId", "n1", "userId", "u1", "conent", "夜游路线很适合拍照。"));

        View row = rowOf(list, "讲解员很专业。");
        // The like icon is read as the resource id its drawable was made from, before and after
        // the tap.
        assertEquals(R.drawable.jingquxiangqing_dianzan, likeIcon(row));
        row.findViewById(R.id.text_like).performClick();
        Backend.idleUntil(() -> likeIcon(rowOf(rows(list), "讲解员很专业。")) == R.drawable.jingquxiangqing_dianzan_1);
        // A like on comment nc2 is stored with type 2.
        assertEquals(1, count("likes", "type", "2", "targetId", "nc2", "userId", "u1"));
    }

    @Test
    public void j39_scenicAndComplaintNumbersAreListedSearchedAndDialled() throws Exception {
        Backend.loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.getmTabHost().setCurrentTabByTag("convenience");
        // The tab's list of services and news.
        RecyclerView tab = fragment(main, "convenience").getView().findViewById(R.id.list_content);
        Backend.idleUntil(() -> findText(rows(tab), "景区电话") != null);
        clickable(findText(tab, "景区电话")).performClick();
        // Opened through open, so its pull header closes without delay.
        ScenicHelpActivity help = open(ScenicHelpActivity.class, next(main, ScenicHelpActivity.class));

        // The scenic-number page, found as the fragment of that class.
        View scenicPage = page(help, ScenicNumberFragment.class);
        RecyclerView scenic = scenicPage.findViewById(R.id.list_content);
        // Twelve named rows once loaded.
        Backend.idleUntil(() -> texts(rows(scenic), R.id.text_name).size() == 12);
        assertEquals("宽窄巷子", text(scenic.getChildAt(0), R.id.text_name));
        assertEquals("028-61230001", text(scenic.getChildAt(0), R.id.text_phone));
        // Only visible city labels are collected: five across the twelve rows, in list order.
        assertEquals(java.util.Arrays.asList("成都", "北京", "杭州", "西安", "乐山"), texts(scenic, R.id.text_city));
        scenicPage.findViewById(R.id.frame_input_wrapper).performClick();
        EditText search = scenicPage.findViewById(R.id.edit_search);
        // Each poll also moves 50 ms for the sliding hint.
        Backend.idleUntil(() -> {
            Backend.idleFor(50); // the search hint slides aside, then the box shows
            return search.getVisibility() == View.VISIBLE;
        });
        search.setText("大熊猫");
        // The search action, as the keyboard's search key sends it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A single result for 大熊猫.
        Backend.idleUntil(() -> texts(rows(scenic), R.id.text_name).size() == 1);
        assertEquals("成都大熊猫繁育研究基地", text(scenic.getChildAt(0), R.id.text_name));
        scenic.getChildAt(0).performClick();
        // A row tap starts ACTION_DIAL with the row's number as a tel: URI.
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-61230003", dial.getData().toString());

        // radio_ranking switches to the complaint-number page.
        help.findViewById(R.id.radio_ranking).performClick();
        RecyclerView complaint = page(help, ComplaintNumberFragment.class).findViewById(R.id.list_content);
        // Six rows once loaded.
        Backend.idleUntil(() -> texts(rows(complaint), R.id.text_name).size() == 6);
        assertEquals("全国旅游服务热线", text(complaint.getChildAt(0), R.id.text_name));
        complaint.getChildAt(0).performClick();
        assertEquals("tel:12301", shadowOf(help).getNextStartedActivity().getData().toString());
        // pulling down loads the first page again, as the server holds it now
        Backend.server().store.table("complaints").get(0).addProperty("name", "旅游服务热线");
        ((PtrFrameLayout) page(help, ComplaintNumberFragment.class).findViewById(R.id.refresh_content)).autoRefresh();
        // The first row shows the name changed in the store, proving the refresh fetched again.
        Backend.idleUntil(() -> "旅游服务热线".equals(text(complaint.getChildAt(0), R.id.text_name)));
    }

    // ---- J40 - J43: activity tab ----

    @Test
    public void j40_nearbyActivitiesListed_detailCollectedAndShared() throws Exception {
        Backend.loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Opens the activity tab and waits for at least four laid-out rows.
        RecyclerView list = activityTab(main);
        // Rows 1 to 3 hold the three listed activities; row 0 holds the shake button used in j41.
        assertEquals("熊猫基地亲子科普日", text(list.getChildAt(1), R.id.text_title));
        assertEquals("我心中的成都最美景点", text(list.getChildAt(2), R.id.text_title));
        assertEquals("宽窄巷子春日摄影大赛", text(list.getChildAt(3), R.id.text_title));
        // Four adapter items in all.
        assertEquals(4, list.getAdapter().getItemCount()); // the ended poetry festival is not listed
        assertEquals("成都 · 武侯祠", text(list.getChildAt(2), R.id.text_place));

        // Tapping row 2 opens activity a2.
        tap(list, 2);
        Intent intent = next(main, ActDetailActivity.class);
        assertEquals("a2", intent.getStringExtra("activityId"));
        ActDetailActivity a = open(ActDetailActivity.class, intent);
        Backend.idleUntil(() -> "我心中的成都最美景点".equals(text(a, R.id.text_title)));
        // Opened without canJoin, so the enrol and vote bar stays hidden; j42 opens with canJoin
        // true and finds it visible.
        assertEquals(View.GONE, a.findViewById(R.id.ll_action).getVisibility());
        assertFalse(a.findViewById(R.id.check_expand).isShown()); // a short text has nothing to expand
        // Opening the detail stores one browse of type 5 for a2 and u1.
        assertEquals(1, count("browses", "type", "5", "targetId", "a2", "userId", "u1"));

        // The same menu offers 收藏 and, once collected, 取消收藏; each toggles one collection row of
        // type 2.
        menu(a, "收藏");
        Backend.idleUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("collections", "type", "2", "targetId", "a2", "userId", "u1"));
        menu(a, "取消收藏");
        Backend.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("collections", "type", "2", "targetId", "a2", "userId", "u1"));
        menu(a, "分享");
        Backend.idleFor(100);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("share") instanceof ShareDialogFragment);

        // an activity the server no longer has: the menu waits for data
        Backend.loginAs(null, null);
        ActDetailActivity gone = open(ActDetailActivity.class, new Intent().putExtra("activityId", "nope"));
        Backend.idleUntil(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the menu before any data has loaded is refused with a toast.
        gone.findViewById(R.id.toolbar_rightbtn).performClick();
        assertEquals("数据未加载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j41_shakingNearABeaconOpensItsActivity() throws Exception {
        Backend.loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = activityTab(main);
        // Row 0 holds the shake button.
        list.getChildAt(0).findViewById(R.id.img_shake).performClick();
        Intent intent = next(main, ShakeActivity.class);

        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the shake screen opens, so it is present when the
        // screen looks for it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakeActivity shake = open(ShakeActivity.class, intent);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        // holding the phone still does nothing
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.3f, 9.8f, 0.5f}).build());
        assertFalse(shadowOf(vibrator).isVibrating());

        // a beacon no activity uses: the screen stays
        System.setProperty("l4.beacons", "3999");
        // A stronger reading vibrates for 500 ms.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{2f, 18f, 9.8f}).build());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        // 1100 ms of looper time, half a second of real time for the reply, then 100 ms more for
        // that reply to be handled.
        Backend.idleFor(1100);
        Thread.sleep(500); // the server's answer
        Backend.idleFor(100);
        assertFalse(shake.isFinishing());
        // peekNextStartedActivity leaves the queue as it is; nothing was started.
        assertNull(shadowOf(shake).peekNextStartedActivity());

        // Beacon 3003 is listed alongside the unused one, and activity a3 is opened.
        System.setProperty("l4.beacons", "3003,3999");
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{-16f, 4f, 9.8f}).build());
        // Each poll also moves 100 ms.
        Backend.idleUntil(() -> {
            Backend.idleFor(100);
            return shake.isFinishing();
        });
        Intent found = next(shake, ActDetailActivity.class);
        assertEquals("a3", found.getStringExtra("activityId"));
        // The shake path opens the detail with canJoin true.
        assertTrue(found.getBooleanExtra("canJoin", false));
    }

    @Test
    public void j42_enrolWithNameAndPhone_thenAlreadyEnrolled() throws Exception {
        Backend.loginAs("13800000003", "abc123");
        ActDetailActivity a = open(ActDetailActivity.class, new Intent().putExtra("canJoin", true).putExtra("activityId", "a3"));
        TextView enroll = a.findViewById(R.id.btn_enroll);
        // once the detail has loaded, an activity with no vote hides the vote button
        Backend.idleUntil(() -> a.findViewById(R.id.text_vote).getVisibility() == View.GONE);
        assertEquals("报名", enroll.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_action).getVisibility());
        enroll.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
        // The enrol screen is started for a result with request code 31.
        assertEquals(31, forResult.requestCode);

        ActivityController<JoinInActActivity> jc = Robolectric.buildActivity(JoinInActActivity.class, forResult.intent).setup().visible();
        JoinInActActivity join = jc.get();
        // The rules web view loads from the server with activityId a3.
        assertEquals(Backend.server().baseUrl() + "web/rule?activityId=a3",
                shadowOf((WebView) join.findViewById(R.id.web_roles)).getLastLoadedUrl());
        // an empty name, then an empty phone: the row shakes, nothing is sent
        click(join.findViewById(R.id.text_join));
        ((EditText) join.findViewById(R.id.edit_name)).setText("王小明");
        // Name filled, phone empty: still nothing is sent.
        click(join.findViewById(R.id.text_join));
        assertFalse(join.isFinishing());
        // No enrolment row yet.
        assertEquals(0, count("enrolments", "activityId", "a3", "userId", "u3"));
        ((EditText) join.findViewById(R.id.edit_phone)).setText("13800000003");
        // A plain performClick here, since idleUntil does the waiting.
        join.findViewById(R.id.text_join).performClick();
        Backend.idleUntil(join::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The enrol screen reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        JsonObject row = stored("enrolments", "activityId", "a3", "userId", "u3").get(0);
        assertEquals("王小明", row.get("name").getAsString());
        assertEquals("13800000003", row.get("phone").getAsString());

        // The result is handed to the detail by hand; it then reloads and shows 已报名.
        shadowOf(a).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        Backend.idleUntil(() -> "已报名".equals(enroll.getText().toString()));
        enroll.performClick();
        // A second tap shows a dialog instead of the enrol screen.
        assertEquals("您已参加此活动", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void j43_voteOnce_thenTheRanking() throws Exception {
        Backend.loginAs("13800000001", "123456");
        ActDetailActivity a = open(ActDetailActivity.class, new Intent().putExtra("canJoin", true).putExtra("activityId", "a2"));
        TextView vote = a.findViewById(R.id.text_vote);
        Backend.idleUntil(() -> "我心中的成都最美景点".equals(text(a, R.id.text_title)));
        assertEquals(View.VISIBLE, vote.getVisibility());
        assertEquals("投票", vote.getText().toString());
        // The vote count before voting.
        int votes = count("votes", "activityId", "a2");
        vote.performClick();

        ActVoteListActivity v = open(ActVoteListActivity.class, next(a, ActVoteListActivity.class));
        RecyclerView list = v.findViewById(R.id.list_content);
        // Six spots listed.
        Backend.idleUntil(() -> texts(rows(list), R.id.text_name).size() == 6);
        assertEquals("" + votes, text(v, R.id.text_vote_num));
        assertEquals("我心中的成都最美景点", text(v, R.id.text_title));
        // Votes for 月亮产房.
        rowOf(list, "月亮产房").findViewById(R.id.text_do_vote).performClick();

        // After voting, the title becomes 当前排名 and six vote counts show.
        Backend.idleUntil(() -> "当前排名".equals(text(v, R.id.text_title))
                && texts(rows(list), R.id.text_votes).size() == 6);
        // The vote is stored for spot sp-c1.
        assertEquals(1, count("votes", "activityId", "a2", "userId", "u1", "spotId", "sp-c1"));
        assertEquals("" + (votes + 1), text(v, R.id.text_vote_num));
        // 诸葛亮殿 tops the ranking, and both it and 月亮产房 show 2票.
        assertEquals("诸葛亮殿", texts(list, R.id.text_name).get(0));
        assertEquals("2票", texts(list, R.id.text_votes).get(0));
        assertEquals("2票", text(rowOf(list, "月亮产房"), R.id.text_votes));
        // the list lies under the bar: its first row starts right below it, in view
        list.requestLayout(); // the screen's own layout, not the one rows() forces
        // Lets the requested layout pass run.
        Backend.idleFor(100);
        View bar = v.findViewById(R.id.appbar);
        int[] barAt = new int[2], listAt = new int[2];
        bar.getLocationInWindow(barAt);
        list.getLocationInWindow(listAt);
        // The row at position 1 must start right below the bar: with the bar at y 0, 56 px tall,
        // and no list padding, its window y is 56.
        assertEquals(barAt[1] + bar.getHeight() + list.getPaddingTop(),
                listAt[1] + list.getLayoutManager().findViewByPosition(1).getTop());
        Backend.idleFor(100);
        // The detail's vote button now reads 已投票.
        assertEquals("已投票", vote.getText().toString());
    }

    // ---- helpers ----

    /**
     * Starts a screen and shows it. Its pull-to-refresh frame scrolls its header without delay: the
     * scroll waits for the clock, which stands still while the looper idles here.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The same steps as setup() but stopping before visible, so the header's close duration is
        // set before the screen is shown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        View pull = c.get().findViewById(R.id.refresh_content);
        // Screens without a PtrFrameLayout under refresh_content are shown unchanged.
        if (pull instanceof PtrFrameLayout) ((PtrFrameLayout) pull).setDurationToCloseHeader(0);
        return c.visible().get();
    }

    private static Fragment fragment(FragmentActivity a, String tag) {
        // Runs the pending transaction from a tab switch, so the new tab's fragment can be found
        // by tag at once.
        a.getSupportFragmentManager().executePendingTransactions();
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The activity tab once its first refresh has filled it. */
    private static RecyclerView activityTab(MainActivity main) throws Exception {
        main.getmTabHost().setCurrentTabByTag("activity");
        // The tab's list sits under arad_content.
        RecyclerView list = fragment(main, "activity").getView().findViewById(R.id.arad_content);
        Backend.idleUntil(() -> rows(list).getChildCount() >= 4);
        return list;
    }

    private static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // The first fragment of the given class wins; its view is returned, which may be null if
        // it has none yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A news item as the convenience tab hands it on. */
    private static Intent newsIntent(String newsId) {
        // Fetches the service list synchronously and passes the matching NewsDetail under "data";
        // an unknown id fails with the id as the message.
        for (com.norrolio.l4_bottom_tab.model.bean.NewsDetail n : APIFactory.getApiInstance().getServiceList()
                .blockingFirst().getResults().getNewsList()) {
            if (newsId.equals(n.getNewsId())) return new Intent().putExtra("data", n);
        }
        throw new AssertionError(newsId);
    }

    /** The server's stored rows whose fields have these values (field, value, field, value ...). */
    private static List<JsonObject> stored(String table, String... fieldValues) {
        return Backend.server().store.where(table, r -> {
            // Pairs run field then value, so the array must have even length; a missing or
            // JSON-null field rejects the row.
            for (int i = 0; i < fieldValues.length; i += 2) {
                com.google.gson.JsonElement v = r.get(fieldValues[i]);
                // Values compare as text, so a stored number 2 matches "2".
                if (v == null || v.isJsonNull() || !fieldValues[i + 1].equals(v.getAsString())) return false;
            }
            return true;
        });
    }

    /**
     * The number of rows that match all the given field-value pairs.
     */
    private static int count(String table, String... fieldValues) {
        return stored(table, fieldValues).size();
    }

    /** Opens the detail's "more" menu and picks the item with this title. */
    private static void menu(Activity a, String item) {
        a.findViewById(R.id.toolbar_rightbtn).performClick();
        // The menu is the application's latest popup window.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickable(findText(content, item)).performClick();
    }

    /** A tap, then the frame after it (ButterKnife drops a second tap in the same frame). */
    private static void click(View v) {
        v.performClick();
        // 50 ms of looper time lets ButterKnife re-enable taps.
        Backend.idleFor(50);
    }

    private static int likeIcon(View row) {
        // Index 0 of getCompoundDrawables is the left drawable; the result is the resource id it
        // was created from.
        return shadowOf(((TextView) row.findViewById(R.id.text_like)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /** Taps a list row the way a finger does (the item-touch listener sees the gesture). */
    private static void tap(RecyclerView list, int position) {
        // Backend.rows lays the list out first; the position is a child index, not an adapter
        // position.
        View row = rows(list).getChildAt(position);
        long t = SystemClock.uptimeMillis();
        // 10 px inside the row's top-left corner.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down at the same spot, which reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The visible texts of the views with this id under v, in order. */
    private static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        // Only the view's own visibility is checked, so a visible label under a hidden parent is
        // still collected; the walk is depth-first, parent before children.
        if (v.getId() == id && v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    private static View findText(View v, String text) {
        // Returns the first exact match, depth-first, or null if there is none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row holding this text. */
    private static View rowOf(RecyclerView list, String text) {
        // The text must be present, or v is null; the walk goes up until the parent is the list
        // itself, giving the direct child row.
        View v = findText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /**
     * Climbs from v until a view has a click listener, so some ancestor must have one.
     */
    private static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }
}
