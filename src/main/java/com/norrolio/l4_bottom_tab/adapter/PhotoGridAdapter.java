/*
 * Shows the photos picked for a post as grid cells, plus a trailing add cell while fewer than
 * MAX_COUNT are picked. The list is held by reference and never changed here; the caller edits it
 * in answer to Action callbacks and must notify the adapter before the grid shows the change. Each
 * cell works out at bind time whether it is a photo or the add cell by comparing its position with
 * the list size. The file shown for a photo is chosen from the cropped, compressed or original
 * path.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 发布页已选图片的宫格. 列表与调用方共用; 图片不足 {@link #MAX_COUNT} 张时最后多一格"添加图片",
 * 它的位置等于列表长度. 点击, 长按和删除按钮都交给 {@link Action}.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.ViewHolder> {

    /**
     * 最多可选的图片数, 与各发布页设置给图片选择器的上限一致
     */
    public static final int MAX_COUNT = 9;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * May be null; getItemCount and isAddCell then treat it as empty, giving one add cell.
     */
    private final List<LocalMedia> list;
    /**
     * May be null; every listener checks it before calling.
     */
    private final Action action;

    public PhotoGridAdapter(Context context, List<LocalMedia> list, Action action) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.action = action;
    }

    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        // Three photos give 4 cells, the last being the add cell; nine or more give exactly one
        // cell per photo and no add cell.
        return size < MAX_COUNT ? size + 1 : size;
    }

    private boolean isAddCell(int position) {
        // With 3 photos, position 3 is the add cell; a null list makes every position the add
        // cell.
        return list == null || position >= list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both photo cells and the add cell; bind decides which it shows.
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_photo_grid, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && action != null) {
                    // A tap on the add cell also arrives here; the receiver tells it apart by
                    // position against the list size.
                    action.onImageClick(PhotoGridAdapter.this, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returns the handler's answer, and false when there is no position or no action,
                // so the long press is then not consumed.
                return position != RecyclerView.NO_POSITION && action != null
                        && action.onImageLongClick(PhotoGridAdapter.this, position);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In practice only photo cells fire this, since bind hides the delete icon on the
                // add cell.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && action != null) {
                    action.onDeleteBtnClick(PhotoGridAdapter.this, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isAddCell(position)) {
            // Cancels any Glide load still bound to this recycled view, so a late photo cannot
            // overwrite the add icon.
            Glide.clear(holder.imgPhoto);
            holder.imgPhoto.setImageResource(R.drawable.ic_add_pic);
            holder.imgDelete.setVisibility(View.GONE);
        } else {
            // centerCrop fills the square cell; the placeholder shows while the file loads.
            Glide.with(context)
                    .load(new File(getPath(list.get(position))))
                    .placeholder(R.drawable.shape_photo_loading)
                    .centerCrop()
                    .into(holder.imgPhoto);
            holder.imgDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 裁剪过的用裁剪后的文件, 压缩过的用压缩后的文件, 否则用原图
     */
    private static String getPath(LocalMedia media) {
        // The cropped file wins even when a compressed one also exists; each path is used only
        // when its flag is set and the path is non-empty.
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        // A null original path becomes an empty string, because the File constructor throws on
        // null.
        return media.getPath() == null ? "" : media.getPath();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgPhoto;
        final ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.img_photo);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }

    public interface Action {
        /**
         * @param position 小于列表长度时是一张图片, 否则是"添加图片"格
         */
        void onImageClick(PhotoGridAdapter adapter, int position);

        boolean onImageLongClick(PhotoGridAdapter adapter, int position);

        void onDeleteBtnClick(PhotoGridAdapter adapter, int position);
    }
}
