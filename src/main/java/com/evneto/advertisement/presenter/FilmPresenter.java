/*
 * Loads the current user's film list from the server and reports it through a caller-supplied
 * listener. getFilm sends a GET with the user id and parses the JSON reply with Gson. It passes
 * the whole list to onFilmSuccess first, then calls mainFilm once for each entry whose film type
 * is 0. A failed request triggers neither callback.
 */
package com.evneto.advertisement.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.bean.releasebean.SynchronizationFilmBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmPresenter {

    public static void getFilm(Context context ,FimListener listener){

        Map<String,Object>map=new HashMap<>();
        map.put("userId", UserUtil.getUserId(context));
        RetrofitHttp.getInstance().Get("film/selectByUserId?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                //解析数据
                Gson gson=new Gson();
                SynchronizationFilmBean synchronizationFilmBean = gson.fromJson(data, SynchronizationFilmBean.class);
                // If the reply has no data list, onFilmSuccess still receives null; the null check
                // below only skips the main-film scan.
                List<SynchronizationFilmBean.DataBean> dataSynchronizationFilm = synchronizationFilmBean.getData();

                listener.onFilmSuccess(dataSynchronizationFilm);//全部导师

                //首卡导师
                if (dataSynchronizationFilm != null) for (SynchronizationFilmBean.DataBean filmBean:dataSynchronizationFilm){
                    // Several entries of type 0 produce several mainFilm calls, and none produces
                    // no call at all.
                    if (filmBean.getFilm().getType()==0){
                        listener.mainFilm(filmBean);
                    }
                }
            }
            @Override
            public void onFail(String message) {

            }
        });

    }

    public interface FimListener{
        void onFilmSuccess(List<SynchronizationFilmBean.DataBean>dataSynchronizationFilm);//全部导师
        void mainFilm(SynchronizationFilmBean.DataBean filmBean);//首卡导师

    }

}
