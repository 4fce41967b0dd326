/*
 * Lists downloaded voice packages with their picture, name and size, and offers an edit mode in
 * which rows show a checkbox instead of the size. The shared poi map holds the selection by
 * adapter position; each checkbox change updates it and passes the map to the listener, while
 * cleanChoose and chooseAll reset or fill it. Outside edit mode, tapping a row opens
 * DownloadDetailActivity for that package, or shows a short message while its size is still -1.
 * The adapter is the click and checkbox listener for every row, so each row's data travels on view
 * tags.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.adapter.BaseAdapter;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ScenicSaveEntity;
import com.norrolio.l4_bottom_tab.model.bean.voice.EntityVoicePackage;
import com.norrolio.l4_bottom_tab.ui.module5.child.download.DownloadDetailActivity;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.Locale;

public class DownloadListAdapter extends BaseAdapter<EntityVoicePackage, DownloadListAdapter.ItemViewHolder> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private boolean edit = false; //是否是编辑模式
    /**
     * Maps adapter position to checked flag; a missing key reads as false.
     */
    public SparseBooleanArray poi = new SparseBooleanArray();
    private OnCheckedChangeListener listener;

    public DownloadListAdapter(Context context) {
        super(context);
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
        // With 4 packages, keys 0 to 3 are set to true. Visible checkboxes change only when they
        // are rebound.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            poi.put(i, true);
        }
    }

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The holder comes from the tag set during edit-mode binding. Its adapter position at the
        // time of the change is the key written.
        ItemViewHolder itemViewHolder = (ItemViewHolder) buttonView.getTag(R.id.tag);
        poi.put(itemViewHolder.getAdapterPosition(), isChecked);
        if (listener != null) {
            // The listener gets the live map itself, holding every selection so far.
            listener.onCheckedChange(this, buttonView, poi);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ItemViewHolder holder = (ItemViewHolder) holder1;
        // The package wraps the saved scenic entity (name, picture, id) and a byte size, where -1
        // marks a download still in progress.
        EntityVoicePackage scenicSaveEntityPackage = list.get(position);
        Glide.with(mContext).load(scenicSaveEntityPackage.entity.getPicture()).asBitmap().into(holder.downloadPic);
        holder.downloadTitle.setText(scenicSaveEntityPackage.entity.getScenicName());
        String size = "";
        if (scenicSaveEntityPackage.size == -1) {
            size = "下载中";
        } else {
            // Sizes are in bytes. 1536 gives 1.5, shown as 1.50KB. 3145728 gives 3072, which is
            // over 1024, so it is divided again to 3 and shown as 3.00MB. Exactly 1048576 gives
            // 1024, which is not over 1024, so it stays 1024.00KB. Locale.CHINA fixes the decimal
            // mark as a dot.
            double s = scenicSaveEntityPackage.size / 1024f;
            if (s > 1024) {
                s /= 1024;
                size = String.format(Locale.CHINA, "%.2fMB", s);
            } else {
                size = String.format(Locale.CHINA, "%.2fKB", s);
            }
        }
        holder.downloadSize.setText(scenicSaveEntityPackage.size == -1 ? "下载中" : size);

        if (edit) {
            holder.deleteChoose.setVisibility(View.VISIBLE);
            // Detaching the listener before setChecked keeps the restored state of a reused
            // checkbox from firing onCheckedChanged and writing into poi.
            holder.deleteChoose.setOnCheckedChangeListener(null);
            holder.deleteChoose.setChecked(poi.get(position));
            // The tag is set before the listener is reattached, so any later change can find this
            // holder.
            holder.deleteChoose.setTag(R.id.tag, holder);
            holder.deleteChoose.setOnCheckedChangeListener(this);
            // In edit mode the checkbox takes the size's place in the row.
            holder.downloadSize.setVisibility(View.GONE);
        } else {
            holder.deleteChoose.setVisibility(View.GONE);
            holder.downloadSize.setVisibility(View.VISIBLE);
        }
        // The package travels on the row view so the single shared onClick can tell which row was
        // tapped.
        holder.itemView.setTag(R.id.tag, scenicSaveEntityPackage);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing in edit mode; selection then happens only through the checkbox.
        if (!edit) {
            EntityVoicePackage scenicSaveEntityPackage = (EntityVoicePackage) v.getTag(R.id.tag);
            if (scenicSaveEntityPackage.size == -1) {
                MessageUtils.showShortToast(mContext, "正在下载");
            } else {
                ScenicSaveEntity entity = scenicSaveEntityPackage.entity;
                Intent intent = new Intent(mContext, DownloadDetailActivity.class);
                intent.putExtra("title", entity.getScenicName());
                intent.putExtra("scenicId", entity.getScenicId());
                mContext.startActivity(intent);
            }
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.download_title)
        TextView downloadTitle;
        @BindView(R.id.delete_choose)
        CheckBox deleteChoose;
        @BindView(R.id.download_pic)
        SelectableRoundedImageView downloadPic;
        @BindView(R.id.download_size)
        TextView downloadSize;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after every checkbox change with this adapter, the checkbox and the selection map.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChange(BaseAdapter loadMoreAdapter, View view, SparseBooleanArray poi);
    }
}
