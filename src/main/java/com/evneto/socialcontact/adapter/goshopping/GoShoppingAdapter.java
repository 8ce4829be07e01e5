/*
 * Renders a shop list of goods and turns a tap into either a written application or an Alipay
 * purchase, depending on each item's type. onBindViewHolder fills a row and wires its button: type
 * 1 opens a dialog that posts the request text to the server, and every other type goes through
 * buy. buy first stores an order, then asks the server for an Alipay order string and runs the
 * blocking PayTask on a new thread, which hands its result back through handler. The dialog's
 * buttons share the alertDialog field, and the payment step needs an Activity as the adapter's
 * context.
 */
package com.evneto.socialcontact.adapter.goshopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.goshopping.GoShopOrderBean;
import com.evneto.socialcontact.bean.goshopping.GoShoppingBean;
import com.evneto.socialcontact.bean.paybean.GoShoppingPayBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.AliPayResult;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.SPUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoShoppingAdapter extends RecyclerView.Adapter<GoShoppingAdapter.GoShoppingView> {
    /**
     * Backing list; the positions used by the binder and by buy index into it, and its size is the
     * item count.
     */
    List<GoShoppingBean.DataBean> data;
    Context context;
    /**
     * What tags a pay result sent from the pay thread to handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    // Alipay's answer (SDK_PAY_FLAG) comes back here and is read as MeaPropertyActivty reads it:
    // resultStatus 9000 is paid, anything else is not.
    Handler handler = new Handler(msg -> {
        // Built with only a callback, the handler uses the looper of the thread that creates the
        // adapter, so this toast runs there and not on the pay thread that sends the message.
        boolean paid = TextUtils.equals(new AliPayResult((Map<String, String>) msg.obj).getResultStatus(), "9000");
        Toast.makeText(context, paid ? "支付成功" : "支付失败", Toast.LENGTH_LONG).show();
        return true;
    });

    public GoShoppingAdapter(List<GoShoppingBean.DataBean> data,
                             Context context) {
        this.data = data;
        this.context = context;
    }
    /**
     * Dialog shown for a type 1 item; its cancel and confirm handlers read this field only when
     * tapped, by which time builder.show() has stored it.
     */
    private AlertDialog alertDialog;
    @NonNull
    @Override
    public GoShoppingView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.goshopping_layout, parent, false);
        return new GoShoppingView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoShoppingView holder, int position) {
        Glide.with(context).load(data.get(position).getImage()).into(holder.go_shopping_image);
        holder.goshopping_name.setText(data.get(position).getName());
        // The price is shown with a yuan sign and a per-month suffix, e.g. a price of 30 becomes
        // "¥30月".
        holder.goshopping_money.setText("¥" + data.get(position).getPrice() + "月");
        String goodsid = data.get(position).getId();
        Log.i("uu", data.get(position).getId() + "");

        String goodsType = data.get(position).getType() + "";

        ViewBgUtils.setBg(holder.rl_bg, "#ffffff", "#dddddd", 2, 6);
        try {
            // Every bind overwrites these two preference keys, so after scrolling they hold the id
            // and type of the last row bound. The catch keeps a storage error from breaking the
            // bind.
            SPUtils.put("sp_name_user_info", "sp_key_goshop_id", data.get(position).getId());
            SPUtils.put("sp_name_user_info", "sp_key_mymea_Type", data.get(position).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Holders are recycled and a type 1 row hides the price and relabels the button, so both
        // are reset here before the type checks below adjust them.
        holder.goshopping_money.setVisibility(View.VISIBLE);
        holder.go_shopping_buy.setText("购买");
        // Type 0 rows show the VIP expiry when the server sends one, and blank text when it is
        // null or empty.
        if (data.get(position).getType() == 0) {
            holder.go_shopping_mea_text.setVisibility(View.VISIBLE);
            if (data.get(position).getVipExpireTime() == null || TextUtils.isEmpty(data.get(position).getVipExpireTime())) {
                holder.go_shopping_mea_text.setText("");
            } else {
                holder.go_shopping_mea_text.setText("VIP到期时间：" + data.get(position).getVipExpireTime());
            }
        }
        // Type 1 items are requested rather than bought: the button reads "申请" and both the price
        // and the description text are hidden.
        if (data.get(position).getType() == 1) {
            holder.go_shopping_buy.setText("申请");
            holder.goshopping_money.setVisibility(View.GONE);
            holder.go_shopping_mea_text.setVisibility(View.GONE);
            holder.go_shopping_mea_text.setText(data.get(position).getDes()+"");
        }
        // Types 2 and 3 hide the day and description views and keep the price and the "购买" label.
        if (data.get(position).getType() == 2) {
            holder.go_shopping_day.setVisibility(View.GONE);
            holder.go_shopping_mea_text.setVisibility(View.GONE);
        }
        if (data.get(position).getType() == 3) {
            holder.go_shopping_day.setVisibility(View.GONE);
            holder.go_shopping_mea_text.setVisibility(View.GONE);
        }

        holder.go_shopping_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the application dialog; every other type, including 0, 2 and 3,
                // goes straight to buy with the price turned into text.
                if (data.get(position).getType() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    LayoutInflater inflater = LayoutInflater.from(context);
                    View dialogView = inflater.inflate(R.layout.apply_shop_alert, null);
                    builder.setView(dialogView);
                    EditText et_des = dialogView.findViewById(R.id.et_des);
                    View btnCancel = dialogView.findViewById(R.id.btn_cancel);
                    View btnOk = dialogView.findViewById(R.id.btn_confirm);

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty input keeps the dialog open and shows a hint; only non-empty
                            // text dismisses it and is sent.
                            if(TextUtils.isEmpty(et_des.getText().toString())){
                                ToastUtils.s(context,"请描述一下您想要一个什么方向的MEA");
                                return;
                            }
                            alertDialog.dismiss();
                            // The request carries the user, the item id captured at bind time and
                            // the description. Only code 200 in the reply counts as submitted;
                            // other codes and a failed call show the same failure toast.
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("userId", UserUtil.getUserId(context));
                            maps.put("goodsId", goodsid);
                            maps.put("des", et_des.getText().toString());

                            RetrofitHttp.getInstance().post("goods/goodsRequest/save", maps, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String res) {
                                    RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                                    if (registerBean.getCode() == 200) {
                                        ToastUtils.s(context, "您的申请已提交，后台同意后可到\"MEA\"中查找");
                                    } else {
                                        ToastUtils.s(context, "申请提交失败");
                                    }
                                }
                                @Override
                                public void onFail(String err) {
                                    ToastUtils.s(context, "申请提交失败");
                                }
                            });
                        }
                    });
                    // show() returns the dialog that the two button handlers above dismiss through
                    // the field.
                    alertDialog = builder.show();
                    builder.setView(dialogView);
                } else {
                    buy(holder, data.get(position).getPrice() + "", position);
                }
            }
        });
    }

    /**
     * Places an order in two server calls and then pays. goods/goodsOrder/insert stores an order
     * with the text price as goodsFee, and only when it answers code 200 is ali/aliPayAndroid
     * asked for the Alipay order string, this time with the raw price from the list. Any other
     * code shows "支付失败" without reaching Alipay.
     */
    private void buy(GoShoppingView holder, String Price, int position) {

        Map<String, Object> goshopping = new HashMap<>();

        goshopping.put("userId", UserUtil.getUserId(context));
        goshopping.put("goodsId", data.get(position).getId());
        goshopping.put("goodsFee", Price);
        // Fixed values sent with every order; their meaning is decided by the server.
        goshopping.put("type", 1);
        goshopping.put("hasPay", 1);

        RetrofitHttp.getInstance().post("goods/goodsOrder/insert?", goshopping, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String returnData) {

                GoShopOrderBean shopBean = new Gson().fromJson(returnData, GoShopOrderBean.class);
                if (shopBean.getCode() == 200) {
                    // The row switches to its bought layout once the order is stored, before
                    // payment starts; the payment outcome itself only produces a toast.
                    holder.go_shopping_buy_lin.setVisibility(View.GONE);
                    holder.go_shopping_bought_lin.setVisibility(View.VISIBLE);

                    // This call reads the user id from the "user_info" preferences, null when
                    // absent, while the order call took it from UserUtil.
                    SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                    String userId = sp.getString("userId", null);
                    Map<String, Object> aliPay = new HashMap<>();
                    aliPay.put("goodsId", data.get(position).getId());
                    aliPay.put("userId", userId);
                    aliPay.put("goodsName", data.get(position).getName());
                    aliPay.put("goodsFee", data.get(position).getPrice());
                    aliPay.put("goodsType", data.get(position).getType());

                    Log.i("cbycome", String.valueOf(aliPay));
                    RetrofitHttp.getInstance().post("ali/aliPayAndroid?", aliPay, new RetrofitHttp.Callback() {

                        @Override
                        public void onSuccess(String returnData) {

                            Log.i("Map2", String.valueOf(aliPay));

                            GoShoppingPayBean goShoppingPayBean = new Gson().fromJson(returnData, GoShoppingPayBean.class);

                            // The reply's data field holds the order string that payV2 expects.
                            String orderInfo = goShoppingPayBean.getData();

                            // payV2 blocks until the Alipay flow returns, so it runs on a thread
                            // of its own rather than on the thread delivering this callback.
                            final Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The cast requires the adapter's context to be an Activity;
                                    // with any other context the pay thread throws
                                    // ClassCastException. The true argument asks the SDK to show
                                    // its loading indicator.
                                    PayTask alipay = new PayTask((Activity) context);
                                    Map<String, String> result = alipay.payV2(String.valueOf(orderInfo), true);

                                    // The result map travels as msg.obj under SDK_PAY_FLAG to
                                    // handler, which reads it on its own looper.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void onFail(String err) {

                        }
                    });
                } else {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFail(String err) {
                // A failed order call is only logged; the row keeps its buy layout and no toast
                // appears.
                Log.e("url", err);
            }

        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the views of one shop row; go_shopping_buy_lin and go_shopping_bought_lin are the two
     * states that buy switches between.
     */
    public class GoShoppingView extends RecyclerView.ViewHolder {
        private final ImageView go_shopping_image;
        private final TextView goshopping_name;
        private final TextView goshopping_money;
        private final TextView go_shopping_buy;
        private final TextView go_shopping_day;
        public final RelativeLayout go_shopping_buy_lin;
        private final RelativeLayout go_shopping_bought_lin;
        private final TextView go_shopping_mea_text;
        RelativeLayout rl_bg;

        public GoShoppingView(@NonNull View itemView) {
            super(itemView);
            go_shopping_image = itemView.findViewById(R.id.go_shopping_image);
            goshopping_name = itemView.findViewById(R.id.goshopping_name);
            goshopping_money = itemView.findViewById(R.id.goshopping_money);
            go_shopping_buy = itemView.findViewById(R.id.go_shopping_buy);
            go_shopping_day = itemView.findViewById(R.id.go_shopping_day);
            go_shopping_buy_lin = itemView.findViewById(R.id.go_shopping_buy_lin);
            go_shopping_bought_lin = itemView.findViewById(R.id.go_shopping_bought_lin);
            go_shopping_mea_text = itemView.findViewById(R.id.go_shopping_mea_text);
            rl_bg = itemView.findViewById(R.id.rl_bg);
        }
    }
}
