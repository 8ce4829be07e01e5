/*
 * Builds and publishes a new post, which can hold text, up to five pictures or one video, an
 * optional cropped "package" image with its own caption, and settings for visibility, comments,
 * display mode, reposting and location. Uploads run one at a time: the release button sends the
 * first media item, and each onSuccess callback either sends the next one or moves on to the video
 * cover frame, then the package image, then insert(). Visibility, comment, display-mode and film
 * choices come back from the settings screens as EventBus events, which overwrite the shared
 * fields and refresh the labels. insert() reads every field at once and posts the result as a
 * one-element JSON list.
 */
package com.evneto.socialcontact.view.release;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.advertisement.presenter.FilmPresenter;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.MeaCardUtil;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.SharedPreUtil;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.CommentSelectEvent;
import com.evneto.event.CreateMomentEvent;
import com.evneto.event.DisplayModeEvent;
import com.evneto.event.FilmSelectEvent;
import com.evneto.event.WhoLookEvent;
import com.evneto.loc.Location;
import com.evneto.loc.LocationUtil;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.GridImageAdapter;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.bean.releasebean.SynchronizationFilmBean;
import com.evneto.socialcontact.view.release.setrelease.AttentionDisplayModeActivty;
import com.evneto.socialcontact.view.release.setrelease.CommentSetActivity;
import com.evneto.socialcontact.view.release.setrelease.SynchronizationFilmActivty;
import com.evneto.socialcontact.view.release.setrelease.WhoLookActivity;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own grid add-button listener and as the upload callback for the media chain; the
 * package image uses separate anonymous callbacks so its result never enters paths.
 */
public class ReleaseStatusActivty extends AppCompatActivity implements GridImageAdapter.onAddPicClickListener, UpImgUtil.upImgInterface {

    private ImageView release_status_back;
    private TextView tv_release;
    private RelativeLayout release_status_film;
    private RelativeLayout release_status_who_look;//谁能看
    private TextView tv_display_mode;
    private RelativeLayout release_staus_pinglun;
    private RelativeLayout attention_display_mode;
    public float density = 0;
    TextView tv_commenet;
    TextView tv_who_look;
    EditText et_context;
    ImageView iv_loc;
    TextView tv_loc;
    ImageView iv_forwad;
    /**
     * Picked pictures or video; replaced as a whole by each picker result rather than appended to.
     */
    List<LocalMedia> imgs = new ArrayList<>();
    /**
     * Server paths of the uploaded media, in the same order as imgs; a video adds a second entry
     * for its cover frame.
     */
    ArrayList<String> paths = new ArrayList<>();
    /**
     * Holds at most one cropped image, since its picker is opened with a limit of 1.
     */
    List<LocalMedia> packageImg = new ArrayList<>();
    GridImageAdapter mAdapter;
    RecyclerView rv_img;
    /**
     * Passed both to the adapter and to the media picker, so the grid and the picker agree on the
     * limit.
     */
    int maxImg = 5;
    SynchronizationFilmBean.DataBean selectFilm;
    boolean loc_select = false;
    /**
     * Maps to hasCanRepost in insert(): true sends 0 and false sends 1.
     */
    boolean forwad_select = true;
    int who_look = 3;//0好友 1关注 2粉丝 其他所有人
    int display_mode = 1;//默认公开
    int who_comment = 3;//0好友 1关注 2粉丝 其他所有人
    ProgressDialog dialog;
    /**
     * Tells onActivityResult which list the shared picker result replaces. It is set when the
     * package picker opens and cleared when the media picker opens.
     */
    boolean selecePack;
    EditText et_package;
    TextView tv_package;
    ImageView iv_package;
    /**
     * Server path of the package image; staying empty means it still has to be uploaded, and once
     * set it is not uploaded again.
     */
    String packagePath;
    /**
     * Film id passed in by the caller; when present it takes the place of selectFilm's id in the
     * post.
     */
    String filmId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_status_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        EventBus.getDefault().register(this);
        // Must come after setContentView, because the binding looks up ll_bz and rl_bz_open in the
        // inflated layout.
        ButterKnife.bind(this);
        filmId = getIntent().getStringExtra("filmid");
        et_context = findViewById(R.id.et_context);
        initView();
        release_status_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog = ProgressDialog.newBuilder(ReleaseStatusActivty.this).build();
        // Asks for the camera permission up front with request code 100 if it is not granted yet.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
        initLoc();
        initImg();
        initForwad();
        initWhoLook();
        initDisplayMode();
        initComment();
        initFilm();
        initPackage();
    }

    /**
     * Shows or hides the ll_bz section on each tap of rl_bz_open, as wired in the generated
     * binding.
     */
    @OnClick(R.id.rl_bz_open)
    public void onBZClick() {
        if (ll_bz.getVisibility() == View.GONE) {
            ll_bz.setVisibility(View.VISIBLE);
        } else {
            ll_bz.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.ll_bz)
    LinearLayout ll_bz;

    private void initLoc() {
        iv_loc = findViewById(R.id.iv_loc);
        tv_loc = findViewById(R.id.tv_loc);
        // Only fills the city label; whether the city is actually sent is decided again in
        // insert() from loc_select and a fresh location lookup.
        Location location = LocationUtil.getLastLoc(this);
        if (location != null) {
            tv_loc.setText(location.getCity());
        }
        showLocSelct();
        findViewById(R.id.release_status_linearlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and redraws the icon; it starts off, so location is left
                // out unless the user turns it on.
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
            public void onClick(View view) {
                Intent intent = new Intent(ReleaseStatusActivty.this, WhoLookActivity.class);
                // The current choice goes along so the picker can show it; the new one comes back
                // through whoLookEvent.
                intent.putExtra("who_select", who_look);
                startActivity(intent);
            }
        });
        showWhoLook();

    }

    /**
     * Values 0 to 2 pick a specific audience; any other value, including the default 3, shows the
     * everyone label.
     */
    private void showWhoLook() {
        switch (who_look) {
            case 0:
                tv_who_look.setText("好友");
                break;
            case 1:
                tv_who_look.setText("关注");
                break;
            case 2:
                tv_who_look.setText("粉丝");
                break;
            default:
                tv_who_look.setText("所有人");
                break;
        }
    }

    private void initImg() {
        rv_img = findViewById(R.id.rv_img);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_img.setLayoutManager(manager);
        // The activity is passed as the add-picture listener, so tapping the add cell reaches
        // onAddPicClick.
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
            public void onClick(View view) {
                // Cleared on each tap so a retried release starts uploading from the first item
                // again.
                paths.clear();
                if (imgs == null || imgs.size() < 1) {
                    // With no media, a picked but not yet uploaded package image is uploaded first
                    // and insert() runs from its callback; this branch skips the empty-text check.
                    if (packageImg != null && packageImg.size() > 0 && TextUtils.isEmpty(packagePath)) {
                        UpImgUtil.upLoad(ReleaseStatusActivty.this, packageImg.get(0).getCompressPath(), new UpImgUtil.upImgInterface() {
                            @Override
                            public void onSuccess(String path) {
                                packagePath = path;
                                insert();
                            }

                            @Override
                            public void onFail() {
                                dialog.dismiss();
                                ToastUtils.s(ReleaseStatusActivty.this, "图片上传失败");
                            }
                        });
                        return;
                    }
                    // A post with no media and no package image needs text.
                    if (TextUtils.isEmpty(et_context.getText().toString())) {
                        ToastUtils.s(ReleaseStatusActivty.this, "请输入发布内容");
                        return;
                    }
                    insert();
                } else {
                    dialog.show();
                    int ptype = PictureMimeType.getMimeType(imgs.get(0).getMimeType());
                    // Pictures are sent from their compressed file; videos use the Android Q copy
                    // path and fall back to the original path.
                    String path = imgs.get(0).getCompressPath();
                    if (ptype == PictureConfig.TYPE_VIDEO) {
                        path = imgs.get(0).getAndroidQToPath();
                        if (TextUtils.isEmpty(path)) {
                            // paths was just cleared, so this index is 0, the same item as above.
                            path = imgs.get(paths.size()).getPath();
                        }
                    }
                    // The activity's own onSuccess and onFail receive the result and carry the
                    // chain forward.
                    UpImgUtil.upLoad(ReleaseStatusActivty.this, path, ReleaseStatusActivty.this);
                }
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
                Intent intent = new Intent(ReleaseStatusActivty.this, AttentionDisplayModeActivty.class);
                // Sends the current mode under the key "select"; the new mode returns through
                // displayModeLookEvent.
                intent.putExtra("select", display_mode);
                startActivity(intent);

            }
        });
    }

    /**
     * Cases 2 and other values share the "only me" label, so any value outside 0 and 1 shows it.
     */
    private void showDisplayMode() {
        switch (display_mode) {
            case 0:
                tv_display_mode.setText("同一卡片下好友可见");
                break;
            case 1:
                tv_display_mode.setText("公开");
                break;
            case 2:
            default:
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
                // Unlike the other settings screens, this one is started without the current
                // choice; commentSelectEvent brings back the new one.
                Intent intent = new Intent(ReleaseStatusActivty.this, CommentSetActivity.class);
                startActivity(intent);

            }
        });

    }

    private void showComment() {
        switch (who_comment) {
            case 0:
                tv_commenet.setText("好友");
                break;
            case 1:
                tv_commenet.setText("关注");
                break;
            case 2:
                tv_commenet.setText("粉丝");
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
                Intent intent = new Intent(ReleaseStatusActivty.this, SynchronizationFilmActivty.class);
                if (selectFilm != null) {
                    // An empty id is sent when no film is chosen yet, so the screen always gets
                    // the extra.
                    intent.putExtra("id", selectFilm.getFilm().getId());
                } else {
                    intent.putExtra("id", "");
                }
                startActivity(intent);

            }
        });
        // selectFilm starts as whatever mainFilm returns; a FilmSelectEvent can replace it later.
        // Until then it is null, and insert() refuses to post.
        FilmPresenter.getFilm(this, new FilmPresenter.FimListener() {
            @Override
            public void onFilmSuccess(List<SynchronizationFilmBean.DataBean> list) {
            }

            @Override
            public void mainFilm(SynchronizationFilmBean.DataBean bean) {
                selectFilm = bean;
            }
        });

    }

    private void initPackage() {
        et_package = findViewById(R.id.et_package);
        tv_package = findViewById(R.id.tv_package);
        iv_package = findViewById(R.id.iv_package);
        ViewBgUtils.setBg(tv_package, "#e4e4e4", 6);
        findViewById(R.id.iv_add_package).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeaCardUtil.getVip(ReleaseStatusActivty.this, new MeaCardUtil.UserVipInterface() {
                    @Override
                    public void userVip(int card) {
                        // Membership level 0 only shows a toast; any other value opens a cropping
                        // picker limited to one image.
                        if (card == 0) {
                            ToastUtils.s(ReleaseStatusActivty.this, "开通会员后可以选择样式");
                        } else {
                            // Set before the picker opens so onActivityResult sends the result to
                            // packageImg.
                            selecePack = true;
                            PicturlUtil.selectPicterCute(ReleaseStatusActivty.this, packageImg, 1);
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onAddPicClick() {
        // Cleared so the shared picker result goes to imgs instead of the package image.
        selecePack = false;
        PicturlUtil.selectPicterAndVideo(this, imgs, maxImg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes change nothing, so the previous selection stays.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (selecePack) {
                    // The package preview is drawn from the cropped path, the same file later
                    // uploaded from onSuccess.
                    packageImg = PictureSelector.obtainMultipleResult(data);
                    if (packageImg != null && packageImg.size() > 0) {
                        BitmapUtil.showImage(this, packageImg.get(0).getCutPath(), iv_package);
                    }
                } else {
                    imgs = PictureSelector.obtainMultipleResult(data);
                    // The adapter gets the new list object, because assigning imgs does not change
                    // the list it already holds.
                    mAdapter.setList(imgs);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events no longer reach this finished screen.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Subscribers run on the main thread, so they can update the labels directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whoLookEvent(WhoLookEvent event) {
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
        // Overrides the film loaded in initFilm; the choice only affects insert() and changes no
        // label here.
        selectFilm = event.getSelectBea();
    }

    /**
     * One step of the upload chain: record the returned path, then decide the next upload or
     * finish. For three pictures, sizes 1 and 2 trigger the next uploads, and size 3 reaches the
     * final branch.
     */
    @Override
    public void onSuccess(String path) {
        paths.add(path);
        // paths.size() doubles as the index of the next item, because one path is added per
        // finished upload.
        if (paths.size() < imgs.size()) {
            int ptype = PictureMimeType.getMimeType(imgs.get(paths.size()).getMimeType());
            String path1 = imgs.get(paths.size()).getCompressPath();
            if (ptype == PictureConfig.TYPE_VIDEO) {
                path1 = imgs.get(paths.size()).getAndroidQToPath();
                if (TextUtils.isEmpty(path1)) {
                    path1 = imgs.get(paths.size()).getPath();
                }
            }
            UpImgUtil.upLoad(this, path1, this);
        } else {
            //判断是不是视频
            if (imgs.size() == 1 && PictureMimeType.getMimeType(imgs.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO && paths.size() <= 1) {
                String path1 = imgs.get(0).getAndroidQToPath();
                if (TextUtils.isEmpty(path1)) {
                    path1 = imgs.get(0).getPath();
                }
                Bitmap bitmap = getVideoFrame(path1, 1);
                // No frame means no cover path, so it is reported the same way as a failed upload.
                if (bitmap == null) {
                    onFail();
                    return;
                }
                String img = saveToSystemGallery(bitmap);
                UpImgUtil.upLoad(this, img, this);
                return;
            }
            // The package image is uploaded last, after all media, and only if it has not been
            // uploaded yet.
            if (packageImg != null && packageImg.size() > 0 && TextUtils.isEmpty(packagePath)) {
                UpImgUtil.upLoad(this, packageImg.get(0).getCutPath(), new UpImgUtil.upImgInterface() {
                    @Override
                    public void onSuccess(String path) {
                        packagePath = path;
                        insert();
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                        ToastUtils.s(ReleaseStatusActivty.this, "图片上传失败");
                    }
                });

                return;
            }
            // Reached when everything is already uploaded; insert() reads paths and packagePath
            // directly.
            insert();
        }
    }

    @Override
    public void onFail() {
        // Dismisses the progress dialog shown when the media chain started and tells the user the
        // picture upload failed.
        dialog.dismiss();
        ToastUtils.s(ReleaseStatusActivty.this, "图片上传失败");
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into an "evneto" folder on external storage, adds it
     * to MediaStore and asks the media scanner to index it. Returns the absolute path used for the
     * cover upload.
     */
    public String saveToSystemGallery(Bitmap bmp)//保存bitmap到本地 (bitmap)
    {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "evneto/");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds keeps each saved frame's file name distinct.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);

        // The path is returned even if one of the steps above caught an exception.
        return file.getAbsolutePath();
    }


    //获取视频的一帧图片
    public static Bitmap getVideoFrame(String uri, long frameTimeMicros) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(uri);
            return mmr.getFrameAtTime();
        } finally {
            // release() runs even when setDataSource throws, and any error from it is only printed
            // so it cannot hide the result.
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the post from all current fields and sends it; called only after every needed upload
     * has finished.
     */
    public void insert() {
        // No film yet: the film request has not returned, or there is no main film and none
        // was chosen.
        if (selectFilm == null) {
            dialog.dismiss();
            ToastUtils.s(this, "发布失败");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        // The intent's film id wins, but filmType below always comes from selectFilm, so a film
        // must still be loaded.
        if (!TextUtils.isEmpty(filmId)) {
            map.put("filmId", filmId);

        } else {
            map.put("filmId", selectFilm.getFilm().getId());
        }
        map.put("filmType", selectFilm.getFilm().getType());
        map.put("whoCanLook", who_look);
        map.put("whoCanComment", who_comment);
        map.put("viewPattern", display_mode);
        map.put("text", et_context.getText().toString());
        // Type 0 is the default and is replaced by 2 when a package image was uploaded.
        map.put("type", 0);
        map.put("hasCanRepost", forwad_select ? 0 : 1);
        if (!TextUtils.isEmpty(packagePath)) {
            map.put("type", 2);
            map.put("packageImage", packagePath);
            if (!TextUtils.isEmpty(et_package.getText().toString())) {
                map.put("packageText", et_package.getText().toString());
            }
        }
        Location location = LocationUtil.getLastLoc(this);
        // The city is sent only when the user turned location on and a location with a non-empty
        // city is found right now.
        if (loc_select && location != null && !TextUtils.isEmpty(location.getCity())) {

            map.put("position", location.getCity());
        }
        // Nothing about media is sent unless at least one upload finished, as on the text-only
        // path.
        if (imgs.size() > 0 && paths.size() > 0) {
            //判断是不是视频
            int ptype = PictureMimeType.getMimeType(imgs.get(0).getMimeType());
            if (ptype == PictureConfig.TYPE_VIDEO) {
                map.put("video", paths.get(0));
                // Index 1 is the cover frame that onSuccess uploaded after the video.
                map.put("videoFirstImage", paths.get(1));
            } else {
                // Joins the paths with commas, e.g. [a, b] gives "a,b," and the trailing comma is
                // cut to "a,b".
                String images = "";
                for (String path : paths) {
                    images = images + path + ",";
                }
                if (!TextUtils.isEmpty(images)) {
                    map.put("image", images.substring(0, images.length() - 1));
                }

            }

        }
        // The endpoint takes a batch, so the single post is wrapped in a one-element list.
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map);
        RetrofitHttp.getInstance().postJson("/dynamic/insertBatch", new Gson().toJson(list), new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                RegisterBean registerBean = new Gson().fromJson(result, RegisterBean.class);
                // Only code 200 counts as success: other screens hear about it through
                // CreateMomentEvent, a preference flag is set and the screen closes.
                if (registerBean.getCode() == 200) {
                    EventBus.getDefault().post(new CreateMomentEvent());
                    SharedPreUtil.putValue(ReleaseStatusActivty.this, "releast", "create", true);
                    finish();
                } else {
                    ToastUtils.s(ReleaseStatusActivty.this, "发布失败");
                }
            }

            @Override
            public void onFail(String error) {
                dialog.dismiss();
                ToastUtils.s(ReleaseStatusActivty.this, "发布失败");

            }
        });
    }

}
