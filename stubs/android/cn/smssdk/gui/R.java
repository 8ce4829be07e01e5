/*
 * Stand-in for the resource ids of MobTech's SMSSDK GUI (cn.smssdk.gui.R). Merged into an app, a
 * library's ids are the app's own, so tv_name is the app's R.id.tv_name (a constant, as @BindView needs).
 */
package cn.smssdk.gui;

public final class R {

    public static final class id {
        public static final int tv_name = com.evneto.socialcontact.R.id.tv_name;
    }
}
