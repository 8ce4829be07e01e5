/*
 * Lets the user write a group introduction and optionally pick one picture, then stores them in
 * SharedPreferences. The "i" extra selects the storage: 0 uses the "introduce" file and key, and
 * any other value uses the "introduce1" ones. When the publish button is pressed with a picture
 * chosen, the picture is uploaded first through UpImgUtil, and send() runs only from the upload's
 * success callback. Without a picture, send() runs at once. send() commits the text and, if an
 * upload URL came back, the image URL into the "introduceImage" file, then closes the screen.
 * Picked pictures come back through onActivityResult, which replaces imgs and refreshes the grid.
 */
package com.evneto.socialcontact.view.map.groupperpetual;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.GridImageAdapter;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MapPerpetIntroduceActivty extends AppCompatActivity implements GridImageAdapter.onAddPicClickListener, UpImgUtil.upImgInterface {

    /**
     * Mode read from the "i" extra, defaulting to 1 when absent. Only 0 selects the unsuffixed
     * preference names; every other value selects the "1"-suffixed ones.
     */
    private int flag;
    private Button map_perpetal_ntroduce_issue;
    private EditText map_perpetal_introduce_edit;
    private RelativeLayout map_perpetal_introduce_back;
    /**
     * Set only by the upload success callback, so it stays null when no picture was uploaded and
     * send() then skips storing an image.
     */
    String imgUrl;
    /**
     * Handed to the adapter with setList. onActivityResult replaces this list with a new one, so
     * the adapter has to be given the new list again there.
     */
    List<LocalMedia> imgs = new ArrayList<>();
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    GridImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_perpet_introduce_activty);
        // Must run before rv_pic is used below, because rv_pic is assigned by the binding rather
        // than by findViewById.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        //得到上个界面传递过来的值
        flag = getIntent().getIntExtra("i", 1);
        //简介输入框
        map_perpetal_introduce_edit = findViewById(R.id.map_perpetal_introduce_edit);
        //发布
        map_perpetal_ntroduce_issue = findViewById(R.id.map_perpetal_ntroduce_issue);
        //返回键
        map_perpetal_introduce_back = findViewById(R.id.Map_Perpetal_Introduce_RelativeLayout_Back);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_pic.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, this);
        mAdapter.setList(imgs);
        // Caps the grid at one picture, which matches publish, since publish uploads only
        // imgs.get(0).
        mAdapter.setSelectMax(1);
        rv_pic.setAdapter(mAdapter);

        //读取本地保存的简介
        String introducestring;
        // Prefills the editor with the last published text so editing resumes from it. The text is
        // an empty string when nothing was saved yet.
        if (flag == 0) {
            SharedPreferences introducetShared = getSharedPreferences("introduce", MODE_PRIVATE);
            introducestring = introducetShared.getString("introduce", "");

            getSharedPreferences("introduceImage", MODE_PRIVATE);
            introducetShared.getString("introduceImage", "");
        } else {
            SharedPreferences introducetShared = getSharedPreferences("introduce1", MODE_PRIVATE);
            introducestring = introducetShared.getString("introduce1", "");

            getSharedPreferences("introduceImage", MODE_PRIVATE);
            introducetShared.getString("introduceImage1", "");
        }
        map_perpetal_introduce_edit.setText(introducestring);

        //返回键返回到上一个界面
        map_perpetal_introduce_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //发布简介，存在本地
        map_perpetal_ntroduce_issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a picture, saving and closing wait for the upload. Nothing is saved unless
                // onSuccess runs.
                if (imgs != null && imgs.size() > 0) {
                    UpImgUtil.upLoad(MapPerpetIntroduceActivty.this, imgs.get(0).getCompressPath(), new UpImgUtil.upImgInterface() {
                        @Override
                        public void onSuccess(String imgUrl) {
                            // The callback parameter shadows the field, so the outer instance is
                            // named explicitly.
                            MapPerpetIntroduceActivty.this.imgUrl = imgUrl;
                            send();

                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    send();
                }
            }
        });

    }


    private void send() {
        String introduce = map_perpetal_introduce_edit.getText().toString();
        if (flag == 0) {
            SharedPreferences introduceShared = getSharedPreferences("introduce", MODE_PRIVATE);
            SharedPreferences.Editor introduceSharedEdit = introduceShared.edit();
            introduceSharedEdit.putString("introduce", introduce);
            // commit writes synchronously, so the text is on disk before finish() and the parent
            // screen's onResume can read it.
            introduceSharedEdit.commit();

            if (!TextUtils.isEmpty(imgUrl)) {
                SharedPreferences introduceImage = getSharedPreferences("introduceImage", MODE_PRIVATE);
                SharedPreferences.Editor introduceImageEdit = introduceImage.edit();
                introduceImageEdit.putString("introduceImage", imgUrl);
                introduceImageEdit.commit();

            }


        } else {
            SharedPreferences introduceShared = getSharedPreferences("introduce1", MODE_PRIVATE);
            SharedPreferences.Editor introduceSharedEdit = introduceShared.edit();
            introduceSharedEdit.putString("introduce1", introduce);
            introduceSharedEdit.commit();

            if (!TextUtils.isEmpty(imgUrl)) {
                SharedPreferences introduceImage = getSharedPreferences("introduceImage", MODE_PRIVATE);
                SharedPreferences.Editor introduceImageEdit = introduceImage.edit();
                introduceImageEdit.putString("introduceImage1", imgUrl);
                introduceImageEdit.commit();
            }
        }
        // Closing returns to MapPerpetualActivty, whose onResume rereads "introduce"/"introduce1"
        // and picks up the new text.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave imgs and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    imgs = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setList(imgs);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    @Override
    public void onAddPicClick() {
        // Called by GridImageAdapter, which received this activity as its listener. Passes the
        // current selection and a limit of 1, matching setSelectMax(1).
        PicturlUtil.selectPicter(MapPerpetIntroduceActivty.this, imgs, 1);
    }


    /**
     * The publish path gives UpImgUtil.upLoad its own anonymous callback, so upload results are
     * handled there rather than by these two methods.
     */
    @Override
    public void onSuccess(String imgUrl) {

    }

    @Override
    public void onFail() {

    }
}
