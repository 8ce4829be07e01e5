/*
 * Shows a post the user is about to repost and sends that repost to the server. onCreate reads the
 * DynamicBean from the intent and switches to its inner post when it carries one. It then fills
 * the header and body through setUi and showImgVideo, and starts getFilm to find the user's film
 * id. The release button stays disabled until getFilm answers. Its click builds a one-element JSON
 * list and passes it to forward, which posts it, broadcasts a ForwardEvent and closes the screen
 * on success. The filmId field is the state shared between the film lookup and the release click.
 */
package com.evneto.tool.myview.dynamicforward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.ForwardEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.evneto.socialcontact.bean.releasebean.SynchronizationFilmBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.tool.utils.SelectableRoundedImageView;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the shared click handler for the fixed image slots and the video cover that
 * showImgVideo wires up.
 */
public class DynamicForwardActivity extends AppCompatActivity implements View.OnClickListener{

    //头视图
    @BindView(R.id.iv_big_header)
    ImageView ivBigHeader;
    @BindView(R.id.view_center_circle)
    View viewCenterCircle;
    @BindView(R.id.rl_big_header)
    RelativeLayout rlBigHeader;
    @BindView(R.id.iv_small_header)
    ImageView ivSmallHeader;
    @BindView(R.id.rl_small_header)
    RelativeLayout rlSmallHeader;
    @BindView(cn.smssdk.gui.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_little)
    LinearLayout ll_little;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.tv_dynamic_time)
    TextView tvDynamicTime;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    //底视图
    @BindView(R.id.ll_dynamic_content)
    LinearLayout llDynamicContent;
    @BindView(R.id.iv_package)
    SelectableRoundedImageView ivPackage;
    @BindView(R.id.tv_package_text)
    TextView tvPackageText;
    @BindView(R.id.rl_package)
    RelativeLayout rlPackage;
    @BindView(R.id.rl_advertisement)
    RelativeLayout rlAdvertisement;
    @BindView(R.id.Dynamic_Forward_Back_RelativeLayout)
    RelativeLayout Dynamic_Forward_Back_RelativeLayout;
    /**
     * Set by showImgVideo from whichever content layout it inflates. They stay null for layouts
     * without those slots.
     */
    private ImageView image1, image2, image3;
    //文本内容
    private TextView tvDynamicContent;
    //多图
    private LinearLayout ll2;
    /**
     * The bean exactly as it came in the intent extra. It is still read for its own text after
     * dynamicBean is chosen.
     */
    DynamicBean bean;
    @BindView(R.id.Dynamic_Forward_Edit_Context)
    EditText Dynamic_Forward_Edit_Context;
    @BindView(R.id.Dynamic_Release_Button)
    Button Dynamic_Release_Button;
    /**
     * The post that is displayed and forwarded: either the intent bean or its inner dynamic.
     */
    private DynamicBean dynamicBean;
    /**
     * Stays null until getFilm's success finds a film whose type is 0. With several such films,
     * the last one in the response wins.
     */
    String filmId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_forward_actity);
        //沉浸式状态
        StatusBarUtil.setImmersiveStatusBar(this, true);
        //绑定资源
        ButterKnife.bind(this);

        //接收动态数据
        bean = (DynamicBean) getIntent().getSerializableExtra("dynamicBean");
        // A bean carrying an inner dynamic is displayed and forwarded through that inner post, so
        // the repostId sent later is the inner post's id.
        if (bean.getDynamic() != null){
            dynamicBean = bean.getDynamic();
        }else {
            dynamicBean = bean;
        }
        dynamicBean.setIsPackageState("1");

        Dynamic_Forward_Back_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DynamicForwardActivity.this.finish();
            }
        });

        Dynamic_Release_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first stops a second tap from sending twice while a request is in
                // flight. forward's onFail or either getFilm callback turns it back on.
                Dynamic_Release_Button.setEnabled(false);
                // Only the getFilm() callback sets filmId, and the button waits for its answer.
                // Without a film (the lookup failed) the film is asked for again, not sent null.
                if (filmId == null) {
                    getFilm();
                    return;
                }
                // Most fields are copied from the forwarded post; type is fixed at 3. The text is
                // whatever was typed and may be an empty string.
                Map<String, Object> map = new HashMap<>();
                map.put("userId",UserUtil.getUserId(DynamicForwardActivity.this));
                map.put("filmId",filmId);
                map.put("whoCanLook",dynamicBean.getWhoCanLook());
                map.put("repostId",dynamicBean.getId());
                map.put("viewPattern",dynamicBean.getViewPattern());
                map.put("text",Dynamic_Forward_Edit_Context.getText().toString());
                map.put("whoCanComment",dynamicBean.getWhoCanComment());
                map.put("type",3);
                map.put("hasCanRepost",dynamicBean.getHasCanRepost());
                map.put("filmType",dynamicBean.getFilmType());

                // The insertBatch endpoint is fed a list, so the single map is wrapped, giving
                // JSON like [{"userId":…,"type":3,…}].
                List<Map> listMap = new ArrayList<>();
                listMap.add(map);
                Log.e("forwardJson",new Gson().toJson(listMap));
                forward(new Gson().toJson(listMap));
            }
        });

        // The UI does not depend on filmId, so it is built before the film lookup starts.
        setUi();

        // Kept off until getFilm answers, so the first tap cannot run before a lookup has
        // finished.
        Dynamic_Release_Button.setEnabled(false);
        getFilm();
    }

    public void forward(String json){
        // On success a ForwardEvent goes out on the default EventBus before the screen closes. On
        // failure filmId is kept, so a retry tap goes straight back here.
        RetrofitHttp.getInstance().postJson("/dynamic/insertBatch", json, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                //发送成功后立即刷新
                EventBus.getDefault().post(new ForwardEvent());
                DynamicForwardActivity.this.finish();
            }

            @Override
            public void onFail(String msg) {
                Dynamic_Release_Button.setEnabled(true);
                ToastUtils.s(DynamicForwardActivity.this,"转发失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //设置UI
    private void setUi() {
        //相册大头图片设置
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(100));
        Glide.with(this).load(dynamicBean.getFilmImage()).apply(options).into(ivBigHeader);

        //按卡片类型设置相册头背景
        String s = dynamicBean.getCardType() + "";
        switch (s) {
            case "orange":
            case "0":
                rlBigHeader.setBackgroundResource(R.mipmap.orange);
                break;
            case "blue":
            case "1":
                rlBigHeader.setBackgroundResource(R.mipmap.blue);
                break;
            case "green":
            case "3":
                rlBigHeader.setBackgroundResource(R.mipmap.green);
                break;
            case "pink":
            case "2":
                rlBigHeader.setBackgroundResource(R.mipmap.pink);
                break;
        }

        //相册小头图片设置
        if (!TextUtils.isEmpty(dynamicBean.getLittleCardName())) {
            String s1 = dynamicBean.getLittleCardType() + "";
            switch (s1) {
                case "orange":
                case "0":
                    rlSmallHeader.setBackgroundResource(R.mipmap.orange);
                    break;
                case "blue":
                case "1":
                    rlSmallHeader.setBackgroundResource(R.mipmap.blue);
                    break;
                case "green":
                case "3":
                    rlSmallHeader.setBackgroundResource(R.mipmap.green);
                    break;
                case "pink":
                case "2":
                    rlSmallHeader.setBackgroundResource(R.mipmap.pink);
                    break;
            }

            BitmapUtil.showRadiusImage(this, dynamicBean.getLittleCardImage(), 30, ivSmallHeader);
            rlSmallHeader.setVisibility(View.VISIBLE);
            ll_little.setVisibility(View.VISIBLE);
            tvDec.setText(dynamicBean.getLittleCardName());
        } else {
            ll_little.setVisibility(View.GONE);
            rlSmallHeader.setVisibility(View.INVISIBLE);
        }

        // Only film types 1 and 2 show the centre circle.
        if (dynamicBean.getFilmType() == 1 || dynamicBean.getFilmType() == 2) {
            viewCenterCircle.setVisibility(View.VISIBLE);
        } else {
            viewCenterCircle.setVisibility(View.GONE);
        }

        tvName.setText(CommonUtils.getStringIfNull(dynamicBean.getFilmName(), ""));
        // A null createDate is passed to getFriendlytime as an empty string.
        tvDynamicTime.setText(CommonUtils.getFriendlytime(CommonUtils.getStringIfNull(dynamicBean.getCreateDate(), "")));
        // A null position or one whose text is empty hides the location. The icon is made
        // INVISIBLE so the row keeps its spacing.
        if (dynamicBean.getPosition() != null) {
            if (CommonUtils.getStringIfNull(dynamicBean.getPosition().toString(), "").equals("")) {
                tvLocation.setVisibility(View.GONE);
                ivLocation.setVisibility(View.INVISIBLE);
            } else {
                ivLocation.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(dynamicBean.getPosition().toString());
            }
        } else {
            tvLocation.setVisibility(View.GONE);
            ivLocation.setVisibility(View.INVISIBLE);
        }

        // Strictly more than 10 comments: a post with exactly 10 hides the advertisement.
        if (dynamicBean.getCommentNum() > 10) {
            rlAdvertisement.setVisibility(View.VISIBLE);
        } else {
            rlAdvertisement.setVisibility(View.GONE);
        }

        // With a package image, the collapsed package card is shown in place of the content. The
        // content is still built below, so tapping the card only has to swap visibility.
        if (!CommonUtils.getStringIfNull(dynamicBean.getPackageImage(), "").equals("")) {

            rlPackage.setVisibility(View.VISIBLE);
            llDynamicContent.setVisibility(View.GONE);

            ivPackage.setCornerRadiiDP(10.0F, 10.0F, 10.0F, 10.0F);
            Glide.with(this).load(dynamicBean.getPackageImage()).into(ivPackage);
            tvPackageText.setText(dynamicBean.getPackageText());
        } else {

            rlPackage.setVisibility(View.GONE);
            llDynamicContent.setVisibility(View.VISIBLE);
        }


        rlPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlPackage.setVisibility(View.GONE);
                llDynamicContent.setVisibility(View.VISIBLE);
            }
        });
        //设置动态的类型和内容
        showImgVideo();
    }

    //根据类型显示帖子
    private void showImgVideo() {
        // If getImage returns null the NPE is caught and split stays an empty array.
        String[] split = new String[0];
        try {
            split = dynamicBean.getImage().split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each plain item type shares its branch with its FORWARD_* twin; the no-image pair is
        // text or an article. Any other value adds nothing.
        switch (dynamicBean.getItemType()) {
            case DynamicBean.IMAGE0_TYPE:
            case DynamicBean.FORWARD_TYPE_0:
                //只有一个文章
                if (dynamicBean.getType() == 1) {
                    View viewArticle = LayoutInflater.from(this).inflate(R.layout.moment_aritcle_item, null);
                    llDynamicContent.addView(viewArticle);
                    // addView without params gives the child LinearLayout default params, which is
                    // why this cast holds. Height and margin are then set in dp-converted pixels.
                    LinearLayout.LayoutParams  params1 = (LinearLayout.LayoutParams) viewArticle.getLayoutParams();
                    params1.height = UIUtils.dipToPixel(this,80.0F);
                    params1.topMargin = UIUtils.dipToPixel(this,10.0F);
                    TextView title= viewArticle.findViewById(R.id.tv_article_title);
                    title.setText(dynamicBean.getTitle());
                    ImageView ivAtticle=viewArticle.findViewById(R.id.iv_article);
                    BitmapUtil.showImage(this, dynamicBean.getFrontImage(), ivAtticle);

                    break;
                } else {
                    View view0 = LayoutInflater.from(this).inflate(R.layout.dynamic_content_0_image, null);
                    llDynamicContent.addView(view0);
                    tvDynamicContent = view0.findViewById(R.id.tv_dynamic_content);
                    setDynamicTvContent();
                    break;
                }
            case DynamicBean.IMAGE1_TYPE:
            case DynamicBean.FORWARD_TYPE_1:
                View view = LayoutInflater.from(this).inflate(R.layout.dynamic_content_1_image, null);
                llDynamicContent.addView(view);
                tvDynamicContent = view.findViewById(R.id.tv_dynamic_content);
                image1 = view.findViewById(R.id.image_1);
                setDynamicTvContent();

                // The single-image layout shows the first URL of the comma-separated list.
                Glide.with(this).load(split[0]).into(image1);

                image1.setOnClickListener(this);
                break;

            case DynamicBean.IMAGE2_TYPE:
            case DynamicBean.FORWARD_TYPE_2:
                View view2 = LayoutInflater.from(this).inflate(R.layout.dynamic_content_2_image, null);
                llDynamicContent.addView(view2);
                tvDynamicContent = view2.findViewById(R.id.tv_dynamic_content);
                image1 = view2.findViewById(R.id.image_1);
                image2 = view2.findViewById(R.id.image_2);
                setDynamicTvContent();

                Glide.with(this).load(split[0]).into(image1);
                Glide.with(this).load(split[1]).into(image2);

                image1.setOnClickListener(this);
                image2.setOnClickListener(this);

                break;
            case DynamicBean.IMAGE3_TYPE:
            case DynamicBean.FORWARD_TYPE_3:
                View view3 = LayoutInflater.from(this).inflate(R.layout.dynamic_content_3_image, null);
                llDynamicContent.addView(view3);
                tvDynamicContent = view3.findViewById(R.id.tv_dynamic_content);
                image1 = view3.findViewById(R.id.image_1);
                image2 = view3.findViewById(R.id.image_2);
                image3 = view3.findViewById(R.id.image_3);
                ll2 = view3.findViewById(R.id.lin_2);
                setDynamicTvContent();

                Glide.with(this).load(split[0]).into(image1);
                Glide.with(this).load(split[1]).into(image2);
                Glide.with(this).load(split[2]).into(image3);

                image1.setOnClickListener(this);
                image2.setOnClickListener(this);
                image3.setOnClickListener(this);

                LinearLayout lin_1 = view3.findViewById(R.id.lin_1);

                // Exactly three images fill one 100dp row and hide the second row. With more, the
                // first row grows to 150dp and image3 is hidden, and split[2] onward goes into
                // ll2. For example, four images put split[0] and split[1] in the first row and
                // split[2] and split[3] in ll2.
                if (split.length == 3) {
                    lin_1.getLayoutParams().height = UIUtils.dipToPixel(100.0F);

                    ll2.setVisibility(View.GONE);

                } else {

                    ll2.setVisibility(View.VISIBLE);

                    image3.setVisibility(View.GONE);

                    lin_1.getLayoutParams().height = UIUtils.dipToPixel(150.0F);
                    for (int i = 2; i < split.length; i++) {
                        ImageView image = new ImageView(this);

                        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        // Each extra image is a third of the screen width minus 30dp. On a 1080px
                        // screen at density 3 that is (1080 − 90) / 3 = 330px.
                        int width = wm.getDefaultDisplay().getWidth() - UIUtils.dipToPixel(30.0F);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 3, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.setMargins(0, 0, UIUtils.dipToPixel(5.0F), 0);
                        image.setLayoutParams(params);

                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(this).load(split[i]).into(image);

                        // A copy of i is needed because the listener captures a variable that must
                        // not change. Each tap opens the viewer at that image's own index.
                        int finalI = i;
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startBigPicActivity(finalI);
                            }
                        });

                        ll2.addView(image);
                    }
                }
                break;
            case DynamicBean.VIDEO_TYPE:
            case DynamicBean.FORWARD_TYPE_VIDEO:
                // Only the cover frame is loaded here; playback starts from onClick on
                // rl_play_video.
                View view5 = LayoutInflater.from(this).inflate(R.layout.dynamic_content_4_video, null);
                llDynamicContent.addView(view5);
                tvDynamicContent = view5.findViewById(R.id.tv_dynamic_content);

                RelativeLayout rl_play_video = view5.findViewById(R.id.rl_play_video);
                ImageView iv_video = view5.findViewById(R.id.iv_video);
                Glide.with(this).load(dynamicBean.getVideoFirstImage()).into(iv_video);
                rl_play_video.setOnClickListener(this);
                break;
            default:
                break;
        }
        TextUtils.isEmpty(bean.getText());
    }

    /**
     * Passes the whole comma-separated image string plus an index, and the viewer picks the image
     * from those.
     */
    private void startBigPicActivity(int i) {
        Intent intent = new Intent(this, LookBigPicActivity.class);
        intent.putExtra("image", dynamicBean.getImage());
        intent.putExtra("position", i);
        startActivity(intent);
    }

    private void setDynamicTvContent() {
        // A null or empty text hides the view, and the text is set either way.
        if (CommonUtils.getStringIfNull(dynamicBean.getText(), "").equals("")) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
        }
        tvDynamicContent.setText(CommonUtils.getStringIfNull(dynamicBean.getText(), ""));
    }


    @Override
    public void onClick(View v) {
        // image_1 to image_3 map to indices 0 to 2. Images added to ll2 use their own listeners
        // and never reach here.
        switch (v.getId()) {
            case R.id.image_1:
                startBigPicActivity(0);
                break;
            case R.id.image_2:
                startBigPicActivity(1);
                break;
            case R.id.image_3:
                startBigPicActivity(2);
                break;
            case R.id.rl_play_video:
                Intent intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra("firstImage", dynamicBean.getVideoFirstImage());
                intent.putExtra("videoUrl", dynamicBean.getVideo());
                startActivity(intent);
                break;

        }
    }

    /**
     * Queries the user's films by userId. Both outcomes re-enable the release button. If no film
     * has type 0, filmId stays null and the next release tap calls this again.
     */
    private void getFilm() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("film/selectByUserId?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Dynamic_Release_Button.setEnabled(true);
                SynchronizationFilmBean films = new Gson().fromJson(result, SynchronizationFilmBean.class);
                // Scans every entry rather than stopping at the first match, so a later type-0
                // film overwrites an earlier one.
                for (SynchronizationFilmBean.DataBean beanData : films.getData()){
                    if (beanData.getFilm().getType() == 0){
                        filmId = beanData.getFilm().getId();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                Dynamic_Release_Button.setEnabled(true);
            }
        });
    }

}
