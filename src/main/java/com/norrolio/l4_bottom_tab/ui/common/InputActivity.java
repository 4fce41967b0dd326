/*
 * Shows one text field for editing a string and returns the edited text to the caller as an
 * activity result. The nested Builder writes a title, a length cap, a hint, starting text, a
 * single-line flag and an opaque bundle into intent extras, then starts this screen for a result
 * from either an activity or a fragment. onCreate and setupToolBarTitle read those extras back.
 * The toolbar's right button sends the text back under "content" and passes the bundle back under
 * "extData", and that button is enabled only while the field holds text.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.util.AntiEmojiTextUtil;

public class InputActivity extends STBaseActivity {


    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.toolbar_rightbtn)
    TextView toolbarRightbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        // -1 means no length cap, and Builder also defaults maxLength to -1. A caller that never
        // calls setMaxLength therefore gets only the emoji filter.
        int maxLength = intent.getIntExtra("maxLength", -1);
        if (-1 != maxLength) {
            // setFilters replaces the whole filter array, so the length filter and the emoji
            // filter must be passed together; the emoji filter is installed in both branches.
            editContent.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength),
                    AntiEmojiTextUtil.getAntiEmojiFilter("不能输入emoji表情")
            });
        } else {
            editContent.setFilters(new InputFilter[]{
                    AntiEmojiTextUtil.getAntiEmojiFilter("不能输入emoji表情")
            });
        }


        String hint = intent.getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            editContent.setHint(hint);
        }

        // The ButterKnife text watcher is already bound at this point, so a non-empty setText
        // fires onTextChanged and enables the right button at once. With no starting content, the
        // button keeps its layout state until the first edit.
        String content = intent.getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            editContent.setText(content);
        }
    }


    @Override
    public String setupToolBarTitle() {
        // A missing or empty title becomes "", so the toolbar never receives null.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        return title;
    }

    @Override
    public boolean setupToolBarRightButton(View rightbutton) {
        rightbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editContent.getText().toString();

                // Every line break becomes one space. CRLF comes first in the alternation, so it
                // turns into a single space rather than two; for example "a\r\nb\nc" becomes "a b
                // c".
                if (getIntent().getBooleanExtra("singleLine", false)) {
                    content = content.replaceAll("\r\n|\n|\r", " ");
                }

                Intent data = new Intent();
                data.putExtra("content", content);
                // Returns whatever bundle the caller supplied through withExtData, unchanged, or
                // null if none was set.
                data.putExtra("extData", getIntent().getBundleExtra("extData"));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        return true;
    }

    @OnTextChanged(R.id.edit_content)
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // The enabled state and the text colour switch together, so the button shows gray and
        // ignores taps while there is nothing to submit.
        if (s.length() == 0) {
            toolbarRightbtn.setEnabled(false);
            toolbarRightbtn.setTextColor(getResources().getColor(R.color.text_gray));
        } else {
            toolbarRightbtn.setEnabled(true);
            toolbarRightbtn.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Exactly one of activity or fragment is set, depending on which constructor is used. start()
     * checks the fragment first, so a fragment-built request delivers its result to that
     * fragment's onActivityResult.
     */
    public static class Builder {
        private String title;
        private int maxLength = -1;
        private String hint;
        private String content;
        private boolean singleLine;
        private Bundle extData;

        private Activity activity;
        private Fragment fragment;

        private int requestCode;

        public Builder(@NonNull Activity context, int requestCode) {
            this.activity = context;
            this.requestCode = requestCode;
        }

        public Builder(@NonNull Fragment fragmen, int requestCode) {
            this.fragment = fragmen;

            this.requestCode = requestCode;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder singleLine(boolean flag) {
            this.singleLine = flag;
            return this;
        }

        public Builder withExtData(Bundle data) {
            this.extData = data;
            return this;
        }

        public void start() {
            Intent intent;

            if (fragment != null) {
                intent = new Intent(fragment.getContext(), InputActivity.class);
            } else {
                intent = new Intent(activity, InputActivity.class);
            }

            // Every extra is written, even when null. InputActivity treats a null or empty title,
            // hint or content as absent, and maxLength -1 as no cap.
            intent.putExtra("title", title);
            intent.putExtra("maxLength", maxLength);
            intent.putExtra("hint", hint);
            intent.putExtra("content", content);
            intent.putExtra("singleLine", singleLine);
            intent.putExtra("extData", extData);

            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }

    }
}
