/*
 * Saves the orange card's sex the moment a radio button is tapped. Each button posts an update for
 * the card id held in StaticUtils.OrangePersonageId, with cardType 0 and sex 0 or 1. A code 200
 * reply records in savedId which button the server accepted, and a network failure puts the group
 * back to that button.
 */
package com.evneto.socialcontact.view.orangecard.condition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.greenbean.GreenUpDataBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.Map;

public class OrangeSexActivity extends AppCompatActivity {

    private RadioGroup rg;
    private RadioButton btnMan;
    private RadioButton btnWoman;
    private ImageView orange_sex_back;
    /** The button whose value the server last took here; none (-1) until then. */
    private int savedId = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_sex);
        orange_sex_back = findViewById(R.id.orange_sex_back);
        rg = findViewById(R.id.radioGroup);
        btnMan = findViewById(R.id.btnMan);
        // The click listener runs after the RadioGroup has already checked the button, so the
        // request confirms a choice that is already shown. Its card id comes from shared static
        // state, not from the intent.
        btnMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", StaticUtils.OrangePersonageId);
                // sex is 0 here and 1 in the btnWoman request; cardType is 0 in both.
                map.put("cardType", 0);
                map.put("sex", 0);
                RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        GreenUpDataBean greenUpDataBean = new Gson().fromJson(response, GreenUpDataBean.class);
                        // Only a 200 code updates savedId. Any other code shows a failure toast
                        // and leaves the button checked as tapped.
                        if (greenUpDataBean.getCode() == 200) {
                            savedId = R.id.btnMan;
                            Toast.makeText(OrangeSexActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(OrangeSexActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    // A network failure shows a failure toast and checks again the button last
                    // saved here (none before a save), since the change was not saved.
                    @Override
                    public void onFail(String response) {
                        Toast.makeText(OrangeSexActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        rg.check(savedId);
                    }
                });
            }
        });
        btnWoman = findViewById(R.id.btnWoman);
        btnWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", StaticUtils.OrangePersonageId);
                map.put("cardType", 0);
                map.put("sex", 1);
                RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        GreenUpDataBean greenUpDataBean = new Gson().fromJson(response, GreenUpDataBean.class);
                        if (greenUpDataBean.getCode() == 200) {
                            savedId = R.id.btnWoman;
                            Toast.makeText(OrangeSexActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(OrangeSexActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    // Same rollback as for btnMan. rg.check(-1) clears both buttons when nothing
                    // has been saved yet, so a failing first tap on btnWoman leaves neither
                    // checked.
                    @Override
                    public void onFail(String response) {
                        Toast.makeText(OrangeSexActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        rg.check(savedId);
                    }
                });
            }
        });
        // The back icon only closes the screen; each save was already sent when its button was
        // tapped.
        orange_sex_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
