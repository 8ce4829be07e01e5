/*
 * Maps card type codes to one of four colour images and applies them either as an ImageView's
 * image or as a View's background. The codes are 0 orange, 1 blue, 2 pink and 3 green. The string
 * overload turns a colour name or digit string into that code and then reuses the int ImageView
 * version.
 */
package com.evneto.advertisement.utils;

import android.view.View;
import android.widget.ImageView;

import com.evneto.socialcontact.R;

public class CardUtil {
    /**
     * A code outside 0 to 3 leaves the view's current image unchanged.
     */
    public static void showCard(int type, ImageView imageView){
        if (type==0){
            imageView.setImageResource(R.mipmap.orange);
        }else if (type==1){
            imageView.setImageResource(R.mipmap.blue);
        }else if (type==3){
            imageView.setImageResource(R.mipmap.green);
        }else if (type==2){
            imageView.setImageResource(R.mipmap.pink);
        }
    }

    public static void showCard(int type, View view){
        if (type==0){
            view.setBackgroundResource(R.mipmap.orange);
        }else if (type==1){
            view.setBackgroundResource(R.mipmap.blue);
        }else if (type==3){
            view.setBackgroundResource(R.mipmap.green);
        }else if (type==2){
            view.setBackgroundResource(R.mipmap.pink);
        }
    }

    public static void showCard(String type, ImageView imageView){
        // Unrecognised strings keep this default, so "red" or "5" shows orange rather than
        // nothing.
        int intType = 0;
        if (type.equals("orange")|| type.equals("0")){
            intType = 0;
        }else if (type.equals("blue")||type.equals("1")){
            intType = 1;
        }else if (type.equals("green")||type.equals("3")){
            intType = 3;
        }else if (type.equals("pink")||type.equals("2")){
            intType = 2;
        }
        showCard(intType,imageView);
    }

    /**
     * Uses the same string-to-code mapping as the string overload of showCard, but returns the
     * code; unknown text gives 0.
     */
    public static int getType(String type){
        int intType = 0;
        if (type.equals("orange")|| type.equals("0")){
            intType = 0;
        }else if (type.equals("blue")||type.equals("1")){
            intType = 1;
        }else if (type.equals("green")||type.equals("3")){
            intType = 3;
        }else if (type.equals("pink")||type.equals("2")){
            intType = 2;
        }

        return intType;
    }
}
