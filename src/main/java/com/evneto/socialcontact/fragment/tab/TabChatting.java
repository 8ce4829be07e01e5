/*
 * Drives a social-matching tab. On view creation it fetches the user's cards twice from
 * "user/findCards". getCard keeps the pink cards that drive the friend and live-matching controls,
 * while initMap builds the card carousel, caches the card lists in SPUtils2, refreshes RongIM user
 * info and may prompt for a missing orange-card name. Each onResume reloads pink-card
 * recommendations and runs a blue-card search for every cached blue card, feeding BlueAdapter's
 * grid. The match button toggles a WebSocket whose listener sends the cached pink card ids and
 * opens OnlineMateActivity for users not seen before. A CloseSocketEvent received through EventBus
 * switches an active match off.
 */
package com.evneto.socialcontact.fragment.tab;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.CloseSocketEvent;
import com.evneto.loc.Location;
import com.evneto.loc.LocationUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.BannerImgAdapter;
import com.evneto.socialcontact.adapter.pink.PinkAdapter;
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
import com.evneto.socialcontact.bean.pinkbean.PinkBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.bean.showbean.XbannerBean;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.bluecord.screen.BlueScreenActivity;
import com.evneto.socialcontact.view.pinkcord.OnlineMateActivity;
import com.evneto.socialcontact.view.pinkcord.PinkMessageActivity;
import com.evneto.socialcontact.view.pinkcord.SetmatchingActivty;
import com.evneto.socialcontact.view.pinkcord.swipecards.CardMode;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.utils.RadarView;
import com.evneto.tool.utils.SPUtils2;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.youth.banner.Banner;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabChatting extends BaseFragment {
    /**
     * Index into modelList of the carousel page last selected, already reduced modulo the list
     * size; the attention dialog uses it to pick which of the user's own cards sends the request.
     */
    int mVpSelectPos;
    private RadarView radar;
    private TextView text_stop_mapping;
    private ImageView image_stop_mapping,chatting_friend_image,pink_chat_int,pink_chat_int1;
    private RecyclerView rv_fd;
    private EditText green_details_edit_name;
    /**
     * True while live matching is switched on; the match button reads it to choose start or stop
     * and flips it after either branch.
     */
    private boolean isSockeet = false;
    /**
     * True when the next tap on the friend switch should join the room; false when it should leave
     * it.
     */
    private boolean isButtons = true;
    /**
     * Relative path handed to RetrofitHttp.getshow, so the base address comes from that helper.
     */
    private String bannerUrl = "banner/findByType?type=index";
    private PinkAdapter pinkAdapter;
    private TextView textView;
    private ImageView imageView_set,iv_friend_set, iv_nofd, iv_friend_close;
    private Banner banner;
    private BlueAdapter blueAdapter;
    private ViewPager example_vpchatting;
    ImageView iv_fd_header, iv_fd_bg, iv_online_header, iv_online_bg;
    RelativeLayout rl_fd, rl_onlie;
    private boolean isFirst = true;
    private Button create_cord_cancel;
    private Button create_cord_finish;
    private TextView create_cord_text_name;
    private ImageView cord_type_image;
    private RelativeLayout noBlueCardLayout,show_pager_recommend_relativelayout;
    /**
     * The user's own cards in carousel order: the orange card first, then blue cards, then green
     * cards. initMap's callback builds it, and the page listener and the attention dialog read it.
     */
    private List<UserCodeModel> modelList;
    /**
     * pinkCard is filled by getCard and its first entry identifies the user in every room,
     * recommendation and socket call; blueCard is filled by initMap's callback.
     */
    private List<UserCordBean.DataBean.OrangeCardBean> pinkCard, blueCard;
    /**
     * Latest attention dialog from BlueAdapter; its cancel and confirm buttons dismiss whatever
     * this field holds when they are tapped.
     */
    private AlertDialog alertDialog;
    private String userCardID ;
    private RecyclerView rv_blue_card;
    private RelativeLayout blue_recyshow;
    /**
     * Seconds left in the countdown that the handler below writes into the match button's tag.
     */
    private int  time = 3;
    // Counts down once per second and shows the remaining seconds as the tag of the match button
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            image_stop_mapping.setTag(time + "s");
            if (time == 0) {
                handler.removeMessages(0);
            }
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };
    /**
     * Current match socket. startSocket sets it, onOpen sets it again, and both the stop branch of
     * the match button and onDestroy cancel it and set it back to null.
     */
    private WebSocket mSocket;
    /**
     * Disk cache for the banner response, assigned in bindLayout and read again in onResume.
     */
    private ACache aCache;
    /**
     * Backing list shared with BlueAdapter: getData clears and refills it, and the adapter's
     * cancel button removes single entries from it.
     */
    ArrayList<BlueScreenBean.DataBean.ListBean> blueShowsDatas = new ArrayList<>();
    /**
     * Every user the socket has reported so far. It only grows here, so a user arriving in two
     * messages opens the match screen once.
     */
    ArrayList<CardMode.DataBean> onLineList = new ArrayList<>();

    @Override
    protected int bindLayout() {
        // The cache is fetched here, next to returning the layout id, so it exists before the
        // network callbacks that write to it.
        aCache = ACache.get(getActivity());
        return R.layout.tab_chatting_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        // Registration is paired with the unregister in onDestroy; without that, the bus would
        // keep delivering CloseSocketEvent to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // getCard's success callback performs a click on chatting_friend_image, which only has an
        // effect because setListener has attached the listener by the time a response is handled.
        radar = bindView(R.id.radar);
        text_stop_mapping = bindView(R.id.text_stop_mapping);
        image_stop_mapping = bindView(R.id.start);
        chatting_friend_image = bindView(R.id.chatting_friend_image);
        pink_chat_int = bindView(R.id.pink_chat_int);
        rv_fd = bindView(R.id.rv_fb);
        example_vpchatting = bindView(R.id.example_vpchatting);
        // The pink carousel starts hidden and nothing in this class makes it visible; rl_fd and
        // rl_onlie stay hidden until the friend switch or the match button shows them.
        example_vpchatting.setVisibility(View.GONE);
        iv_friend_set = bindView(R.id.iv_friend_set);
        iv_nofd = bindView(R.id.iv_nofd);
        iv_friend_close = bindView(R.id.iv_friend_close);
        iv_fd_header = bindView(R.id.iv_fd_header);
        iv_fd_bg = bindView(R.id.iv_fd_bg);
        rl_fd = bindView(R.id.rl_fd);
        rl_fd.setVisibility(View.GONE);
        rl_onlie = bindView(R.id.rl_online);
        iv_online_header = bindView(R.id.iv_online_header);
        iv_online_bg = bindView(R.id.iv_online_bg);
        rl_onlie.setVisibility(View.GONE);
        imageView_set = bindView(R.id.image_set);
        getCard();
        setListener();
        initMap();
    }

    /**
     * Binds the carousel, the blue grid and the banner, then issues two independent requests: the
     * card list that fills the carousel, and the banner list.
     */
    private void initMap() {
        banner = bindView(R.id.banner);
        rv_blue_card = bindView(R.id.rv_blue_card);
        noBlueCardLayout = bindView(R.id.show_pager_relative_on);
        blue_recyshow = bindView(R.id.blue_recyshow);
        initAdapter();
        pink_chat_int1 = bindView(R.id.pink_chat_int1);
        ViewPager vp = bindView(R.id.example_vp1);
        show_pager_recommend_relativelayout = bindView(R.id.show_pager_recommend_relativelayout);
        // Opens MessageActivty for the first cached blue card only, because the loop breaks after
        // one start; with no cached blue cards the tap does nothing.
        show_pager_recommend_relativelayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageActivty.class);
                final List<UserBean.DataBean.BlueCardBean> blueCardsBean1 =  SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
                if(blueCardsBean1 !=null && blueCardsBean1.size()>0){
                    for(UserBean.DataBean.BlueCardBean blueCardBean: blueCardsBean1){
                        intent.putExtra("UserCardId",blueCardBean.getId());
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
        pink_chat_int1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BlueScreenActivity.class);
                startActivity(intent);
            }
        });
        // The user id comes from the "user_info" preferences here, while other calls use UserUtil;
        // a missing entry gives null, which is then sent as the parameter.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        final String userId = sharedPreferences.getString("userId", null);
        final Map<String, Object> parama = new HashMap<>();
        parama.put("userId", userId);
        RetrofitHttp.getInstance().Get("user/findCards?",parama, new RetrofitHttp.Callback() {
            // Fields of the callback object, so that the cancel and finish listeners created
            // inside onSuccess can reach the dialog built there.
            private TextView cord_message_text;
            private AlertDialog dialog;

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The same JSON is parsed twice: as UserBean for the SPUtils2 caches and RongIM
                // refreshes, and as UserCordBean for building modelList.
                UserBean userCordBean1 = gson.fromJson(result,UserBean.class);
                UserCordBean userCordBean = new Gson().fromJson(result, UserCordBean.class);
                UserCordBean.DataBean data = userCordBean.getData();
                final UserCordBean.DataBean.OrangeCardBean orangeCard = data.getOrangeCard();
                // The list holds only the orange card, so the loop below runs exactly once and
                // puts the orange card at index 0 of modelList.
                List<UserCordBean.DataBean.OrangeCardBean> list = new ArrayList<>();
                list.add(orangeCard);
                blueCard = data.getBlueCard();
                data.getPinkCard();
                List<UserCordBean.DataBean.OrangeCardBean> greenCard = data.getGreenCard();

                modelList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(list.get(i).getId());
                    userCodeModel.setHeadImage(list.get(i).getHeadImage());
                    userCodeModel.setCardType(orangeCard.getCardType());
                    userCodeModel.setNickName(orangeCard.getNickName() == null ? "" : orangeCard.getNickName());
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    View builderView = getLayoutInflater().inflate(R.layout.cord_type_name_layout, null);
                    builder.setView(builderView);
                    // The naming prompt appears only when the orange card has no nickname.
                    // cardType picks the image and prompt: 0, 1, 3 and 2 select the orange, blue,
                    // green and pink create images. For 0 the message text keeps its layout
                    // default.
                    if (orangeCard.getNickName() == null) {
                        create_cord_text_name = builderView.findViewById(R.id.Create_Cord_Text_Name);
                        cord_type_image = builderView.findViewById(R.id.Cord_Type_Image);
                        cord_message_text = builderView.findViewById(R.id.Cord_Message_Text);
                        int cardType = orangeCard.getCardType();
                        if (cardType == 0) {
                            cord_type_image.setImageResource(R.mipmap.createorange);
                            create_cord_text_name.setText("请录入橙卡名片名称");
                        } else if (cardType == 1) {
                            cord_type_image.setImageResource(R.mipmap.createblue);
                            create_cord_text_name.setText("请录入蓝卡名片名称");
                            cord_message_text.setText("此名片应用于经历推荐,便于您建立社交关系圈,建议您录入真实姓名。");
                        } else if (cardType == 3) {
                            cord_type_image.setImageResource(R.mipmap.creategreen);
                            create_cord_text_name.setText("请录入绿卡名片名称");
                            cord_message_text.setText("此名为唯一昵称可通过搜索昵称,搜索到您此张名片。");
                        } else if (cardType == 2) {
                            cord_type_image.setImageResource(R.mipmap.createpink);
                            create_cord_text_name.setText("请录入粉卡名片名称");
                            cord_message_text.setText("此名为唯一昵称,在线匹配交朋友仅粉卡可使用。");
                        }
                        create_cord_cancel = builderView.findViewById(R.id.Create_Cord_Cancel);
                        create_cord_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        create_cord_finish = builderView.findViewById(R.id.Create_Cord_Finish);
                        green_details_edit_name = builderView.findViewById(R.id.Green_Details_Edit_Name);
                        // Sends the card id and the typed nickname to orangeCard/update and
                        // dismisses the dialog without waiting for the reply; a reply code other
                        // than 200 is shown as a bare number in a toast.
                        create_cord_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("id",orangeCard.getId());
                                params.put("nickName", green_details_edit_name.getText().toString());
                                RetrofitHttp.getInstance().post("orangeCard/update?", params, new RetrofitHttp.Callback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        AddFriendBean addFriendBean = new Gson().fromJson(result, AddFriendBean.class);
                                        if (addFriendBean.getCode() != 200) {
                                            Toast.makeText(getActivity(), String.valueOf(addFriendBean.getCode()), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_LONG).show();
                                    }
                                });
                                dialog.dismiss();
                            }
                        });
                        // builder.show returns the dialog stored in the callback field, and the
                        // cancel and finish listeners dismiss through that field once the dialog
                        // is visible.
                        dialog = builder.show();
                    }
                    modelList.add(userCodeModel);
                }

                // Blue cards and then green cards are appended after the orange card, which fixes
                // the order mVpSelectPos indexes into.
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
                adapter.setImgUrlsAndBindViewPager(vp, modelList, 8);
                vp.setAdapter(adapter);
                // The listener turns the pager's virtual position into a modelList index so the
                // attention dialog can look up the selected own card.
                vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // With 5 cards, page 100003 gives 100003 % 5 = 3, the fourth card.
                        mVpSelectPos = position % modelList.size();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // Starts on a page far from zero so the user can swipe in both directions; if
                // onPageSelected fires for it with three cards, the index would be 100000 % 3 = 1.
                vp.setCurrentItem(10 * 10000);
                List<UserBean.DataBean.BlueCardBean> blueCardsBean = userCordBean1.getData().getBlueCard();
                // The blue card list cached here is what getData and the recommend click read; the
                // first blue card updates RongIM under the RongIM id stored in SPUtils2.
                SPUtils2.putList(SPUtils2.KEY_BLUE_CARD_IDS, blueCardsBean);
                if (blueCardsBean != null && blueCardsBean.size() > 0) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(SPUtils2.getString(SPUtils2.KEY_RONGIM_ID),String.valueOf(blueCardsBean.get(0).getNickName()),Uri.parse(String.valueOf(blueCardsBean.get(0).getHeadImage()))));
                }
                List<UserBean.DataBean.PinkCardBean> pinkCardBean = userCordBean1.getData().getPinkCard();
                // The pink card list cached here is what the socket's onOpen sends; for RongIM,
                // the first pink card's own id serves as the user id.
                SPUtils2.putList(SPUtils2.KEY_Pink_CARD_IDS,pinkCardBean);
                if (pinkCardBean != null && pinkCardBean.size() > 0) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(pinkCardBean.get(0).getId()),String.valueOf(pinkCardBean.get(0).getNickName()),Uri.parse(String.valueOf(pinkCardBean.get(0).getHeadImage()))));
                }
                List<UserBean.DataBean.GreenCardBean> greenCardBean = userCordBean1.getData().getGreenCard();
                // The green list cached is the UserBean version, while the RongIM refresh reads
                // the first entry of the UserCordBean greenCard list.
                SPUtils2.putList(SPUtils2.KEY_Green_CARD_IDS,greenCardBean);
                if (greenCard != null && greenCard.size() > 0) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(greenCard.get(0).getId()),String.valueOf(greenCard.get(0).getNickName()),Uri.parse(String.valueOf(greenCard.get(0).getHeadImage()))));
                }
                userCordBean1.getCode();
            }

            @Override
            public void onFail(String error) {
            }
        });
        // The banner response is cached whole in ACache. Only urls beginning with "http" are kept,
        // and the banner loops through them every 3000 ms.
        RetrofitHttp.getInstance().getshow(bannerUrl, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                XbannerBean xbannerBean = new Gson().fromJson(result, XbannerBean.class);
                aCache.put("XbannerBean",xbannerBean);
                List<String> imgUrls = new ArrayList<>();
                for (XbannerBean.DataBean dataBean : xbannerBean.getData()) {
                    String url = dataBean.getUrl();
                    if(url.startsWith("http")){
                        imgUrls.add(url);
                    }
                }
                banner.setDatas(imgUrls);
                banner.setAdapter(new BannerImgAdapter(getContext(), imgUrls));
                banner.isAutoLoop(true);
                banner.setLoopTime(3000);
                banner.start();
            }
            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Round number of the blue-card search that getData started most recently.
     */
    private int blueRound;

    /**
     * Sends one search for each cached blue card (page 1, size 3) and appends every reply to the
     * same list, so two blue cards give up to six entries. With no cached blue card nothing is
     * cleared or sent.
     */
    private void getData() {
        List<UserBean.DataBean.BlueCardBean> blueCards = SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
        if (blueCards != null && blueCards.size() > 0) {
            blueShowsDatas.clear();
            // Clearing and notifying first keeps the grid from showing the previous round while
            // the new replies are on the way.
            blueAdapter.notifyDataSetChanged();
            // Only the latest round of requests fills the list, so an earlier round answering late
            // adds nothing twice.
            final int round = ++blueRound;
            for (UserBean.DataBean.BlueCardBean card : blueCards) {
                Map<String, Object> params = new HashMap<>();
                params.put("currentBlueCard", card.getId());
                params.put("currentUserId", UserUtil.getUserId(getContext()));
                params.put("pageNum", 1);
                params.put("pageSize", 3);
                RetrofitHttp.getInstance().Get("blueCardES/search?", params, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        if (round != blueRound) {
                            return;
                        }
                        BlueScreenBean blueScreenBean = new Gson().fromJson(result, BlueScreenBean.class);
                        // Stores the reply object's string form under "BlueShowsBean"; the list
                        // itself is rebuilt from the network on each round.
                        aCache.put("BlueShowsBean",blueScreenBean+"");
                        blueShowsDatas.addAll(blueScreenBean.getData().getList());
                        // Runs after every reply, so the empty panel can show after an empty first
                        // reply and switch to the grid once a later reply brings entries.
                        if (blueShowsDatas == null || blueShowsDatas.size() == 0) {
                            noBlueCardLayout.setVisibility(View.VISIBLE);
                            blue_recyshow.setVisibility(View.GONE);
                        } else {
                            noBlueCardLayout.setVisibility(View.GONE);
                            blue_recyshow.setVisibility(View.VISIBLE);
                            blueAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onFail(String error) {
                        Log.i("dj",error);
                    }
                });
            }
        }
    }

    /**
     * Three layout managers are set one after another; only the last one, a 3-column grid, stays
     * in effect. The adapter works directly on blueShowsDatas.
     */
    private void initAdapter() {
        rv_blue_card.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_blue_card.setLayoutManager(linearLayoutManager);
        blueAdapter = new BlueAdapter(getActivity(), R.layout.blue_show_layout, blueShowsDatas);
        rv_blue_card.setAdapter(blueAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rv_blue_card.setLayoutManager(gridLayoutManager);
    }

    /**
     * Wires the controls. Both settings icons open SetmatchingActivty through post, which differ
     * only in the flag, 1 or 2.
     */
    private void setListener() {
        imageView_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(1);
            }
        });
        iv_friend_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(2);
            }
        });
        pink_chat_int.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PinkMessageActivity.class);
                // Passes the first pink card's id, type and head image to the message screen.
                intent.putExtra("UserCardId",pinkCard.get(0).getId());
                intent.putExtra("type",pinkCard.get(0).getCardType());
                intent.putExtra("header",pinkCard.get(0).getHeadImage());
                startActivity(intent);
            }
        });
        chatting_friend_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On: shows the friend panel, hides the close icon and joins the room. Off: leaves
                // the room and shows the close icon, whose tap only shows a hint toast. A 200
                // reply from either call reloads recommendations.
                if (isButtons) {
                    chatting_friend_image.setImageResource(R.mipmap.zaixianpipeihuoxs);
                    rv_fd.setVisibility(View.VISIBLE);
                    rl_fd.setVisibility(View.VISIBLE);
                    isButtons = false;
                    iv_friend_close.setVisibility(View.GONE);
                    joinRoom();
                } else {
                    chatting_friend_image.setImageResource(R.mipmap.zaixianpipeisi);
                    rv_fd.setVisibility(View.VISIBLE);
                    isButtons = true;
                    pink_chat_int.setVisibility(View.VISIBLE);
                    rl_fd.setVisibility(View.GONE);
                    iv_friend_close.setVisibility(View.VISIBLE);
                    closeRoom();
                    iv_friend_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.s(getContext(), "打开开关，参与交朋友");
                        }
                    });
                }
            }
        });
        image_stop_mapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a pink card there is no socket endpoint, so the tap is ignored and
                // isSockeet keeps its value.
                if (pinkCard == null || pinkCard.size() == 0) {
                    return;
                }
                if (isSockeet) {
                    mSocket.cancel();
                    mSocket = null;
                    radar.stop();
                    image_stop_mapping.setImageResource(R.mipmap.zaixianpipeisi);
                    text_stop_mapping.setText("点亮正文按钮进行匹配");
                    rl_onlie.setVisibility(View.GONE);
                } else {
                    radar.start();
                    image_stop_mapping.setImageResource(R.mipmap.zaixianpipeihuoxs);
                    text_stop_mapping.setText("再次点击关闭匹配");
                    rl_onlie.setVisibility(View.VISIBLE);
                    startSocket();
                }
                // Flipped after the branch, so both branches test the state from before the tap.
                isSockeet = !isSockeet;
            }
        });
    }

    /**
     * Fills pinkCard and draws the first pink card's background and rounded header (radius 30) on
     * both panels. It then builds the hidden pink carousel and clicks the friend switch; because
     * isButtons starts true, the first such click joins the room.
     */
    private void getCard() {
        Map<String, Object> params = new HashMap<>();
        String userId = UserUtil.getUserId(getContext());
        params.put("userId", userId);
        RetrofitHttp.getInstance().Get("user/findCards?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                UserCordBean userCordBean = new Gson().fromJson(result, UserCordBean.class);
                UserCordBean.DataBean data = userCordBean.getData();
                pinkCard = data.getPinkCard();
                if (pinkCard == null || pinkCard.size() == 0) {
                    return;
                }
                CardUtil.showCard(pinkCard.get(0).getCardType(), iv_fd_bg);
                BitmapUtil.showRadiusImage(getContext(), pinkCard.get(0).getHeadImage(), 30, iv_fd_header);
                CardUtil.showCard(pinkCard.get(0).getCardType(), iv_online_bg);
                BitmapUtil.showRadiusImage(getContext(), pinkCard.get(0).getHeadImage(), 30, iv_online_header);
                List<UserCodeModel> modelList = new ArrayList<>();
                for (int i = 0; i < pinkCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(pinkCard.get(i).getId());
                    userCodeModel.setHeadImage(pinkCard.get(i).getHeadImage());
                    userCodeModel.setCardType(pinkCard.get(i).getCardType());
                    modelList.add(userCodeModel);
                }
                SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(getContext());
                adapter.setImgUrlsAndBindViewPager(example_vpchatting, modelList, 8);
                example_vpchatting.setAdapter(adapter);
                example_vpchatting.setCurrentItem(10 * 10000);
                chatting_friend_image.performClick();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    protected void bindEvent() {
    }

    /**
     * Builds fine-accuracy, low-power criteria, asks for the best enabled provider and returns
     * when neither fine nor coarse location permission is granted.
     */
    @Override
    protected void initData() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        String provider = locationManager.getBestProvider(criteria, true);
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
    }

    /**
     * Shows the city of the last stored location, then reverse-geocodes up to 5 addresses and
     * joins the first three address lines of the first result. A geocoder exception is printed and
     * leaves mAddresses null, so addressText stays null.
     */
    private void updateWithNewLocation() {
        Location location = LocationUtil.getLastLoc(getContext());
        textView = bindView(R.id.gps_text);
        if (location != null) {
            textView.setText(location.getCity());
            double lat = location.getLat();
            double lon = location.getLon();
            Geocoder mGeocoder = new Geocoder(getContext());
            List<Address> mAddresses = null;
            try {
                mAddresses = mGeocoder.getFromLocation(location.getLat(), location.getLon(), 5);
                System.out.println(mAddresses.size() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String addressText = null;
            if (null != mAddresses && mAddresses.size() > 0) {
                addressText = mAddresses.get(0).getAddressLine(0) + ", " + System.getProperty("line.separator") + mAddresses.get(0).getAddressLine(1) + ", " + mAddresses.get(0).getAddressLine(2);
            }
        }
    }

    /**
     * Leaves the matching room for the first pink card; on a 200 code the recommendations are
     * reloaded.
     */
    private void closeRoom() {
        if (pinkCard == null || pinkCard.size() == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pinkCardId", pinkCard.get(0).getId());
        RetrofitHttp.getInstance().post("pinkCardES/closeRoom?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                RegisterBean registerBean = new Gson().fromJson(result, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    getFriend();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Mirror of closeRoom against pinkCardES/joinRoom, also reloading recommendations on a 200
     * code.
     */
    private void joinRoom() {
        if (pinkCard == null || pinkCard.size() == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pinkCardId", pinkCard.get(0).getId());
        RetrofitHttp.getInstance().post("pinkCardES/joinRoom?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                RegisterBean registerBean = new Gson().fromJson(result, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    getFriend();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
    /**
     * Refreshes recommendations and the blue-card search each time the tab resumes; the cached
     * banner urls are filtered the same way as in initMap.
     */
    @Override
    public void onResume() {
        super.onResume();
                  getFriend();
        if(aCache.getAsObject("XbannerBean") != null){
            XbannerBean bannerBean = (XbannerBean) aCache.getAsObject("XbannerBean");
            List<String> imgUrls = new ArrayList<>();
            for (XbannerBean.DataBean dataBean : bannerBean.getData()) {
                String url = dataBean.getUrl();
                if(url.startsWith("http")){
                    imgUrls.add(url);
                }
            }
        }
        getData();
    }

    /**
     * Shows at most the first three recommendations, so a reply of 5 entries fills the 3-column
     * grid with entries 0 to 2. A non-200 code changes nothing, and a failed request shows the
     * empty icon.
     */
    private void getFriend() {
        if (pinkCard == null || pinkCard.size() == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pinkCardId", pinkCard.get(0).getId());
        RetrofitHttp.getInstance().Get("pinkCardES/recommend?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                PinkBean pinkBean = new Gson().fromJson(result, PinkBean.class);
                if (pinkBean.getCode() == 200) {
                    List<PinkBean.DataBean> datas = pinkBean.getData();
                    if (datas != null && pinkBean.getData().size() > 0) {
                        pink_chat_int.setVisibility(View.VISIBLE);
                        iv_nofd.setVisibility(View.GONE);
                        List<PinkBean.DataBean> data = new ArrayList<>();
                        if (pinkBean.getData().size() <= 3) {
                            data.addAll(pinkBean.getData());
                        } else {
                            for (int i = 0; i < 3; i++) {
                                data.add(pinkBean.getData().get(i));
                            }
                        }
                        // A new adapter and grid manager are created on every successful reload
                        // rather than updating the old ones.
                        pinkAdapter = new PinkAdapter(data, getContext());
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                        rv_fd.setLayoutManager(gridLayoutManager);
                        rv_fd.setAdapter(pinkAdapter);
                    } else {
                        iv_nofd.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFail(String error) {
                iv_nofd.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the matching settings for the first pink card with the given flag; it only shows a
     * toast when no pink card has loaded.
     */
    private void post(int flag) {
        if (pinkCard == null || pinkCard.size() == 0) {
            ToastUtils.s(getContext(), "获取信息失败");
            return;
        }
        Intent intent = new Intent(getContext(), SetmatchingActivty.class);
        intent.putExtra("UserCardId",pinkCard.get(0).getId());
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    /**
     * Uses 10-second read, write and connect timeouts. The host and port come from the
     * "server.url" system property, or its default, and the path is /endpoint/ followed by the
     * first pink card id.
     */
    private void startSocket() {
        OkHttpClient mClient = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        Request mRequest = new Request.Builder()
                .url("ws://" + Uri.parse(System.getProperty("server.url", "http://203.0.113.54:8083/")).getEncodedAuthority()
                        + "/endpoint/" + pinkCard.get(0).getId())
                .build();
        // The listener's onOpen stores the socket again and sends the pink card ids once the
        // connection is up.
        mSocket = mClient.newWebSocket(mRequest, new EchoWebSocketListener());
        mClient.dispatcher().executorService().shutdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running match socket so it stops delivering callbacks after the fragment is
        // gone.
        if (mSocket != null) {
            mSocket.cancel();
            mSocket = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; it reuses the match button's click so the radar, texts, panel
     * and isSockeet flag are switched off together, and it is ignored when no match is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeSocketEvent(CloseSocketEvent event){
        if (isSockeet && mSocket != null){
            image_stop_mapping.performClick();
        }
    }

    /**
     * Handles the match socket: onOpen identifies the user, text messages report online users, and
     * the remaining callbacks only log.
     */
    final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // Overwrites mSocket with the open socket before sending, and sends each cached pink
            // card id as its own text frame.
            mSocket = webSocket;
            List<UserBean.DataBean.PinkCardBean> pinkCards =  SPUtils2.getList(SPUtils2.KEY_Pink_CARD_IDS);
            Log.i("aaa","pinkCardBean22"+pinkCards);
            if(pinkCards !=null && pinkCards.size()>0){
                for(UserBean.DataBean.PinkCardBean card : pinkCards){
                    String text = card.getId();
                    Log.e("websocket send", text);
                    mSocket.send(text);
                    output("连接成功！");
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            output("receive bytes:" + bytes.hex());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            output("receive text:" + text);
            Gson gson = new Gson();
            // Each text message must be a JSON array of CardMode.DataBean.
            ArrayList<CardMode.DataBean> cardModes = gson.fromJson(text, new TypeToken<List<CardMode.DataBean>>(){}.getType());
            final ArrayList<CardMode.DataBean> list = new ArrayList<>();
            // Drops users whose userId is already in onLineList: if A and B arrive and A was seen
            // before, only B is kept.
            for (CardMode.DataBean card : cardModes) {
                boolean isOnline = false;
                for (CardMode.DataBean dataBean : onLineList) {
                    if (TextUtils.equals(dataBean.getUserId(),card.getUserId())){
                        isOnline = true;
                    }
                }
                if (!isOnline) {
                    list.add(card);
                }
            }
            if (list.size() > 0) {
                // New users are recorded before the screen opens, so a repeat message for them
                // yields an empty list and no second launch.
                onLineList.addAll(list);
                // Starts OnlineMateActivity with the new users and the first pink card id from a
                // separate thread that prepares its own Looper.
                new Thread(){
                    @Override
                    public void run() {
                        Looper.prepare();
                        Intent intent = new Intent(getContext(), OnlineMateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", list);
                        intent.putExtras(bundle);
                        intent.putExtra("id",pinkCard.get(0).getId());
                        getContext().startActivity(intent);
                        Looper.myLooper().quit();
                        Looper.loop();
                    }
                }.start();
            }
        }

        /**
         * Closing, closed and failure events are only logged; the match button's state and mSocket
         * stay unchanged.
         */
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            output("closed:" + reason);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            output("closing:" + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            output("failure:" + t.getMessage());
        }
    }

    /**
     * Logs every socket event at error level under the "websocket" tag.
     */
    private void output(final String txt) {
        Log.e("websocket", txt);
    }
    /**
     * Grid adapter for blue-card search results; each item offers a profile tap, a dismiss button
     * and a follow request.
     */
    class BlueAdapter extends BaseRecyclerViewAdapter<BlueScreenBean.DataBean.ListBean> {
        private ImageView blue_iv_cancel;
        ImageView iv_header;

        public BlueAdapter(Context mContext, int layoutId, List<BlueScreenBean.DataBean.ListBean> datas) {
            super(mContext, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final BlueScreenBean.DataBean.ListBean bean, int position) {
            // The site line shows the school part name of the first experience entry, or stays
            // blank when the card has none.
            if (bean != null) {
                holder.setText(R.id.blue_show_name, bean.getNickName());
                if(bean.getBlueCardExperience() !=null && bean.getBlueCardExperience().size()>0){
                    holder.setText(R.id.blue_show_site, bean.getBlueCardExperience().get(0).getSchoolPartName()+"");
                }else{
                    holder.setText(R.id.blue_show_site,"");
                }
            }
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
            // Loads the head image with 30-pixel rounded corners.
            Glide.with(mContext).load(bean.getHeadImage()).apply(options).into((ImageView) holder.getView(R.id.blue_show_image));
            ImageView attentionEye = holder.itemView.findViewById(R.id.blue_attention_eye);
            iv_header = holder.itemView.findViewById(R.id.blue_show_image);
            iv_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the user page for the viewed card's type and id.
                    UserCenterUtil.startUser(getContext(), bean.getCardType(), bean.getId());
                }
            });
            blue_iv_cancel = holder.itemView.findViewById(R.id.blue_iv_cancel);
            // Posts the current user and the viewed card to blueCardES/recommendX; on a 200 code
            // the bean is removed from the shared list and the grid redrawn, otherwise a failure
            // toast appears.
            blue_iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
                    String userId = sharedPreferences.getString("userId", null);
                    final Map<String, Object> params = new HashMap<>();
                    params.put("currentUserId", userId);
                    params.put("viewBlueCardId", bean.getId());
                    RetrofitHttp.getInstance().post("blueCardES/recommendX?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String result) {
                            DeleteLableBean deleteLableBean = new Gson().fromJson(result, DeleteLableBean.class);
                            if (deleteLableBean.getCode() == 200) {
                                blueShowsDatas.remove(bean);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_LONG).show();
                            }
                        }
                        @Override
                        public void onFail(String error) {

                        }
                    });
                }
            });
            attentionEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs the user's own cards from the carousel; until initMap's callback has
                    // built modelList the tap does nothing.
                    if (modelList == null || modelList.isEmpty()) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.blue_show_alert, null);
                    builder.setView(dialogView);
                    final EditText blue_showalert_edit_message = dialogView.findViewById(R.id.blue_showalert_edit_message);
                    SimpleDraweeView blue_showalert_Image = dialogView.findViewById(R.id.blue_showalert_image);
                    Button blue_showalert_text_cancel = dialogView.findViewById(R.id.blue_showalert_text_cancel);
                    Button blue_showalert_text_confirm = dialogView.findViewById(R.id.blue_showalert_text_confirm);
                    ImageView iv_header_bg = dialogView.findViewById(R.id.iv_header_bg);
                    // The sending card is whichever own card the carousel last selected, and the
                    // dialog shows its background and head image.
                    final UserCodeModel codeModel = modelList.get(mVpSelectPos);
                    CardUtil.showCard(codeModel.getCardType(), iv_header_bg);
                    blue_showalert_Image.setImageURI(Uri.parse(codeModel.getHeadImage()));
                    blue_showalert_text_cancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    blue_showalert_text_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The follow request carries both users, both card ids and types and
                            // the typed message; the dialog closes without waiting for the reply,
                            // and a failure or non-200 code shows a toast.
                            Map<String, Object> params = new HashMap<>();
                            params.put("fromUserId", UserUtil.getUserId(getContext()));
                            params.put("fromCardId", codeModel.getId());//自己的卡片id
                            params.put("toCardId", bean.getId());
                            params.put("toUserId", bean.getUserId());
                            params.put("fromCardType",codeModel.getCardType());
                            params.put("toCardType",bean.getCardType());
                            params.put("message",blue_showalert_edit_message.getText().toString());
                            RetrofitHttp.getInstance().post("followRequest/insert?", params, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String result) {
                                    ApplyBean bluecardEntity = new Gson().fromJson(result, ApplyBean.class);
                                    if (bluecardEntity.getCode() != 200) {
                                        Toast.makeText(getContext(), "申请失败", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    Toast.makeText(getContext(), "申请失败", Toast.LENGTH_LONG).show();
                                }
                            });
                            alertDialog.dismiss();
                        }
                    });
                    // The dialog is stored in the fragment's field, so the cancel and confirm
                    // buttons dismiss the dialog most recently opened from any item.
                    alertDialog = builder.show();
                }
            });
        }
    }

}
