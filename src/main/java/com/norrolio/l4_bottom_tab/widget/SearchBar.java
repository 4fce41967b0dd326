/*
 * A horizontal search bar inflated from R.layout.search_bar, with an input field, a clear icon and
 * one button that works as either cancel or search. ButterKnife binds the views and routes text
 * changes to onTextChanged and clicks to onViewClicked. The button label and the clear icon follow
 * whether the field is empty. Clicks are reported to a single Listener as onCancel when the text
 * is empty, or as onSearch with the text otherwise.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.l4_bottom_tab.R;

public class SearchBar extends LinearLayout {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_cancel_or_search)
    TextView textCancelOrSearch;
    @BindView(R.id.img_clear_text)
    ImageView imgClearText;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and binding run first, so the child views exist before the layout settings
        // below are applied.
        init();
        setOrientation(HORIZONTAL);
        setPadding(AndroidUtil.dp2px(getContext(), 15f), 0, 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_bar, this);
        ButterKnife.bind(this);
    }

    public EditText getEditText() {
        return editSearch;
    }

    @OnTextChanged(R.id.edit_search)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field hides the clear icon and labels the button cancel. Any text shows the
        // icon and labels the button search.
        if (s.length() == 0) {
            imgClearText.setVisibility(GONE);
            textCancelOrSearch.setText(R.string.alert_cancel);
        } else {
            imgClearText.setVisibility(VISIBLE);
            textCancelOrSearch.setText("搜索");
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.img_clear_text, R.id.text_cancel_or_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear_text:
                // setText fires onTextChanged, so clearing the field also hides the icon and
                // resets the label.
                editSearch.setText("");
                break;
            case R.id.text_cancel_or_search:
                // With no listener set, the button does nothing.
                if (listener != null) {
                    String text = editSearch.getText().toString();
                    // The text is not trimmed, so a field holding only spaces counts as non-empty
                    // and goes to onSearch with the spaces.
                    if (text.length() == 0) {
                        listener.onCancel(SearchBar.this);
                    } else {
                        listener.onSearch(SearchBar.this, text);
                    }
                }
                break;
        }
    }

    /**
     * Both callbacks receive the bar itself, so one listener can serve several bars.
     */
    public interface Listener {
        void onSearch(SearchBar searchBar, String text);

        void onCancel(SearchBar searchBar);
    }
}
