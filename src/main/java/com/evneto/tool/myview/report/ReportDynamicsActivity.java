/*
 * A screen for reporting a post: the user picks up to five images, types a description and
 * submits. The images are shown in a five-slot grid and uploaded at once. The report category
 * ("flag") and "Type" come from intent extras, the reporter id from the "user_info" prefs, and the
 * reported user and post ids from the "OtherUserId" prefs. Each gallery pick appends to
 * selectFile, img_files and selectString, then init() redraws the grid and uploads every file in
 * img_files. The paths from the last successful upload are what submit sends as "image", and a 200
 * reply to "complaint/save?" closes the screen.
 */
package com.evneto.tool.myview.report;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.GlideEngine;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.socialcontact.bean.releasebean.PrintVideoBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.api.App;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportDynamicsActivity extends AppCompatActivity {
    private RelativeLayout rl_back;
     private Button btn_pull;
    //返回按钮
    private RelativeLayout report_dynamic_back_relativeLayout;
    LinearLayout lin_1;
    LinearLayout lin_2;
    //上传动态图片的按钮imageView图片
    private ImageView report_dynamic_image;
    ImageView image_1;
    ImageView image_2;
    ImageView image_3;
    ImageView image_4;
    ImageView image_5;
    //内容编辑
    private EditText report_dynamic_edit_describe;
    private String userId;
    /**
     * This is the cap on total images, and initIMG's five ImageView slots assume the same count.
     */
    private int maxSelectNum = 5;
    //图片list
    private List<LocalMedia> selectList = new ArrayList<>(); // 接受返回数据的List
    /**
     * selectFile, img_files and selectString grow together, one entry per picked image, and
     * nothing here clears them. The size of selectFile drives both the grid layout and the
     * remaining pick limit.
     */
    private List<Uri> selectFile = new ArrayList<>(); // 创建新的Uri容器，装新的图片
    /**
     * The whole list is sent on every upload, not just the newest picks.
     */
    private List<File> img_files = new ArrayList<>(); // File类型的图片File类型的图片
    /**
     * recordVideo sets this to the output URI it requested, or to null if no file could be
     * created.
     */
    private Uri mCameraUri;
    /**
     * This stays null until an upload returns code 200, and then holds that response, whose data
     * is a comma-separated path string.
     */
    private PrintVideoBean uploadResult;
    private List<String> selectString=new ArrayList<>();//string类型图片
    /**
     * Holds the split form of the last successful upload's paths, and starts empty.
     */
    String[] uploadedPaths=new String[]{};
    private String otherUserid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_dynamics);
        //TODO 设置状态栏
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // When the extras are absent the defaults are flag 6 and Type 3. Both are captured by the
        // submit listener as the report's category and type.
        int flag = getIntent().getIntExtra("flag", 6);
        Log.i("flag",String.valueOf(flag));
        int type=getIntent().getIntExtra("Type",3);
        Log.i("type",String.valueOf(type));
        // A missing key gives null, and that null is put into the request params as it is.
        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userId = sp.getString("userId", null);
        SharedPreferences spp = getSharedPreferences("OtherUserId", Context.MODE_PRIVATE);
        otherUserid = spp.getString("OtherUserid", null);
        //举报动态id
        String otherDynamicId = spp.getString("OtherDynamicId", null);
        Toast.makeText(this,otherDynamicId,Toast.LENGTH_LONG).show();


        rl_back = findViewById(R.id.rl_back);
        btn_pull=findViewById(R.id.Report_Pull_Btn);
        rl_back.setOnClickListener(new View.OnClickListener() {
        @Override
               public void onClick(View v) {
            finish();
        }
      });
        // The listener reads report_dynamic_edit_describe at click time, which is why assigning
        // that field further down still works.
        btn_pull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 上传按钮接口请求 /complaint/save?
                Map<String, Object> params = new HashMap<>();
                // Example: opening the screen with no extras sends category 6 and type 3.
                params.put("category",flag);
                // The description is trimmed, and an empty text is still sent.
                params.put("content",report_dynamic_edit_describe.getText().toString().trim());
                params.put("type",type);
                params.put("fromUserId",userId);
                // uploadResult is assigned only in init()'s callback, and only by a 200 response;
                // without one the report goes without images.
                params.put("image",uploadResult == null ? "" : uploadResult.getData());
                // otherId and toUserId both come from the OtherUserId prefs file read in onCreate.
                params.put("otherId",otherDynamicId);
                params.put("toUserId",otherUserid);
                Log.i("map", String.valueOf(params));
                Log.i("textname",report_dynamic_edit_describe.getText().toString().trim());
                Log.i("reportimage", String.valueOf(selectString));

                RetrofitHttp.getInstance().post("complaint/save?", params, new RetrofitHttp.Callback() {

                    @Override
                    public void onSuccess(String data) {
                        Gson gson=new Gson();
                        DeleteBean bean=gson.fromJson(data,DeleteBean.class);
                        // Only code 200 closes the screen. Another code is shown as a toast, and a
                        // transport failure shows a toast and leaves the screen open.
                        if(bean.getCode()==200){
                            finish();

                        }else {
                            // The toast shows only the numeric response code.
                            Toast.makeText(ReportDynamicsActivity.this,String.valueOf(bean.getCode()), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFail(String data) {
                        Toast.makeText(ReportDynamicsActivity.this,"举报失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        //输入内容编辑
        report_dynamic_edit_describe = findViewById(R.id.Report_Dynamic_Edit_Describe);
        //返回按钮
        report_dynamic_back_relativeLayout = findViewById(R.id.Report_Dynamic_Back_RelativeLayout);
        //图片
        //报告图片选择
        lin_1 = findViewById(R.id.lin_1);
        lin_2 = findViewById(R.id.lin_2);
        image_1 = findViewById(R.id.image_1);
        image_2 = findViewById(R.id.image_2);
        image_3 = findViewById(R.id.image_3);
        image_4 = findViewById(R.id.image_4);
        image_5 = findViewById(R.id.image_5);
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载图片相册
                selectPicter();
            }
        });
        //相机权限
        if (ActivityCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
        {
            // Request code 100 is used when camera permission is not yet granted. All other setup
            // has already run by this point.
            ActivityCompat.requestPermissions(ReportDynamicsActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code and is ignored.
        if (RESULT_OK == resultCode){
            // 102: 图片选择请求码
            if (requestCode == 102){
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);

                // Example: a first pick of 2 images and then one of 3 leave 5 entries in each
                // list, and init() then uploads all 5 files.
                for(int i = 0; i< selectList.size(); i++){
                    // 这里一共三步，首先String转为File，然后File转为Uri，最后使用Uri调用setImageURI方法，完美显示图片
                    File file = new File(selectList.get(i).getPath());

                    Log.i("file",String.valueOf(file));
                    //通过FileProvider创建一个content类型的Uri
                    Uri uri1 = FileProvider.getUriForFile(this, "com.evneto.socialcontact.fileProvider", file);
                    selectFile.add(uri1);// 创建新的Uri容器，装新的图片
                    img_files.add(file); // File类型的图片File类型的图片
                    selectString.add(selectList.get(i).getPath());//添加string的图片
                    Log.i("select",String.valueOf(selectFile));
                }
                // 将新的Uri容器传给初始化图片方法
                init();
            }
        }
    }

/**
 * Launches the system video recorder with request code 104, writing to a new .mp4 in the public
 * Pictures directory. If no file can be created, the intent goes out without EXTRA_OUTPUT and
 * mCameraUri becomes null.
 */
public void recordVideo(){

    Intent intent = new Intent();
    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
    intent.addCategory(Intent.CATEGORY_DEFAULT);

    Uri photoUri = null;

    try {
        photoFile = getFileFromCamera();

    } catch (Exception e) {
        e.printStackTrace();
    }

    if (photoFile != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(this, authority, photoFile);

        } else {
            photoUri = Uri.fromFile(photoFile);
        }
    }

    mCameraUri = photoUri;
    if (photoUri != null) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The write grant lets the recording app write into the provider-backed file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    startActivityForResult(intent, 104);


}

    /**
     * Creates an empty .mp4 in the public Pictures directory, named with a yyyyMMdd_HHmmss prefix.
     * createTempFile adds random characters, so two calls within the same second still get
     * different names. storagePath is set as a side effect, and null is returned on IOException.
     */
    private File getFileFromCamera() {

        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        File storageDirectory = null;

        try {
            storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            storageDirectory =  new File(storagePath);

            // The result of mkdirs is not checked. If the directory is still missing,
            // createTempFile throws IOException and null is returned.
            if (!storageDirectory.exists()) {
                storageDirectory.mkdirs();
            }
            return File.createTempFile(timeStamp, ".mp4", storageDirectory);//第一个参数：文件的前缀名；第二个参数：文件的后缀名；第三个参数文件的路径
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * These instance fields are declared after the methods that use them. authority is the same
     * provider string used in onActivityResult.
     */
    String storagePath;
    String authority = "com.evneto.socialcontact.fileProvider";
    File photoFile = null;
    /**
     * Redraws the grid from selectFile, then sends all of img_files in one multipart request to
     * storage/multiUpload. The callback arrives later, so a submit made before it returns still
     * sends the previous uploadResult, or "" if there is none.
     */
    private void init() {
        initIMG(selectFile);
        RetrofitHttp.getInstance().postPicture("storage/multiUpload?", img_files, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                Gson gson=new Gson();
                // Replaced only by a successful response, and read later by the submit button.
                PrintVideoBean bean=gson.fromJson(data,PrintVideoBean.class);
                if(bean.getCode()==200)
                {
                    uploadResult=bean;
                    Toast.makeText(ReportDynamicsActivity.this,"上传成功,路径是"+uploadResult.getData(),Toast.LENGTH_LONG).show();
                    // Example: data "a.jpg,b.jpg" gives uploadedPaths of length 2.
                    uploadedPaths=uploadResult.getData().split(",");
                        Log.i("img",uploadResult.getData());

                }
            else{
                    Toast.makeText(ReportDynamicsActivity.this,"上传失败",Toast.LENGTH_LONG).show();
                    return;
                }            }

            @Override
            public void onFail(String data) {
                // On a transport failure uploadResult keeps its previous value, so an earlier
                // successful upload's paths are still sent.
                Toast.makeText(ReportDynamicsActivity.this,"上传失败",Toast.LENGTH_LONG).show();
                    Log.e("22",data);
            }
        });

    }
    // 通过替换图片，显示图片内容
    private void initIMG(List<Uri> uriList) {
        // The add icon marks the next free slot, and the slot just after the last image shows it
        // and opens the gallery. Example: 3 images fill image_1 to image_3, and image_4 shows the
        // icon. A size of 0 or above 5 matches no branch and leaves the grid unchanged.
        Bitmap mBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.add);

        if (uriList.size() == 1) {
            image_1.setVisibility(View.VISIBLE);
            image_2.setVisibility(View.VISIBLE);
            // The lin_2 row is hidden while only one image is held, and shown from two images on.
            lin_2.setVisibility(View.GONE);
            image_1.setImageURI(uriList.get(0));

            image_2.setImageBitmap(mBitmap);
            image_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicter();
                }
            });
        }

        if (uriList.size() == 2) {
            image_1.setVisibility(View.VISIBLE);
            image_2.setVisibility(View.VISIBLE);
            lin_2.setVisibility(View.VISIBLE);
            image_3.setVisibility(View.VISIBLE);

            image_1.setImageURI(uriList.get(0));
            image_2.setImageURI(uriList.get(1));
            image_3.setImageBitmap(mBitmap);
            image_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicter();
                }
            });

        }

        if (uriList.size() == 3) {
            image_1.setVisibility(View.VISIBLE);
            image_2.setVisibility(View.VISIBLE);
            lin_2.setVisibility(View.VISIBLE);

            image_1.setImageURI(uriList.get(0));
            image_2.setImageURI(uriList.get(1));
            image_3.setImageURI(uriList.get(2));
            image_4.setImageBitmap(mBitmap);
            image_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicter();
                }
            });
        }

        if (uriList.size() == 4) {
            image_1.setVisibility(View.VISIBLE);
            image_2.setVisibility(View.VISIBLE);
            lin_2.setVisibility(View.VISIBLE);

            image_1.setImageURI(uriList.get(0));
            image_2.setImageURI(uriList.get(1));
            image_3.setImageURI(uriList.get(2));
            image_4.setImageURI(uriList.get(3));
            image_5.setImageBitmap(mBitmap);
            image_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicter();
                }
            });
        }

        // No add slot remains at five images. image_5 may keep a listener from the four-image
        // state, but selectPicter then returns at once.
        if (uriList.size() == 5) {
            image_1.setVisibility(View.VISIBLE);
            image_2.setVisibility(View.VISIBLE);
            lin_2.setVisibility(View.VISIBLE);

            image_1.setImageURI(uriList.get(0));
            image_2.setImageURI(uriList.get(1));
            image_3.setImageURI(uriList.get(2));
            image_4.setImageURI(uriList.get(3));
            image_5.setImageURI(uriList.get(4));

            // 删除功能，暂时木有
        }
    }

    //选择相册类
    private void selectPicter() {
        // Picks accumulate, so each pick is capped at the slots still free.
        if (selectFile.size() >= maxSelectNum) {
            return;
        }
        // Example: with 2 images held, the gallery allows up to 3 more. Results return to
        // onActivityResult with request code 102, which must match the check there.
        PictureSelector.create(ReportDynamicsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum - selectFile.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(false)
                .isCamera(true)
                .minimumCompressSize(100)
                .imageEngine(GlideEngine.get())
                .forResult(102);

    }
    /**
     * An image loader backed by Glide that extends the ImageLoader base class and also implements
     * the image-picker ImageLoader interface. loadImage draws center-cropped thumbnails with
     * placeholder and error images. loadPreImage loads previews without using the memory cache.
     */
    public class GlideLoader extends ImageLoader implements com.lcw.library.imagepicker.utils.ImageLoader {

        /**
         * RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves the memory each
         * thumbnail needs.
         */
        private RequestOptions mOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.icon_image_error);

        /**
         * Previews bypass the memory cache but still show the error image when loading fails.
         */
        private RequestOptions mPreOptions = new RequestOptions()
                .skipMemoryCache(true)
                .error(R.mipmap.icon_image_error);

        @Override
        public void loadImage(ImageView imageView, String imagePath) {
            Glide.with(imageView.getContext())
                    .load(imagePath)
                    .apply(mOptions)
                    .into(imageView);
        }

        @Override
        public void loadPreImage(ImageView imageView, String imagePath) {
            Glide.with(imageView.getContext())
                    .load(imagePath)
                    .apply(mPreOptions)
                    .into(imageView);
        }

        @Override
        public void clearMemoryCache() {
            // This clears Glide's memory cache for the whole app through the application context,
            // not only the images this loader drew.
            Glide.get(App.getAppContext()).clearMemory();
        }

    }
}
