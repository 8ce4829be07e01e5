/*
 * Shows a preview of a MEA dynamic passed in as the "dynamicBean" extra and reposts it with the
 * user's message under the "card" extra. When the bean has a nested dynamic, the header, text,
 * images and video come from that nested dynamic; otherwise they come from the top-level fields.
 * ButterKnife binds the views before initView resets every content block to hidden. showText,
 * showImg and showVideo then reveal only what the bean carries, with article HTML going into a
 * WebView. Image and video taps open the viewer and player with the same source choice, and send
 * posts the repost and closes on success.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.meabean.meacard.MeaCardBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;

public class MeaShareActivity extends AppCompatActivity {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_header_bg)
    ImageView iv_header_bg;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    /**
     * Read from the intent in onCreate; nearly every method branches on whether getMeaDynamic() is
     * null.
     */
    MeaCommentBean dynamicBean;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.iv_img2)
    ImageView iv_img2;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * The card the repost is made under; share reads its id and type.
     */
    MeaCardBean card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_share);
        StatusBarUtil.setImmersiveStatusBar(MeaShareActivity.this, true);
        // Must run after setContentView and before initView, because initView uses the bound
        // views.
        ButterKnife.bind(this);
        dynamicBean = (MeaCommentBean) getIntent().getSerializableExtra("dynamicBean");
        card = (MeaCardBean) getIntent().getSerializableExtra("card");
        initView();
    }

    @OnClick(R.id.tv_send)
    public void onSendClick() {
        share();
    }

    /**
     * Sends the dynamic's id and meaId with the typed text and fixed visibility and comment
     * settings; an empty message is sent as is.
     */
    private void share() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        map.put("cardId", card.getId());// 卡片id
        map.put("cardType", card.getCardType());// 卡片类型
        map.put("id", dynamicBean.getId());
        map.put("meaId", dynamicBean.getMeaId());
        map.put("text", et_message.getText().toString());
        map.put("hasCanRepost", 0);
        map.put("viewPattern", 1);// 可见范围
        map.put("whoCanComment", 3);
        map.put("whoCanLook", 3);
        RetrofitHttp.getInstance().post("mea/meaDynamic/repostIndexDynamic", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                RegisterBean registerBean = new Gson().fromJson(data, RegisterBean.class);
                // A code of 200 closes the screen; any other code or a failed request shows the
                // same failure toast.
                if (registerBean.getCode() == 200) {
                    finish();
                } else {
                    Toast.makeText(MeaShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(MeaShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        if (dynamicBean.getMeaDynamic() == null) {
            BitmapUtil.showRadiusImage(this, dynamicBean.getCardImage(), 50, iv_header);
            tv_name.setText(dynamicBean.getCardName());
            // The time always comes from the top-level createDate, even when the header comes from
            // the nested dynamic.
            tv_time.setText(CommonUtils.getFriendlytime(dynamicBean.getCreateDate()));
            CardUtil.showCard(dynamicBean.getCardType(), iv_header_bg);
        } else {
            BitmapUtil.showRadiusImage(this, dynamicBean.getMeaDynamic().getCardImage(), 50, iv_header);
            tv_name.setText(dynamicBean.getMeaDynamic().getCardName());
            tv_time.setText(CommonUtils.getFriendlytime(dynamicBean.getCreateDate()));
            CardUtil.showCard(dynamicBean.getMeaDynamic().getCardType(), iv_header_bg);
        }
        // Every block starts hidden so the show methods below only need to reveal what is present.
        tv_content.setVisibility(View.GONE);
        ll_img.setVisibility(View.VISIBLE);
        iv_img1.setVisibility(View.GONE);
        iv_img2.setVisibility(View.GONE);
        rl_video.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        showText();
        showImg();
        showVideo();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * Later checks overwrite earlier ones: when both text and topic name are non-empty, tv_content
     * ends up showing the topic name. Article content also loads into the WebView.
     */
    private void showText() {
        if (dynamicBean.getMeaDynamic() != null) {
            MeaCommentBean.User meaDynamic = dynamicBean.getMeaDynamic();
            if (meaDynamic.getText() != null && !TextUtils.isEmpty(meaDynamic.getText())) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(meaDynamic.getText());
            }
            if (meaDynamic.getTopicName() != null && !TextUtils.isEmpty(meaDynamic.getTopicName())) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(meaDynamic.getTopicName());
            }
            if (meaDynamic.getArticleContent() != null && !TextUtils.isEmpty(meaDynamic.getArticleContent())) {
                mWebView.setVisibility(View.VISIBLE);
                initweb(meaDynamic.getArticleContent());
            }
        } else {
            if (dynamicBean.getText() != null && !TextUtils.isEmpty(dynamicBean.getText())) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(dynamicBean.getText());
            }
            if (dynamicBean.getTopicName() != null && !TextUtils.isEmpty(dynamicBean.getTopicName())) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(dynamicBean.getTopicName());
            }
            if (dynamicBean.getArticleContent() != null && !TextUtils.isEmpty(dynamicBean.getArticleContent())) {
                mWebView.setVisibility(View.VISIBLE);
                initweb(dynamicBean.getArticleContent());
            }
        }
    }

    /**
     * Chooses the image list from the nested dynamic when present. Exactly one image gets 200 by
     * 300 dp, and exactly two share the width. Three or more leave ll_img visible with both slots
     * hidden.
     */
    private void showImg() {
        String im = null;
        if (dynamicBean.getMeaDynamic() == null) {
            im = dynamicBean.getImage();
        } else {
            im = dynamicBean.getMeaDynamic().getImage();
        }
        if (im == null) {
            ll_img.setVisibility(View.GONE);
        } else {
            ll_img.setVisibility(View.VISIBLE);
            String[] img = im.split(",");
            iv_img1.setVisibility(View.GONE);
            iv_img2.setVisibility(View.GONE);
            if (img.length == 1) {
                iv_img1.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(this, img[0], iv_img1);
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) iv_img1.getLayoutParams();
                lp1.width = UIUtils.dipToPixel(this, 200);
                lp1.height = UIUtils.dipToPixel(this, 300);
            } else if (img.length == 2) {
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(this, img[0], iv_img1);
                BitmapUtil.showImage(this, img[1], iv_img2);
                // Half of the screen width less 24 dp in pixels: a 360 dp screen converts 336 dp
                // and gives each image half of it.
                int width = UIUtils.dipToPixel(this, UIUtils.getScreenWidthDp(this) - 24) / 2;
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) iv_img1.getLayoutParams();
                lp1.width = width;
                lp1.height = width;
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) iv_img2.getLayoutParams();
                lp2.width = width;
                lp2.height = width;
            }
        }
    }

    /**
     * Same source choice as showImg: the video and its first frame come from the nested dynamic
     * when present, else from the top-level bean.
     */
    private void showVideo() {
        MeaCommentBean.User meaDynamic = dynamicBean.getMeaDynamic();
        if (meaDynamic != null) {
            if (meaDynamic.getVideo() == null) {
                rl_video.setVisibility(View.GONE);
            } else {
                rl_video.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(this, meaDynamic.getVideoFirstImage(), iv_video);
            }
        } else {
            if (dynamicBean.getVideo() == null) {
                rl_video.setVisibility(View.GONE);
            } else {
                rl_video.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(MeaShareActivity.this, dynamicBean.getVideoFirstImage(), iv_video);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_finish)
    public void onFinishClick() {
        finish();
    }

    @OnClick(R.id.iv_img1)
    public void onImg1Click() {
        startBigPicActivity(0);
    }

    @OnClick(R.id.iv_img2)
    public void onImg2Click() {
        startBigPicActivity(1);
    }

    /**
     * The viewer gets the whole comma-separated image string plus the tapped slot index.
     */
    private void startBigPicActivity(int position) {
        Intent intent = new Intent(MeaShareActivity.this, LookBigPicActivity.class);
        if (dynamicBean.getMeaDynamic() != null) {
            intent.putExtra("image", dynamicBean.getMeaDynamic().getImage());//传值
        } else {
            intent.putExtra("image", dynamicBean.getImage());//传值
        }

        intent.putExtra("position", position);//传值
        startActivity(intent);

    }

    //播放视频
    @OnClick(R.id.rl_video)
    public void onVideoClick() {
        Intent intent = new Intent(MeaShareActivity.this, PlayVideoActivity.class);
        if (dynamicBean.getMeaDynamic() != null) {
            intent.putExtra("firstImage", dynamicBean.getMeaDynamic().getVideoFirstImage());
            intent.putExtra("videoUrl", dynamicBean.getMeaDynamic().getVideo());
        } else {
            intent.putExtra("firstImage", dynamicBean.getVideoFirstImage());
            intent.putExtra("videoUrl", dynamicBean.getVideo());
        }
        startActivity(intent);
    }

    /**
     * Enables JavaScript, exposes AndroidJavaScript to the page under the name "android", and
     * loads the article HTML with a null base URL. A style rule is placed before the HTML so
     * images fit the WebView's width.
     */
    private void initweb(String web) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true); //启用js，让网页支持js脚本
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String bodyHTML = "</Div><head><style>img{ width:100% !important;}</style></head>" + web;
        mWebView.loadDataWithBaseURL(null, bodyHTML, "text/html", "utf-8", null);
    }

    /**
     * Bridge object for page scripts: a call to returnAndroid with a non-empty string shows it as
     * a short toast.
     */
    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context context) {
            mContxt = context;
        }

        @JavascriptInterface
        public void returnAndroid(String str) {
            if (!str.isEmpty() && !str.equals("")) {
                Toast.makeText(getApplication(), str, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
