/*
 * Shows the detail page of one orange card, whose id arrives as the "UserCardId" extra. onCreate
 * binds the header views and click listeners, then getData requests the card from
 * "film/selectIndexFilmDetail" with that id. The success callback parses the JSON with Gson into
 * the shared field bean. It then fills the counts, name, avatar, background and card-type badge,
 * and builds two tab pages through initPager. The settings, follow and fans listeners read bean,
 * so they do nothing until a response has been stored.
 */
package com.evneto.socialcontact.view.orangecard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.myadapter.MyAdapter;
import com.evneto.socialcontact.bean.orangebean.SelectOrangeBean;
import com.evneto.socialcontact.fragment.orangetab.AllTab;
import com.evneto.socialcontact.view.orangecard.attention.MyAttentionActivity;
import com.evneto.socialcontact.view.orangecard.attention.MyFansActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrangeDetailsActivty extends AppCompatActivity {

    /**
     * Holds the parsed response payload and stays null until onSuccess runs, which is why each
     * listener that forwards card data checks it first.
     */
    private SelectOrangeBean.DataBean bean;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView orange_det_subscription;
    private TextView orange_det_fans;
    private TextView orange_det_remark;
    private TextView orange_det_name;
    private SimpleDraweeView orange_det_headcord;
    private ImageView orange_det_sz;
    private TextView orange_det_att;
    private ImageView orange_det_back;
    private ImageView orange_details_image;
    ImageView iv_header_bg;


    /**
     * Read once in onCreate and used both as the request parameter and as the "id" argument of the
     * tab pages.
     */
    private String orangeCardId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_details_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        //橙子名片ID
        orangeCardId = getIntent().getStringExtra("UserCardId");
        orange_det_back = findViewById(R.id.orange_det_back);
        orange_det_att = findViewById(R.id.orange_det_att);
        orange_det_sz = findViewById(R.id.orange_det_sz);
        orange_det_headcord = findViewById(R.id.orange_det_headcord);//头像
        orange_det_name = findViewById(R.id.orange_det_name);//姓名
        orange_det_remark = findViewById(R.id.orange_det_remark);//备注
        orange_det_fans = findViewById(R.id.orange_det_fans);//粉丝
        orange_det_subscription = findViewById(R.id.orange_det_subscription);
        orange_details_image = findViewById(R.id.orange_details_image);
        iv_header_bg = findViewById(R.id.iv_header_bg);
        viewPager = findViewById(R.id.vp);
        tabLayout = findViewById(R.id.tab);

        //设置
        orange_det_sz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // Each flag is concatenated onto "", so it is stored as a String extra (a true
                // flag becomes "true") and is read on the other side with getStringExtra.
                Intent intent = new Intent(OrangeDetailsActivty.this,OrangedetailsSetActivty.class);
                //名片id
                intent.putExtra("UserCardId",bean.getContent().getCardId());
                //显示关注
                intent.putExtra("hasShowFollow",""+bean.getContent().getHasShowFollow());
                //显示粉丝
                intent.putExtra("hasShowFans",""+bean.getContent().getHasShowFans());
                //显示订阅
                intent.putExtra("hasShowSubscribe",""+bean.getContent().getHasShowSubscribe());
                //公开关注
                intent.putExtra("hasAllowFollow",""+bean.getContent().getHasAllowFollow());
                //公开粉丝
                intent.putExtra("hasAllowFans",""+bean.getContent().getHasAllowFans());
                //橙卡id
                intent.putExtra("id",bean.getContent().getId());
                startActivity(intent);
            }
        });

        //关注
        orange_det_att.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // Passes the card id taken from the response, not orangeCardId, so the target
                // screen receives whatever id the server returned.
                Intent intent = new Intent(OrangeDetailsActivty.this,MyAttentionActivity.class);
                intent.putExtra("UserCardId",bean.getContent().getCardId());
                startActivity(intent);
            }
        });


        //粉丝

        orange_det_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(OrangeDetailsActivty.this,MyFansActivty.class);
                intent.putExtra("UserCardId",bean.getContent().getCardId());
                startActivity(intent);
            }
        });

        orange_det_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns no result to the caller.
                OrangeDetailsActivty.this.finish();
            }
        });

        // Called last so every view field is already bound before the callback writes to them.
        getData();


    }

    private void getData() {
        Map<String,Object> params = new HashMap<>();
        params.put("orangeCardId",orangeCardId);
        // The trailing "?" is part of the path string, and params holds the single key
        // orangeCardId.
        RetrofitHttp.getInstance().Get("film/selectIndexFilmDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String success) {
                SelectOrangeBean selectOrangeBean = new Gson().fromJson(success,SelectOrangeBean.class);
                // From here on bean is non-null, so the click listeners start forwarding card
                // data.
                bean = selectOrangeBean.getData();
                // The tabs look the card's index film up themselves, by the orange card's id.
                initPager(orangeCardId);

                // Each label joins a fixed word, spaces and the count; a follow size of 12 shows
                // as "关注    12".
                orange_det_att.setText("关注    "+bean.getFollowSize());
                orange_det_fans.setText("粉丝   "+bean.getFansSize());
                orange_det_subscription.setText("订阅   "+bean.getSubscribeSize());
                // Concatenating with "" shows a null name as the text "null" instead of throwing.
                orange_det_name.setText(""+bean.getContent().getName());

                if (bean.getContent().getName()!=null && bean.getContent().getName()==null){
                    orange_det_remark.setText(""+bean.getContent().getName());
                    orange_det_remark.setVisibility(View.VISIBLE);
                }else {
                    orange_det_remark.setVisibility(View.GONE);
                }

                // The same concatenation turns a null image into the string "null" before parsing,
                // so Uri.parse is never handed null.
                Uri headImage = Uri.parse(bean.getContent().getImage()+"");
                orange_det_headcord.setImageURI(headImage);
                Log.i("head",""+bean.getContent().getImage());
                // Glide loads the back image asynchronously into the large header image and ties
                // the request to this activity's lifecycle.
                Glide.with(OrangeDetailsActivty.this).load(bean.getContent().getBackImage()).into(orange_details_image);
                // CardUtil chooses the header badge from the card type, and its mapping lives
                // outside this class.
                CardUtil.showCard(bean.getContent().getCardType(),iv_header_bg);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }


    /**
     * Builds two AllTab pages that differ only in the "tab" argument, 0 for 全部 and 1 for 个人发布, and
     * share the same id. Titles are matched to fragments by their position in str.
     */
    private void initPager(String id) {
        AllTab fragment1 = new AllTab();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tab",0);
        bundle1.putString("id",id);
        fragment1.setArguments(bundle1);
        AllTab fragment2 = new AllTab();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tab",1);
        bundle2.putString("id",id);
        fragment2.setArguments(bundle2);
        ArrayList<Fragment> fList = new ArrayList<>();
        fList.add(fragment1);
        fList.add(fragment2);
        String[] str = new String[]{"全部","个人发布"};
        MyAdapter fragmentAdapter = new MyAdapter(getSupportFragmentManager(), fList, str);
        viewPager.setAdapter(fragmentAdapter);
        // Must follow setAdapter so the TabLayout can build its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps both pages attached, so neither fragment's view is destroyed while
        // the other tab is shown.
        viewPager.setOffscreenPageLimit(2);
    }

}
