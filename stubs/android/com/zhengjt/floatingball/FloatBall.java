/*
 * Stand-in for FloatBall (com.zhengjt.floatingball.FloatBall): a button floating over a
 * RelativeLayout at its bottom right corner, at the given margins and size, showing an image and
 * fading in over the given duration. Built with FloatBall.Builder.
 */
package com.zhengjt.floatingball;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FloatBall extends FrameLayout {

    private FloatBall(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final RelativeLayout root;
        private int bottomMargin;
        private int rightMargin;
        private int width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        private int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        private int res;
        private long duration;
        private View.OnClickListener onClickListener;
        private ImageView ball;

        public Builder(Context context, RelativeLayout root) {
            this.context = context;
            this.root = root;
        }

        public Builder setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return this;
        }

        public Builder setRightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setRes(int res) {
            this.res = res;
            return this;
        }

        /** Fade-in time, in milliseconds. */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setBall(ImageView ball) {
            this.ball = ball;
            return this;
        }

        /** Adds the ball to the root layout and returns it. */
        public FloatBall build() {
            FloatBall floatBall = new FloatBall(context);
            ImageView image = ball != null ? ball : new ImageView(context);
            image.setImageResource(res);
            floatBall.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            floatBall.setOnClickListener(onClickListener);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.bottomMargin = bottomMargin;
            params.rightMargin = rightMargin;
            root.addView(floatBall, params);
            floatBall.setAlpha(0f);
            floatBall.animate().alpha(1f).setDuration(duration).start();
            return floatBall;
        }
    }
}
