/*
 * Composes an article with a title, one cover image and an HTML body before publishing it. The
 * body is written elsewhere, in ArticleHtmlActivity, and shared through the "html" key of the
 * "html" SharedPreferences file. onResume reloads that body into a WebView preview, and finish
 * overwrites it with an empty string. Sending checks the title, cover and body, then uploads the
 * images one after another through UpImgUtil, collecting their addresses in paths. Once every
 * image is uploaded, insert posts the article, and a code of 200 posts MeaSendEvent and closes the
 * screen.
 */
package com.evneto.socialcontact.view.mea.meainvitation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.MeaSendEvent;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.GridImageAdapter;
import com.evneto.socialcontact.bean.meabean.topic.TopicBean;
import com.evneto.socialcontact.view.mea.ArticleHtmlActivity;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeaArticleActivity extends AppCompatActivity implements GridImageAdapter.onAddPicClickListener, UpImgUtil.upImgInterface {

    private ImageView iv_back;
    private TextView tv_send;
    ProgressDialog dialog;
    RecyclerView rv_img;
    GridImageAdapter mAdapter;
    EditText et_title;
    String cardId;
    String meaId;
    String meaViewId;
    int cardType;
    /**
     * Media chosen in the picker; setSelectMax(1) and the limit of 1 in onAddPicClick keep the
     * upload chain to one image.
     */
    List<LocalMedia> imgs = new ArrayList<>();
    /**
     * Uploaded image addresses in the same order as imgs; cleared at the start of every send.
     */
    ArrayList<String> paths = new ArrayList<>();
    WebView mWebView;
    TextView tv_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_article);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        dialog = ProgressDialog.newBuilder(this).build();
        cardId = getIntent().getStringExtra("cardid");
        meaId = getIntent().getStringExtra("meaid");
        meaViewId = getIntent().getStringExtra("meadviewid");
        cardType = getIntent().getIntExtra("cardtype", 0);
        iv_back = findViewById(R.id.iv_back);
        tv_send = findViewById(R.id.tv_send);
        rv_img = findViewById(R.id.rv_img);
        et_title = findViewById(R.id.et_title);
        tv_msg = findViewById(R.id.tv_msg);
        mWebView = findViewById(R.id.webView);

        // Cover thumbnails are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_img.setLayoutManager(gridLayoutManager);
        mAdapter = new GridImageAdapter(this, this);
        mAdapter.setList(imgs);
        mAdapter.setSelectMax(1);
        rv_img.setAdapter(mAdapter);
        setListener();
    }


    /**
     * Exposed to page scripts under the name "android"; returnAndroid shows any non-empty string
     * from the page as a short toast.
     */
    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context context) {
            mContxt = context;
        }

        @JavascriptInterface
        public void returnAndroid(String result) {
            if (!result.isEmpty() && !result.equals("")) {
                Toast.makeText(getApplication(), result, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Wraps the stored body after a style rule that stretches every image to full width, enables
     * JavaScript, and loads it as UTF-8 text/html with no base URL.
     */
    private void initweb(String s) {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        StringBuilder body = new StringBuilder();
        body.append("</Div>");
        body.append("<head><style>img{ width:100% !important;}</style></head>");
        body.append(s);
        String html = body.toString();

        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }

    /**
     * Runs again after returning from ArticleHtmlActivity, so the preview shows the latest saved
     * body; a missing or empty body leaves the WebView as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("html", MODE_PRIVATE);
        String html = sharedPreferences.getString("html", null);
        if (!TextUtils.isEmpty(html)) {
            initweb(html);
        }
    }

    /**
     * The back button and a successful publish both pass through here. commit writes the empty
     * body synchronously before closing, so the next article starts with no leftover content.
     */
    @Override
    public void finish() {
        SharedPreferences html = getSharedPreferences("html", MODE_PRIVATE);
        SharedPreferences.Editor edit = html.edit();
        edit.putString("html", "");
        edit.commit();
        super.finish();

    }

    private void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (title, cover, body), and the first failure shows its prompt
                // and stops the send.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    ToastUtils.s(MeaArticleActivity.this, "请输入标题");
                    return;
                }
                if (imgs == null || imgs.size() == 0) {
                    ToastUtils.s(MeaArticleActivity.this, "请选择封面");
                    return;
                }
                SharedPreferences html = getSharedPreferences("html", MODE_PRIVATE);
                String s = html.getString("html", null);
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.s(MeaArticleActivity.this, "请输入文章内容");

                    return;
                }
                // Clearing paths here means a send retried after a failed upload starts counting
                // from zero.
                paths.clear();
                // The dialog stays up until insert finishes or an upload fails.
                dialog.show();
                // Only the first upload starts here; onSuccess chains the remaining ones.
                UpImgUtil.upLoad(MeaArticleActivity.this, imgs.get(0).getCompressPath(), MeaArticleActivity.this);
            }
        });

        tv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeaArticleActivity.this, ArticleHtmlActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Joins the paths with commas, e.g. ["a","b"] becomes "a,b," and is then trimmed to "a,b". The
     * title and image are sent only when non-empty, and type is always 1.
     */
    private void insert() {
        String url = "";
        if(paths!=null && paths.size()>0){
            for (String path : paths) {
                url = url + path+",";
            }
        }
        if(!TextUtils.isEmpty(url)){
            url = url.substring(0,url.length()-1);
        }
        String title = et_title.getText().toString();
        SharedPreferences html = getSharedPreferences("html", MODE_PRIVATE);
        String s = html.getString("html", null);
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("meaId", meaId);
        map.put("cardType", cardType);
        map.put("meaViewId", meaViewId);
        map.put("articleContent", s);
        if(!TextUtils.isEmpty(title)){
            map.put("articleTitle",title);
        }
        map.put("userId", UserUtil.getUserId(this));
        map.put("type", 1);
        if(!TextUtils.isEmpty(url)){
            map.put("articleImage", url);
        }

        RetrofitHttp.getInstance().post("mea/meaDynamic/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                TopicBean topicBean = new Gson().fromJson(data, TopicBean.class);
                // Only code 200 counts as published; any other code shows a failure toast and
                // keeps the screen open for another try.
                if (topicBean.getCode() == 200) {
                    EventBus.getDefault().post(new MeaSendEvent());
                    Toast.makeText(MeaArticleActivity.this, "发布成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(MeaArticleActivity.this, "发布失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * For CHOOSE_REQUEST with RESULT_OK, the picker result replaces imgs and refreshes the grid;
     * other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 结果回调
                    imgs = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setList(imgs);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onAddPicClick() {
        // Opens the picker with the current selection and a limit of 1.
        PicturlUtil.selectPicter(this, imgs, 1);
    }

    /**
     * Upload callback chain: with two images, the first success makes paths size 1, so imgs.get(1)
     * is uploaded next; the second success makes size 2, equal to imgs, so insert runs.
     */
    @Override
    public void onSuccess(String data) {
        paths.add(data);
        if (paths.size() == imgs.size()) {
            insert();
        } else {
            UpImgUtil.upLoad(this, imgs.get(paths.size()).getCompressPath(), this);
        }
    }

    @Override
    public void onFail() {
        dialog.dismiss();
    }
}
