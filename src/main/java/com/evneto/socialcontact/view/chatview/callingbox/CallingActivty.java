/*
 * Shows the cards in the current user's card box as a horizontal strip, with a dot on the selected
 * card and that card's entries in a vertical list below. onCreate reads the user id from the
 * "user_info" preferences and requests the cards. A non-empty reply fills the list field, installs
 * the inner CallingCordAdapter and calls onItemClickListener, which loads card 0's entries and
 * hooks taps on each card image. A tap makes that position the selection, reloads entries through
 * getList and redraws the strip so the dot moves. Tapping an entry opens a dialog for it, and the
 * search bar opens SearchCallingActivty.
 */
package com.evneto.socialcontact.view.chatview.callingbox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.communicate.CallingShowAdapter;
import com.evneto.socialcontact.adapter.recyclerview.BaseRecyclerViewAdapter;
import com.evneto.socialcontact.adapter.recyclerview.MultiItemTypeAdapter;
import com.evneto.socialcontact.adapter.recyclerview.ViewHolder;
import com.evneto.socialcontact.bean.calling.CallingCordBean;
import com.evneto.socialcontact.bean.calling.CallingShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallingActivty extends AppCompatActivity {
    /**
     * Search bar that opens SearchCallingActivty. ll_search_bg is its background, made visible
     * only once the card request succeeds.
     */
    LinearLayout ll_search;
    LinearLayout ll_search_bg;
    private RecyclerView calling_recyclerview;
    private RecyclerView calling_recy;
    private CallingCordAdapter cordAdapter;
    private LinearLayout calling_no_relateivelayout;
    private String id;
    /**
     * Cards from the card request, appended once per successful reply.
     */
    private List<CallingCordBean.DataBean> list = new ArrayList<>();
    /**
     * Entries of the selected card. Every getList reply clears and refills this list, and the
     * entry click listener reads it, so a clicked position maps into its current contents.
     */
    List<CallingShowBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ll_search = findViewById(R.id.ll_search);
        ll_search_bg = findViewById(R.id.ll_search_bg);
        calling_recyclerview = findViewById(R.id.calling_recyclerview);
        calling_recy = findViewById(R.id.calling_recy);
        calling_recy.setVisibility(View.VISIBLE);
        calling_no_relateivelayout = findViewById(R.id.calling_no_relateivelayout);

        // Falls back to null when no user id is stored under "userId".
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);

        Map<String, Object> map = new HashMap<>();
        map.put("toUserId", userId);
        RetrofitHttp.getInstance().Get("cardBox/selectCards?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String Data) {
                Gson gson = new Gson();
                CallingCordBean bean = gson.fromJson(Data, CallingCordBean.class);
                // The search background appears on every successful reply, whether or not any
                // cards came back.
                ll_search_bg.setVisibility(View.VISIBLE);
                // A null data field leaves list as it was instead of passing null to addAll.
                if (bean.getData() != null) list.addAll(bean.getData());
                if (list == null || list.size() == 0) {
                    calling_recyclerview.setVisibility(View.GONE);
                    calling_no_relateivelayout.setVisibility(View.VISIBLE);

                } else {
                    cordAdapter = new CallingCordAdapter(CallingActivty.this, R.layout.callcord_layout, list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CallingActivty.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    calling_recyclerview.setHasFixedSize(true);
                    calling_recyclerview.setLayoutManager(linearLayoutManager);
                    calling_recyclerview.setAdapter(cordAdapter);
                    cordAdapter.notifyDataSetChanged();
                    calling_recyclerview.setVisibility(View.VISIBLE);
                    calling_no_relateivelayout.setVisibility(View.GONE);
                    // Called only after cordAdapter is assigned, because onItemClickListener and
                    // getList both dereference it.
                    onItemClickListener();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });


        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CallingActivty.this, SearchCallingActivty.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Loads the first card's entries, then hooks taps on each card image. A tap stores the adapter
     * position as the selection and reloads entries for that card. notifyDataSetChanged then
     * rebinds every card so the dot moves; for example, tapping the third card sets select to 2
     * and shows the dot only on that card.
     */
    private void onItemClickListener() {
        getList(0);
        cordAdapter.setOnItemChildClickListener(new MultiItemTypeAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewHolder holder, int viewType, int childPosition) {
                calling_recy.setVisibility(View.VISIBLE);
                cordAdapter.setSelect(holder.getAdapterPosition());
                getList(holder.getAdapterPosition());
                cordAdapter.notifyDataSetChanged();
            }
        }, R.id.calling_cord_iamge);

    }

    /**
     * Reads the card id at the given adapter position, requests that card's entries and shows them
     * through a new CallingShowAdapter built over the shared data list.
     */
    private void getList(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("toCardId", cordAdapter.getDatas().get(position).getContent().getId());
        RetrofitHttp.getInstance().Get("cardBox/select?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String Data) {
                        Gson gson = new Gson();
                        CallingShowBean b = gson.fromJson(Data, CallingShowBean.class);
                        // Clearing first means a reply with null data leaves an empty list rather
                        // than the previous card's entries.
                        data.clear();
                        if (b.getData() != null) data.addAll(b.getData());
                        CallingShowAdapter adapter = new CallingShowAdapter(data, CallingActivty.this);
                        calling_recy.setAdapter(adapter);
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(CallingActivty.this);
                        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                        calling_recy.setLayoutManager(linearLayoutManager1);
                        adapter.notifyDataSetChanged();
                        adapter.setItemListener(new CallingShowAdapter.CallingItemListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The position indexes data as it stands at click time; the next
                                // getList reply replaces those contents.
                                CallingShowBean.DataBean dataBean = data.get(position);
                                DialogUtil.showCallingDialog(getSupportFragmentManager(), dataBean);
                            }
                        });
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });

    }

    /**
     * Adapter for the card strip. select holds the highlighted position and starts at 0, matching
     * the entries loaded first.
     */
    class CallingCordAdapter extends BaseRecyclerViewAdapter<CallingCordBean.DataBean> {
        int select = 0;

        public CallingCordAdapter(Context context, int layoutId, List<CallingCordBean.DataBean> datas) {
            super(context, layoutId, datas);
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public int getSelect() {
            return select;
        }

        /**
         * Binds one card: a rounded head image with radius 30, a background chosen by cardType,
         * and the dot shown only when this position equals select. cardType values 0 to 3 select
         * the orange, blue, pink and green backgrounds; for any other value no background is set
         * here.
         */
        @Override
        protected void convert(ViewHolder holder, CallingCordBean.DataBean item, int position) {
            ImageView calling_cord_iamge = holder.getView(R.id.calling_cord_iamge);
            BitmapUtil.showRadiusImage(mContext, item.getContent().getHeadImage(), 30, calling_cord_iamge);
            int cardType = item.getContent().getCardType();
            if (cardType == 0) {
                holder.getView(R.id.call_card_relativelayout).setBackgroundResource(R.mipmap.orange);
            }else if (cardType==1){
                holder.getView(R.id.call_card_relativelayout).setBackgroundResource(R.mipmap.blue);
            }else if (cardType==2){
                holder.getView(R.id.call_card_relativelayout).setBackgroundResource(R.mipmap.pink);
            }else if (cardType==3){
                holder.getView(R.id.call_card_relativelayout).setBackgroundResource(R.mipmap.green);
            }
            ImageView calling_cord_dian = holder.getView(R.id.calling_cord_dian);
            calling_cord_dian.setVisibility(select == position ? View.VISIBLE : View.GONE);

        }
    }
}
