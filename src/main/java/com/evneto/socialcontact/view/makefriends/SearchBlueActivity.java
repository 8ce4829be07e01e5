/*
 * Shows blue-card search results in a paged two-column grid, with pull-to-refresh and load-more on
 * a SmartRefreshLayout. The results are held as a list of pages together with the number of the
 * last page loaded, and initData, refresh and load more all share this state. After each
 * successful load, showBlueCard flattens every held page into one adapter. Three spinners for sex,
 * year and school are added to the search bar, but choosing an item only shows its text in a
 * toast. Tapping the search field opens SearchActivity, and the left icon closes the screen.
 */
package com.evneto.socialcontact.view.makefriends;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.screenadapter.BlueScreenAdapter;
import com.evneto.socialcontact.base.BaseActivity;
import com.evneto.socialcontact.bean.bluebean.bluescreenbean.BlueScreenBean;
import com.evneto.socialcontact.bean.showbean.BlueCardFindBean;
import com.evneto.socialcontact.view.custom.CustomSpinner;
import com.evneto.socialcontact.view.custom.HeadWithshadowView;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchBlueActivity extends BaseActivity {

    private RecyclerView rv_search;

    private ImageView iv_left;
    private LinearLayout ll_search;

    private EditText et_search;

    private SmartRefreshLayout refreshLayout;

    private HeadWithshadowView headView;


    /**
     * The pages loaded, one response each. The initial load and load more append to it; a
     * refresh starts it again from its page.
     */
    private List<BlueCardFindBean> blueCardFindBeanList = new ArrayList<>();

    /**
     * The number of the last page appended. Load more requests pageNum + 1 and increments it only
     * after a response with data arrives; refresh sets it back to 1. For example, from 1 a load
     * more requests page 2, and on success this becomes 2, so the next request asks for page 3.
     */
    private int pageNum = 1;

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initView() {

        ll_search = bindView(R.id.ll_search);
        rv_search = bindView(R.id.rv_search);
        iv_left  = bindView(R.id.iv_left);
        et_search = bindView(R.id.et_search);
        refreshLayout = bindView(R.id.refreshLayout);

        // This field opens a separate screen rather than accepting text input here, so search
        // filtering happens in SearchActivity.
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SearchBlueActivity.this,SearchActivity.class);
                startActivity(intent);
            }
        });

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Refresh uses a fixed query string and load more requests the next page. Neither depends
        // on the spinner choices or on how many results the list already holds.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RetrofitHttp.getInstance().getshow("blueCardES/search?ageNum=1&pageSize=8", new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        // The refresh indicator is stopped before parsing, so it ends even when
                        // the response has no data.
                        SearchBlueActivity.this.refreshLayout.finishRefresh();
                        Gson gson = new Gson();
                        BlueCardFindBean blueCardFindBean = gson.fromJson(result, BlueCardFindBean.class);
                        if (blueCardFindBean.getData() != null) {
                            // Resetting both the page counter and the list leaves exactly one
                            // page, so the next load more asks for page 2 again.
                            pageNum = 1;
                            blueCardFindBeanList.clear();
                            blueCardFindBeanList.add(blueCardFindBean);
                            showBlueCard();
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        SearchBlueActivity.this.refreshLayout.finishRefresh();
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is computed from the current value without changing it, so a
                // failed or empty response leaves pageNum as it was and the next attempt requests
                // the same page.
                RetrofitHttp.getInstance().getshow("blueCardES/search?pageNum=" + (pageNum + 1) + "&pageSize=8", new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        SearchBlueActivity.this.refreshLayout.finishLoadMore();
                        Gson gson = new Gson();
                        BlueCardFindBean blueCardFindBean = gson.fromJson(result, BlueCardFindBean.class);
                        if (blueCardFindBean.getData() != null) {
                            pageNum++;
                            // Pages are appended in the order their responses arrive, and
                            // showBlueCard lists their cards in that order.
                            blueCardFindBeanList.add(blueCardFindBean);
                          showBlueCard();
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        SearchBlueActivity.this.refreshLayout.finishLoadMore();
                    }
                });
            }
        });

        // The spinners are inserted at ll_search indexes 0, 2 and 4, which count the children
        // present at each call. Each index must not exceed the current child count, so the later
        // calls depend on the earlier spinners already being in place.
        initSexSpinner();
        initDataSpinner();
        initSchoolSpinner();
    }

    private void initSexSpinner() {
        final String[] items = {"男", "女",};
        final List<String> sexList = Arrays.asList(items);
        CustomSpinner spinner = new CustomSpinner(this, "性别", sexList);
        ll_search.addView(spinner, 0);
        spinner.setOnCustomItemCheckedListener(new CustomSpinner.OnCustomItemCheckedListener() {
            @Override
            public void OnCustomItemChecked(int postion) {
                // postion indexes items directly, so only 0 and 1 map to an entry.
                Toast.makeText(SearchBlueActivity.this, items[postion], Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initDataSpinner(){
        final String[] years = {"2019","2018",};
        final List<String> yearList = Arrays.asList(years);
        CustomSpinner spinner = new CustomSpinner(this, "入学/在职年份", yearList);
        ll_search.addView(spinner, 2);
        spinner.setOnCustomItemCheckedListener(new CustomSpinner.OnCustomItemCheckedListener() {
            @Override
            public void OnCustomItemChecked(int postion) {
                // The same index rule applies here: only 0 or 1 maps to an entry of years.
                Toast.makeText(SearchBlueActivity.this, years[postion], Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initSchoolSpinner(){
        final String[] schools = {"北大","清华",};
        final List<String> schoolList = Arrays.asList(schools);
        CustomSpinner spinner = new CustomSpinner(this, "学校/单位", schoolList);
        ll_search.addView(spinner, 4);
        spinner.setOnCustomItemCheckedListener(new CustomSpinner.OnCustomItemCheckedListener() {
            @Override
            public void OnCustomItemChecked(int postion) {
                // Likewise, only positions 0 and 1 exist in schools.
                Toast.makeText(SearchBlueActivity.this, schools[postion], Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the cards of every page loaded in a two-column grid. It runs again on every successful
     * load, and each run replaces the previous layout manager.
     */
    private void showBlueCard() {
        GridLayoutManager gridLayoutManager  = new GridLayoutManager(this,2);
        rv_search.setLayoutManager(gridLayoutManager);
        List<BlueScreenBean.DataBean.ListBean> cards = new ArrayList<>();
        for (BlueCardFindBean page : blueCardFindBeanList) {
            // getData() is not null here, because a page is only added to the list after that
            // check has passed. For example, two pages of 8 cards give 16 cards.
            cards.addAll(page.getData().getList());
        }
        rv_search.setAdapter(new BlueScreenAdapter(cards, this));
    }
    /**
     * Initial load with an empty query. Its results go into the same list that load more appends
     * to.
     */
    @Override
    protected void initData() {
        // This response is appended without clearing the list and without touching pageNum, so it
        // counts as page 1 for load more.
        RetrofitHttp.getInstance().getshow("blueCardES/search?", new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BlueCardFindBean blueCardFindBean = gson.fromJson(result, BlueCardFindBean.class);
                if (blueCardFindBean.getData() != null) {
                    blueCardFindBeanList.add(blueCardFindBean);
                    showBlueCard();
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    @Override
    protected void bindEvent() {

    }



    @Override
    public int bindLayout() {
        // The layout resource used for this screen, which provides the views that initView binds
        // by id.
        return R.layout.activity_search_blue;
    }
}
