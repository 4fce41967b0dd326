package com.norrolio.l4_bottom_tab.ui.module1.find_my_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 3 annotated view fields of FindMyCarActivity and sends clicks on img_save_position,
 * img_find_my_car and img_stop_history to onClick. unbind nulls the fields, removes the listeners
 * and may run only once.
 */
public class FindMyCarActivity_ViewBinding implements Unbinder {
  private FindMyCarActivity target;

  private View imgSavePositionView;
  private View imgFindMyCarView;
  private View imgStopHistoryView;

  @UiThread
  public FindMyCarActivity_ViewBinding(FindMyCarActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMyCarActivity_ViewBinding(final FindMyCarActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    view = Utils.findRequiredView(source, R.id.img_save_position, "field 'imgSavePosition' and method 'onClick'");
    target.imgSavePosition = Utils.castView(view, R.id.img_save_position, "field 'imgSavePosition'", ImageView.class);
    imgSavePositionView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_find_my_car, "field 'imgFindMyCar' and method 'onClick'");
    target.imgFindMyCar = Utils.castView(view, R.id.img_find_my_car, "field 'imgFindMyCar'", ImageView.class);
    imgFindMyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stop_history, "field 'imgStopHistory' and method 'onClick'");
    target.imgStopHistory = Utils.castView(view, R.id.img_stop_history, "field 'imgStopHistory'", ImageView.class);
    imgStopHistoryView = view;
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
    FindMyCarActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSavePosition = null;
    target.imgFindMyCar = null;
    target.imgStopHistory = null;

    // The listeners are removed so the views no longer call back into the target.
    imgSavePositionView.setOnClickListener(null);
    imgSavePositionView = null;
    imgFindMyCarView.setOnClickListener(null);
    imgFindMyCarView = null;
    imgStopHistoryView.setOnClickListener(null);
    imgStopHistoryView = null;
  }
}
