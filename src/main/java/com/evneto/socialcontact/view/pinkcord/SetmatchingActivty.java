/*
 * Lets the user edit matching preferences for a pink card: an age range, a sex, a position scope
 * and four on/off interests. On create it reads the card id and a type flag from the intent and
 * loads the current settings from the server into cardSet, and showSet redraws every choice from
 * that object. Click handlers and the seekbar change cardSet in memory only. Nothing is sent until
 * the user leaves through the back button or back key, where upData sends the whole object. Until
 * the load succeeds cardSet is null and every edit is ignored.
 */
package com.evneto.socialcontact.view.pinkcord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.socialcontact.PinkCardSet;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.PinkCardSetBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.SingleSeekBar;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SetmatchingActivty extends AppCompatActivity {
    @BindView(R.id.seekbar)
    SingleSeekBar seekbar;
    @BindView(R.id.tv_start_age)
    TextView tv_start_age;
    @BindView(R.id.tv_end_age)
    TextView tv_end_age;


    @BindView(R.id.iv_man)
    ImageView iv_man;
    @BindView(R.id.iv_woman)
    ImageView iv_woman;


    @BindView(R.id.iv_district)
    ImageView iv_district;
    @BindView(R.id.iv_city)
    ImageView iv_city;
    @BindView(R.id.iv_province)
    ImageView iv_province;
    @BindView(R.id.iv_country)
    ImageView iv_country;

    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.iv_friend)
    ImageView iv_friend;
    @BindView(R.id.iv_love)
    ImageView iv_love;
    @BindView(R.id.iv_interest)
    ImageView iv_interest;

    /**
     * Card id from the "UserCardId" extra; it is sent with the load request and appended to the
     * off-values of the four interest toggles.
     */
    private String pinkCardId;
    /**
     * Type read from the "flag" extra, 2 when the extra is absent; it is sent as "type" on both
     * the load and the update.
     */
    private int flag;
    /**
     * Settings being edited; null until the load returns code 200, and the click handlers and
     * upData test for that.
     */
    PinkCardSet cardSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_friend_set_activty);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        pinkCardId = intent.getStringExtra("UserCardId");
        flag = intent.getIntExtra("flag", 2);
        // Age changes reach cardSet only after it is loaded; moves made before that only change
        // the two labels.
        seekbar.setSeekbarListener(new SingleSeekBar.SeekbarListener() {
            @Override
            public void onChange(int startAge, int endAge) {
                tv_start_age.setText("" + startAge);
                tv_end_age.setText("" + endAge);
                if (cardSet != null) {
                    cardSet.setAgeStart(startAge);
                    cardSet.setAgeEnd(endAge);
                }

            }
        });
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pinkCardId", pinkCardId);
        params.put("type", flag);
        // The load either fills cardSet and draws it or closes the screen: a code other than 200
        // and a network failure both show a toast and finish.
        RetrofitHttp.getInstance().Get("card/pinkCardProperty/select?", params, new RetrofitHttp.Callback() {

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                PinkCardSetBean bean = gson.fromJson(response, PinkCardSetBean.class);
                if (bean.getCode() == 200) {
                    cardSet = bean.getData();
                    showSet();
                } else {
                    ToastUtils.s(SetmatchingActivty.this, "数据请求失败");
                    finish();
                }

            }


            @Override
            public void onFail(String error) {
                ToastUtils.s(SetmatchingActivty.this, "数据请求失败");
                finish();
            }
        });
    }

    /**
     * The screen closes once the server accepts the update with code 200, or with a toast when
     * the request fails on the network. A rejected update shows a toast and keeps the user here.
     * With no settings loaded, it closes at once without a request.
     */
    private void upData() {
        // Settings not loaded yet, nothing to save
        if (cardSet == null) {
            finish();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ageEnd", cardSet.getAgeEnd());
        params.put("ageStart", cardSet.getAgeStart());
        params.put("chat", cardSet.getChat());
        params.put("friend", cardSet.getFriend());
        params.put("interestPoint", cardSet.getInterestPoint());
        params.put("love", cardSet.getLove());
        params.put("pinkCardId", cardSet.getPinkCardId());
        params.put("positionType", cardSet.getPositionType());
        params.put("sex", cardSet.getSex());
        params.put("type", flag);
        // Sends all nine fields of cardSet plus the type flag in one request; the card id here
        // comes from the loaded settings, not from the intent extra.
        RetrofitHttp.getInstance().Get("card/pinkCardProperty/update?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                RegisterBean registerBean = gson.fromJson(response, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    finish();
                } else {
                    ToastUtils.s(SetmatchingActivty.this, "数据请求失败");
                }
            }


            @Override
            public void onFail(String error) {
                ToastUtils.s(SetmatchingActivty.this, "数据请求失败");
                finish();
            }
        });
    }

    @OnClick(R.id.orange_introduce_back)
    public void onBackClick() {
        upData();
    }

    /**
     * super is not called, so the back key does not close the screen by itself; it closes only
     * through upData, which stays open when the server rejects the update.
     */
    @Override
    public void onBackPressed() {
        upData();
    }

    /**
     * Sex 1 is drawn as man and 0 as woman; showSet treats any value other than 0 as man.
     */
    @OnClick(R.id.rl_man)
    public void onManClick() {
        if (cardSet == null) return;
        cardSet.setSex(1);
        showSet();
    }

    @OnClick(R.id.rl_woman)
    public void onWomanClick() {
        if (cardSet == null) return;
        cardSet.setSex(0);
        showSet();
    }

    /**
     * Position types run 0 district, 1 city, 2 province and 3 country.
     */
    @OnClick(R.id.rl_district)
    public void onDistrictClick() {
        if (cardSet == null) return;
        cardSet.setPositionType(0);
        showSet();
    }

    @OnClick(R.id.rl_city)
    public void onCityClick() {
        if (cardSet == null) return;
        cardSet.setPositionType(1);
        showSet();
    }

    @OnClick(R.id.rl_province)
    public void onProvinceClick() {
        if (cardSet == null) return;
        cardSet.setPositionType(2);
        showSet();
    }

    @OnClick(R.id.rl_country)
    public void onCountryClick() {
        if (cardSet == null) return;
        cardSet.setPositionType(3);
        showSet();
    }

    /**
     * Each interest toggles between its bare code, which counts as selected, and the code plus an
     * underscore and the card id, which counts as unselected. With card id "42", chat "1" becomes
     * "1_42" and is drawn unchecked, and another click sets it back to "1". Any other value, null
     * included, goes straight to the bare code.
     */
    @OnClick(R.id.rl_chat)
    public void onChatClick() {
        if (cardSet == null) return;
        if (TextUtils.equals(cardSet.getChat(), "1")) {
            cardSet.setChat("1_" + pinkCardId);
        } else {
            cardSet.setChat("1");
        }
        showSet();
    }


    @OnClick(R.id.rl_friend)
    public void onFriendClick() {
        if (cardSet == null) return;
        if (TextUtils.equals(cardSet.getFriend(), "2")) {
            cardSet.setFriend("2_" + pinkCardId);
        } else {
            cardSet.setFriend("2");
        }

        showSet();
    }

    @OnClick(R.id.rl_love)
    public void onLoveClick() {
        if (cardSet == null) return;
        if (TextUtils.equals(cardSet.getLove(), "3")) {
            cardSet.setLove("3_" + pinkCardId);
        } else {
            cardSet.setLove("3");
        }

        showSet();
    }

    @OnClick(R.id.rl_interest)
    public void onInsterestClick() {
        if (cardSet == null) return;
        if (TextUtils.equals(cardSet.getInterestPoint(), "4")) {
            cardSet.setInterestPoint("4_" + pinkCardId);
        } else {
            cardSet.setInterestPoint("4");
        }
        showSet();
    }

    /**
     * Redraws every choice from cardSet, so it may only run once cardSet is loaded. The bordera
     * image marks a chosen option and border an unchosen one.
     */
    private void showSet() {
        seekbar.setSE(cardSet.getAgeStart(), cardSet.getAgeEnd());
        if (cardSet.getSex() == 0) {
            iv_woman.setImageResource(R.mipmap.bordera);
            iv_man.setImageResource(R.mipmap.border);
        } else {
            iv_woman.setImageResource(R.mipmap.border);
            iv_man.setImageResource(R.mipmap.bordera);
        }

        // All four position images are reset before one is marked, so exactly one position shows
        // as chosen.
        iv_district.setImageResource(R.mipmap.border);
        iv_city.setImageResource(R.mipmap.border);
        iv_province.setImageResource(R.mipmap.border);
        iv_country.setImageResource(R.mipmap.border);

        switch (cardSet.getPositionType()) {
            case 0:
                iv_district.setImageResource(R.mipmap.bordera);
                break;
            case 1:
                iv_city.setImageResource(R.mipmap.bordera);
                break;
            case 2:
                iv_province.setImageResource(R.mipmap.bordera);
                break;
            // Any type other than 0, 1 or 2, including 3, marks country.
            default:
                iv_country.setImageResource(R.mipmap.bordera);
                break;
        }

        iv_chat.setImageResource(R.mipmap.border);
        iv_friend.setImageResource(R.mipmap.border);
        iv_love.setImageResource(R.mipmap.border);
        iv_interest.setImageResource(R.mipmap.border);

        // Only an exact match with the bare code marks an interest; the suffixed off-value and
        // null stay unmarked.
        if (TextUtils.equals(cardSet.getChat(), "1")) {
            iv_chat.setImageResource(R.mipmap.bordera);
        }

        if (TextUtils.equals(cardSet.getFriend(), "2")) {
            iv_friend.setImageResource(R.mipmap.bordera);
        }
        if (TextUtils.equals(cardSet.getLove(), "3")) {
            iv_love.setImageResource(R.mipmap.bordera);
        }
        if (TextUtils.equals(cardSet.getInterestPoint(), "4")) {
            iv_interest.setImageResource(R.mipmap.bordera);
        }
    }

}
