package com.evneto.socialcontact.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity counterpart of BaseFragment: sets the layout, then runs initView, initData and
 * bindEvent in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout wins when it names a layout; 0 falls back to bindLayout.
        int layout = getLayout();
        setContentView(layout != 0 ? layout : bindLayout());
        initView();
        initData();
        bindEvent();
    }

    /*
     * 布局文件 ID，0 表示使用 bindLayout()
     */
    protected abstract int getLayout();

    /*
     * 绑定布局文件
     * @return 布局文件 ID
     */
    public abstract int bindLayout();

    /*
     * 初始化控件
     */
    protected abstract void initView();

    /*
     * 初始化数据
     */
    protected abstract void initData();

    /*
     * 绑定控件监听事件
     */
    protected abstract void bindEvent();

    /**
     * Valid once the content view is set, that is from initView on.
     */
    protected <T extends View> T bindView(int id) {
        return findViewById(id);
    }
}
