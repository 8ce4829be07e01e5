/*
 * A fragment whose layout holds a WebView: bindLayout names the layout, and initView finds the
 * WebView in it and starts loading one fixed page address. The event and data hooks are empty.
 */
package com.evneto.tool.myview;

import android.webkit.WebView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.base.BaseFragment;

public class Test1Fragment extends BaseFragment {

    public static Test1Fragment getInstance() {
        return new Test1Fragment();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initView() {
        WebView webView = bindView(R.id.webView);
        webView.loadUrl("https://blog.example/2016/12/27/top-hover/");
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }
}
