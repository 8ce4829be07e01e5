/*
 * Settings screen for a single story film. onCreate reads the film id and the subscribe and close
 * flags from the launching intent, and the userId from the user_info preferences. It then wires
 * click handlers that post changes to film/update with type 2. The subscription row flips its
 * local state at once and lets the request callbacks settle the icon, while the hide and unhide
 * rows swap visibility only after a 200 response. onResume reloads the film detail by
 * StaticUtils.FilmId each time the screen comes back, refreshing the name, bound-card image, card
 * background and hide rows, and saves bindHomePage to the FilmBindCardType preferences.
 */
package com.evneto.socialcontact.view.film.time.storyfilm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.socialcontact.bean.filmbean.StoryTimeBean;
import com.evneto.socialcontact.view.film.time.BindActivty;
import com.evneto.socialcontact.view.film.time.setfilm.UpFilmNameActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class SetStoryFilmActivty extends AppCompatActivity {
    private RelativeLayout setstoryfilm_back,setstoryfilm_upname,setstoryfilm_bindcord,setstoryfilm_destroy;
    private TextView set_story_film_name;
    private ImageView setstoryfilm_shownum,setstoryfilm_hide,cancelsetstoryfilm_hide;
    private SimpleDraweeView setstoryfilm_imagecord;
    private RelativeLayout set_story_film_relativeLayout;
    private RelativeLayout set_story_film_hide_relativeLayout;
    private RelativeLayout set_story_cancelFilm_hide_relativeLayout;
    private RelativeLayout set_story_film_subscription_relativeLayout;
    /**
     * Holds the inverse of subscribeCountHidden, 1 while the count is shown and 0 while it is
     * hidden; the click branches and their callbacks always set the two together.
     */
    private int IsButtonSubscription=0;
    private int IsButtonHasHide=0;
    private int IsButtonHaseClose=0;
    /**
     * This flips on each click of the subscription row. onCreate sets it from hasSubscribe, so the
     * first click after opening sends the opposite of the current state.
     */
    private boolean subscribeCountHidden=true;
    /**
     * Both icons are overwritten in onCreate from the intent extras; only subscriptionIcon
     * is drawn on setstoryfilm_shownum.
     */
    private int subscriptionIcon=R.mipmap.border;
    private int closeIcon=R.mipmap.bordera;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_story_film_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        setstoryfilm_back = findViewById(R.id.Set_Story_Film_Back_RelativeLayout);
        setstoryfilm_upname = findViewById(R.id.setstoryfilm_upname);
        setstoryfilm_bindcord = findViewById(R.id.setstoryfilm_bindcord);
        setstoryfilm_imagecord = findViewById(R.id.setstoryfilm_imagecord);
        setstoryfilm_shownum = findViewById(R.id.setstoryfilm_shownum);
        setstoryfilm_destroy = findViewById(R.id.setstoryfilm_destroy);
        set_story_film_name = findViewById(R.id.Set_Story_Film_name);
        set_story_film_relativeLayout = findViewById(R.id.Set_Story_Film_RelativeLayout);
        set_story_film_hide_relativeLayout = findViewById(R.id.Set_Story_Film_Hide_RelativeLayout);
        set_story_cancelFilm_hide_relativeLayout = findViewById(R.id.Set_Story_CancelFilm_Hide_RelativeLayout);
        set_story_film_subscription_relativeLayout = findViewById(R.id.Set_Story_Film_Subscription_RelativeLayout);


        // getString returns null when no userId was saved, and that value then goes as-is into
        // every update request built below.
        SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId=userInfo.getString("userId",null);
        Intent intent=getIntent();
        // This id is sent with every update. Each int extra falls back to 0 when it is absent, so
        // a missing extra counts as not subscribed and not closed.
        final String id =intent.getStringExtra("id");
        int hasSubscribe =intent.getIntExtra("hasSubscribe",0);
        int hasHide =intent.getIntExtra("hasHide",0);
        int hasClose =intent.getIntExtra("hasClose",0);
        // Flag 0 maps to bordera and any other value to border; for example, hasSubscribe 1 gives
        // border and leaves subscribeCountHidden false.
        if (hasClose==0){
            closeIcon=R.mipmap.bordera;
        }else {
            closeIcon=R.mipmap.border;
        }
        if (hasSubscribe==0){
            subscriptionIcon=R.mipmap.bordera;
        }else {
            subscriptionIcon=R.mipmap.border;
        }
        subscribeCountHidden=hasSubscribe==0;
        setstoryfilm_shownum.setImageResource(subscriptionIcon);

        set_story_film_subscription_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeCountHidden){
                    IsButtonSubscription=1;
                    subscribeCountHidden=false;
                    // This redraws subscriptionIcon, which still holds its old value here, so the
                    // icon only switches to border in onSuccess on code 200.
                    setstoryfilm_shownum.setImageResource(subscriptionIcon);
                    Map<String, Object>params=new HashMap<>();
                    // This branch shows the count (1), the other one hides it again (0).
                    params.put("hasShowSubscribe","1");
                    params.put("userId",userId);
                    params.put("type",2);
                    params.put("id",id);
                    // onFail restores subscribeCountHidden, so after a failed request the next click
                    // sends the same value again while the icon keeps its old resource.
                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String s) {
                            Gson gson =new Gson();
                            // The response is read only for its code. Any code other than 200
                            // leaves the icon unchanged while subscribeCountHidden stays false, so
                            // the next click takes the hide branch.
                            DeleteBean deleteBean =gson.fromJson(s, DeleteBean.class);
                            if (deleteBean.getCode()==200){
                                subscriptionIcon=R.mipmap.border;
                                setstoryfilm_shownum.setImageResource(subscriptionIcon);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            IsButtonSubscription=0;
                            subscribeCountHidden=true;
                        }
                    });
                }else {
                    // This branch resets subscribeCountHidden, so the next click takes the first
                    // branch again; on code 200 the icon becomes bordera.
                    IsButtonSubscription=0;
                    subscribeCountHidden=true;
                    // As in the show branch, this redraws the unchanged icon; the new resource is
                    // applied only from a successful response.
                    setstoryfilm_shownum.setImageResource(subscriptionIcon);
                    Map<String, Object>params=new HashMap<>();
                    params.put("hasShowSubscribe","0");
                    params.put("userId",userId);
                    params.put("type",2);
                    params.put("id",id);
                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String s) {
                            Gson gson =new Gson();
                            DeleteBean deleteBean =gson.fromJson(s, DeleteBean.class);
                            if (deleteBean.getCode()==200){
                                subscriptionIcon= R.mipmap.bordera;
                                setstoryfilm_shownum.setImageResource(subscriptionIcon);
                            }
                        }
                        @Override
                        public void onFail(String error) {
                            // Restores the shown state, so the next click retries hasShowSubscribe
                            // 0.
                            IsButtonSubscription=1;
                            subscribeCountHidden=false;
                        }
                    });
                }
            }
        });

        // A successful request switches to the unhide row; onResume also sets both rows from the
        // server's hasHide value.
        set_story_film_hide_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request has the same shape as the subscription updates, with hasHide in
                // place of hasShowSubscribe; 1 asks the server to hide the film.
                Map<String, Object>params=new HashMap<>();
                params.put("hasHide","1");
                params.put("userId",userId);
                params.put("type",2);
                params.put("id",id);
                RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson =new Gson();
                        DeleteBean deleteBean =gson.fromJson(s, DeleteBean.class);
                        // A toast appears for a non-200 code or a failed request.
                        if (deleteBean.getCode()!=200){
                            Toast.makeText(SetStoryFilmActivty.this, "隐藏失败", Toast.LENGTH_LONG).show();
                        }else {
                            // The rows swap only after success, so exactly one of the hide and
                            // unhide rows stays visible.
                            set_story_cancelFilm_hide_relativeLayout.setVisibility(View.VISIBLE);
                            set_story_film_hide_relativeLayout.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFail(String error) {
                        Toast.makeText(SetStoryFilmActivty.this, "隐藏失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        set_story_cancelFilm_hide_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object>params=new HashMap<>();
                // Mirror of the hide request with hasHide 0; on code 200 the two rows swap back.
                params.put("hasHide","0");
                params.put("userId",userId);
                params.put("type",2);
                params.put("id",id);
                RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson =new Gson();
                        DeleteBean deleteBean =gson.fromJson(s, DeleteBean.class);
                        // A non-200 code shows a toast, but a failed request reaches the empty
                        // onFail below and leaves both rows and the screen silent.
                        if (deleteBean.getCode()!=200){
                            Toast.makeText(SetStoryFilmActivty.this, "取消隐藏失败", Toast.LENGTH_LONG).show();
                        }else {
                            set_story_film_hide_relativeLayout.setVisibility(View.VISIBLE);
                            set_story_cancelFilm_hide_relativeLayout.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFail(String error) {
                    }
                });
            }
        });

        setstoryfilm_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetStoryFilmActivty.this.finish();
            }
        });

        setstoryfilm_bindcord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Starts BindActivty with no extras. When it closes, onResume reloads the detail, so a
            // changed card image or colour shows up here.
            Intent intent =new Intent(SetStoryFilmActivty.this,BindActivty.class);
            startActivity(intent);
            }
        });

        setstoryfilm_upname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rename screen also gets no extras; a new name reaches set_story_film_name
                // through the reload in onResume.
                Intent intent =new Intent(SetStoryFilmActivty.this, UpFilmNameActivty.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is looked up by the shared StaticUtils.FilmId, not by the id extra that the
        // update requests use.
        Map<String, Object>params=new HashMap<>();
        params.put("filmId", StaticUtils.FilmId);
        // This runs on every resume, including the first one right after onCreate, so these views
        // are rebuilt from server data each time the screen is shown.
        RetrofitHttp.getInstance().Get("film/selectTimeOrStoryFilmDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                Gson gson=new Gson();
                StoryTimeBean storyTimeBean =gson.fromJson(s, StoryTimeBean.class);
                // Only a non-null name replaces the text; otherwise the label keeps whatever it
                // showed before.
                if (storyTimeBean.getData().getContent().getName()!=null){
                    set_story_film_name.setText(storyTimeBean.getData().getContent().getName());
                }
                SharedPreferences FilmBindCardType = getSharedPreferences("FilmBindCardType", MODE_PRIVATE);
                SharedPreferences.Editor edit = FilmBindCardType.edit();
                // bindHomePage is stored as a string through String.valueOf, and commit writes it
                // synchronously before the image is loaded.
                edit.putString("bindHomePage", String.valueOf(storyTimeBean.getData().getFilmBindCard().getBindHomePage()));
                edit.commit();

                // The head image string is parsed into a Uri, and SimpleDraweeView loads it from
                // there.
                Uri uri = Uri.parse(storyTimeBean.getData().getFilmBindCard().getHeadImage());
                setstoryfilm_imagecord.setImageURI(uri);

                // cardType values 0 to 3 select orange, blue, pink and green; any other value,
                // such as 4, keeps the background that was already set.
                int cardType=storyTimeBean.getData().getFilmBindCard().getCardType();
                if (cardType==0){
                    set_story_film_relativeLayout.setBackgroundResource(R.mipmap.orange);
                }else if (cardType==1){
                    set_story_film_relativeLayout.setBackgroundResource(R.mipmap.blue);
                }else if (cardType==2){
                    set_story_film_relativeLayout.setBackgroundResource(R.mipmap.pink);
                }else if (cardType==3){
                    set_story_film_relativeLayout.setBackgroundResource(R.mipmap.green);
                }

                // hasHide 1 shows only the unhide row, and every other value shows only the hide
                // row. This replaces any swap the click handlers made, once the screen resumes.
                int hasHide =storyTimeBean.getData().getContent().getHasHide();
                if (hasHide==1){
                    set_story_cancelFilm_hide_relativeLayout.setVisibility(View.VISIBLE);
                    set_story_film_hide_relativeLayout.setVisibility(View.GONE);
                }else {
                    set_story_cancelFilm_hide_relativeLayout.setVisibility(View.GONE);
                    set_story_film_hide_relativeLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFail(String error) {
            }
        });
    }
}
