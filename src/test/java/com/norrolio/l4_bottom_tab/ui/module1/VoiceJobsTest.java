/*
 * Robolectric tests drive the app's voice-guide screens against the Backend test server:
 * downloading a scenic area's voice files, listing, playing and deleting them offline, playing
 * spot audio from the spot list, and opening a scenic area from a beacon. setUp gives every fake
 * MediaPlayer a fixed duration and records each player as it is created, so tests find players by
 * creation order. The download helper is the shared precondition of j18 and j19. It leaves
 * DownloadVoice and DownloadEntity rows in the LiteOrm database, which voices and fileOf read
 * back. j21 changes the "l4.beacons" system property between phases, and clearSettings removes it
 * after every test.
 */
package com.norrolio.l4_bottom_tab.ui.module1;

import static com.norrolio.l4_bottom_tab.Backend.open;
import static com.norrolio.l4_bottom_tab.Backend.next;
import static com.norrolio.l4_bottom_tab.Backend.rows;
import static com.norrolio.l4_bottom_tab.Backend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.norrolio.arad.Arad;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ScenicSaveEntity;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadEntity;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadVoice;
import com.norrolio.l4_bottom_tab.ui.MainActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.SpotDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.SpotListActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.download.DownloadDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.download.MyDownloadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** J18 download a voice guide, J19 offline voice guides, J20 spot audio guide, J21 beacon guide. */
@RunWith(RobolectricTestRunner.class)
public class VoiceJobsTest {

    /**
     * Its three spots are why j18 expects three DownloadVoice rows and j20 expects the "(3景点)"
     * label.
     */
    private static final String KZ = "1f53dc9bee224e9caca8c85c8747e4a2"; // 宽窄巷子, beacon 1028, 3 spots
    /**
     * Its four spots are why j19 expects four rows in the download detail list.
     */
    private static final String WHC = "d8918683c3d64013b40704b176bd6197"; // 武侯祠, beacon 514, 4 spots

    /** The players the app creates, in order (the media files are fake-played by Robolectric). */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.loginAs(null, null);
        // Every data source reports a 600,000 ms duration with no preparation delay, so no fake
        // player reaches its end during a test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The list is an instance field, so each test starts empty and players.get(0) is the first
        // player created in that test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void clearSettings() {
        // Only j21 sets this property; clearing it keeps it from reaching later tests in the same
        // JVM.
        System.clearProperty("l4.beacons");
    }

    /**
     * Checks the newest dialog's message, then presses its positive button; that dialog must be a
     * support AlertDialog or the cast fails.
     */
    private static void confirm(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, text(d.getWindow().getDecorView(), android.R.id.message));
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns the resource id the drawable was built from, or 0 when there is none, so comparing
     * with an R.drawable id is simply false while the image is still unset.
     */
    private static int shownIcon(ImageView v) {
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Download entities are keyed by the voice URL; the stored path is the local file that was
     * written.
     */
    private static File fileOf(String voiceUrl) {
        return new File(Arad.db.getLiteOrm().queryById(voiceUrl, DownloadEntity.class).getPath());
    }

    /**
     * Returns every voice row of one scenic area; after a deletion it is empty.
     */
    private static List<DownloadVoice> voices(String scenicId) {
        return Arad.db.getLiteOrm().query(new QueryBuilder<>(DownloadVoice.class).whereEquals("scenicId", scenicId));
    }

    /** Opens the scenic detail, taps download (confirming off Wi-Fi) and waits for the "downloaded" icon. */
    private static void download(String scenicId, boolean wifi) throws Exception {
        // Only the Wi-Fi case changes the active network; otherwise it is left as it is, and the
        // app's confirmation dialog is expected.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (wifi) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        ScenicDetailActivity a = open(ScenicDetailActivity.class, new Intent().putExtra("scenicId", scenicId));
        ImageView button = a.findViewById(R.id.img_download);
        // Both the not-yet-downloaded icon and a non-empty name must show first; j18 shows that a
        // tap before data loads only gives a wait toast.
        Backend.idleUntil(() -> shownIcon(button) == R.drawable.jingquxiangqing_down
                && text(a.findViewById(R.id.appbar), R.id.text_name).length() > 0);
        button.performClick();
        // The confirmation dialog is only checked when Wi-Fi was not set up above.
        if (!wifi) confirm("未连接到wifi, 是否继续下载");
        // The toast comes first, then the icon changes to the downloaded version.
        Backend.idleUntil(() -> "添加下载任务成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.idleUntil(() -> shownIcon(button) == R.drawable.jingquxiangqing_down_1);
        // The button is disabled once the area is downloaded.
        assertFalse(button.isEnabled());
    }

    @Test
    public void j18_downloadsTheScenicVoiceGuideAfterTheWifiWarning() throws Exception {
        // "nope" has no scenic area, so after the not-found toast a download tap gives the
        // wait-for-data toast instead of starting a download.
        ScenicDetailActivity none = open(ScenicDetailActivity.class, new Intent().putExtra("scenicId", "nope"));
        Backend.idleUntil(() -> "景区不存在".equals(ShadowToast.getTextOfLatestToast()));
        none.findViewById(R.id.img_download).performClick();
        assertEquals("请等待数据加载完成", ShadowToast.getTextOfLatestToast());

        download(KZ, false);
        assertEquals("宽窄巷子", Arad.db.getLiteOrm().queryById(KZ, ScenicSaveEntity.class).getScenicName());
        List<DownloadVoice> voices = voices(KZ);
        assertEquals(3, voices.size());
        for (DownloadVoice v : voices) {
            File f = fileOf(v.getVoice());
            // Each file is named scenicId_spotId, so KZ plus "_" plus the spot id.
            assertEquals(KZ + "_" + v.getSpotId(), f.getName());
            // The store key is the URL part after "/files/". For example, ".../files/voice/a.wav"
            // gives "voice/a.wav", and the downloaded bytes must match the server copy.
            String key = v.getVoice().substring(v.getVoice().indexOf("/files/") + "/files/".length());
            assertArrayEquals(Backend.server().store.file(key), Files.readAllBytes(f.toPath()));
        }
    }

    @Test
    public void j19_listsPlaysAndDeletesOfflineVoiceGuides() throws Exception {
        // Both downloads use Wi-Fi, so no confirmation dialog appears.
        download(KZ, true);
        download(WHC, true);
        ActivityController<MyDownloadActivity> c = Robolectric.buildActivity(MyDownloadActivity.class).setup().visible();
        MyDownloadActivity my = c.get();
        RecyclerView list = my.findViewById(R.id.list_content);
        Backend.idleUntil(() -> rows(list).getChildCount() == 2);
        long size = 0;
        // The size column sums every WHC file length and divides by 1024 with two decimals. For
        // example, 3072 bytes gives "3.00KB"; Locale.CHINA fixes the decimal point.
        for (DownloadVoice v : voices(WHC)) size += fileOf(v.getVoice()).length();
        assertEquals("武侯祠", text(list.getChildAt(0), R.id.download_title)); // newest first
        assertEquals(String.format(Locale.CHINA, "%.2fKB", size / 1024f), text(list.getChildAt(0), R.id.download_size));
        assertEquals("宽窄巷子", text(list.getChildAt(1), R.id.download_title));

        list.getChildAt(0).performClick();
        DownloadDetailActivity detail = open(DownloadDetailActivity.class, next(my, DownloadDetailActivity.class));
        assertEquals("武侯祠", text(detail.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView voiceList = rows(detail.findViewById(R.id.recycle_view));
        assertEquals(4, voiceList.getChildCount());
        assertEquals("00:02", text(voiceList.getChildAt(0), R.id.download_voice_time));
        voiceList.getChildAt(0).findViewById(R.id.download_voice_btn).performClick();
        // Gives the click time to create and start the first player.
        Backend.idleFor(100);
        assertEquals("刘备殿", text(voiceList.getChildAt(0), R.id.download_voice_title));
        assertTrue(players.get(0).isPlaying());
        assertEquals(DataSource.toDataSource(fileOf(voices(WHC).get(0).getVoice()).getPath()),
                shadowOf(players.get(0)).getDataSource());
        // A second row's tap creates players.get(1) and must stop the first player; only one
        // checkbox stays checked.
        rows(voiceList).getChildAt(1).findViewById(R.id.download_voice_btn).performClick();
        Backend.idleFor(100);
        rows(voiceList);
        assertFalse(((CheckBox) voiceList.getChildAt(0).findViewById(R.id.download_voice_btn)).isChecked());
        assertTrue(((CheckBox) voiceList.getChildAt(1).findViewById(R.id.download_voice_btn)).isChecked());
        assertFalse(players.get(0).isPlaying());
        assertTrue(players.get(1).isPlaying());

        // The file paths are collected before deleting, because fileOf reads the database rows
        // that the deletion removes.
        List<File> whcFiles = new ArrayList<>();
        for (DownloadVoice v : voices(WHC)) whcFiles.add(fileOf(v.getVoice()));
        detail.findViewById(R.id.toolbar_rightbtn).performClick();
        confirm("是否删除语音缓存吗?");
        // The detail screen finishes itself after a successful deletion.
        Backend.idleUntil(() -> detail.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(voices(WHC).isEmpty());
        for (File f : whcFiles) assertFalse(f.exists());

        // Pausing and resuming the list lets it reload, so only the KZ row is left.
        c.pause().resume(); // back in the list
        Backend.idleUntil(() -> rows(list).getChildCount() == 1);
        TextView edit = my.findViewById(R.id.toolbar_rightbtn).findViewById(R.id.text);
        assertEquals("编辑", edit.getText().toString());
        my.findViewById(R.id.toolbar_rightbtn).performClick();
        assertEquals("确定", edit.getText().toString());
        // With nothing selected, delete shows a toast and no dialog.
        my.findViewById(R.id.img_delete).performClick();
        assertEquals("未选中任何项", ShadowToast.getTextOfLatestToast());
        List<File> kzFiles = new ArrayList<>();
        for (DownloadVoice v : voices(KZ)) kzFiles.add(fileOf(v.getVoice()));
        my.findViewById(R.id.rb_check_all).performClick();
        Backend.idleFor(10); // ButterKnife takes one click per main-loop turn
        my.findViewById(R.id.img_delete).performClick();
        confirm("是否删除选中的音频?");
        // The check waits for both the emptied list and the removed rows, because either can lag
        // behind the other.
        Backend.idleUntil(() -> rows(list).getChildCount() == 0 && voices(KZ).isEmpty());
        for (File f : kzFiles) assertFalse(f.exists());
    }

    @Test
    public void j20_playsEachSpotsAudioGuideFromTheSpotList() throws Exception {
        ScenicDetailActivity a = open(ScenicDetailActivity.class, new Intent().putExtra("scenicId", KZ));
        RecyclerView detailList = a.findViewById(R.id.list_content);
        // The guide label sits inside a list row and is filled in later, so the check waits for it
        // to exist and hold text.
        Backend.idleUntil(() -> rows(detailList).findViewById(R.id.text_spot_guide) != null
                && ((TextView) detailList.findViewById(R.id.text_spot_guide)).length() > 0);
        TextView guide = detailList.findViewById(R.id.text_spot_guide);
        assertEquals("景点语音导览 (3景点)", guide.getText().toString());
        guide.performClick();

        SpotListActivity spots = open(SpotListActivity.class, next(a, SpotListActivity.class));
        assertEquals("宽窄巷子", text(spots.findViewById(R.id.appbar), R.id.text_name));
        assertEquals("3景点", text(spots.getWindow().getDecorView(), R.id.text_spot_count));
        RecyclerView list = spots.findViewById(R.id.list_content);
        // Five rows are expected for three spots; the row at index 2 is the first spot, and its
        // tap yields position 0 below.
        Backend.idleUntil(() -> rows(list).getChildCount() == 5);
        assertTrue(list.getChildAt(0).getTop() >= spots.findViewById(R.id.appbar).getHeight()); // not under the bar
        assertEquals("宽巷子", text(list.getChildAt(2), R.id.text_name));
        assertEquals("180", text(list.getChildAt(3), R.id.text_visited));
        View row = list.getChildAt(2);
        // A DOWN event and an UP event 50 ms apart, at a point 10 px inside the row, make a real
        // tap gesture on the RecyclerView.
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent detailIntent = next(spots, SpotDetailActivity.class);
        assertEquals(0, detailIntent.getIntExtra("position", -1));
        SpotDetailActivity d = open(SpotDetailActivity.class, detailIntent);
        CheckBox music = d.findViewById(R.id.check_music);
        assertEquals("宽巷子", text(d.getWindow().getDecorView(), R.id.toolbar_title));
        // Each poll idles 200 ms until the checkbox shows a time between 00:01 and 00:59, meaning
        // playback has moved past the start.
        Backend.idleUntil(() -> {
            Backend.idleFor(200);
            return music.getText().toString().matches("00:[0-5][0-9]") && !"00:00".contentEquals(music.getText());
        });
        assertTrue(music.isChecked());
        assertTrue(players.get(0).isPlaying());
        // No download happened in this test, so the first player streams the server URL rather
        // than a local file.
        assertEquals(DataSource.toDataSource(Backend.server().store.fileUrl("voice/sp-a1.wav")),
                shadowOf(players.get(0)).getDataSource());

        ((ViewPager) d.findViewById(R.id.pager_content)).setCurrentItem(1);
        // Turning to page 1 changes the title and hands playback from the first player to the
        // second.
        Backend.idleFor(100);
        assertEquals("窄巷子", text(d.getWindow().getDecorView(), R.id.toolbar_title));
        assertFalse(players.get(0).isPlaying());
        assertTrue(players.get(1).isPlaying());
        // The music checkbox toggles playback off for the current player.
        music.performClick();
        assertFalse(players.get(1).isPlaying());

        // An unknown scenic id on the spot list also ends in the not-found toast.
        Robolectric.buildActivity(SpotListActivity.class, new Intent().putExtra("scenicId", "nope")).setup();
        Backend.idleUntil(() -> "景区不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j21_aKnownBeaconOpensItsScenicArea() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // "7" matches neither constant's beacon, so the first phase expects no navigation.
        System.setProperty("l4.beacons", "7");
        Backend.idleUntil(() -> {
            Backend.idleFor(50);
            return findText(main.getWindow().getDecorView(), "语音解说") != null;
        });
        View tile = findText(main.getWindow().getDecorView(), "语音解说");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        // Each round advances the looper 2100 ms and also sleeps 100 ms in real time; three rounds
        // give about 6.6 s of looper time with no activity started.
        for (int i = 0; i < 3; i++) {
            Backend.idleFor(2100);
            Thread.sleep(100);
            Backend.idleFor(10);
        }
        assertNull(shadowOf(main).getNextStartedActivity()); // an unknown beacon: still ranging

        // 1028 is KZ's beacon; peekNextStartedActivity leaves the intent in place so next can
        // still read it.
        System.setProperty("l4.beacons", "1028");
        Backend.idleUntil(() -> {
            Backend.idleFor(500);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        ScenicDetailActivity a = open(ScenicDetailActivity.class, next(main, ScenicDetailActivity.class));
        Backend.idleUntil(() -> "宽窄巷子".equals(text(a.findViewById(R.id.appbar), R.id.text_name)));
    }

    /**
     * A depth-first, pre-order search that returns the first TextView whose whole text equals the
     * argument, or null when none does.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
