/*
 * Lists the contacts linked to one of the user's cards as a page in RecodPager. newInstance stores
 * the card id and card index in the arguments, onCreate reads them, and onCreateView hands them to
 * a RecodAdapter backed by the users list before loading. getData reloads the list on view
 * creation, on resume, whenever the page becomes visible after its view exists, and on each
 * GroupEvent. showEmpty shows the empty image whenever users holds nothing.
 */
package com.evneto.socialcontact.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.GroupEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.RecodAdapter;
import com.evneto.socialcontact.bean.communicatebean.ContextBean;
import com.evneto.socialcontact.bean.communicatebean.DatasBean;
import com.evneto.socialcontact.bean.communicatebean.GroupBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecodUserFragment extends Fragment {

    public static final String MERCHANT_DETAILS_PAGE = "MERCHANT_DETAILS_PAGE";

    /**
     * Values go into the arguments Bundle because the framework keeps it when it recreates the
     * fragment, while constructor parameters would be lost.
     */
    public static RecodUserFragment newInstance(String fromdCardId, int position) {
        RecodUserFragment fragment = new RecodUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MERCHANT_DETAILS_PAGE, fromdCardId);
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    String cardId;
    int position;
    ImageView iv_empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Read in onCreate so they are set before onCreateView passes them to the adapter.
        cardId = getArguments().getString(MERCHANT_DETAILS_PAGE);
        position = getArguments().getInt("POSITION");
        mContext = getActivity().getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root_view = inflater.inflate(R.layout.fragment_recod_user, container, false);
        mRecyclerView = root_view.findViewById(R.id.rv_user);
        iv_empty = root_view.findViewById(R.id.iv_empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter holds users itself; getData refills that same list in place before
        // notifying.
        mAdapter = new RecodAdapter(users);
        mAdapter.setFromdCardId(cardId);
        mAdapter.setCar_position(position);
        mRecyclerView.setAdapter(mAdapter);

        getData();

        return root_view;
    }

    RecyclerView mRecyclerView;
    RecodAdapter mAdapter;

    /**
     * a user data
     */
    ArrayList<ContextBean> users = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // iv_empty is set only in onCreateView, so this check skips loading when visibility
        // changes before the view exists.
        if (getUserVisibleHint() && iv_empty != null) {
            // fragment可见时加载数据
            getData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEvent(GroupEvent event) {
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Queries contacts by this page's card id and the current user id. Each group's non-empty
     * content is flattened into users; for example, groups holding 2 and 3 contacts give 5 rows.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", cardId);
        map.put("fromUserId", UserUtil.getUserId(getContext()));
        RetrofitHttp.getInstance().Get("imContact/findContact?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                DatasBean datas = new Gson().fromJson(result, DatasBean.class);
                // Returns before clearing users, so any contacts from an earlier load stay listed,
                // and showEmpty shows the image only if users is empty.
                if (datas == null || datas.getData().size() == 0) {
                    showEmpty();
                    return;
                }
                users.clear();
                for (GroupBean bean : datas.getData()) {
                    if (bean.getContent() != null && bean.getContent().size() > 0) {
                        users.addAll(bean.getContent());
                    }
                }
                mAdapter.notifyDataSetChanged();
                showEmpty();
            }

            @Override
            public void onFail(String e) {
                showEmpty();
            }
        });
    }

    /**
     * Depends only on users, so after a failed request the image shows only if nothing was loaded
     * before.
     */
    private void showEmpty() {
        if (users.size() > 0) iv_empty.setVisibility(View.GONE);
        else iv_empty.setVisibility(View.VISIBLE);
    }
}
