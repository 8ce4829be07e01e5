/*
 * Stand-in for Android-PickerView (TimePickerView): a dialog with a column for each of year, month,
 * day, hour, minute and second that the type flags switch on, starting at the current time. Submit
 * reports the chosen date; fields without a column keep the current time.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    private Calendar start;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          String cancelText, String submitText) {
        super(context, null, cancelText, submitText, 0, 0);
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected void fillColumns(LinearLayout row) {
        start = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            columns[i] = null;
            if (type[i]) {
                NumberPicker column = addColumn(row);
                column.setMinValue(MIN[i]);
                column.setMaxValue(MAX[i]);
                // Calendar months count from 0, the month column from 1.
                column.setValue(start.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                columns[i] = column;
            }
        }
        updateDays();
        if (columns[0] != null) {
            columns[0].setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
        }
        if (columns[1] != null) {
            columns[1].setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
        }
    }

    /** The day column ends at the last day of the chosen month. */
    private void updateDays() {
        if (columns[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1), 1);
        columns[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private int value(int i) {
        if (columns[i] == null) {
            return start.get(FIELDS[i]);
        }
        return columns[i].getValue() - (i == 1 ? 1 : 0);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(value(0), value(1), value(2), value(3), value(4), value(5));
        listener.onTimeSelect(date.getTime(), v);
    }
}
