package com.evneto.tool.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Lets a text field hold only a money amount: digits, at most one decimal point, at most two
 * decimals, no leading zeros, and no more than MAX_VALUE. A point typed into an empty field
 * becomes "0.". Deleting is always allowed.
 */
public class CashierInputFilter implements InputFilter {

    public static final int MAX_VALUE = 100000;
    private static final int POINTER_LENGTH = 2;
    private static final Pattern AMOUNT = Pattern.compile("^\\d*(\\.\\d{0," + POINTER_LENGTH + "})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (input.isEmpty()) {
            return null;
        }
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.startsWith(".") && dstart == 0 && ".".equals(input)) {
            result = "0" + result;
            input = "0.";
        }
        if (!AMOUNT.matcher(result).matches()) {
            return "";
        }
        // "0" may only be followed by the point, e.g. "05" is refused but "0.5" is fine.
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            return "";
        }
        if (result.startsWith(".")) {
            return "";
        }
        if (new BigDecimal(result.endsWith(".") ? result.substring(0, result.length() - 1) : result)
                .compareTo(BigDecimal.valueOf(MAX_VALUE)) > 0) {
            return "";
        }
        return input.equals(source.subSequence(start, end).toString()) ? null : input;
    }
}
