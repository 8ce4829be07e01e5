/*
 * Composes and posts an entry made of text plus pictures or one video, for the ids passed in the
 * launching intent. Picking media goes from the grid adapter's add callback into the picture
 * selector, and the selector's result replaces imgs. On send, the items in imgs are uploaded one
 * at a time through UpImgUtil. Each onSuccess appends the returned string to paths and starts the
 * next upload; for a lone video, a first frame is also grabbed, saved and uploaded as a second
 * entry. Once paths catches up with imgs, insert builds the request map and posts it, then
 * broadcasts MeaSendEvent on a 200 code.
 */
package com.evneto.socialcontact.view.mea.meainvitation;

import android.content.Intent;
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

/**
 * The activity is both the grid's add-picture listener and the upload callback, so every upload
 * result comes back through onSuccess or onFail below.
 */
public class MeaInvitationActivty extends AppCompatActivity implements GridImageAdapter.onAddPicClickListener, UpImgUtil.upImgInterface {
    private ImageView iv_back;
    private TextView tv_send;
    RecyclerView rv_img;
    GridImageAdapter mAdapter;
    //已选择的本地图片或视频
    List<LocalMedia> imgs = new ArrayList<>();
    //已上传的文件路径
    ArrayList<String> paths = new ArrayList<>();
    EditText et_msg;
    ProgressDialog dialog;
    /**
     * These are read once from intent extras in onCreate and sent with insert; meaViewId and topid
     * are only sent when non-empty, and cardType falls back to 0 when the extra is missing.
     */
    String cardId;
    String meaId;
    String meaViewId;
    int cardType;
    String topid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_invitation_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        dialog = ProgressDialog.newBuilder(this).build();
        cardId = getIntent().getStringExtra("cardid");
        meaId = getIntent().getStringExtra("meaid");
        meaViewId = getIntent().getStringExtra("meadviewid");
        cardType = getIntent().getIntExtra("cardtype",0);
        topid = getIntent().getStringExtra("topid");
        iv_back = findViewById(R.id.iv_back);
        tv_send = findViewById(R.id.tv_send);
        rv_img = findViewById(R.id.rv_img);
        et_msg = findViewById(R.id.et_msg);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_img.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, this);
        // The adapter gets this list object itself, so when onActivityResult replaces imgs it has
        // to hand the new list over again.
        mAdapter.setList(imgs);
        mAdapter.setSelectMax(2);
        rv_img.setAdapter(mAdapter);

        setListener();
    }

    private void setListener(){
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除paths缓存 时刻保持paths的图片路径都是最新的
                paths.clear();
                //发送
                if(imgs !=null && imgs.size() >0 ){
                    // The dialog stays up until onFail or one of insert's callbacks dismisses it.
                    dialog.show();
                    String path;
                    // A video is uploaded from its Android Q path, falling back to the plain path
                    // when that is empty.
                    if(PictureMimeType.getMimeType(imgs.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO){
                        path = imgs.get(0).getAndroidQToPath();
                        if(TextUtils.isEmpty(path)){
                            // paths was cleared just above, so paths.size() is 0 here and this
                            // reads the first item.
                            path = imgs.get(paths.size()).getPath();

                        }
                    }else {
                        path = imgs.get(0).getCompressPath();
                    }
                    // Only the first item is uploaded here; onSuccess chains the uploads that
                    // follow and finally calls insert.
                    UpImgUtil.upLoad(MeaInvitationActivty.this,path,MeaInvitationActivty.this);
                    // The return skips the text-only branch, but the typed text is still sent,
                    // because insert reads et_msg itself.
                    return;
                }
                // Without any media, a post needs non-empty text.
                if(TextUtils.isEmpty(et_msg.getText().toString())){
                    ToastUtils.s(MeaInvitationActivty.this,"请输入内容或选择图片");
                }else {
                    dialog.show();
                    insert();
                }
            }
        });
    }

    private void insert(){

        String videoUrl = "";
        String videoFirstImage = "";
        //拼接图片链接
        String imgstr = "";
        if(imgs.size() > 0){
            // The video shape needs exactly two paths, in upload order: the video first, then its
            // frame. Anything else is treated as pictures.
            if(PictureMimeType.getMimeType(imgs.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO && paths.size() == 2){
                videoUrl = paths.get(0);
                videoFirstImage = paths.get(1);
            }else {
                if(paths !=null && paths.size() >0){
                    for (String url:paths) {
                        // For example, paths [a, b] builds "a,b,", and the trim below turns it
                        // into "a,b".
                        imgstr = imgstr + url + ",";
                    }
                }
                if(!TextUtils.isEmpty(imgstr)){
                    imgstr = imgstr.substring(0,imgstr.length()-1);
                }
            }

        }

        String s = et_msg.getText().toString();
        Map<String, Object> map = new HashMap<>();
        // The video keys are added only in the video case; a picture post carries "image" instead.
        if(!TextUtils.isEmpty(videoUrl)){
            map.put("video",videoUrl);
            map.put("videoFirstImage",videoFirstImage);
        }
        map.put("cardId",cardId);
        map.put("meaId",meaId);
        map.put("cardType",cardType);
        if(!TextUtils.isEmpty(meaViewId))
            map.put("meaViewId",meaViewId);
        if(!TextUtils.isEmpty(topid))
            map.put("topicId",topid);
        if(!TextUtils.isEmpty(s))
            map.put("text",s);
        map.put("userId", UserUtil.getUserId(this));
        map.put("type",0);
        if(!TextUtils.isEmpty(imgstr))
            map.put("image",imgstr);
        RetrofitHttp.getInstance().post("mea/meaDynamic/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                // The reply is parsed with Gson, and only a code of 200 counts as a successful
                // publish.
                TopicBean bean = new Gson().fromJson(result,TopicBean.class);
                if(bean.getCode() == 200){
                    // SiteSearchActivity subscribes to this event and reruns its search.
                    EventBus.getDefault().post(new MeaSendEvent());
                    Toast.makeText(MeaInvitationActivty.this,"发布成功",Toast.LENGTH_LONG).show();
                    finish();
                }else {
                    Toast.makeText(MeaInvitationActivty.this,"发布失败",Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFail(String message) {
                // A failure only dismisses the dialog, so the screen stays open; the next send
                // clears paths and uploads everything again.
                dialog.dismiss();
            }
        });
    }



    //本地图片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the selector request is handled; a cancelled pick leaves
        // the current list unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            imgs = PictureSelector.obtainMultipleResult(data);
            mAdapter.setList(imgs);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddPicClick() {
        // The current selection is passed in together with the limit 2 used for the grid.
        PicturlUtil.selectPicterAndVideo(MeaInvitationActivty.this,imgs,2);
    }

    @Override
    public void onSuccess(String strs) {
        // One string is added per finished upload, so paths.size() is also the index of the next
        // item to upload.
        paths.add(strs);
        if(paths.size() >= imgs.size()){
            // With one video and one path, the video itself is done but its frame is not. Once the
            // frame's upload comes back, paths reaches 2 and the else branch calls insert.
            if(imgs.size() == 1 && PictureMimeType.getMimeType(imgs.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO && paths.size() <= 1){
                String path = imgs.get(0).getAndroidQToPath();
                Bitmap frame = getVideoFrame(TextUtils.isEmpty(path)?imgs.get(0).getPath():path,1);
                // If no frame can be read, the call goes to onFail, which only dismisses the
                // dialog, and nothing is posted.
                if(frame == null){
                    onFail();
                    return;
                }
                UpImgUtil.upLoad(MeaInvitationActivty.this,saveToSystemGallery(frame),this);
            }else {
                insert();

            }
        }else {
            // For example, with two pictures, the first result gives paths.size() 1, which is less
            // than 2, so imgs[1] is uploaded next; the second result reaches 2 and calls insert.
            UpImgUtil.upLoad(MeaInvitationActivty.this,imgs.get(paths.size()).getCompressPath(),this);
        }
    }

    @Override
    public void onFail() {
        dialog.dismiss();
    }

    /**
     * Saves the bitmap as a quality-100 JPEG under "evneto/" in external storage, named by the
     * current millisecond, then registers it with the gallery. Write errors are only printed, and
     * the path is returned either way.
     */
    public String saveToSystemGallery(Bitmap bmp) {

        File appDir = new File(Environment.getExternalStorageDirectory(), "evneto/");
        if (!appDir.exists()) {
            // mkdir creates only this one directory level under external storage.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The broadcast uses the file URI of the JPEG written above, so a scanner can pick it up.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);

        return file.getAbsolutePath();
    }

    /**
     * Returns the retriever's default frame from the no-argument getFrameAtTime(), which may be
     * null. The retriever is released in finally even when setDataSource throws, and that
     * exception reaches the caller.
     */
    public static Bitmap getVideoFrame(String filePath, long frameTimeMicros){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
