/*
 * Finds the RecyclerView the fragment marks with @BindView and assigns it to listContent; unbind
 * sets the field back to null.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class MonthRankingFragment_ViewBinding implements Unbinder {
    private MonthRankingFragment target;

    @UiThread
    public MonthRankingFragment_ViewBinding(MonthRankingFragment target, View source) {
        this.target = target;

        // Throws if list_content is missing or is not a RecyclerView.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthRankingFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
    }
}
