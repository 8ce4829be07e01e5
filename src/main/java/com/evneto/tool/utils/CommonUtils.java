package com.evneto.tool.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for lists and comments, null-safe strings and the soft keyboard.
 */
public class CommonUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * The formats dates come in: the server's times ("2020-05-01T10:00:00"), stampToDate's and bare
     * days. An input must match a pattern completely.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Describes a time relative to now: under a minute "刚刚", then "N分钟前", "N小时前", "N天前"
     * up to 30 days, then "MM-dd" within this year and "yyyy-MM-dd" before it. Times in the future
     * count as now. Text that is not a date is returned unchanged.
     */
    public static String getFriendlytime(String time) {
        Date date = parseDate(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDay(date);
    }

    /**
     * Formats a millisecond timestamp, given as text, as "yyyy-MM-dd HH:mm:ss". Text that is not a
     * number is returned unchanged.
     */
    public static String stampToDate(String stamp) {
        try {
            long millis = Long.parseLong(stamp.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
        } catch (Exception e) {
            return stamp;
        }
    }

    /**
     * The day of a date: "MM-dd" within this year, "yyyy-MM-dd" before it. Text that is not a date
     * is returned unchanged.
     */
    public static String getTime(String time) {
        Date date = parseDate(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return formatDay(date);
    }

    /**
     * Returns defaultValue for null and for the text "null" (what JSONObject.optString gives for
     * a JSON null), otherwise the value as text.
     */
    public static String getStringIfNull(Object value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = String.valueOf(value);
        if ("null".equals(text)) {
            return defaultValue;
        }
        return text;
    }

    /**
     * Focuses the field and opens the soft keyboard on it.
     */
    public static void showSoftInputMethod(Context context, EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static String formatDay(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Reads a date in one of DATE_PATTERNS. Returns null otherwise.
     */
    private static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            ParsePosition position = new ParsePosition(0);
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim(), position);
            if (date != null && position.getIndex() == time.trim().length()) {
                return date;
            }
        }
        return null;
    }
}
