/*
 * Connects GreenTakeMessageActivity to its layout the way ButterKnife binding classes do. The
 * constructor looks up two ImageViews into the activity's fields and attaches debounced click
 * listeners to four views, each of which calls one handler on the activity. Each clicked view is
 * kept in a field so that unbind can detach its listener later. unbind clears all of these
 * references and can succeed only once.
 */
package com.evneto.socialcontact.view.greencord.greenupdata;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class GreenTakeMessageActivity_ViewBinding implements Unbinder {
    private GreenTakeMessageActivity target;

    private View view7f0b032a;
    private View view7f0b010b;
    private View view7f0b00db;
    private View view7f0b0129;

    @UiThread
    public GreenTakeMessageActivity_ViewBinding(GreenTakeMessageActivity target) {
        // The one-argument form uses the window's decor view as the root, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GreenTakeMessageActivity_ViewBinding(final GreenTakeMessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
        // quoted string names the field in that error.
        target.green_take_messgae = Utils.findRequiredViewAsType(source, R.id.green_take_messgae, "field 'green_take_messgae'", ImageView.class);
        target.message_all_call = Utils.findRequiredViewAsType(source, R.id.message_all_call, "field 'message_all_call'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.Green_Take_Messgae_RelativeLayout, "method 'onMessageClcik'");
        this.view7f0b032a = view;
        // A DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessageClcik();
            }
        });
        view = Utils.findRequiredView(source, R.id.Green_All_All_RelativeLayout, "method 'onAllClick'");
        this.view7f0b010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.green_takemessage_back, "method 'onBackClick'");
        this.view7f0b00db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.b_send, "method 'onSendClick'");
        this.view7f0b0129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GreenTakeMessageActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that the binding counts as unbound even though the fields are
        // reset afterwards.
        this.target = null;

        target.green_take_messgae = null;
        target.message_all_call = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        this.view7f0b032a.setOnClickListener(null);
        this.view7f0b032a = null;
        this.view7f0b010b.setOnClickListener(null);
        this.view7f0b010b = null;
        this.view7f0b00db.setOnClickListener(null);
        this.view7f0b00db = null;
        this.view7f0b0129.setOnClickListener(null);
        this.view7f0b0129 = null;
    }
}
