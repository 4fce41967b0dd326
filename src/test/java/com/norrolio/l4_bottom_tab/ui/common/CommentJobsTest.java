/*
 * Runs the comment and check-in jobs end to end: real screens under Robolectric talk to the test
 * server, and assertions read both the views and the server's Store tables. Data from other users
 * is seeded first through the app's own API client. The test then logs in as u1, opens screens
 * with the local open, which zeroes pull-to-refresh durations, and moves on with next, which
 * checks and opens the intent the last screen started. Waits go through Backend.idleUntil and taps
 * through tap, so ButterKnife accepts each click. Texts made unique with System.nanoTime let a
 * test find its own rows in a Store shared by every test of the run.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import static com.norrolio.l4_bottom_tab.Backend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.api.API;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.SignInActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.SignInDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.SignInSuccessActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic_comment.TodaySignInUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import in.srain.cube.views.ptr.PtrFrameLayout;

import stubserver.Store;

/** J15 rate and comment a scenic area, J16 like and reply to a comment, J17 check in, J45 a check-in post. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    /**
     * Scenic ids used as intent extras and as filter values on Store rows; the tests rely on the
     * server already holding these areas with their seeded comments and check-ins.
     */
    private static final String KUANZHAI = "1f53dc9bee224e9caca8c85c8747e4a2", WUHOU = "d8918683c3d64013b40704b176bd6197";

    /**
     * The server's data store, read directly to check what each submit wrote.
     */
    private Store store;
    /**
     * Bytes of the pictures written by pictures(), in file order a, b, c, so uploads can be
     * compared byte for byte.
     */
    private final List<byte[]> photos = new ArrayList<>();

    @Before
    public void backend() {
        store = Backend.server().store;
    }

    @After
    public void clearPictures() {
        // Removes the picker folder property so a later test does not see this test's folder.
        System.clearProperty("l4.picture.dir");
    }

    /** A picker folder with three small PNGs (a.png red, b.png blue, c.png green). */
    private void pictures() throws Exception {
        File dir = Files.createTempDirectory("l4pics").toFile();
        // One opaque ARGB value per file, in the form BufferedImage.setRGB takes.
        int[] colours = {0xFFCC2222, 0xFF2222CC, 0xFF22CC22};
        for (int i = 0; i < colours.length; i++) {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
            // Walks the 64 pixels row by row: pixel 9 lands at x 1, y 1.
            for (int p = 0; p < 64; p++) img.setRGB(p % 8, p / 8, colours[i]);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            photos.add(out.toByteArray());
            // 'a' + i gives a.png, b.png and c.png, matching the order in which their bytes go
            // into photos.
            Files.write(new File(dir, (char) ('a' + i) + ".png").toPath(), out.toByteArray());
            new File(dir, (char) ('a' + i) + ".png").deleteOnExit();
        }
        // deleteOnExit deletes in reverse order of registration, so the folder, registered last,
        // is removed after its files.
        dir.deleteOnExit();
        // Points the picker at this folder until clearPictures removes the property.
        System.setProperty("l4.picture.dir", dir.getPath());
    }

    /** The stored picture URLs are served by the server at QNURL + key and hold the given files, in order. */
    private void assertUploaded(JsonElement imgs, List<byte[]> files) {
        assertEquals(files.size(), imgs.getAsJsonArray().size());
        for (int i = 0; i < files.size(); i++) {
            String url = imgs.getAsJsonArray().get(i).getAsString();
            // Each stored URL must sit under the server's files/ path, and the key taken from it
            // must map to the same bytes that went in, position by position.
            assertTrue(url, url.startsWith(store.baseUrl + "files/"));
            assertArrayEquals(files.get(i), store.file(store.fileKey(url)));
        }
    }

    /** The rows of a list, laid out as on a tall screen. */
    private static List<View> rows(RecyclerView list) {
        // An exact 20000 px height lets the list lay out every row at once, so getChildCount
        // counts them all and not only those a phone screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** All texts shown in a view tree. */
    private static String texts(View v) {
        // A TextView yields its text followed by "|", so two labels read "a|b|"; any other view
        // contributes its children's texts, visible or not.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static String seen(RecyclerView list) {
        // Joins the texts of every laid-out row, so a search finds a phrase in any row.
        StringBuilder sb = new StringBuilder();
        for (View row : rows(list)) sb.append(texts(row));
        return sb.toString();
    }

    /** The photo grid's "add picture" cell: the picker answers with the folder's pictures (the add cell stays last). */
    private static RecyclerView pickPhotos(Activity a) throws Exception {
        RecyclerView grid = a.findViewById(R.id.grid_pic);
        // The add cell is the last child; tapping it makes the picker answer with the folder's
        // three pictures.
        List<View> cells = rows(grid);
        cells.get(cells.size() - 1).performClick();
        // Four items means three pictures plus the add cell, which stays last.
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() == 4);
        return grid;
    }

    /**
     * Starts a screen and shows it. Its pull-to-refresh frames scroll their header without delay:
     * their scroll animation waits for the clock, which stands still while the looper idles here.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Built step by step so the refresh frames are made instant after resume and before
        // visible() shows the window.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        instant(c.get().getWindow().getDecorView());
        return c.visible().get();
    }

    private static void instant(View v) {
        // Zero durations close a frame's header at once instead of waiting on a clock that only
        // advances inside idleUntil.
        if (v instanceof PtrFrameLayout) {
            ((PtrFrameLayout) v).setDurationToClose(0);
            ((PtrFrameLayout) v).setDurationToCloseHeader(0);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) instant(((ViewGroup) v).getChildAt(i));
    }

    /** A tap, then one main-loop turn (ButterKnife takes one click per turn). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle() runs the tasks posted so far, including the one that lets ButterKnife take the
        // next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the last one started, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the started intent off the shadow, so a second call on the same screen sees the
        // next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static API api() {
        // The app's own API client, pointed at the test server, used to seed data as other users.
        return APIFactory.getApiInstance();
    }

    private JsonObject only(String table, String field, String value) {
        // Fails with the table and value in the message when the store has no such row.
        JsonObject row = store.find(table, field, value);
        assertNotNull(table + " " + value, row);
        return row;
    }

    @Test
    public void j15_rateAScenicAreaWithLabelsTextAndPhotos() throws Exception {
        // Logs in through the app's login call so AppHolder holds u1, the id the stored rows are
        // checked against.
        Backend.loginAs("13800000001", "123456");
        ScenicDetailActivity detail = open(ScenicDetailActivity.class, new Intent().putExtra("scenicId", WUHOU));
        RecyclerView comments = detail.findViewById(R.id.list_content);
        // The comments load from the server, so this waits until a seeded comment appears.
        Backend.idleUntil(() -> seen(comments).contains("三国文化爱好者必来"));
        tap(detail, R.id.frame_comment);
        AddCommentActivity add = next(detail, AddCommentActivity.class);
        RecyclerView labels = add.findViewById(R.id.grid_label);
        // Waits for the six labels; the next line checks the first three names in order.
        Backend.idleUntil(() -> rows(labels).size() == 6);
        assertTrue(seen(labels).startsWith("风景优美|人文厚重|交通便利|"));
        // Rows 1 and 2 are the second and third labels, stored below as l02 and l03.
        rows(labels).get(1).findViewById(R.id.check_label).performClick();
        rows(labels).get(2).findViewById(R.id.check_label).performClick();
        ((RatingBar) add.findViewById(R.id.rating_bar)).setRating(4);
        pictures();
        RecyclerView grid = pickPhotos(add);
        // Deleting the first picture asks for confirmation and numbers it from 1 in the message.
        rows(grid).get(0).findViewById(R.id.img_delete).performClick();
        android.app.AlertDialog remove = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除第1张图片", shadowOf(remove).getMessage().toString());
        remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two pictures, b.png and c.png, and the add cell are left.
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() == 3);

        // Submitting without text only shows a toast and keeps the screen open.
        tap(add, R.id.img_submit);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        // nanoTime makes the text unique, so only finds this submit's row even with rows from
        // other tests in the same store.
        String text = "武侯祠的红墙竹影很好看 " + System.nanoTime();
        ((EditText) add.findViewById(R.id.edit_content)).setText(text);
        tap(add, R.id.img_submit);
        // The screen finishes after submitting, so waiting on isFinishing covers the upload and
        // the save.
        Backend.idleUntil(add::isFinishing);

        // The field is named conent both in the store and in the API maps below.
        JsonObject c = only("scenicComments", "conent", text);
        assertEquals("u1", c.get("userId").getAsString());
        assertEquals(WUHOU, c.get("scenicId").getAsString());
        assertEquals("4.0", c.get("score").getAsString());
        assertEquals("[\"l02\",\"l03\"]", c.get("labelIds").toString());
        // photos.subList(1, 3) is b.png and c.png, the pictures left after the first was deleted.
        assertUploaded(c.get("imgs"), photos.subList(1, 3));
        // the detail page reloads its comments on the AddCommentEvent
        Backend.idleUntil(() -> seen(comments).contains(text));
    }

    @Test
    public void j16_openACommentLikeItAndReply() throws Exception {
        // Seeds a top-level comment by u2 on label l01; the reply calls below set commentsId and
        // firstmesId to its comId, which makes them its replies.
        JsonObject made = api().addComment(Map.of("scenicId", KUANZHAI, "userId", "u2", "score", 4.5f, "conent", "傍晚的巷子最有味道",
                "tabelId", "l01", "commentsId", "FFFFFF", "firstmesId", "FFFFFF", "img", "")).blockingFirst();
        String comId = made.getAsJsonObject("dataInfo").get("comId").getAsString();
        for (String[] r : new String[][]{{"u3", "同意，晚上灯笼亮了更美"}, {"u2", "下次去喝盖碗茶"}}) {
            api().addComment(Map.of("scenicId", KUANZHAI, "userId", r[0], "conent", r[1], "commentsId", comId, "firstmesId", comId)).blockingFirst();
        }
        Backend.loginAs("13800000001", "123456");
        ScenicDetailActivity detail = open(ScenicDetailActivity.class, new Intent().putExtra("scenicId", KUANZHAI));
        RecyclerView list = detail.findViewById(R.id.list_content);
        Backend.idleUntil(() -> seen(list).contains("傍晚的巷子最有味道"));
        // Opens the comment by tapping the row whose texts include the seeded content.
        for (View row : rows(list)) if (texts(row).contains("傍晚的巷子最有味道")) row.findViewById(R.id.cons_item).performClick();
        CommentDetailActivity a = next(detail, CommentDetailActivity.class);
        RecyclerView replies = a.findViewById(R.id.list_child_comment);
        // The detail screen loads the replies from the server; both seeded ones must appear.
        Backend.idleUntil(() -> rows(replies).size() == 2);
        assertEquals("傍晚的巷子最有味道", text(a, R.id.text_content));
        // l01 shows by the label name that the add screen lists first.
        assertEquals("风景优美", text(a, R.id.text_label));
        assertTrue(seen(replies), seen(replies).contains("下次去喝盖碗茶") && seen(replies).contains("同意，晚上灯笼亮了更美"));
        assertEquals("评论2", text(a, R.id.text_com_num));
        assertEquals("点赞0", text(a, R.id.text_zan_num));

        // Liking adds one likes row with type "1", the comment as target and u1 as user, and puts
        // u1 in the likers list.
        tap(a, R.id.img_like);
        Backend.idleUntil(() -> text(a, R.id.text_zan_num).equals("点赞1"));
        assertEquals(1, rows(a.findViewById(R.id.list_zan_user)).size());
        assertEquals(1, store.where("likes", l -> "1".equals(l.get("type").getAsString())
                && comId.equals(l.get("targetId").getAsString()) && "u1".equals(l.get("userId").getAsString())).size());

        ((EditText) a.findViewById(R.id.edit_comment)).setText("收藏了，周末去");
        tap(a, R.id.text_submit);
        Backend.idleUntil(() -> rows(replies).size() == 3);
        assertTrue(seen(replies).contains("收藏了，周末去"));
        // The input is cleared once the reply is posted.
        assertEquals("", text(a, R.id.edit_comment));
        // Replies are kept in their own scenicReplies table, linked back by comId.
        JsonObject reply = only("scenicReplies", "conent", "收藏了，周末去");
        assertEquals(comId, reply.get("comId").getAsString());
        assertEquals("u1", reply.get("userId").getAsString());
    }

    @Test
    public void j17_checkInWithPhotosThenSeeTodaysCheckIns() throws Exception {
        Backend.loginAs("13800000001", "123456");
        ScenicDetailActivity detail = open(ScenicDetailActivity.class, new Intent().putExtra("scenicId", KUANZHAI));
        tap(detail, R.id.frame_sign_in);
        SignInActivity sign = next(detail, SignInActivity.class);
        // Submitting with no pictures stops at a toast.
        tap(sign, R.id.img_submit);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        pictures();
        // Picks all three pictures, which are expected uploaded in order a, b, c.
        pickPhotos(sign);
        String text = "在宽窄巷子喝了一下午茶 " + System.nanoTime();
        ((EditText) sign.findViewById(R.id.edit_content)).setText(text);
        tap(sign, R.id.img_submit);
        // A successful submit starts the next screen; peek waits for it without taking the intent,
        // which next takes below.
        Backend.idleUntil(() -> shadowOf(sign).peekNextStartedActivity() != null);
        JsonObject sg = only("signs", "content", text);
        assertEquals("u1", sg.get("userId").getAsString());
        assertEquals(KUANZHAI, sg.get("scenicId").getAsString());
        assertUploaded(sg.get("imgs"), photos);

        SignInSuccessActivity success = next(sign, SignInSuccessActivity.class);
        assertTrue(sign.isFinishing());
        // LocalDate prints yyyy-MM-dd, matched as a prefix of each row's createtime.
        String today = java.time.LocalDate.now().toString();
        List<JsonObject> todays = store.where("signs", r -> KUANZHAI.equals(r.get("scenicId").getAsString())
                && r.get("createtime").getAsString().startsWith(today));
        // Counts distinct users, which can be fewer than today's check-ins.
        Set<String> people = new HashSet<>();
        for (JsonObject r : todays) people.add(r.get("userId").getAsString());
        // Seeded check-ins by others plus this one must come from at least three users.
        assertTrue(people.size() >= 3);
        // The count line shows distinct people, not check-ins: for three people it reads
        // "今日已有3人在此签到签到".
        Backend.idleUntil(() -> text(success, R.id.text_sign_count).equals("今日已有" + people.size() + "人在此签到签到"));
        // The grid shows at most 12 check-ins: with 15 today it has 12 rows, with 5 it has 5.
        assertEquals(Math.min(12, todays.size()), rows(success.findViewById(R.id.grid_sign_in_users)).size());

        tap(success, R.id.text_more);
        TodaySignInUserActivity all = next(success, TodaySignInUserActivity.class);
        RecyclerView list = all.findViewById(R.id.list_content);
        // The full list's first page holds up to 20 rows.
        Backend.idleUntil(() -> rows(list).size() >= Math.min(20, todays.size()));
        // This test's check-in, the newest, comes first.
        assertTrue(texts(rows(list).get(0)).contains(text));
        assertTrue(seen(list).contains("打卡宽窄巷子，茶馆里坐了一下午。"));
    }

    @Test
    public void j45_viewMyCheckInLikeCommentAndDeleteIt() throws Exception {
        // A picture URL under the server's files/ path, given directly instead of uploading.
        String pic = store.baseUrl + "files/sign/sg1-1.png";
        // Creates a check-in by u1 at WUHOU through the API and keeps the signId the server
        // returns.
        String signId = api().userSign("u1", pic, "武侯祠一游", WUHOU, null, null, null).blockingFirst().getResults()
                .get("signId").getAsString();
        for (String[] r : new String[][]{{"u2", "照片拍得好"}, {"u3", "我也想去"}}) {
            // Two comments from other users, each pointing commentsId at the check-in.
            api().addSignCom(Map.of("signId", signId, "firstmesId", "FFFFFF", "userId", r[0], "conent", r[1], "commentsId", signId)).blockingFirst();
        }
        Backend.loginAs("13800000001", "123456");
        // as a trip row or a check-in row starts it
        SignInDetailActivity a = open(SignInDetailActivity.class, new Intent().putExtra("signId", signId));
        RecyclerView comments = a.findViewById(R.id.list_child_comment);
        Backend.idleUntil(() -> "武侯祠一游".equals(text(a, R.id.text_content)) && rows(comments).size() == 2);
        // The toolbar reads "我的旅途" for a check-in opened by signId alone.
        assertEquals("我的旅途", text(a, R.id.toolbar_title));
        // The location shows the scenic area's name, found from the stored scenicId.
        assertEquals("武侯祠", text(a, R.id.text_location));
        // The logged-in user u1 owns this check-in and sees the delete action.
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_del).getVisibility());
        assertEquals("点赞0", text(a, R.id.text_zan_num));

        tap(a, R.id.img_like);
        Backend.idleUntil(() -> text(a, R.id.text_zan_num).equals("点赞1"));
        assertEquals(1, rows(a.findViewById(R.id.list_zan_user)).size());
        // Check-in likes are stored with type "6" against the signId.
        assertEquals(1, store.where("likes", l -> "6".equals(l.get("type").getAsString())
                && signId.equals(l.get("targetId").getAsString())).size());

        ((EditText) a.findViewById(R.id.edit_comment)).setText("谢谢大家");
        tap(a, R.id.text_submit);
        Backend.idleUntil(() -> rows(comments).size() == 3);
        assertTrue(seen(comments).contains("谢谢大家"));
        // Two seeded comments plus the new one.
        assertEquals(3, store.where("signComments", c -> signId.equals(c.get("signId").getAsString())).size());

        tap(a, R.id.text_del);
        // This confirmation is the support AlertDialog, unlike the framework one in j15, so its
        // message is read from android.R.id.message.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除这条旅途", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idleUntil(a::isFinishing);
        // Deleting finishes the screen and shows a success toast.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The check-in and every comment on it are gone from the store.
        assertNull(store.find("signs", "signId", signId));
        assertEquals(0, store.where("signComments", c -> signId.equals(c.get("signId").getAsString())).size());
    }
}
