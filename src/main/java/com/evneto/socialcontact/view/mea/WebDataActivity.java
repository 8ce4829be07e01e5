/*
 * Shows an HTML string from the "diarys" intent extra in a WebView with JavaScript enabled. A
 * style prefix stretches images to full width. A bridge object registered as "android" lets page
 * scripts call returnAndroid, which shows a toast for non-empty strings.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

public class WebDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_diarys);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        String diarys = getIntent().getStringExtra("diarys");
        initWebView(diarys);
    }


    public void initWebView(String diarys) {
        WebView webview = findViewById(R.id.showdiarys);
        WebSettings webSettings = webview.getSettings();

        webSettings.setLoadWithOverviewMode(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webview.setWebViewClient(new WebViewClient());
        // Exposes AndroidJavaScript to page scripts under the name "android".
        webview.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Loaded with a null base URL; the prefixed style forces every img to the full WebView
        // width.
        webview.loadDataWithBaseURL(null, "</Div><head><style>img{ width:100% !important;}</style></head>" + diarys, "text/html", "utf-8", null);
    }

    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;
        }

        /**
         * The annotation makes this method callable from page scripts; it shows the given string
         * as a short toast, and an empty string shows nothing.
         */
        @JavascriptInterface
        public void returnAndroid(String str) {
            if (str.isEmpty() || str.equals("")) {
                // 不做任何处理
            } else {
                Toast.makeText(getApplication(), str, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
