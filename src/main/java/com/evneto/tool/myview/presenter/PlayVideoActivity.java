/*
 * A full-screen player that loops the video named by the "videoUrl" intent extra and closes when
 * the root layout is tapped. ButterKnife.bind must run after setContentView, so that the annotated
 * views exist before setVideoPath and the click handler use them.
 */
package com.evneto.tool.myview.presenter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

public class PlayVideoActivity extends AppCompatActivity {
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    private String videoUrl;
    private String videoFirstImageUrl;
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        //TODO 设置状态栏
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");
        videoFirstImageUrl=intent.getStringExtra("firstImage");

        // start() is called before the source is prepared, and VideoView begins playback once
        // preparation finishes.
        videoView.setVideoPath(videoUrl);
        videoView.requestFocus();
        videoView.start();
        // Looping is set in onPrepared because the MediaPlayer is only handed over once VideoView
        // has prepared the source.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);//播放时循环
            }
        });


    }

    @OnClick(R.id.rl_total)
    public void onViewClicked(View view) {
        // Only rl_total is wired to this handler, and any other id falls through with no action.
        switch (view.getId()){
            case R.id.rl_total:
                finish();
                break;
        }
    }

}
