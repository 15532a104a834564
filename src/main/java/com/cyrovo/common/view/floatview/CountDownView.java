/*
 * Draws an arc that starts at the top and grows clockwise into a full ring over mCount seconds, 60
 * by default. A linear AnimatorSet, built once in openAnim from init, drives mDelta from 0 to 1.
 * Each update stores the fraction, requests a redraw and passes the value to the listener, and the
 * end of the animation is reported through end(). onSizeChanged sets the centre and radius that
 * onDraw uses, so the ring only has a size once the view is laid out. startAnim, pauseAnim and
 * cancelAnim all act on that one shared set.
 */
package com.cyrovo.common.view.floatview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

public class CountDownView extends View {
    private static final String TAG = "CountDownView";
    private onAnimEndListener listener;

    private Paint mPaint,mBackgroundColorPaint;
    /**
     * Ring thickness in pixels; it is also subtracted from the diameter so the stroke, which is
     * centred on the radius, stays inside the view.
     */
    private int mStrokeWidth = ConvertUtils.dp2px(3);

    private int mRingRadius;
    // 中心点
    private int mXCenter;
    private int mYCenter;

    /**
     * Fraction of the ring to draw, from 0 to 1.
     */
    private float mDelta = 0;
    /**
     * Countdown length in seconds; it is read only once, when init builds the set, to give the
     * duration of mCount*1000 ms.
     */
    private int mCount = 60;
    private String backgroundColor = "#f2affa";
    private String circleColor = "#FFC429";

    private int diameter;
    private AnimatorSet set;
    public CountDownView(Context context) {
        super(context);
        init();

    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(Color.parseColor(circleColor));
        mPaint.setStrokeCap(Paint.Cap.ROUND); //环形设置圆角
        mPaint.setFlags(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        openAnim();
    }

    /**
     * 尺寸变化，初始化中心点，及半径
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        diameter = Math.min(w, h);
        // The centre uses the full width and height, so in a view that is not square the ring sits
        // in the middle of the longer side.
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        // Example: a 100 by 60 view with a 6 px stroke gives diameter 60 and radius (60-6)>>1 =
        // 27, so the outer edge of the stroke lands 30 px from the centre.
        mRingRadius = (diameter - mStrokeWidth) >> 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制进度圆形
        RectF mRectF = new RectF(mXCenter - mRingRadius,mYCenter - mRingRadius, mXCenter + mRingRadius, mYCenter + mRingRadius);
        // Converts the fraction to degrees: mDelta 0.25 gives a 90 degree sweep, a quarter ring
        // from the top (-90) going clockwise.
        float arc =(float) (mDelta*360.0);
        canvas.drawArc(mRectF,-90,arc,false,mPaint);

    }

    public void openAnim(){
        // The guard builds the set only once, so repeated calls keep the same animators and
        // listeners.
        if(set == null){
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,1);
            ValueAnimator countAnimator = ValueAnimator.ofInt(mCount,0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mDelta = (float) animation.getAnimatedValue();
                    invalidate();
                    // The listener may be unset, or set after the animation has started; it is
                    // read again on every frame.
                    if(listener != null){
                        listener.onUpdate(mDelta);
                    }
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    LogUtils.d("onAnimationEnd");
                    if(listener != null){
                        listener.end();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    LogUtils.d("onAnimationRepeat");
                    if(listener != null){
                        listener.end();
                    }
                }
            });
            set = new AnimatorSet();
            set.play(valueAnimator).with(countAnimator);
            // This duration applies to both child animators: 60 * 1000 = 60000 ms by default.
            set.setDuration(mCount*1000);
            set.setInterpolator(new LinearInterpolator());
        }

    }

    public void pauseAnim(){
        // The isPaused check makes repeated pause calls do nothing.
        if(set != null && !set.isPaused()){
            set.pause();
        }
    }
    public void startAnim(){
        if(set != null){
            // A paused set resumes from its current fraction; otherwise start() begins again from
            // 0.
            if(set.isPaused()){
                set.resume();
            }else {
                set.start();
            }

        }
    }

    public void cancelAnim(){
        // The set is kept, not cleared, so startAnim can run it again afterwards.
        if(set != null){
            set.start();
            set.cancel();
        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public void setOnAnimEndListener(onAnimEndListener listener){
        this.listener = listener;
    }

    /**
     * end() is called when the ring completes, and onUpdate receives the current fraction, from 0
     * to 1, on each frame.
     */
    public interface onAnimEndListener{
        void end();
        void onUpdate(float delta);
    }
}
