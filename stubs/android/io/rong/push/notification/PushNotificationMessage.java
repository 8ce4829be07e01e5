/* Stand-in for RongCloud's push notification (io.rong.push.notification.PushNotificationMessage): its sender; not rebuilt. */
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only the sender id, while RongCloud's notification also carries the push content and
 * target.
 */
public class PushNotificationMessage implements Parcelable {
    private final String senderId;

    public PushNotificationMessage(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderId() {
        return senderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderId);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            return new PushNotificationMessage(source.readString());
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
