/*
 * Binds a list of Scenic items to rows of a RecyclerView, showing name, title and a cover picture
 * loaded by Glide. When the picture arrives, Palette samples its bottom 50dp strip. The row's
 * RainbowView then gets white, a blend of half-transparent white with the light muted color, and
 * that color itself. #a9cffb stands in when Palette finds no swatch.
 */
package com.norrolio.l4_bottom_tab.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.adapter.BaseAdapter;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.util.ColorUtil;
import com.norrolio.l4_bottom_tab.widget.RainbowView;
import com.norrolio.l4_bottom_tab.widget.SquareRoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

/**
 * 随处走列表适配器
 *
 */
public class MustVisitHorAdapter extends BaseAdapter<Scenic, MustVisitHorAdapter.ViewHolder> {

    /**
     * Fallback when Palette finds no light muted swatch.
     */
    private final int firstDefaultColor;
    /**
     * Half-transparent white (alpha 0x80), blended with the sampled color to form the middle
     * rainbow band.
     */
    private final int translucenceColor;

    public MustVisitHorAdapter(Context context, List<Scenic> list) {
        super(context, list);

        firstDefaultColor = Color.parseColor("#a9cffb");
        translucenceColor = Color.parseColor("#80ffffff");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_stroll_hor, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so that the load callback below can set colors on this holder's
        // RainbowView.
        final ViewHolder viewHolder = (ViewHolder) holder;
        Scenic act = list.get(position);

        viewHolder.textName.setText(act.getScenicName());
        viewHolder.textDesc.setText(act.getTitle());

        // The picture URL is stored on the image view under R.id.tag before loading.
        viewHolder.imgCover.setTag(R.id.tag, act.getPicture());
        Glide.with(mContext)
                .load(act.getPicture()).asBitmap()
                .into(new BitmapImageViewTarget(viewHolder.imgCover) {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);

                        int left = 0;
                        int right = resource.getWidth();
                        int bottom = resource.getHeight();
                        // For example, a 200x300 pixel bitmap at density 3 gives dp2px = 150, so
                        // the region spans y 150 to 300 over the full width of 200.
                        int top = bottom - AndroidUtil.dp2px(mContext,50);
                        Palette palette = new Palette.Builder(resource).setRegion(left, top, right, bottom).generate();

                        int firstColor = palette.getLightMutedColor(firstDefaultColor);
                        int secondColor = ColorUtil.blendColor(translucenceColor, firstColor);
                        // The order is white, blended, sampled color.
                        viewHolder.rainbow.setColors(Color.WHITE, secondColor, firstColor);
                    }
                });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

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

        /**
         * All six views are looked up once per holder, so onBindViewHolder only sets content.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
