/*
 * Wraps the image library's zoomable photo view so that touch handling cannot crash the app. The
 * constructors only pass their arguments through, and touch events go to the base class inside a
 * guard.
 */
package com.evneto.advertisement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.luck.picture.lib.photoview.PhotoView;

public class MyPhotoView  extends PhotoView {

    public MyPhotoView(Context context) {
        super(context);
    }

    public MyPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyPhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// If the base touch handling throws any exception, it is swallowed and the event is
    	// reported as not handled by returning false, so gestures keep working instead of the
    	// exception propagating.
    	try{
            return super.onTouchEvent(event);
        }catch (Exception ignore){}
        return false;
    }
}
