/*
 * Lets the user pick up to five pictures for a group introduction, shows them in a grid of image
 * slots, uploads them, and on server success saves the typed text and the returned paths to shared
 * preferences before opening GroupActivitiesActivty. The first slot opens a bottom sheet whose
 * picture button starts a multi-select gallery with request code 102. onActivityResult appends the
 * chosen files to the index-aligned lists selectFile, img_files and selectString, then init
 * redraws the slots and uploads img_files. This class attaches a listener to the publish button
 * only after a successful upload. cording and getFileFromCamera build a video-capture intent that
 * writes to a file in the public pictures directory.
 */
package com.evneto.socialcontact.view.map.groupservice;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.evneto.socialcontact.R;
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
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class MapIntroduceActivty extends AppCompatActivity {

    private ImageView map_introduce_back;
    private Button map_introduce_issue;
    private EditText map_introduce_edit;
    private View view;
    /**
     * Caps both a single gallery pick and the running total kept in selectFile across repeated
     * picks.
     */
    private int maxSelectNum=5;
    ImageView map_introduce_release_add;
    LinearLayout map_introduce_lin, map_introduce_lin_2;
    private RelativeLayout map_introduce_relativelayout;
    ImageView map_introduce_image_1;
    ImageView map_introduce_image_2;
    ImageView map_introduce_image_3;
    ImageView map_introduce_image_4;
    ImageView map_introduce_image_5;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public float density = 0.0f;
    public DisplayMetrics dm;
    /**
     * Target of the video capture; reset to null on each cording call and left null when no file
     * could be created.
     */
    private Uri mCameraUri;
    /**
     * Holds only the latest picker result and is replaced on each result, unlike the three lists
     * below, which accumulate.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Content URIs in pick order; entry i matches entry i of img_files and selectString, and
     * nothing in this class clears them.
     */
    List<Uri> selectFile=new ArrayList<>();
    /**
     * Files sent on every upload; because the list accumulates, a second pick sends the earlier
     * files again together with the new ones.
     */
    List<File>img_files=new ArrayList<>();
    List<String>selectString=new ArrayList<>();
    /**
     * Server paths from the last successful upload, split on commas.
     */
    String[] uploadedPaths={};
    String storagePath;
    File photoFile=null;
    /**
     * getUriForFile throws IllegalArgumentException for a file outside the paths configured for
     * this authority.
     */
    String authority = "com.evneto.socialcontact.fileProvider";//清单文件中配置的FileProvider
    List<File> fileList = new ArrayList<>();
    /**
     * Binds the views, asks for camera permission and wires only the first image slot to the
     * picker sheet; initIMG later gives the add slot its own listener as pictures arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_introduce_activty);
        StatusBarUtil.setImmersiveStatusBar(MapIntroduceActivty.this,true);
        map_introduce_back = findViewById(R.id.map_introduce_back);
        map_introduce_issue = findViewById(R.id.map_introduce_issue);
        map_introduce_edit = findViewById(R.id.map_introduce_edit);
        map_introduce_release_add = findViewById(R.id.map_introduce_release_add);
        map_introduce_lin = findViewById(R.id.map_introduce_lin);
        map_introduce_relativelayout = findViewById(R.id.map_introduce_relativelayout);
        map_introduce_lin_2 = findViewById(R.id.map_introduce_lin_2);
        map_introduce_image_1 = findViewById(R.id.map_introduce_image_1);
        map_introduce_image_2 = findViewById(R.id.map_introduce_image_2);
        map_introduce_image_3 = findViewById(R.id.map_introduce_image_3);
        map_introduce_image_4 = findViewById(R.id.map_introduce_image_4);
        map_introduce_image_5 = findViewById(R.id.map_introduce_image_5);
        //返回
        map_introduce_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });//返回结束


        // Asks for camera permission with request code 100 only when it is not yet granted; setup
        // continues without waiting for the answer.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(MapIntroduceActivty.this, new String[]{Manifest.permission.CAMERA}, 100);
        }
        //设置发布弹窗
        map_introduce_image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomDialog();
            }
        });

    }

    /**
     * Builds a new bottom sheet on every call.
     */
    public void BottomDialog() {
        // DialogTheme with bottom gravity, full width and wrap-content height makes the dialog sit
        // as a sheet along the bottom edge; the view field is overwritten on each call.
        Dialog bottomDialog = new Dialog(this, R.style.DialogTheme);
        view = View.inflate(this, R.layout.map_introducedialog_layout, null);
        bottomDialog.setContentView(view);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();


        //发布

        bottomDialog.findViewById(R.id.map_introduce_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is cancelled before the picker opens, so it is gone when the result
                // comes back.
                bottomDialog.cancel();
                selectPicter();
            }

            private void selectPicter() {
                // The result returns to onActivityResult under code 102; the running total across
                // picks is capped there, not here.
                PictureSelector.create(MapIntroduceActivty.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .compress(false)// 是否压缩
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(102);



            }

        });//发布结束


        // Adapts Glide to two image-loader interfaces: thumbnails are center-cropped, decoded as
        // RGB_565 and get placeholder and error images, while previews skip the memory cache.
        class GlideLoader extends ImageLoader implements com.lcw.library.imagepicker.utils.ImageLoader {

            private RequestOptions mOptions = new RequestOptions()
                    .centerCrop()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.icon_image_default)
                    .error(R.mipmap.icon_image_error);
            private RequestOptions mPreOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .error(R.mipmap.icon_image_error);

            @Override
            public void loadImage(ImageView imageView, String imagePath) {
                Glide.with(imageView.getContext()).load(imagePath).apply(mOptions).into(imageView);
            }

            @Override
            public void loadPreImage(ImageView imageView, String imagePath) {
                Glide.with(imageView.getContext()).load(imagePath).apply(mPreOptions).into(imageView);
            }

            @Override
            public void clearMemoryCache() {
                // Uses the application context because this method receives no view to derive one
                // from.
                Glide.get(App.getAppContext()).clearMemory();
            }
        }

    }






    /**
     * Only a successful result with code 102 is handled; a cancelled pick or any other code leaves
     * the lists and slots unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                selectList = PictureSelector.obtainMultipleResult(data);//返回照片集合
                // The loop stops once selectFile reaches maxSelectNum. For example, with 3
                // pictures already kept and 4 new ones picked, only the first 2 are added, for 5
                // in total.
                for(int i=0;i<selectList.size() && selectFile.size()<maxSelectNum;i++){//遍历集合，获取每个真实路径
                    // Each picked path is used three ways: its content URI drives display, the
                    // File goes to upload and the raw path goes into selectString, which keeps the
                    // lists aligned by index.
                    File file=new File(selectList.get(i).getPath());
                    // 通过 FileProvider.getUriForFile() 将 File转换成 一个 content:// 样式的 URI
                    Uri dataUri=FileProvider.getUriForFile(MapIntroduceActivty.this, authority, file);
                    selectFile.add(dataUri);
                    img_files.add(file);
                    selectString.add(selectList.get(i).getPath());
                }
                // Runs once after the whole batch has been added, so one redraw and one upload
                // cover all new pictures.
                init();

            }

        }
    }

    /**
     * Picks a branch by exact list size. Kept pictures fill slots in order, and the add icon, with
     * a listener that reopens the sheet, goes into the first free slot. With 2 pictures, slots 1
     * and 2 show them and slot 3 shows the add icon. Sizes 0 or above 5 match no branch and leave
     * the slots as they were.
     */
    private void initIMG(List<Uri> selectFile) {
        // Decoded on every call, including the five-picture case where no slot shows it.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.add);
        if(selectFile.size()==1){
            map_introduce_image_1.setVisibility(View.VISIBLE);
            map_introduce_image_2.setVisibility(View.VISIBLE);
            // A single picture needs only the first row, so the second row stays hidden.
            map_introduce_lin_2.setVisibility(View.GONE);
            map_introduce_image_1.setImageURI(selectFile.get(0));
            map_introduce_image_2.setImageBitmap(bitmap);
            map_introduce_image_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomDialog();
                }
            });
        }

        if(selectFile.size()==2){
            map_introduce_image_1.setVisibility(View.VISIBLE);
            map_introduce_image_2.setVisibility(View.VISIBLE);
            // From two pictures on, the add slot lies in the second row, so that row is made
            // visible.
            map_introduce_lin_2.setVisibility(View.VISIBLE);
            map_introduce_image_3.setVisibility(View.VISIBLE);
            map_introduce_image_1.setImageURI(selectFile.get(0));
            map_introduce_image_2.setImageURI(selectFile.get(1));
            map_introduce_image_3.setImageBitmap(bitmap);
            map_introduce_image_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomDialog();
                }
            });
        }
        if(selectFile.size()==3){
            map_introduce_image_1.setVisibility(View.VISIBLE);
            map_introduce_image_2.setVisibility(View.VISIBLE);
            map_introduce_lin_2.setVisibility(View.VISIBLE);
            map_introduce_image_1.setImageURI(selectFile.get(0));
            map_introduce_image_2.setImageURI(selectFile.get(1));
            map_introduce_image_3.setImageURI(selectFile.get(2));
            map_introduce_image_4.setImageBitmap(bitmap);
            map_introduce_image_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomDialog();
                }
            });
        }
        if(selectFile.size()==4){
            map_introduce_image_1.setVisibility(View.VISIBLE);
            map_introduce_image_2.setVisibility(View.VISIBLE);
            map_introduce_lin_2.setVisibility(View.VISIBLE);
            map_introduce_image_1.setImageURI(selectFile.get(0));
            map_introduce_image_2.setImageURI(selectFile.get(1));
            map_introduce_image_3.setImageURI(selectFile.get(2));
            map_introduce_image_4.setImageURI(selectFile.get(3));
            map_introduce_image_5.setImageBitmap(bitmap);
            map_introduce_image_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomDialog();
                }
            });
        }
        if(selectFile.size()==5){
            map_introduce_image_1.setVisibility(View.VISIBLE);
            map_introduce_image_2.setVisibility(View.VISIBLE);
            map_introduce_image_2.setVisibility(View.VISIBLE);
            map_introduce_image_1.setImageURI(selectFile.get(0));
            map_introduce_image_2.setImageURI(selectFile.get(1));
            map_introduce_image_3.setImageURI(selectFile.get(2));
            map_introduce_image_4.setImageURI(selectFile.get(3));
            map_introduce_image_5.setImageURI(selectFile.get(4));
        }
    }

    /**
     * Builds a video-capture intent with request code 104 that writes to a new file from
     * getFileFromCamera. If no file could be made, no EXTRA_OUTPUT is set and the capture app
     * chooses where to store the video.
     */
    public void cording(){//调用摄像头录制视频
        Intent intent = new Intent();
        //指定开启系统视频录制的Action
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);//设置为默认的类别
        try {
            photoFile = getFileFromCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared so that a URI from an earlier call is not reused when file creation fails this
        // time.
        mCameraUri = null;
        if (photoFile!= null) {
            //指定视频存储地址
            //获取当前 API 版本号
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 通过 FileProvider.getUriForFile() 将 File转换成 一个 content:// 样式的 URI
                mCameraUri = FileProvider.getUriForFile(MapIntroduceActivty.this, authority, photoFile);
            } else {
                // 将文件的路径转换成 Uri 对象
                mCameraUri = Uri.fromFile(photoFile);
            }
        }
        if (mCameraUri != null) {
            // 设置拍摄的视频存储到文件路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            // The write grant lets the capture app write into the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, 104);
    }


    /**
     * Creates an empty .mp4 file in the public pictures directory, named by a yyyyMMdd_HHmmss
     * timestamp plus the random part createTempFile adds. It also stores the directory in
     * storagePath and returns null when creation throws IOException.
     */
    private File getFileFromCamera() {
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File photoFile = null;//视频/照片文件
        try {
            // 获取SDCard的公共图片目录
            storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath();
            File storageDir = new File(storagePath);
            // 如果该路径不存在，我们需要先创建文件夹
            storageDir.mkdirs();
//创建视频、照片文件的最终地址
            photoFile = File.createTempFile(
                    date,  /*视频、照片名称*/
                    ".mp4",         /* 视频后缀*/
                    storageDir      /*  文件夹 */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photoFile;
    }




    /**
     * Redraws the slots first, then posts every file in img_files to storage/multiUpload. The
     * callback decides between the success path and the failure toast.
     */
    private void init(){
        initIMG(selectFile);//加载图片
        RetrofitHttp.getInstance().postPicture("storage/multiUpload?",img_files,new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();

                // A code of 200 means the files were accepted, and data holds the stored paths
                // joined by commas; for example, "a.jpg,b.jpg" splits into two entries.
                PrintVideoBean videoBean = gson.fromJson(data,PrintVideoBean.class);
                //code=200，表示上传成功
                if(videoBean.getCode()==200){
                    Toast.makeText(MapIntroduceActivty.this, "上传成功,路径是" + videoBean.getData(), Toast.LENGTH_LONG).show();
                    uploadedPaths = videoBean.getData().split(",");

                    // Publishing is wired only here, so it needs a successful upload. Each later
                    // successful upload replaces the listener with one bound to the newer reply.
                    map_introduce_issue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MapIntroduceActivty.this,GroupActivitiesActivty.class);
                            String introduce=map_introduce_edit.getText().toString();
                            // The text and the comma-joined paths go to two separate preference
                            // files, "introduce" and "introduceImage", each under a key of the
                            // same name.
                            SharedPreferences sharedPreferences=getSharedPreferences("introduce",MODE_PRIVATE);
                            SharedPreferences sharedPreferences1=getSharedPreferences("introduceImage",MODE_PRIVATE);
                            SharedPreferences.Editor editor=sharedPreferences.edit();
                            SharedPreferences.Editor editor1= sharedPreferences1.edit();
                            editor.putString("introduce", introduce);
                            editor1.putString("introduceImage",videoBean.getData());
                            // commit writes synchronously, so both values are stored before the
                            // next screen is started.
                            editor.commit();
                            editor1.commit();
                            startActivity(intent);
                            finish();
                        }
                    });

                }
                else{
                    Toast.makeText(MapIntroduceActivty.this, "上传失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String errMsg) {
                // A network failure shows the same toast as a rejected reply; the selections stay
                // in the lists and are sent again with the next pick.
                Toast.makeText(MapIntroduceActivty.this, "上传失败", Toast.LENGTH_LONG).show();
            }
        });
    }



}
