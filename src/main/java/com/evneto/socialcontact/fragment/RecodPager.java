/*
 * Builds the contact book home page: a horizontal strip of the user's card avatars led by an "all"
 * entry, above a pager that shows one page per strip entry. initView wires the search row and
 * starts getCard. getCard stores the raw response in shared preferences and passes it to showCard;
 * if the request fails, it falls back to the stored copy. showCard rebuilds modelList, attaches a
 * new strip adapter and then creates the pager adapter. The pager obtains pages through
 * getFragment, and tapping a strip item switches the pager to the same index, so strip index and
 * page index must stay in step through modelList.
 */
package com.evneto.socialcontact.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.SharedPreUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.base.NoScrollViewPager;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.view.chatview.addressbook.AddFriendActivty;
import com.evneto.socialcontact.view.user.CommonTabPagerAdapter;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录首页
 *
 */
public class RecodPager extends BaseFragment implements CommonTabPagerAdapter.TabPagerListener {

    /**
     * Found in initView through the base class's bindView.
     */
    LinearLayout ll_search;
    NoScrollViewPager vp_user;
    CommonTabPagerAdapter adapter;

    /**
     * Shared by the strip adapter and getFragment; entry i in the strip is page i in the pager.
     */
    List<UserCodeModel> modelList = new ArrayList<>();
    private RecyclerView recode_recy;

    @Override
    protected int bindLayout() {
        return R.layout.recode_pager;
    }

    @Override
    protected void initView() {
        ll_search = bindView(R.id.ll_search);
        vp_user = bindView(R.id.vp_user);
        recode_recy = bindView(R.id.recode_recy);
        // Five matches the page cap in initViewPager, so created pages are kept rather than
        // rebuilt as the user switches cards.
        vp_user.setOffscreenPageLimit(5);
        // Asynchronous: neither the strip nor the pager has an adapter until a live or stored
        // response arrives.
        getCard();

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddFriendActivty.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Stores the raw response text, not parsed cards, under key "recod_card" in the "user"
     * preferences, so the fallback goes through the same parsing.
     */
    private void saveCard(String cards){
        SharedPreUtil.putValue(getContext(),"user" ,"recod_card",cards);
    }
    private String getSavedCard(){
        return SharedPreUtil.getString(getContext(),"user","recod_card") ;
    }

    /**
     * 获取个人的所有名片
     */
    private void getCard(){
        Map<String ,Object > map = new HashMap<>() ;
        map.put("userId", UserUtil.getUserId(getContext())) ;
        RetrofitHttp.getInstance().Get("user/findCards?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                saveCard(result);
                showCard(result);
            }

            @Override
            public void onFail(String e) {
                if (!TextUtils.isEmpty(getSavedCard()))
                  showCard(getSavedCard());
            }
        });
    }

    /**
     * Builds modelList in a fixed order: the "all" placeholder, the single orange card, then the
     * blue, green and pink lists. For example, 1 orange, 2 blue, 0 green and 1 pink give [all,
     * orange, blue1, blue2, pink1], five strip items and min(5, 5) = 5 pages.
     */
    private void showCard(String result){
        UserCordBean bean = new Gson().fromJson(result, UserCordBean.class);

        UserCordBean.DataBean dataBean = bean.getData();
        UserCordBean.DataBean.OrangeCardBean card = dataBean.getOrangeCard();

        // The single orange card is wrapped in a list so it goes through the same copy loop as the
        // other colours.
        List<UserCordBean.DataBean.OrangeCardBean> cards = new ArrayList<>();
        cards.add(card);

        List<UserCordBean.DataBean.OrangeCardBean> blueCard = dataBean.getBlueCard();
        List<UserCordBean.DataBean.OrangeCardBean> pinkCard = dataBean.getPinkCard();
        List<UserCordBean.DataBean.OrangeCardBean> greenCard = dataBean.getGreenCard();

        // Starts from empty so a rebuild does not append to entries from an earlier call.
        modelList.clear();

        // Id "0" marks the "all" entry: the strip adapter draws a fixed icon for it, and
        // getFragment maps position 0 to RecodAllFragment.
        UserCodeModel codeModel = new UserCodeModel();
        codeModel.setId("0");
        codeModel.setHeadImage("");
        codeModel.setCardType(0);
        modelList.add(codeModel);

        for (int i = 0; i < cards.size(); i++) {
            UserCodeModel model = new UserCodeModel();
            model.setId(cards.get(i).getId());
            model.setHeadImage(cards.get(i).getHeadImage());
            model.setCardType(cards.get(i).getCardType());
            modelList.add(model);
        }
        for (int i = 0; i < blueCard.size(); i++) {
            UserCodeModel model = new UserCodeModel();
            model.setId(blueCard.get(i).getId());
            model.setHeadImage(blueCard.get(i).getHeadImage());
            model.setCardType(blueCard.get(i).getCardType());
            modelList.add(model);
        }
        for (int i = 0; i < greenCard.size(); i++) {
            UserCodeModel model = new UserCodeModel();
            model.setId(greenCard.get(i).getId());
            model.setHeadImage(greenCard.get(i).getHeadImage());
            model.setCardType(greenCard.get(i).getCardType());
            modelList.add(model);
        }
        for (int i = 0; i < pinkCard.size(); i++) {
            UserCodeModel model = new UserCodeModel();
            model.setId(pinkCard.get(i).getId());
            model.setHeadImage(pinkCard.get(i).getHeadImage());
            model.setCardType(pinkCard.get(i).getCardType());
            modelList.add(model);
        }

        // A fresh adapter starts with select at 0, which matches the new pager adapter opening on
        // page 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recode_recy.setLayoutManager(layoutManager);
        ChartListViewAdapter adapter = new ChartListViewAdapter(modelList, getContext());
        recode_recy.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The page count is modelList's size, capped at 5. getFragment reads modelList at each
        // page index.
        initViewPager();
    }
    /**
     * 初始化 viewpager
     */
    private void initViewPager() {
        // One title per possible page, matching the cap of five below.
        String names[] = {"", "", "", " ", ""};

        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new CommonTabPagerAdapter(getChildFragmentManager(), Math.min(5, modelList.size()), Arrays.asList(names));
        // Registering this fragment makes the pager adapter obtain each page from getFragment.
        adapter.setListener(this);
        vp_user.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public Fragment getFragment(int position) {
        if (position == 0) {
            return RecodAllFragment.newInstance();
        }else {
            return RecodUserFragment.newInstance(modelList.get(position).getId() , position-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Drives the avatar strip: select holds the highlighted index, and a tap moves both the pager
     * and the highlight dot.
     */
    private class ChartListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        List<UserCodeModel> bean;
        int select = 0;

        public ChartListViewAdapter(List<UserCodeModel> bean, Context context) {
            this.bean = bean;
            this.context = context;
        }

        // 1. 重写onCreateViewHolder方法，返回一个ViewHolder。
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.chatlistview_layout, null);
            RecyclerView.ViewHolder mViewHolder = new RecyclerView.ViewHolder(v) {
            };
            return mViewHolder;
        }

        // 4. 重写onBindViewHolder方法，在适当的时候调用。
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ImageView iv_header_bg = holder.itemView.findViewById(R.id.iv_header_bg);
            ImageView iamge = holder.itemView.findViewById(R.id.friend_pot_iamge);
            ImageView dian = holder.itemView.findViewById(R.id.friend_pot_dian);
            // The placeholder shows a fixed icon and hides the avatar; real cards load their
            // avatar with rounded corners, and CardUtil picks the frame from the card type.
            if (TextUtils.equals(bean.get(position).getId(),"0")){
                iv_header_bg.setImageResource(R.mipmap.suoyou) ;
                iamge.setVisibility(View.GONE);
            }else {
                iamge.setVisibility(View.VISIBLE);
                BitmapUtil.showRadiusImage(context,bean.get(position).getHeadImage(),30,iamge);
                CardUtil.showCard(bean.get(position).getCardType(),iv_header_bg);
            }

            // INVISIBLE rather than GONE keeps the dot's space, so items do not shift as the
            // selection moves.
            if (select == position)
                dian.setVisibility(View.VISIBLE);
            else
                dian.setVisibility(View.INVISIBLE);

            iv_header_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches pages without animation; strip position equals page index because
                    // both come from modelList.
                    vp_user.setCurrentItem(position,false);

                    select = position;
                    // Rebinds every item so that only the new position shows the dot.
                    notifyDataSetChanged();
                }
            });
        }

        // 6. 重写getItemCount方法，返回的是需要渲染的列表的长度。
        @Override
        public int getItemCount() {
            return bean.size();
        }
    }
}
