/*
 * Shows a bottom sheet with up to three entries for a card: post, topic and article. BottomDialog
 * first hides all three, then reveals only those whose label appears in list. Each visible entry
 * starts its own activity with the same four extras and then dismisses the sheet.
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.mea.meainvitation.MeaArticleActivity;
import com.evneto.socialcontact.view.mea.meainvitation.MeaInvitationActivty;
import com.evneto.socialcontact.view.mea.meainvitation.TopicActivty;

import java.util.ArrayList;

public class MeaPopWindow {
    private View view;

    /**
     * list decides which entries appear, and the four id values are forwarded unchanged to
     * whichever activity the user picks.
     */
    public void BottomDialog(Context context, String cardId, int cardType, String meaId, String meaViewId
    ,ArrayList<String> list) {
        //2.dialog是使用了我们创建好的style
        Dialog bottomDialog = new Dialog(context, R.style.DialogTheme);
        //3.设置我们想要弹窗的布局
        view = View.inflate(context, R.layout.mea_popup_layout, null);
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

        TextView invitation = bottomDialog.findViewById(R.id.pop_invitation);
        TextView topic = bottomDialog.findViewById(R.id.pop_topic);
        TextView article = bottomDialog.findViewById(R.id.pop_article);


        // Because everything is hidden first, an empty list leaves the sheet with no entries at
        // all.
        invitation.setVisibility(View.GONE);
        topic.setVisibility(View.GONE);
        article.setVisibility(View.GONE);


        // Labels must match exactly. Unknown labels are skipped, and a repeated label just makes
        // the same view visible again. A null list throws NullPointerException in the for-each.
        for (String s : list) {
            if (TextUtils.equals(s,"帖子")){
                invitation.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(s,"话题")){
                topic.setVisibility(View.VISIBLE);
                continue;
            }
            if (TextUtils.equals(s,"文章")){
                article.setVisibility(View.VISIBLE);
                continue;
            }
        }


        //点击编辑文章
        bottomDialog.findViewById(R.id.pop_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras use the keys "cardid", "meaid", "meadviewid" and "cardtype". The
                // three handlers send identical extras and differ only in the target activity.
                Intent in=new Intent(context, MeaArticleActivity.class);
                in.putExtra("cardid",cardId);
                in.putExtra("meaid",meaId);
                in.putExtra("meadviewid",meaViewId);
                in.putExtra("cardtype",cardType);
                context.startActivity(in);
                // The sheet is dismissed right after startActivity, so it is gone when the user
                // comes back.
                bottomDialog.dismiss();
            }
        });
        //点击话题
        bottomDialog.findViewById(R.id.pop_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(context, TopicActivty.class);
                in.putExtra("cardid",cardId);
                in.putExtra("meaid",meaId);
                in.putExtra("meadviewid",meaViewId);
                in.putExtra("cardtype",cardType);
                context.startActivity(in);
                bottomDialog.dismiss();
            }
        });
        //点击帖子
        bottomDialog.findViewById(R.id.pop_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(context, MeaInvitationActivty.class);
                in.putExtra("cardid",cardId);
                in.putExtra("meaid",meaId);
                in.putExtra("meadviewid",meaViewId);
                in.putExtra("cardtype",cardType);
                context.startActivity(in);
                bottomDialog.dismiss();
            }
        });
    }
}
