/* Stand-in for RongCloud IM's user info (io.rong.imlib.model.UserInfo): what the app hands the kit; not rebuilt. */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    public UserInfo(String userId, String name, Uri portraitUri) {
    }
}
