package com.evneto.tool.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evneto.socialcontact.R;

/**
 * Comment box pinned to the bottom of the screen: a text field, a send button and, for VIP users
 * only, an "anonymous" check box. Send hands the text and the anonymous state to the listener and
 * closes the box.
 */
public class InputBoxDialog extends Dialog {

    private String hint;
    private boolean isVip;
    private InputBoxI inputBoxI;
    private EditText editText;
    private CheckBox cbAnonymous;

    public InputBoxDialog(Context context, int themeResId, String hint, boolean isVip, InputBoxI inputBoxI) {
        super(context, themeResId);
        this.hint = hint;
        this.isVip = isVip;
        this.inputBoxI = inputBoxI;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_input_box);
        editText = findViewById(R.id.input_box_edit);
        cbAnonymous = findViewById(R.id.input_box_anonymous);
        TextView tvSend = findViewById(R.id.input_box_send);

        editText.setHint(hint);
        // Anonymous comments are a VIP feature, so others never see the box.
        cbAnonymous.setVisibility(isVip ? View.VISIBLE : View.GONE);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean anonymous = isVip && cbAnonymous.isChecked();
                if (inputBoxI != null) {
                    inputBoxI.btnOnClick(editText.getText().toString(), anonymous);
                }
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows the box and returns its text field, so the caller can open the keyboard on it.
     */
    public EditText showT() {
        show();
        return editText;
    }

    public interface InputBoxI {
        /**
         * @param content   the text as typed, untrimmed
         * @param anonymous true when a VIP user ticked "anonymous"
         */
        void btnOnClick(String content, boolean anonymous);
    }
}
