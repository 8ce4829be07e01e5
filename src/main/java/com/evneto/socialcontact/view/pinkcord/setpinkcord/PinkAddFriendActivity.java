/*
 * Shows three switches for one pink card's friend-adding settings and saves each one separately.
 * On open it reads the card id from the intent and the user id from saved preferences, draws the
 * three rows with the default bordera icon, and asks pinkCard/findDetail for the card's saved
 * values, redrawing the icons when they arrive. Each row click posts pinkCard/update with that
 * row's single field plus cardType, userId and the card id, and picks the value from the row's
 * current icon. The three icon fields are the only state the rows and the detail reply share, so
 * they alone decide what the next click sends.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.socialcontact.bean.pinkbean.PinkMessageBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

//加好友设置
public class PinkAddFriendActivity extends AppCompatActivity {
    private ImageView pink_add_friend_back;
    private ImageView pink_add_friend_call;
    private RelativeLayout pink_add_friend_call_relativeLayout;
    private ImageView pink_card_box;
    private RelativeLayout pink_card_box_relativeLayout;
    private ImageView pink_privacy_call;
    private RelativeLayout pink_privacy_call_relativeLayout;
    private String userId;
    /**
     * Flips as soon as any row is clicked, before the reply arrives. Each row chooses what to send
     * from its own icon, which changes only on a 200 reply.
     */
    private boolean isButton=true;
    /**
     * Numeric value the last click sent: the call row uses 2 to refuse and 1 to allow, and the two
     * box rows use 0 and 1. Each row sets it just before turning it into the request string, so
     * one row's value never carries into another row's request.
     */
    private int isbutton = 1;
    /**
     * The rows' icons: bordera allows, border refuses. They are read from the card's saved
     * settings when the screen opens, and change after a 200 reply.
     */
    private int callIcon = R.mipmap.bordera;
    private int cardBoxIcon = R.mipmap.bordera;
    private int privacyIcon = R.mipmap.bordera;
    /**
     * Card being edited, taken from the "UserCardId" extra. It goes out as id in every update and
     * as pinkCardId when the detail is fetched.
     */
    private String pinkCardId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        setContentView(R.layout.activity_pink_add_friend);

        pink_add_friend_back = findViewById(R.id.pink_add_friend_back);
        pinkCardId = getIntent().getStringExtra("UserCardId");
        pink_add_friend_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Null when no userId was saved under "user_info"; the value goes into each update as it
        // is.
        userId = sharedPreferences.getString("userId", null);
        //允许所有人呼叫
       pink_add_friend_call = findViewById(R.id.pink_add_friend_call);
       pink_add_friend_call_relativeLayout = findViewById(R.id.Pink_Add_Friend_Call_RelativeLayout);
       // The icon shows the card's saved setting once the detail below has come.
       pink_add_friend_call.setImageResource(callIcon);


       pink_add_friend_call_relativeLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // While the row shows bordera a click sends addAllowAll "2", and while it shows
               // border it sends "1"; the icon changes on a 200 reply.
               if (callIcon == R.mipmap.bordera){
                   isbutton = 2;
                   isButton = false;
                   // A new map per click, so each request carries only the call field and the
                   // three keys every row shares.
                   Map<String, Object> map = new HashMap<String, Object>();
                   map.put("addAllowAll", String.valueOf(isbutton));
                   // cardType 2 is sent with every update on this screen.
                   map.put("cardType",2);
                   map.put("userId",userId);
                   map.put("id",pinkCardId);
                   // Nothing waits for the reply, and the icon changes only on a 200 reply, so
                   // repeated clicks before that reply each send "2" again.
                   RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
                       @Override
                       public void onSuccess(String s) {
                           MessageAcceptBean messageAcceptBean = new Gson().fromJson(s,MessageAcceptBean.class);
                           int code = messageAcceptBean.getCode();
                           // Only a 200 code updates the icon and the image. Any other code
                           // shows a toast and leaves both unchanged.
                           if (code == 200){
                               Toast.makeText(PinkAddFriendActivity.this, "其他", Toast.LENGTH_LONG).show();
                               // Worked case: the row showed bordera, "2" was sent, and a 200
                               // reply turns the icon to border, so the next click sends "1".
                               callIcon = R.mipmap.border;
                               pink_add_friend_call.setImageResource(callIcon);

                           }else{
                               Toast.makeText(PinkAddFriendActivity.this, "失败", Toast.LENGTH_LONG).show();
                           }
                       }

                       // A transport failure shows nothing and leaves the icon, so the next click
                       // sends the same value again.
                       @Override
                       public void onFail(String exception) {

                       }
                   });
               }else{
                   // The row shows border here, so this click allows again by sending "1".
                   isbutton = 1;
                   isButton = true;
                   Map<String, Object> map = new HashMap<String, Object>();
                   map.put("addAllowAll", String.valueOf(isbutton));
                   map.put("cardType",2);
                   map.put("userId",userId);
                   map.put("id",pinkCardId);
                   RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
                       @Override
                       public void onSuccess(String s) {
                           MessageAcceptBean messageAcceptBean = new Gson().fromJson(s,MessageAcceptBean.class);
                           int code = messageAcceptBean.getCode();
                           if (code == 200){
                               // On 200 the row goes back to bordera, which is also what the
                               // detail shows for any addAllowAll other than 2.
                               callIcon = R.mipmap.bordera;
                               pink_add_friend_call.setImageResource(callIcon);
                               Toast.makeText(PinkAddFriendActivity.this, "不可以", Toast.LENGTH_LONG).show();

                           }else{
                               Toast.makeText(PinkAddFriendActivity.this, "失败", Toast.LENGTH_LONG).show();
                           }
                       }

                       // As in the other branch, a failure leaves the icon, so the next click
                       // repeats "1".
                       @Override
                       public void onFail(String exception) {

                       }
                   });
               }
           }
       });

        //Pink卡包呼叫
        pink_card_box = findViewById(R.id.pink_card_box);
        pink_card_box_relativeLayout = findViewById(R.id.Pink_Card_Box_RelativeLayout);
        // Drawn with the default until the detail reply arrives, like the call row.
        pink_card_box.setImageResource(cardBoxIcon);

        pink_card_box_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row refuses with 0 rather than 2: while it shows bordera a click sends "0",
                // and while it shows border it sends "1".
                if (cardBoxIcon == R.mipmap.bordera){
                    isbutton = 0;
                    isButton = false;
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Only addAllowCardBox is in this map; the other two rows' fields are left out
                    // of the request.
                    map.put("addAllowCardBox", String.valueOf(isbutton));
                    map.put("cardType",2);
                    map.put("userId",userId);
                    map.put("id",pinkCardId);

                    RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String s) {
                            MessageAcceptBean messageAcceptBean = new Gson().fromJson(s,MessageAcceptBean.class);
                            int code = messageAcceptBean.getCode();
                            if (code == 200){
                                Toast.makeText(PinkAddFriendActivity.this, "成功", Toast.LENGTH_LONG).show();
                                // After a 200 reply to "0" the icon becomes border, which matches
                                // what the detail shows for addAllowCardBox 0.
                                cardBoxIcon = R.mipmap.border;
                                pink_card_box.setImageResource(cardBoxIcon);

                            }else{
                                Toast.makeText(PinkAddFriendActivity.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // A failure shows nothing and leaves cardBoxIcon as it was, so the next
                        // click sends "0" again.
                        @Override
                        public void onFail(String exception) {

                        }
                    });
                }else{
                    isbutton = 1;
                    isButton = true;
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("addAllowCardBox", String.valueOf(isbutton));
                    map.put("cardType",2);
                    map.put("userId",userId);
                    map.put("id",pinkCardId);

                    RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String s) {
                            MessageAcceptBean messageAcceptBean = new Gson().fromJson(s,MessageAcceptBean.class);
                            int code = messageAcceptBean.getCode();
                            if (code == 200){
                                // A 200 reply to "1" returns the row to bordera, so the next click
                                // refuses with "0".
                                cardBoxIcon = R.mipmap.bordera;
                                pink_card_box.setImageResource(cardBoxIcon);
                                Toast.makeText(PinkAddFriendActivity.this, "成功", Toast.LENGTH_LONG).show();

                            }else{
                                Toast.makeText(PinkAddFriendActivity.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFail(String exception) {

                        }
                    });
                }

            }
        });

        //Pink隐私映射呼叫
        pink_privacy_call = findViewById(R.id.pink_privacy_call);
        pink_privacy_call_relativeLayout = findViewById(R.id.Pink_Privacy_Call_RelativeLayout);
        // Drawn with the default until the detail reply arrives, like the other two rows.
        pink_privacy_call.setImageResource(privacyIcon);

        pink_privacy_call_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the card box row, applied to addAllowSecretBox: bordera sends "0",
                // border sends "1".
                if (privacyIcon == R.mipmap.bordera){
                    isbutton = 0;
                    isButton = false;
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("addAllowSecretBox", String.valueOf(isbutton));
                    map.put("cardType",2);
                    map.put("userId",userId);
                    map.put("id",pinkCardId);

                    RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String s) {
                            MessageAcceptBean messageAcceptBean = new Gson().fromJson(s,MessageAcceptBean.class);
                            int code = messageAcceptBean.getCode();
                            if (code == 200){
                                Toast.makeText(PinkAddFriendActivity.this, "成功", Toast.LENGTH_LONG).show();

                                // After a 200 reply to "0" the icon becomes border, matching the
                                // detail's addAllowSecretBox 0.
                                privacyIcon = R.mipmap.border;
                                pink_privacy_call.setImageResource(privacyIcon);
                            }else{
                                Toast.makeText(PinkAddFriendActivity.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFail(String exception) {

                        }
                    });
                }else{
                    isbutton = 1;
                    isButton = true;
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("addAllowSecretBox", String.valueOf(isbutton));
                    map.put("cardType",2);
                    map.put("userId",userId);
                    map.put("id",pinkCardId);

                    RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String s) {
                            MessageAcceptBean messageAcceptBean = new Gson().fromJson(s,MessageAcceptBean.class);
                            int code = messageAcceptBean.getCode();
                            if (code == 200){
                                // A 200 reply to "1" returns the row to bordera, so the next click
                                // sends "0".
                                privacyIcon = R.mipmap.bordera;
                                pink_privacy_call.setImageResource(privacyIcon);
                                Toast.makeText(PinkAddFriendActivity.this, "成功", Toast.LENGTH_LONG).show();

                            }else{
                                Toast.makeText(PinkAddFriendActivity.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // A failure is silent and keeps privacyIcon, so the same value is sent on
                        // the next click.
                        @Override
                        public void onFail(String exception) {

                        }
                    });
                }
            }
        });
        // The saved settings: addAllowAll 2 and the boxes' 0 are what the rows send to refuse.
        Map<String, Object> detail = new HashMap<>();
        detail.put("pinkCardId", pinkCardId);
        // Sent once from onCreate, after all three listeners are set. Until its reply arrives
        // every icon is bordera, so a click made before then sends each row's refusing value.
        RetrofitHttp.getInstance().Get("pinkCard/findDetail?", detail, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                PinkMessageBean.DataBean data = new Gson().fromJson(s, PinkMessageBean.class).getData();
                // Worked case: addAllowAll 1 gives bordera and the next click sends "2";
                // addAllowAll 2 gives border and the next click sends "1".
                callIcon = data.getAddAllowAll() == 2 ? R.mipmap.border : R.mipmap.bordera;
                // Any addAllowCardBox other than 0, such as 1, shows bordera; the same holds for
                // addAllowSecretBox below.
                cardBoxIcon = data.getAddAllowCardBox() == 0 ? R.mipmap.border : R.mipmap.bordera;
                privacyIcon = data.getAddAllowSecretBox() == 0 ? R.mipmap.border : R.mipmap.bordera;
                // All three are redrawn here because onCreate first drew them with the defaults.
                pink_add_friend_call.setImageResource(callIcon);
                pink_card_box.setImageResource(cardBoxIcon);
                pink_privacy_call.setImageResource(privacyIcon);
            }

            // If the fetch fails, all three icons stay at bordera.
            @Override
            public void onFail(String exception) {

            }
        });
    }
}
