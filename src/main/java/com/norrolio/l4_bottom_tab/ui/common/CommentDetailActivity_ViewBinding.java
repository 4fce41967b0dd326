/*
 * Binds a CommentDetailActivity's fields to views found under a root view, sends clicks on five of
 * those views to the activity's onClick, and undoes all of this in unbind. The constructor looks
 * up each view by id, casts it to the field's type, and stores it on the target. For each
 * clickable view it also keeps its own reference, so unbind can remove the listener after the
 * target's fields are cleared. unbind may run only once per binding; afterwards every bound field
 * on the target is null and the five views have no click listener.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;
import com.lzy.ninegrid.NineGridView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private CommentDetailActivity target;

    /**
     * Views that received a click listener, held apart from the target's fields so unbind can
     * still reach them after it nulls those fields.
     */
    private View imgAvatarView;
    private View textNameView;
    private View imgLikeView;
    private View textSubmitView;
    private View textLoadMoreView;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
        // Uses the window's decor view as the search root, so each id may sit anywhere in the
        // activity's whole view tree; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
        this.target = target;

        View view;
        // The Utils lookups throw if the id is not found or the view has the wrong type; the
        // description string only feeds that exception message.
        view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        imgAvatarView = view;
        // DebouncingOnClickListener ignores further taps until the main thread re-enables it, so a
        // burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this one handler, and the activity tells them
                // apart by the View passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_name, "field 'textName' and method 'onClick'");
        target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
        textNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click binding are looked up and cast in one step and are not kept here,
        // since unbind only needs to null the target's field.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
        target.textLabel = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'textLabel'", TextView.class);
        target.gridPic = Utils.findRequiredViewAsType(source, R.id.grid_pic, "field 'gridPic'", NineGridView.class);
        target.textComm = Utils.findRequiredViewAsType(source, R.id.text_comm, "field 'textComm'", TextView.class);
        target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
        // line and divLine stay typed as plain View, so any view class with these ids is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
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
        target.listChildComment = Utils.findRequiredViewAsType(source, R.id.list_child_comment, "field 'listChildComment'", RecyclerView.class);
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
        target.divLine = Utils.findRequiredView(source, R.id.div_line, "field 'divLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call fails the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.imgAvatar = null;
        target.textName = null;
        target.ratingBar = null;
        target.textTime = null;
        target.textContent = null;
        target.textLabel = null;
        target.gridPic = null;
        target.textComm = null;
        target.textLike = null;
        target.line = null;
        target.imgLike = null;
        target.textBrowserNum = null;
        target.textComNum = null;
        target.textZanNum = null;
        target.listZanUser = null;
        target.listChildComment = null;
        target.editComment = null;
        target.textSubmit = null;
        target.llInputWrapper = null;
        target.progressLoadMore = null;
        target.textLoadMore = null;
        target.llLoadMore = null;
        target.llCommentWrapper = null;
        target.divLine = null;

        // Each anonymous listener captured target, so removing it also drops the views' reference
        // back to the activity.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        textNameView.setOnClickListener(null);
        textNameView = null;
        imgLikeView.setOnClickListener(null);
        imgLikeView = null;
        textSubmitView.setOnClickListener(null);
        textSubmitView = null;
        textLoadMoreView.setOnClickListener(null);
        textLoadMoreView = null;
    }
}
