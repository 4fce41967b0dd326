/*
 * Robolectric tests that drive the parking and nearby-traveller screens end to end against the
 * test backend. Each test logs in, seeds or reads the user's rows in the backend store, and opens
 * each screen with the intent the previous screen started. It then checks views, toasts, dialogs
 * and stored records. The l4.location system property steers the location each screen gets, and
 * the @After hook clears it. The @Before hook swaps in a new LocationManager so no client started
 * by an earlier test is reused.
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
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.ui.common.AddPositionActivity;
import com.norrolio.l4_bottom_tab.ui.common.navi.NavigationActivity;
import com.norrolio.l4_bottom_tab.ui.module1.find_my_car.FindMyCarActivity;
import com.norrolio.l4_bottom_tab.ui.module1.find_my_car.ParkingListActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.SignInDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module3.NearbyUserActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.trip.OtherTripActivity;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.norrolio.l4_bottom_tab.util.rong_cloud.RongTokenUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** J25 save the car's position, J26 find my car, J27 parking history, J28 nearby travellers. */
@RunWith(RobolectricTestRunner.class)
public class CarFriendJobsTest {

    /**
     * Each test starts like a fresh launch: the location manager singleton outlives a test while the
     * main looper's queue does not, so a client left started by an earlier test would never report.
     */
    @Before
    public void freshLocationManager() throws Exception {
        // Builds a new instance through the private no-argument constructor and writes it into the
        // static instance field of the nested Singleton holder, so the next LocationManager lookup
        // returns this fresh object.
        java.lang.reflect.Constructor<LocationManager> c = LocationManager.class.getDeclaredConstructor();
        c.setAccessible(true);
        java.lang.reflect.Field f = Class.forName(LocationManager.class.getName() + "$Singleton").getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, c.newInstance());
    }

    @After
    public void clearSettings() {
        // Tests set l4.location to "none" or to a lat,lng,city,address string; clearing it keeps a
        // later test from inheriting a fake fix or the no-fix mode.
        System.clearProperty("l4.location");
    }

    /** A finger on a view: down at (x, y), moved by (dx, dy) unless 0, up. */
    private static void touch(View v, float x, float y, float dx, float dy) {
        // Every event carries the same down and event time t. With (dx, dy) = (120, 150) the two
        // moves land at (x+60, y+75) and (x+120, y+150), and the up is sent at the end point.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private static void tapRow(RecyclerView list, int row) {
        // The row is a layout child index, not an adapter position. The tap is a zero-distance
        // touch 5 px inside the child's top-left corner, so the list sees a click rather than a
        // scroll.
        View child = list.getChildAt(row);
        touch(list, child.getLeft() + 5, child.getTop() + 5, 0, 0);
    }

    /**
     * Waits for a message dialog (not the progress shown before it): it shows the message; its OK
     * button is tapped.
     */
    private static void confirm(String message) throws Exception {
        // The message view is required because only the message dialog has one, which the earlier
        // progress dialog lacks. After the check, button1 (the positive button) is clicked and 10
        // ms of idling lets the click's work run.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.findViewById(android.R.id.button1).performClick();
        Backend.idleFor(10);
    }

    private static List<JsonObject> parkCards(String userId) {
        // Rows come back in store order; j25 relies on this to find the newly added card at the
        // old count.
        return Backend.server().store.where("parkCards", r -> userId.equals(r.get("userId").getAsString()));
    }

    /** The user's parking list starts empty, then holds the given positions (the last one newest). */
    private static void parkings(String userId, String... addresses) {
        // Cards are added through the app's API. Each blockingFirst waits for its add, so the
        // store order matches the argument order. The latitude grows by 0.01 per card: with two
        // addresses the second is saved at (30.61, 104.05), the destLat j26 expects.
        Backend.server().store.delete("parkCards", r -> userId.equals(r.get("userId").getAsString()));
        for (int i = 0; i < addresses.length; i++) {
            APIFactory.getApiInstance().addParkCard(userId, addresses[i], 30.60 + i / 100.0, 104.05).blockingFirst();
        }
    }

    @Test
    public void j25_savesThePositionUnderTheNeedle() throws Exception {
        Backend.loginAs("13800000003", "abc123");
        FindMyCarActivity home = open(FindMyCarActivity.class, null);
        home.findViewById(R.id.img_save_position).performClick();
        Intent addPos = next(home, AddPositionActivity.class);
        // The count before saving is also the index the new card will take in parkCards.
        int before = parkCards("u3").size();

        // no fix yet: the app asks to retry
        System.setProperty("l4.location", "none");
        AddPositionActivity noFix = open(AddPositionActivity.class, addPos);
        Backend.idleFor(500);
        noFix.findViewById(R.id.img_save_position).performClick();
        assertEquals("未完成定位, 请稍后重试", ShadowToast.getTextOfLatestToast());

        System.setProperty("l4.location", "30.6,104.05,成都市,四川省成都市青羊区");
        AddPositionActivity a = open(AddPositionActivity.class, addPos);
        Backend.idleUntil(() -> !text(a, R.id.text_address).isEmpty());
        // Before any pan, the address line shows the fix's coordinates to five decimals.
        assertEquals("位置(30.60000,104.05000)", text(a, R.id.text_address));
        MapView map = a.findViewById(R.id.baidu_map);
        // Dragging 120 px right and 150 px down from the centre moves the map centre north-west.
        // That is why the saved mapx must exceed 30.6 and mapy must fall below 104.05.
        touch(map, map.getWidth() / 2f, map.getHeight() / 2f, 120, 150);   // pan: the map's centre goes north-west
        Backend.idleUntil(() -> !text(a, R.id.text_address).equals("位置(30.60000,104.05000)"));
        String address = text(a, R.id.text_address);

        a.findViewById(R.id.img_save_position).performClick();
        // Saving finishes the screen once the backend answers, so the wait ends there before the
        // toast and store are read.
        Backend.idleUntil(a::isFinishing);
        assertEquals("添加位置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, parkCards("u3").size());
        JsonObject saved = parkCards("u3").get(before);
        assertEquals(address, saved.get("address").getAsString());
        assertTrue(saved.get("mapx").getAsDouble() > 30.6);
        assertTrue(saved.get("mapy").getAsDouble() < 104.05);
    }

    @Test
    public void j26_findMyCarGoesToTheLastPosition_noneSavedAsksToAddOne() throws Exception {
        Backend.loginAs("13800000002", "654321");
        parkings("u2");
        FindMyCarActivity home = open(FindMyCarActivity.class, null);
        home.findViewById(R.id.img_find_my_car).performClick();
        confirm("你还没有添加停车位置, 请添加停车位置");
        assertEquals("add_car_pos", next(home, AddPositionActivity.class).getStringExtra("show_type"));

        parkings("u2", "一号停车场", "二号停车场");
        home.findViewById(R.id.img_find_my_car).performClick();
        // The navigation intent is started only after the card list arrives, so the test waits for
        // it.
        Backend.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent go = next(home, NavigationActivity.class);
        assertEquals("二号停车场", go.getStringExtra("address"));
        assertEquals(30.61, go.getDoubleExtra("destLat", 0), 1e-9);
        assertEquals(R.drawable.my_car, go.getIntExtra("destIcon", 0));

        // From (30.5728, 104.0668) to the card at (30.61, 104.05) is about 4.14 km north and 1.61
        // km west, roughly 4.44 km, which shows as 4.4 km.
        System.setProperty("l4.location", "30.5728,104.0668,成都市,四川省成都市");
        NavigationActivity navi = open(NavigationActivity.class, go);
        Backend.idleUntil(() -> text(navi, R.id.text_distance).equals("距您4.4公里"));
        assertEquals("二号停车场", text(navi, R.id.text_address));
    }

    @Test
    public void j27_historyNavigatesEditsSelectsAllAndDeletes() throws Exception {
        Backend.loginAs("13800000002", "654321");
        parkings("u2", "一号停车场", "二号停车场", "三号停车场");
        FindMyCarActivity home = open(FindMyCarActivity.class, null);
        home.findViewById(R.id.img_stop_history).performClick();
        ParkingListActivity a = open(ParkingListActivity.class, next(home, ParkingListActivity.class));
        RecyclerView list = a.findViewById(R.id.list_content);
        // Four children: a header row with the count, then the three cards newest first. Child 1
        // is the third card, and child 2 (tapped next) is the second.
        Backend.idleUntil(() -> list.getChildCount() == 4);
        assertEquals("共保存了3个停车位置", text(list.getChildAt(0), R.id.text_count));
        assertEquals("三号停车场", text(list.getChildAt(1), R.id.text_address));

        tapRow(list, 2);
        assertEquals("二号停车场", next(a, NavigationActivity.class).getStringExtra("address"));

        // the row's delete button
        list.getChildAt(3).findViewById(R.id.img_delete).performClick();
        confirm("是否删除第3项停车位置");
        Backend.idleUntil(() -> list.getChildCount() == 3);
        assertEquals(2, parkCards("u2").size());
        assertEquals("二号停车场", text(list.getChildAt(2), R.id.text_address));

        // edit: tick one row, then check all, delete
        a.findViewById(R.id.toolbar_rightbtn).performClick();
        assertEquals("完成", text(a, R.id.toolbar_rightbtn));
        Backend.idleFor(300);
        list.getChildAt(1).findViewById(R.id.check_item).performClick();
        a.findViewById(R.id.check_all).performClick();
        Backend.idleFor(100);
        // Check-all ticks every row, including ones not ticked by hand.
        assertTrue(((android.widget.CheckBox) list.getChildAt(2).findViewById(R.id.check_item)).isChecked());
        a.findViewById(R.id.frame_check_all).findViewById(R.id.img_delete).performClick();
        confirm("是否删除所有选中的停车位置");
        // The delete in the check-all bar removes all selected cards. The list then falls back to
        // the header alone with its empty text, and the toolbar returns to its edit label.
        Backend.idleUntil(() -> parkCards("u2").isEmpty() && list.getChildCount() == 1);
        assertEquals("还没有保存停车位置", text(list.getChildAt(0), R.id.text_count));
        assertEquals("编辑", text(a, R.id.toolbar_rightbtn));
    }

    @Test
    @Config(qualifiers = "h1600dp")   // both rows on the screen
    public void j28_nearbyTravellersOnTheMapAndInTheList_sayHello() throws Exception {
        Backend.loginAs("13800000001", "123456");
        System.setProperty("l4.location", "30.5728,104.0668,成都市,四川省成都市");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbyUserActivity.class).putExtra("first", "map");
        NearbyUserActivity a = open(NearbyUserActivity.class, intent);
        BaiduMap map = ((MapView) a.findViewById(R.id.baidu_map_view)).getMap();
        // travellers who show their journey within reach: u1 (me), u2, u3; not u4 (hidden), u5 (Beijing)
        Backend.idleUntil(() -> map.getMarkers().size() == 3);
        List<String> pinned = new ArrayList<>();
        for (Marker m : map.getMarkers()) pinned.add(m.getExtraInfo().getString("userid"));
        pinned.sort(null);
        assertEquals("[u1, u2, u3]", pinned.toString());
        // Port 1 on the loopback address refuses connections, so the second screen's list request
        // and map request fail, and each shows the network toast.
        System.setProperty("l4.url", "http://127.0.0.1:1/");   // the second visit's first requests fail
        BaiduMap again = ((MapView) open(NearbyUserActivity.class, intent).findViewById(R.id.baidu_map_view)).getMap();
        Backend.idleUntil(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));   // the list's
        // Resetting the toasts makes the next wait match the map's toast, not the list's earlier
        // one.
        ShadowToast.reset();
        Backend.idleFor(1000);   // the map's, at the next fix
        Backend.idleUntil(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        Backend.server();
        Backend.idleFor(5000);   // five more fixes: the next request
        Backend.idleUntil(() -> again.getMarkers().size() == 3); // a second visit pins them too
        // Starts from the first marker and replaces it with u3's marker if found. The marker sits
        // at latitude 30.579, and tapping it opens that user's trip screen.
        Marker u3 = map.getMarkers().get(0);
        for (Marker m : map.getMarkers()) if ("u3".equals(m.getExtraInfo().getString("userid"))) u3 = m;
        assertEquals(30.579, u3.getPosition().latitude, 1e-9);
        map.performMarkerClick(u3);
        assertEquals("u3", next(a, OtherTripActivity.class).getStringExtra("userId"));

        // the list: nearby check-ins of the others, nearest first
        a.findViewById(R.id.toolbar_rb2).performClick();
        // listOf returns null until the list fragment's view exists, so the wait checks for null
        // first. Two rows show, the others' check-ins only, with u2 nearest.
        Backend.idleUntil(() -> listOf(a) != null && listOf(a).getChildCount() == 2);
        RecyclerView list = listOf(a);
        assertEquals("李背包", text(list.getChildAt(0), R.id.text_name));
        assertEquals("王导游", text(list.getChildAt(1), R.id.text_name));
        // In a row, the avatar opens the user's trip, and the rest of the item opens the
        // check-in's detail.
        list.getChildAt(1).findViewById(R.id.img_avatar).performClick();
        assertEquals("u3", next(a, OtherTripActivity.class).getStringExtra("userId"));
        list.getChildAt(0).findViewById(R.id.item_con).performClick();
        assertEquals("sg1", next(a, SignInDetailActivity.class).getStringExtra("signId"));

        // say hello: a private chat titled with the traveller's name, the text sent is stored
        list.getChildAt(0).findViewById(R.id.text_say_hello).performClick();
        // The chat intent addresses the traveller by a targetId query parameter on its data URI.
        Intent chat = next(a, io.rong.imkit.stub.ConversationActivity.class);
        assertEquals("u2", chat.getData().getQueryParameter("targetId"));
        // One-element array so the lambda can hand back the connected id. Connecting first, as the
        // login does, makes the message's sender u1.
        String[] me = {null};
        RongTokenUtil.connectRong().subscribe(id -> me[0] = id);   // as the login does
        Backend.idleUntil(() -> me[0] != null);
        // Taking the size before sending lets the new message be read at that index once the
        // history grows by one.
        int before = history("u2").size();
        Activity c = open(io.rong.imkit.stub.ConversationActivity.class, chat);
        assertEquals("李背包", text(c, R.id.rc_stub_title));
        ((TextView) c.findViewById(R.id.rc_stub_input)).setText("你好, 一起去青城山吗");
        c.findViewById(R.id.rc_stub_send).performClick();
        Backend.idleUntil(() -> history("u2").size() == before + 1);
        Message sent = history("u2").get(before);
        assertEquals("u1", sent.getSenderUserId());
        assertEquals("你好, 一起去青城山吗", sent.getContent().getSummary());
    }

    private static List<Message> history(String userId) {
        // The stored messages of the private conversation with the given user.
        return RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, userId);
    }

    private static RecyclerView listOf(NearbyUserActivity a) {
        // Scans the activity's fragments and returns the list of the first one whose view holds
        // list_content, or null if none has created it yet.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.list_content) != null) {
                return f.getView().findViewById(R.id.list_content);
            }
        }
        return null;
    }
}
