package com.norrolio.l4_bottom_tab.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.like.LikeButton;
import com.norrolio.l4_bottom_tab.widget.MyWebView;

/**
 * Binds the 14 annotated view fields of FullScreenWebActivity and sends clicks on ll_dianzan and
 * ll_share to onViewClicked. unbind nulls the fields, removes the listeners and may run only once.
 */
public class FullScreenWebActivity_ViewBinding implements Unbinder {
  private FullScreenWebActivity target;

  private View llDianzanView;
  private View llShareView;

  @UiThread
  public FullScreenWebActivity_ViewBinding(FullScreenWebActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenWebActivity_ViewBinding(final FullScreenWebActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbarRightbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_rightbtn, "field 'toolbarRightbtn'", ImageView.class);
    target.toolbarBg = Utils.findRequiredView(source, R.id.toolbar_bg, "field 'toolbarBg'");
    target.shadowLine = Utils.findRequiredView(source, R.id.shadow_line, "field 'shadowLine'");
    target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbar_wrapper, "field 'toolbarWrapper'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llShareBoard = Utils.findRequiredViewAsType(source, R.id.ll_share_board, "field 'llShareBoard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "field 'llDianzan' and method 'onViewClicked'");
    target.llDianzan = Utils.castView(view, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    llDianzanView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btDianzan = Utils.findRequiredViewAsType(source, R.id.bt_dianzan, "field 'btDianzan'", LikeButton.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", LikeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenWebActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.toolbarTitle = null;
    target.toolbarLeftbtn = null;
    target.toolbarRightbtn = null;
    target.toolbarBg = null;
    target.shadowLine = null;
    target.toolbarWrapper = null;
    target.rlContent = null;
    target.llShareBoard = null;
    target.llDianzan = null;
    target.btDianzan = null;
    target.llShare = null;
    target.btShare = null;

    // The listeners are removed so the views no longer call back into the target.
    llDianzanView.setOnClickListener(null);
    llDianzanView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
