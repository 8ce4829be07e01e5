/*
 * Reads a like-action response and returns its boolean "data" when "code" is "200", or false for
 * any other code, a missing field or a parse error.
 */
package com.evneto.tool.myview.presenter;

import org.json.JSONObject;

public class PDynamicLike {
    public boolean parseData(String data){
        boolean mFlag = false;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String json_codeString = jsonObject.optString("code");
            if (json_codeString.equals("200")) {
                mFlag = jsonObject.optBoolean("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFlag;
    }
}
