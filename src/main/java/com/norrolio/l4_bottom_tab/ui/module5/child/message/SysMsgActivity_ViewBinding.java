/*
 * Binds a SysMsgActivity's list and pull-to-refresh fields to views found by id, and clears both
 * on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches a given root.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SysMsgActivity_ViewBinding implements Unbinder {
    private SysMsgActivity target;

    @UiThread
    public SysMsgActivity_ViewBinding(SysMsgActivity target) {
        // The decor view holds the whole content set by setContentView, so both ids can be found
        // once the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SysMsgActivity_ViewBinding(SysMsgActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SysMsgActivity target = this.target;
        // A second unbind throws here because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.refreshContent = null;
    }
}
