/*
 * Connects a SearchBar to its child views and later undoes that, following ButterKnife's Unbinder
 * contract. The constructor finds each required view under source, casts it into the target's
 * field, and attaches a TextWatcher and click listeners that call back into the target. The found
 * views and the watcher are kept in fields so unbind can detach exactly those. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_bottom_tab.R;

public class SearchBar_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which also marks the binding as already cleared.
     */
    private SearchBar target;

    private View view2131755562;
    /**
     * The same watcher instance is kept because removeTextChangedListener must be given the object
     * that was added.
     */
    private TextWatcher view2131755562TextWatcher;
    private View view2131756012;
    private View view2131756011;

    @UiThread
    public SearchBar_ViewBinding(SearchBar target) {
        // Uses the SearchBar itself as the root to search, which matches ButterKnife.bind(this).
        this(target, target);
    }

    @UiThread
    public SearchBar_ViewBinding(final SearchBar target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description string names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onTextChanged'");
        target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
        view2131755562 = view;
        view2131755562TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only onTextChanged is forwarded to the target; the before and after hooks do
                // nothing.
                target.onTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131755562TextWatcher);
        view = Utils.findRequiredView(source, R.id.text_cancel_or_search, "field 'textCancelOrSearch' and method 'onViewClicked'");
        target.textCancelOrSearch = Utils.castView(view, R.id.text_cancel_or_search, "field 'textCancelOrSearch'", TextView.class);
        view2131756012 = view;
        // DebouncingOnClickListener ignores clicks repeated in quick succession, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_clear_text, "field 'imgClearText' and method 'onViewClicked'");
        target.imgClearText = Utils.castView(view, R.id.img_clear_text, "field 'imgClearText'", ImageView.class);
        view2131756011 = view;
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
        SearchBar target = this.target;
        // A second unbind fails here instead of calling methods on views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the SearchBar's references to its child views.
        target.editSearch = null;
        target.textCancelOrSearch = null;
        target.imgClearText = null;

        ((TextView) view2131755562).removeTextChangedListener(view2131755562TextWatcher);
        view2131755562TextWatcher = null;
        view2131755562 = null;
        // Listeners are detached so the views no longer call into the unbound target.
        view2131756012.setOnClickListener(null);
        view2131756012 = null;
        view2131756011.setOnClickListener(null);
        view2131756011 = null;
    }
}
