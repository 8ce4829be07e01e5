/*
 * Shows and edits the settings of one film: the close, hide and subscription-count switches, its
 * name and its bound card. onCreate reads the film id and the three starting flags from the
 * Intent, and the userId from the user_info preferences. It then wires each switch so that a tap
 * posts one field to film/update with type 1, and the icon or row changes only when the reply
 * carries code 200. onResume separately loads the film detail into filmShowBean and refreshes the
 * name, card preview and hide rows from it, so these follow the server each time the screen comes
 * back to the front.
 */
package com.evneto.socialcontact.view.film.time;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.socialcontact.bean.filmbean.StoryTimeBean;
import com.evneto.socialcontact.view.film.time.setfilm.UpFilmNameActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class SetTimeFilmActivity extends AppCompatActivity {

    private RelativeLayout settimefilm_back;
    private RelativeLayout  settimefilm_upname , settimefilm_hidefilm , settimefilm_cancelhidefilm, settimefilm_reginfilm,  settimefilm_bindcord;
    private ImageView settimefilm_close;

    private ImageView settimefilm_shownum ;

    /**
     * Null until the first onResume request succeeds. The bind-card tap reads it and does nothing
     * while it is still null, and each resume replaces it.
     */
    StoryTimeBean filmShowBean;

    /**
     * Local copies of the close and subscription switches. Each tap flips its flag before sending
     * the request, and onFail flips it back, so the flag decides which value the next tap sends.
     */
    private boolean closeOn = true;
    private boolean subscribeCountHidden = true;

    private int IsButtonSubscription =  0;
    private int IsButtonHasHide =  0;
    private int IsButtonHaseClose =  0;

    /**
     * Icon currently drawn for each switch: border marks a switch that is on and bordera one that
     * is off. onCreate picks them from the Intent flags, and only a code 200 reply replaces them.
     */
    private int subscriptionIcon = R.mipmap.border;
    private int closeIcon = R.mipmap.bordera;

    private TextView set_time_film_name_text;
    private RelativeLayout set_time_film_relativeLayout;
    private SimpleDraweeView set_time_film_imagecord;
    private RelativeLayout set_time_relativeLayout_back;
    private ImageView hide_time_film;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time_film);
        StatusBarUtil.setImmersiveStatusBar(this,true);

        // userId may be null when the preference is absent; every update puts it into its params
        // unchanged.
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");

        // Missing extras read as 0, which means off. For example, hasClose 0 gives closeOn false
        // and the bordera icon, and hasSubscribe 0 gives subscribeCountHidden true and also
        // bordera.
        int hasSubscribe = intent.getIntExtra("hasSubscribe", 0);
        int hasHide = intent.getIntExtra("hasHide", 0);
        int hasClose = intent.getIntExtra("hasClose", 0);
        closeOn = hasClose != 0;
        subscribeCountHidden = hasSubscribe == 0;
        Log.i("id",id);

        if(hasClose == 0){
            closeIcon = R.mipmap.bordera;
        }else{
            closeIcon = R.mipmap.border;
        }

        if(hasSubscribe == 0){
            subscriptionIcon = R.mipmap.bordera;
        }else{
            subscriptionIcon = R.mipmap.border;
        }

        // All views are looked up before any listener is set or any icon drawn, because the
        // listeners and onResume use these fields.
        settimefilm_back = findViewById(R.id.Set_Time_RelativeLayout_Back);
        settimefilm_upname = findViewById(R.id.settimefilm_upname);
        settimefilm_shownum = findViewById(R.id.settimefilm_shownum);
        settimefilm_hidefilm = findViewById(R.id.settimefilm_hidefilm);
        settimefilm_reginfilm = findViewById(R.id.settimefilm_reginfilm);
        settimefilm_close = findViewById(R.id.settimefilm_close);
        settimefilm_bindcord = findViewById(R.id.settimefilm_bindcord);
        settimefilm_cancelhidefilm = findViewById(R.id.settimefilm_cancelhidefilm);
        set_time_film_name_text = findViewById(R.id.Set_Time_Film_Name_Text);
        set_time_film_imagecord = findViewById(R.id.Set_Time_Film_Imagecord);
        set_time_film_relativeLayout = findViewById(R.id.Set_Time_Film_RelativeLayout);



        // Draws the starting close icon before the listener is attached, so the first tap's
        // immediate redraw repeats this same icon.
        settimefilm_close.setImageResource(closeIcon);

        settimefilm_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This tap sends hasClose "0" and redraws the current icon straight away. The icon
                // switches to bordera only when the server answers with code 200.
                if (closeOn){
                    IsButtonHaseClose = 0;
                    settimefilm_close.setImageResource(closeIcon);
                    closeOn = false;

                    Map<String, Object> params = new HashMap<>();
                    params.put("hasClose" , "0");
                    params.put("userId" ,userId);
                    params.put("type" ,1);
                    params.put("id" , id);
                    // The reply is read as DeleteBean only for its code, where 200 means the
                    // update was accepted. onFail restores closeOn, so a network error leaves the
                    // icon and the next tap as they were.
                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String res) {
                            Gson gson = new Gson();
                            DeleteBean deleteBean = gson.fromJson(res, DeleteBean.class);
                            if(deleteBean.getCode() ==  200){
                                closeIcon = R.mipmap.bordera;
                                // closeIcon is replaced only on code 200, so a rejected or failed
                                // call leaves the icon as it was before the tap.
                                settimefilm_close.setImageResource(closeIcon);
                            }else{
                                Toast.makeText(SetTimeFilmActivity.this, "关闭失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFail(String er) {
                            closeOn = true;
                        }
                    });
                }else {
                    // Turning the switch on sets closeOn true before the reply arrives, so a quick
                    // second tap sends hasClose "0" even if this request has not answered yet.
                    IsButtonHasHide = 1;
                    closeOn = true;
                    settimefilm_close.setImageResource(closeIcon);

                    Map<String, Object> params = new HashMap<>();
                    // This tap sends hasClose "1". The icon becomes border only on code 200; any
                    // other code shows a toast instead.
                    params.put("hasClose" , "1");
                    params.put("userId" ,userId);
                    params.put("type" ,1);
                    params.put("id" , id);

                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String res) {
                            Gson gson = new Gson();
                            DeleteBean deleteBean = gson.fromJson(res, DeleteBean.class);
                            if(deleteBean.getCode() ==  200){
                                closeIcon = R.mipmap.border;
                                settimefilm_close.setImageResource(closeIcon);
                            }else{
                                Toast.makeText(SetTimeFilmActivity.this, "关闭失败", Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onFail(String er) {
                            // Restores the off state so that the next tap sends hasClose "1"
                            // again.
                            closeOn = false;
                        }
                    });

                }


            }
        });

        // Sends hasHide "0". Code 200 switches back to the hide row; any other code gives a
        // toast.
        settimefilm_cancelhidefilm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, Object> params = new HashMap<>();
                params.put("hasHide" , "0");
                params.put("userId" ,userId);
                params.put("type" ,1);
                params.put("id" , id);
                RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        Gson gson = new Gson();
                        DeleteBean deleteBean = gson.fromJson(res, DeleteBean.class);
                        if(deleteBean.getCode() ==  200){
                            settimefilm_hidefilm.setVisibility(View.VISIBLE);
                            settimefilm_cancelhidefilm.setVisibility(View.GONE);
                        }else{
                            Toast.makeText(SetTimeFilmActivity.this, "取消隐藏失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    // A network failure changes nothing on screen and shows no message.
                    @Override
                    public void onFail(String er) {

                    }
                });

            }
        });

        // Sends hasHide "1". On code 200 the cancel-hide row replaces the hide row, the mirror of
        // the listener above, so after a successful call only one of the two rows is visible.
        settimefilm_hidefilm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, Object> params = new HashMap<>();
                params.put("hasHide" , "1");
                params.put("userId" ,userId);
                params.put("type" ,1);
                params.put("id" , id);
                RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        Gson gson = new Gson();
                        DeleteBean deleteBean = gson.fromJson(res, DeleteBean.class);
                        if(deleteBean.getCode() ==  200){
                            settimefilm_cancelhidefilm.setVisibility(View.VISIBLE);
                            settimefilm_hidefilm.setVisibility(View.GONE);
                        }else{
                            Toast.makeText(SetTimeFilmActivity.this, "隐藏失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String er) {

                    }
                });

            }
        });

        // Starting subscription icon, chosen from hasSubscribe in onCreate.
        settimefilm_shownum.setImageResource(subscriptionIcon);

        settimefilm_shownum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // subscribeCountHidden true means the count is hidden, so this branch asks the
                // server to show it with hasShowSubscribe "1" and switches the icon to border on
                // code 200. A code other than 200 leaves the icon as it is and shows no message.
                if (subscribeCountHidden){
                    IsButtonSubscription = 1;
                    subscribeCountHidden = false;
                    settimefilm_shownum.setImageResource(subscriptionIcon);

                    Map<String, Object> params = new HashMap<>();
                    params.put("hasShowSubscribe" , "1");
                    params.put("userId" ,userId);
                    params.put("type" ,1);
                    params.put("id" , id);




                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String res) {
                            Gson gson = new Gson();
                            DeleteBean deleteBean = gson.fromJson(res, DeleteBean.class);
                            if(deleteBean.getCode() ==  200){
                                subscriptionIcon = R.mipmap.border;
                                settimefilm_shownum.setImageResource(subscriptionIcon);


                            }
                        }

                        @Override
                        public void onFail(String er) {
                            // A network failure returns the flag to hidden, so the next tap tries
                            // to show the count again.
                            subscribeCountHidden = true;
                        }
                    });

                }else {
                    // Hiding the count sends hasShowSubscribe "0", and a code 200 reply switches
                    // the icon to bordera.
                    IsButtonSubscription = 0;
                    subscribeCountHidden = true;
                    settimefilm_shownum.setImageResource(subscriptionIcon);

                    Map<String, Object> params = new HashMap<>();
                    params.put("hasShowSubscribe" , "0");
                    params.put("userId" ,userId);
                    params.put("type" ,1);
                    params.put("id" , id);


                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String res) {

                            Gson gson = new Gson();
                            DeleteBean deleteBean = gson.fromJson(res, DeleteBean.class);
                            if(deleteBean.getCode() ==  200){
                                subscriptionIcon = R.mipmap.bordera;
                                settimefilm_shownum.setImageResource(subscriptionIcon);


                            }
                        }

                        @Override
                        public void onFail(String er) {
                            subscribeCountHidden = false;
                        }
                    });

                }


            }
        });

        // Closes the screen without saving anything; each change was already posted when its
        // switch was tapped.
        settimefilm_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        settimefilm_bindcord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // filmShowBean is null until onResume's request succeeds, so a tap before that
                // does nothing.
                if(filmShowBean == null) return;
                Intent intent = new Intent(SetTimeFilmActivity.this, BindActivty.class);
                // The cardtype and cardid extras are added only when the film has a bound card.
                // Otherwise BindActivty receives neither.
                if(filmShowBean.getData().getFilmBindCard() != null){
                    intent.putExtra("cardtype", filmShowBean.getData().getFilmBindCard().getCardType());
                    intent.putExtra("cardid", filmShowBean.getData().getFilmBindCard().getId());
                }

                startActivity(intent);


            }
        });



        settimefilm_upname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Passes the name currently shown. When the rename screen closes, onResume fetches
                // the detail again and redraws the name from the server.
                Intent intent = new Intent(SetTimeFilmActivity.this , UpFilmNameActivty.class);
                intent.putExtra("name", set_time_film_name_text.getText().toString());
                startActivity(intent);




            }
        });

    }

    /**
     * Runs on first show and on every return, for example after the rename or bind screens close,
     * so the name, card and hide rows reflect the latest detail. It queries by StaticUtils.FilmId,
     * not by the id extra that the update calls send.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> params = new HashMap<>();
        params.put("filmId", StaticUtils.FilmId);
        RetrofitHttp.getInstance().Get("film/selectTimeOrStoryFilmDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                // The parsed detail replaces filmShowBean, which the bind-card listener reads.
                filmShowBean = gson.fromJson(res, StoryTimeBean.class);

                //电影名字
                if(filmShowBean.getData().getContent().getName() !=  null){
                    set_time_film_name_text.setText(filmShowBean.getData().getContent().getName());
                }
                 //绑卡展示
                if(filmShowBean.getData().getFilmBindCard() != null  ){
                    // bindHomePage is turned into text by the +"" concatenation and stored in the
                    // FilmBindCardType preferences. commit writes it synchronously, before the
                    // preview is updated.
                    SharedPreferences.Editor filmbindcardtype = getSharedPreferences("FilmBindCardType", MODE_PRIVATE).edit();
                    filmbindcardtype.putString("bindHomePage",filmShowBean.getData().getFilmBindCard().getBindHomePage()+"");
                    filmbindcardtype.commit();
                    // The card preview is shown only when the card has a head image URL. Without
                    // one, both the image and its frame are hidden even though a card is bound.
                    if(filmShowBean.getData().getFilmBindCard().getHeadImage()!= null){

                        Uri uri = Uri.parse(filmShowBean.getData().getFilmBindCard().getHeadImage());

                        set_time_film_imagecord.setImageURI(uri);
                        set_time_film_imagecord.setVisibility(View.VISIBLE);
                        set_time_film_relativeLayout.setVisibility(View.VISIBLE);

                    }else{

                        set_time_film_relativeLayout.setVisibility(View.GONE);
                        set_time_film_imagecord.setVisibility(View.GONE);

                    }

                    // cardType picks the frame background: 0 orange, 1 blue, 2 pink, 3 green. Any
                    // other value keeps the background set earlier.
                    int cardType = filmShowBean.getData().getFilmBindCard().getCardType();
                    if(cardType ==  0){
                        set_time_film_relativeLayout.setBackgroundResource(R.mipmap.orange);
                    }else if (cardType ==  1){
                        set_time_film_relativeLayout.setBackgroundResource(R.mipmap.blue);
                    }else if (cardType ==  2){
                        set_time_film_relativeLayout.setBackgroundResource(R.mipmap.pink);
                    }else if (cardType ==  3){
                        set_time_film_relativeLayout.setBackgroundResource(R.mipmap.green);
                    }


                }else{
                    // With no bound card, both the image and its frame are hidden.
                    set_time_film_imagecord.setVisibility(View.GONE);
                    set_time_film_relativeLayout.setVisibility(View.GONE);
                    set_time_film_relativeLayout.setVisibility(View.GONE);
                    set_time_film_imagecord.setVisibility(View.GONE);
                }

                //是否隐藏
                if(filmShowBean.getData().getContent().getHasHide() == 1){
                    settimefilm_cancelhidefilm.setVisibility(View.VISIBLE);
                    settimefilm_hidefilm.setVisibility(View.GONE);
                }else {
                    settimefilm_cancelhidefilm.setVisibility(View.GONE);
                    settimefilm_hidefilm.setVisibility(View.VISIBLE);
                }



            }

            // On failure the screen keeps its previous values, and filmShowBean keeps the last
            // loaded detail, or stays null on the first resume.
            @Override
            public void onFail(String er) {

            }
        });
    }
}
