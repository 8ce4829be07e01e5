/*
 * Lets the user write a complaint about a group, attach up to three picked images and submit it. A
 * send tap checks for text and shows a progress dialog. If images exist, they are uploaded one at
 * a time, with each upload's onSuccess starting the next. When all uploads are done, or there are
 * none, insert posts the form. Picked images arrive through onActivityResult and replace both the
 * local and the adapter's list. On a 200 response a ReportEvent is posted and the screen closes.
 */
package com.evneto.socialcontact.view.chatview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.ReportEvent;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.GridImageAdapter;
import com.evneto.socialcontact.bean.meabean.topic.TopicBean;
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

public class GroupReporActivity extends AppCompatActivity implements GridImageAdapter.onAddPicClickListener, UpImgUtil.upImgInterface {
    String groupId;
    String nickName;
    String userId;
    /**
     * Index of the reason chosen on the previous screen, or 0 if the extra is missing. insert
     * sends it shifted up by one.
     */
    int type;
    GridImageAdapter mAdapter;
    List<LocalMedia> imgs = new ArrayList<>();
    /**
     * Server paths of uploaded images, in upload order. The list is cleared before each send, so a
     * retry starts from the first image.
     */
    ArrayList<String> paths = new ArrayList<>();
    private ImageView setmea_name_back;
    EditText et_txt;
    RecyclerView rv_img;
    TextView tv_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_report);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        setmea_name_back = findViewById(R.id.setmea_name_back);
        et_txt = findViewById(R.id.et_txt);
        rv_img = findViewById(R.id.rv_img);
        tv_send = findViewById(R.id.tv_send);
        dialog = ProgressDialog.newBuilder(GroupReporActivity.this).build();
        userId = UserUtil.getUserId(GroupReporActivity.this);
        groupId = getIntent().getStringExtra("groupId");
        nickName = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        GridLayoutManager manager = new GridLayoutManager(GroupReporActivity.this, 3);
        rv_img.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(GroupReporActivity.this, GroupReporActivity.this);
        mAdapter.setList(imgs);
        mAdapter.setSelectMax(3);
        rv_img.setAdapter(mAdapter);


        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_txt.getText().toString())) {
                    ToastUtils.s(GroupReporActivity.this, "请输入内容");
                    return;
                }
                dialog.show();
                // Without images the complaint is posted at once. With images, only the first
                // upload starts here and the rest follow from onSuccess.
                if (imgs != null && imgs.size() > 0) {
                    paths.clear();
                    UpImgUtil.upLoad(GroupReporActivity.this, imgs.get(0).getCompressPath(), GroupReporActivity.this);
                } else {
                    insert();
                }
            }
        });

        setmea_name_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The result replaces the list object, so imgs and the adapter share the new list from
            // here on.
            imgs = PictureSelector.obtainMultipleResult(data);
            mAdapter.setList(imgs);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddPicClick() {
        PicturlUtil.selectPicter(GroupReporActivity.this, imgs, 3);
    }

    @Override
    public void onSuccess(String s) {
        paths.add(s);
        // paths.size() is also the index of the next image to upload. With three images: upload 0
        // succeeds, size 1 uploads index 1, size 2 uploads index 2, then size 3 matches and insert
        // runs.
        if (paths.size() == imgs.size()) {
            insert();
        } else {
            UpImgUtil.upLoad(GroupReporActivity.this, imgs.get(paths.size()).getCompressPath(), GroupReporActivity.this);
        }
    }

    ProgressDialog dialog;
    private void insert() {
        // Joins the paths with commas and trims the last one, so "a,b," becomes "a,b". With no
        // uploads the image field stays empty.
        String imgPath = "";
        if (paths != null && paths.size() > 0) {
            for (String path : paths) {
                imgPath += path + ",";
            }
        }
        if (!TextUtils.isEmpty(imgPath)) {
            imgPath = imgPath.substring(0, imgPath.length() - 1);
        }
        String content = et_txt.getText().toString();
        Map<String, Object> map = new HashMap<>();
        // Reason positions 0 to 5 become categories 1 to 6; for example, the last entry at
        // position 5 is sent as 6. The group id travels in toUserId.
        map.put("category", type + 1);
        map.put("toUserId", groupId);
        map.put("image", imgPath);
        map.put("content", content);
        map.put("fromUserId", UserUtil.getUserId(GroupReporActivity.this));
        map.put("type", 3);
        RetrofitHttp.getInstance().post("complaint/save?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                // Dismissed before the code check, so a non-200 answer closes the dialog but keeps
                // the screen open for another try.
                dialog.dismiss();
                TopicBean success = new Gson().fromJson(response, TopicBean.class);
                if (success.getCode() == 200) {
                    EventBus.getDefault().post(new ReportEvent());
                    finish();
                }
            }

            @Override
            public void onFail(String error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Called by UpImgUtil when an upload fails. It ends the upload chain and hides the progress
     * dialog, and paths keeps what was uploaded until the next send clears it.
     */
    @Override
    public void onFail() {
        dialog.dismiss();
    }
}
