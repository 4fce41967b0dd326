/*
 * Finds each view the fragment marks with @BindView in the inflated layout and assigns it to the
 * matching field. ButterKnife.bind creates it in onCreateView, and unbind, reached through the
 * stored Unbinder in onDestroyView, sets the same fields back to null.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class BrandDetailFragment_ViewBinding implements Unbinder {
    private BrandDetailFragment target;

    @UiThread
    public BrandDetailFragment_ViewBinding(BrandDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The message
        // names the field, for example "field 'imgTop'".
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        // viewCover is declared as a plain View, so no type check is made.
        target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
        target.desContent = Utils.findRequiredViewAsType(source, R.id.des_content, "field 'desContent'", ViewPager.class);
        target.rbIntro = Utils.findRequiredViewAsType(source, R.id.rb_intro, "field 'rbIntro'", RadioButton.class);
        target.rbScenic = Utils.findRequiredViewAsType(source, R.id.rb_scenic, "field 'rbScenic'", RadioButton.class);
        target.rgCategory = Utils.findRequiredViewAsType(source, R.id.rg_category, "field 'rgCategory'", RadioGroup.class);
        target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the fragment reference first means a later unbind fails even though the fields
        // are already cleared.
        this.target = null;

        target.imgTop = null;
        target.viewCover = null;
        target.desContent = null;
        target.rbIntro = null;
        target.rbScenic = null;
        target.rgCategory = null;
        target.frameContent = null;
    }
}
