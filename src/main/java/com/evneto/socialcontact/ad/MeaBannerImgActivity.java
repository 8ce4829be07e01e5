/*
 * Edits the comma-separated banner image list of one record. The list arrives in the "img" extra
 * together with the record "id" and is shown through BannerImgAdapter. Images can be removed in
 * edit mode or added by picking photos. Picked photos are uploaded one at a time through
 * UpImgUtil, with this activity as the callback, and the returned addresses are appended once
 * every upload succeeds, or whichever succeeded before a failure. The finish button posts the
 * joined list to mea/update, and on code 200 it leaves edit mode and posts a MeaBannerEvent on
 * EventBus. showStatus applies editStatus to the header controls and to the adapter.
 */
package com.evneto.socialcontact.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.event.MeaBannerEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeaBannerImgActivity extends Activity implements UpImgUtil.upImgInterface {
    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.iv_camera)
    ImageView iv_camera;
    BannerImgAdapter adapter;
    /**
     * false shows the camera button, and true shows the finish button and delete icons.
     */
    boolean editStatus = false;

    //图库选择回传的数据
    List<LocalMedia> img = new ArrayList<>();
    /**
     * Current addresses. This list is the adapter's data and is what gets saved.
     */
    ArrayList<String> photoList = new ArrayList<>();
    String bannerImg, id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        setContentView(R.layout.mea_banner_img);
        ButterKnife.bind(this);
        tv_send.setText("完成");
        bannerImg = getIntent().getStringExtra("img");
        id = getIntent().getStringExtra("id");
        // An empty or missing extra leaves the list empty instead of holding one blank entry.
        if (!TextUtils.isEmpty(bannerImg)) {
            String[] split = bannerImg.split(",");
            for (String s : split) {
                photoList.add(s);
            }
        }
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_img.setLayoutManager(manager);
        adapter = new BannerImgAdapter(photoList);
        rv_img.setAdapter(adapter);
        // Must come after the adapter is created, because showStatus calls into it.
        showStatus();
        //删除图片
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped entry from photoList, the adapter's list, and then redraws.
                photoList.remove(position);
                MeaBannerImgActivity.this.adapter.notifyDataSetChanged();
            }
        });

        //长按开启编辑模式
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MeaBannerImgActivity.this.editStatus = true;
                showStatus();
                return false;
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }


    @OnClick(R.id.iv_camera)
    public void onCameraClick() {
        // Passes the room left under five images. For example, with 2 already listed the picker
        // receives 3.
        PicturlUtil.selectPicter(this, new ArrayList<LocalMedia>(), 5 - photoList.size());
    }

    @OnClick(R.id.tv_send)
    public void onSendClick() {
        updata();
    }

    private void showStatus() {
        if (editStatus) {
            tv_send.setVisibility(View.VISIBLE);
            iv_camera.setVisibility(View.GONE);
        } else {
            tv_send.setVisibility(View.GONE);
            iv_camera.setVisibility(View.VISIBLE);
        }
        adapter.setEdit(editStatus);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
                    // Resets the selection and collected addresses so the upload index restarts at
                    // 0, then uploads the first compressed file.
                    img.clear();
                    img.addAll(selected);
                    paths.clear();
                    UpImgUtil.upLoad(this, img.get(0).getCompressPath(), this);
                    break;
            }
        }
    }

    ArrayList<String> paths = new ArrayList<>();

    @Override
    public void onSuccess(String url) {
        paths.add(url);
        // Chains uploads. For example, with 3 picked, the first success makes paths.size() 1 and
        // uploads img[1], the second uploads img[2], and the third matches img.size() and appends
        // all three at once.
        if (paths.size() == img.size()) {
            photoList.addAll(paths);
            adapter.notifyDataSetChanged();
            editStatus = true;
            showStatus();
        } else {
            UpImgUtil.upLoad(this, img.get(paths.size()).getCompressPath(), this);
        }
    }

    @Override
    public void onFail() {
        // A failure keeps whatever uploaded before it and switches to edit mode so it can be
        // saved. Later files are not retried.
        if (!paths.isEmpty()) {
            photoList.addAll(paths);
            editStatus = true;
            showStatus();
        }
    }

    private void updata() {
        Map<String, Object> map = new HashMap<>();
        //        bannerImage	否	HTTP接口					string	图片地址（多张的，逗号隔开，不超过5张）
        String banne = "";
        // Joins with commas and trims the last one, so ["a","b"] becomes "a,b,", which is cut to
        // "a,b". An empty list sends an empty string.
        for (String s : photoList) {
            banne += (s + ",");
        }
        if (!TextUtils.isEmpty(banne)) {
            banne = banne.substring(0, banne.length() - 1);
        }
        map.put("bannerImage", banne);
        map.put("id", id);
        RetrofitHttp.getInstance().post("mea/update", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String d) {
                RegisterBean registerBean = new Gson().fromJson(d, RegisterBean.class);
                // Only code 200 counts as saved. Any other code shows the response data as a toast
                // and stays in edit mode.
                if (registerBean.getCode() == 200) {
                    editStatus = false;
                    showStatus();
                    EventBus.getDefault().post(new MeaBannerEvent());
                } else {
                    Toast.makeText(MeaBannerImgActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(MeaBannerImgActivity.this, "保存失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
