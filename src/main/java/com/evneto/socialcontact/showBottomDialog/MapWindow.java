/*
 * Shows a full-width bottom sheet, using the slide animation style, whose two entries each start
 * an activity from the given context. Neither handler dismisses the sheet.
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.map.groupperpetual.MapPerpetualActivty;
import com.evneto.socialcontact.view.map.groupservice.GroupActivitiesActivty;

public class MapWindow {
    /**
     * Holds the layout inflated by the most recent call; each call replaces it.
     */
    private View view;
    public void BottomDialog(Context context) {
        //2.dialog是使用了我们创建好的style
        Dialog bottomDialog = new Dialog(context, R.style.DialogTheme);
        //3.设置我们想要弹窗的布局
        view = View.inflate(context, R.layout.map_apply, null);
        bottomDialog.setContentView(view);
        //4.获取想要设置的布局的对象
        Window window = bottomDialog.getWindow();
        //5.设置布局位于屏幕底部中央
        window.setGravity(Gravity.BOTTOM);
        //6.设置自定义动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //7.设置我们自己的宽高属性
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //8.显示
        bottomDialog.show();
        // The group_activities row opens MapPerpetualActivty, while the temporary_service row
        // below opens GroupActivitiesActivty, and neither passes extras.
        bottomDialog.findViewById(R.id.group_activities).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MapPerpetualActivty.class);
                context.startActivity(intent);
            }
        });
        bottomDialog.findViewById(R.id.temporary_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context, GroupActivitiesActivty.class);
                context.startActivity(intent);
            }
        });
    }
}
