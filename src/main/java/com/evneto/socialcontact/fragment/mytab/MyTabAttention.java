/*
 * Empty tab page that only supplies its layout resource; view setup, data and event hooks are left
 * blank.
 */
package com.evneto.socialcontact.fragment.mytab;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.base.BaseFragment;

public class MyTabAttention extends BaseFragment {
    @Override
    protected int bindLayout() {
        return R.layout.mytabattention_layout;
    }

    //初始化视图
    @Override
    protected void initView() {
    }

    //设置数据
    @Override
    protected void initData() {

    }
    @Override
    protected void bindEvent() {

    }
}
