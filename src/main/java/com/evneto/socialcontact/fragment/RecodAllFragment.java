/*
 * Shows the "all" page of the contact book: a list of group cards the user often contacts, red
 * badges for pending friend, follow and MEA request counts, and five entry rows that each open
 * another screen. onCreateView binds the views, hides the badges, wires the rows and attaches an
 * adapter to the shared cards list before loading it. getData refills that list from the server,
 * and getCount sets the badges. Both run again in onResume. Events on the default EventBus also
 * trigger them: an IM Message refreshes only the counts, and a GroupEvent reloads only the list.
 * The bus registration in onCreate is paired with the unregister in onDestroy.
 */
package com.evneto.socialcontact.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.GroupEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.RecodAllAdapter;
import com.evneto.socialcontact.bean.chatviewbean.LinkmanBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.chatview.addressbook.AppAttenionShowActivty;
import com.evneto.socialcontact.view.chatview.addressbook.FriendRequestActivty;
import com.evneto.socialcontact.view.chatview.addressbook.SubscriptionActivty;
import com.evneto.socialcontact.view.chatview.grouping.GroupingActivty;
import com.evneto.socialcontact.view.mea.MEAActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RecodAllFragment extends Fragment {

    public static final String MERCHANT_DETAILS_PAGE = "MERCHANT_DETAILS_PAGE";

    /**
     * Sets no arguments, so the page depends on nothing passed in; RecodPager creates it as page
     * 0.
     */
    public static RecodAllFragment newInstance() {
        return new RecodAllFragment();
    }

    /**
     * Application context taken in onCreate, so it does not hold on to the host activity.
     */
    Context mContext ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets both @Subscribe handlers run for the whole fragment
        // lifetime; the matching unregister in onDestroy releases the reference the default bus
        // keeps to this fragment.
        EventBus.getDefault().register(this);
        mContext = getActivity().getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * ThreadMode.MAIN delivers every posted Message on the main thread, so getCount's callback
     * path may update badge views; only the counts are refreshed, not the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(Message message){
        getCount();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root_view = inflater.inflate(R.layout.fragment_recod_all, container, false) ;
        infrom_mea = root_view.findViewById(R.id.inform_mea);
        inform_group = root_view.findViewById(R.id.inform_group);
        inform_subscription = root_view.findViewById(R.id.inform_subscription);
        inform_friend_apply = root_view.findViewById(R.id.inform_friend_apply);
        inform_attention_apply = root_view.findViewById(R.id.inform_attention_apply);
        rv_user = root_view.findViewById(R.id.rv_user);
        tv_friend_count = root_view.findViewById(R.id.tv_friend_count);
        tv_fellow_count = root_view.findViewById(R.id.tv_fellow_count);
        tv_mea_num = root_view.findViewById(R.id.tv_mea_num);
        // All three badges get the same red background and start hidden; getCount shows only those
        // whose count is above zero.
        ViewBgUtils.setBg(tv_friend_count,"#ff0000",20);
        ViewBgUtils.setBg(tv_fellow_count,"#ff0000",20);
        ViewBgUtils.setBg(tv_mea_num,"#ff0000",20);
        tv_friend_count.setVisibility(View.GONE);
        tv_fellow_count.setVisibility(View.GONE);
        tv_mea_num.setVisibility(View.GONE);
        // Must run after the findViewById calls above, because it dereferences the LinearLayout
        // fields.
        setListener() ;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) ;
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL) ;
        rv_user.setLayoutManager( layoutManager);
        // The adapter is handed the cards list itself; getData refills that same instance and
        // notifies, so assigning a new list to cards would leave the adapter showing the old one.
        mAdapter = new RecodAllAdapter(cards);
        rv_user.setAdapter(mAdapter);
        // Fills the list as soon as the view exists; onResume, which follows, calls getData again
        // along with getCount.
        getData();
        return  root_view ;
    }


    /**
     * Each row starts its screen with a plain Intent and no extras, so every target screen loads
     * its own data.
     */
    private void setListener() {

        inform_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GroupingActivty.class) ;
                RecodAllFragment.this.startActivity(intent);
            }
        });

        /**
         * 好友申请
         */
        inform_friend_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FriendRequestActivty.class) ;
                RecodAllFragment.this.startActivity(intent);
            }
        });

        /**
         * 申请订阅
         */
        inform_subscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SubscriptionActivty.class) ;
                RecodAllFragment.this.startActivity(intent);
            }
        });


        /**
         * 关注申请
         */
        inform_attention_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AppAttenionShowActivty.class) ;
                RecodAllFragment.this.startActivity(intent);
            }
        });




        /**
         * MEAs
         */
        infrom_mea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MEAActivty.class) ;
                RecodAllFragment.this.startActivity(intent);
            }
        });

    }


    /**
     * Bound in onCreateView; null before the view is created.
     */
    private LinearLayout inform_group ,inform_subscription,inform_friend_apply,
            inform_attention_apply,infrom_mea;
    RecyclerView rv_user ;
    RecodAllAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; only getData changes it.
     */
    private List<LinkmanBean.DataBean.IMOftenGroupCardHMapBean> cards = new ArrayList<>() ;
    /**
     * A GroupEvent reloads the list only; the badge counts are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEvent(GroupEvent event){
        getData();
    }
    /**
     * Fetches the user's often-contacted entries and flattens each DataBean's group-card list into
     * cards. Entries whose list is null or empty are skipped. For example, two DataBeans holding 3
     * and 0 cards leave 3 items. On failure nothing changes, and the list keeps its previous
     * contents.
     */
    private void getData() {
        Map<String ,Object> map = new HashMap<>() ;
        map.put("userId",UserUtil.getUserId(getContext())) ;
        RetrofitHttp.getInstance().Get("iMOftenContact/findOftenContact?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                LinkmanBean bean = new Gson().fromJson(result,LinkmanBean.class) ;
                List<LinkmanBean.DataBean> datas = bean.getData() ;
                // A missing data array counts as empty, so the list is cleared rather than left
                // showing older cards.
                if (datas == null) datas = new ArrayList<>() ;
                // Clearing first stops repeated refreshes from onResume or GroupEvent from
                // stacking duplicate cards.
                cards.clear();
                for (LinkmanBean.DataBean itemBean:datas){
                    if ( itemBean.getImoftenGroupCardHMap() != null && itemBean.getImoftenGroupCardHMap().size()>0){
                        cards.addAll(itemBean.getImoftenGroupCardHMap()) ;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String e) {

            }
        });
    }

    TextView tv_friend_count ,tv_fellow_count,tv_mea_num;
    @Override
    public void onResume() {
        super.onResume();
        getCount() ;
        getData();
    }

    /**
     * 好友，关注，MEA 请求数量
     */
    public void getCount(){
        Map<String ,Object> map= new HashMap<>() ;
        map.put("userId", UserUtil.getUserId(getContext())) ;
        RetrofitHttp.getInstance().Get("/system/noticeRecord/requestCount?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                RegisterBean bean = new Gson().fromJson(result,RegisterBean.class) ;
                if (bean.getCode() == 200){
                    try {
                        // Turns the data field back into text and parses it as a JSON object; if
                        // that text is not an object, the JSONException is caught below and no
                        // badge changes.
                        JSONObject data = new JSONObject(bean.getData().toString()) ;
                        int followRequestCount = data.optInt("followRequestCount") ;
                        int friendRequestCount = data.optInt("friendRequestCount") ;
                        int meaRequestCount = data.optInt("meaRequestCount") ;

                        if (meaRequestCount > 0 ){ tv_mea_num.setVisibility(View.VISIBLE);
                            // Concatenating with "" passes a String; TextView.setText(int) would
                            // treat the number as a resource id.
                            tv_mea_num.setText("" +meaRequestCount);
                        }else {
                            tv_mea_num.setVisibility(View.GONE);
                        }

                        if (friendRequestCount > 0 ){
                            tv_friend_count.setVisibility(View.VISIBLE);
                            tv_friend_count.setText(""+friendRequestCount);
                        }else {
                            tv_friend_count.setVisibility(View.GONE);
                        }

                        if (followRequestCount > 0 ){
                                tv_fellow_count.setVisibility(View.VISIBLE);
                                tv_fellow_count.setText(""+followRequestCount);
                        }else {
                            tv_fellow_count.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String e) {

            }
        });
    }
}
