/*
 * Stand-in for io.rong.imkit.widget.adapter.ConversationListAdapter of the RongCloud IMKit 2.x
 * SDK (not served by any registry): the conversation list's rows (portrait, title, latest
 * message, time, unread count; pinned rows are shaded), layout rc_stub_conversation_item.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;

import io.rong.imkit.model.UIConversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会话列表适配器
 */
public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();
    private OnPortraitItemClick onPortraitItemClick;

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public interface OnPortraitItemClick {
        void onPortraitItemClick(View v, UIConversation data);

        boolean onPortraitItemLongClick(View v, UIConversation data);
    }

    public void setOnPortraitItemClick(OnPortraitItemClick onPortraitItemClick) {
        this.onPortraitItemClick = onPortraitItemClick;
    }

    /**
     * 替换全部会话并刷新
     */
    public void setConversations(List<UIConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.rc_stub_conversation_item, parent, false);
        final UIConversation data = getItem(position);

        ((TextView) view.findViewById(R.id.rc_stub_conversation_title)).setText(data.getUIConversationTitle());
        ((TextView) view.findViewById(R.id.rc_stub_conversation_content)).setText(data.getConversationContent());
        ((TextView) view.findViewById(R.id.rc_stub_conversation_time)).setText(formatTime(data.getUIConversationTime()));

        TextView unread = (TextView) view.findViewById(R.id.rc_stub_conversation_unread);
        int count = data.getUnReadMessageCount();
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        view.setBackgroundColor(data.isTop() ? Color.parseColor("#F2F2F2") : Color.TRANSPARENT);

        ImageView portrait = (ImageView) view.findViewById(R.id.rc_stub_portrait);
        Uri icon = data.getIconUrl();
        if (icon != null && icon.toString().length() > 0) {
            Glide.with(context).load(icon).placeholder(android.R.drawable.sym_def_app_icon).into(portrait);
        } else {
            Glide.clear(portrait);
            portrait.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPortraitItemClick != null) {
                    onPortraitItemClick.onPortraitItemClick(v, data);
                }
            }
        });
        portrait.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onPortraitItemClick != null && onPortraitItemClick.onPortraitItemLongClick(v, data);
            }
        });
        return view;
    }

    /**
     * 今天的显示时分，其余显示日期
     */
    private static String formatTime(long time) {
        if (time <= 0) {
            return "";
        }
        String pattern = DateUtils.isToday(time) ? "HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
