/*
 * Shows collected scenic spots in a load-more RecyclerView list, with an edit mode for choosing
 * rows to act on. In edit mode each row shows a checkbox; its state is kept in poi by adapter
 * position, and every toggle passes the whole array to the registered listener. setEdit, chooseAll
 * and cleanChoose only change the flag or poi, and rows show the change when next bound. Outside
 * edit mode, tapping a row opens ScenicDetailActivity with a shared-element transition on the
 * picture.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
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
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

/**
 * 收藏的景点适配器
 */
public class CollectionScenicAdapter extends BaseLoadMoreAdapter<Scenic, CollectionScenicAdapter.ItemViewHolder> implements CompoundButton.OnCheckedChangeListener {
    private boolean edit = false;
    /**
     * Maps position to checked. Positions never stored read as false.
     */
    public SparseBooleanArray poi = new SparseBooleanArray();

    private OnCheckedChangeListener listener;

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    public void cleanChoose() {
        poi.clear();
    }

    /**
     * Marks positions 0 to getItemCount() - 1 as checked; with 2 items poi becomes {0:true,
     * 1:true}. The listener is not told.
     */
    public void chooseAll() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            poi.put(i, true);
        }
    }

    public CollectionScenicAdapter(Context context, List<Scenic> list, ILoadMoreAdapter loadMoreAdapter) {
        super(context, list, loadMoreAdapter);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        final ItemViewHolder holder = new ItemViewHolder(inflater.inflate(R.layout.item_collection_scenic, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap does nothing, so the checkbox is the only way to act on a
                // row.
                if (!edit) {
                    int position = holder.getAdapterPosition();
                    // A holder being removed or not yet laid out has NO_POSITION, and indexing
                    // list with it would fail.
                    if (position == RecyclerView.NO_POSITION) return;
                    Scenic item = list.get(position);
                    Intent intent = new Intent(mContext, ScenicDetailActivity.class);
                    intent.putExtra("scenicId", item.getScenicId());
                    intent.putExtra("picture", item.getPicture());
                    // The cast needs mContext to be an Activity. The picture view is shared with
                    // the detail screen under the name top_img.
                    mContext.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, holder.collectionPic, "top_img").toBundle());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        Scenic item = list.get(position);
        Glide.with(mContext).load(item.getPicture()).asBitmap().into(holder.collectionPic);
        holder.collectionName.setText(item.getScenicName());
        holder.collectionContent.setText(item.getTitle());
        // A frequency of 120 shows as "120人" and a score of 4.5 as "4.5分".
        holder.collectionPeople.setText(item.getFrequency() + "人");
        holder.collectionScore.setText(item.getScore() + "分");
        if (edit) holder.deleteChoose.setVisibility(View.VISIBLE);
        else {
            holder.deleteChoose.setVisibility(View.GONE);
        }
        if (edit) {
            // The holder is stored on the box so onCheckedChanged can read the row's current
            // position.
            holder.deleteChoose.setTag(R.id.tag, holder);
            // Detaching the listener first keeps setChecked, which restores a recycled box from
            // poi, from firing onCheckedChanged and notifying the listener. It is reattached
            // after.
            holder.deleteChoose.setOnCheckedChangeListener(null);
            holder.deleteChoose.setChecked(poi.get(position));
            holder.deleteChoose.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ItemViewHolder viewHolder = (ItemViewHolder) buttonView.getTag(R.id.tag);
        // Records the state under the position at the time of the toggle.
        poi.put(viewHolder.getAdapterPosition(), isChecked);
        if (listener != null) {
            listener.onCheckedChange(CollectionScenicAdapter.this, buttonView, poi);
        }
    }

    /**
     * Static, so the holder holds no reference to the adapter. Its fields are filled through the
     * generated view binding.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delete_choose)
        CheckBox deleteChoose;
        @BindView(R.id.collection_pic)
        SelectableRoundedImageView collectionPic;
        @BindView(R.id.collection_name)
        TextView collectionName;
        @BindView(R.id.collection_content)
        TextView collectionContent;
        @BindView(R.id.collection_people)
        TextView collectionPeople;
        @BindView(R.id.collection_score)
        TextView collectionScore;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives this adapter, the toggled checkbox and poi itself, not a copy.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChange(BaseLoadMoreAdapter adapter, View v, SparseBooleanArray checked);
    }
}
