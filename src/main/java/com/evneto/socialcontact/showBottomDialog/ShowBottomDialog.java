/*
 * Shows a full-width bottom sheet, using the slide animation style, with three publishing entries.
 * Each entry starts its activity from the given context and then dismisses the sheet. The status
 * and article entries forward filmId under the "filmid" extra, while the image entry passes
 * nothing.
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
import com.evneto.socialcontact.view.release.PlusImageActivity;
import com.evneto.socialcontact.view.release.ReleaseStatusActivty;
import com.evneto.socialcontact.view.release.aritice.PublishArticleActivty;

public class ShowBottomDialog {
    /**
     * Holds the layout inflated by the latest call; it is replaced each time BottomDialog runs.
     */
    private View view;
    public void BottomDialog(Context context, String filmId) {
        //2.dialog是使用了我们创建好的style
        Dialog bottomDialog = new Dialog(context, R.style.DialogTheme);
        //3.设置我们想要弹窗的布局
        view = View.inflate(context, R.layout.inform_pop, null);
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
        // Opens PlusImageActivity without forwarding filmId.
        bottomDialog.findViewById(R.id.text_packing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PlusImageActivity.class);
                context.startActivity(intent);
                bottomDialog.dismiss();
            }
        });
        // filmId is forwarded unchanged, null included, under "filmid", and the article entry
        // below does the same.
        bottomDialog.findViewById(R.id.text__condition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ReleaseStatusActivty.class);
                intent.putExtra("filmid",filmId);
                context.startActivity(intent);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.findViewById(R.id.text_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PublishArticleActivty.class);
                intent.putExtra("filmid",filmId);
                context.startActivity(intent);
                bottomDialog.dismiss();
            }
        });
    }

}
