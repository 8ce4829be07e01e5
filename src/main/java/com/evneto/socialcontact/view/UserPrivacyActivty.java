/*
 * Shows the privacy text in a WebView with an immersive status bar and a back area that closes the
 * screen. The page is BaseUrl followed by "/userSecret.html", loaded with a WebChromeClient and
 * JavaScript enabled.
 */
package com.evneto.socialcontact.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

public class UserPrivacyActivty extends AppCompatActivity {

    private WebView user_privacy_webView;
    private RelativeLayout user_privacy_back_relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy_activty);

        //沉浸式状态栏
        StatusBarUtil.setImmersiveStatusBar(this, true);

        user_privacy_webView=findViewById(R.id.User_Privacy_WebView);
        user_privacy_back_relativeLayout=findViewById(R.id.User_Privacy_Back_RelativeLayout);

        // The whole back layout is clickable, not just an icon inside it, and a tap finishes the
        // activity.
        user_privacy_back_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page is loaded from the server each time the screen opens, so it needs network
        // access.
        user_privacy_webView.loadUrl(RetrofitHttp.BaseUrl + "/userSecret.html");
        user_privacy_webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings=user_privacy_webView.getSettings();
        //设置支持js脚本
        webSettings.setJavaScriptEnabled(true);
        //设置弹出窗口时候支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);



    }
}
