/*
 * A small screen with delete and cancel actions for one comment or reply, identified by the "id"
 * and "type" extras read in onCreate. Delete posts a CommentDelEvent for type 0 or a ReplyDelEvent
 * for type 1 on the default EventBus and then closes; any other type closes without posting.
 * Cancel closes without posting anything.
 */
package com.evneto.socialcontact.view.mea;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneto.event.CommentDelEvent;
import com.evneto.event.ReplyDelEvent;
import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class MeaDetailBottomActivity extends AppCompatActivity {


    /**
     * Taken from the "id" extra; null if the caller did not supply it.
     */
    String id;
    int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_detail_bottom);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is missing, so a caller that omits the type gets a comment
        // deletion event.
        type = getIntent().getIntExtra("type",0);

    }

    @OnClick(R.id.tv_del)
    public void onDelClick() {
        if (type == 0) {
            EventBus.getDefault().post(new CommentDelEvent(id));
        } else if (type == 1) {
            EventBus.getDefault().post(new ReplyDelEvent(id));
        }
        finish();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        finish();
    }
}
