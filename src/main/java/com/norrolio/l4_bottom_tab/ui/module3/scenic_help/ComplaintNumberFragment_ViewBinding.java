/*
 * Binds ComplaintNumberFragment's views and listeners for ButterKnife. The constructor finds each
 * required view under source, stores it in the fragment's fields, and attaches a text watcher and
 * click listeners that forward to the fragment; unbind reverses all of that. The views that carry
 * listeners are kept in private fields so unbind can detach exactly what was attached.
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

public class ComplaintNumberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private ComplaintNumberFragment target;

  private View editSearchView;
  private TextWatcher editSearchTextWatcher;
  private View frameInputWrapperView;
  private View imgDeleteView;

  @UiThread
  public ComplaintNumberFragment_ViewBinding(final ComplaintNumberFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refreshContent = Utils.findRequiredViewAsType(source, R.id.refresh_content, "field 'refreshContent'", PtrFrameLayout.class);
    target.textSearchHint = Utils.findRequiredViewAsType(source, R.id.text_search_hint, "field 'textSearchHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    editSearchView = view;
    // Only onTextChanged is forwarded; the other two callbacks are left empty.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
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
    // DebouncingOnClickListener drops rapid repeat clicks; both clickable views route to the same
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ComplaintNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of touching the views a
    // second time.
    this.target = null;

    target.listContent = null;
    target.refreshContent = null;
    target.textSearchHint = null;
    target.editSearch = null;
    target.frameInputWrapper = null;
    target.imgDelete = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    // The watcher and click listeners are removed from the saved views before their references are
    // dropped, so the views no longer call back into the fragment.
    editSearchTextWatcher = null;
    editSearchView = null;
    frameInputWrapperView.setOnClickListener(null);
    frameInputWrapperView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
