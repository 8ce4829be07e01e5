/*
 * Shows the signed-in user's account settings: the account name, the phone number, and two
 * collapsible lists for choosing which card is bound to the phone and which to the account.
 * onCreate wires the toggles and then calls getData, which fetches the user's cards. On success it
 * calls setData, which flattens the cards into modelList and creates both adapters, and then
 * getBind, which marks the currently bound types in those adapters. Leaving the screen reads the
 * chosen types back from the adapters and posts them to the server in setBind before closing.
 */
package com.evneto.socialcontact.view.chatview;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.userbindcord.BindCordAdapter;
import com.evneto.socialcontact.adapter.userbindcord.UserBindCordAdapter;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.userset.SetPassWordUpdataActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号设置
 */
public class NumberSetActivty extends AppCompatActivity {
    private ImageView nummber_back;
    private TextView nummber_heijiao;
    private TextView nummber_phone;
    /**
     * Flattened cards from every colour group, filled only by setData. It is shared with the
     * phone-binding adapter and read again by setBind. It is non-empty only once setData has run,
     * which is what the back-press check relies on.
     */
    List<UserCodeModel> modelList = new ArrayList<>();
    private RecyclerView number_set_recylerview;
    private ImageView user_bind_image;
    /**
     * The findCards response payload. It is null until getData succeeds and then supplies the
     * phone, the account and the card groups.
     */
    UserCordBean.DataBean dataBean;
    private RecyclerView number_bind_recy;
    /**
     * Both adapters are created in setData. Their getType/setType values carry the chosen card
     * type between getBind and setBind.
     */
    BindCordAdapter bindCordAdapter;
    UserBindCordAdapter bindPhoneAdapter;
    RelativeLayout rl_bind_phone, rl_bind_card, rl_pass;
    ImageView iv_bind_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_show_layout);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        nummber_back = findViewById(R.id.nummber_back);
        nummber_heijiao = findViewById(R.id.nummber_heijiao);
        nummber_phone = findViewById(R.id.nummber_phone);
        number_set_recylerview = findViewById(R.id.number_set_recylerview);
        user_bind_image = findViewById(R.id.user_bind_image);
        number_bind_recy = findViewById(R.id.number_bind_recy);
        rl_bind_phone = findViewById(R.id.rl_bind_phone);
        rl_bind_card = findViewById(R.id.rl_bind_card);
        iv_bind_card = findViewById(R.id.iv_bind_card);
        rl_pass = findViewById(R.id.rl_pass);
        // The toggles are wired before the request starts, so the lists can be folded even while
        // empty. The password row is wired later in setData, because it needs the loaded phone.
        setListener();
        getData();

    }


    /**
     * Both rows use the same pattern: a tap flips the list between VISIBLE and GONE. The arrow
     * shows up while the list is collapsed and down while it is expanded.
     */
    private void setListener() {
        nummber_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rl_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number_set_recylerview.getVisibility() == View.VISIBLE) {
                    number_set_recylerview.setVisibility(View.GONE);
                    user_bind_image.setImageResource(R.mipmap.up);
                } else {
                    number_set_recylerview.setVisibility(View.VISIBLE);
                    user_bind_image.setImageResource(R.mipmap.down);
                }
            }
        });

        rl_bind_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number_bind_recy.getVisibility() == View.VISIBLE) {
                    number_bind_recy.setVisibility(View.GONE);
                    iv_bind_card.setImageResource(R.mipmap.up);
                } else {
                    number_bind_recy.setVisibility(View.VISIBLE);
                    iv_bind_card.setImageResource(R.mipmap.down);
                }
            }
        });

    }

    /**
     * Both the back arrow and the system back key end up here. Until the cards have loaded, the
     * screen simply closes. After that, leaving first submits the bindings, and the screen closes
     * once the request completes, whether it succeeds or fails.
     */
    @Override
    public void onBackPressed() {
        if (modelList == null||modelList.size()==0||dataBean==null) {
            finish();

        } else {
            setBind();
        }
    }

    /**
     * Builds one request body with two groups of entries and sends it to accountBindCard/bind.
     * Each card in modelList whose type matches the phone adapter's type becomes an entry carrying
     * the phone. Each card matching the account adapter's type becomes an entry carrying the
     * account. Example: with phone type 2, account type 3 and cards typed [1, 2, 2, 3], the body
     * holds two phone entries and one account entry.
     */
    private void setBind() {
        List<BindData> bindDataList = new ArrayList<>();
        // Only reached after setData, since onBackPressed requires a non-empty modelList, so both
        // adapters exist here.
        int phoneType = bindPhoneAdapter.getType();

        for (UserCodeModel model : modelList) {
            if (model.getCardType() == phoneType) {
                BindData bindData = new BindData();
                bindData.setPhone(dataBean.getPhone());
                bindData.setBindCardHeadImage(model.getHeadImage());
                bindData.setBindCardId(model.getId());
                bindData.setBindCardType(model.getCardType());
                bindData.setBindCardNickname(model.getNickName());
                bindDataList.add(bindData);
            }
        }
        // A card whose type matches both adapters is added twice, once in each group.
        int accountType = bindCordAdapter.getType();
        for (UserCodeModel model : modelList) {
            if (model.getCardType() == accountType) {
                BindData bindData = new BindData();
                bindData.setBindCardHeadImage(model.getHeadImage());
                bindData.setBindCardId(model.getId());
                bindData.setBindCardType(model.getCardType());
                bindData.setBindCardNickname(model.getNickName());
                bindData.setAccount(dataBean.getAccount());
                bindDataList.add(bindData);
            }
        }
        // Gson's default setup leaves out null fields. Phone entries therefore carry no account
        // key and account entries no phone key. Both callbacks call finish, so the screen closes
        // whatever the server answers.
        RetrofitHttp.getInstance().postJson("accountBindCard/bind?", new Gson().toJson(bindDataList), new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                finish();
            }

            @Override
            public void onFail(String error) {
                finish();
            }
        });
    }


    /**
     * Loads the current user's cards by userId. Nothing else starts the setData/getBind chain, and
     * a failed request leaves the lists empty.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("user/findCards?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                UserCordBean userCordBean = new Gson().fromJson(res, UserCordBean.class);
                dataBean = userCordBean.getData();
                setData();
               // This must follow setData, because getBind writes into the adapters that setData
               // creates.
               getBind();

            }

            @Override
            public void onFail(String error) {

            }
        });
    }
//查询当前得绑定类型
    private void getBind() {
        // Looks up the current binding by both the account and the phone from the loaded cards.
        // The answer becomes each adapter's selected type.
        Map<String,Object>map = new HashMap<>();
        map.put("account", dataBean.getAccount());
        map.put("phone", dataBean.getPhone());

        RetrofitHttp.getInstance().Get("accountBindCard/getBindTypes?", map, new RetrofitHttp.Callback() {

            @Override
            public void onSuccess(String res) {
                RegisterBean bean = new Gson().fromJson(res,RegisterBean.class);
                // RegisterBean is used only to read the status code. The nested objects are then
                // read from the raw text with org.json.
                if (bean.getCode()==200){
                    try {
                        JSONObject jsonObject = new JSONObject(res).optJSONObject("data");
                        JSONObject accountTypes = jsonObject.optJSONObject("accountBindTypes");
                        // optInt returns 0 when bindCardType is absent, so an unbound side is
                        // stored as type 0.
                        int cardType = accountTypes.optInt("bindCardType");
                        bindCordAdapter.setType(cardType);
                        bindCordAdapter.notifyDataSetChanged();

                        JSONObject phoneTypes = jsonObject.optJSONObject("phoneBindTypes");
                        int phoneType = phoneTypes.optInt("bindCardType");
                        bindPhoneAdapter.setType(phoneType);
                        bindPhoneAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
    /**
     * One element of the JSON array posted by setBind. Gson serialises its fields by name, so the
     * field names form the request keys.
     */
    class BindData {
        String phone, bindCardId, bindCardNickname;
        String bindCardHeadImage;
        int bindCardType;
        String account;

        public String getBindCardHeadImage() {
            return bindCardHeadImage;
        }

        public void setBindCardHeadImage(String bindCardHeadImage) {
            this.bindCardHeadImage = bindCardHeadImage;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBindCardId() {
            return bindCardId;
        }

        public void setBindCardId(String bindCardId) {
            this.bindCardId = bindCardId;
        }

        public int getBindCardType() {
            return bindCardType;
        }

        public void setBindCardType(int bindCardType) {
            this.bindCardType = bindCardType;
        }

        public String getBindCardNickname() {
            return bindCardNickname;
        }

        public void setBindCardNickname(String bindCardNickname) {
            this.bindCardNickname = bindCardNickname;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }


    /**
     * Appends cards to modelList in a fixed order: the single orange card, then blue, green and
     * pink. It shows the phone and account, stores them in preferences, and attaches both adapters
     * and the password row.
     */
    private void setData() {
        UserCordBean.DataBean.OrangeCardBean orangeCard = dataBean.getOrangeCard();   //橙卡
        List<UserCordBean.DataBean.OrangeCardBean> orangeCards = new ArrayList<>();
        // The orange card is a single object, not a list. It is wrapped in a one-item list so it
        // joins modelList the same way as the others.
        orangeCards.add(orangeCard);
        List<UserCordBean.DataBean.OrangeCardBean> blueCard = dataBean.getBlueCard(); // 蓝卡
        List<UserCordBean.DataBean.OrangeCardBean> pinkCard = dataBean.getPinkCard(); // 粉卡
        List<UserCordBean.DataBean.OrangeCardBean> greenCard = dataBean.getGreenCard(); //绿卡

        for (int i = 0; i < orangeCards.size(); i++) {
            UserCodeModel model = new UserCodeModel();
            model.setId(orangeCards.get(i).getId());
            model.setHeadImage(orangeCards.get(i).getHeadImage());
            model.setCardType(orangeCard.getCardType());
            // A null nickname is replaced by an empty string.
            model.setNickName(orangeCard.getNickName() == null ? "" : orangeCard.getNickName());
            modelList.add(model);
        }
        for (int i = 0; i < blueCard.size(); i++) {
            UserCodeModel model = new UserCodeModel();
            model.setId(blueCard.get(i).getId());
            model.setHeadImage(blueCard.get(i).getHeadImage());
            model.setCardType(blueCard.get(i).getCardType());
            model.setNickName(blueCard.get(i).getNickName());
            modelList.add(model);
        }
        for (int i = 0; i < greenCard.size(); i++) {
            UserCodeModel model = new UserCodeModel();
            model.setId(greenCard.get(i).getId());
            model.setHeadImage(greenCard.get(i).getHeadImage());
            model.setCardType(greenCard.get(i).getCardType());
            model.setNickName(greenCard.get(i).getNickName());
            modelList.add(model);
        }
        for (int i = 0; i < pinkCard.size(); i++) {
            UserCodeModel model = new UserCodeModel();
            model.setId(pinkCard.get(i).getId());
            model.setHeadImage(pinkCard.get(i).getHeadImage());
            model.setCardType(pinkCard.get(i).getCardType());
            model.setNickName(pinkCard.get(i).getNickName());
            modelList.add(model);
        }
        nummber_phone.setText(dataBean.getPhone());
        // commit writes synchronously. The phone and account are stored under the
        // AccountCardBindPhone preference file before the adapters are built.
        SharedPreferences sp = getSharedPreferences("AccountCardBindPhone", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("phone", dataBean.getPhone());
        edit.putString("account", dataBean.getAccount());
        edit.commit();
        nummber_heijiao.setText(dataBean.getAccount());
        // The phone adapter gets the flattened modelList, while the account adapter gets the raw
        // dataBean and does its own reading.
        bindPhoneAdapter = new UserBindCordAdapter(modelList, this);
        number_set_recylerview.setAdapter(bindPhoneAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        number_set_recylerview.setLayoutManager(layoutManager);

        bindCordAdapter = new BindCordAdapter(dataBean, this);
        number_bind_recy.setAdapter(bindCordAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        number_bind_recy.setLayoutManager(layoutManager2);


        // Tapping the password row does nothing until this point runs, because the listener is
        // attached only after the cards load. It passes the loaded phone to the password screen.
        rl_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NumberSetActivty.this, SetPassWordUpdataActivty.class);
                intent.putExtra("phone", dataBean.getPhone());
                startActivity(intent);
            }
        });
    }

}
