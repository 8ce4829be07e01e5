/*
 * Shows the mea's page list, a text naming the card types whose join flag is 0, a visit-agree
 * toggle, and a purchase button that pays through the Alipay SDK. Each request reads the mea id
 * from the "MeaId" preferences. onResume reloads both the detail, which feeds the card text, and
 * the page list. A MeaCardNameEvent or a successful payment reloads the page list again. Payment
 * runs in three steps: a POST returns an order string, PayTask.payV2 runs on a new thread, and the
 * result is posted back to mHandler.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.MeaCardNameEvent;
import com.evneto.socialcontact.MeaPagerAdapter;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaPager;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.socialcontact.bean.paybean.GoShoppingPayBean;
import com.evneto.socialcontact.view.AliPayResult;
import com.evneto.socialcontact.view.mea.setmea.interfaces.InterfaceTwoActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MeaPropertyActivty extends AppCompatActivity {
    private ImageView meapro_back,meapro_checkbox;
    TextView tv_card;
    RecyclerView rv_pager;
    /**
     * Created once and handed to the adapter, so it must be changed in place (clear/addAll) for
     * the adapter to keep showing its contents.
     */
    ArrayList<MeaPager> pagers=new ArrayList<>();
    MeaPagerAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_property_activty);
        EventBus.getDefault().register(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        meapro_back=findViewById(R.id.meapro_back);
        rv_pager=findViewById(R.id.rv_pager);
        meapro_checkbox=findViewById(R.id.meapro_checkbox);
        tv_card=findViewById(R.id.tv_card);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_pager.setLayoutManager(manager);
        mAdapter=new MeaPagerAdapter(pagers);
        rv_pager.setAdapter(mAdapter);
        // The position indexes straight into pagers, which matches the adapter's rows because both
        // use the same list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pagerSet(position);
            }
        });
        findViewById(R.id.meapro_apply_interface).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyPager();
            }
        });
        meapro_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MeaPropertyActivty.this,SetMeaCardActivity.class));
            }
        });
        // The starting toggle value is the cached "visisAgree" (0 when absent); showCheck draws it
        // and installs the click listener.
        check=getSharedPreferences("MeaId", Context.MODE_PRIVATE).getInt("visisAgree",0);
        showCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests start together and finish independently; neither waits for the other.
        getDetail();
        getData();
    }

    private void getDetail() {
        String meaId=getSharedPreferences("MeaId",Context.MODE_PRIVATE).getString("MeaId","");
        Map<String,Object> params=new HashMap<>();
        params.put("id",meaId);
        params.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("mea/selectDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String string) {
                SelectDetailBean selectDetailBean=new Gson().fromJson(string,SelectDetailBean.class);
                showCard(selectDetailBean.getData());
            }

            @Override
            public void onFail(String string) {

            }
        });
    }


    /**
     * Joins a label for each card flag equal to 0, each followed by a slash, then removes the last
     * slash. For example, with orange and blue at 0 and the others nonzero, text is orange label +
     * "/" + blue label + "/", and the slash after blue is dropped. With no flag at 0 the text
     * stays empty and the view is cleared, so substring never runs on an empty string.
     */
    private void showCard(SelectDetailBean.DataBean data) {
        String text="";
        if (data.getHasJoinOrangeCard()==0){            text+="橙名片/";
        }
        if (data.getHasJoinGreenCard()==0){            text+="绿名片/";
        }
        if (data.getHasJoinBlueCard()==0){            text+="蓝名片/";
        }
        if (data.getHasJoinPinkCard()==0){            text+="粉名片/";
        }
        if (TextUtils.isEmpty(text)){
            tv_card.setText("");
        }else {
            tv_card.setText(text.substring(0,text.length()-1));

        }

    }

    /**
     * Asks the server for a payment order of goods type 4 for this user and mea; the user id comes
     * from "user_info" and is null when absent. The response's data string is passed unchanged to
     * payV2.
     */
    private void buyPager() {
        SharedPreferences sharedPreferences=getSharedPreferences("user_info",MODE_PRIVATE);
        String userId =sharedPreferences.getString("userId",null);
        SharedPreferences sharedPreferences1=getSharedPreferences("MeaId",MODE_PRIVATE);
        String meaId=sharedPreferences1.getString("MeaId","");
        Map<String,Object> params=new HashMap<>();
        params.put("userId",userId);
        params.put("meaId",meaId);
        params.put("goodsType",4);
        RetrofitHttp.getInstance().post("ali/aliPayAndroid?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String string) {
                Log.i("Map2", String.valueOf(params));
                GoShoppingPayBean goShoppingPayBean= new Gson().fromJson(string,GoShoppingPayBean.class);
                String str = goShoppingPayBean.getData();
                // payV2 runs the whole payment flow synchronously, so it is run on a new thread.
                // Its result map is wrapped in a message with what set to SDK_PAY_FLAG and sent to
                // mHandler, which hands it back to the UI thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MeaPropertyActivty.this);
                        Map<String, String> result = alipay.payV2(String.valueOf(str), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
            //创建一个线程去开启这块线程
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFail(String string) {

            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is constructed on the main thread and bound to that thread's
     * looper, so handleMessage can show toasts; it reads msg.obj as the result map from the pay
     * thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {

            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(MeaPropertyActivty.this, "支付成功", Toast.LENGTH_LONG).show();
                // Only a successful payment reloads the page list; any other status just shows the
                // failure toast.
                getData();

            } else {
                Toast.makeText(MeaPropertyActivty.this, "支付失败", Toast.LENGTH_LONG).show();

            }
        };
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNameEvent(MeaCardNameEvent event){
        getData();
    }
    /**
     * Passes the clicked page as a Serializable extra under "pager" for InterfaceTwoActivty to
     * read.
     */
    private void pagerSet(int position) {
        Intent intent=new Intent(this,InterfaceTwoActivty.class);
        MeaPager pager=pagers.get(position);
        Bundle bundle=new Bundle();
        bundle.putSerializable("pager",pager);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Toggle value, 0 or 1; it is flipped locally before the server call, so the icon changes
     * whatever the response is.
     */
    int check=0;
    private void showCheck() {
        if (check == 1){
            meapro_checkbox.setImageResource(R.mipmap.bordera);
        }else {
            meapro_checkbox.setImageResource(R.mipmap.border);
        }
        // Each call replaces the earlier listener rather than adding another, so redrawing from
        // inside the click does not stack handlers.
        meapro_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check==0){
                    check=1;
                }else {
                    check=0;
                }
                // setCheck sends the new value, then showCheck redraws the icon at once without
                // waiting for the response.
                setCheck(check);
                showCheck();
            }
        });
    }

    /**
     * Sends hasVisitAgree for the mea. On success the cached "visisAgree" is set to the check
     * argument that was sent.
     */
    private void setCheck(int check) {
        SharedPreferences sharedPreferences=getSharedPreferences("MeaId",Context.MODE_PRIVATE);
        String meaId=sharedPreferences.getString("MeaId","");
        Map<String, Object> params = new HashMap<>();
        params.put("id",meaId);
        params.put("hasVisitAgree",check);
        // The request body holds id and hasVisitAgree; a failure only logs, leaving the cached
        // value as it was while the field and icon already show the new state.
        RetrofitHttp.getInstance().post("mea/update", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String string) {
                SharedPreferences sharedPreferences=getSharedPreferences("MeaId",Context.MODE_PRIVATE);
                int isCheck=sharedPreferences.getInt("visisAgree",0);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putInt("visisAgree",check);
                editor.commit();
            }

            @Override
            public void onFail(String string) {
                Log.e("fail",string);
            }
        });
    }

    /**
     * Posts for the mea's page list and parses the "data" member of the response as a list of
     * MeaPager with Gson; a null parse result returns early, leaving the current list and adapter
     * untouched.
     */
    private void getData() {
        String meaId=getSharedPreferences("MeaId", Context.MODE_PRIVATE).getString("MeaId","");
        Map<String,Object> params=new HashMap<>();
        params.put("meaId",meaId);
        RetrofitHttp.getInstance().post("mea/meaView/selectViews", params, new RetrofitHttp.Callback() {

            @Override
            public void onSuccess(String string) {
                Log.e("test","url"+string);
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String pagesJson = jsonObject.optString("data");
                    ArrayList<MeaPager> pages = gson.fromJson(pagesJson,new TypeToken<List<MeaPager>>(){}.getType());
                    if (pages == null) {
                        return;
                    }

                    // The list is replaced in place and the adapter notified, because the adapter
                    // holds this same ArrayList.
                    pagers.clear();
                    pagers.addAll(pages);
                    mAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String string) {
                Log.e("fail",string);
            }
        });
    }
}
