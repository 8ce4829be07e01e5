/*
 * Uploads one local file to "storage/multiUpload" and hands the resulting URL to a callback.
 */
package com.evneto.advertisement.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.io.File;

public class UpImgUtil {

    public static void upLoad(Context context, String path,upImgInterface callback) {
        File file = new File(path);
        RetrofitHttp.getInstance().Image("storage/multiUpload?", file, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean replyBean = new Gson().fromJson(res, RegisterBean.class);
                // On code 200, the reply's data field, as a string, is the uploaded URL. Any other
                // code shows that field as a long toast and calls onFail.
                if (replyBean.getCode() == 200) {
                    String url = replyBean.getData().toString();
                    callback.onSuccess(url);
                }else {
                    Toast.makeText(context, replyBean.getData().toString(), Toast.LENGTH_LONG).show();
                    callback.onFail();
                }
            }

            @Override
            public void onFail(String err) {
                // A request failure calls onFail first and then shows a short toast with the error
                // text.
                callback.onFail();
                Toast.makeText(context, "Fail" + err, Toast.LENGTH_SHORT).show();
            }


        });

    }
    /**
     * For each reply, exactly one of the two methods is called.
     */
    public interface upImgInterface{
        void onSuccess(String url);
        void onFail();
    }
}
