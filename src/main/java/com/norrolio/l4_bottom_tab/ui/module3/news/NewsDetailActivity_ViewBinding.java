package com.norrolio.l4_bottom_tab.ui.module3.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

/**
 * Binds the 4 annotated view fields of NewsDetailActivity and sends clicks on ll_bottom_comment to
 * onViewClicked. unbind nulls the fields, removes the listeners and may run only once.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View llBottomCommentView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    view = Utils.findRequiredView(source, R.id.ll_bottom_comment, "field 'llBottomComment' and method 'onViewClicked'");
    target.llBottomComment = Utils.castView(view, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
    llBottomCommentView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.textComNum = Utils.findRequiredViewAsType(source, R.id.text_com_num, "field 'textComNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomComment = null;
    target.toolbarTitle = null;
    target.webView = null;
    target.textComNum = null;

    // The listeners are removed so the views no longer call back into the target.
    llBottomCommentView.setOnClickListener(null);
    llBottomCommentView = null;
  }
}
