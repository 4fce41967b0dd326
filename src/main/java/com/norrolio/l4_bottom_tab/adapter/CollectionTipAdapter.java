/*
 * Shows a paged list of saved Strategy items and lets the user mark rows for deletion in edit
 * mode. Each row is created with a click handler that opens StrategyDetailActivity with a detail
 * URL, and with this adapter as its checkbox listener. The shared poi map holds checked state by
 * adapter position. onCheckedChanged writes to poi and forwards the whole map to the registered
 * listener, while cleanChoose empties it and chooseAll fills it. setEdit only flips the flag, so
 * rows must be rebound before their checkboxes appear or hide.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.norrolio.l4_bottom_tab.ui.module1.strategy.StrategyDetailActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class CollectionTipAdapter extends BaseLoadMoreAdapter<Strategy, CollectionTipAdapter.ItemViewHolder> implements CompoundButton.OnCheckedChangeListener {

    private boolean edit = false; //是否是编辑模式
    /**
     * Maps adapter position to checked state. A position never set reads as false, so an empty map
     * means nothing is selected. The map is public so callers can read the selection directly.
     */
    public SparseBooleanArray poi = new SparseBooleanArray();
    private OnCheckedChangeListener listener;

    public CollectionTipAdapter(Context context, List<Strategy> list, ILoadMoreAdapter iLoadMoreAdapter) {
        super(context, list, iLoadMoreAdapter);
    }

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    //清空选中
    public void cleanChoose() {
        poi.clear();
    }

    //全选
    public void chooseAll() {
        // Marks every position from 0 to getItemCount() - 1; with 3 items, keys 0, 1 and 2 become
        // true. Rows already on screen show this only after they are rebound.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            poi.put(i, true);
        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        final ItemViewHolder holder = new ItemViewHolder(inflater.inflate(R.layout.item_collection_tip, parent, false));
        holder.deleteChoose.setOnCheckedChangeListener(this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, because the
                // holder is reused for other rows. NO_POSITION means the row is being removed or
                // its data change has not been laid out yet, so the click is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Strategy strategy = list.get(position);
                Intent intent = new Intent(mContext, StrategyDetailActivity.class);
                intent.putExtra("title", strategy.getTitle());
                // For raidersId 42 and user id u1, the URL is the base URL followed by
                // ?raidersId=42&userId=u1. If the user id is null or empty, the userId part is
                // left off.
                String url = Constants.RAIDERS_DETAIL_URL + "?raidersId=" + strategy.getRaidersId();
                String userId = AppHolder.getInstance().user.getUserId();
                if (!TextUtils.isEmpty(userId)) url += "&userId=" + userId;
                intent.putExtra("url", url);
                intent.putExtra("raidersId", strategy.getRaidersId());
                mContext.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        Strategy strategy = list.get(position);
        Glide.with(mContext).load(strategy.getIcon()).asBitmap().into(holder.collectionPic);
        holder.collectionName.setText(strategy.getTitle());
        holder.collectionContent.setText(strategy.getConent());
        // Appending an empty string turns the value into a String before it is shown.
        holder.collectionLike.setText(strategy.getZambia() + "");
        holder.deleteChoose.setTag(new Integer(position));
        if (edit) {
            holder.deleteChoose.setVisibility(View.VISIBLE);
        } else {
            holder.deleteChoose.setVisibility(View.GONE);
        }

        if (edit) {
            // onCheckedChanged reads this holder back from the tag to find the row's current
            // position.
            holder.deleteChoose.setTag(R.id.tag, holder);
            // The listener is detached before setChecked. Otherwise, restoring the stored state on
            // a reused checkbox would fire onCheckedChanged and write that value into poi. The
            // listener is attached again right after.
            holder.deleteChoose.setOnCheckedChangeListener(null);
            holder.deleteChoose.setChecked(poi.get(position));
            holder.deleteChoose.setOnCheckedChangeListener(this);
        }
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delete_choose)
        CheckBox deleteChoose;
        @BindView(R.id.collection_pic)
        SelectableRoundedImageView collectionPic;
        @BindView(R.id.collection_name)
        TextView collectionName;
        @BindView(R.id.collection_content)
        TextView collectionContent;
        @BindView(R.id.collection_like)
        TextView collectionLike;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The holder comes from the tag set during edit-mode binding. Its adapter position at the
        // moment of the change is the key that gets written.
        ItemViewHolder itemViewHolder = (ItemViewHolder) buttonView.getTag(R.id.tag);
        poi.put(itemViewHolder.getAdapterPosition(), isChecked);
        if (listener != null) {
            // The live map itself is passed, not a copy, so the listener sees every selection made
            // so far.
            listener.onCheckedChange(this, buttonView, poi);
        }
    }

    /**
     * Called after each checkbox change with the adapter, the checkbox and the selection map.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChange(BaseLoadMoreAdapter loadMoreAdapter, View view, SparseBooleanArray poi);
    }
}
