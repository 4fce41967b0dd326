/*
 * Part of the stand-in for the RongCloud IMKit 2.x SDK (not served by any registry): the chat
 * screen RongIM.startConversation opens (in the real kit, the app's host of the conversation
 * fragment). Its intent data is rong://<package>/conversation/<type>?targetId=<id>&title=<title>.
 * It shows the conversation's stored messages (marking the other side's as read), and the send
 * button stores the typed text as a message of the connected user through RongIMClient.
 * Layout rc_stub_conversation.
 */
package io.rong.imkit.stub;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrolio.l4_bottom_tab.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 私聊界面
 */
public class ConversationActivity extends Activity implements RongIMClient.OnDataChangedListener {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;

    private TextView titleView;
    private ScrollView scrollView;
    private LinearLayout messagesView;
    private EditText inputView;

    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_stub_conversation);

        Uri uri = getIntent().getData();
        if (uri != null && uri.isHierarchical()) {
            conversationType = Conversation.ConversationType.fromName(uri.getLastPathSegment());
            targetId = uri.getQueryParameter("targetId");
            title = uri.getQueryParameter("title");
        }
        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            finish();
            return;
        }

        titleView = (TextView) findViewById(R.id.rc_stub_title);
        scrollView = (ScrollView) findViewById(R.id.rc_stub_scroll);
        messagesView = (LinearLayout) findViewById(R.id.rc_stub_messages);
        inputView = (EditText) findViewById(R.id.rc_stub_input);
        Button sendView = (Button) findViewById(R.id.rc_stub_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        RongIMClient.getInstance().addOnDataChangedListener(this);
        showConversation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (conversationType != null && !TextUtils.isEmpty(targetId)) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        RongIMClient.getInstance().removeOnDataChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onDataChanged() {
        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        if (resumed) {
            // 界面在前台时新消息即为已读（没有未读时不再通知）
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
        showConversation();
    }

    private void send() {
        final String text = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        inputView.setText("");
        RongIMClient.getInstance().sendMessage(conversationType, targetId, TextMessage.obtain(text),
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // 未连接等：放回输入框，提示失败
                        if (inputView.getText().length() == 0) {
                            inputView.setText(text);
                        }
                        Toast.makeText(ConversationActivity.this, "发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showConversation() {
        titleView.setText(displayTitle());

        String me = RongIMClient.getInstance().getCurrentUserId();
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(conversationType, targetId);
        messagesView.removeAllViews();
        for (Message message : messages) {
            boolean mine = TextUtils.equals(message.getSenderUserId(), me);
            // Each message is drawn as one plain TextView holding "我" or the sender's name
            // followed by the content's summary text, whereas the RongCloud kit shows messages
            // through its conversation fragment, which uses a separate view for each message type.
            TextView row = new TextView(this);
            String content = message.getContent() == null ? "" : message.getContent().getSummary();
            row.setText((mine ? "我" : nameOf(message.getSenderUserId())) + "：" + content);
            row.setGravity(mine ? Gravity.END : Gravity.START);
            row.setPadding(0, 8, 0, 8);
            messagesView.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private String displayTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return nameOf(targetId);
    }

    private String nameOf(String userId) {
        UserInfo info = RongIM.getInstance().getUserInfo(userId);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : userId;
    }
}
