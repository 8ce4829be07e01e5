/*
 * Renders the signed-in user's home screen: a row of shortcut tiles that each open another screen,
 * the account number, and a horizontal strip of the user's cards. On every resume it requests the
 * card data for the stored user id. A successful reply is cached in preferences before it is
 * shown, and on failure the last cached reply is shown instead. showData parses the reply, keeps
 * the parsed data in dataBean for the wallet button, and rebuilds the card strip in a fixed colour
 * order. The fragment also subscribes to the event bus between onCreate and onDestroy.
 */
package com.evneto.socialcontact.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.SharedPreUtil;
import com.evneto.event.OrangeCardEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.personage.PerPictureAdapter;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.view.AboutActivity;
import com.evneto.socialcontact.view.MoneyActivty;
import com.evneto.socialcontact.view.chatview.FilmActivty;
import com.evneto.socialcontact.view.chatview.PrivacyActivty;
import com.evneto.socialcontact.view.chatview.SetActivity;
import com.evneto.socialcontact.view.chatview.callingbox.CallingActivty;
import com.evneto.socialcontact.view.goshop.ShoppingAcivity;
import com.evneto.socialcontact.view.privacy.PrivacyBoxActivty;
import com.evneto.socialcontact.view.wallet.WalletActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePager extends BaseFragment {

    private LinearLayout home_moeny;
    private LinearLayout home_privacy;
    private LinearLayout home_goshop;
    private LinearLayout home_set;
    private LinearLayout home_intimacy_box;
    private LinearLayout home_card;
    private LinearLayout home_film;
    private LinearLayout home_authentication;
    private RecyclerView personage_recy;
    private TextView home_number;

    /**
     * Holds the most recently parsed card data. It stays null until showData has run once, and the
     * wallet button checks for that.
     */
    UserCordBean.DataBean dataBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy so the bus does not keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The MAIN thread mode delivers the event on the UI thread, whatever thread posted it, so any
     * view work triggered from here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orangeEvent(OrangeCardEvent event){
        initData();
    }

    @Override
    protected void initView() {
        home_moeny = bindView(R.id.home_moeny);
        home_privacy = bindView(R.id.home_privacy);
        home_goshop = bindView(R.id.home_goshop);
        home_set = bindView(R.id.home_set);
        home_intimacy_box = bindView(R.id.home_intimacy_box);
        home_card = bindView(R.id.home_card);
        home_film = bindView(R.id.home_film);
        // Only the card list and the account text are read again later, in showData.
        personage_recy=bindView(R.id.personage_recy);
        home_number=bindView(R.id.home_number);
        home_moeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WalletActivty.class);
                startActivity(intent);
            }
        });
        home_intimacy_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PrivacyBoxActivty.class);
                startActivity(intent);
            }
        });
        home_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PrivacyActivty.class);
                startActivity(intent);
            }
        });
        home_film.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), FilmActivty.class);
                startActivity(intent);
            }
        });
        home_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
            }
        });
        home_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CallingActivty.class);
                startActivity(intent);
            }
        });
        home_goshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShoppingAcivity.class);
                startActivity(intent);
            }
        });
        // The wallet button needs the loaded account details. Until the first successful or cached
        // load, taps are ignored.
        bindView(R.id.iv_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean==null)return;
                String account = dataBean.getAccount();
                String alipayRealName = dataBean.getAlipayRealName();
                String alipayAccount = dataBean.getAlipayAccount();
                Intent intent=new Intent(getContext(), MoneyActivty.class);
                // The extra keys do not match the values: the account goes under "id", the Alipay
                // real name under "name", and the Alipay account under "phone". The receiving
                // activity must read these same keys.
                intent.putExtra("id",account);
                intent.putExtra("name",alipayRealName);
                intent.putExtra("phone",alipayAccount);
                startActivity(intent);
            }
        });
        bindView(R.id.home_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });
    }
    private void saveData(String data) {//缓存数据
        // Stores the raw JSON reply unchanged, so showData can parse it again on a later network
        // failure.
        SharedPreUtil.putValue(getContext(), "user", "user", data);
    }

    private String getData() {
        return SharedPreUtil.getString(getContext(), "user", "user");
    }
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sp = getContext().getSharedPreferences("user_info",
                Context.MODE_PRIVATE);
        // The user id comes from a different preference file ("user_info") than the cached reply
        // ("user"). If no id was saved, null is sent as the parameter.
        String userId = sp.getString("userId", null);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId",userId);
        RetrofitHttp.getInstance().Get("user/findCards?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String t) {
                // The reply is cached before it is shown, so a reply that reaches showData is
                // already available as the fallback for the next failed request.
                saveData(t);
                showData(t);
            }

            @Override
            public void onFail(String msg) {
                // Falls back to the cache only when something was saved earlier. With an empty
                // cache a failed request leaves the screen as it was.
                if (!TextUtils.isEmpty(getData())){
                    showData(getData());
                }
            }
        });
    }
    /**
     * Turns the JSON reply into one flat list for PerPictureAdapter. The entries come in the order
     * orange, blue, green, pink, even though pink is read before green. Each entry copies just the
     * id, head image and card type.
     */
    private void showData(String t) {
        UserCordBean userCordBean = new Gson().fromJson(t, UserCordBean.class);
        dataBean = userCordBean.getData();
        // The orange card arrives as a single object, not a list, so it is wrapped in a
        // one-element list and goes through the same loop shape as the others.
        UserCordBean.DataBean.OrangeCardBean orangeCard = dataBean.getOrangeCard();
        List<UserCordBean.DataBean.OrangeCardBean> orangeCardBeans =new ArrayList<>();
        orangeCardBeans.add(orangeCard);
        // The blue, pink and green lists are iterated without a null check, so the reply must
        // include all three, even if they are empty.
        List<UserCordBean.DataBean.OrangeCardBean> blueCard = dataBean.getBlueCard();
        List<UserCordBean.DataBean.OrangeCardBean> pinkCard = dataBean.getPinkCard();
        List<UserCordBean.DataBean.OrangeCardBean> greenCard = dataBean.getGreenCard();
        List<UserCodeModel> userCodeModels = new ArrayList<>();
        for (int  a= 0; a < orangeCardBeans.size(); a++){
            UserCodeModel userCodeModel = new UserCodeModel();
            userCodeModel.setId(orangeCardBeans.get(a).getId());
            userCodeModel.setHeadImage(orangeCardBeans.get(a).getHeadImage());
            // Reading the type from orangeCard instead of the indexed element gives the same
            // result, because the list holds only that card.
            userCodeModel.setCardType(orangeCard.getCardType());
            userCodeModels.add(userCodeModel);
        }
        for (int  a= 0; a < blueCard.size(); a++){
            UserCodeModel userCodeModel = new UserCodeModel();
            userCodeModel.setId(blueCard.get(a).getId());
            userCodeModel.setHeadImage(blueCard.get(a).getHeadImage());
            userCodeModel.setCardType(blueCard.get(a).getCardType());
            userCodeModels.add(userCodeModel);
        }
        for (int  a= 0; a < greenCard.size(); a++){
            UserCodeModel userCodeModel = new UserCodeModel();
            userCodeModel.setId(greenCard.get(a).getId());
            userCodeModel.setHeadImage(greenCard.get(a).getHeadImage());
            userCodeModel.setCardType(greenCard.get(a).getCardType());
            userCodeModels.add(userCodeModel);
        }
        for (int  a= 0; a <pinkCard.size(); a++){
            UserCodeModel userCodeModel = new UserCodeModel();
            userCodeModel.setId(pinkCard.get(a).getId());
            userCodeModel.setHeadImage(pinkCard.get(a).getHeadImage());
            userCodeModel.setCardType(pinkCard.get(a).getCardType());
            userCodeModels.add(userCodeModel);
        }
        // The empty-string concatenation turns the account into text whatever its type, so setText
        // gets a CharSequence and is not read as a resource id.
        home_number.setText(dataBean.getAccount()+"");
        // A new adapter is built on every call, which replaces the whole strip instead of changing
        // the previous list.
        PerPictureAdapter perPictureAdapter = new PerPictureAdapter(userCodeModels,getActivity());
        personage_recy.setAdapter(perPictureAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // A horizontal orientation lays the cards out in one side-scrolling row.
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        personage_recy.setLayoutManager(linearLayoutManager);
        perPictureAdapter.notifyDataSetChanged();
    }

    @Override
    protected int bindLayout() {
        return R.layout.home_pager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }
}
