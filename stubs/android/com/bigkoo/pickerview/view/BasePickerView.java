/*
 * Stand-in for Android-PickerView (BasePickerView): a dialog with a row of wheel columns, a title and
 * cancel/submit buttons; the subclass fills the columns and reports the choice on submit.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class BasePickerView {
    protected final Context context;
    private final String title;
    private final String cancelText;
    private final String submitText;
    private final int textColorCenter;
    private final int textSizeSp;

    protected BasePickerView(Context context, String title, String cancelText, String submitText,
                             int textColorCenter, int textSizeSp) {
        this.context = context;
        this.title = title;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.textColorCenter = textColorCenter;
        this.textSizeSp = textSizeSp;
    }

    protected abstract void fillColumns(LinearLayout row);

    protected abstract void onSubmit(View v);

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        fillColumns(row);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, (dialog, which) -> onSubmit(((AlertDialog) dialog).getButton(which)))
                .show();
    }

    protected NumberPicker addColumn(LinearLayout row) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Colour and size reach the columns only from Android 10, where NumberPicker gained these
        // setters; the library's own wheels apply them on every Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textColorCenter != 0) {
                picker.setTextColor(textColorCenter);
            }
            if (textSizeSp > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
        }
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
