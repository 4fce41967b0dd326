/*
 * Connects an OtherTripActivity to its layout: the constructor looks up each id under a root view,
 * writes the results straight into the activity's fields and attaches one click listener per
 * clickable view, all forwarding to onViewClicked. The three clickable views are also kept in this
 * object, so unbind can detach their listeners after the activity's own fields are nulled. The
 * target field marks the state: it is set while bound and null afterwards, which is how a second
 * unbind is detected.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

/**
 * Binds the 18 annotated view fields of OtherTripActivity and sends clicks on frame_comment,
 * frame_follow and img_more to onViewClicked. unbind nulls the fields, removes the listeners and
 * may run only once.
 */
public class OtherTripActivity_ViewBinding implements Unbinder {
  private OtherTripActivity target;

  /**
   * These hold the same view objects as target.frameComment, target.frameFollow and
   * target.imgMore, so unbind can still reach them after those target fields are cleared.
   */
  private View frameCommentView;
  private View frameFollowView;
  private View imgMoreView;

  @UiThread
  public OtherTripActivity_ViewBinding(OtherTripActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; source can be any view whose
   * subtree holds all the ids, not only the decor view.
   */
  @UiThread
  public OtherTripActivity_ViewBinding(final OtherTripActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field named.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'textAge'", TextView.class);
    target.textSignture = Utils.findRequiredViewAsType(source, R.id.text_signture, "field 'textSignture'", TextView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
    // One lookup serves both the field and the listener; the description names both uses, so a
    // missing id reports both, and castView throws if the view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.frame_comment, "field 'frameComment' and method 'onViewClicked'");
    target.frameComment = Utils.castView(view, R.id.frame_comment, "field 'frameComment'", FrameLayout.class);
    frameCommentView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the tapped view, so the one handler can tell frame_comment,
        // frame_follow and img_more apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_follow, "field 'frameFollow' and method 'onViewClicked'");
    target.frameFollow = Utils.castView(view, R.id.frame_follow, "field 'frameFollow'", FrameLayout.class);
    frameFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textFollow = Utils.findRequiredViewAsType(source, R.id.text_follow, "field 'textFollow'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", SmoothAppBarLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarLeftbtn = Utils.findRequiredViewAsType(source, R.id.toolbar_leftbtn, "field 'toolbarLeftbtn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // No type check here: the view is assigned as a plain View, whatever class the layout uses for
    // view_cover.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields below can still be cleared once this.target is null.
    OtherTripActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated or re-entrant call hits the guard
    // above.
    this.target = null;

    // After this, any access to these fields from the activity yields null rather than a view from
    // the old layout.
    target.imgTop = null;
    target.imgProgress = null;
    target.imgHead = null;
    target.textName = null;
    target.imgGender = null;
    target.textAge = null;
    target.textSignture = null;
    target.refreshContent = null;
    target.frameComment = null;
    target.frameFollow = null;
    target.textFollow = null;
    target.appbar = null;
    target.listContent = null;
    target.imgMore = null;
    target.toolbarLeftbtn = null;
    target.toolbarTitle = null;
    target.viewCover = null;
    target.toolbar = null;

    // The listeners are removed so the views no longer call back into the target.
    frameCommentView.setOnClickListener(null);
    frameCommentView = null;
    frameFollowView.setOnClickListener(null);
    frameFollowView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
  }
}
