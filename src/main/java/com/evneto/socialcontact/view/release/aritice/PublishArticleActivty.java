/*
 * Builds an article post from a title, one cover image, an HTML body, a location toggle, a repost
 * toggle, visibility, comment and display settings and a linked film, then sends it to the server.
 * The body is written in a separate editor screen and passed back through the "html"
 * SharedPreferences entry. onCreate and finish clear that entry, and onResume reads it to show a
 * preview in the WebView. Settings screens send their choices back as EventBus events, so the
 * activity registers in onCreate and unregisters in onDestroy. Publishing first validates the
 * input, then uploads the images one at a time through UpImgUtil callbacks, and finally insert
 * posts a single map wrapped in a JSON array.
 */
package com.evneto.socialcontact.view.release.aritice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.presenter.FilmPresenter;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.SharedPreUtil;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.CommentSelectEvent;
import com.evneto.event.CreateMomentEvent;
import com.evneto.event.DisplayModeEvent;
import com.evneto.event.FilmSelectEvent;
import com.evneto.event.WhoLookEvent;
import com.evneto.loc.LocationUtil;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.GridImageAdapter;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.bean.releasebean.SynchronizationFilmBean;
import com.evneto.socialcontact.view.mea.ArticleHtmlActivity;
import com.evneto.socialcontact.view.release.setrelease.AttentionDisplayModeActivty;
import com.evneto.socialcontact.view.release.setrelease.CommentSetActivity;
import com.evneto.socialcontact.view.release.setrelease.SynchronizationFilmActivty;
import com.evneto.socialcontact.view.release.setrelease.WhoLookActivity;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the picker's add-image listener for the grid and as the upload callback for UpImgUtil.
 * Both onSuccess and onFail therefore arrive here while the publish chain is running.
 */
public class PublishArticleActivty extends AppCompatActivity implements GridImageAdapter.onAddPicClickListener, UpImgUtil.upImgInterface {

    private ImageView release_status_back;
    private TextView tv_release;
    RecyclerView rv_img;
    //上传图片
    GridImageAdapter mAdapter;
    public float density = 0;

    /**
     * Selected cover media. onActivityResult replaces this list wholesale, and its order sets the
     * order in which images are uploaded.
     */
    List<LocalMedia> imgs = new ArrayList<>();
    /**
     * Server paths returned by uploads, stored in the same order as imgs. Its size is also the
     * index of the next image to upload.
     */
    ArrayList<String> paths = new ArrayList<>();
    /**
     * Passed both to the grid adapter and to the picker, which limits the post to a single cover
     * image.
     */
    int maxImg = 1;
    EditText et_title;

    ImageView iv_loc;//位置
    TextView tv_loc;

    ImageView iv_forwad;//是否转发

    //谁可以看
    TextView tv_who_look;
    private RelativeLayout release_status_who_look;

    //展示方式
    private RelativeLayout attention_display_mode;//陈列方式按钮
    private TextView tv_display_mode;

    //评论设置
    private RelativeLayout release_staus_pinglun;
    TextView tv_commenet;

    //同步影视
    private RelativeLayout release_status_film;

    //影视ID
    String filmId;
    ProgressDialog dialog;

    //webview
    WebView mWebView;

    /**
     * Defaults are location off and repost on. Both are flipped by their row's click handler and
     * read only in insert.
     */
    boolean loc_select = false;
    boolean forwad_select = true;

    /**
     * Setting codes sent to the server as they are. For who_look and who_comment, 3 is shown as
     * everyone; for display_mode, 1 is shown as public.
     */
    int who_look = 3;
    int display_mode = 1;
    int who_comment = 3;

    /**
     * Filled by the FilmPresenter callback or by a FilmSelectEvent, whichever assigns last. insert
     * refuses to publish while it is null.
     */
    SynchronizationFilmBean.DataBean selectFilm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        EventBus.getDefault().register(this);
        // An explicit film id from the launching intent. When non-empty it overrides selectFilm's
        // id in insert, but the film type still comes from selectFilm.
        filmId = getIntent().getStringExtra("filmid");
        et_title = findViewById(R.id.et_title);
        initView();
        release_status_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog = ProgressDialog.newBuilder(this).build();
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
        // Wipes any body left from an earlier session so a stale draft is neither previewed nor
        // published. commit writes synchronously, before onResume reads the entry.
        SharedPreferences sp = getSharedPreferences("html", MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("html", "");
        editor.commit();
        initLoc();
        initImg();
        initForwad();
        initWhoLook();
        initDisplayMode();
        initComment();
        initFilm();
        initWebview();
    }


    @Override
    public void finish() {
        // Clears the shared body again on every exit path that goes through finish, including
        // after a successful publish.
        SharedPreferences sp = getSharedPreferences("html", MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("html", "");
        editor.commit();
        super.finish();

    }

    //定位
    private void initLoc() {

        iv_loc = findViewById(R.id.iv_loc);
        tv_loc = findViewById(R.id.tv_loc);
        // The city is always displayed, but it is sent only when loc_select is true and the city
        // is non-empty.
        tv_loc.setText(LocationUtil.getLastLoc(this).getCity());
        showLocSelct();
        findViewById(R.id.release_status_linearlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loc_select = !loc_select;
                showLocSelct();
            }
        });

    }

    private void showLocSelct() {
        if (loc_select) {
            iv_loc.setImageResource(R.mipmap.bordera);

        } else {
            iv_loc.setImageResource(R.mipmap.border);
        }
    }

//转发
    private void initForwad() {
        iv_forwad = findViewById(R.id.iv_frowad);
        findViewById(R.id.rl_forwad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwad_select = !forwad_select;
                showForwad();
            }
        });
        showForwad();
    }

    private void showForwad() {
        if (forwad_select) {
            iv_forwad.setImageResource(R.mipmap.bordera);
        } else {
            iv_forwad.setImageResource(R.mipmap.border);
        }
    }

    private void initWhoLook() {
        release_status_who_look = findViewById(R.id.release_status_who_look);
        tv_who_look = findViewById(R.id.tv_who_look);
        release_status_who_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current code so the picker can mark it. The new choice comes back as
                // a WhoLookEvent, not through onActivityResult.
                Intent intent = new Intent(PublishArticleActivty.this, WhoLookActivity.class);
                intent.putExtra("who_select", who_look);
                startActivity(intent);
            }
        });
        showWhoLook();

    }

    private void showWhoLook() {
        // Maps codes 0 to 3 to labels. Any other value falls back to the everyone label, although
        // who_look itself keeps that unknown value.
        switch (who_look) {
            case 0://朋友
                tv_who_look.setText("好友");
                break;
            case 1://关注
                tv_who_look.setText("关注");
                break;
            case 2://粉丝
                tv_who_look.setText("粉丝");
                break;
            case 3://所有人
                tv_who_look.setText("所有人");
                break;
            default:
                tv_who_look.setText("所有人");
                break;

        }
    }

    //图片
    private void initImg() {

        rv_img = findViewById(R.id.rv_img);
        // Shows the images in a three-column grid. With maxImg at 1, only the first cell holds a
        // picture.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_img.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, this);
        mAdapter.setList(imgs);
        mAdapter.setSelectMax(maxImg);
        rv_img.setAdapter(mAdapter);

    }

    private void initView() {
        release_status_back = findViewById(R.id.release_status_back);
        tv_release = findViewById(R.id.text_release_status);
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: title, then cover, then body. The first failure shows a
                // toast and stops the publish.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    ToastUtils.s(PublishArticleActivty.this, "请输入标题");
                    return;
                }
                if (imgs == null || imgs.size() == 0) {
                    ToastUtils.s(PublishArticleActivty.this, "请选择封面");
                    return;
                }
                if (imgs == null || imgs.size() == 0) {
                    ToastUtils.s(PublishArticleActivty.this, "请选择封面");
                    return;
                }

                // The body exists only in preferences, written by the editor screen. A null or
                // empty value blocks publishing.
                SharedPreferences sp = getSharedPreferences("html", MODE_PRIVATE);

                String html = sp.getString("html", null);
                if (TextUtils.isEmpty(html)) {
                    ToastUtils.s(PublishArticleActivty.this, "请输入正文");

                    return;
                }
                // Clearing paths lets a retry after a failed upload start again from image 0. The
                // first upload begins the chain that onSuccess continues.
                paths.clear();
                dialog.show();
                UpImgUtil.upLoad(PublishArticleActivty.this, imgs.get(0).getCutPath(), PublishArticleActivty.this);
            }
        });

    }

    private void initDisplayMode() {
        tv_display_mode = findViewById(R.id.tv_display_mode);
        showDisplayMode();
        attention_display_mode = findViewById(R.id.Attention_Display_Mode);
        attention_display_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublishArticleActivty.this, AttentionDisplayModeActivty.class);
                intent.putExtra("select", display_mode);
                startActivity(intent);
            }
        });
    }

    private void showDisplayMode() {
        // Code 1 means public and 0 means visible to friends under the same card. Every other
        // value is treated as only-self.
        switch (display_mode) {
            case 1://公开
                tv_display_mode.setText("公开");

                break;

            case 0://同一卡片下好友可见
                tv_display_mode.setText("同一卡片下好友可见");

                break;
            default://仅自己
                tv_display_mode.setText("仅自己");

                break;
        }
    }

    private void initComment() {
        tv_commenet = findViewById(R.id.tv_commenet);
        showComment();
        release_staus_pinglun = findViewById(R.id.release_staus_pinglun);
        release_staus_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No current value is sent. The choice returns through CommentSelectEvent.
                Intent intent = new Intent(PublishArticleActivty.this, CommentSetActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showComment() {
        switch (who_comment) {
            case 0://朋友
                tv_commenet.setText("好友");
                break;
            case 1://关注
                tv_commenet.setText("关注");
                break;
            case 2://粉丝
                tv_commenet.setText("粉丝");
                break;
            case 3://所有人
                tv_commenet.setText("所有人");
                break;
            default:
                tv_commenet.setText("所有人");
                break;

        }
    }

    private void initFilm() {
        release_status_film = findViewById(R.id.release_status_film);
        release_status_film.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublishArticleActivty.this, SynchronizationFilmActivty.class);
                //发送之前选择的影视
                if (selectFilm != null) {
                    intent.putExtra("id", selectFilm.getFilm().getId());
                } else {
                    intent.putExtra("id", "");
                }
                startActivity(intent);
            }
        });

        // Loads films in the background. mainFilm supplies the default selectFilm and the list
        // callback is ignored. A FilmSelectEvent arriving later overwrites that default.
        FilmPresenter.getFilm(PublishArticleActivty.this, new FilmPresenter.FimListener() {
            @Override
            public void mainFilm(SynchronizationFilmBean.DataBean bean) {
                PublishArticleActivty.this.selectFilm = bean;
            }

            @Override
            public void onFilmSuccess(List<SynchronizationFilmBean.DataBean> data) {

            }
        });

    }

    private void initWebview() {
        mWebView = findViewById(R.id.webView);
        // Opens the body editor. When it closes, onResume picks up the saved HTML and refreshes
        // the preview.
        findViewById(R.id.tv_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PublishArticleActivty.this, ArticleHtmlActivity.class));
            }
        });


    }

    /**
     * Runs on every onResume that finds a body, reapplying settings and reloading content each
     * time. The prepended style rule forces images to full width so they fit the single-column
     * layout.
     */
    private void initweb(String html) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //通知html 启动JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // Exposes AndroidJavaScript to page scripts under the name "android", so a script can call
        // android.returnAndroid(msg).
        mWebView.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        html = "</Div>" +
                "<head><style>img{ width:100% !important;}</style></head>" + html;
        // Loads the HTML as an inline string. A null base URL means relative links in the body
        // have no origin to resolve against.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sp = getSharedPreferences("html", MODE_PRIVATE);
        String html = sp.getString("html", null);
        // The preview is only redrawn when a body exists. With an empty body, whatever the WebView
        // last showed remains.
        if (!TextUtils.isEmpty(html)) {
            initweb(html);
        }
    }

    @Override
    public void onAddPicClick() {
        // The picker returns its selection through onActivityResult with
        // PictureConfig.CHOOSE_REQUEST.
        PicturlUtil.selectPicterCute(PublishArticleActivty.this, imgs, maxImg, 1, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. Because imgs is replaced with a new list,
        // the adapter must be given that list again before it is refreshed.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            imgs = PictureSelector.obtainMultipleResult(data);
            mAdapter.setList(imgs);
            mAdapter.notifyDataSetChanged();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whoLookEvent(WhoLookEvent event) {
        // Each subscriber stores the code chosen on its settings screen and redraws the matching
        // label on the main thread.
        who_look = event.getSelect();
        showWhoLook();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void displayModeLookEvent(DisplayModeEvent event) {
        display_mode = event.getSelect();
        showDisplayMode();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentSelectEvent(CommentSelectEvent event) {
        who_comment = event.getSelect();
        showComment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filmEvent(FilmSelectEvent event) {
        // Replaces the film from mainFilm. The new film's id is used in insert unless the intent
        // supplied filmid.
        selectFilm = event.getSelectBea();
    }


    /**
     * Bridge called from page JavaScript. It shows a non-empty message as a short toast.
     */
    private class AndroidJavaScript {

        Context mContxt;

        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void returnAndroid(String msg) {

            if (msg.isEmpty() != true && msg.equals("") != true)
                Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads run one after another, not in parallel. With three images, the sizes go 1, 2 and 3,
     * starting uploads of images 1 and 2 along the way. When paths.size() equals imgs.size(),
     * insert runs; with one image that happens on the first success.
     */
    @Override
    public void onSuccess(String path) {
        paths.add(path);
        if (paths.size() < imgs.size()) {
            UpImgUtil.upLoad(PublishArticleActivty.this, imgs.get(paths.size()).getCutPath(), PublishArticleActivty.this);
        } else {
            insert();
        }

    }

    /**
     * Ends the chain and hides the dialog. The partial paths are discarded by the clear on the
     * next publish tap.
     */
    @Override
    public void onFail() {
        dialog.dismiss();
        ToastUtils.s(this, "图片上传失败");
    }

    public void insert() {
        // No film yet: the film request has not returned, or there is no main film and none
        // was chosen.
        if (selectFilm == null) {
            dialog.dismiss();
            ToastUtils.s(this, "发布失败");
            return;
        }
        // One record for the batch endpoint. Values mix strings and ints and are serialized as
        // they are by Gson.
        Map map = new HashMap();

        map.put("userId", UserUtil.getUserId(this));

        // The intent's film id wins when present. Otherwise the id of the selected film is used.
        if (!TextUtils.isEmpty(filmId)) {
            map.put("filmId", filmId);
        } else {
            map.put("filmId", selectFilm.getFilm().getId());

        }
        map.put("filmType", selectFilm.getFilm().getType());

        map.put("whoCanLook", who_look);

        map.put("whoCanComment", who_comment);

        map.put("viewPattern", display_mode);

        map.put("title", et_title.getText().toString());

        map.put("type", 1);

        // The flag is inverted for the server. Repost enabled sends 0 and disabled sends 1.
        map.put("hasCanRepost", forwad_select == true ? 0 : 1);
        SharedPreferences sp = getSharedPreferences("html", MODE_PRIVATE);
        String html = sp.getString("html", null);

        map.put("content", html);

        // Position is sent only when the user turned location on and a city is known. Otherwise
        // the key is left out entirely.
        if (loc_select && !TextUtils.isEmpty(LocationUtil.getLastLoc(this).getCity())) {
            map.put("position", LocationUtil.getLastLoc(this).getCity());

        }

        // Joins the uploaded paths with commas and drops the trailing one. For example, ["a", "b"]
        // becomes "a,b," and then "a,b".
        if (imgs.size() > 0 && paths.size() > 0) {

            String picPath = "";
            for (
                    String path : paths) {
                picPath = picPath + path + ",";

            }
            if (!TextUtils.isEmpty(picPath)) {
                picPath = picPath.substring(0, picPath.length() - 1);
                map.put("frontImage", picPath);

            }

        }

        // The endpoint takes a list, so the single map is wrapped in a one-element array before
        // posting.
        ArrayList<Map> maps = new ArrayList<>();
        maps.add(map);
        RetrofitHttp.getInstance().postJson(
                "/dynamic/insertBatch",
                new Gson().toJson(maps),
                new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String str) {
                        dialog.dismiss();
                        RegisterBean registerBean = new Gson().fromJson(str, RegisterBean.class);
                        int code = registerBean.getCode();
                        // Only code 200 counts as success. It broadcasts CreateMomentEvent, sets
                        // the "create" flag under "releast", and closes the screen, which also
                        // clears the saved body.
                        if (code == 200) {
                            EventBus.getDefault().post(new CreateMomentEvent());
                            SharedPreUtil.putValue(PublishArticleActivty.this, "releast", "create", true);
                            PublishArticleActivty.this.finish();
                        } else {

                            ToastUtils.s(PublishArticleActivty.this, "发布失败");
                        }
                    }

                    @Override
                    public void onFail(String str) {
                        // A transport failure hides the dialog and shows the same failure toast as
                        // a non-200 code. The screen stays open so the user can retry.
                        dialog.dismiss();

                        ToastUtils.s(PublishArticleActivty.this, "发布失败");

                    }
                });

    }
}
