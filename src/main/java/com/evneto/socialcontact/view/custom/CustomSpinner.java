/*
 * Builds a filter button in code, with no layout file: a horizontal row holding a title and an
 * arrow. A click toggles a PopupWindow. showList builds a fresh ListView over items each time it
 * opens, and a pick writes the item over the title, closes the popup and passes its index to the
 * listener. The arrow points up while the popup is open, and the dismiss listener resets it
 * however the popup closes.
 */
package com.evneto.socialcontact.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A filter button: a title with a down arrow that drops a list of choices under itself. Picking a
 * choice shows it in place of the title and reports its index.
 */
public class CustomSpinner extends LinearLayout {

    /**
     * The choice list is held by reference, and a pick reads it by position.
     */
    private final List<String> items;
    private final TextView tvTitle;
    private final TextView tvArrow;
    /**
     * This is null until the first open, and each showList replaces it.
     */
    private PopupWindow popupWindow;
    private OnCustomItemCheckedListener listener;

    public CustomSpinner(Context context, String title, List<String> items) {
        super(context);
        this.items = items;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
        // Width 0 with weight 1 makes the button share a horizontal parent's width by weight.
        setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setSingleLine(true);
        addView(tvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvArrow = new TextView(context);
        tvArrow.setText("▾");
        tvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvArrow.setTextColor(Color.parseColor("#999999"));
        LayoutParams arrowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(4);
        addView(tvArrow, arrowParams);

        // Clicks alternate between opening the list and closing it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showList();
                }
            }
        });
    }

    public void setOnCustomItemCheckedListener(OnCustomItemCheckedListener listener) {
        this.listener = listener;
    }

    private void showList() {
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is overwritten, so after the first pick the original title text is not
                // shown again.
                tvTitle.setText(items.get(position));
                popupWindow.dismiss();
                if (listener != null) {
                    // The listener receives the index into items, not the text; the call is
                    // skipped when no listener is set.
                    listener.OnCustomItemChecked(position);
                }
            }
        });
        // The popup is at least 120dp wide, or as wide as the button if that is wider; a button
        // not yet laid out has width 0 and gets 120dp. Passing focusable true lets the popup take
        // touches and the back key.
        popupWindow = new PopupWindow(listView, Math.max(getWidth(), dp(120)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with the background drawable, this lets touches outside the list close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvArrow.setText("▾");
            }
        });
        // The arrow turns up before the popup shows, and onDismiss turns it back.
        tvArrow.setText("▴");
        popupWindow.showAsDropDown(this);
    }

    private int dp(float dp) {
        // Example: dp(8) at density 3.0 gives 24 px; the cast cuts any fraction toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnCustomItemCheckedListener {
        void OnCustomItemChecked(int postion);
    }
}
