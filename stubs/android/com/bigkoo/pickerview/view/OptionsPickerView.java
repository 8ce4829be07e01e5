/*
 * Stand-in for Android-PickerView (OptionsPickerView): a dialog offering up to three linked columns;
 * the second column lists options2Items.get(first choice) and the third
 * options3Items.get(first choice).get(second choice). Submit reports the three chosen indices.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<?> options1Items = Collections.emptyList();
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;
    private NumberPicker column1;
    private NumberPicker column2;
    private NumberPicker column3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int textColorCenter, int textSizeSp) {
        // The button labels are fixed here, while the library's options builder lets callers set
        // them.
        super(context, title, "取消", "确定", textColorCenter, textSizeSp);
        this.listener = listener;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected void fillColumns(LinearLayout row) {
        column1 = addColumn(row);
        column2 = options2Items == null ? null : addColumn(row);
        column3 = column2 == null || options3Items == null ? null : addColumn(row);
        setItems(column1, options1Items);
        followFirst();
        column1.setOnValueChangedListener((picker, oldValue, newValue) -> followFirst());
        if (column2 != null) {
            column2.setOnValueChangedListener((picker, oldValue, newValue) -> followSecond());
        }
    }

    private void followFirst() {
        if (column2 != null) {
            setItems(column2, itemAt(options2Items, column1.getValue()));
        }
        followSecond();
    }

    private void followSecond() {
        if (column3 != null) {
            List<? extends List<?>> cities = itemAt(options3Items, column1.getValue());
            setItems(column3, itemAt(cities, column2.getValue()));
        }
    }

    private static <L extends List<?>> L itemAt(List<L> lists, int index) {
        return lists != null && index < lists.size() ? lists.get(index) : null;
    }

    /** Shows the labels of the items, starting at the first; an empty list shows one blank entry. */
    private static void setItems(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, size)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(column1.getValue(),
                column2 == null ? 0 : column2.getValue(),
                column3 == null ? 0 : column3.getValue(), v);
    }
}
