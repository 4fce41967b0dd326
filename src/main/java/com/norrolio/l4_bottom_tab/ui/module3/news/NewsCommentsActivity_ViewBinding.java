/*
 * Wires NewsCommentsActivity to its views by looking up the list, refresh layout, input and submit
 * button and assigning them to the activity's fields. A click on the submit button is forwarded to
 * onViewClicked. unbind nulls those fields and detaches the click listener, and can only be called
 * once.
 */
package com.norrolio.l4_bottom_tab.ui.module3.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewsCommentsActivity_ViewBinding implements Unbinder {
  private NewsCommentsActivity target;

  private View view2131755294;

  @UiThread
  public NewsCommentsActivity_ViewBinding(NewsCommentsActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentsActivity_ViewBinding(final NewsCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'textSubmit' and method 'onViewClicked'");
    target.textSubmit = Utils.castView(view, R.id.text_submit, "field 'textSubmit'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    view2131755294 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentsActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
    target.editContent = null;
    target.textSubmit = null;

    view2131755294.setOnClickListener(null);
    view2131755294 = null;
  }
}
