/*
 * A loading dialog with only a private constructor, reached through newBuilder(context).build().
 * The constructor builds the whole window: no title, a LoadingView as content, a transparent
 * background and a light dim. The builder holds only the Context.
 */
package com.evneto.socialcontact;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * description：加载对话框
 *
 * A borderless dialog showing the spinning LoadingView. It cannot be closed by touching outside;
 * the back key still closes it.
 */
public class ProgressDialog extends Dialog {

    private ProgressDialog(Context context) {
        super(context);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The only content, so the spinner is all that shows.
        setContentView(new LoadingView(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Darkens what lies behind the dialog by 20%.
            window.setDimAmount(0.2f);
        }
        setCanceledOnTouchOutside(false);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public ProgressDialog build() {
            return new ProgressDialog(context);
        }
    }
}
