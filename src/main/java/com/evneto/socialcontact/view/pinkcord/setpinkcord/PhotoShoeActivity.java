/*
 * Shows up to ten photo slots for a card and lets its owner remove pictures, pick new ones, upload
 * them one by one and save the full list to the server. onCreate reads the photo URLs, card id and
 * owner flag from the Intent. initView builds parallel slot and delete-button lists, showData
 * fills slots from photoList, and showStatus switches edit mode. Picked images upload in sequence
 * through onSuccess and onFail, gathering returned paths; updata then posts old plus new URLs, the
 * first as headImage and the rest as backImage, and on code 200 adds the new paths to photoList
 * and posts a PinkCarkEvent.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.event.PinkCarkEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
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

/**
 * Implements the upload callback interface so UpImgUtil.upLoad can report each image's result back
 * to this activity.
 */
public class PhotoShoeActivity extends Activity implements UpImgUtil.upImgInterface {

    @BindView(R.id.iv_photo_show1)
    ImageView imageView1;
    @BindView(R.id.iv_photo_show2)
    ImageView imageView2;
    @BindView(R.id.iv_photo_show3)
    ImageView imageView3;
    @BindView(R.id.iv_photo_show4)
    ImageView imageView4;
    @BindView(R.id.iv_photo_show5)
    ImageView imageView5;
    @BindView(R.id.iv_photo_show6)
    ImageView imageView6;
    @BindView(R.id.iv_photo_show7)
    ImageView imageView7;
    @BindView(R.id.iv_photo_show8)
    ImageView imageView8;
    @BindView(R.id.iv_photo_show9)
    ImageView imageView9;
    @BindView(R.id.iv_photo_show10)
    ImageView imageView10;

    @BindView(R.id.iv_del1)
    ImageView iv_del1;
    @BindView(R.id.iv_del2)
    ImageView iv_del2;
    @BindView(R.id.iv_del3)
    ImageView iv_del3;
    @BindView(R.id.iv_del4)
    ImageView iv_del4;
    @BindView(R.id.iv_del5)
    ImageView iv_del5;
    @BindView(R.id.iv_del6)
    ImageView iv_del6;
    @BindView(R.id.iv_del7)
    ImageView iv_del7;
    @BindView(R.id.iv_del8)
    ImageView iv_del8;
    @BindView(R.id.iv_del9)
    ImageView iv_del9;
    @BindView(R.id.iv_del10)
    ImageView iv_del10;

    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_camera)
    ImageView iv_camera;

    /**
     * Saved photo URLs; index i is drawn in imageViewList slot i and removed by imageDelList
     * button i, so it must not exceed ten entries.
     */
    ArrayList<String> photoList = new ArrayList<>();
    /**
     * Filled in initView in slot order 1 to 10, matching imageDelList index for index.
     */
    List<ImageView> imageViewList = new ArrayList<>();
    List<ImageView> imageDelList = new ArrayList<>();

    /**
     * Picker results for the current upload batch, replaced on every new pick.
     */
    List<LocalMedia> img = new ArrayList<>();
    String pinkCardId;
    /**
     * Set by a long press on a slot and cleared by send; decides whether delete buttons and send,
     * or the camera, are visible.
     */
    boolean editStatus = false;
    /**
     * Defaults to false when the extra is absent; then no long-press or delete listeners are set
     * and camera and send are hidden.
     */
    boolean my=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        setContentView(R.layout.layout_photo_show);
        ButterKnife.bind(this);
        photoList = getIntent().getStringArrayListExtra("photo");
        pinkCardId = getIntent().getStringExtra("id");
        my=getIntent().getBooleanExtra("my",false);
        // initView must run before showData and showStatus, because both index into the lists it
        // fills.
        initView();
        showData();
        showStatus();
        // Comes after showStatus, which makes the camera visible when not editing, so hiding it
        // here wins.
        if(!my){                 //查看他人界面
            iv_camera.setVisibility(View.GONE);
            tv_send.setVisibility(View.GONE);
        }

    }
    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }
    @OnClick(R.id.iv_camera)
    public void onCameraClick() {
        // Caps the pick so the total fits ten slots, e.g. 7 saved photos allow 3 more.
        int limt = 10 - photoList.size();
        PicturlUtil.selectPicter(this, new ArrayList<LocalMedia>(), limt);
    }

    @OnClick(R.id.tv_send)
    public void onSendClick() {
        // Leaves edit mode before saving, hiding delete buttons and restoring the camera.
        editStatus = false;
        showStatus();

        if (photoList == null || photoList.size() == 0) {
            ToastUtils.s(this, "请选择一张图片做为头像");
        } else {
           updata();
        }
    }
    private void initView() {
        tv_send.setText("完成");

        imageViewList.add(imageView1);
        imageViewList.add(imageView2);
        imageViewList.add(imageView3);
        imageViewList.add(imageView4);
        imageViewList.add(imageView5);
        imageViewList.add(imageView6);
        imageViewList.add(imageView7);
        imageViewList.add(imageView8);
        imageViewList.add(imageView9);
        imageViewList.add(imageView10);

        imageDelList.add(iv_del1);
        imageDelList.add(iv_del2);
        imageDelList.add(iv_del3);
        imageDelList.add(iv_del4);
        imageDelList.add(iv_del5);
        imageDelList.add(iv_del6);
        imageDelList.add(iv_del7);
        imageDelList.add(iv_del8);
        imageDelList.add(iv_del9);
        imageDelList.add(iv_del10);

        // Runs once the slot views exist; only their heights change, widths come from the layout.
        setHeigth();

       if(my){
           for (int i = 0; i < imageViewList.size(); i++) {                       //长按编辑
               imageViewList.get(i).setOnLongClickListener(new View.OnLongClickListener() {
                   @Override
                   public boolean onLongClick(View v) {
                       editStatus = true;
                       showStatus();
                       return false;
                   }
               });
           }

           for (int i = 0; i < imageDelList.size(); i++) {                 //删除
               // Removing index finalI shifts later URLs down by one; showData then redraws every
               // slot from its new index.
               final int finalI = i;
               imageDelList.get(i).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       photoList.remove(finalI);
                       showData();
                   }
               });
           }
       }

    }
    private void showStatus() {
        if (editStatus) {
            iv_camera.setVisibility(View.GONE);
            tv_send.setVisibility(View.VISIBLE);
            // Shows only as many delete buttons as there are photos, so empty slots get none.
            for (int i = 0; i < photoList.size(); i++) {
                imageDelList.get(i).setVisibility(View.VISIBLE);
            }
        } else {
            iv_camera.setVisibility(View.VISIBLE);
            tv_send.setVisibility(View.GONE);
            for (ImageView iv : imageDelList) {
                iv.setVisibility(View.GONE);
            }
        }
    }
    private void setHeigth() {
        // heigth is half and heigth2 a third of the converted screen width; for 1080 that is 540
        // and 360. Slots go two half-height, three third-height, two half-height, three
        // third-height.
        int heigth = UIUtils.dipToPixel(UIUtils.getScreenWidthDp(this)) / 2;
        int heigth2 = UIUtils.dipToPixel(UIUtils.getScreenWidthDp(this)) / 3;
        imageView1.getLayoutParams().height = heigth;
        imageView2.getLayoutParams().height = heigth;
        imageView3.getLayoutParams().height = heigth2;

        imageView4.getLayoutParams().height = heigth2;
        imageView5.getLayoutParams().height = heigth2;
        imageView6.getLayoutParams().height = heigth;
        imageView7.getLayoutParams().height = heigth;

        imageView8.getLayoutParams().height = heigth2;
        imageView9.getLayoutParams().height = heigth2;
        imageView10.getLayoutParams().height = heigth2;
    }
    private void showData() {
        // INVISIBLE keeps each slot's space while blanking it, so after a delete the slot past the
        // shortened list shows nothing.
        for (ImageView iv : imageViewList) {
            iv.setVisibility(View.INVISIBLE);
        }
        for (ImageView iv : imageDelList) {
            iv.setVisibility(View.GONE);
        }
        for (int i = 0; i < photoList.size(); i++) {
            BitmapUtil.showImage(this, photoList.get(i), imageViewList.get(i));
            imageViewList.get(i).setVisibility(View.VISIBLE);
            if (editStatus) {
                imageDelList.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes start no upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                img.clear();
                img.addAll(localMedias);
                // Clearing paths restarts the count onSuccess uses to pick the next image; only
                // the first upload is started here.
                paths.clear();
                UpImgUtil.upLoad(this, img.get(0).getCompressPath(), this);
            }
        }
    }

    @Override
    public void onSuccess(String path) {
        // Uploads are chained one at a time: with 3 picks, after the first success paths holds 1
        // and img[1] is sent; after the third, 3 equals 3 and updata saves.
        paths.add(path);
        if(paths.size()==img.size()){
            updata();
        }else {
            UpImgUtil.upLoad(this, img.get(paths.size()).getCompressPath(), this);
        }
    }

    ArrayList<String> paths = new ArrayList<>();

    @Override
    public void onFail() {
        // Drops every path gathered in this batch and ends the chain, so nothing from it is saved.
        paths.clear();
        ToastUtils.s(this, "图片上传失败");
    }
    private void updata(){
        // Joins saved URLs, then new ones, each followed by a comma; the last comma is cut off
        // below.
        String nimg = "";
        for (String s : photoList) {
            nimg += s + ",";
        }
        for (String s : paths) {
            nimg += s + ",";
        }
        nimg = nimg.substring(0, nimg.length() - 1);
        String[] split = nimg.split(",");
        String backImg = "";
        // With "a,b,c" headImage is "a" and backImage "b,c"; a single URL has no comma, so
        // backImage stays empty.
        if (nimg.indexOf(",") > 0) {
            backImg = nimg.substring(nimg.indexOf(",") + 1);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id",pinkCardId);
        params.put("backImage", backImg);
        params.put("headImage", split[0]);
        RetrofitHttp.getInstance().post("pinkCard/update?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                AddFriendBean msgBean = new Gson().fromJson(result, AddFriendBean.class);
                // Any code other than 200 is shown as a bare number and the new paths stay
                // pending.
                if (msgBean.getCode() == 200) {
                    EventBus.getDefault().post(new PinkCarkEvent());
                    // New paths join photoList only after the server accepts them; clearing paths
                    // then keeps a later save from sending them twice.
                    for (String s : paths) {
                        photoList.add(s);
                        showData();
                    }
                    paths.clear();
                } else {
                    Toast.makeText(PhotoShoeActivity.this, String.valueOf(msgBean.getCode()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                // Network or request failure leaves photoList and paths unchanged.
                Toast.makeText(PhotoShoeActivity.this, String.valueOf(error), Toast.LENGTH_LONG).show();
            }
        });
    }
}
