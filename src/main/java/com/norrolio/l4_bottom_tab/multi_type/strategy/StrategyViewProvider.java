/*
 * Renders one Strategy as a list row with a cover image, title, intro and a praise checkbox.
 * onBindViewHolder fills the views from the Strategy and stores it on the checkbox under R.id.tag.
 * This provider is registered as the checkbox's click listener and reads that tag back in onClick.
 */
package com.norrolio.l4_bottom_tab.multi_type.strategy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

//[首页]-->[吃喝玩乐]-->[全部攻略]
public class StrategyViewProvider extends ItemViewProvider<Strategy, StrategyViewProvider.ViewHolder> implements View.OnClickListener {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_strategy, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Strategy strategy) {
        Context context = holder.itemView.getContext();

        // Glide decodes the image path as a bitmap into the rounded cover view.
        Glide.with(context)
                .load(strategy.getImgPath())
                .asBitmap()
                .into(holder.imgCover);
        holder.textName.setText(strategy.getTitle());
        holder.textIntro.setText(strategy.getConent());

        // Appending an empty string turns the count into text; passing the int alone would make
        // setText treat it as a string resource id.
        holder.checkPraise.setText(strategy.getZambia() + "");
        // The box is checked only when getIsZambia returns exactly 1; any other value leaves it
        // unchecked.
        holder.checkPraise.setChecked(strategy.getIsZambia() == 1);
        holder.checkPraise.setOnClickListener(this);
        // The tag is reset on every bind, so a recycled checkbox always points at its current
        // Strategy when clicked.
        holder.checkPraise.setTag(R.id.tag, strategy);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_praise:
                Strategy strategy = (Strategy) v.getTag(R.id.tag);

                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        SelectableRoundedImageView imgCover;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_intro)
        TextView textIntro;
        @BindView(R.id.check_praise)
        CheckBox checkPraise;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
