/*
 * Turns a timestamp string in yyyy-MM-dd HH:mm:ss form into a relative label measured from now.
 * The label reads as seconds ago, minutes, hours or days, and anything a week old or older gets
 * the input string back unchanged.
 */
package com.fenvovia.ycxsx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatCurrentData {
    private static final int seconds_of_1minute = 60;
    private static final int seconds_of_60minutes = 60 * 60;
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_7days = 7 * seconds_of_1day;

    public static String getTimeRange(String mTime) {
        String time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String curDateText = sdf.format(curDate);
        Date date = null;
        try {
            // Formatting now and parsing it back drops the milliseconds, so both dates are
            // compared in whole seconds.
            curDate = sdf.parse(curDateText);
            // If parsing fails, mTime is returned unchanged, as for times 7 days or older.
            date = sdf.parse(mTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return mTime;
        }
        // For example, a time 90 minutes ago gives 5400 seconds, which fails the hour test but
        // passes the day test, yielding 5400 / 3600 = 1 with the hours suffix. A future time gives
        // a negative difference and lands in the first branch.
        int diffTime = (int) ((curDate.getTime() - date
                .getTime()) / 1000);
        if (diffTime < seconds_of_1minute) {
            time = "刚刚";
        } else if (diffTime < seconds_of_60minutes) {
            time = diffTime / seconds_of_1minute
                    + "分钟前";
        } else if (diffTime < seconds_of_1day) {
            time = diffTime / seconds_of_1hour
                    + "小时前";
        } else if (diffTime < seconds_of_7days) {
            time = diffTime / seconds_of_1day
                    + "天前";
        } else {
            time = mTime;
        }
        return time;
    }
}
