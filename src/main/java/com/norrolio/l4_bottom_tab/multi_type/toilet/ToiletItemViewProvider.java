/*
 * Shows a Toilet as one row: image, name, distance, address, a usage-status icon, and a text for
 * accessible facilities. The chooseMode flag, fixed at construction, decides the target of a
 * click. false opens ToiletDetailActivity with the toilet's id, and true opens ToiletSosActivity
 * with the name, id, phone and opening times. Each bind stores the toilet in the row's R.id.tag,
 * and the click listener attached once per holder reads it from there.
 */
package com.norrolio.l4_bottom_tab.multi_type.toilet;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.ui.module2.ToiletSosActivity;
import com.norrolio.l4_bottom_tab.ui.module2.nearby_toilet.ToiletDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 厕所一行: 图片, 名称, 距离, 地址, 使用状态和无障碍设施.
 * 普通模式点击打开厕所详情; 选择模式(求助时选择"我所在的厕所")点击打开该厕所的求助页.
 */
public class ToiletItemViewProvider extends ItemViewProvider<Toilet, ToiletItemViewProvider.ViewHolder> {

    /**
     * Fixed for the provider's lifetime, so every row in one list opens the same kind of screen.
     */
    private final boolean chooseMode;

    public ToiletItemViewProvider() {
        // The no-argument form uses normal mode, where a click opens the toilet details.
        this(false);
    }

    public ToiletItemViewProvider(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_toilet, parent, false));
        // One listener per holder. It reads the toilet bound now from the tag, so it needs no
        // rebinding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toilet toilet = (Toilet) holder.itemView.getTag(R.id.tag);
                if (toilet != null) {
                    open(v.getContext(), toilet);
                }
            }
        });
        return holder;
    }

    private void open(Context context, Toilet toilet) {
        Intent intent;
        // For example, with chooseMode true a click on a toilet sends its name, id, mobile, start
        // time and end time to ToiletSosActivity.
        if (chooseMode) {
            intent = new Intent(context, ToiletSosActivity.class);
            intent.putExtra("name", toilet.getName());
            intent.putExtra("id", toilet.getToiletId());
            intent.putExtra("tel", toilet.getMobile());
            intent.putExtra("startTime", toilet.getStarttime());
            intent.putExtra("endTime", toilet.getEndtime());
        } else {
            intent = new Intent(context, ToiletDetailActivity.class);
            // In normal mode only the toilet id is passed.
            intent.putExtra("toiletId", toilet.getToiletId());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Toilet toilet) {
        // Stores the item for the click listener. Rows not yet bound have no tag, and the null
        // check skips them.
        holder.itemView.setTag(R.id.tag, toilet);
        Context context = holder.itemView.getContext();
        Glide.with(context)
                .load(toilet.getImage())
                .placeholder(R.drawable.shape_photo_loading)
                .into(holder.imgCover);
        holder.textName.setText(toilet.getName());
        // An empty distance gives empty text. A distance of 0.8 shows as 0.8km.
        holder.textDistance.setText(TextUtils.isEmpty(toilet.getDistance()) ? "" : toilet.getDistance() + "km");
        holder.textAddress.setText(toilet.getAddress());
        // 0 正常, 1 维修中
        holder.imgStatus.setImageResource(toilet.getStatus() == 0 ? R.drawable.zhengchang : R.drawable.weixiuzhong);
        // Only the value 1 means accessible facilities. Any other value shows the "none" text and
        // icon.
        holder.textDisability.setText(toilet.getDisabled() == 1 ? "有无障碍设施" : "无无障碍设施");
        // The matching icon is set as the left compound drawable at its own size, and the other
        // three sides are cleared.
        holder.textDisability.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(toilet.getDisabled() == 1 ? R.drawable.canji_you : R.drawable.canji_wu),
                null, null, null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCover;
        final TextView textName;
        final TextView textDistance;
        final TextView textAddress;
        final ImageView imgStatus;
        final TextView textDisability;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textDistance = (TextView) itemView.findViewById(R.id.text_distance);
            textAddress = (TextView) itemView.findViewById(R.id.text_address);
            imgStatus = (ImageView) itemView.findViewById(R.id.img_status);
            textDisability = (TextView) itemView.findViewById(R.id.text_disability);
        }
    }
}
