/*
 * Robolectric tests that drive the home page, strategies, search, scenic details and top-ten
 * screens against the test backend. setUp points the app at this run's server. Tests log in, clear
 * or read rows in the backend store, open screens with the intents the previous screen started,
 * and check views, toasts and stored records. The helpers synthesise drags, step the main looper
 * by hand for the pull-to-refresh scroller, and force RecyclerView layout to reach rows by adapter
 * position. They also find popup menus among the window manager's root views, and count or clear
 * likes and collections. Several tests restore the store rows they change so that later tests see
 * the seeded data.
 */
package com.norrolio.l4_bottom_tab.ui.module1;

import static com.norrolio.l4_bottom_tab.Backend.next;
import static com.norrolio.l4_bottom_tab.Backend.open;
import static com.norrolio.l4_bottom_tab.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.norrolio.arad.Arad;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.SearchHistory;
import com.norrolio.l4_bottom_tab.ui.MainActivity;
import com.norrolio.l4_bottom_tab.ui.common.WebActivity;
import com.norrolio.l4_bottom_tab.ui.common.navi.NavigationActivity;
import com.norrolio.l4_bottom_tab.ui.module1.child.LocationActivity;
import com.norrolio.l4_bottom_tab.ui.module1.child.RecommendScenicActivity;
import com.norrolio.l4_bottom_tab.ui.module1.child.SearchActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module1.strategy.StrategyDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module1.strategy.StrategyListActivity;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.ExcellentScenicActivity;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.MustEatActivity;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.MustEatDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.MustVisitActivity;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic.BrandDetailActivity;
import com.norrolio.l4_bottom_tab.ui.signIn.LoginActionActivity;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.norrolio.l4_bottom_tab.util.UrlDistributer;

import in.srain.cube.views.ptr.PtrFrameLayout;
import link.fls.swipestack.SwipeStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * J09 home page, J10 a strategy, J11 strategy lists and the city picker, J12 scenic search, J13 a
 * scenic area's details, J14 collect / share it, J22 must-visit, J23 must-eat, J24 brands and ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The app talks to this run's server (a test in another sandbox may have pointed l4.url at its
     * own); ButterKnife's static click switch stays off when a test ends right after a click.
     */
    @Before
    public void setUp() {
        System.setProperty("l4.url", Backend.server().baseUrl());
        // Setting the static flag back to true at the start of each test means the test's first
        // click is delivered, whatever the previous test left behind.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    // ---- helpers ----

    private static stubserver.Store store() {
        return Backend.server().store;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Every text shown in the view tree. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only visible TextViews are collected, and EditTexts and Buttons count as TextViews too.
        // Children are walked depth-first in child order, so a parent's own text comes before its
        // children's.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static void until(Callable<Boolean> condition) throws Exception {
        Backend.idleUntil(condition);
    }

    private static void toast(String expected) throws Exception {
        until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The scenic area whose details the screen opened. */
    private static String scenicOpened(Activity from) {
        return next(from, ScenicDetailActivity.class).getStringExtra("scenicId");
    }

    /** Waits until the screen's progress dialog is gone. */
    private static void loaded() throws Exception {
        // Having no dialog at all also counts as loaded.
        until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The view of a FragmentPagerAdapter's page. */
    private static View page(FragmentActivity a, int pagerId, int position) {
        // The tag is the one FragmentPagerAdapter gives each page, built from the pager id and the
        // position.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    /** A finger down at (x, y), moved down by dy, up. */
    private static void touch(View v, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each dy/10 further down. For dy = 900 that is 90 px per step, and
        // the up comes at t + 200 ms. With dy = 0 only the down and up are sent.
        for (int i = 1; dy != 0 && i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Runs the main looper a due task per millisecond of its clock, so that the pull-to-refresh
     * scroller, which re-posts itself at once, ends instead of spinning in idle().
     */
    private static void settleUntil(Callable<Boolean> condition) throws Exception {
        // Each round runs up to 50 due tasks, one per 1 ms of fake clock, then checks a 10 s
        // real-time deadline. It sleeps 5 ms so background threads can answer before the condition
        // is tested again.
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            for (int i = 0; i < 50; i++) {
                if (looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis()) looper.runOneTask();
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(5);
        }
    }

    /** The list's row at the adapter position, scrolled into view and laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling alone does not lay the list out. Measuring and laying it out at its current
        // size makes findViewByPosition return the row at once. A list with zero width has had no
        // layout pass, so 50 ms of idling comes first.
        list.scrollToPosition(position);
        if (list.getWidth() == 0) Backend.idleFor(50);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void tapRow(RecyclerView list, int position) {
        View child = row(list, position);
        // Taps the row's horizontal centre 5 px below its top edge; the position is an adapter
        // position, unlike in CarFriendJobsTest.
        touch(list, child.getLeft() + child.getWidth() / 2f, child.getTop() + 5, 0);
        Backend.idleFor(10);
    }

    private static int count(RecyclerView list) {
        // Counts adapter items, including rows not laid out on screen.
        return list.getAdapter().getItemCount();
    }

    /** Picks a target in the share sheet (tag "share"); the platform answers. */
    private static void shareTo(FragmentManager fm, int target) {
        Backend.idleFor(10);
        // The share sheet is a DialogFragment tagged share. Its list row at the target position is
        // clicked, and 10 ms of idling lets the share result toast appear.
        row(((DialogFragment) fm.findFragmentByTag("share")).getDialog().findViewById(R.id.list), target).performClick();
        Backend.idleFor(10);
    }

    /** Opens the popup menu with the button and picks the row, which reads the label. */
    private static void menu(View button, int position, String label) {
        button.performClick();
        Backend.idleFor(10);
        // A popup menu is not in the activity's view tree. WindowManagerGlobal's mViews holds
        // every attached root view, and the last one added is the popup just opened. The label is
        // checked before clicking, which shows whether the collect entry is in its collect or its
        // cancel state.
        List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                HomeJobsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        View row = ((ViewGroup) roots.get(roots.size() - 1).findViewById(R.id.list_menus)).getChildAt(position);
        assertEquals(label, text(row, R.id.text_menu_title));
        row.performClick();
    }

    /** The stored likes / collections of a type and target by the user. */
    private static int rows(String table, String type, String targetId, String userId) {
        // Gson compares a string primitive only with a string, so the type and ids must be stored
        // as strings to be counted.
        return store().where(table, r -> new JsonPrimitive(type).equals(r.get("type"))
                && new JsonPrimitive(targetId).equals(r.get("targetId")) && new JsonPrimitive(userId).equals(r.get("userId"))).size();
    }

    /** Takes back the user's likes / collections of the target. */
    private static void forget(String table, String targetId, String userId) {
        // Deletes regardless of type, so every like or collection of the user on that target goes,
        // whatever it points at.
        store().delete(table, r -> new JsonPrimitive(targetId).equals(r.get("targetId")) && new JsonPrimitive(userId).equals(r.get("userId")));
    }

    // ---- the jobs ----

    @Test
    public void j09_homePageShowsBannerPlayingMethodsAndScenicAreas_pullReloads() throws Exception {
        Backend.loginAs("13800000002", "654321");
        // Removing u2's mapx lets the test check that opening the home page writes the fix's
        // latitude back to the user.
        store().find("users", "userId", "u2").remove("mapx");
        MainActivity main = open(MainActivity.class, null);
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        RecyclerView list = home.findViewById(R.id.list_content);
        // More than two items means the scenic rows have arrived after the two fixed rows.
        until(() -> count(list) > 2);
        assertEquals("成都市", text(home, R.id.toolbar_leftbtn));
        assertEquals(30.5728, store().find("users", "userId", "u2").get("mapx").getAsDouble(), 1e-6);   // getJWD

        View banner = home.findViewById(R.id.banner);
        assertTrue(texts(banner).contains("成都一日游：宽窄巷子到锦里"));
        // A zero-distance touch in the banner's centre opens the current slide's strategy, with
        // the raiders and user ids in its URL.
        touch(banner, banner.getWidth() / 2f, banner.getHeight() / 2f, 0);
        Backend.idleFor(10);
        Intent strategy = next(main, StrategyDetailActivity.class);
        assertEquals(Constants.RAIDERS_DETAIL_URL + "?raidersId=r1&userId=u2", strategy.getStringExtra("url"));
        // 1600 ms lets the banner auto-play to its next slide.
        Backend.idleFor(1600);   // auto-play
        assertTrue(texts(banner).contains("熊猫基地半日游加春熙路夜景"));

        View header = row(list, 1);
        // Row 1 is the header. Its first three tiles open the three top lists in order, and each
        // tile's intent is consumed before the next click.
        ViewGroup tiles = header.findViewById(R.id.grid_actions);   // the first three open the top lists
        Class<?>[] lists = {MustVisitActivity.class, MustEatActivity.class, ExcellentScenicActivity.class};
        for (int i = 0; i < 3; i++) {
            tiles.getChildAt(i).performClick();
            next(main, lists[i]);
        }
        ViewGroup playing = header.findViewById(R.id.list_playing_method);
        assertEquals(3, playing.getChildCount());
        assertEquals("2日游", text(playing.getChildAt(1), R.id.text_name));
        playing.getChildAt(1).performClick();
        // The second playing method opens the strategy list for day 2.
        assertEquals(2, next(main, StrategyListActivity.class).getSerializableExtra("day"));

        // Two fixed rows, then one row per stored scenic area, so row 2 is the most viewed one.
        assertEquals(2 + store().table("scenics").size(), count(list));
        assertEquals("故宫博物院", text(row(list, 2), R.id.text_name));   // most viewed first
        tapRow(list, 2);
        assertEquals("sc08", scenicOpened(main));

        // pull down: the list shows what the server holds now, nearest to the fix first
        JsonObject park = store().find("scenics", "scenicId", "sc13");
        double mapx = park.get("mapx").getAsDouble();
        park.addProperty("mapx", 30.5729);
        try {
            PtrFrameLayout pull = home.findViewById(R.id.refresh_content);
            // Drags 900 px down from y = 300 in ten steps to trigger the refresh.
            touch(pull, pull.getWidth() / 2f, 300, 900);
            settleUntil(() -> !pull.isRefreshing());
            // After refreshing stops, another 2000 ms of fake clock lets the header scroll back
            // before row 2 is read.
            long closed = SystemClock.uptimeMillis() + 2000;   // the header scrolls back
            settleUntil(() -> SystemClock.uptimeMillis() > closed);
            assertEquals("人民公园", text(row(list, 2), R.id.text_name));
        } finally {
            park.addProperty("mapx", mapx);
        }
    }

    @Test
    public void j10_strategyIsLikedCollectedAndShared_appLinksOpenTheirScreen() throws Exception {
        Backend.loginAs("13800000003", "abc123");
        // Clearing both tables makes the first like and the first collect add rows rather than
        // remove them.
        forget("likes", "r4", "u3");
        forget("collections", "r4", "u3");
        String url = Constants.RAIDERS_DETAIL_URL + "?raidersId=r4&userId=u3";
        StrategyDetailActivity a = open(StrategyDetailActivity.class, intent(StrategyDetailActivity.class)
                .putExtra("raidersId", "r4").putExtra("title", "三日青城山都江堰慢游").putExtra("url", url));
        WebView web = a.findViewById(R.id.web_view);
        // The web view loads exactly the URL passed in the intent.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        loaded();

        a.findViewById(R.id.ll_dianzan).performClick();
        // Type "4" is the value this screen stores for a strategy like, and type "3" for a
        // strategy collection.
        until(() -> rows("likes", "4", "r4", "u3") == 1);
        loaded();
        a.findViewById(R.id.ll_dianzan).performClick();   // the flag flipped: this takes it back
        until(() -> rows("likes", "4", "r4", "u3") == 0);
        loaded();   // else the like's answer could close the progress that the collect shares

        menu(a.findViewById(R.id.toolbar_rightbtn), 0, "收藏");
        until(() -> rows("collections", "3", "r4", "u3") == 1);
        loaded();
        menu(a.findViewById(R.id.toolbar_rightbtn), 0, "取消收藏");
        until(() -> rows("collections", "3", "r4", "u3") == 0);

        a.findViewById(R.id.ll_share).performClick();
        // Target 1 of the share sheet; the toast confirms the share went through.
        shareTo(a.getSupportFragmentManager(), 1);
        toast("QQ分享成功");

        // a link in the page to the app's own host opens that scenic area in the app (ARouter)
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://www.travel-app.example/pc/lvyou/gllist.html?raidersId=sc06"));
        // shouldOverrideUrlLoading returned true for the app's own host, and the screen was
        // started for the raidersId given in the link, so opening it shows that area.
        ScenicDetailActivity scenic = open(ScenicDetailActivity.class, next(a, ScenicDetailActivity.class));
        until(() -> "青城山".equals(text(scenic.findViewById(R.id.appbar), R.id.text_name)));
        // other links stay in the page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/a.html");
        // For any other host the client loads the link in the same web view, so it becomes the
        // last loaded URL.
        assertEquals("https://example.org/a.html", shadowOf(web).getLastLoadedUrl());
    }

    /** UrlDistributer without a web view: a relative link opens the app's web page in the web screen. */
    @Test
    public void relativeLinksOpenTheAppsWebPageInTheWebScreen() throws Exception {
        // ARouter (initialised once per process) would start it from the first test's application
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // The screen is started from the application context, so the intent is read from the
        // application rather than from an activity.
        assertEquals(Boolean.TRUE, UrlDistributer.distribute("/brand?brandId=b1").blockingFirst());
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = open(WebActivity.class, web);
        // The relative path is appended to APP_WEB_URL without its leading slash.
        assertEquals(Constants.APP_WEB_URL + "brand?brandId=b1", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void j11_strategiesByDayKeywordAndCity() throws Exception {
        Backend.loginAs("13800000001", "123456");
        // Day 1 in the user's city lists five strategies.
        StrategyListActivity a = open(StrategyListActivity.class, intent(StrategyListActivity.class).putExtra("day", 1));
        RecyclerView list = a.findViewById(R.id.arad_content);
        loaded();
        assertEquals("成都市", text(a, R.id.text_city));
        assertEquals(5, count(list));

        EditText search = a.findViewById(R.id.edit_content);
        // The padded keyword still finds its single strategy, so the spaces do not stop the match;
        // an empty keyword brings back all five.
        search.setText(" 西湖 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded();
        assertEquals(1, count(list));
        assertEquals("西湖一日环湖骑行", text(row(list, 0), R.id.text_name));
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded();
        assertEquals(5, count(list));

        // the city picker: current city, hot cities; a city found by its pinyin is picked
        a.findViewById(R.id.rl_pos).performClick();
        // The picker is opened for a result. Row 0 holds the current city, and row 1 holds the hot
        // cities.
        Intent pick = next(a, LocationActivity.class);
        LocationActivity loc = open(LocationActivity.class, pick);
        RecyclerView cities = loc.findViewById(R.id.list_content);
        loaded();
        assertTrue(texts(row(cities, 0)).contains("成都市"));
        assertTrue(texts(row(cities, 1)).containsAll(Arrays.asList("北京", "杭州")));
        ((EditText) loc.findViewById(R.id.edit_search)).setText("bei");
        // Searching by pinyin gives three rows, and picking row 2 finishes the picker with its
        // result.
        loc.findViewById(R.id.text_cancel_or_search).performClick();
        until(() -> count(cities) == 3);
        row(cities, 2).findViewById(R.id.text_city).performClick();
        assertTrue(loc.isFinishing());
        // The picker's result intent is passed back to the list screen by hand. The list then
        // reloads for the picked city and shows one strategy, r6.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(loc).getResultIntent());
        loaded();
        assertEquals("北京", text(a, R.id.text_city));
        assertEquals(1, count(list));
        tapRow(list, 0);
        assertEquals("r6", next(a, StrategyDetailActivity.class).getStringExtra("raidersId"));
    }

    @Test
    public void j12_searchKeepsTheKeywordAndListsMatches_blankKeywordIsRefused() throws Exception {
        // Logged out, to show that search works without a user.
        Backend.loginAs(null, null);
        SearchActivity a = open(SearchActivity.class, intent(SearchActivity.class));
        RecyclerView list = a.findViewById(R.id.list_content);
        loaded();
        EditText box = a.findViewById(R.id.edit_search);
        TextView button = a.findViewById(R.id.text_cancel_or_search);
        // With an empty box the button cancels; any text turns it into search.
        assertEquals("取消", button.getText().toString());

        // The hot-search grid sits in the list's last row and holds eight keywords. Tapping one
        // copies it into the box.
        RecyclerView hot = row(list, count(list) - 1).findViewById(R.id.grid_hot_search);
        assertEquals(8, count(hot));
        tapRow(hot, 1);
        assertEquals(((TextView) row(hot, 1)).getText().toString(), box.getText().toString());
        assertEquals("搜索", button.getText().toString());

        box.setText("   ");
        button.performClick();
        toast("请输入有效的关键词");
        Backend.idleFor(10);

        // Each search that lists an area adds one to its stored searched count, so the count
        // before the search is kept for comparison.
        int searched = store().find("scenics", "scenicId", "sc03").get("searched").getAsInt();
        box.setText(" 熊猫 ");
        button.performClick();
        loaded();
        assertEquals(1, count(list));
        assertEquals("成都大熊猫繁育研究基地", text(row(list, 0), R.id.text_name));
        assertEquals(searched + 1, store().find("scenics", "scenicId", "sc03").get("searched").getAsInt());
        tapRow(list, 0);
        assertEquals("sc03", scenicOpened(a));

        // the keyword is kept (trimmed): the next search screen lists it first
        assertEquals("熊猫", Arad.db.getLiteOrm().queryById("熊猫", SearchHistory.class).getKeyword());
        // The trimmed keyword is stored locally under itself as id, and a new search screen lists
        // it first.
        SearchActivity again = open(SearchActivity.class, intent(SearchActivity.class));
        loaded();
        assertEquals("熊猫", text(row(again.findViewById(R.id.list_content), 0), R.id.text_keyword));
        // With the box empty, the button cancels and the screen finishes.
        again.findViewById(R.id.text_cancel_or_search).performClick();   // empty box: cancel
        assertTrue(again.isFinishing());
    }

    @Test
    public void j13_scenicDetailShowsTheAreaAndItsComments_andNavigatesThere() throws Exception {
        Backend.loginAs("13800000002", "654321");
        String id = "d8918683c3d64013b40704b176bd6197";
        // Opening an area's details adds one browse row for it, so the count before opening is
        // kept.
        int browses = store().where("browses", r -> new JsonPrimitive(id).equals(r.get("targetId"))).size();
        ScenicDetailActivity a = open(ScenicDetailActivity.class, intent(ScenicDetailActivity.class).putExtra("scenicId", id)
                .putExtra("picture", store().find("scenics", "scenicId", id).get("picture").getAsString()));
        RecyclerView list = a.findViewById(R.id.list_content);
        View top = a.findViewById(R.id.appbar);
        until(() -> "武侯祠".equals(text(top, R.id.text_name)) && count(list) > 2);
        assertEquals("四川省成都市武侯区武侯祠大街231号", text(top, R.id.text_address));
        // Two fixed rows, then one row per stored comment on the area.
        assertEquals(2 + store().where("scenicComments", r -> new JsonPrimitive(id).equals(r.get("scenicId"))).size(), count(list));
        List<String> shown = new ArrayList<>();
        for (int i = 2; i < count(list); i++) shown.addAll(texts(row(list, i)));
        assertTrue(shown.containsAll(Arrays.asList("红墙竹影很出片，推荐傍晚去。", "三国文化爱好者必来，讲解很详细。")));
        assertEquals(browses + 1, store().where("browses", r -> new JsonPrimitive(id).equals(r.get("targetId"))).size());

        // The guide button starts navigation with the area's coordinates as destination, and the
        // navigation screen shows its address.
        a.findViewById(R.id.img_guide).performClick();
        Intent go = next(a, NavigationActivity.class);
        assertEquals(30.6459, go.getDoubleExtra("destLat", 0), 1e-6);
        NavigationActivity nav = open(NavigationActivity.class, go);
        until(() -> text(nav, R.id.text_distance).startsWith("距您"));
        assertEquals("四川省成都市武侯区武侯祠大街231号", text(nav, R.id.text_address));

        // an unknown area: the server's message and an error row
        ScenicDetailActivity none = open(ScenicDetailActivity.class, intent(ScenicDetailActivity.class).putExtra("scenicId", "nope"));
        toast("景区不存在");
        until(() -> count(none.findViewById(R.id.list_content)) == 2);
    }

    @Test
    public void j14_scenicAreaIsCollectedUncollectedAndShared() throws Exception {
        Backend.loginAs("13800000003", "abc123");
        // Type "1" is the value stored for a scenic collection. Menu row 0 toggles collecting, and
        // row 1 shares.
        forget("collections", "sc05", "u3");
        ScenicDetailActivity a = open(ScenicDetailActivity.class, intent(ScenicDetailActivity.class).putExtra("scenicId", "sc05"));
        until(() -> "锦里古街".equals(text(a, R.id.text_name)));

        menu(a.findViewById(R.id.img_1), 0, "收藏");
        toast("已收藏");
        assertEquals(1, rows("collections", "1", "sc05", "u3"));
        menu(a.findViewById(R.id.img_1), 0, "取消收藏");
        toast("已取消收藏");
        assertEquals(0, rows("collections", "1", "sc05", "u3"));

        menu(a.findViewById(R.id.img_1), 1, "分享");
        // Share target 4; the toast confirms the share went through.
        shareTo(a.getSupportFragmentManager(), 4);
        toast("微博分享成功");
    }

    @Test
    public void j22_mustVisitCardsAndList_collectAndShareTheCentreCard() throws Exception {
        Backend.loginAs("13800000001", "123456");
        String first = "1f53dc9bee224e9caca8c85c8747e4a2";
        forget("collections", first, "u1");
        MustVisitActivity a = open(MustVisitActivity.class, intent(MustVisitActivity.class));
        loaded();
        // The horizontal cards live in the fragment tagged hor, and the vertical list in the one
        // tagged ver.
        Fragment hor = a.getSupportFragmentManager().findFragmentByTag("hor");
        RecyclerView cards = hor.getView().findViewById(R.id.list_content);
        until(() -> count(cards) == 10);
        assertEquals("宽窄巷子", text(row(cards, 0), R.id.text_name));

        // Collect and share act on the centre card, which is the first one at start.
        a.findViewById(R.id.bt_collect).performClick();
        toast("已收藏");
        assertEquals(1, rows("collections", "1", first, "u1"));
        a.findViewById(R.id.bt_share).performClick();
        // The card fragment shows the share sheet in its child fragment manager, so the sheet is
        // looked up there.
        shareTo(hor.getChildFragmentManager(), 0);
        toast("微信分享成功");

        // The toolbar button switches to the vertical list. Tapping row 1 there opens that area's
        // details.
        a.findViewById(R.id.toolbar_rightbtn).performClick();   // the vertical list
        RecyclerView rows = a.getSupportFragmentManager().findFragmentByTag("ver").getView().findViewById(R.id.list_content);
        until(() -> count(rows) == 10);
        assertEquals("武侯祠", text(row(rows, 1), R.id.text_name));
        tapRow(rows, 1);
        assertEquals("d8918683c3d64013b40704b176bd6197", scenicOpened(a));
    }

    @Test
    public void j23_mustEatDeckIsLikedSwipedAndOpensTheShop_loggedOutLikeAsksToLogIn() throws Exception {
        Backend.loginAs("13800000001", "123456");
        // Clearing both dishes' likes makes the first like add a row. Type "5" is the value stored
        // for a dish like.
        forget("likes", "f1", "u1");
        forget("likes", "f2", "u1");
        MustEatActivity a = open(MustEatActivity.class, intent(MustEatActivity.class));
        loaded();
        SwipeStack deck = a.findViewById(R.id.swipe_stack);
        assertEquals("钟水饺", text(deck.getTopView(), R.id.text_name));

        a.findViewById(R.id.bt_collect).performClick();
        toast("点赞成功");
        assertEquals(1, rows("likes", "5", "f1", "u1"));
        Backend.idleFor(400);
        a.findViewById(R.id.bt_collect).performClick();
        toast("取消点赞成功");
        assertEquals(0, rows("likes", "5", "f1", "u1"));

        // The swipe animates, so 1000 ms lets it finish before the next card is read from the top.
        deck.swipeTopViewToLeft();
        Backend.idleFor(1000);
        assertEquals("龙抄手", text(deck.getTopView(), R.id.text_name));
        a.findViewById(R.id.bt_share).performClick();
        shareTo(a.getSupportFragmentManager(), 2);
        toast("朋友圈分享成功");

        // Tapping the top card opens its shop page with the dish id in the URL, and liking there
        // stores a row for that dish.
        deck.getTopView().performClick();
        Intent shop = next(a, MustEatDetailActivity.class);
        assertEquals("店铺详情", shop.getStringExtra("title"));
        assertEquals(Constants.FOOD_DETAIL_URL + "?snackId=f2", shop.getStringExtra("url"));
        open(MustEatDetailActivity.class, shop).findViewById(R.id.ll_dianzan).performClick();
        until(() -> rows("likes", "5", "f2", "u1") == 1);

        // Logged out, the like button toasts a login request and opens the login screen instead.
        Backend.loginAs(null, null);
        a.findViewById(R.id.bt_collect).performClick();
        toast("请登录后操作");
        next(a, LoginActionActivity.class);
    }

    @Test
    public void recommendedScenicDeckShowsItsCards_draggingLeftHighlightsCollect() throws Exception {
        RecommendScenicActivity a = open(RecommendScenicActivity.class, intent(RecommendScenicActivity.class));
        SwipeStack deck = a.findViewById(R.id.swipe_stack);
        assertEquals("风景1", text(deck.getTopView(), R.id.text_name));
        // A 300 px drag to the left without lifting the finger scales the collect button to 1.1
        // and leaves share at 1.
        long t = SystemClock.uptimeMillis();
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 100, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertEquals(1.1f, a.findViewById(R.id.bt_collect).getScaleX(), 0);
        assertEquals(1f, a.findViewById(R.id.bt_share).getScaleX(), 0);
    }

    @Test
    public void j24_brandsWithTheirScenicAreas_andTheMonthlyRanking() throws Exception {
        Backend.loginAs(null, null);
        ExcellentScenicActivity a = open(ExcellentScenicActivity.class, intent(ExcellentScenicActivity.class));
        loaded();
        // Page 0 of the pager lists three brands, and tapping row 1 passes position 1 to the brand
        // screen.
        RecyclerView brands = page(a, R.id.viewPager, 0).findViewById(R.id.list_content);
        assertEquals(3, count(brands));
        assertEquals("成都名片", text(row(brands, 1), R.id.text_name));
        tapRow(brands, 1);
        Intent brandIntent = next(a, BrandDetailActivity.class);
        assertEquals(1, brandIntent.getIntExtra("position", -1));

        BrandDetailActivity b = open(BrandDetailActivity.class, brandIntent);
        // Page 1 is the tapped brand. Its content pager holds the web description first and the
        // scenic list second, and the scenic radio shows the list.
        View brand = page(b, R.id.pager_content, 1);
        ViewPager content = brand.findViewById(R.id.des_content);
        assertEquals(Backend.server().baseUrl() + "web/brand?brandId=b2", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        brand.findViewById(R.id.rb_scenic).performClick();
        RecyclerView areas = (RecyclerView) content.getChildAt(1);
        until(() -> count(areas) >= 7);
        assertEquals("宽窄巷子", text(row(areas, 0), R.id.text_name));
        tapRow(areas, 0);
        assertEquals("1f53dc9bee224e9caca8c85c8747e4a2", scenicOpened(b));

        a.findViewById(R.id.radio_ranking).performClick();
        // The ranking radio moves the pager to page 1. The ranking label counts from one, so row 0
        // reads TOP .1 and row 2 reads TOP .3.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView rank = page(a, R.id.viewPager, 1).findViewById(R.id.list_content);
        until(() -> count(rank) >= 13);
        assertEquals("故宫博物院", text(row(rank, 0), R.id.text_name));
        assertEquals("TOP .1", text(row(rank, 0), R.id.text_ranking));
        assertEquals("TOP .3", text(row(rank, 2), R.id.text_ranking));
        tapRow(rank, 0);
        assertEquals("sc08", scenicOpened(a));
    }
}
