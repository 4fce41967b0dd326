/*
 * Shows hour and minute pickers in a bottom sheet, preselected from the time passed to Build. On
 * the OK tap it formats the picked pair as two-digit hours and minutes, hands it with the id to
 * the listener and then dismisses. The id and starting time travel in the fragment arguments. The
 * listener is held in a plain field that build sets or onAttach looks up, and onDetach clears it.
 * parseTime turns the starting text into hour and minute indexes.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.norrolio.l4_bottom_tab.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择时间(时:分)的底部弹窗. 确定后把构建时给的 id 和 "HH:mm" 格式的时间交给
 * {@link OnTimeSelectListener}, 一个监听器可以据 id 区分多个时间字段.
 * <pre>
 * new SelTimeDialogFragment.Build().setId("start_time").setListener(this)
 *         .setSelectTime("08:30").build().show(fragmentManager, tag);
 * </pre>
 */
public class SelTimeDialogFragment extends BottomSheetDialogFragment {

    private static final String ARG_ID = "id";
    private static final String ARG_TIME = "time";

    /**
     * Label tables whose index equals the value, so a picker's index is directly the hour or
     * minute.
     */
    private static final String[] HOURS = new String[24];
    private static final String[] MINUTES = new String[60];

    static {
        for (int i = 0; i < HOURS.length; i++) {
            // Example: i = 8 gives "08时", and minute 5 gives "05分".
            HOURS[i] = String.format(Locale.CHINA, "%02d时", i);
        }
        for (int i = 0; i < MINUTES.length; i++) {
            MINUTES[i] = String.format(Locale.CHINA, "%02d分", i);
        }
    }

    private NumberPickerView pickerHour;
    private NumberPickerView pickerMinute;
    private OnTimeSelectListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.fragment_dialog_time_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pickerHour = (NumberPickerView) view.findViewById(R.id.picker_hour);
        pickerMinute = (NumberPickerView) view.findViewById(R.id.picker_minute);
        pickerHour.refreshByNewDisplayedValues(HOURS);
        pickerMinute.refreshByNewDisplayedValues(MINUTES);

        // Without arguments, or without a parsable time, the pickers start at the current time.
        int[] time = parseTime(getArguments() == null ? null : getArguments().getString(ARG_TIME));
        pickerHour.setPickedIndexRelativeToRaw(time[0]);
        pickerMinute.setPickedIndexRelativeToRaw(time[1]);

        view.findViewById(R.id.text_bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.text_bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: hour index 8 and minute index 30 give "08:30".
                String time = String.format(Locale.CHINA, "%02d:%02d",
                        pickerHour.getPickedIndexRelativeToRaw(), pickerMinute.getPickedIndexRelativeToRaw());
                if (listener != null) {
                    // The id is null when Build was given no id; without any listener the tap only
                    // closes the dialog.
                    listener.onTimeSelect(getArguments() == null ? null : getArguments().getString(ARG_ID), time);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 构建时没给监听器(例如页面重建后)时, 用实现了监听接口的父 Fragment 或宿主 Activity
        if (listener == null) {
            // A parent fragment that implements the interface wins over the host activity.
            Fragment parent = getParentFragment();
            if (parent instanceof OnTimeSelectListener) {
                listener = (OnTimeSelectListener) parent;
            } else if (context instanceof OnTimeSelectListener) {
                listener = (OnTimeSelectListener) context;
            }
        }
    }

    @Override
    public void onDetach() {
        // After detach, a listener passed to Build is gone; a later attach looks one up again from
        // the parent or host.
        listener = null;
        super.onDetach();
    }

    /**
     * 解析 "H:mm" / "HH:mm"; 为空或格式不对时用当前时间. 返回 {时, 分}.
     */
    static int[] parseTime(String text) {
        // Example: " 8:05 " gives {8, 5}, while "24:00", "8:30:00" and "ab:cd" fail the range
        // check, the part count and the number parse and yield the current time.
        if (text != null) {
            String[] parts = text.trim().split(":");
            if (parts.length == 2) {
                try {
                    int hour = Integer.parseInt(parts[0].trim());
                    int minute = Integer.parseInt(parts[1].trim());
                    if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60) {
                        return new int[]{hour, minute};
                    }
                } catch (NumberFormatException ignored) {
                    // 用当前时间
                }
            }
        }
        // Calendar.getInstance uses the default time zone and locale.
        Calendar cal = Calendar.getInstance();
        return new int[]{cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)};
    }

    public interface OnTimeSelectListener {
        /**
         * @param id   构建时 setId 给的 id
         * @param time "HH:mm", 例如 "08:30"
         */
        void onTimeSelect(String id, String time);
    }

    /**
     * 构建器
     */
    public static class Build {
        private String id;
        private String selectTime;
        private OnTimeSelectListener listener;

        public Build setId(String id) {
            this.id = id;
            return this;
        }

        public Build setListener(OnTimeSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 弹窗打开时选中的时间, "HH:mm"; 为空或不是时间时选中当前时间
         */
        public Build setSelectTime(String selectTime) {
            this.selectTime = selectTime;
            return this;
        }

        public SelTimeDialogFragment build() {
            SelTimeDialogFragment fragment = new SelTimeDialogFragment();
            Bundle args = new Bundle();
            // The id and time go into arguments, which are saved and restored with the fragment;
            // the listener is only set on this instance.
            args.putString(ARG_ID, id);
            args.putString(ARG_TIME, selectTime);
            fragment.setArguments(args);
            fragment.listener = listener;
            return fragment;
        }
    }
}
