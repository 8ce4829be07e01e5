/*
 * Gives subclasses a fixed setup flow. onCreateView inflates the layout id returned by bindLayout.
 * onActivityCreated then runs initView, initData and bindEvent in that order, so listeners are
 * bound only after views and data are set up.
 */
package com.evneto.socialcontact.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public static Bundle savedInstanceState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(bindLayout(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The field is static, so every BaseFragment instance shares it. The last fragment to
        // reach this point overwrites it, and the value may be null.
        BaseFragment.savedInstanceState = savedInstanceState;
        initAll();
    }

    private void initAll() {
        initView();

        initData();

        bindEvent();
    }

    /*
     * 绑定布局文件
     * @return 布局文件 ID
     */
    protected abstract int bindLayout();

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

    protected <T extends View> T bindView(int id) {
        return getView().findViewById(id);
    }

}
