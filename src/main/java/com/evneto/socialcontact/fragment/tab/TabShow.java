/*
 * Backs the home tab: it shows an auto-looping image banner, a swipeable pager of the user's own
 * cards, a three-column grid of blue-card recommendations and a small AMap map centred on the
 * current location. initView fetches the user's cards, builds the pager models, caches the blue,
 * pink and green card lists in SPUtils2 and then calls getData. getData sends one recommendation
 * search per cached blue card and collects the results in blueShowsDatas, which BlueAdapter draws.
 * The card on the pager's current page is written to the "UserCard1" preferences, which
 * BlueAdapter's follow dialog reads as the sending card. The fragment is also the map's location
 * source: enabling my-location calls activate, which starts an AMapLocationClient whose first
 * successful fix is saved to the "GaoDe" and "GaoDeMap" preferences.
 */
package com.evneto.socialcontact.fragment.tab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.BannerImgAdapter;
import com.evneto.socialcontact.adapter.recyclerview.BaseRecyclerViewAdapter;
import com.evneto.socialcontact.adapter.recyclerview.ViewHolder;
import com.evneto.socialcontact.base.ACache;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
import com.evneto.socialcontact.bean.bluebean.bluescreenbean.BlueScreenBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.bean.showbean.XbannerBean;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.bluecord.screen.BlueScreenActivity;
import com.evneto.socialcontact.view.map.MapActivty;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.utils.SPUtils2;
import com.evneto.tool.utils.StatusBarUtil;
import com.youth.banner.Banner;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabShow extends BaseFragment implements LocationSource, AMapLocationListener, AMap.InfoWindowAdapter {

    /**
     * Disk cache for the banner response, stored under "XbannerBean" by initData and read back in
     * onResume; getData also writes the recommendation result here as a string.
     */
    private ACache aCache;

    /**
     * Relative path handed to RetrofitHttp.getshow in initData; the query selects the index banner
     * set.
     */
    private String bannerUrl = "banner/findByType?type=index";
    private Banner banner;
    /**
     * Placeholder shown instead of blue_recyshow when the recommendation list is empty; getData
     * keeps the two views in opposite visibility.
     */
    private RelativeLayout noBlueCardLayout;
    private RecyclerView rv_blue_card;
    private BlueAdapter blueAdapter;
    /**
     * Blue cards from the latest findCards response; the response model reuses OrangeCardBean as
     * the element type for blue and green cards.
     */
    private  List<UserCordBean.DataBean.OrangeCardBean> blueCard;
    private RelativeLayout blue_recyshow;

    @Override
    protected int bindLayout() {
        // The cache handle is created here so that initData and onResume can use it.
        aCache = ACache.get(getActivity());

        // From API 21 the content is laid out behind a transparent status bar; LAYOUT_STABLE keeps
        // the insets the same when the system bars change visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        // The returned layout resource is the one whose views initView looks up with bindView.
        return R.layout.show_pager;
    }
    private RelativeLayout show_pager_map_relativelayout;
    /**
     * Backing list handed to BlueAdapter in initAdapter; getData clears and refills it and the
     * remove click deletes from it, each followed by notifyDataSetChanged.
     */
    ArrayList<BlueScreenBean.DataBean.ListBean> blueShowsDatas = new ArrayList();
    @Override
    protected void initView() {
        banner = bindView(R.id.banner);
        rv_blue_card = bindView(R.id.rv_blue_card);

        noBlueCardLayout = bindView(R.id.show_pager_relative_on);
        blue_recyshow = bindView(R.id.blue_recyshow) ;
        show_pager_map_relativelayout = bindView(R.id.show_pager_map_relativelayout);
        // Tapping the map area opens the full map screen, as the swipe-up gesture on the map
        // itself does.
        show_pager_map_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tent = new Intent(getContext(), MapActivty.class);
                startActivity(tent);
            }
        });
        // initAdapter creates blueAdapter, which getData notifies, so it must run before the card
        // request below can call getData from its callback.
        initAdapter();

        mapView = bindView(R.id.map_view);

        pink_chat_int = bindView(R.id.pink_chat_int);

        // Kept as a local; the findCards callback captures it to attach the card adapter once the
        // cards arrive.
        ViewPager viewPage = bindView(R.id.example_vp1);
        show_pager_recommend_relativelayout = bindView(R.id.show_pager_recommend_relativelayout);
        show_pager_recommend_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tent = new Intent(getActivity(), MessageActivty.class);

                // Only the first cached blue card is passed on; when the list is absent or empty
                // the click does nothing, so no screen opens until findCards has succeeded once.
                List<UserBean.DataBean.BlueCardBean> list = SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
                if(list != null && list.size() >0){
                    tent.putExtra("UserCardId",list.get(0).getId());
                    startActivity(tent);
                }


            }
        });
        pink_chat_int.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pink chat icon opens the blue-card screen.
                Intent tent = new Intent(getContext(), BlueScreenActivity.class);
                startActivity(tent);
            }
        });
        SharedPreferences preferences = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // A missing "userId" entry yields null, which is still put into the request parameters.
        String userId = preferences.getString("userId", null);
        Map<String, Object> params2 = new HashMap<>();
        params2.put("userId", userId);
        // Fetches all of the user's cards; onSuccess builds the pager models, may prompt for a
        // missing orange card name and caches the card lists for the rest of the screen.
        RetrofitHttp.getInstance().Get("user/findCards?", params2, new RetrofitHttp.Callback() {
            // Shared by the cancel and finish listeners below; it is assigned by builder.show()
            // after they are set, which is before either can be clicked.
            private AlertDialog dialog;
            private TextView cord_message_text;

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // The same JSON is parsed twice: UserBean supplies the per-colour lists cached in
                // SPUtils2, UserCordBean supplies the pager models.
                UserBean userBean = gson.fromJson(json, UserBean.class);

                UserCordBean userCordBean = gson.fromJson(json, UserCordBean.class);
                UserCordBean.DataBean dataBean = userCordBean.getData();

                UserCordBean.DataBean.OrangeCardBean orangeCard = dataBean.getOrangeCard();
                // Wraps the single orange card in a one-element list, so the loop below runs
                // exactly once and modelList always holds at least one model.
                final List<UserCordBean.DataBean.OrangeCardBean> orangeCards = new ArrayList<>();
                orangeCards.add(orangeCard);
                blueCard = dataBean.getBlueCard();
                dataBean.getPinkCard();
                List<UserCordBean.DataBean.OrangeCardBean> greenCard = dataBean.getGreenCard();
                // modelList is rebuilt on each success in a fixed order: orange first, then every
                // blue card, then every green card. With 1 orange, 2 blue and 1 green card it
                // holds 4 models at indices 0 to 3.
                modelList = new ArrayList<>();
                for (int i = 0; i < orangeCards.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(orangeCards.get(i).getId());
                    userCodeModel.setHeadImage(orangeCards.get(i).getHeadImage());
                    userCodeModel.setCardType(orangeCard.getCardType());
                    userCodeModel.setNickName(orangeCard.getNickName() == null ? "" : orangeCard.getNickName());
                    // A dialog builder is prepared on every pass, but a dialog is only shown when
                    // the orange card has no nickname.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    View view = getLayoutInflater().inflate(R.layout.cord_type_name_layout, null);
                    builder.setView(view);
                    // Ask for a card name when the orange card has none yet
                    if (orangeCard.getNickName() == null) {
                        create_cord_text_name = view.findViewById(R.id.Create_Cord_Text_Name);
                        cord_type_image = view.findViewById(R.id.Cord_Type_Image);
                        cord_message_text = view.findViewById(R.id.Cord_Message_Text);

                        // Card types map to colours by the images used: 0 orange, 1 blue, 2 pink,
                        // 3 green. For type 0 only the title and image are set, so the message
                        // keeps its layout text.
                        int cardType = orangeCard.getCardType();
                        if(cardType ==0){
                            cord_type_image.setImageResource(R.mipmap.createorange);
                            create_cord_text_name.setText("请录入橙卡名片名称");
                        }else  if(cardType ==1){
                            cord_type_image.setImageResource(R.mipmap.createblue);
                            create_cord_text_name.setText("请录入蓝卡名片名称");
                            cord_message_text.setText("此名片应用于经历推荐,便于您建立社交关系圈,建议您录入真实姓名。");
                        }else  if(cardType ==3){
                            cord_type_image.setImageResource(R.mipmap.creategreen);
                            create_cord_text_name.setText("请录入绿卡名片名称");
                            cord_message_text.setText("此名为唯一昵称可通过搜索昵称,搜索到您此张名片。");
                        }else  if(cardType ==2){
                            cord_type_image.setImageResource(R.mipmap.createpink);
                            create_cord_text_name.setText("请录入粉卡名片名称");
                            cord_message_text.setText("此名为唯一昵称,在线匹配交朋友仅粉卡可使用。");
                        }

                        create_cord_cancel = view.findViewById(R.id.Create_Cord_Cancel);
                        create_cord_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });
                        create_cord_finish = view.findViewById(R.id.Create_Cord_Finish);
                        green_details_edit_name = view.findViewById(R.id.Green_Details_Edit_Name);
                        // Finish posts the typed name as the orange card's nickName and closes the
                        // dialog at once without waiting for the reply; a reply whose code is not
                        // 200 is shown as a toast of that number.
                        create_cord_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id",orangeCard.getId());
                                map.put("nickName",green_details_edit_name.getText().toString());
                                RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                                    @Override
                                    public void onSuccess(String json) {
                                        Gson gson = new Gson();
                                        AddFriendBean addFriendBean = gson.fromJson(json, AddFriendBean.class);
                                        int code = addFriendBean.getCode();
                                        if(code !=200){
                                            Toast.makeText(getActivity(),String.valueOf(code),Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        Toast.makeText(getActivity(), String.valueOf(message), Toast.LENGTH_LONG).show();
                                    }
                                });
                                dialog.dismiss();

                            }
                        });
                        dialog = builder.show();
                    }

                    // The orange model is added whether or not the name prompt appeared; its
                    // nickName is "" rather than null when none is set.
                    modelList.add(userCodeModel);
                }

                // Blue and green models copy nickName as received, which may be null.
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

                SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(getContext());
                // The adapter receives the pager and the model list together; the pager then shows
                // one page per model, repeated as the index grows.
                adapter.setImgUrlsAndBindViewPager(viewPage, modelList, 8);
                viewPage.setAdapter(adapter);
                // The card on the page shown is the one the user acts with. It is stored in the
                // "UserCard1" preferences, which other screens read, when setCurrentItem below
                // shows the first page and on every page change.
                viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // The modulus maps the pager's large page index back into modelList. With
                        // 4 models page 100000 gives 100000 % 4 = 0, the orange card, and page
                        // 100001 gives index 1. Since modelList always holds the orange model, the
                        // divisor is never zero.
                        UserCodeModel card = modelList.get(position % modelList.size());
                        // commit writes synchronously, so the stored card is in place before the
                        // follow dialog reads it.
                        SharedPreferences.Editor edit = getActivity().getSharedPreferences("UserCard1", Context.MODE_PRIVATE).edit();
                        edit.putString("userCardID", card.getId());
                        edit.putString("userCardImage", card.getHeadImage());
                        edit.putString("userCardType", String.valueOf(card.getCardType()));
                        edit.putString("userCardName", card.getNickName());
                        edit.commit();
                    }
                });
                // Starting at a large index lets the user swipe both ways. Which card is shown
                // first depends on the count: with 4 models 100000 % 4 = 0 selects the orange
                // card, but with 3 models 100000 % 3 = 1 selects the first blue card.
                viewPage.setCurrentItem(100000);
                // The blue card list comes from the UserBean parse of the same response.
                List<UserBean.DataBean.BlueCardBean> list = userBean.getData().getBlueCard();
                // The blue card list is cached here under KEY_BLUE_CARD_IDS. getData() and the
                // recommend click read it back, so both do nothing until this request has
                // succeeded at least once; getData() is asked again here, as onResume ran before.
                SPUtils2.putList(SPUtils2.KEY_BLUE_CARD_IDS,list);
                getData();

                // The chat library's cached profile for the current chat id takes the first blue
                // card's name and image; String.valueOf turns a null name or image into the text
                // "null".
                if (!list.isEmpty()) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(SPUtils2.getString(SPUtils2.KEY_RONGIM_ID), String.valueOf(list.get(0).getNickName()), Uri.parse(String.valueOf(list.get(0).getHeadImage()))));
                }

                List<UserBean.DataBean.PinkCardBean> list_pinkCard = userBean.getData().getPinkCard();
                // The pink card list is cached the same way and its first card is registered in
                // the chat cache under its own card id.
                SPUtils2.putList(SPUtils2.KEY_Pink_CARD_IDS,list_pinkCard);
                if (!list_pinkCard.isEmpty()) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(list_pinkCard.get(0).getId()), String.valueOf(list_pinkCard.get(0).getNickName()), Uri.parse(String.valueOf(list_pinkCard.get(0).getHeadImage()))));
                }

                List<UserBean.DataBean.GreenCardBean> list_greenCard = userBean.getData().getGreenCard();
                SPUtils2.putList(SPUtils2.KEY_Green_CARD_IDS,list_greenCard);
                // The first green card of the pager data is registered in the chat cache under its
                // card id.
                if (!greenCard.isEmpty()) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(greenCard.get(0).getId()), String.valueOf(greenCard.get(0).getNickName()), Uri.parse(String.valueOf(greenCard.get(0).getHeadImage()))));
                }

                userBean.getCode();

            }

            @Override
            public void onFail(String message) {
                // String.valueOf shows "null" rather than throwing if the message is absent.
                Toast.makeText(getActivity(), String.valueOf(message), Toast.LENGTH_LONG).show();
            }
        });
        // MapView needs the host lifecycle forwarded to it. This fragment forwards onCreate here
        // and onResume, onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);
        // The map object is fetched only while aMap is null; once set it is reused.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        // The fragment supplies the info window through getInfoWindow and the location through
        // activate and deactivate.
        aMap.setInfoWindowAdapter(this);
        aMap.setLocationSource(this);
        // Enabling the location layer makes the map call activate, which starts the location
        // client.
        aMap.setMyLocationEnabled(true);

        // Swiping up on the map opens the full map screen
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

                // Screen y grows downwards, so the start of the gesture is kept and compared on
                // release.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mY = motionEvent.getY();
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A rise of more than 100 px opens the map screen. Down at y 600 and up at 450
                    // gives 150 and opens it; up at 550 gives 50 and does not.
                    if (mY - motionEvent.getY() > 100) {
                        Intent intent = new Intent(getContext(), MapActivty.class);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        // The click listener is set again on each resume.
        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tent = new Intent(getContext(), MapActivty.class);
                startActivity(tent);
            }
        });

        if (aCache.getAsObject("XbannerBean") != null) {

            XbannerBean bannerBean = (XbannerBean) aCache.getAsObject("XbannerBean");

            List<String> datas = new ArrayList<String>();

            for (XbannerBean.DataBean dataBean : bannerBean.getData()) {

                String url = dataBean.getUrl();
                if (url.startsWith("http")) {
                    datas.add(url);
                }
            }
        }

        // Refreshes the recommendations on every resume; nothing is sent until findCards has
        // cached at least one blue card.
        getData();

        super.onResume();
        // The map is resumed after the fragment, mirroring onPause, which pauses the map after the
        // fragment.
        mapView.onResume();
    }

    @Override
    protected void initData() {
        // Loads the banner list; a successful reply is cached for onResume and shown at once.
        RetrofitHttp.getInstance().getshow(bannerUrl, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(final String json) {
                Gson gson = new Gson();
                XbannerBean bannerBean1 = gson.fromJson(json, XbannerBean.class);
                // The parsed bean is cached whole under "XbannerBean", the key onResume reads.
                aCache.put("XbannerBean", bannerBean1);

                List<String> datas = new ArrayList<String>();

                for (XbannerBean.DataBean dataBean : bannerBean1.getData()) {

                    String url = dataBean.getUrl();
                    // Only entries whose URL begins with "http" are shown, which covers "https" as
                    // well; any other value is skipped.
                    if (url.startsWith("http")) {
                        datas.add(url);
                    }
                }

                banner.setDatas(datas);
                banner.setAdapter(new BannerImgAdapter(getContext(), datas));
                // The banner loops automatically, moving to the next image every 3000 ms once
                // start is called.
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.start();
            }

            // A failed request leaves the banner without images.
            @Override
            public void onFail(String message) {

            }
        });

    }

    /**
     * Counts getData rounds; each response compares its captured round with this value to decide
     * whether it still applies.
     */
    private int blueRound;

    /**
     * Sends one search request per cached blue card, each asking for page 1 with 3 results.
     * blueShowsDatas is cleared once before the requests, and each response adds its results, so
     * with several blue cards the grid shows the recommendations of all of them.
     */
    private void getData() {
        List<UserBean.DataBean.BlueCardBean> list = SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
        if (list != null && list.size() > 0) {
            blueShowsDatas.clear();
            blueAdapter.notifyDataSetChanged();
            // Only the latest round of requests fills the list, so an earlier round answering late
            // adds nothing twice.
            final int round = ++blueRound;
            for (UserBean.DataBean.BlueCardBean card : list) {
                Map<String, Object> params = new HashMap<>();
                // Each request names one blue card and the current user, asking for the first page
                // of three matches.
                params.put("currentBlueCard", card.getId());
                params.put("currentUserId", UserUtil.getUserId(getContext()));
                params.put("pageNum", 1);
                params.put("pageSize", 3);
                RetrofitHttp.getInstance().Get("blueCardES/search?", params, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String json) {
                        if (round != blueRound) {
                            return;
                        }
                        Gson gson = new Gson();
                        BlueScreenBean blueScreenBean = gson.fromJson(json, BlueScreenBean.class);
                        // Only the string form of the bean is cached.
                        aCache.put("BlueShowsBean", blueScreenBean + "");


                        // Results are appended, not replaced. With 2 blue cards each answering 3
                        // matches the grid gets up to 6 items; a person matched by both cards
                        // appears twice.
                        blueShowsDatas.addAll(blueScreenBean.getData().getList());

                        // The placeholder is shown only when every response of the round received
                        // so far was empty.
                        if(blueShowsDatas !=null && blueShowsDatas.size() !=0){
                            noBlueCardLayout.setVisibility(View.GONE);
                            blue_recyshow.setVisibility(View.VISIBLE);
                            blueAdapter.notifyDataSetChanged();
                        }else{
                            noBlueCardLayout.setVisibility(View.VISIBLE);
                            blue_recyshow.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A failed search is only logged; the items already collected stay on
                        // screen.
                        Log.i("dj", message);
                    }
                });

            }
        }

    }

    /**
     * Each setLayoutManager call replaces the previous one, so the grid ends up with the 3-column
     * GridLayoutManager set last; three results from one card fill one row.
     */
    private void initAdapter() {
        rv_blue_card.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearLayoutManager   mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_blue_card.setLayoutManager(mLayoutManager);
        blueAdapter = new BlueAdapter(getActivity(), R.layout.blue_show_layout, blueShowsDatas);
        rv_blue_card.setAdapter(blueAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_blue_card.setLayoutManager(gridLayoutManager);



    }

    /**
     * Binds one recommendation: name, first experience, rounded head image, and three actions for
     * opening the profile, hiding the match and sending a follow request.
     */
    class BlueAdapter extends BaseRecyclerViewAdapter<BlueScreenBean.DataBean.ListBean> {
        /**
         * Both view fields are overwritten on each bind; the listeners capture dataBean, not these
         * fields, so each row acts on its own item.
         */
        ImageView iv_header;
        private ImageView blue_iv_cancel;

        public BlueAdapter(Context context, @LayoutRes int layoutResId, List<BlueScreenBean.DataBean.ListBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(ViewHolder holder, final BlueScreenBean.DataBean.ListBean dataBean, final int position) {

            if (dataBean != null) {
                // The experience line shows the first entry's school part name, or "" when there
                // is none; appending "" turns a null name into "null".
                holder.setText(R.id.blue_show_name, dataBean.getNickName());
                if (dataBean.getBlueCardExperience() != null && dataBean.getBlueCardExperience().size() > 0) {
                    holder.setText(R.id.blue_show_site, dataBean.getBlueCardExperience().get(0).getSchoolPartName()+ "");
                } else {
                    holder.setText(R.id.blue_show_site, "");
                }

            }
            // Head images are drawn with 30 px rounded corners.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
            Glide
                    .with(mContext)
                    .load(dataBean.getHeadImage())
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.blue_show_image));

            ImageView blueEye = holder.itemView.findViewById(R.id.blue_attention_eye);

            iv_header = holder.itemView.findViewById(R.id.blue_show_image);
            iv_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the profile matching the item's card type and id.
                    UserCenterUtil.startUser(getContext(), dataBean.getCardType(), dataBean.getId());
                }
            });

            blue_iv_cancel = holder.itemView.findViewById(R.id.blue_iv_cancel);
            blue_iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding a match posts the current user's id and the viewed card id; on code
                    // 200 the item leaves the grid, otherwise a failure toast appears.
                    SharedPreferences preferences = getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
                    String userId = preferences.getString("userId", null);
                    Map<String, Object> params2 = new HashMap<>();
                    params2.put("currentUserId", userId);
                    String id = dataBean.getId();
                    params2.put("viewBlueCardId", id);
                    RetrofitHttp.getInstance().post("blueCardES/recommendX?", params2, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String json) {
                            Gson gson = new Gson();
                            DeleteLableBean deleteLableBean = gson.fromJson(json, DeleteLableBean.class);
                            if(deleteLableBean.getCode() == 200){
                                // The item bound to this row is removed by identity, so the
                                // list's current order does not matter.
                                blueShowsDatas.remove(dataBean);
                                blueAdapter.notifyDataSetChanged();
                            }else{
                                Toast.makeText(getActivity(),"删除失败",Toast.LENGTH_LONG).show();
                            }


                        }

                        // A network failure leaves the item in place with no message.
                        @Override
                        public void onFail(String message) {

                        }
                    });
                }
            });
            blueEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a follow-request dialog showing the sending card's image and frame
                    // with a message field.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.blue_show_alert, null);
                    builder.setView(view);

                    final EditText blue_showalert_edit_message = view.findViewById(R.id.blue_showalert_edit_message);
                    final SimpleDraweeView headerImage = view.findViewById(R.id.blue_showalert_image);
                    Button button = view.findViewById(R.id.blue_showalert_text_cancel);
                    Button blue_showalert_text_confirm = view.findViewById(R.id.blue_showalert_text_confirm);
                    ImageView iv_header_bg = view.findViewById(R.id.iv_header_bg);


                    // The sending card comes from the "UserCard1" preferences, the card on the
                    // card pager's page. Entries missing before the user's cards have loaded
                    // become empty strings, which are then sent as fromCardId and fromCardType.
                    // userCardID is kept in a field so the confirm click can read it.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UserCard1", Context.MODE_PRIVATE);
                    userCardID = sharedPreferences.getString("userCardID", "");
                    String userCardImage = sharedPreferences.getString("userCardImage", "");
                    final String UserCardType = sharedPreferences.getString("userCardType", "");
                    CardUtil.showCard(UserCardType, iv_header_bg);


                    headerImage.setImageURI(Uri.parse(userCardImage));


                    Log.i("TAG", userCardID + "---" + userCardImage);


                    // alertDialog is a fragment field assigned by builder.show() below, before
                    // either button can be clicked.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    blue_showalert_text_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The request links the sending card, taken from "UserCard1", to the
                            // shown card and its owner, along with both card types and the typed
                            // message.
                            Map<String, Object> map = new HashMap<>();
                            map.put("fromUserId", UserUtil.getUserId(getContext()));
                            map.put("fromCardId", userCardID);
                            map.put("toCardId", dataBean.getId());
                            map.put("toUserId", dataBean.getUserId());
                            map.put("fromCardType", UserCardType);
                            map.put("toCardType", dataBean.getCardType());
                            map.put("message", blue_showalert_edit_message.getText().toString());
                            RetrofitHttp.getInstance().post("followRequest/insert?", map, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String json) {
                                    Gson gson = new Gson();
                                    ApplyBean applyBean = gson.fromJson(json, ApplyBean.class);
                                    int code = applyBean.getCode();
                                    // Any reply code other than 200 and any network failure give
                                    // the same failure toast.
                                    if (code != 200) {
                                        Toast.makeText(getContext(), "申请失败", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFail(String message) {
                                    Toast.makeText(getContext(), "申请失败", Toast.LENGTH_LONG).show();
                                }
                            });
                            // The dialog closes at once, without waiting for the request's reply.
                            alertDialog.dismiss();

                        }
                    });
                    alertDialog = builder.show();
                }

            });
        }


    }

    private Button create_cord_cancel;
    private Button create_cord_finish;
    private TextView create_cord_text_name;
    private ImageView cord_type_image;
    /**
     * Written by the findCards callback and read by the pager listener, which maps page positions
     * onto it.
     */
    private List<UserCodeModel> modelList;
    private ImageView pink_chat_int;
    private EditText green_details_edit_name;
    private AlertDialog alertDialog;

    /**
     * Position of the first successful fix, used for the marker and the camera.
     */
    private LatLng mLocalLatlng;
    /**
     * Card id read from "UserCard1" when the follow dialog opens and sent by its confirm button.
     */
    private String userCardID;
    private RelativeLayout show_pager_recommend_relativelayout;

    @Override
    protected void bindEvent() {

    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the whole window to getInfoWindow.
        return null;
    }


    //高德
    private MapView mapView;
    /**
     * Obtained once from mapView in initView and used for markers, the camera and the touch
     * listener.
     */
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; location fixes are passed to the map only while
     * it is set.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Cleared after the first successful fix so the marker, camera move and preference writes
     * happen once.
     */
    private boolean isFirst = true;
    /**
     * Y position of the last ACTION_DOWN on the map.
     */
    float mY;
    /**
     * Updates arrive about every 1000 ms once activate() has run. Only the first successful fix
     * (error code 0) places the marker, moves the camera and writes the location preferences.
     * Later fixes only reach the map's location listener until isFirst is reset.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (mListener != null && aMapLocation != null) {
            // Forwarding the fix lets the map draw its own location indicator on every update, not
            // only the first.
            mListener.onLocationChanged(aMapLocation);


            if (aMapLocation.getErrorCode() == 0) {
                // Only the first successful fix places the marker and stores the location
                if (isFirst) {
                    aMapLocation.getLocationType();
                    aMapLocation.getAccuracy();
                    mLocalLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    SharedPreferences preferences = getActivity().getSharedPreferences("GaoDe", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    // The int cast drops the fraction toward zero: 31.2304 is stored as 31 and
                    // -0.5 as 0. "GaoDeMap" below keeps the full values as strings.
                    edit.putInt("latitude", (int) aMapLocation.getLatitude());
                    edit.putInt("longitude", (int) aMapLocation.getLongitude());
                    edit.commit();
                    // Full-precision copies kept as strings in fields.
                    lat = String.valueOf(aMapLocation.getLatitude());
                    longi = String.valueOf(aMapLocation.getLongitude());

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(mLocalLatlng);
                    String province = aMapLocation.getProvince();
                    String city = aMapLocation.getCity();
                    String district = aMapLocation.getDistrict();
                    String street = aMapLocation.getStreet();
                    String streetNum = aMapLocation.getStreetNum();
                    // The marker's title is the province and its snippet the city followed by the
                    // district; render shows both in the info window.
                    markerOptions.title(province);
                    markerOptions.snippet(city + district);
                    markerOptions.period(2000);
                    Log.i("district", street + streetNum);
                    Marker marker = aMap.addMarker(markerOptions);
                    //显示信息框
                    marker.showInfoWindow();
                    // 根据Marker生成自定义信息窗口视图
                    getInfoWindow(marker);
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLocalLatlng, 18f));
                    isFirst = false;

                    SharedPreferences.Editor edit1 = getActivity().getSharedPreferences("GaoDeMap", Context.MODE_PRIVATE).edit();
                    edit1.putString("province", aMapLocation.getProvince());
                    edit1.putString("city", aMapLocation.getCity());
                    edit1.putString("district", aMapLocation.getDistrict());


                    edit1.putString("latitude", String.valueOf(aMapLocation.getLatitude()));
                    edit1.putString("longitude", String.valueOf(aMapLocation.getLongitude()));
                    // String concatenation turns a null street or number into the text "null".
                    edit1.putString("address", street + streetNum);

                    edit1.commit();
                    Log.i("p", aMapLocation.getProvince());
                }


            } else {
                // Failed fixes are logged with the library's error code and text and do not change
                // isFirst.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }

        }
    }

    String lat;
    String longi;

    //激活定位
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The map's listener is stored first so that fixes from the client can be forwarded to it.
        mListener = onLocationChangedListener;

        // A client is created only while none exists; deactivate clears it, so the next activate
        // builds a new one.
        if (mLocationClient == null) {

            mLocationClient = new AMapLocationClient(getActivity());

            mLocationOption = new AMapLocationClientOption();

            // The fragment receives every fix through onLocationChanged.
            mLocationClient.setLocationListener(this);

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000);

            // Address lookup fills the province, city, district and street fields read on the
            // first fix.
            mLocationOption.setNeedAddress(true);

            mLocationClient.setLocationOption(mLocationOption);

            mLocationClient.startLocation();
        }
    }

    //停止定位
    @Override
    public void deactivate() {

        // With the listener cleared, onLocationChanged ignores any fix still delivered.
        mListener = null;

        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }

        // Clearing the reference lets the next activate create a new client.
        mLocationClient = null;

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new marker view is inflated on each call and filled from the marker by render.
        View view1 = getLayoutInflater().inflate(R.layout.view_marker, null);
        //返回解析好的InfoWindows进行消息展示。
        render(marker, view1);
        return view1;
    }

    public void render(Marker marker, View view) {
        // A missing title or snippet is shown as empty text, so a reused layout never keeps stale
        // text.
        String title = marker.getTitle();
        TextView titleUi = view.findViewById(R.id.title);
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }

        String snippet = (marker.getSnippet());
        TextView snippetUi = view.findViewById(R.id.snippet);
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The map is paused after the fragment, the reverse of the order used in onResume.
        mapView.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Location updates stop whenever the fragment is no longer visible.
        mLocationClient.stopLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its own state into the same bundle the fragment saves.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed first, then the location client, if one exists, releases its
        // resources.
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    private void setUpMap() {

    }
}
