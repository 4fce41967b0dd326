/*
 * Wires a ScenicNumberFragment's layout into its fields and listeners. The constructor looks up
 * six views under source and stores them on the target. Text changes in the search box go to
 * target.onTextChanged, and clicks on the input wrapper and the delete image both go to
 * target.onViewClicked. unbind undoes all of this and may run only once.
 */
package com.norrolio.l4_bottom_tab.ui.module3.scenic_help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ScenicNumberFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what marks the binding as cleared.
   */
  private ScenicNumberFragment target;

  /**
   * The views that carry listeners are kept here as well, because unbind nulls the target's fields
   * before it detaches the listeners.
   */
  private View editSearchView;
  /**
   * The same watcher instance has to be kept so that removeTextChangedListener in unbind can match
   * it; a new instance would not be removed.
   */
  private TextWatcher editSearchTextWatcher;
  private View frameInputWrapperView;
  private View imgDeleteView;

  @UiThread
  public ScenicNumberFragment_ViewBinding(final ScenicNumberFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is absent or the view has
    // another type, so the layout must contain all six ids.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
    target.textSearchHint = Utils.findRequiredViewAsType(source, R.id.text_search_hint, "field 'textSearchHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    editSearchView = view;
    // Only onTextChanged is forwarded to the fragment; the before and after callbacks do nothing.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.frame_input_wrapper, "field 'frameInputWrapper' and method 'onViewClicked'");
    target.frameInputWrapper = Utils.castView(view, R.id.frame_input_wrapper, "field 'frameInputWrapper'", FrameLayout.class);
    frameInputWrapperView = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so one tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the wrapper and the delete image call the same onViewClicked, so the fragment must tell
    // them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicNumberFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
    target.textSearchHint = null;
    target.editSearch = null;
    target.frameInputWrapper = null;
    target.imgDelete = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    frameInputWrapperView.setOnClickListener(null);
    frameInputWrapperView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
