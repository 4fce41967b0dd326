/*
 * Robolectric tests that drive the toilet tab's screens and check both what they show and what the
 * in-process Backend server stores. Each test signs in with Backend.loginAs and builds its screens
 * with Robolectric. It follows each started screen through the intent that Backend.next returns
 * for it, and reads the server's rows through stored, str and fields. Replies arrive on other
 * threads, so the helpers advance the looper clock in small steps with real sleeps between them
 * (idle, until) rather than idling once. rows forces a tall layout so a RecyclerView attaches its
 * rows before their texts are read, and the process-wide properties l4.beacons and l4.picture.dir,
 * set by some tests, are removed by clearSettings after each test.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import static com.norrolio.l4_bottom_tab.Backend.next;
import static com.norrolio.l4_bottom_tab.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.ui.MainActivity;
import com.norrolio.l4_bottom_tab.ui.common.AddCommentActivity;
import com.norrolio.l4_bottom_tab.ui.common.AddPositionActivity;
import com.norrolio.l4_bottom_tab.ui.common.CommentDetailActivity;
import com.norrolio.l4_bottom_tab.ui.common.navi.NavigationActivity;
import com.norrolio.l4_bottom_tab.ui.module1.child.BtScanActivity;
import com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet.NearbyToiletActivity;
import com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet.ToiletDetailActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** J29-J36: the toilet tab (nearby toilets, details, comments, SOS, corrections, adding). */
@RunWith(RobolectricTestRunner.class)
public class ToiletJobsTest {

    @Before
    public void backend() {
        // Called before each test; the same Backend.server() later supplies the store that the
        // assertions query.
        Backend.server();
    }

    @After
    public void clearSettings() {
        // Runs up to 10 ms of queued looper work before the settings are removed.
        Backend.idleFor(10);
        // These are System properties shared by the whole JVM, so without clearing them a beacon
        // list or picture folder set by one test would still be seen by the next.
        System.clearProperty("l4.beacons");
        System.clearProperty("l4.picture.dir");
    }

    private static void idle(long millis) throws InterruptedException {
        // Each pass moves the looper clock 50 ms and sleeps 5 ms of real time so replies from
        // other threads can be posted; idle(100) makes two passes, idle(2500) fifty, and idle(0)
        // none.
        for (long t = 0; t < millis; t += 50) {
            Backend.idleFor(50);
            Thread.sleep(5);
        }
    }

    /**
     * Waits (10 s at most) for the server's answers, moving the clock on: a plain idle() never
     * ends while a pull-to-refresh header scrolls (it re-posts itself at the same instant).
     */
    private static void until(Callable<Boolean> condition) throws Exception {
        // The 10 s deadline is wall-clock time, not looper time, since the looper clock moves only
        // when idleFor moves it.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The condition is checked only after a 20 ms step, so even one that is already true
            // costs one step; any exception it throws ends the wait at once.
            Backend.idleFor(20);
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** A tap, then the queued work runs (ButterKnife's re-enabling among it). */
    private static void click(View v) {
        v.performClick();
        Backend.idleFor(10);
    }

    /** Lays the list out tall enough for every row; the text of view `id` in each row having one. */
    private static List<String> rows(RecyclerView list, int id) {
        // Width is the list's own width but at least 320 px; height is fixed at 8000 px, so only
        // rows that fit within 8000 px become children and get read.
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getMeasuredWidth(), 8000);
        List<String> out = new ArrayList<>();
        // Walks the attached child views, not the adapter's items; a row without the id, or with a
        // non-TextView under it, adds nothing, so the result can be shorter than the child count.
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(id);
            if (t instanceof TextView) out.add(((TextView) t).getText().toString());
        }
        return out;
    }

    private static View rowWith(RecyclerView list, int id, String text) {
        // Called for its layout side effect, so the children walked below are the freshly laid-out
        // rows.
        rows(list, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // The first row whose text matches exactly wins; on failure the message lists every
            // text found, laid out again by a second rows call.
            if (t != null && text.equals(t.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + rows(list, id));
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** A folder of n small PNGs named by l4.picture.dir: what the photo picker returns. */
    private static void pictures(int n) throws Exception {
        // A fresh temp folder on each call, so pictures from an earlier call are never counted.
        File dir = Files.createTempDirectory("l4pics").toFile();
        for (int i = 0; i < n; i++) {
            BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            // Only the top-left pixel is set, to 0xff0000 plus the index: 0xff0000 in p0.png,
            // 0xff0001 in p1.png.
            img.setRGB(0, 0, 0xff0000 + i);
            ImageIO.write(img, "png", new File(dir, "p" + i + ".png"));
        }
        // Removed again in clearSettings after the test.
        System.setProperty("l4.picture.dir", dir.getAbsolutePath());
    }

    /** Taps the "add picture" cell of a photo grid and waits for the picked photos. */
    private static void addPictures(RecyclerView grid, int expected) throws Exception {
        // The returned texts are ignored; the call only lays the grid out so that its last child,
        // tapped next, exists.
        rows(grid, 0);
        click(grid.getChildAt(grid.getChildCount() - 1));
        // The wait uses at least rather than equal, so more items than expected still end it; if
        // fewer arrive, it fails after 10 s.
        until(() -> grid.getAdapter().getItemCount() >= expected);
    }

    private static List<JsonObject> stored(String table, Predicate<JsonObject> test) {
        // Filters the server's table with the given predicate; every read of stored rows in these
        // tests goes through here.
        return Backend.server().store.where(table, test);
    }

    private static String str(JsonObject o, String field) {
        // Gives null for an absent field or a JSON null, else the value as text, so a stored
        // number 4.0 reads "4.0".
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    /** "name=value ..." of a stored row's fields (arrays by their size). */
    private static String fields(JsonObject o, String... names) {
        StringBuilder b = new StringBuilder();
        for (String n : names) {
            // An array prints its size, and any other value goes through str; every name must
            // exist in the row, since o.get on an absent field gives null.
            b.append(' ').append(n).append('=').append(o.get(n).isJsonArray() ? o.getAsJsonArray(n).size() : str(o, n));
        }
        // Drops the leading space of the first pair, so at least one name must be given; names
        // toiletId and score give "toiletId=t2 score=4.0".
        return b.substring(1);
    }

    private static ToiletDetailActivity detail(String toiletId) throws Exception {
        // setup() runs create, start, postCreate, resume and visible, so the screen starts loading
        // at once.
        ToiletDetailActivity d = Robolectric.buildActivity(ToiletDetailActivity.class,
                new Intent().putExtra("toiletId", toiletId)).setup().get();
        // animations off: the header's scroll would never end on the test's standing clock
        PtrFrameLayout ptr = d.findViewById(R.id.refresh_content);
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        // The detail counts as loaded once its title is non-empty and exactly one comment-count
        // row is laid out.
        until(() -> text(d, R.id.text_title).length() > 0
                && rows((RecyclerView) d.findViewById(R.id.list_content), R.id.text_comment_count).size() == 1);
        return d;
    }

    /** The toilet tab of the main screen, once its map shows the nearby toilets. */
    private static Fragment toiletTab(MainActivity main) throws Exception {
        // Switching tab by tag is what brings up the fragment looked up below.
        main.getmTabHost().setCurrentTabByTag("toilet");
        until(() -> {
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("toilet");
            // All three checks are needed: before the tab has finished showing, the fragment can
            // be missing, or present without a view.
            return tab != null && tab.getView() != null && !map(tab.getView()).getMarkers().isEmpty();
        });
        // Looked up again by tag after the wait, since the lambda's local cannot be returned.
        return main.getSupportFragmentManager().findFragmentByTag("toilet");
    }

    private static BaiduMap map(View root) {
        return ((MapView) root.findViewById(R.id.baidu_map)).getMap();
    }

    /** The position picker once its first fix has been geocoded. */
    private static AddPositionActivity position(Intent intent) throws Exception {
        AddPositionActivity pos = Robolectric.buildActivity(AddPositionActivity.class, intent).setup().get();
        until(() -> text(pos, R.id.text_address).length() > 0);
        return pos;
    }

    private static Toilet toilet(Marker m) {
        // Each marker carries its Toilet as the Parcelable "toilet" in its extra info; a marker
        // without it gives null, and the name lookup then fails.
        return m.getExtraInfo().getParcelable("toilet");
    }

    private static List<String> names(BaiduMap map) {
        List<String> out = new ArrayList<>();
        // Names keep the order of getMarkers(), which the tests rely on when they read the last
        // marker.
        for (Marker m : map.getMarkers()) out.add(toilet(m).getName());
        return out;
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, with meta state 0; recycle returns the
        // event to the pool once dispatched.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void j29_toiletTabShowsNearbyToiletsOnMapAndList_dragSearchesAroundThePin() throws Exception {
        Backend.loginAs(null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Fragment tab = toiletTab(main);
        // The add-toilet guide is a dialog fragment tagged "addToilet".
        DialogFragment guide = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("addToilet");
        assertNotNull("add-toilet guide on the first visit", guide);
        click(guide.getDialog().findViewById(R.id.text_bt_ok));
        // Leaving the tab and coming back makes the second visit, on which the guide must not
        // appear again.
        main.getmTabHost().setCurrentTabByTag("home");
        main.getmTabHost().setCurrentTabByTag("toilet");
        idle(100);
        assertNull("guide only once", main.getSupportFragmentManager().findFragmentByTag("addToilet"));

        BaiduMap map = map(tab.getView());
        List<String> names = names(map);
        // The last marker is checked here, again after the drag, and once more when a marker is
        // tapped, so marker order is part of the expected behaviour.
        assertEquals("天府三街公厕", names.get(names.size() - 1));
        assertTrue(names.contains("天府五街公厕"));
        assertFalse(names.contains("熊猫基地公厕") || names.contains("宽窄巷子公厕")); // far away
        // Zoom level 18, within 0.01.
        assertEquals(18f, map.getMapStatus().zoom, 0.01);

        // drag the spot of 新会展中心公厕 under the centre pin and release: search around the pin
        View pin = tab.getView().findViewById(R.id.img_spot), mapView = tab.getView().findViewById(R.id.baidu_map);
        // Screen position of the coordinates 30.56, 104.075, the spot named in the comment above.
        Point from = map.getProjection().toScreenLocation(new LatLng(30.56, 104.075));
        // The pin's tip: the horizontal centre and bottom edge of the pin image.
        float pinX = (pin.getLeft() + pin.getRight()) / 2f, pinY = pin.getBottom();
        touch(mapView, MotionEvent.ACTION_DOWN, from.x, from.y);
        // One move to the midpoint before reaching the pin; from (100, 400) towards a pin tip at
        // (160, 300), the midpoint is (130, 350).
        touch(mapView, MotionEvent.ACTION_MOVE, (from.x + pinX) / 2, (from.y + pinY) / 2);
        touch(mapView, MotionEvent.ACTION_MOVE, pinX, pinY);
        touch(mapView, MotionEvent.ACTION_UP, pinX, pinY);
        // Waits for the search around the pin to put 新会展中心公厕 last among the markers.
        until(() -> names(map).get(map.getMarkers().size() - 1).equals("新会展中心公厕"));

        // the list page shows the same toilets, nearest to the pin first
        click(tab.getView().findViewById(R.id.toolbar_rb2));
        RecyclerView list = tab.getView().findViewById(R.id.list_content);
        List<String> rows = rows(list, R.id.text_name);
        assertEquals("新会展中心公厕", rows.get(0));
        // The list has one row per map marker.
        assertEquals(map.getMarkers().size(), rows.size());
        click(rowWith(list, R.id.text_name, "天府三街公厕"));
        // The row of 天府三街公厕 opens the detail with toiletId t1.
        assertEquals("t1", next(main, ToiletDetailActivity.class).getStringExtra("toiletId"));

        // back on the map: "locate me" recentres, a marker opens the toilet's details
        click(tab.getView().findViewById(R.id.toolbar_rb1));
        click(tab.getView().findViewById(R.id.img_location));
        // Latitude 30.5728 to within 1e-6 after recentring; j34 and j35 find the same value stored
        // as mapx.
        assertEquals(30.5728, map.getMapStatus().target.latitude, 1e-6);
        Marker top = map.getMarkers().get(map.getMarkers().size() - 1);
        // performMarkerClick must return true, meaning the tap was handled.
        assertTrue(map.performMarkerClick(top));
        assertEquals(toilet(top).getToiletId(), next(main, ToiletDetailActivity.class).getStringExtra("toiletId"));
    }

    @Test
    public void j30_oneTapFinder_bluetoothPrompt_scan_toiletsOfTheRangedBeacons() throws Exception {
        Backend.loginAs(null, null);
        // Bluetooth is off before the main screen starts, so the finder asks to turn it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Waits for all eight action cells; the sixth, at index 5, is tapped next.
        until(() -> {
            GridView g = main.findViewById(R.id.grid_actions);
            return g != null && g.getChildCount() == 8;
        });
        click(((GridView) main.findViewById(R.id.grid_actions)).getChildAt(5)); // 一键寻厕
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TurnOnBtDialogFragment");
        assertEquals("您还未开启蓝牙, 请打开蓝牙,帮助您更快找到厕所",
                ((TextView) dialog.getDialog().findViewById(R.id.text_content)).getText().toString());
        click(dialog.getDialog().findViewById(R.id.btn_ok));
        // The request-enable intent, started for a result.
        ShadowActivity.IntentForResult prompt = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.getAction());
        // Drained from the plain started-activity queue so the next() call below reaches the
        // scanner intent rather than the prompt.
        shadowOf(main).getNextStartedActivity(); // the same system prompt
        // the user turns Bluetooth on; the answer reaches the main screen, which opens the scanner
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Delivers RESULT_OK with no data, as the system prompt would once the user agreed.
        shadowOf(main).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        idle(100);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TurnOnBtDialogFragment"));
        Intent next = next(main, BtScanActivity.class);

        // The beacons the scan will range; the nearby screen then lists exactly two toilets.
        System.setProperty("l4.beacons", "2004,2001");
        BtScanActivity scan = Robolectric.buildActivity(BtScanActivity.class, next).setup().get();
        assertEquals(View.GONE, scan.findViewById(R.id.text_hint).getVisibility()); // no search before a scan
        click(scan.findViewById(R.id.bt_start_scan));
        // Fifty 50 ms steps of looper time.
        idle(2500); // a ranging period, the sound and the shrink animation
        next = next(scan, NearbyToiletActivity.class);
        // The scanner finishes itself after handing over to the nearby screen.
        assertTrue(scan.isFinishing());

        NearbyToiletActivity nearby = Robolectric.buildActivity(NearbyToiletActivity.class, next).setup().visible().get();
        BaiduMap map = map(nearby.getWindow().getDecorView());
        // Exactly two markers appear for the beacon list 2004,2001.
        until(() -> map.getMarkers().size() == 2);
        List<String> names = names(map);
        assertTrue(names.contains("天府三街公厕") && names.contains("环球中心公厕"));
        click(nearby.findViewById(R.id.toolbar_rb2));
        assertEquals(2, rows((RecyclerView) nearby.findViewById(R.id.list_content), R.id.text_name).size());
    }

    @Test
    public void j31_toiletDetailsAndComments_navigate_openAComment() throws Exception {
        Backend.loginAs("13800000002", "654321");
        ToiletDetailActivity d = detail("t1");
        assertEquals("天府三街公厕", text(d, R.id.text_title));
        assertEquals("位置:四川省成都市武侯区天府三街", text(d, R.id.text_address));
        assertEquals("规模：8人", text(d, R.id.text_scale));
        assertEquals("有残疾人服务", text(d, R.id.text_disability));
        RecyclerView list = d.findViewById(R.id.list_content);
        // The expected header is built from the server's own count of t1 comments, so it follows
        // whatever the store holds.
        int count = stored("toiletComments", c -> "t1".equals(str(c, "toiletId"))).size();
        assertEquals("评论(" + count + ")", rows(list, R.id.text_comment_count).get(0));
        List<String> comments = rows(list, R.id.text_content);
        assertTrue(comments.contains("很干净，有纸巾。") && comments.contains("高峰期要排队。"));
        // the header's dark cover lies on its photo only, not over the rows and the bar below
        assertEquals(d.findViewById(R.id.img_top).getHeight(), d.findViewById(R.id.view_cover).getHeight());

        click(d.findViewById(R.id.img_goto));
        Intent navi = next(d, NavigationActivity.class);
        // Navigation receives the toilet's coordinates as destLat and destLng, compared to within
        // 1e-9.
        assertEquals(30.574, navi.getDoubleExtra("destLat", 0), 1e-9);
        assertEquals(104.066, navi.getDoubleExtra("destLng", 0), 1e-9);

        click(rowWith(list, R.id.text_content, "高峰期要排队。"));
        Intent comment = next(d, CommentDetailActivity.class);
        assertEquals("tc2", comment.getStringExtra("commentId"));
        assertEquals(1, comment.getIntExtra("type", -1));
    }

    @Test
    public void j32_rateAndCommentAToilet_emptyTextIsRefused() throws Exception {
        Backend.loginAs("13800000003", "abc123");
        pictures(2);
        ToiletDetailActivity d = detail("t2");
        click(d.findViewById(R.id.frame_comment));
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class,
                next(d, AddCommentActivity.class)).setup().get();
        RecyclerView labels = add.findViewById(R.id.grid_label);
        // Waits for all six rating labels before anything is tapped.
        until(() -> labels.getAdapter().getItemCount() == 6);
        // Submitting with nothing filled in is refused with a toast.
        click(add.findViewById(R.id.img_submit));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        click(rowWith(labels, R.id.check_label, "干净整洁"));
        click(rowWith(labels, R.id.check_label, "无异味"));
        ((RatingBar) add.findViewById(R.id.rating_bar)).setRating(4f);
        type(add, R.id.edit_content, "地面很干爽，洗手液充足");
        // Waits for three grid items after the two pictures are picked.
        addPictures(add.findViewById(R.id.grid_pic), 3);
        click(add.findViewById(R.id.img_submit));
        // The screen finishes once the comment has been sent.
        until(add::isFinishing);

        // The stored text field is named "conent" as it stands.
        JsonObject c = stored("toiletComments", r -> "地面很干爽，洗手液充足".equals(str(r, "conent"))).get(0);
        assertEquals("toiletId=t2 userId=u3 score=4.0 imgs=2", fields(c, "toiletId", "userId", "score", "imgs"));
        // The two checked labels are stored as ids l11 and l13, in that order.
        assertEquals("[\"l11\",\"l13\"]", c.get("labelIds").toString());
        String img = c.getAsJsonArray("imgs").get(0).getAsString();
        // The first image's URL maps to a key in the server's file store, which must hold the
        // uploaded bytes.
        assertNotNull(Backend.server().store.file(Backend.server().store.fileKey(img)));
        // the detail screen reloads its comments
        until(() -> rows((RecyclerView) d.findViewById(R.id.list_content), R.id.text_content).contains("地面很干爽，洗手液充足"));
    }

    @Test
    public void j33_sosFromTheTab_chooseMyToilet_askForHelp_blankTextIsRefused() throws Exception {
        Backend.loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The SOS button sits on the toilet tab, which toiletTab returns once its markers are on
        // the map.
        click(toiletTab(main).getView().findViewById(R.id.img_sos));
        ChooseToiletActivity choose = Robolectric.buildActivity(ChooseToiletActivity.class,
                next(main, ChooseToiletActivity.class)).setup().get();
        RecyclerView list = choose.findViewById(R.id.list_content);
        // Waits for at least two named rows before the list is read.
        until(() -> rows(list, R.id.text_name).size() > 1);
        List<String> names = rows(list, R.id.text_name);
        assertEquals("检测到您附近有" + names.size() + "个厕所, 请选择您所在的厕所",
                ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("天府三街公厕", names.get(0));
        click(rowWith(list, R.id.text_name, "世纪城地铁站公厕"));

        ToiletSosActivity sos = Robolectric.buildActivity(ToiletSosActivity.class,
                next(choose, ToiletSosActivity.class)).setup().get();
        assertEquals("世纪城地铁站公厕", text(sos, R.id.toolbar_title));
        assertEquals("06:30-22:30", text(sos, R.id.text_work_time));
        click(sos.findViewById(R.id.img_call));
        // The call button starts an intent whose data is the toilet's phone number as a tel: URI.
        assertEquals("tel:028-61230002", shadowOf(sos).getNextStartedActivity().getDataString());
        // Spaces alone count as blank and are refused like an empty text.
        type(sos, R.id.edit_content, "   ");
        click(sos.findViewById(R.id.img_submit));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        type(sos, R.id.edit_content, "洗手池没有水了");
        click(sos.findViewById(R.id.img_submit));
        until(sos::isFinishing);
        assertEquals("反馈成功, 我们将尽快给您答复", ShadowToast.getTextOfLatestToast());
        // Exactly one feedback row, with user u1 and the chosen toilet stored as t2.
        assertEquals(1, stored("feedbacks", f -> "洗手池没有水了".equals(str(f, "content"))
                && "u1".equals(str(f, "userId")) && "t2".equals(str(f, "toiletId"))).size());
    }

    @Test
    public void j34_correctAToilet_nameNewPositionPhotosAccess_emptyFormIsRefused() throws Exception {
        Backend.loginAs("13800000002", "654321");
        pictures(2);
        ToiletDetailActivity d = detail("t3");
        click(d.findViewById(R.id.frame_correct));
        CorrectToiletActivity c = Robolectric.buildActivity(CorrectToiletActivity.class,
                next(d, CorrectToiletActivity.class)).setup().get();
        // An empty form is refused with a toast.
        click(c.findViewById(R.id.text_submit));
        assertEquals("请至少填写一个", ShadowToast.getTextOfLatestToast());

        type(c, R.id.edit_toilet_name, "金融城公园北门公厕");
        click(c.findViewById(R.id.btn_location));
        ShadowActivity.IntentForResult pick = shadowOf(c).getNextStartedActivityForResult();
        // The position picker is started for a result with show_type get_pos.
        assertEquals("get_pos", pick.intent.getStringExtra("show_type"));
        AddPositionActivity pos = position(pick.intent);
        String address = text(pos, R.id.text_address);
        // In get_pos mode, saving finishes the picker; in j35's add_toilet_pos mode, the same
        // button keeps it open.
        click(pos.findViewById(R.id.img_save_position)); // 保存
        assertTrue(pos.isFinishing());
        // The picker's result intent is passed back by hand, since the two screens are separate
        // Robolectric controllers.
        shadowOf(c).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(pos).getResultIntent());
        // The location button then shows the picked address.
        assertEquals(address, text(c, R.id.btn_location));
        addPictures(c.findViewById(R.id.grid_pic), 2);
        // rb_disabled_no is stored as disabled=0.
        click(c.findViewById(R.id.rb_disabled_no));
        click(c.findViewById(R.id.text_submit));
        until(c::isFinishing);
        assertEquals("提交成功, 我们将尽快审核", ShadowToast.getTextOfLatestToast());

        JsonObject row = stored("userToilets", r -> "金融城公园北门公厕".equals(str(r, "name"))).get(0);
        // A correction is stored in userToilets with kind correct and the corrected toilet's id.
        assertEquals("kind=correct toiletId=t3 userId=u2 imgs=2 disabled=0",
                fields(row, "kind", "toiletId", "userId", "imgs", "disabled"));
        assertEquals(address, str(row, "address"));
        assertEquals(30.5728, row.get("mapx").getAsDouble(), 1e-4);
    }

    @Test
    public void j35_addANewToilet_fromTheMapPin_checksInOrder() throws Exception {
        Backend.loginAs("13800000003", "abc123");
        pictures(3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(toiletTab(main).getView().findViewById(R.id.img_add_wc));
        Intent start = next(main, AddPositionActivity.class);
        // The add button starts the picker in add_toilet_pos mode.
        assertEquals("add_toilet_pos", start.getStringExtra("show_type"));
        AddPositionActivity pos = position(start);
        String address = text(pos, R.id.text_address);
        click(pos.findViewById(R.id.img_save_position)); // 下一步
        // Here the button moves on to the add form without finishing the picker.
        assertFalse(pos.isFinishing());
        AddToiletActivity a = Robolectric.buildActivity(AddToiletActivity.class,
                next(pos, AddToiletActivity.class)).setup().get();
        // The form starts with the picked address.
        assertEquals(address, text(a, R.id.edit_address));

        // The checks come in order: pictures first as an alert, then the name as a field error,
        // then the start time as a toast.
        click(a.findViewById(R.id.text_submit));
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择图片, 以便我们进行审核", shadowOf(alert).getMessage().toString());
        alert.dismiss();
        click(a.findViewById(R.id.img_add_pic));
        RecyclerView grid = a.findViewById(R.id.grid_pic);
        // The grid becomes visible only once pictures are picked, and it must hold at least three
        // items.
        until(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getItemCount() >= 3);
        click(a.findViewById(R.id.text_submit));
        assertEquals("请输入厕所名称", ((TextView) a.findViewById(R.id.edit_toilet_name)).getError().toString());

        type(a, R.id.edit_toilet_name, "天府软件园C区公厕");
        type(a, R.id.edit_people, "6");
        type(a, R.id.edit_name, "李师傅");
        type(a, R.id.edit_phone, "13912345678");
        type(a, R.id.edit_address, address + "东门");
        // rb_maintaining is stored as toiletStatus=1 and rb_disabled_yes as disabled=1.
        click(a.findViewById(R.id.rb_maintaining));
        click(a.findViewById(R.id.rb_disabled_yes));
        click(a.findViewById(R.id.text_submit));
        assertEquals("请选择上班时间", ShadowToast.getTextOfLatestToast());
        // Start 07:30 and end 22:00, shown as "07:30" and stored as starttime and endtime.
        pickTime(a, R.id.ll_start_time_wrapper, "sel_start_time", 7, 30);
        pickTime(a, R.id.ll_end_time_wrapper, "sel_end_time", 22, 0);
        assertEquals("07:30", text(a, R.id.text_start_time));
        click(a.findViewById(R.id.text_submit));
        until(a::isFinishing);
        assertEquals("提交成功, 我们将尽快审核", ShadowToast.getTextOfLatestToast());

        JsonObject row = stored("userToilets", r -> "天府软件园C区公厕".equals(str(r, "name"))).get(0);
        assertEquals("kind=add userId=u3 imgs=3 mobile=13912345678 contactName=李师傅 starttime=07:30"
                        + " endtime=22:00 toiletStatus=1 disabled=1 person=6",
                fields(row, "kind", "userId", "imgs", "mobile", "contactName", "starttime", "endtime",
                        "toiletStatus", "disabled", "person"));
        assertEquals(address + "东门", str(row, "address"));
        // The stored latitude comes from the picked position: 30.5728 within 1e-4, as in j34.
        assertEquals(30.5728, row.get("mapx").getAsDouble(), 1e-4);
    }

    private static void pickTime(AddToiletActivity a, int wrapper, String tag, int hour, int minute) throws Exception {
        // Tapping the wrapper shows the time dialog fragment under the given tag; the idle lets it
        // show before its view is read.
        click(a.findViewById(wrapper));
        idle(100);
        // setPickedIndexRelativeToRaw takes an index within the picker's raw values, so hour 7 and
        // minute 30 give 07:30 only while both columns start at 00.
        View v = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        ((NumberPickerView) v.findViewById(R.id.picker_hour)).setPickedIndexRelativeToRaw(hour);
        ((NumberPickerView) v.findViewById(R.id.picker_minute)).setPickedIndexRelativeToRaw(minute);
        // OK closes the dialog and writes the time into the form.
        click(v.findViewById(R.id.text_bt_ok));
        idle(100);
    }

    @Test
    public void j36_myToiletSubmissions_deleteOneAfterConfirming() throws Exception {
        Backend.loginAs("13800000004", "111111");
        // Rows that user u4 already has, so the history count below is relative to them.
        int before = stored("userToilets", r -> "u4".equals(str(r, "userId"))).size();
        for (String name : new String[]{"锦城广场公厕", "益州大道公厕"}) {
            // Two submissions go through the API directly; blockingFirst waits for each reply, so
            // 益州大道公厕 is stored second.
            APIFactory.getApiInstance().addToilet("u4", name, "四川省成都市高新区", 30.57, 104.06,
                    Backend.server().baseUrl() + "files/toilet/t1.png", "13900000000", "08:00", "20:00",
                    "王师傅", 0, 1, "4").blockingFirst();
        }
        AddPositionActivity pos = Robolectric.buildActivity(AddPositionActivity.class,
                new Intent().putExtra("show_type", "add_toilet_pos")).setup().get();
        // The records link is the TextView inside the toolbar's right button.
        TextView records = pos.findViewById(R.id.toolbar_rightbtn).findViewById(R.id.text);
        assertEquals("上传纪录", records.getText().toString());
        click(records);
        AddToiletHistoryActivity h = Robolectric.buildActivity(AddToiletHistoryActivity.class,
                next(pos, AddToiletHistoryActivity.class)).setup().get();
        RecyclerView list = h.findViewById(R.id.list_content);
        // The rows already there plus the two just added.
        until(() -> rows(list, R.id.text_name).size() == before + 2);
        // The newest submission is listed first, with status 审核中.
        assertEquals("益州大道公厕", rows(list, R.id.text_name).get(0));
        assertEquals("审核中", rows(list, R.id.text_status).get(0));

        // Deleting the first row asks for a confirmation that names it as record 1.
        click(list.getChildAt(0).findViewById(R.id.text_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除第1条记录", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // One row fewer once confirmed, and 锦城广场公厕 moves to the top.
        until(() -> rows(list, R.id.text_name).size() == before + 1);
        assertEquals("锦城广场公厕", rows(list, R.id.text_name).get(0));
        // The row is gone from the server, not only from the list.
        assertTrue(stored("userToilets", r -> "益州大道公厕".equals(str(r, "name"))).isEmpty());
    }
}
