/*
 * End-to-end Robolectric tests for the social screens of the "my" tab, driving the real activities
 * against the stub server's store and the local IM client. Each test signs in a fresh user with
 * newUser, seeds server rows with add, opens screens through myTab and next, and waits with until
 * and view. All of these come by static import from MyJobsTest, so the tests share its static
 * store, its main screen and its list of shown screens. The @Before points store at the running
 * server and the @After closes every screen a test showed. say and longPress add chat sending and
 * list long presses on top of those helpers.
 */
package com.norrolio.l4_bottom_tab.ui.module5;

import static com.norrolio.l4_bottom_tab.ui.module5.MyJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.ui.common.WebActivity;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.collection.MyCollectionActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.comment.CommentDetailActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.comment.MyCommentActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.friend.MyFansActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.friend.MyFollowActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.friend.MyFriendActivity;
import com.norrolio.l4_bottom_tab.ui.module5.child.message.SysMsgActivity;

import io.rong.imkit.stub.ConversationActivity;
import io.rong.imkit.stub.ConversationListActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "my" tab, social part: J51 friends, J52 comments, J53 collections, J54 messages. */
@RunWith(RobolectricTestRunner.class)
public class MyJobs2Test {

    /**
     * Every chat written or read here is one-to-one; j54 names the system conversation type on its
     * own.
     */
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;

    /**
     * store is MyJobsTest's static field, so this sets it to the current server before any rows
     * are added; add, find and where in both classes read it.
     */
    @Before
    public void backend() {
        store = Backend.server().store;
    }

    @After
    public void close() {
        // Tears down every screen shown through show, so no activity from this test takes events
        // in the next one.
        closeScreens();
    }

    /** Types into a chat and sends; waits until the local IM holds that many messages with the partner. */
    private static void say(ConversationActivity chat, String partner, String text, int count) throws Exception {
        ((EditText) chat.findViewById(R.id.rc_stub_input)).setText(text);
        // tap idles the main looper, but the message reaches the local history asynchronously,
        // hence the wait that follows.
        tap(chat.findViewById(R.id.rc_stub_send));
        // count is the whole history with that partner, not the new messages only: j51 expects 1
        // after its first line, and j54 expects 2 because one incoming message was inserted first.
        until(() -> RongIMClient.getInstance().getHistoryMessages(PRIVATE, partner).size() == count);
        // Also waits for the bubble, with its sender prefix, so both the screen and the IM store
        // show the message.
        view(chat, "我：" + text);
    }

    /** A long press on a list row, as the list reports it. */
    private static void longPress(View v) {
        while (!(v.getParent() instanceof AbsListView)) v = (View) v.getParent();
        // v is now the row that is a direct child of the list, which is what getPositionForView
        // and the listener expect, not a nested text view.
        AbsListView list = (AbsListView) v.getParent();
        // Calls the list's long-click listener directly with the row's position and id 0, instead
        // of simulating a held press.
        list.getOnItemLongClickListener().onItemLongClick(list, v, list.getPositionForView(v), 0);
        // Runs posted work, such as showing a context dialog, before the caller inspects
        // ShadowDialog.
        idle();
    }

    @Test
    public void j51_friendsFollowsAndFans_chatWithAFriend() throws Exception {
        // m51 and m511 follow each other, so m511 counts as a friend, while m512 only follows m51
        // and is a fan; the test chats, follows the fan back, then unfollows again.
        newUser("m51", "交友人");
        addUser("m511", "好友甲");
        addUser("m512", "粉丝乙");
        add("follows", "{'userId':'m51','followUserId':'m511'}");
        add("follows", "{'userId':'m511','followUserId':'m51'}");
        add("follows", "{'userId':'m512','followUserId':'m51'}");
        View tab = myTab();
        // The tab signs into the IM client asynchronously; the chat below needs the client
        // connected as m51.
        until(() -> "m51".equals(RongIMClient.getInstance().getCurrentUserId()));
        tap(tab.findViewById(R.id.user_friend));
        MyFriendActivity friends = next(MyFriendActivity.class);
        tap(view(friends, "好友甲"));
        // This is the first message with m511, so the history count is 1.
        say(next(ConversationActivity.class), "m511", "周末一起爬山", 1);

        // The fans screen is opened from the friends screen, which stays open and is checked again
        // after the follow-back.
        tap(friends.findViewById(R.id.user_fans));
        MyFansActivity fans = next(MyFansActivity.class);
        view(fans, "好友甲");
        // row climbs to the RecyclerView item, so the button tapped is the one in the fan's own
        // row, not the first on the page.
        tap(row(view(fans, "粉丝乙")).findViewById(R.id.allow_or_fans));
        until(() -> follows("m51", "m512"));
        // Following back makes the follow mutual, so the fan now shows among friends on the
        // still-open friends screen.
        view(friends, "粉丝乙");
        tap(friends.findViewById(R.id.user_allow));
        MyFollowActivity followed = next(MyFollowActivity.class);
        view(followed, "好友甲");
        tap(row(view(followed, "粉丝乙")).findViewById(R.id.allow_or_fans));
        confirm("是否取消对TA的关注");
        // Both must hold: the server row is gone and the follow list has re-rendered without that
        // user.
        until(() -> !follows("m51", "m512") && shown(followed.getWindow().getDecorView(), "粉丝乙") == null);
    }

    @Test
    public void j52_myComments_openReplyAndDelete() throws Exception {
        newUser("m52", "点评人");
        // One toilet comment and one scenic comment, each listed on its own tab of the comments
        // screen.
        add("toiletComments", "{'comId':'m52t','toiletId':'t1','userId':'m52','score':'4.0','conent':'厕所很干净','labelIds':[],'imgs':[]}");
        add("scenicComments", "{'comId':'m52d','scenicId':'sc03','userId':'m52','score':'3.0','conent':'人太多了','labelIds':[],'imgs':[]}");
        tap(myTab().findViewById(R.id.user_pingjia));
        MyCommentActivity mine = next(MyCommentActivity.class);
        tap(view(mine, "厕所很干净"));
        CommentDetailActivity detail = next(CommentDetailActivity.class);
        EditText reply = detail.findViewById(R.id.input);
        reply.setText("谢谢点赞");
        tap(detail.findViewById(R.id.send));
        // The input is cleared once the send succeeds, which marks the reply as posted.
        until(() -> reply.length() == 0);
        view(detail, "谢谢点赞");
        // The reply row must be linked to the toilet comment it was typed under.
        assertEquals("m52t", str(store.find("toiletReplies", "conent", "谢谢点赞"), "comId"));
        tap(detail.findViewById(R.id.toolbar_rightbtn));
        confirm("您将要删除该评论");
        // Deleting from the detail screen finishes it; the list behind it must then drop the row.
        until(detail::isFinishing);
        assertNull(store.find("toiletComments", "comId", "m52t"));
        until(() -> shown(mine.getWindow().getDecorView(), "厕所很干净") == null); // gone from 我的评论

        // Switches to the scenic tab, whose rows carry their own delete button.
        tap(mine.findViewById(R.id.rb_scenic_comment));
        tap(row(view(mine, "人太多了")).findViewById(R.id.delete));
        confirm("您将要删除第1条评论");
        // Waits for both the server deletion and the success toast, since either may land first.
        until(() -> store.find("scenicComments", "comId", "m52d") == null && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j53_myCollections_openAndRemove() throws Exception {
        newUser("m53", "收藏人");
        // Two collections of type 1 are seeded, so deleting one of them must leave exactly one;
        // types 2 and 3 are checked only by their titles showing.
        add("collections", "{'type':'1','targetId':'sc03','userId':'m53'}");
        add("collections", "{'type':'1','targetId':'1f53dc9bee224e9caca8c85c8747e4a2','userId':'m53'}");
        add("collections", "{'type':'2','targetId':'a1','userId':'m53'}");
        add("collections", "{'type':'3','targetId':'r2','userId':'m53'}");
        tap(myTab().findViewById(R.id.user_collection));
        MyCollectionActivity collections = next(MyCollectionActivity.class);
        view(collections, "宽窄巷子春日摄影大赛");
        view(collections, "熊猫基地半日游加春熙路夜景");
        tap(view(collections, "成都大熊猫繁育研究基地"));
        // Tapping a type-1 entry opens the scenic detail with the collected target id.
        assertEquals("sc03", started(ScenicDetailActivity.class).getStringExtra("scenicId"));

        tap(collections.findViewById(R.id.toolbar_rightbtn));
        // Fragment 0 is taken as the page holding the type-1 rows, whose delete controls are used
        // below.
        View scenicPage = collections.getSupportFragmentManager().getFragments().get(0).getView();
        tap(scenicPage.findViewById(R.id.img_delete));
        // Deleting with nothing chosen only shows a toast.
        assertEquals("未选中任何项", ShadowToast.getTextOfLatestToast());
        tap(row(view(scenicPage, "成都大熊猫繁育研究基地")).findViewById(R.id.delete_choose));
        tap(scenicPage.findViewById(R.id.img_delete));
        until(() -> shown(scenicPage, "成都大熊猫繁育研究基地") == null);
        // Exactly one of the two type-1 collections of this user must remain on the server.
        assertEquals(1, store.where("collections", r -> "m53".equals(str(r, "userId")) && "1".equals(str(r, "type"))).size());
    }

    @Test
    public void j54_messages_systemMessagesAndPrivateChat() throws Exception {
        newUser("m54", "收信人");
        // The push is expected to appear in the system inbox and to open a web page for its id.
        add("pushes", "{'pushId':'p54','userId':'m54','title':'您的评价被点赞了','body':['有人赞了您的评价。'],'isRead':0}");
        View tab = myTab();
        until(() -> "m54".equals(RongIMClient.getInstance().getCurrentUserId()));
        // Inserts an incoming message from u2 straight into the local IM store, so a private
        // conversation exists before the list opens.
        RongIMClient.getInstance().insertMessage(PRIVATE, "u2", "u2", TextMessage.obtain("明天见"), System.currentTimeMillis(), null);
        tap(tab.findViewById(R.id.toolbar_rightbtn));
        ConversationListActivity list = next(ConversationListActivity.class);
        // The system conversation's partner id is sys_user_id; three messages are expected in it
        // before the badge is read.
        until(() -> RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, "sys_user_id").size() == 3);
        idle();   // the welcome message was read before: the other two are unread
        // The unread badge is looked up two levels above the title text, in the conversation row.
        assertEquals("2", Backend.text((View) view(list, "小秘书").getParent().getParent(), R.id.rc_stub_conversation_unread));
        tap(view(list, "小秘书"));
        SysMsgActivity system = next(SysMsgActivity.class);
        view(system, "欢迎使用");
        tap(view(system, "您的评价被点赞了"));
        Intent page = started(WebActivity.class);
        // The push opens the web screen at the server's push page with that push id.
        assertTrue(page.getStringExtra("url").endsWith("web/push?pushId=p54"));

        // The conversation list stays open behind the system inbox, so the private chat is opened
        // from it.
        tap(view(list, "李背包"));
        ConversationActivity chat = next(ConversationActivity.class);
        view(chat, "李背包：明天见");
        // The inserted message plus this reply make two.
        say(chat, "u2", "好的", 2);

        // Keeps the latest dialog so the next check can tell that a long press on the system
        // conversation opens none.
        Dialog before = ShadowDialog.getLatestDialog();
        longPress(view(list, "小秘书"));
        assertSame(before, ShadowDialog.getLatestDialog());
        longPress(view(list, "李背包"));
        // The private conversation's long press does show a dialog; its delete option is found
        // through the dialog's decor view.
        tap(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除会话"));
        until(() -> shown(list.getWindow().getDecorView(), "李背包") == null);
    }
}
