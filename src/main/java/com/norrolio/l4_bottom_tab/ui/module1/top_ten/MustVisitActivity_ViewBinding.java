package com.norrolio.l4_bottom_tab.ui.module1.top_ten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the annotated view field of MustVisitActivity and sends check changes of toolbar_rightbtn
 * to onCheckedChanged. unbind nulls the field, removes the listeners and may run only once.
 */
public class MustVisitActivity_ViewBinding implements Unbinder {
  private MustVisitActivity target;

  private View toolbarRightbtnView;

  @UiThread
  public MustVisitActivity_ViewBinding(MustVisitActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MustVisitActivity_ViewBinding(final MustVisitActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_rightbtn, "method 'onCheckedChanged'");
    toolbarRightbtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MustVisitActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;

    // The listeners are removed so the views no longer call back into the target.
    ((CompoundButton) toolbarRightbtnView).setOnCheckedChangeListener(null);
    toolbarRightbtnView = null;
  }
}
