/*
 * Shows four checkboxes for the mea's orange, green, blue and pink card settings, loads them from
 * the server, and posts the edited values back. onCreate reads userId and meaId from shared
 * preferences, wires the listeners, then getData requests mea/selectDetail. The reply fills the
 * shared data field, and showCard maps each flag to a box. setCard turns each box back into a flag
 * and posts mea/update, closing the screen on success. The server flags are inverted relative to
 * the boxes: 0 means checked.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class SetMeaCardActivity extends AppCompatActivity {
    private Button b_send;
    private ImageView upname_back;
    CheckBox cb1, cb2, cb3, cb4;
    ProgressDialog dialog;
    /**
     * userId is null if no user is stored; meaId falls back to an empty string.
     */
    String userId, meaId;
    /**
     * Stays null until the detail request succeeds; setCard checks it, so nothing is saved before
     * the boxes show server values.
     */
    SelectDetailBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mea_card);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        b_send = findViewById(R.id.b_send);
        upname_back = findViewById(R.id.upname_back);

        cb1 = findViewById(R.id.cb_1);
        cb2 = findViewById(R.id.cb_2);
        cb3 = findViewById(R.id.cb_3);
        cb4 = findViewById(R.id.cb_4);
        // One dialog is shared by the load and the save request.
        dialog = ProgressDialog.newBuilder(this).build();
        userId = getSharedPreferences("user_info", MODE_PRIVATE).getString("userId", null);
        meaId = getSharedPreferences("MeaId", MODE_PRIVATE).getString("MeaId", "");

        // The listeners are attached before the fetch, so a send tap that comes before the reply
        // reaches setCard while data is still null and returns at once.
        setListener();
        getData();

    }

    private void getData() {
        dialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", meaId);
        params.put("userId", userId);
        RetrofitHttp.getInstance().Get("mea/selectDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                SelectDetailBean selectDetailBean = new Gson().fromJson(result, SelectDetailBean.class);
                data = selectDetailBean.getData();
                showCard();
            }

            @Override
            public void onFail(String errorMsg) {
                dialog.dismiss();
                Toast.makeText(SetMeaCardActivity.this, "获取信息失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showCard() {
        // A flag of 0 checks the box and any other value clears it; for example, hasJoinOrangeCard
        // 1 leaves cb1 unchecked.
        if (data.getHasJoinOrangeCard() == 0) {
            cb1.setChecked(true);
        } else {
            cb1.setChecked(false);
        }

        if (data.getHasJoinGreenCard() == 0) {
            cb2.setChecked(true);
        } else {
            cb2.setChecked(false);
        }

        if (data.getHasJoinBlueCard() == 0) {
            cb3.setChecked(true);
        } else {
            cb3.setChecked(false);
        }

        if (data.getHasJoinPinkCard() == 0) {
            cb4.setChecked(true);
        } else {
            cb4.setChecked(false);
        }

    }

    private void setListener() {
        b_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCard();
            }
        });

        upname_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetMeaCardActivity.this.finish();
            }
        });
    }

    private void setCard() {
        if (data == null) {
            return;
        }
        // This reverses showCard: a checked box sends 0 and an unchecked one sends 1. Orange
        // checked with the other three cleared gives 0, 1, 1, 1.
        int orange = cb1.isChecked() ? 0 : 1;
        int green = cb2.isChecked() ? 0 : 1;
        int blue = cb3.isChecked() ? 0 : 1;
        int pink = cb4.isChecked() ? 0 : 1;
        // Unlike getData, the update sends no userId, only the mea id and the four flags.
        Map<String, Object> params = new HashMap<>();
        params.put("id", meaId);
        params.put("hasJoinOrangeCard", orange);
        params.put("hasJoinGreenCard", green);
        params.put("hasJoinBlueCard", blue);
        params.put("hasJoinPinkCard", pink);
        dialog.show();
        RetrofitHttp.getInstance().post("mea/update", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                // On success the reply body is not read; any reply that reaches onSuccess closes
                // the screen.
                SetMeaCardActivity.this.finish();
                dialog.dismiss();
            }

            @Override
            public void onFail(String errorMsg) {
                // A failed save only hides the dialog and shows no message; the screen stays open
                // with the user's choices.
                dialog.dismiss();
            }
        });
    }


}
