package com.norrolio.l4_bottom_tab.ui.module1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

/**
 * Binds the 10 annotated view fields of Fragment1 and sends clicks on img_search to onClick.
 * unbind nulls the fields, removes the listeners and may run only once.
 */
public class Fragment1_ViewBinding implements Unbinder {
  private Fragment1 target;

  private View imgSearchView;

  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", SmoothAppBarLayout.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBg = Utils.findRequiredView(source, R.id.toolbar_bg, "field 'toolbarBg'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.toolbarLeftbtn = null;
    target.toolbarTitle = null;
    target.imgSearch = null;
    target.toolbar = null;
    target.toolbarBg = null;
    target.banner = null;
    target.imgProgress = null;
    target.refreshContent = null;
    target.listContent = null;

    // The listeners are removed so the views no longer call back into the target.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
