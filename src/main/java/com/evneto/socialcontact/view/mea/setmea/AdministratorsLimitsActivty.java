/*
 * Edits which of three permissions (article, topic, tiezi) one role holds for a mea. The role
 * comes from the "type" extra: 0 for administrators, 1 for badges, any other value for ordinary
 * people. The serializable MeaPager extra sets the checkboxes through showCheck, and the send
 * button posts that role's three flags. Only after a 200 response is the same pager changed and
 * sent out as a MeaAdmEvent, and then the screen closes.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.event.MeaAdmEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaPager;
import com.evneto.socialcontact.bean.meabean.setbean.UpNameBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdministratorsLimitsActivty extends AppCompatActivity {
    private ImageView mea_addmin_back;
    CheckBox cb1,cb2,cb3;
    /**
     * Caller's copy of the mea settings. It is changed here and handed on through the event, not
     * returned as an activity result.
     */
    MeaPager pager;
    /**
     * Role selector taken from the intent; if the extra is missing it defaults to 0, the
     * administrator case.
     */
    int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrators_limits_activty);
        Bundle extras = getIntent().getExtras();
        pager = (MeaPager) extras.getSerializable("pager");
        type = getIntent().getIntExtra("type",0);
        mea_addmin_back=findViewById(R.id.mea_addmin_back);
        cb1=findViewById(R.id.cb_1);
        cb2=findViewById(R.id.cb_2);
        cb3=findViewById(R.id.cb_3);
        mea_addmin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });


        findViewById(R.id.b_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The flags are the inverse of the boxes: a checked box sends 0 and an unchecked
                // one sends 1, so checking cb1 gives finalTeizi 0.
                int finalTeizi = cb1.isChecked() ? 0 : 1;
                int finalTopic = cb2.isChecked() ? 0 : 1;
                int finalArticle = cb3.isChecked() ? 0 : 1;
                Map<String, Object> map = new HashMap<>();
                // Each update carries the pager id plus the three keys of exactly one role, chosen
                // by type.
                map.put("id",pager.getId());


                if (type==0){
                    map.put("hasAdminArticle",finalArticle);
                    map.put("hasAdminTiezi",finalTeizi);
                    map.put("hasAdminTopic",finalTopic);
                }else if (type==1){
                    map.put("hasBadgeArticle",finalArticle);
                    map.put("hasBadgeTiezi",finalTeizi);
                    map.put("hasBadgeTopic",finalTopic);
                }else {
                    //普通人浏览
                    map.put("hasOrdinaryPeopleArticle",finalArticle);
                    map.put("hasOrdinaryPeopleTiezi",finalTeizi);
                    map.put("hasOrdinaryPeopleTopic",finalTopic);
                }


                RetrofitHttp.getInstance().post("mea/meaView/update", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        UpNameBean upNameBean = new Gson().fromJson(data, UpNameBean.class);
                        int code = upNameBean.getCode();
                        if (code==200){

                            // The pager changes only after the server reports 200, so it matches
                            // the last stored values when it travels in the MeaAdmEvent.
                            if (type==0){
                                pager.setHasAdminArticle(finalArticle);
                                pager.setHasAdminTopic(finalTopic);
                                pager.setHasAdminTiezi(finalTeizi);
                            }else if (type==1){
                                pager.setHasBadgeArticle(finalArticle);
                                pager.setHasBadgeTopic(finalTopic);
                                pager.setHasBadgeTiezi(finalTeizi);
                            }else {
                                pager.setHasOrdinaryPeopleArticle(finalArticle);
                                pager.setHasOrdinaryPeopleTopic(finalTopic);
                                pager.setHasOrdinaryPeopleTiezi(finalTeizi);
                            }

                            EventBus.getDefault().post(new MeaAdmEvent(pager));
                            finish();
                        }else {
                            Toast.makeText(AdministratorsLimitsActivty.this, "修改失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        Toast.makeText(AdministratorsLimitsActivty.this, "修改失败", Toast.LENGTH_LONG).show();
                    }
                });

            }
        });

        // Must run after pager, type and the checkboxes are set above, because showCheck reads all
        // of them.
        showCheck();
    }

    /**
     * Reads the role's three flags from the pager and checks a box when its flag is 0, the reverse
     * of the sending mapping. For example, type 1 with hasBadgeTopic 1 leaves cb2 unchecked.
     */
    private void showCheck() {

        boolean articleOn,topicOn,tieziOn;
  if (type==0){
      articleOn = (pager.getHasAdminArticle() == 0);
      topicOn = (pager.getHasAdminTopic() == 0);
      tieziOn = (pager.getHasAdminTiezi() == 0);
  }else if (type==1){
      articleOn = (pager.getHasBadgeArticle() == 0);
      topicOn = (pager.getHasBadgeTopic() == 0);
      tieziOn = (pager.getHasBadgeTiezi() == 0);

  }else {
      articleOn = (pager.getHasOrdinaryPeopleArticle() == 0);
      topicOn = (pager.getHasOrdinaryPeopleTopic() == 0);
      tieziOn = (pager.getHasOrdinaryPeopleTiezi() == 0);
  }



        // cb1 is tiezi, cb2 is topic and cb3 is article, matching the click handler.
        cb1.setChecked(tieziOn);
        cb2.setChecked(topicOn);
        cb3.setChecked(articleOn);
    }
}
