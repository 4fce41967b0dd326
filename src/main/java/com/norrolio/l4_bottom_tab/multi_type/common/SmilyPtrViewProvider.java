/*
 * Supplies the smiley row shown during pull-to-refresh and also serves as the refresh frame's UI
 * handler. Binding stores the row's holder, and the refresh begin and complete callbacks then
 * start and stop that holder's loading animation. Until a row has been bound, those callbacks do
 * nothing.
 */
package com.norrolio.l4_bottom_tab.multi_type.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.widget.SmileyLoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import me.drakeet.multitype.ItemViewProvider;

public class SmilyPtrViewProvider extends ItemViewProvider<SmilyPtr, SmilyPtrViewProvider.ViewHolder> implements PtrUIHandler {

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.loading_view)
        SmileyLoadingView loadingView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Last bound holder, shared between binding and the refresh callbacks, so only one row's
     * animation is driven.
     */
    private ViewHolder holder;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_smily_ptr, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SmilyPtr SmilyPtr) {
        // The item carries no data, so binding only records which holder the refresh callbacks
        // should animate.
        this.holder = holder;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (holder != null) {
            // Posting defers the start until the view's message queue runs it, and the holder
            // field is read again at that time, so a rebind in between animates the newer holder.
            holder.loadingView.post(new Runnable() {
                @Override
                public void run() {
                    holder.loadingView.start();
                }
            });
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (holder != null) {
            holder.loadingView.post(new Runnable() {
                @Override
                public void run() {
                    holder.loadingView.stop();
                }
            });
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }
}
