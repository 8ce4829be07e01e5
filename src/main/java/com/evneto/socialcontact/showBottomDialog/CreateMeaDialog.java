/*
 * Fetches the user's cards, shows them in a carousel, and passes the card at the carousel's
 * position, together with the mea definition, on to CreateMeaNameDialog. The request fills
 * modelList with the orange card, then the blue, green and pink lists. The create button reads
 * modelList and the ViewPager position, so it does nothing until the response has arrived.
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.meabean.MeaShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.BigOverlayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateMeaDialog {

	private View view;
	private Button create_mea_btn;
	private Button create_mea_cancel;
	MeaShowBean.DataBean.CreateBean mBean;
	private List<UserCodeModel> modelList;
	private ViewPager example_vp1;
	public void BottomDialog(Context context, MeaShowBean.DataBean.CreateBean bean) {
		this.mBean = bean;


		SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		// null when no user id is stored; it is sent as is to user/findCards.
		String userId = prefs.getString("userId",null);


		final Dialog dialog = new Dialog(context, R.style.DialogTheme);
		view = View.inflate(context, R.layout.create_mea_layout, null);
		example_vp1 = view.findViewById(R.id.example_vp1);

		create_mea_btn = view.findViewById(R.id.create_mea_btn);
		create_mea_cancel = view.findViewById(R.id.create_mea_cancel);

		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.show();

		Map<String, Object> map = new HashMap<>();
		map.put("userId",userId);
		RetrofitHttp.getInstance().Get("user/findCards?",map,new RetrofitHttp.Callback() {


			@Override
			public void onSuccess(String res) {

				UserCordBean bean = new Gson().fromJson(res,UserCordBean.class);
				UserCordBean.DataBean data = bean.getData();
				UserCordBean.DataBean.OrangeCardBean orangeCard = data.getOrangeCard();
				List<UserCordBean.DataBean.OrangeCardBean> list = new ArrayList<>();
				// The single orange card is wrapped in a one-element list so it goes through a
				// copy loop like the other colours; this also means modelList always has at least
				// one entry.
				list.add(orangeCard);
				blueCard = data.getBlueCard();
				List<UserCordBean.DataBean.OrangeCardBean> pinkCard = data.getPinkCard();
				List<UserCordBean.DataBean.OrangeCardBean> greenCard = data.getGreenCard();



				modelList = new ArrayList<UserCodeModel>();
				for (int i = 0; i<list.size(); i++){
					UserCodeModel model = new UserCodeModel();

					model.setId(list.get(i).getId());
					model.setHeadImage(list.get(i).getHeadImage());
					// Id and image are read through list, but type and nickname from orangeCard;
					// both are the same object, since list holds only that card.
					model.setCardType(orangeCard.getCardType());
					// Only the orange card's nickname is defaulted to "" when null; the other
					// colours copy theirs unchanged.
					model.setNickName(orangeCard.getNickName() == null ? "" : orangeCard.getNickName());
					modelList.add(model);
				}



				for (int i = 0; i<blueCard.size(); i++){
					UserCodeModel model = new UserCodeModel();

					model.setId(blueCard.get(i).getId());
					model.setHeadImage(blueCard.get(i).getHeadImage());
					model.setCardType(blueCard.get(i).getCardType());
					model.setNickName(blueCard.get(i).getNickName());
					modelList.add(model);
				}

				for (int i = 0; i<greenCard.size(); i++){
					UserCodeModel model = new UserCodeModel();
					model.setId(greenCard.get(i).getId());
					model.setHeadImage(greenCard.get(i).getHeadImage());
					model.setCardType(greenCard.get(i).getCardType());
					model.setNickName(greenCard.get(i).getNickName());
					modelList.add(model);
				}

				for (int i = 0; i<pinkCard.size(); i++){
					UserCodeModel model = new UserCodeModel();
					model.setId(pinkCard.get(i).getId());
					model.setHeadImage(pinkCard.get(i).getHeadImage());
					model.setCardType(pinkCard.get(i).getCardType());
					model.setNickName(pinkCard.get(i).getNickName());
					modelList.add(model);
				}

				BigOverlayAdapter adapter = new BigOverlayAdapter(context);
				// The carousel receives modelList in order: orange, blue, green, pink.
				adapter.setImgUrlsAndBindViewPager(example_vp1, modelList, 8);
				example_vp1.setAdapter(adapter);
				// A large start position leaves room to swipe backward; the create button maps
				// position 100000 back to index 0.
				example_vp1.setCurrentItem(100000);

			}

			@Override
			public void onFail(String message) {
				Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT).show();

			}
		});

        create_mea_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping before the card request succeeds does nothing.
                if (modelList == null) {
                    return;
                }
                int size = modelList.size();
                // Maps the pager position to a list index and keeps it non-negative below 100000.
                // With 5 cards and position 99998: (-2 % 5 + 5) % 5 = 3, so the fourth card is
                // chosen. size is at least 1 here because of the orange card.
                UserCodeModel model = modelList.get(((example_vp1.getCurrentItem() - 100000) % size + size) % size);

                // The name dialog opens before this one closes, carrying the chosen card forward.
                new CreateMeaNameDialog().BottomDialog(context,bean,model);
                dialog.dismiss();
            }
        });

        create_mea_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

	}

	/**
	 * Blue cards from the latest response; only read inside onSuccess.
	 */
	private List<UserCordBean.DataBean.OrangeCardBean> blueCard;


}
