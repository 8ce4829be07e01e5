/*
 * Opens one of two screens for an id, based on that id's user cards fetched through
 * MGetUserMoreCard. getMeaCard starts the request, and the listener given to the constructor
 * chooses the screen when it receives the card list: MeaShowActivty if any card lists people type
 * "0", otherwise OtherMeaDetailActivty with both the id and the user id.
 */
package com.evneto.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.view.mea.MeaShowActivty;
import com.evneto.socialcontact.view.mea.OtherMeaDetailActivty;
import com.evneto.tool.myview.model.MGetUserMoreCard;
import com.evneto.tool.myview.view.VGetUserMoreCard;

import java.util.List;

public class MeaUtil {
    public static void startMea(Context context,String id,String userid) {
        MGetUserMoreCard mGetUserMoreCard = new MGetUserMoreCard(new VGetUserMoreCard() {
            @Override
            public void setUserCardList(List<UserCodeModel> mUserMoreList) {
                // Stops at the first type equal to "0"; an empty list, or cards without that type,
                // fall through to the other screen.
                for (UserCodeModel item : mUserMoreList) {
                    for (String type : item.getPeopleType()) {
                        if (TextUtils.equals(type, "0")) {
                            Intent intent = new Intent(context, MeaShowActivty.class);
                            intent.putExtra("MyMeaId", id);
                            context.startActivity(intent);
                            return;
                        }
                    }
                }
                Intent intent = new Intent(context, OtherMeaDetailActivty.class);
                // The id is also kept in the shared static StaticUtils.MyMeaId, and the extra is
                // read back from that field.
                StaticUtils.MyMeaId = id;
                intent.putExtra("meaId", StaticUtils.MyMeaId);
                intent.putExtra("MeaUserId",userid);
                context.startActivity(intent);
            }
        });
        mGetUserMoreCard.getMeaCard(context,id);
    }
}
