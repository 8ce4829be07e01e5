/*
 * Shows the groups near the stored location both as map markers and as a list, which share one
 * groups list. onCreate ties the MapView to the activity's lifecycle and attaches the adapter.
 * Each onResume calls getGroups, which reads latitude and longitude from the "GaoDeMap"
 * preferences, asks map/mapGroup/selectLs, and replaces both the list and all markers with the
 * reply. Tapping a row calls open, which picks the next screen by group type.
 */
package com.evneto.socialcontact.view.map;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.recyclerview.BaseRecyclerViewAdapter;
import com.evneto.socialcontact.adapter.recyclerview.ViewHolder;
import com.evneto.socialcontact.bean.mapbean.MapGroupBean;
import com.evneto.socialcontact.showBottomDialog.MapWindow;
import com.evneto.socialcontact.view.map.temporary.TemporaryDetailActivity;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map page, opened from TabShow's map: the groups near the place the map stored ("GaoDeMap"),
 * as markers and as a list, loaded again each time the page shows. A perpetual group opens the page
 * where one applies to join it, a temporary one its detail; the create button offers both kinds
 * (MapWindow).
 */
public class MapActivty extends AppCompatActivity {
    private MapView mapView;
    private AMap aMap;
    private final List<MapGroupBean.DataBean> groups = new ArrayList<>();
    private GroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        mapView = findViewById(R.id.map_view);
        // The MapView needs each lifecycle call forwarded to it (onCreate, onResume, onPause,
        // onDestroy), as the methods below do.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        findViewById(R.id.map_back).setOnClickListener(v -> finish());
        findViewById(R.id.map_create).setOnClickListener(v -> new MapWindow().BottomDialog(this));
        RecyclerView list = findViewById(R.id.map_group_recy);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupAdapter(this, groups);
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        getGroups();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void getGroups() {
        SharedPreferences lbs = getSharedPreferences("GaoDeMap", MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId(this));
        // When no location has been stored, empty strings are sent.
        params.put("latitude", lbs.getString("latitude", ""));
        params.put("longitude", lbs.getString("longitude", ""));
        RetrofitHttp.getInstance().Get("map/mapGroup/selectLs?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                MapGroupBean bean = new Gson().fromJson(result, MapGroupBean.class);
                // Cleared even when the reply has no data, so the list and the markers then both
                // end up empty.
                groups.clear();
                if (bean.getData() != null) {
                    groups.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
                // Old markers are removed before the new ones are added, so reloading on each
                // resume does not pile up duplicates.
                aMap.clear();
                for (MapGroupBean.DataBean group : groups) {
                    aMap.addMarker(new MarkerOptions().position(new LatLng(group.getLatitude(), group.getLongitude())).title(group.getName()));
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(MapActivty.this, String.valueOf(error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A temporary group's detail finds the group to apply to in "ForeverId"; a perpetual one is
     * handed its id.
     */
    private void open(MapGroupBean.DataBean group) {
        Intent intent;
        // Type 0 takes the temporary path. The ids are written with commit, which finishes writing
        // before the next screen starts.
        if (group.getType() == 0) {
            getSharedPreferences("ForeverId", MODE_PRIVATE).edit().putString("ShortTimeId", group.getId())
                    .putString("ShortTimeUserId", group.getUserId()).commit();
            intent = new Intent(this, TemporaryDetailActivity.class);
            intent.putExtra("GroupUserid", group.getUserId());
            intent.putExtra("introduce", group.getIntroduce());
        } else {
            intent = new Intent(this, ApplyJoinActivty.class);
        }
        // Both screens receive the group's id under "id".
        intent.putExtra("id", group.getId());
        startActivity(intent);
    }

    class GroupAdapter extends BaseRecyclerViewAdapter<MapGroupBean.DataBean> {

        GroupAdapter(Context context, List<MapGroupBean.DataBean> datas) {
            super(context, R.layout.map_group_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MapGroupBean.DataBean group, int position) {
            holder.setText(R.id.map_group_name, group.getName());
            holder.setText(R.id.map_group_site, group.getCity() + " " + group.getDistrict());
            Glide.with(mContext).load(group.getHeadImage()).into((ImageView) holder.getView(R.id.map_group_image));
            // The listener is set again on each bind, so it opens the group this row shows now.
            holder.itemView.setOnClickListener(v -> open(group));
        }
    }
}
