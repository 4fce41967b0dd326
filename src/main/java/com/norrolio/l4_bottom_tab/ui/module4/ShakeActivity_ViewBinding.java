/*
 * Connects ShakeActivity's annotated fields and its click handler to views in the inflated layout,
 * and clears them again on unbind. Views are looked up by id in the given source view, and img_1's
 * click is forwarded to the activity's onClick.
 */
package com.norrolio.l4_bottom_tab.ui.module4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class ShakeActivity_ViewBinding implements Unbinder {
  private ShakeActivity target;

  private View img1View;

  @UiThread
  public ShakeActivity_ViewBinding(ShakeActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeActivity_ViewBinding(final ShakeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails at
    // bind time.
    target.phone = Utils.findRequiredView(source, R.id.phone, "field 'phone'");
    target.topLeft = Utils.findRequiredView(source, R.id.top_left, "field 'topLeft'");
    target.bottomRight = Utils.findRequiredView(source, R.id.bottom_right, "field 'bottomRight'");
    target.phoneHint = Utils.findRequiredViewAsType(source, R.id.phone_hint, "field 'phoneHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    // The view is kept separately so unbind can remove its click listener after the target's field
    // is cleared.
    img1View = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeActivity target = this.target;
    // Unbinding twice is an error: the first call nulls target, and the second fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.topLeft = null;
    target.bottomRight = null;
    target.phoneHint = null;
    target.img1 = null;

    img1View.setOnClickListener(null);
    img1View = null;
  }
}
