/*
 * Shows the detail page of one story or time film and lets its owner change the page background.
 * Each onResume fetches the detail for StaticUtils.FilmId, parses it into filmShowBean and fills
 * the card, head image, name, remark, subscriber count and background views. filmShowBean is the
 * state shared by the settings button, the background tap and the update request. A background tap
 * by the content's owner opens the picture selector. The chosen cropped image is uploaded through
 * UpImgUtil, whose success callback posts the new backImage and reloads the page on code 200. The
 * toolbar fades in as the app bar collapses.
 */
package com.evneto.socialcontact.view.film.time.storyfilm;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.filmbean.StoryTimeBean;
import com.evneto.socialcontact.bean.filmbean.upfilmdata.FilmDataUpBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoryFilmActivty extends AppCompatActivity implements UpImgUtil.upImgInterface {

    private AppBarLayout story_film_appBarLayout;
    private RelativeLayout story_film_back_relativeLayout;
    private ImageView Story_Film_Image_Set;
    private SimpleDraweeView story_film_head_image,story_film_card_image;
    private TextView story_film_name,story_film_subscription_name,story_film_remark;
    private Toolbar story_film_toolar;
    private RelativeLayout stroy_film_card_type_image;
    /**
     * Latest parsed detail response. It is null until the first successful fetch and is replaced
     * on every later one, so the click handlers below see the most recent data.
     */
    private StoryTimeBean filmShowBean;
    /**
     * Bound by ButterKnife.bind, whose binding also sends taps on this view to onBgClick.
     */
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_film_activty);
        // Must run after setContentView, because the binding looks up iv_bg in the inflated
        // layout.
        ButterKnife.bind(this);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        Story_Film_Image_Set = findViewById(R.id.Story_Film_Set);
        story_film_back_relativeLayout = findViewById(R.id.Story_Film_Back_RelativeLayout);
        story_film_appBarLayout = findViewById(R.id.Story_Film_AppBarLayout);
        story_film_toolar = findViewById(R.id.Story_Film_Toolar);
        story_film_head_image = findViewById(R.id.Story_Film_Head_Image);
        story_film_name = findViewById(R.id.Story_Film_Name);
        story_film_remark = findViewById(R.id.Story_film_Remark);
        story_film_subscription_name = findViewById(R.id.Story_Film_Subscription_Name);
        story_film_card_image = findViewById(R.id.Story_Film_Card_Image);
        stroy_film_card_type_image = findViewById(R.id.Stroy_Film_Card_Type_Image);
        // Both calls use the toolbar and app bar fields assigned above, so they must come after
        // the findViewById calls.
        initView();
        initToolbar();
        story_film_back_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Story_Film_Image_Set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StoryFilmActivty.this, SetStoryFilmActivty.class);
                // Until the first fetch succeeds nothing is started. Otherwise the content's id
                // and three flags are handed to the settings screen.
                if (filmShowBean == null) return;
                String id = filmShowBean.getData().getContent().getId();
                int hasSubscribe = filmShowBean.getData().getContent().getHasShowSubscribe();
                int hasHide = filmShowBean.getData().getContent().getHasHide();
                int hasClose = filmShowBean.getData().getContent().getHasClose();
                intent.putExtra("id", id);
                intent.putExtra("hasSubscribe", hasSubscribe);
                intent.putExtra("hasHide", hasHide);
                intent.putExtra("hasClose", hasClose);
                startActivity(intent);
            }
        });
        story_film_head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album picker is opened and the storage permission is requested on the same
                // tap, without waiting for the permission result.
                getPicFromAlbm();
                requestStoragePermission();
            }
            private void getPicFromAlbm() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
            }
            private void requestStoragePermission() {
                int permission = ActivityCompat.checkSelfPermission(StoryFilmActivty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Anything other than PERMISSION_GRANTED asks for both storage permissions under
                // request code 1.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(StoryFilmActivty.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate refreshes the page whenever the user returns, for
        // example from the settings screen.
        getData();
    }

    private void getData() {
        Map<String,Object> map = new HashMap<>() ;
        map.put("filmId", StaticUtils.FilmId);
        RetrofitHttp.getInstance()
                .Get("film/selectTimeOrStoryFilmDetail?",map , new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String string) {
                        Gson gson = new Gson() ;
                        // A failed request (onFail) leaves the previous bean and views untouched.
                        filmShowBean = gson.fromJson(string, StoryTimeBean.class);
                        // The card appears only when a bound card exists and its head image is
                        // non-null. Because of the string concatenation, a null head image becomes
                        // the text "null", and the inner else then hides both card views.
                        if (filmShowBean.getData().getFilmBindCard()!=null){
                            String uriStr = ""+filmShowBean.getData().getFilmBindCard().getHeadImage();
                            Uri uri = Uri.parse(uriStr);
                            story_film_card_image.setImageURI(uri);
                            story_film_card_image.setVisibility(View.VISIBLE);
                            stroy_film_card_type_image.setVisibility(View.VISIBLE);
                            if (filmShowBean.getData().getFilmBindCard().getHeadImage()!=null) {
                                int cardType = filmShowBean.getData().getFilmBindCard().getCardType();
                                // Card types 0, 1, 2 and 3 select the orange, blue, pink and green
                                // badge. Any other value keeps the badge's previous background.
                                switch (cardType) {
                                    case 0:
                                        stroy_film_card_type_image.setBackgroundResource(R.mipmap.orange);
                                        break;
                                    case 1: stroy_film_card_type_image.setBackgroundResource(R.mipmap.blue);break;
                                    case 2: stroy_film_card_type_image.setBackgroundResource(R.mipmap.pink);break;
                                    case 3: stroy_film_card_type_image.setBackgroundResource(R.mipmap.green); break;
                                    default:
                                }
                            }else {
                                story_film_card_image.setVisibility(View.GONE);
                                stroy_film_card_type_image.setVisibility(View.GONE);
                            }
                        }else{
                                story_film_card_image.setVisibility(View.GONE);
                                stroy_film_card_type_image.setVisibility(View.GONE);

                                // The two hide calls repeat the ones just above with the same
                                // values, so the views end up GONE either way.
                                story_film_card_image.setVisibility(View.GONE);
                                stroy_film_card_type_image.setVisibility(View.GONE);
                        }
                        if (filmShowBean.getData().getContent()!=null) {
                            String uriStr = ""+filmShowBean.getData().getContent().getImage();
                            Uri uri = Uri.parse(uriStr);
                            story_film_head_image.setImageURI(uri);
                        }
                        if (filmShowBean.getData().getContent()!=null&&filmShowBean.getData().getContent().getName()!=null){
                            story_film_name.setText(filmShowBean.getData().getContent().getName());
                            story_film_name.setVisibility(View.VISIBLE);
                        }else {
                            story_film_name.setVisibility(View.GONE);
                        }
                        if (filmShowBean.getData().getContent()!=null&&filmShowBean.getData().getContent().getRemarkFilmName()!=null){
                            story_film_remark.setText(""+filmShowBean.getData().getContent().getRemarkFilmName());
                            story_film_remark.setVisibility(View.VISIBLE);
                        }else {
                            story_film_remark.setVisibility(View.GONE);
                        }
                        // The count is shown through concatenation, so a subscribe size of 12
                        // displays as "12".
                        story_film_subscription_name.setText(""+filmShowBean.getData().getSubscribeSize());
                        // The background is loaded only for a non-empty backImage. Otherwise iv_bg
                        // keeps whatever it showed before.
                        if (filmShowBean.getData().getContent()!=null && !TextUtils.isEmpty(filmShowBean.getData().getContent().getBackImage())) {
                            BitmapUtil.showImage(StoryFilmActivty.this, filmShowBean.getData().getContent().getBackImage(), iv_bg);
                        }
                    }
                    @Override
                    public void onFail(String string) {
                    }
                });
    }

    /**
     * Maps the app bar's collapse offset linearly onto the toolbar background alpha over 150dp. At
     * density 2, alphaMaxOffset is 300 px. An offset of -150 gives 150*255/300 = 127, and -300 or
     * beyond gives the full 255.
     */
    private void initView() {
        final int alphaMaxOffset = dpToPx(150);
        // mutate lets the alpha change apply to this toolbar's drawable without touching other
        // drawables that share its state. The toolbar starts fully transparent.
        story_film_toolar.getBackground().mutate().setAlpha(0);
        story_film_appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset > -alphaMaxOffset) {
                    story_film_toolar.getBackground().mutate().setAlpha(-verticalOffset * 255 / alphaMaxOffset);
                } else {
                    story_film_toolar.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    /**
     * Lets the layout run under the status bar while keeping the toolbar content below it. The
     * toolbar is padded by the status bar height, and its height grows to 46dp plus that height.
     * Any exception is printed and the toolbar keeps its layout size.
     */
    protected void initToolbar() {
        try {
            if (story_film_toolar != null) {
                int statusBarHeight = getStatusBarHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    openAndroidLStyle();
                    story_film_toolar.setPadding(0, statusBarHeight, 0, 0);
                    story_film_toolar.getLayoutParams().height = dpToPx(46) + statusBarHeight;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 21 and above, content is laid out full screen under a transparent status bar. On API
     * 19 and 20, the translucent-status flag is used instead.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reads the resource id of the status_bar_height dimension through reflection on
     * com.android.internal.R$dimen, then resolves it to pixels. Any failure is printed and 0 is
     * returned, which leaves the toolbar without top padding.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Rounds to the nearest pixel using the system display density. For example, 46dp at density
     * 2.625 gives 120.75 + 0.5 = 121.25, which truncates to 121.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @OnClick(R.id.iv_bg)
    public void onBgClick() {
        // Nothing happens before data has loaded, or when the content's userId differs from the
        // signed-in user's id. Only the content's owner can reach the picture selector.
        if (filmShowBean==null)return;
        if (!TextUtils.equals(filmShowBean.getData().getContent().getUserId(),UserUtil.getUserId(this)))return;
        PicturlUtil.selectPicterCute(this,new ArrayList<>(),1,1,1);
    }

    /**
     * Posts the uploaded image URL as backImage together with the content id. The page is reloaded
     * only when the response code is 200, so the new background then appears through getData.
     */
    private void updata(String url) {
        Map<String,Object> map = new HashMap<>() ;
        map.put("backImage", url);
        map.put("id", filmShowBean.getData().getContent().getId());
        RetrofitHttp.getInstance()
                .post("film/update?",map , new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String string) {
                        Gson gson = new Gson() ;
                        FilmDataUpBean filmUpBean = gson.fromJson(string, FilmDataUpBean.class);
                        if (filmUpBean.getCode() == 200) {
                            getData();
                        }
                    }
                    @Override
                    public void onFail(String string) {
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled. Just the first selected item is
        // used, and its cut (cropped) path is uploaded with this activity as the callback.
        if (resultCode==RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                if (media!=null&&media.size()>0){
                    LocalMedia localMedia = media.get(0);
                    UpImgUtil.upLoad(this,localMedia.getCutPath(),this);
                }
            }
        }
    }

    /**
     * UpImgUtil's success callback with the uploaded image URL. It triggers the backImage update.
     */
    @Override
    public void onSuccess(String url) {
        updata(url);
    }

    /**
     * A failed upload is ignored, and the background stays unchanged.
     */
    @Override
    public void onFail() {
    }
}
