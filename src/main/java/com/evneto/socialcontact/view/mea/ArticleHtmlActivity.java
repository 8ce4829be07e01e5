package com.evneto.socialcontact.view.mea;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

/**
 * Opened from the article editors: shows the page on how an article is written, bundled with the
 * app as assets/article.html.
 */
public class ArticleHtmlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_html);
        findViewById(R.id.article_html_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/article.html");
    }
}
