/*
 * Shows a mea's badge image and lets the user replace it. The mea id comes from the "MeaId"
 * preferences and the starting image from the "img" intent extra. Tapping the image opens a
 * chooser dialog whose pick action requests storage permission and opens the gallery. The picked
 * image goes to the system crop screen, which returns a 300x300 bitmap. That bitmap is shown,
 * written to external storage through SaveImage and its Handler, uploaded to
 * "storage/multiUpload?", and the returned image reference is then saved for the mea via
 * "mea/meaBadge/save?". Each step starts the next from its own callback, so they run strictly in
 * that order.
 */
package com.evneto.socialcontact.view.mea;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.PhotoBean;
import com.evneto.socialcontact.bean.bluebean.UpnameBean;
import com.evneto.socialcontact.showBottomDialog.Dialogchoosephoto;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.SaveImage;
import com.evneto.tool.utils.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MeaBadgeActivty extends AppCompatActivity {

    private ImageView mea_badge_back;
    private SimpleDraweeView mea_badge_iamge;
    /**
     * Defaults to an empty string when the preference is absent, and that value is sent as-is with
     * the badge save request.
     */
    private String meaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_badge_activty);
        //调试字体颜色
        StatusBarUtil.setImmersiveStatusBar(this,true);
        //第一步找到控件
        mea_badge_back = findViewById(R.id.mea_badge_back);
        mea_badge_iamge = findViewById(R.id.mea_badge_iamge);

        SharedPreferences sharedPreferences = getSharedPreferences("MeaId", MODE_PRIVATE);
        meaId = sharedPreferences.getString("MeaId", "");

        String img = getIntent().getStringExtra("img");
        // The initial image is set only for a non-empty extra; otherwise the view keeps its layout
        // default.
        if (!TextUtils.isEmpty(img)){
            Uri uri = Uri.parse(img);
            mea_badge_iamge.setImageURI(uri);
        }

        //监控back
        mea_badge_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置上传图片
        mea_badge_iamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开dialog
                Dialogchoosephoto dialogchoosephoto = new Dialogchoosephoto(MeaBadgeActivty.this) {
                    @Override
                    public void btnPickByTake() {
                        Toast.makeText(MeaBadgeActivty.this, "点击了拍照", Toast.LENGTH_SHORT).show();
                        requestStoragePermission();
                        //选择本地相册
                        getPicFromAlbm();
                    }
                };
                dialogchoosephoto.show();
            }
        });

    }
    // 打开相机
    private void getPicFromCamera() {
        // Uses result code 1; without an output URI the camera returns only a small thumbnail
        // bitmap in the "data" extra, which case 1 reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
    }


    // 打开本地系统相册
    private void getPicFromAlbm() {
        // Uses result code 2; the picked image comes back as data.getData() and is handed to
        // cropPhoto.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(intent, 2);
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, but both read and write are requested together when
     * it is missing; the request code 1 is separate from the activity result codes.
     */
    private void requestStoragePermission() {
        int result = ActivityCompat.checkSelfPermission(MeaBadgeActivty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MeaBadgeActivty.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    // 此方法用来接受返回的图片，并进行显示
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes form a chain: 2 (gallery) leads to 3 (crop), and only 3 triggers saving
        // and uploading. Code 1 only displays the returned bitmap.
        switch (requestCode) {
            case 1:// 拍照
                if (resultCode == RESULT_OK) {
                    // 获取拍照返回的图片
                    Bitmap bitmap = data.getParcelableExtra("data");
                    mea_badge_iamge.setImageBitmap(bitmap);
                }
                break;
            case 2: // 系统相册
                if (resultCode == RESULT_OK) {
                    // 获取系统相册选择的图片
                    Uri uri = data.getData();
                    System.err.println(uri);
                    cropPhoto(uri);
                }
                break;
            case 3: // 裁剪照片
                // 取回裁剪后的图片
                Bundle bundle = data != null ? data.getExtras() : null;
                if(bundle!= null) {
                    Bitmap cornerBmp = bundle.getParcelable("data");
                    mea_badge_iamge.setImageBitmap(cornerBmp);

                    // The name "image" gives the file image.jpg, so each crop reuses the same path
                    // in the external storage root.
                    saveImage("image",cornerBmp);

                    File file = new File(String.valueOf(cornerBmp));
                    file.getParentFile();
                }

                break;
        }
    }

    //裁剪图片
    private void cropPhoto(Uri uri) {
        // Crop settings: a 1:1 frame, a 300x300 output, and "return-data" set to true so the
        // bitmap comes back in the "data" extra that case 3 reads. The grant flags let the crop
        // app open the picked URI.
        Intent intent = new Intent("com.android.camera.action.CROP"); // 打开系统自带的裁剪图片的intent
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300); // 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }
    /**
     * Writes the bitmap to <external storage>/<name>.jpg, and starts the upload only after
     * SaveImage reports SAVE_SUCCESS.
     */
    public void saveImage(final String name, final Bitmap bmp) {
        Toast.makeText(this,"开始上传",Toast.LENGTH_SHORT).show();
        File saveDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }

        final File file = new File(saveDir, name + ".jpg");
        // The no-argument Handler binds to the calling thread's looper, the main thread when
        // called from onActivityResult, so the toasts and the upload start run there.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // SAVE_SUCCESS means saved and ready to upload. For SAVE_ERROR, obj holds the text
                // to show.
                switch (msg.what) {
                    case SaveImage.SAVE_SUCCESS:
                        Toast.makeText(MeaBadgeActivty.this,"保存本地完成",Toast.LENGTH_SHORT).show();
                        upLoad(name,bmp,file);
                        break;
                    case SaveImage.SAVE_FAILED:
                        Toast.makeText(MeaBadgeActivty.this, "error 1",Toast.LENGTH_SHORT).show();
                        break;
                    case SaveImage.SAVE_ERROR:
                        Toast.makeText(MeaBadgeActivty.this, msg.obj+"",Toast.LENGTH_SHORT).show();
                        break;
                    default:
                }
            }
        };
        // SaveImage gets the target file, the bitmap and the handler, and reports its outcome
        // through msg.what.
        new SaveImage(file, bmp, mHandler);
    }

    /**
     * Two dependent requests: the saved file is uploaded first, and only on code 200 is the
     * returned data string sent as "image" with meaId to the badge save endpoint. Any failure
     * stops the chain with a toast.
     */
    public void upLoad(final String name, Bitmap bmp, final File file){//上传
        RetrofitHttp.getInstance().Image("storage/multiUpload?",file, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                PhotoBean photoBean = gson.fromJson(result, PhotoBean.class);
                // Read before the code check; it is used as the stored image reference only when
                // the code is 200.
                String data = photoBean.getData();

                if (photoBean.getCode() == 200) {
                    Log.i("qqq", data);
                    Toast.makeText(MeaBadgeActivty.this, "上传成功", Toast.LENGTH_LONG).show();

                    Map<String, Object> map = new HashMap<>();
                    map.put("meaId",MeaBadgeActivty.this.meaId);
                    map.put("image",data);

                    // The file is sent again alongside the map that holds the reference from the
                    // first upload.
                    RetrofitHttp.getInstance().postsimage("mea/meaBadge/save?",file,map, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            UpnameBean upNameBean = gson.fromJson(result, UpnameBean.class);

                            if(upNameBean.getCode()==200){
                                Toast.makeText(MeaBadgeActivty.this, "成功", Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(MeaBadgeActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFail(String e) {
                            Toast.makeText(MeaBadgeActivty.this, "Fail", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(MeaBadgeActivty.this, "上传失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String e) {
                Toast.makeText(MeaBadgeActivty.this, "上传失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
