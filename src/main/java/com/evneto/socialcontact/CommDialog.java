/*
 * Builds a two-button prompt as a DialogFragment. Callers fill the private fields through the
 * setters; onCreateView reads them once to fill the bound views, so a setter called after the view
 * exists changes nothing on screen. onCreateDialog drops the window title. onStart sizes the
 * window and clears its background so the rounded white card drawn in onCreateView shows its
 * corners. onDestroyView releases the view bindings.
 */
package com.evneto.socialcontact;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evneto.socialcontact.view.custom.DisplayUtils;

/**
 * description：通用提示对话框
 *
 * A title, a message and two buttons. Texts and listeners are set before show(). A button without
 * a text shows "取消" / "确定"; a button without a listener just closes the dialog. An empty title
 * is hidden and view_space keeps the gap above the message instead.
 */
public class CommDialog extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_space)
    View viewSpace;
    /**
     * Set in onCreateView, then released and nulled in onDestroyView.
     */
    Unbinder unbinder;

    private String title;
    private String tip;
    private String cancelDesc;
    private String confirmDesc;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private boolean gravityCenter = true;

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must come before any content is added to the dialog. DialogFragment adds the content
        // only after onCreateDialog returns, so requesting the feature here is in time.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout's own size attributes are dropped; onStart
        // sets the window size instead.
        View view = inflater.inflate(R.layout.dialog_comm, null, false);
        unbinder = ButterKnife.bind(this, view);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // 10 dp in pixels: at density 3 the corner radius is 30 px.
        background.setCornerRadius(10 * getResources().getDisplayMetrics().density);
        view.setBackground(background);

        // isEmpty treats null and "" alike, so either one hides the title.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            viewSpace.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.GONE);
        }
        // A null tip shows as empty text.
        tvTip.setText(tip == null ? "" : tip);
        // START plus CENTER_VERTICAL keeps the text vertically centred while aligning it to the
        // start.
        tvTip.setGravity(gravityCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        tvCancel.setText(TextUtils.isEmpty(cancelDesc) ? "取消" : cancelDesc);
        tvConfirm.setText(TextUtils.isEmpty(confirmDesc) ? "确定" : confirmDesc);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is given, the dialog stays open unless that listener dismisses
                // it itself.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can return null, for example when the fragment is not shown as a dialog, so
        // both it and its window are checked.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Transparent, so only the rounded white background from onCreateView is seen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // On a 1080 px wide screen the dialog is 864 px wide; the cast truncates any fraction,
            // and the height wraps the content.
            window.setLayout((int) (DisplayUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeat call harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setCancelDesc(String cancelDesc) {
        this.cancelDesc = cancelDesc;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmDesc(String confirmDesc) {
        this.confirmDesc = confirmDesc;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Centres the message (the default) or, with false, aligns it to the start.
     */
    public void setGravityCenter(boolean gravityCenter) {
        this.gravityCenter = gravityCenter;
    }
}
