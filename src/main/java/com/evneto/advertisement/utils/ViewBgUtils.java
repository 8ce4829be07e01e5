/*
 * Sets view backgrounds to new GradientDrawable shapes and sets text colour and size. Colours come
 * as strings for Color.parseColor, as packed int colours, or as resource ids. The border overloads
 * funnel into one variant that takes fill, stroke width, stroke colour and corner radius, and
 * turns the radius from dp into pixels with UIUtils.dipToPixel. Most bodies catch every exception
 * and do nothing, so a bad colour string leaves the view unchanged.
 */
package com.evneto.advertisement.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class ViewBgUtils {

    public static void setBg(View v,String color) {
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Plain fill with square corners and no border.
            gradientDrawable.setColor(Color.parseColor(color));
            v.setBackgroundDrawable(gradientDrawable);
        } catch (Exception e) {
        }
    }
    public static void setTextColor(TextView v,String color) {
        try {
            v.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
        }
    }

    public static void setBg(View v, String bgColor, int radius){
        try{
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor(bgColor));
            shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // radius is given in dp and converted to pixels before use.
            shape.setCornerRadius(UIUtils.dipToPixel(radius));
            v.setBackgroundDrawable(shape);
        }catch(Exception e){

        }
    }

    public static void setBg(View v, String bgColor, int borderColor, int radius){
        // Border width defaults to 1.
        setBg(v, bgColor, borderColor, 1, radius);
    }

    public static void setBg(View v, String bgColor, String borderColor, int radius){
        // The border colour is parsed here, outside any try, so an invalid border string throws to
        // the caller, unlike an invalid background colour.
        setBg(v, bgColor, Color.parseColor(borderColor), 1, radius);
    }

    public static void setBg(View v, String bgColor, String borderColor, int borderW, int radius){
        setBg(v, bgColor, Color.parseColor(borderColor), borderW, radius);
    }

    public static void setBg(View v, String bgColor, int borderColor, int borderW, int radius){
        try{
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor(bgColor));
            // The stroke width is passed on as raw pixels, while the corner radius is converted
            // from dp.
            shape.setStroke(borderW, borderColor);
            shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            shape.setCornerRadius(UIUtils.dipToPixel(radius));
            v.setBackgroundDrawable(shape);
        }catch(Exception e){

        }
    }

    public static void setBg(View v, String bgColor, String borderColor, int borderW, float[] radius){
        try{
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor(bgColor));
            shape.setStroke(borderW, Color.parseColor(borderColor));
            shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // setCornerRadii expects eight values, an x and y pair for each corner in the order
            // top-left, top-right, bottom-right, bottom-left; they are used as pixels, with no dp
            // conversion.
            shape.setCornerRadii(radius);
            v.setBackgroundDrawable(shape);
        }catch(Exception e){

        }
    }

    @SuppressWarnings("deprecation")
    public static void setBg(Context context, View v, int color){
        try{
            GradientDrawable shape = new GradientDrawable();
            // color is a colour resource id, resolved through the context's resources.
            shape.setColor(context.getResources().getColor(color));
            v.setBackgroundDrawable(shape);
        }catch(Exception e){

        }
    }

    public static void setBg(View v){
        try{
            GradientDrawable shape = new GradientDrawable();
            // A GradientDrawable with no colour set has no fill, so the view's background becomes
            // transparent.
            v.setBackgroundDrawable(shape);
        }catch(Exception e){

        }
    }

    public static void setTextSize(TextView tv, float textSize){
        try{
            // The size is in scaled pixels, so it follows the user's font-size setting.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }catch(Exception e){

        }
    }

    public static void setTextColor(TextView textView, @ColorRes int colorId) {
        try {
            // This shares its name with the String overload: an int argument picks this one and is
            // read as a colour resource id, not a packed colour.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
        } catch (Exception e) {
        }
    }
}
