package com.lansavio.expandablerecycleradapter.viewholder;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * 单项数据与布局整合类
 * @param <T> Adpater数据集合的集合
 */
public abstract class AbstractAdapterItem<T> {


    /**
     * 获取布局文件ID
     * @return 该Item的资源文件ID，千万不能写错哦
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * 初始化相关的views
     * @param rootView the inflated view.
     */
    public abstract void onBindViews(final View rootView);

    /**
     * 来设置views的属性，比如TextView显示的字符串等
     */
    public abstract void onSetViews();

    /**
     * 当触发更新时调用的方法
     * @param model     model
     * @param position  用户传入的位置
     */
    public abstract void onUpdateViews(T model, int position);

}
