/*
 * Sends an update for a record to the "mea/update" endpoint and reports the outcome through a
 * single-method callback. The parameter map is built from the arguments and posted with the shared
 * RetrofitHttp instance. The JSON reply is parsed as a RegisterBean, and its code decides whether
 * the callback runs or a toast is shown.
 */
package com.evneto.advertisement.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.Map;

public class CreateMeaUtil {

    /**
     * Province, city and district are sent only when non-empty. Every other argument is always
     * put, so a null nickname, id or userId still goes into the map as an entry with a null value.
     */
    public static void upDataMea(Context mContext, String cardId, int cardType, String province, String city, String district,
                                 String nickname, int hasUse, int typeDetail, String id, String userId, CreateInterface createInterface) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cardId", cardId);
        params.put("cardType", cardType);
        if (!TextUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(district)) {
            params.put("district", district);
        }
        params.put("nickname", nickname);

        params.put("hasUse", hasUse);
        params.put("typeDetail", typeDetail);
        params.put("id",id);
        params.put("userId",userId);
        RetrofitHttp.getInstance().post("mea/update", params, new RetrofitHttp.Callback() {


            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                // Only code 200 counts as success. Any other code shows the reply's data field as
                // a long toast and does not call the callback.
                if (registerBean.getCode() == 200 ) {
                    if (createInterface!=null) {
                        createInterface.onSuccess();
                    }
                } else {
                    Toast.makeText(mContext, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFail(String err) {
            }

        });

    }


    /**
     * Callback for a successful update; it is optional, since a null instance is skipped.
     */
    public interface CreateInterface {
        void onSuccess();
    }
}
