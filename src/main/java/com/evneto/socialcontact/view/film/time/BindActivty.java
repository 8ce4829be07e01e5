/*
 * Reads userId from the "user_info" preferences, calls user/findCards, and flattens the single
 * orange card and then the blue, green and pink lists into one UserCodeModel list in that order.
 * This list, the "cardtype" extra and the "cardid" extra go to a BindAdapter shown in a
 * RecyclerView. The adapter is created only inside the success callback, so nothing is listed
 * until the request succeeds. On failure the screen stays empty.
 */
package com.evneto.socialcontact.view.film.time;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.film.BindAdapter;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the user's orange, blue, green and pink cards so one can be chosen. card_type and the
 * bound card's id ("cardid") are handed to the adapter, which marks that card.
 */
public class BindActivty extends AppCompatActivity implements View.OnClickListener {
    private ImageView bind_back;
    private RecyclerView bind_re;
    private UserBean userBean;
    private BindAdapter bindAdapter;
    /**
     * Holds the "cardtype" extra, which is -1 when the intent lacks it. It is read in onCreate and
     * passed to the adapter only once the response arrives.
     */
    int card_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
         card_type = getIntent().getIntExtra("cardtype", -1);

        bind_back=findViewById(R.id.bind_back);
        bind_re=findViewById(R.id.bind_re);

        bind_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        // This is null when no userId was ever saved under the "user_info" preferences.
        String userId = sharedPreferences.getString("userId", null);

        Map<String, Object> objectHashMap = new HashMap<String, Object>();
        objectHashMap.put("userId", userId);

        RetrofitHttp.getInstance().Get("user/findCards?", objectHashMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String string) {
                Gson gson = new Gson();
                UserCordBean userCordBean = gson.fromJson(string, UserCordBean.class);
                UserCordBean.DataBean data2 = userCordBean.getData();
                // The orange card comes back as one object, not a list, so it is wrapped in a
                // one-element list just below to go through the same copying loop as the other
                // colours.
                UserCordBean.DataBean.OrangeCardBean orangeCard = data2.getOrangeCard();

                List<UserCordBean.DataBean.OrangeCardBean> orangeCard1 = new ArrayList<>();
                orangeCard1.add(orangeCard);

                // These three are lists, so each colour may add any number of entries, including
                // none.
                List<UserCordBean.DataBean.OrangeCardBean> blueCard = data2.getBlueCard();
                List<UserCordBean.DataBean.OrangeCardBean> pinkCard = data2.getPinkCard();
                List<UserCordBean.DataBean.OrangeCardBean> greenCard = data2.getGreenCard();


                // Example: one orange, two blue, no green and one pink card give four models in
                // the order orange, blue, blue, pink.
                List<UserCodeModel> codeModels = new ArrayList<>();
                // This loop runs exactly once, and it reads the card type and nickname straight
                // from orangeCard, which is the same object as orangeCard1.get(0).
                for (int i = 0; i < orangeCard1.size(); i++) {
                    UserCodeModel model = new UserCodeModel();
                    model.setId(orangeCard1.get(i).getId());
                    model.setHeadImage(orangeCard1.get(i).getHeadImage());
                    model.setCardType(orangeCard.getCardType());
                    // A null nickname is replaced by an empty string.
                    model.setNickName(orangeCard.getNickName() == null ? "" : orangeCard.getNickName());
                    codeModels.add(model);
                }
                for (int i = 0; i < blueCard.size(); i++) {
                    UserCodeModel model = new UserCodeModel();
                    model.setId(blueCard.get(i).getId());
                    model.setHeadImage(blueCard.get(i).getHeadImage());
                    model.setCardType(blueCard.get(i).getCardType());
                    model.setNickName(blueCard.get(i).getNickName() == null ? "" : blueCard.get(i).getNickName());
                    codeModels.add(model);
                }




                for (int i = 0; i < greenCard.size(); i++) {
                    UserCodeModel model = new UserCodeModel();
                    model.setId(greenCard.get(i).getId());
                    model.setHeadImage(greenCard.get(i).getHeadImage());
                    model.setCardType(greenCard.get(i).getCardType());
                    model.setNickName(greenCard.get(i).getNickName());
                    codeModels.add(model);
                }
                for (int i = 0; i < pinkCard.size(); i++) {
                    UserCodeModel model = new UserCodeModel();
                    model.setId(pinkCard.get(i).getId());
                    model.setHeadImage(pinkCard.get(i).getHeadImage());
                    model.setCardType(pinkCard.get(i).getCardType());
                    model.setNickName(pinkCard.get(i).getNickName() == null ? "" : pinkCard.get(i).getNickName());
                    codeModels.add(model);
                }


                // The adapter is built here, so bindAdapter is null until the first successful
                // response.
                bindAdapter =new BindAdapter(BindActivty.this, codeModels);
                bindAdapter.setCardBind(card_type);
                // The "cardid" extra is read when the response arrives; it is null if the intent
                // does not carry it.
                bindAdapter.setCardBindId(getIntent().getStringExtra("cardid"));
                bind_re.setAdapter(bindAdapter);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(BindActivty.this);
                // A LinearLayoutManager built with only a context lays rows out vertically.
                bind_re.setLayoutManager(linearLayoutManager);





                if (userBean != null) {
                    userBean.getCode();
                }

            }


            // A failed request does nothing, so the list stays empty and no error is shown.
            @Override
            public void onFail(String exception) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Redraws every row from the adapter's current data when the view with id Bind_Card_Image
        // is clicked.
        if (v.getId()==R.id.Bind_Card_Image){

            bindAdapter.notifyDataSetChanged();

        }


    }

}
