/*
 * Shows a centered dialog where the user picks one of their own cards before choosing the members
 * of a new group. It reads the userId stored in the user_info preferences and fetches that user's
 * cards. The cards are flattened into modelList in the order orange, blue, green, pink and shown
 * in a paging carousel. The confirm button maps the current page back to a list entry and opens
 * SelectUserActivty with that card's id, type, image and name. modelList is filled only in the
 * network callback, so confirm does nothing until the cards have loaded.
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.meabean.MeaShowBean;
import com.evneto.socialcontact.im.SelectUserActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.BigOverlayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGroupDialog {
    private List<UserCordBean.DataBean.OrangeCardBean> blueCard;
    MeaShowBean.DataBean.CreateBean mBean;
    private View view;
    /**
     * Null until findCards succeeds; the confirm handler returns early while it is null.
     */
    private List<UserCodeModel> modelList;
    private ViewPager example_vp1;//图的幻灯片展示
    private Button create_mea_btn;
    private Button create_mea_cancel;

    /**
     * Each call builds a new Dialog and view. The click listeners are set right after the request
     * is sent, so they may run before the response arrives.
     */
    public void BottomDialog(Context context, MeaShowBean.DataBean.CreateBean bean){
        mBean = bean;

        SharedPreferences preferences=context.getSharedPreferences("user_info",Context.MODE_PRIVATE);
        // Stays null when no userId has been stored, and is then sent as is.
        String userId =preferences.getString("userId",null);

        //获取界面
        Dialog bottomDialog = new Dialog(context, R.style.DialogTheme);

        view = View.inflate(context, R.layout.create_mea_layout, null);
        example_vp1=view.findViewById(R.id.example_vp1);
        create_mea_btn=view.findViewById(R.id.create_mea_btn);
        create_mea_cancel=view.findViewById(R.id.create_mea_cancel);

        //获取弹出层
        bottomDialog.setContentView(view);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Stretches the dialog to full width while its height follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //显示
        bottomDialog.show();

        //获取我所拥有的名片
        Map<String, Object> uerCardMap = new HashMap<>();
        uerCardMap.put("userId", userId);
        RetrofitHttp.getInstance().Get("user/findCards?", uerCardMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String body) {
                Gson gson = new Gson();
                UserCordBean userCordBean = gson.fromJson(body, UserCordBean.class);

                UserCordBean.DataBean data = userCordBean.getData();

                // The orange card is a single object rather than a list, so it is wrapped in a
                // one-element list to go through the same copying loop as the others.
                UserCordBean.DataBean.OrangeCardBean orangeCard = data.getOrangeCard();
                List<UserCordBean.DataBean.OrangeCardBean> orangeCardList = new ArrayList<>();
                orangeCardList.add(orangeCard);

                blueCard = data.getBlueCard();
                List<UserCordBean.DataBean.OrangeCardBean> pinkCard = data.getPinkCard();
                List<UserCordBean.DataBean.OrangeCardBean> greenCard = data.getGreenCard();

                modelList = new ArrayList<>();
                for (int i = 0; i < orangeCardList.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(orangeCardList.get(i).getId());
                    userCodeModel.setHeadImage(orangeCardList.get(i).getHeadImage());
                    // Type and nickname come from orangeCard directly, which is the same object as
                    // orangeCardList.get(0).
                    userCodeModel.setCardType(orangeCard.getCardType());
                    // A null nickname becomes "", not the text "null".
                    userCodeModel.setNickName(orangeCard.getNickName() == null ? "" : orangeCard.getNickName());
                    modelList.add(userCodeModel);
                }
                // Entries are appended after the orange one in blue, green, pink order, and the
                // confirm handler's index refers to this order.
                for (int i = 0; i < blueCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(blueCard.get(i).getId());
                    userCodeModel.setHeadImage(blueCard.get(i).getHeadImage());
                    userCodeModel.setCardType(blueCard.get(i).getCardType());
                    userCodeModel.setNickName(blueCard.get(i).getNickName());
                    modelList.add(userCodeModel);
                }
                for (int i = 0; i < greenCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(greenCard.get(i).getId());
                    userCodeModel.setHeadImage(greenCard.get(i).getHeadImage());
                    userCodeModel.setCardType(greenCard.get(i).getCardType());
                    userCodeModel.setNickName(greenCard.get(i).getNickName());
                    modelList.add(userCodeModel);
                }
                for (int i = 0; i < pinkCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(pinkCard.get(i).getId());
                    userCodeModel.setHeadImage(pinkCard.get(i).getHeadImage());
                    userCodeModel.setCardType(pinkCard.get(i).getCardType());
                    userCodeModel.setNickName(pinkCard.get(i).getNickName());
                    modelList.add(userCodeModel);
                }
                BigOverlayAdapter cardAdapter = new BigOverlayAdapter(context);
                cardAdapter.setImgUrlsAndBindViewPager(example_vp1, modelList, 8);
                //set adapter
                example_vp1.setAdapter(cardAdapter);
                // Starts on page 100000, the same base that the confirm handler subtracts to
                // recover a list index.
                example_vp1.setCurrentItem(100000);
            }

            @Override
            public void onFail(String msg) {
                // On failure the dialog closes and modelList stays null.
                bottomDialog.dismiss();
            }
        });
        //选择名片后去选择群成员
        create_mea_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelList == null) {
                    return;
                }
                int size = modelList.size();
                //页码从 100000 起，左滑后也要映射到非负下标
                int index = ((example_vp1.getCurrentItem() - 100000) % size + size) % size;
                UserCodeModel userCodeModel = modelList.get(index);
                // These extra keys are the ones SelectUserActivty reads in onCreate.
                Intent intent = new Intent(context, SelectUserActivty.class);
                intent.putExtra("cardid", userCodeModel.getId());
                intent.putExtra("cardtype", userCodeModel.getCardType());
                intent.putExtra("cardImg", userCodeModel.getHeadImage());
                intent.putExtra("cardName", userCodeModel.getNickName());
                context.startActivity(intent);
                // The card dialog closes once the member-selection screen has been started.
                bottomDialog.dismiss();
            }
        });
        //取消
        create_mea_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });


    }
}
