/*
 * Shows a user's income figures and lets them bind a payout account under a payee name and account
 * number. onCreate reads the "id", "name" and "phone" extras. It leaves the two input fields
 * editable when no name was passed, or fills and locks them when one was. It then starts an
 * asynchronous GET whose callback fills the income views. The send button checks both fields and
 * POSTs the binding, and a success locks the fields just as onCreate does. The view fields stay
 * null until ButterKnife.bind runs, so any use of them must come after that call.
 */
package com.evneto.socialcontact.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyActivty extends AppCompatActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_today)
    RelativeLayout rl_today;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.rl_edtimate)
    RelativeLayout rl_edtimate;
    @BindView(R.id.tv_estimate)
    TextView tv_estimate;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Values copied from the launching intent's extras. id is used only as the "account" query
     * value, and phoe fills et_id.
     */
    String id, name, phoe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        // This must come before any use of the @BindView fields below, because it is what assigns
        // them.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        phoe = getIntent().getStringExtra("phone");

        // TextUtils.isEmpty is true for both null and "", so a missing "name" extra counts as no
        // account bound yet.
        if (TextUtils.isEmpty(name)) {
            et_id.setEnabled(true);
            et_name.setEnabled(true);
            tv_send.setVisibility(View.VISIBLE);
        } else {

            et_name.setText(name);
            et_id.setText(phoe);
            et_id.setEnabled(false);
            et_name.setEnabled(false);
            // INVISIBLE hides the button but keeps its layout space, so the form does not shift.
            tv_send.setVisibility(View.INVISIBLE);
        }

        ViewBgUtils.setBg(et_name, "#f9f9f9", "#dddddd", 1, 30);
        ViewBgUtils.setBg(et_id, "#f9f9f9", "#dddddd", 1, 30);
        ViewBgUtils.setBg(ll_top, "#f9f9f9", "#dddddd", 1, 6);
        ViewBgUtils.setBg(ll_money, "#f9f9f9", "#dddddd", 1, 6);
        ViewBgUtils.setBg(ll_bottom, "#f9f9f9", "#dddddd", 1, 6);

        ViewBgUtils.setBg(rl_today, "#f9f9f9", "#dddddd", 1, 30);
        ViewBgUtils.setBg(rl_edtimate, "#f9f9f9", "#dddddd", 1, 30);
        ViewBgUtils.setBg(tv_send, "#ff0000", 30);

        // The figures arrive later in the callback. Until then the income views keep whatever text
        // the layout gives them.
        getMoney();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_send)
    public void onSendClick() {
        // The name is checked first, so when both fields are empty only the name prompt is shown
        // and no request is sent.
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtils.s(this, "输入收款人姓名");
            return;
        }
        if (TextUtils.isEmpty(et_id.getText().toString())) {
            ToastUtils.s(this, "输入收款人支付宝手机号");
            return;
        }
        bindAliPay();
    }

    /**
     * 绑定支付宝
     */
    private void bindAliPay() {
        // Request body: the two field texts plus the stored user id from UserUtil.
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("alipayRealName", et_name.getText().toString());
        stringMap.put("alipayAccount", et_id.getText().toString());
        stringMap.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().post("/user/bindAlipayAccount", stringMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                // Gson is used here only to read the status code; 200 means success.
                RegisterBean registerBean = new Gson().fromJson(s, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    ToastUtils.s(MoneyActivty.this, "绑定成功");
                    // This produces the same locked state that onCreate sets up when a name extra
                    // is present.
                    et_id.setEnabled(false);
                    et_name.setEnabled(false);
                    tv_send.setVisibility(View.INVISIBLE);
                } else {
                    // For any other code, the response's data field is shown as a long toast.
                    Toast.makeText(MoneyActivty.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void getMoney() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("account", id);
        RetrofitHttp.getInstance().Get("/userIncome/getWaterfall?", stringMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                // The body is parsed twice. Gson reads the code, then org.json reads the fields
                // nested inside "data".
                RegisterBean registerBean = new Gson().fromJson(s, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        // optJSONObject returns null when "data" is absent or is not an object. In
                        // that case the views are left unchanged.
                        if (dataObj == null) {
                            return;
                        }
                        // optString gives "" for a missing key. For example, data
                        // {"yesterdayIncome":"1.5"} sets tv_today to "1.5", blanks tv_estimate,
                        // and leaves tv_time showing only its label.
                        String yesterdayIncome = dataObj.optString("yesterdayIncome");
                        String totalIncome = dataObj.optString("totalIncome");
                        String batchNo = dataObj.optString("batchNo");
                        tv_today.setText(yesterdayIncome);
                        tv_estimate.setText(totalIncome);
                        tv_time.setText("当期期号：" + batchNo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MoneyActivty.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
