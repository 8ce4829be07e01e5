/*
 * Opens the detail screen that matches a card type, passing the card id as UserCardId and the
 * from_card value as extras.
 */
package com.evneto.socialcontact.view.user;

import android.content.Context;
import android.content.Intent;

import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.greencord.GreenDetailsActivty;
import com.evneto.socialcontact.view.pinkcord.PinkInformationActivty;
import com.evneto.tool.utils.SPUtils;

public class UserCenterUtil {

    /**
     * Uses -1 for from_card when the caller has no starting card.
     */
    public static void startUser(Context mContext, int cardType, String userCardId) {
        startUser(mContext, cardType, userCardId, -1);
    }

    public static void startUser(Context mContext, int cardType, String userCardId, int from_card) {
        // Types map 0 to OrangeActivity, 1 to MessageActivty, 2 to PinkInformationActivty and 3 to
        // GreenDetailsActivty; any other value opens nothing.
        if (cardType == 0) {
            Intent intent = new Intent(mContext, OrangeActivity.class);
            intent.putExtra("UserCardId", userCardId);
            intent.putExtra("from_card", from_card);
            mContext.startActivity(intent);
        } else if (cardType == 1) {
            Intent intent = new Intent(mContext, MessageActivty.class);
            intent.putExtra("UserCardId", userCardId);
            intent.putExtra("from_card", from_card);
            mContext.startActivity(intent);
        } else if (cardType == 3) {
            // For green cards the id is also saved to shared preferences and to StaticUtils before
            // launch; a failed save is only printed, and the screen still opens.
            try {
                SPUtils.put("sp_name_user_info", "sp_key_Green_Perpicture_id", userCardId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StaticUtils.GreenPersonageId = userCardId;
            Intent intent = new Intent(mContext, GreenDetailsActivty.class);
            intent.putExtra("UserCardId", userCardId);
            intent.putExtra("from_card", from_card);
            mContext.startActivity(intent);
        } else if (cardType == 2) {

            Intent intent = new Intent(mContext, PinkInformationActivty.class);
            intent.putExtra("UserCardId", userCardId);//用户卡id
            intent.putExtra("from_card", from_card);
            mContext.startActivity(intent);
        }
    }
}
