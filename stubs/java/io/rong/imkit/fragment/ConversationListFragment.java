/*
 * Stand-in for io.rong.imkit.fragment.ConversationListFragment of the RongCloud IMKit 2.x SDK (not
 * served by any registry): a support Fragment listing the conversations of the local IM
 * (io.rong.imlib.RongIMClient) that hold messages, refreshed whenever the IM's data or a user's
 * info changes. A row tap (and a portrait tap) opens the private chat screen. When its activity was
 * opened by RongIM.startConversationList, only the conversation types named there are shown.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norrolio.l4_bottom_tab.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 会话列表
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, ConversationListAdapter.OnPortraitItemClick,
        RongIMClient.OnDataChangedListener {

    private ConversationListAdapter adapter;
    private ListView listView;
    /**
     * 只显示这些类型，null 表示全部
     */
    private Set<Conversation.ConversationType> shownTypes;

    public ConversationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_stub_conversation_list, container, false);
        listView = (ListView) view.findViewById(R.id.rc_stub_conversation_list);
        listView.setEmptyView(view.findViewById(R.id.rc_stub_conversation_empty));
        adapter = onResolveAdapter(getActivity());
        adapter.setOnPortraitItemClick(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shownTypes = readShownTypes();
        RongIMClient.getInstance().addOnDataChangedListener(this);
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnDataChangedListener(this);
        super.onDestroyView();
    }

    /**
     * 提供列表的适配器，子类可替换或保存它
     */
    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openConversation(adapter.getItem(position));
    }

    /**
     * A long press does nothing here and returns false; IMKit's list instead shows a menu on a
     * long press to pin or delete the conversation.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onPortraitItemClick(View v, UIConversation data) {
        openConversation(data);
    }

    @Override
    public boolean onPortraitItemLongClick(View v, UIConversation data) {
        return false;
    }

    @Override
    public void onDataChanged() {
        if (adapter != null && isAdded()) {
            refresh();
        }
    }

    private void openConversation(UIConversation data) {
        if (data != null && getActivity() != null) {
            RongIM.getInstance().startConversation(getActivity(), data.getConversationType(),
                    data.getConversationTargetId(), data.getUIConversationTitle());
        }
    }

    private void refresh() {
        List<UIConversation> list = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            if (shownTypes == null || shownTypes.contains(conversation.getConversationType())) {
                list.add(UIConversation.obtain(conversation, RongIM.getInstance().getUserInfo(conversation.getTargetId())));
            }
        }
        adapter.setConversations(list);
    }

    /**
     * 读取 startConversationList 写在界面 Uri 上的会话类型
     */
    private Set<Conversation.ConversationType> readShownTypes() {
        Uri uri = getActivity() == null || getActivity().getIntent() == null ? null : getActivity().getIntent().getData();
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        Set<Conversation.ConversationType> types = new HashSet<>();
        for (String name : uri.getQueryParameterNames()) {
            Conversation.ConversationType type = Conversation.ConversationType.fromName(name);
            if (type != null) {
                types.add(type);
            }
        }
        return types.isEmpty() ? null : types;
    }
}
