/*
 * Builds a list of UserCodeModel cards, each with id, head image, card type and nickname, from the
 * "data" array of a response whose code is 200. A parse error is printed and the list collected so
 * far is returned, so an empty list can mean either a failure or no cards.
 */
package com.evneto.tool.myview.presenter;

import com.evneto.socialcontact.bean.UserCodeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PGetUserMoreCard {
    public List<UserCodeModel> parseData(String data){
        List<UserCodeModel> mResult = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(data);
            // optInt accepts both a numeric 200 and the string "200".
            if (jsonObject1.optInt("code") == 200) {
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject o = (JSONObject) dataArray.get(i);
                    UserCodeModel mUserCodeModel=new UserCodeModel();
                    mUserCodeModel.setId(o.optString("id"));
                    mUserCodeModel.setHeadImage(o.optString("headImage"));
                    // cardType is read as an int here and stored through setCardType.
                    mUserCodeModel.setCardType(o.optInt("cardType"));
                    mUserCodeModel.setNickName(o.optString("nickName")+"");
                    mResult.add(mUserCodeModel);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mResult;
    }
}
