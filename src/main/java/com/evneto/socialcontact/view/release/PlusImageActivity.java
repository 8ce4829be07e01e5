/*
 * Collects up to MAX_IMG pictures for a post in a three-column grid. GridImageAdapter draws the
 * picked list and calls onAddPicClick when adding is asked for. The picker is given the current
 * list, and its result replaces imgs and is handed back to the adapter.
 */
package com.evneto.socialcontact.view.release;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture-package entry of the publishing sheet: gathers up to nine pictures in a grid.
 */
public class PlusImageActivity extends AppCompatActivity implements GridImageAdapter.onAddPicClickListener {
    /**
     * Used both as the adapter's limit and as the picker's, so grid and picker agree on nine.
     */
    private static final int MAX_IMG = 9;
    private List<LocalMedia> imgs = new ArrayList<>();
    private GridImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
        findViewById(R.id.plus_image_back).setOnClickListener(v -> finish());
        RecyclerView rv_img = findViewById(R.id.rv_img);
        rv_img.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new GridImageAdapter(this, this);
        mAdapter.setList(imgs);
        mAdapter.setSelectMax(MAX_IMG);
        rv_img.setAdapter(mAdapter);
    }

    @Override
    public void onAddPicClick() {
        PicturlUtil.selectPicter(this, imgs, MAX_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the selection unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker returns the whole new selection, which replaces the old list instead of
            // adding to it; setList passes the new list to the adapter before the redraw.
            imgs = PictureSelector.obtainMultipleResult(data);
            mAdapter.setList(imgs);
            mAdapter.notifyDataSetChanged();
        }
    }
}
