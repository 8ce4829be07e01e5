/*
 * Tints the status bar on KitKat and later: the bar is made translucent and a solid-colored strip
 * of status-bar height is added over the top of the window's decor view. The strip's height comes
 * from getInternalDimensionSize, which looks up a framework dimension by name and falls back to 0.
 */
package com.evneto.socialcontact.view.bluecord.camera;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 手机相关参数信息统计类
 */
public class PhoneInfo {

   /**
    * 设置沉浸式状态栏
    *
    * @param activity 要改变的Activity
    * @param color    要变成的颜色,如 Color.BLACK
    */
   @TargetApi(Build.VERSION_CODES.KITKAT)
   public static void setStatusBarColor(Activity activity, int color) {
      // Below KitKat the call does nothing, so the bar keeps its default look.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         // 设置状态栏透明
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
         ViewGroup contentView = decorView.findViewById(android.R.id.content);
         // Needs setContentView to have run first, because the first child of the content frame is
         // used.
         View childAt = contentView.getChildAt(0);
         // With the bar translucent, this makes that child pad itself below the bar instead of
         // drawing under the colored strip.
         childAt.setFitsSystemWindows(true);
         // 生成一个状态栏大小的矩形
         View statusView = new View(activity);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getInternalDimensionSize(activity.getResources(), "status_bar_height"));
         params.gravity = Gravity.TOP;
         statusView.setLayoutParams(params);
         // 给statusBarView设置颜色
         statusView.setBackgroundColor(color);
         // 将statusBarView添加到decorView中
         decorView.addView(statusView);
      }
   }

   public static int getInternalDimensionSize(Resources res, String key) {
      int result = 0;
      // getIdentifier returns 0 for an unknown name, which the check below turns into a size of 0
      // pixels.
      int resourceId = res.getIdentifier(key, "dimen", "android");
      if (resourceId > 0) {
         result = res.getDimensionPixelSize(resourceId);
      }
      return result;
   }
}
