package com.evneto.socialcontact.view.mea;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

/**
 * Opened from the article editors (MeaArticleActivity, PublishArticleActivty): the article's body is
 * written here and kept, as HTML, in the "html" preferences under "html", where the editors read it
 * when they come back to the front and when they publish.
 */
public class ArticleHtmlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_html);
        findViewById(R.id.article_html_back).setOnClickListener(v -> finish());
        EditText body = findViewById(R.id.et_article);
        SharedPreferences html = getSharedPreferences("html", MODE_PRIVATE);
        CharSequence saved = Html.fromHtml(html.getString("html", ""));
        int end = saved.length();
        while (end > 0 && saved.charAt(end - 1) == '\n') {
            end--;
        }
        body.setText(saved.subSequence(0, end));
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            String text = body.getText().toString();
            html.edit().putString("html", text.isEmpty() ? "" : "<p>" + TextUtils.htmlEncode(text).replace("\n", "<br>") + "</p>").commit();
            finish();
        });
    }
}
