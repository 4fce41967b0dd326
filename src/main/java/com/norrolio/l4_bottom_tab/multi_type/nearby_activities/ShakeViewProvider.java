/*
 * Renders the shake entry in a multi-type list: onCreateViewHolder inflates item_shake and the
 * holder binds its image, and onBindViewHolder starts a wobble animation on that image and routes
 * its clicks to this provider. The provider is the single click listener for every holder it
 * creates, and onClick opens ShakeActivity from the clicked view's context.
 */
package com.norrolio.l4_bottom_tab.multi_type.nearby_activities;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.ui.module4.ShakeActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import me.drakeet.multitype.ItemViewProvider;

//[附近]-->[活动列表item]-->[摇摇乐]
public class ShakeViewProvider extends ItemViewProvider<Shake, ShakeViewProvider.ViewHolder> implements View.OnClickListener {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_shake, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Shake item) {
        // Runs on every bind, so the animation restarts whenever a holder is reused or the row is
        // rebound.
        shakeView(holder.imgShake);
        holder.imgShake.setOnClickListener(this);
    }


    private void shakeView(final View view) {

        // Posting defers the animation until the view processes its queued messages, rather than
        // starting it inside the bind call.
        view.post(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.Tada)
                        .duration(1000)
                        .repeat(2)
                        .playOn(view);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();

        // Only img_shake is handled; a click from any other view id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.img_shake:
                Intent intent = new Intent(context, ShakeActivity.class);
                context.startActivity(intent);
                break;
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_shake)
        ImageView imgShake;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
