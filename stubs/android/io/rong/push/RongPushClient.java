/* Stand-in for RongCloud's push client (io.rong.push.RongPushClient), a push service that is not rebuilt. */
package io.rong.push;

import android.content.Context;

public class RongPushClient {
    public static void init(Context context, String appKey) {
    }

    public static void checkManifest(Context context) {
    }
}
