package com.norrolio.l4_bottom_tab.util;

import com.norrolio.arad.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeAgoUtil {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into relative time text. Input that fails to parse is
     * returned unchanged.
     */
    public static String setTime(String dateString) {
        try {

            Date date = dateFormat.parse(dateString);
            dateString = TimeUtils.getTimeAgo(date.getTime());

        } catch (ParseException e) {
            //解析失败时返回原字符串
        }
        return dateString;
    }


}
