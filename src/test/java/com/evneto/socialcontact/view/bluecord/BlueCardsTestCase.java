package com.evneto.socialcontact.view.bluecord;

import android.content.Context;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.tool.utils.SPUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/**
 * What the main pages keep for the card screens: the signed-in user's blue cards (TabChatting
 * stores them from user/findCards) and the card the user acts with ("UserCard1").
 */
public abstract class BlueCardsTestCase extends AppTestCase {

    protected static void storeBlueCards(String userId) throws IOException {
        List<UserBean.DataBean.BlueCardBean> blueCards = new Gson().fromJson(
                call("user/findCards", "userId", userId).getAsJsonObject().get("blueCard"),
                new TypeToken<List<UserBean.DataBean.BlueCardBean>>() { }.getType());
        SPUtils2.putList(SPUtils2.KEY_BLUE_CARD_IDS, blueCards);
    }

    protected static void actWith(String cardId, String cardType) {
        RuntimeEnvironment.getApplication().getSharedPreferences("UserCard1", Context.MODE_PRIVATE).edit()
                .putString("userCardID", cardId).putString("userCardType", cardType).commit();
    }
}
