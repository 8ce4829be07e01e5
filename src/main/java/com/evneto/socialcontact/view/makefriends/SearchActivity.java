/*
 * Runs a school-name search over blue cards and shows the matches in a two-column grid. On
 * creation it first loads an unfiltered result set. After that, each tap on the text field sends
 * the field's text as the schoolName query. Both requests share one success path: the JSON is
 * parsed with Gson, and only a response carrying data replaces the list and the adapter.
 */
package com.evneto.socialcontact.view.makefriends;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.screenadapter.BlueScreenAdapter;
import com.evneto.socialcontact.bean.showbean.BlueCardFindBean;
import com.evneto.socialcontact.view.bluecord.searchview.SearchLin;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen opened from SearchBlueActivity. Each successful response replaces the results in
 * blueCardFindBeanList and the grid shows its cards.
 */
public class SearchActivity extends AppCompatActivity {
    private EditText editText;
    private SearchLin searchLin;
    private RecyclerView recyclerView;
    /**
     * The latest successful response.
     */
    private List<BlueCardFindBean> blueCardFindBeanList = new ArrayList<>();
    /**
     * The views are bound first because both the click listener and the initial request's callback
     * use editText and recyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchLin = findViewById(R.id.search_school);
        editText =  findViewById(R.id.edit_school);
        recyclerView = findViewById(R.id.search_review);
        // The search runs when the field itself is tapped, not through a keyboard action, so every
        // tap on non-blank text sends a new request.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               
                // Trimming applies only to this emptiness check. For example, "   " shows the
                // toast, while " 北大 " passes and is sent untrimmed.
                if (editText.getText().toString().trim().equals("")){
                    Toast.makeText(SearchActivity.this,"不能为空",Toast.LENGTH_LONG).show();
                }else {
                    // Uri.encode percent-encodes the raw text before it is appended, so spaces
                    // become %20 and characters such as & cannot start a new query parameter.
                    RetrofitHttp.getInstance().getshow("blueCardES/search?schoolName=" + Uri.encode(editText.getText().toString()), new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            BlueCardFindBean blueCardFindBean = gson.fromJson(result, BlueCardFindBean.class);
                            // Only a response with non-null data replaces the results. When data
                            // is null, the list stays as it was.
                            if (blueCardFindBean.getData() != null) {
                                blueCardFindBeanList.clear();
                                // The field never holds more than one response, because it is
                                // cleared before each add.
                                blueCardFindBeanList.add(blueCardFindBean);
                                // The adapter receives the card list straight from the parsed
                                // response rather than from blueCardFindBeanList.
                                recyclerView.setAdapter(new BlueScreenAdapter(blueCardFindBean.getData().getList(), SearchActivity.this));
                            }
                        }

                        // A failed search does nothing, so the previous results stay on screen.
                        @Override
                        public void onFail(String result) {

                        }
                    });
                }

            }
        });
        // The grid layout is set before the initial request is sent, so the adapter assigned by a
        // later callback already has two columns.
        GridLayoutManager gridLayoutManager  = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The initial load sends no query parameters, and its result is handled the same way as a
        // school search.
        RetrofitHttp.getInstance().getshow("blueCardES/search?", new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BlueCardFindBean blueCardFindBean = gson.fromJson(result, BlueCardFindBean.class);
                if (blueCardFindBean.getData() != null) {
                    blueCardFindBeanList.clear();
                    blueCardFindBeanList.add(blueCardFindBean);
                    recyclerView.setAdapter(new BlueScreenAdapter(blueCardFindBean.getData().getList(), SearchActivity.this));
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
    }
}
