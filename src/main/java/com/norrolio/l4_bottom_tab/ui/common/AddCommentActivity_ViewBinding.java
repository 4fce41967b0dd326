package com.norrolio.l4_bottom_tab.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 5 annotated view fields of AddCommentActivity and sends clicks on img_submit to
 * onClick. unbind nulls the fields, removes the listeners and may run only once.
 */
public class AddCommentActivity_ViewBinding implements Unbinder {
  private AddCommentActivity target;

  private View imgSubmitView;

  @UiThread
  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommentActivity_ViewBinding(final AddCommentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    view = Utils.findRequiredView(source, R.id.img_submit, "field 'imgSubmit' and method 'onClick'");
    target.imgSubmit = Utils.castView(view, R.id.img_submit, "field 'imgSubmit'", ImageView.class);
    imgSubmitView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridLabel = Utils.findRequiredViewAsType(source, R.id.grid_label, "field 'gridLabel'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.gridPic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'gridPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSubmit = null;
    target.gridLabel = null;
    target.ratingBar = null;
    target.editContent = null;
    target.gridPic = null;

    // The listeners are removed so the views no longer call back into the target.
    imgSubmitView.setOnClickListener(null);
    imgSubmitView = null;
  }
}
