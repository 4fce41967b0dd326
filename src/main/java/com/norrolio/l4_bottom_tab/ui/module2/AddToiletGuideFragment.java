/*
 * A dialog fragment built from the fragment_add_toilet_guide layout. onCreateView removes the
 * dialog's title bar before inflating, and onViewCreated then wires the two buttons in that view;
 * each button handler ends by dismissing the dialog.
 */
package com.norrolio.l4_bottom_tab.ui.module2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.ui.common.AddPositionActivity;

/**
 * 第一次打开"寻厕"页时的提示: 可以把发现的厕所添加上来. "去添加"打开选点页, "知道了"关闭.
 */
public class AddToiletGuideFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown inline rather than as a dialog. A window
        // feature has to be requested before any content is set, which is why this runs before the
        // inflate.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_add_toilet_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ids must exist in the layout, or findViewById returns null and this call throws.
        view.findViewById(R.id.text_bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.text_go_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the button's context while the fragment is still
                // attached; dismiss comes after it.
                AddPositionActivity.startWithType(v.getContext(), "add_toilet_pos");
                dismiss();
            }
        });
    }
}
