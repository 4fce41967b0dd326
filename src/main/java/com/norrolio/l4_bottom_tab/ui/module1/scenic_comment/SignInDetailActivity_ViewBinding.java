/*
 * Finds each view of the sign-in detail screen by id, casts it to the type its field expects and
 * stores it on the SignInDetailActivity. It also routes taps on four of those views (textDel,
 * imgLike, textLoadMore, textSubmit) to the activity's single onClick(View). The two-argument
 * constructor does all the work, and the one-argument form passes it the window's decor view as
 * the search root. unbind() undoes it by clearing the target, nulling every bound field and
 * detaching the four listeners, and it can succeed only once per instance.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lzy.ninegrid.NineGridView;

public class SignInDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, which is how a repeated
   * unbind() call is detected.
   */
  private SignInDetailActivity target;

  /**
   * Clickable views are also held here, apart from the activity's fields, so unbind() can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View textDelView;

  private View imgLikeView;

  private View textLoadMoreView;

  private View textSubmitView;

  @UiThread
  public SignInDetailActivity_ViewBinding(SignInDetailActivity target) {
    // Searching from the decor view means setContentView must already have run; otherwise every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInDetailActivity_ViewBinding(final SignInDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view is not of the given type. The
    // quoted text names the field in that message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    // Clickable views are looked up once and then cast, so the same View instance is both stored
    // on the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.text_del, "field 'textDel' and method 'onClick'");
    target.textDel = Utils.castView(view, R.id.text_del, "field 'textDel'", TextView.class);
    textDelView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap fires onClick once. All four listeners call the same onClick
    // with the tapped view, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final target, not this.target, so taps still reach the
        // activity even after unbind() nulls the field; removing the listeners in unbind() is what
        // stops this.
        target.onClick(p0);
      }
    });
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.gridPic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'gridPic'", NineGridView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
    target.consItem = Utils.findRequiredViewAsType(source, R.id.cons_item, "field 'consItem'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onClick'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    imgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textBrowserNum = Utils.findRequiredViewAsType(source, R.id.text_browser_num, "field 'textBrowserNum'", TextView.class);
    target.textComNum = Utils.findRequiredViewAsType(source, R.id.text_com_num, "field 'textComNum'", TextView.class);
    target.textZanNum = Utils.findRequiredViewAsType(source, R.id.text_zan_num, "field 'textZanNum'", TextView.class);
    target.listZanUser = Utils.findRequiredViewAsType(source, R.id.list_zan_user, "field 'listZanUser'", RecyclerView.class);
    // Kept as a plain View, so no type check or cast is done for this id.
    target.divLine = Utils.findRequiredView(source, R.id.div_line, "field 'divLine'");
    target.listChildComment = Utils.findRequiredViewAsType(source, R.id.list_child_comment, "field 'listChildComment'", RecyclerView.class);
    target.progressLoadMore = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progressLoadMore'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.text_load_more, "field 'textLoadMore' and method 'onClick'");
    target.textLoadMore = Utils.castView(view, R.id.text_load_more, "field 'textLoadMore'", TextView.class);
    textLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.ll_load_more, "field 'llLoadMore'", LinearLayout.class);
    target.llCommentWrapper = Utils.findRequiredViewAsType(source, R.id.ll_comment_wrapper, "field 'llCommentWrapper'", LinearLayout.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'textSubmit' and method 'onClick'");
    target.textSubmit = Utils.castView(view, R.id.text_submit, "field 'textSubmit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInputWrapper = Utils.findRequiredViewAsType(source, R.id.ll_input_wrapper, "field 'llInputWrapper'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDetailActivity target = this.target;
    // A second unbind() lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step throws, the binding already
    // counts as released.
    this.target = null;

    target.imgAvatar = null;
    target.textName = null;
    target.textDel = null;
    target.textContent = null;
    target.gridPic = null;
    target.textLocation = null;
    target.textDate = null;
    target.imgGender = null;
    target.consItem = null;
    target.imgLike = null;
    target.textBrowserNum = null;
    target.textComNum = null;
    target.textZanNum = null;
    target.listZanUser = null;
    target.divLine = null;
    target.listChildComment = null;
    target.progressLoadMore = null;
    target.textLoadMore = null;
    target.llLoadMore = null;
    target.llCommentWrapper = null;
    target.editComment = null;
    target.textSubmit = null;
    target.llInputWrapper = null;
    target.toolbarTitle = null;

    // The anonymous listeners hold the activity, so each one must be removed to stop the views
    // from keeping it alive once it is destroyed.
    textDelView.setOnClickListener(null);
    textDelView = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    textLoadMoreView.setOnClickListener(null);
    textLoadMoreView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
  }
}
