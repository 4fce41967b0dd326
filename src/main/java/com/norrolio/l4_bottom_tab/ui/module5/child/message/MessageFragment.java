/*
 * Extends the messaging library's conversation list so that one system conversation, with sender
 * and target "sys_user_id", lives beside ordinary chats. On the first view creation it fetches
 * system messages from the API and converts their createtime strings to epoch milliseconds. It
 * then sorts them oldest first and inserts each one locally into that SYSTEM conversation. On
 * every view creation the conversation is pinned to the top. Clicks on the system entry open
 * SysMsgActivity instead of the chat screen. Long presses on it are swallowed, while other
 * conversations get a one-item remove dialog.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.PushListBean;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 消息列表
 */
public class MessageFragment extends ConversationListFragment {

    /**
     * Turns createtime strings into epoch milliseconds in getSysMsg.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Set once the system messages of this fragment instance have been fetched and inserted.
     */
    private boolean mSysMsgFetched;
    /**
     * Captured in onResolveAdapter; the click handlers read items through it, so they depend on
     * that method having run first.
     */
    private ConversationListAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag blocks a second fetch when the same instance recreates its view, and the bundle
        // check skips it after state restore. Either way the already inserted messages are not
        // inserted twice by this instance.
        if (!mSysMsgFetched && savedInstanceState == null) {
            mSysMsgFetched = true;
            getSysMsg();
        }
        // Unlike the fetch, pinning runs on every view creation.
        setToTop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes mAdapter directly; the sender id decides whether the system screen or
        // the default conversation screen opens.
        UIConversation uiConversation = mAdapter.getItem(position);
        if (TextUtils.equals(uiConversation.getConversationSenderId(), "sys_user_id")) {
            Intent intent = new Intent(getContext(), SysMsgActivity.class);
            startActivity(intent);
        } else {
            super.onItemClick(parent, view, position, id);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation uiConversation = mAdapter.getItem(position);
        if (!TextUtils.equals(uiConversation.getConversationSenderId(), "sys_user_id")) {
            buildMultiDialog(uiConversation);
        }
        // Returns true for every row, so the long press is consumed and the system row gets no
        // menu at all.
        return true;
    }

    @Override
    public void onPortraitItemClick(View v, UIConversation data) {
        if (TextUtils.equals(data.getConversationSenderId(), "sys_user_id")) {
            Intent intent = new Intent(getContext(), SysMsgActivity.class);
            startActivity(intent);
        } else {
            super.onPortraitItemClick(v, data);
        }
    }

    @Override
    public boolean onPortraitItemLongClick(View v, final UIConversation data) {
        if (!TextUtils.equals(data.getConversationSenderId(), "sys_user_id")) {
            buildMultiDialog(data);
        }
        return true;
    }

    private void buildMultiDialog(UIConversation uiConversation) {
        final UIConversation conversation = uiConversation;
        String[] items = new String[1];
        // The dialog has exactly one entry, so index 0 in the listener below is the remove choice.
        items[0] = RongContext.getInstance().getString(com.norrolio.l4_bottom_tab.R.string.rc_conversation_list_dialog_remove);
        OptionsPopupDialog.newInstance(getActivity(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            public void onOptionsItemClicked(int which) {
                if (which == 0) {
                    // The null callback means the result of the removal is not checked here.
                    RongIM.getInstance().removeConversation(conversation.getConversationType(), conversation.getConversationTargetId(), null);
                }
            }
        }).show();
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // The superclass still builds the adapter; this only keeps a reference for the click
        // handlers.
        mAdapter = super.onResolveAdapter(context);
        return mAdapter;
    }

    /**
     * 本地插入系统消息
     *
     * @param bean 系统消息
     */
    private void insertMsg(final PushListBean bean) {
        // isRead == 1 is carried as the "isRead" extra, for which onSuccess stores READ, and
        // anything else RECEIVED. bean.getTime() becomes the message time; getSysMsg sets it from
        // createtime.
        TextMessage message = TextMessage.obtain(bean.getTitle());
        if (bean.getIsRead() == 1) {
            message.setExtra("isRead");
        }
        RongIM.getInstance().insertMessage(Conversation.ConversationType.SYSTEM, "sys_user_id", "sys_user_id", message, bean.getTime(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // The status is set on the id of the message the library returns, reading the
                // extra back from that stored message.
                RongIMClient.getInstance().setMessageSentStatus(message.getMessageId(), TextUtils.equals(message.getExtra(), "isRead") ? Message.SentStatus.READ : Message.SentStatus.RECEIVED, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("Tag-onError", errorCode + "");
            }
        });
    }

    private void getSysMsg() {
        // Requests push records for the current user with the fixed arguments 1 and 20. The map
        // step times and sorts them, and onNext inserts each one.
        APIFactory.getApiInstance()
                .pushList(Collections.singletonMap("userId", AppHolder.getInstance().user.getUserId()),
                        1, 20)
                .compose(RxHelper.handleResult())
                .map(new Function<PageModel<PushListBean>, List<PushListBean>>() {
                    @Override
                    public List<PushListBean> apply(@NonNull PageModel<PushListBean> pushListBeanPageModel) throws Exception {
                        // The same list returned by the page model is updated in place and sorted,
                        // then passed on.
                        List<PushListBean> list = pushListBeanPageModel.getDataList();
                        for (PushListBean bean : list) {
                            if (!TextUtils.isEmpty(bean.getCreatetime())) {
                                try {
                                    // A createtime that fails to parse prints a stack trace and
                                    // leaves that bean's time untouched, and the loop moves on.
                                    bean.setTime(format.parse(bean.getCreatetime()).getTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Sorting ascending makes onNext issue the inserts from oldest to newest.
                        Collections.sort(list, new Comparator<PushListBean>() {
                            @Override
                            public int compare(PushListBean o1, PushListBean o2) {
                                /*
                                 * 按创建时间升序
                                 */
                                // The times were parsed above; an empty or unparseable
                                // createtime leaves 0, so those sort first.
                                long result = o1.getTime() - o2.getTime();
                                // Maps the difference to -1, 0 or 1.
                                return result > 0 ? 1 : result < 0 ? -1 : 0;
                            }
                        });
                        return list;
                    }
                })
                .subscribe(new SimpleObserver<List<PushListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<PushListBean> pushListBeen) {
                        // Each bean causes its own insertMessage call with its own callback; an
                        // empty list inserts nothing.
                        for (PushListBean bean : pushListBeen) {
                            insertMsg(bean);
                        }
                    }
                });
    }

    /**
     * 系统消息置顶
     */
    private void setToTop() {
        // Uses the same type and id that insertMsg writes to, so the pinned entry is the one
        // holding the inserted messages.
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.SYSTEM, "sys_user_id", true, null);
    }
}
