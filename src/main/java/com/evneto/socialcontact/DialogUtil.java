/*
 * Creates and shows the app's dialogs for callers that hold a FragmentManager or a Context. The
 * CommDialog overloads fill in defaults and hand off to the seven-argument showCommDialog, which
 * sets every option and then calls show under a fixed tag. showCommDialogLeft does the same but
 * also turns off centred gravity. The showCallingDialog overloads put one of three data beans into
 * a new CallingDialog before showing it.
 */
package com.evneto.socialcontact;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evneto.socialcontact.bean.calling.CallingShowBean;
import com.evneto.socialcontact.bean.calling.SearchCallingBean;
import com.evneto.socialcontact.bean.privacybean.PrivacyCardShowBean;

/**
 * description：DialogUtil
 */
public class DialogUtil {

    /**
     * Fragment tags of the dialogs
     */
    public final static String DIALOG_COMM = CommDialog.class.getSimpleName();
    /**
     * Tags are the simple class names, so all CommDialogs share one tag and all CallingDialogs
     * share another.
     */
    public final static String CALLING_DIALOG_COMM = CallingDialog.class.getSimpleName();

    /**
     * Builds the dialog and shows it at once; getProgressDialog below only builds it and leaves
     * showing to the caller.
     */
    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog dialog = ProgressDialog.newBuilder(context).build();
        dialog.show();
        return dialog;
    }


    public static ProgressDialog getProgressDialog(Context context) {
        return ProgressDialog.newBuilder(context).build();
    }


    /**
     * The single string is passed in the tip position; the title is empty and every other option
     * is null.
     */
    public static CommDialog showCommDialog(FragmentManager manager, String confirmDesc) {
        return showCommDialog(manager, confirmDesc, null, null, null, null);
    }

    public static CommDialog showCommDialog(FragmentManager manager, String tip, String confirmDesc) {
        return showCommDialog(manager, tip, null, null, confirmDesc, null);
    }

    public static CommDialog showCommDialog(FragmentManager manager, String tip, View.OnClickListener confirmListener) {
        return showCommDialog(manager, tip, null, null, null, confirmListener);
    }

    public static CommDialog showCommDialog(FragmentManager manager, String tip, String confirmDesc,
                                            View.OnClickListener confirmListener) {
        return showCommDialog(manager, tip, null, null, confirmDesc, confirmListener);
    }

    public static CommDialog showCommDialog(FragmentManager manager, String tip, String cancelDesc,
                                            View.OnClickListener cancelListener, String confirmDesc,
                                            View.OnClickListener confirmListener) {
        // Every shorter overload ends here, with an empty string as the title.
        return showCommDialog(manager, "", tip, cancelDesc, cancelListener, confirmDesc, confirmListener);
    }

    public static CommDialog showCommDialog(FragmentManager manager, String title, String tip, String cancelDesc,
                                            View.OnClickListener cancelListener, String confirmDesc,
                                            View.OnClickListener confirmListener) {
        CommDialog commDialog = new CommDialog();
        commDialog.setTitle(title);
        commDialog.setTip(tip);
        commDialog.setCancelDesc(cancelDesc);
        commDialog.setCancelListener(cancelListener);
        commDialog.setConfirmDesc(confirmDesc);
        commDialog.setConfirmListener(confirmListener);
        // If show throws, the error is only printed and the unshown dialog is still returned, so a
        // non-null result does not mean it is on screen.
        try {
            commDialog.show(manager, DIALOG_COMM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commDialog;
    }

    public static CommDialog showCommDialogLeft(FragmentManager manager, String title, String tip, String cancelDesc,
                                                View.OnClickListener cancelListener, String confirmDesc,
                                                View.OnClickListener confirmListener) {
        CommDialog commDialog = new CommDialog();
        commDialog.setTitle(title);
        commDialog.setTip(tip);
        commDialog.setCancelDesc(cancelDesc);
        commDialog.setCancelListener(cancelListener);
        commDialog.setConfirmDesc(confirmDesc);
        // This call is the only difference from showCommDialog, and it is set before show like the
        // other options.
        commDialog.setGravityCenter(false);
        commDialog.setConfirmListener(confirmListener);
        try {
            commDialog.show(manager, DIALOG_COMM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commDialog;
    }


    public static CallingDialog showCallingDialog(FragmentManager manager, CallingShowBean.DataBean data) {
        CallingDialog callingDialog = new CallingDialog();
        // The bean must be set before show, because CallingDialog reads it only when its view is
        // created.
        callingDialog.setData(data);
        try {
            callingDialog.show(manager, CALLING_DIALOG_COMM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callingDialog;
    }

    public static CallingDialog showCallingDialog(FragmentManager manager, SearchCallingBean.DataBean data) {
        CallingDialog callingDialog = new CallingDialog();
        callingDialog.setSearchData(data);
        try {
            callingDialog.show(manager, CALLING_DIALOG_COMM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callingDialog;
    }

    public static CallingDialog showCallingDialog(FragmentManager manager, PrivacyCardShowBean.DataBean data) {
        CallingDialog callingDialog = new CallingDialog();
        callingDialog.setPrivateData(data);
        try {
            callingDialog.show(manager, CALLING_DIALOG_COMM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callingDialog;
    }

}
