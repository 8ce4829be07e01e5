/*
 * Main settings menu. Most rows just open another screen: notifications, account settings, sex and
 * age. Two rows open a confirm dialog through DialogUtil: clearing the cache and logging out.
 * Logging out wipes the user_info preferences, opens MainActivity and broadcasts a QuitEvent.
 */
package com.evneto.socialcontact.view.chatview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.event.QuitEvent;
import com.evneto.socialcontact.CommDialog;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.socialcontact.view.userset.UserAgeActivity;
import com.evneto.socialcontact.view.userset.UserSexActivity;
import com.evneto.tool.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends AppCompatActivity {
    private ImageView set_back;
    private LinearLayout sex_updata;
    private LinearLayout set_inform,number_set;
    private TextView clear_cache;
    /**
     * Holds whichever dialog was shown last, so the button listeners can dismiss it. It is
     * assigned from showCommDialog's return value, which completes before any button can be
     * tapped.
     */
    CommDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        set_back=findViewById(R.id.set_back);
        sex_updata =findViewById(R.id.sex_updata);
        set_inform =findViewById(R.id.set_inform);
        number_set =findViewById(R.id.number_set);
        clear_cache =findViewById(R.id.clear_cache);

        clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定要清理一下缓存吗？", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        set_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        set_inform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(SetActivity.this, InformActivty.class);
                startActivity(intent);
            }
        });
        number_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the account-settings screen. That screen loads its own data and submits
                // the card bindings when it is left.
                Intent intent =new Intent(SetActivity.this, NumberSetActivty.class);
                startActivity(intent);
            }
        });
        sex_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(SetActivity.this, UserSexActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.age_updata).setOnClickListener(view -> {
            Intent intent = new Intent(SetActivity.this, UserAgeActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.ll_quit).setOnClickListener(view -> {

            // The confirm listener does several steps in order. First it clears every stored
            // user_info value with commit, which writes synchronously. Then it starts MainActivity
            // and posts QuitEvent to the default EventBus for any subscribers. Finally it
            // dismisses the dialog.
            dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "是否退出当前账号", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
                    // Only the user_info file is cleared. Other preference files, such as the one
                    // the account-settings screen writes, keep their values.
                    sp.edit().clear().commit();
                    Intent homeIntent = new Intent(SetActivity.this, MainActivity.class);
                    startActivity(homeIntent);
                    EventBus.getDefault().post(new QuitEvent());
                    dialog.dismiss();
                }
            });
        });

    }

}
