/*
 * A horizontal range bar with two circular thumbs drawn over a bitmap track. A touch drags
 * whichever thumb is nearer to where it went down, and every draw reports both positions to the
 * listener as scale values. Positions are kept as pixel x coordinates in mLeft and thumbRightLeft.
 * Scale values are those pixels divided by mGraduation, the pixel width of one of range steps,
 * with the right value capped at 100. setSE stores scale values and converts them at once if the
 * view is already sized; otherwise onSizeChanged converts them after layout, so it may be called
 * before or after layout.
 */
package com.evneto.socialcontact.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.evneto.socialcontact.R;

public class SingleSeekBar extends View {

    /**
     * Called from every onDraw with both scale values; may stay null, in which case nothing is
     * reported.
     */
    SeekbarListener seekbarListener;
    Context mContext;
    /**
     * viewHeight starts at 50 and is used by onMeasure as a pixel height; onSizeChanged then
     * replaces it with the real height.
     */
    private int viewWidth, viewHeight = 50;//View宽高
    private int bgHeight = 12;//进度条背景高度
    private int thumbHeight = 30, thumbWidth = 30;//滑块的宽高
    private RectF bgRectF;
    /**
     * mLeft and thumbRightLeft are the x centres of the two circles that are drawn, in view
     * pixels.
     */
    private int downX, thumbRightLeft, textLeft, mLeft;// 按下时的坐标、右滑块left、左滑块left
    /**
     * These are scale values, not pixels; they are kept so onSizeChanged can turn them into pixels
     * once the width is known.
     */
    int setLeft, setRight;//外部设置的左右刻度
    private static final int mTop = 10;//进度条背景的顶部偏移
    /**
     * Set on ACTION_DOWN and read by every later move, so one gesture moves one thumb.
     */
    private int mType = ThumbType.THUMB_LEFT;//滑块刻度类型
    private int mGraduation;//每格刻度的宽度
    /**
     * With a width of 1050 px, mGraduation is 10; a right thumb at x 1020 gives 102, which
     * getScaleValues caps at 100.
     */
    private int range = 105;//滑动刻度总距离   可按实际需求更改

    private static class ThumbType {
        private static final int THUMB_LEFT = 0;
        private static final int THUMB_RIGHT = 1;
    }

    public SingleSeekBar(Context context) {
        this(context, null);
        mContext = context;
    }

    public SingleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public SingleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * When the height is wrap_content or unspecified, it is forced to exactly viewHeight pixels.
     * COMPLEX_UNIT_PX applies no density scaling. The width is left to the parent's spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = heightMeasureSpec;
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, viewHeight,
                    getContext().getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    /**
     * Example: with a width of 1050 and setSE(20, 80) called earlier, mGraduation is 10, mLeft
     * becomes 200 and thumbRightLeft becomes 800.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        mLeft = mTop;
        thumbRightLeft = mLeft * 4;
        // Integer division, so a width under 105 px gives 0. mGraduation must be above zero before
        // drawing, because getScaleValues divides by it.
        mGraduation = viewWidth / range;//总刻度的距离除以调表的个数
        bgRectF = new RectF(0, mTop, viewWidth, mTop + bgHeight);//设置背景渲染到画笔宽、高

       /*左右滑块初始化*/
        mLeft = setLeft * mGraduation;
        thumbRightLeft = setRight * mGraduation;
        invalidateView();
    }

    /**
     * The track bitmap is drawn first so the thumbs paint over it. The listener runs on each draw,
     * so it fires on every drag step, even when the values have not changed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRoundBg(canvas);//设置背景颜色 圆角
        drawLeftThumb(canvas);//绘制左边滑块
        drawRightThumb(canvas);//绘制右边滑块
        drawProgressBg(canvas);//绘制进度槽
        notifyListener();
    }

    //把当前左右刻度回调给监听者
    private void notifyListener() {
        // Each getScaleValues call here recomputes both values and writes a log line.
        String str = getScaleValues()[0] + "--" + getScaleValues()[1];
        if (seekbarListener != null) {
            seekbarListener.onChange(getScaleValues()[0], getScaleValues()[1]);

        }

    }

    public void setSeekbarListener(SeekbarListener seekbarListener) {
        this.seekbarListener = seekbarListener;
    }

    //回调接口
    public interface SeekbarListener {
        void onChange(int left, int right);
    }

    /**
     * Before the first onSizeChanged, mGraduation is 0, so the values are only stored and are
     * applied there.
     */
    public void setSE(int setLeft, int setRight) {
        this.setLeft = setLeft;
        this.setRight = setRight;
        if (mGraduation > 0) {
            mLeft = this.setLeft * mGraduation;
            thumbRightLeft = this.setRight * mGraduation;
            invalidateView();
        }
    }

    /**
     * onTouchEvent是在java.view.View下的事件响应方法。
     * 当手指触碰到屏幕时，会触发这个方法；
     * 一次完整的触碰事件过程顺序： ACTION_DOWN -> ACTION_MOVE ...ACTION_MOVE -> ACTION_UP
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the action type decides the branch; the pointer index bits are masked away.
        final int action = event.getAction() & event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // X is view-local, the same frame as the thumb positions.
                downX = (int) event.getX();//获取相对View的坐标，即以View左上角为原点
                // The nearer thumb is chosen; on an exact tie the left thumb wins.
                mType = judgeIsLeftOrRightThumb(downX);
                break;
            case MotionEvent.ACTION_MOVE:
            // A cancelled gesture still moves the thumb to the last reported x.
            case MotionEvent.ACTION_CANCEL:
                actionOperations((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
                actionOperations((int) event.getX());
                break;
            default:
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * The track is the R.mipmap.line resource, decoded on each draw and drawn unscaled with its
     * top at y 13.
     */
    private void drawRoundBg(Canvas canvas) {
        Paint mPaint;
        mPaint = initPaint();
        mPaint.setStyle(Paint.Style.FILL);
        // 创建位图
        Bitmap srcMap= BitmapFactory.decodeResource(getResources(), R.mipmap.line,null);
        //绘制位图
        canvas.drawBitmap(srcMap, 0,13, new Paint(Paint.ANTI_ALIAS_FLAG));

    }

    private void drawLeftThumb(Canvas canvas) {
        Paint mPaint = initPaint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_F9AA68));
        new RectF(mLeft, mTop + bgHeight / 2 - thumbHeight / 2 - 10, mLeft + thumbWidth, mTop + bgHeight / 2 + thumbHeight / 2);
        // The circle has radius 20 and is centred on mLeft, so at mLeft 0 half of it lies outside
        // the view's left edge.
        canvas.drawCircle(mLeft, 20, 20, mPaint);
    }

    private void drawRightThumb(Canvas canvas) {
        Paint mPaint = initPaint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_F9AA68));
        new RectF(thumbRightLeft, mTop + bgHeight / 2 - thumbHeight / 2 - 10, thumbRightLeft + thumbWidth, mTop + bgHeight / 2 + thumbHeight / 2);
        canvas.drawCircle(thumbRightLeft, 20, 20, mPaint);

    }

    /**
     * The rectangle spans from the left thumb's x plus thumbWidth to the right thumb's x on the
     * track band; its paint is transparent.
     */
    private void drawProgressBg(Canvas canvas) {
        Paint mPaint = initPaint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.TRANSPARENT);
        RectF progressRect = new RectF(mLeft + thumbWidth, mTop, thumbRightLeft, mTop + bgHeight);
        canvas.drawRect(progressRect, mPaint);
    }

    /**
     * 初始化画笔
     */
    private Paint initPaint() {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(1f);
        mPaint.setShader(null);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        return mPaint;
    }

    /**
     * 通过点击区域判断需要滑动的滑块
     */
    private int judgeIsLeftOrRightThumb(int x) {
        int leftDistance = Math.abs(mLeft - x);
        int rightDistance = Math.abs(thumbRightLeft - x);
        return leftDistance - rightDistance > 0 ? ThumbType.THUMB_RIGHT : ThumbType.THUMB_LEFT;
    }

    /**
     * ACTION_MOVE、ACTION_UP、ACTION_CANCEL逻辑操作
     **/
    private void actionOperations(int x) {
        if (mType == ThumbType.THUMB_LEFT) {
            if (x <= thumbWidth / 2) {
                mLeft = 0;
            } else if (x >= thumbRightLeft - thumbWidth / 2) {
                mLeft = thumbRightLeft - thumbWidth / 2;
            } else {
                mLeft = x;
            }
        } else if (mType == ThumbType.THUMB_RIGHT) {
            // With thumbWidth 30, at or below mLeft + 15 the right thumb stops 15 px right of the
            // left thumb. At or beyond width - 30, it is held at width - 30.
            if (x <= mLeft + thumbWidth / 2) {
                thumbRightLeft = mLeft + thumbWidth / 2;
            } else if (x >= getWidth() - thumbWidth) {
                thumbRightLeft = getWidth() - thumbWidth;
            } else {
                //右滑块不在左滑块右侧时,改为拖动左滑块
                if (thumbRightLeft <= mLeft) {
                    mType = ThumbType.THUMB_LEFT;
                    return;
                }
                thumbRightLeft = x;
            }
        }
        invalidateView();
    }
    /* 如果当前线程为主线程, 调用invalidate() 否则调用postInvalidate()*/

    private void invalidateView() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * 启动动画
     */
    private void startAnimation(int left, final int right) {
        //属性动画
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(left, right);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setStartDelay(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float anim = (Float) animation.getAnimatedValue();
                if (right >= left) {
                    if (mType == ThumbType.THUMB_LEFT) {
                        mLeft = (int) (mLeft * anim);
                    } else if (mType == ThumbType.THUMB_RIGHT) {
                        thumbRightLeft = (int) (thumbRightLeft * anim);
                    }
                } else {
                    if (mType == ThumbType.THUMB_LEFT) {
                        mLeft = (int) (mLeft * (1 - anim));
                    } else if (mType == ThumbType.THUMB_RIGHT) {
                        thumbRightLeft = (int) (thumbRightLeft * (1 - anim));
                    }
                }
                invalidateView();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    //获取左右滑块当前位置对应的刻度值
    private int[] getScaleValues() {
        int leftPosition = mLeft / mGraduation;    //计算左滑块刻度位置
        int rightPosition = thumbRightLeft / mGraduation;    //计算右滑块刻度位置
        if (rightPosition >= 100) {
            rightPosition = 100;
        }
        if (leftPosition <= 0) {
            leftPosition = 0;
        }
        int[] position = new int[2];
        position[0] = leftPosition;
        position[1] = rightPosition;
        Log.e(getClass().getSimpleName(), position[0] + "----" + position[1]);
        return position;
    }
}
