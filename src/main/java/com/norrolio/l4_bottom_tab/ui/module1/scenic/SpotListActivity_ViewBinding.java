package com.norrolio.l4_bottom_tab.ui.module1.scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

/**
 * Binds the 12 annotated view fields of SpotListActivity and sends check changes of
 * toolbar_rightbtn to onCheckedChanged. unbind nulls the fields, removes the listeners and may run
 * only once.
 */
public class SpotListActivity_ViewBinding implements Unbinder {
  private SpotListActivity target;

  private View toolbarRightbtnView;

  @UiThread
  public SpotListActivity_ViewBinding(SpotListActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotListActivity_ViewBinding(final SpotListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", SmoothAppBarLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textSpotCount = Utils.findRequiredViewAsType(source, R.id.text_spot_count, "field 'textSpotCount'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_rightbtn, "field 'toolbarRightbtn' and method 'onCheckedChanged'");
    target.toolbarRightbtn = Utils.castView(view, R.id.toolbar_rightbtn, "field 'toolbarRightbtn'", CheckBox.class);
    toolbarRightbtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.viewToolbarBg = Utils.findRequiredView(source, R.id.view_toolbar_bg, "field 'viewToolbarBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.imgCover = null;
    target.listContent = null;
    target.textDesc = null;
    target.textName = null;
    target.textSpotCount = null;
    target.toolbar = null;
    target.toolbarLeftbtn = null;
    target.toolbarRightbtn = null;
    target.toolbarTitle = null;
    target.viewShadow = null;
    target.viewToolbarBg = null;

    // The listeners are removed so the views no longer call back into the target.
    ((CompoundButton) toolbarRightbtnView).setOnCheckedChangeListener(null);
    toolbarRightbtnView = null;
  }
}
