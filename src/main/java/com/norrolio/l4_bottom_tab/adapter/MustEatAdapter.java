/*
 * Supplies rows for a classic list widget, one per FoodItem, showing its snack name, its title and
 * a cover image loaded with Glide. Each row's view holder is kept in the row view's tag, so
 * recycled views skip inflation and view lookup. When the cover bitmap arrives, Palette samples
 * the bottom strip of the image. The resulting light muted color and a half-transparent-white
 * blend of it are passed to the row's RainbowView.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.FoodItem;
import com.norrolio.l4_bottom_tab.util.ColorUtil;
import com.norrolio.l4_bottom_tab.widget.RainbowView;
import com.norrolio.l4_bottom_tab.widget.SquareRoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

/**
 * 必吃 列表适配器
 *
 */
public class MustEatAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<FoodItem> list;

    /**
     * Fallback used when Palette finds no light muted swatch in the sampled strip.
     */
    private final int firstDefaultColor;
    /**
     * White with alpha 0x80, blended with the sampled color to get the middle rainbow color.
     */
    private final int translucenceColor;

    public MustEatAdapter(Context context, List<FoodItem> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);

        firstDefaultColor = Color.parseColor("#a9cffb");
        translucenceColor = Color.parseColor("#80ffffff");
    }

    /**
     * Replaces the backing list and redraws; a null list shows zero rows because getCount checks
     * for it.
     */
    public void setList(List<FoodItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<FoodItem> getList() {
        return this.list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound; a reused row returns its holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_must_eat, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FoodItem act = list.get(position);
        viewHolder.textName.setText(act.getSnackName());
        viewHolder.textDesc.setText(act.getTitle());

        // Final copy so that the load callback can reach this row's holder.
        final ViewHolder holder = viewHolder;
        Glide.with(context)
                .load(act.getIcon()).asBitmap()
                .into(new BitmapImageViewTarget(viewHolder.imgCover) {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);

                        int left = 0;
                        int right = resource.getWidth();
                        int bottom = resource.getHeight();
                        // The sampled region is the bottom 50dp of the bitmap at full width: a
                        // 300x400 pixel bitmap at density 2 gives top = 400 - 100 = 300, so pixel
                        // rows 300 to 400 are sampled.
                        int top = bottom - AndroidUtil.dp2px(context, 50);
                        Palette palette = new Palette.Builder(resource).setRegion(left, top, right, bottom).generate();

                        int firstColor = palette.getLightMutedColor(firstDefaultColor);
                        int secondColor = ColorUtil.blendColor(translucenceColor, firstColor);
                        // The colors are passed in the order white, blended, sampled.
                        holder.rainbow.setColors(Color.WHITE, secondColor, firstColor);
                    }
                });

        // The row view carries its FoodItem under R.id.tag, so code holding the view can recover
        // the item without its position.
        viewHolder.itemView.setTag(R.id.tag, act);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.img_cover)
        SquareRoundImageView imgCover;
        @BindView(R.id.text_look)
        TextView textLook;
        @BindView(R.id.frame_content)
        FrameLayout frameContent;
        @BindView(R.id.rainbow)
        RainbowView rainbow;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_desc)
        TextView textDesc;

        View itemView;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }
}
