package com.welvera.android.domovea.tablet.ui.common.support.view.ventilation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Five triangular blades spun endlessly by a RotateAnimation. The spin speed depends on the step.
 */
public class HelixView extends View {

    private int mSize;

    private int mStep;
    private int maxStep = 0;
    private int mNumberOfHelix;
    private static int rotationMinDuration = 1000;

    private RotateAnimation mRotateAnimation;
    private float mRotateAngle;
    private Path mTrianglePath;
    private Paint mPaint;

    private int mOnColor = Color.parseColor("#81B10F");

    public HelixView(Context context) {
        super(context);
        init();
    }

    public HelixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);

        // Init val
        mNumberOfHelix = 5;
        // Five blades are spaced 72 degrees apart.
        mRotateAngle = 360 / (float) (mNumberOfHelix);

        // Init painter
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // Init path
        mTrianglePath = new Path();

        mStep = 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // mSize in function of the view's layout characteristics
        mSize = Math.max(getWidth(), getHeight());

        mTrianglePath.reset();
        // Blade coordinates are fractions of mSize, so the blade scales with the view. The path is
        // reset and rebuilt on each layout.
        mTrianglePath.moveTo((mSize / 2f - mSize * 0.07f), mSize / 2f);
        mTrianglePath.lineTo((mSize * 0.04f), mSize / 2f);
        mTrianglePath.lineTo(0, (mSize / 2f - mSize * 0.091f));
        mTrianglePath.lineTo((mSize * 0.2f), (mSize / 2f- mSize * 0.26f));
        mTrianglePath.lineTo((mSize * 0.4f) , (mSize / 2f- mSize * 0.091f));
        mTrianglePath.close();

        reloadRotateAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < mNumberOfHelix; i++) {
            drawTriangle(canvas);
            // After five 72-degree turns the canvas has rotated a full 360 degrees.
            canvas.rotate(mRotateAngle, mSize / 2f, mSize / 2f);
        }
    }

    /**
     * Draw a triangle on the canvas.
     * To draw several triangle, see onDraw(Canvas) function.
     *
     * @param canvas Canvas where the triangles are drawn
     */
    private void drawTriangle(Canvas canvas) {
        // Color
        if (isOn()) {
            mPaint.setColor(mOnColor);
        } else {
            mPaint.setColor(Color.WHITE);
        }

        // Draw
        canvas.drawPath(mTrianglePath, mPaint);
    }

    /**
     * @return true if the state of the Helix is ON, false if the state is OFF
     */
    public boolean isOn() {
        // Step 0 means off, and the blades are drawn white.
        return mStep > 0;
    }

    /**
     * Defines the current step and the maximum step, and restarts the rotation accordingly
     *
     * @param step Current step
     * @param maxStep Maximum step
     */
    public void setStepInfos(int step, int maxStep) {
        this.mStep = step;
        this.maxStep = maxStep;
        reloadRotateAnimation();
    }

    private void reloadRotateAnimation() {
        // Before layout there is no pivot, so only the stored values change. onLayout starts the
        // animation later.
        if (mSize <= 0) {
            return;
        }
        invalidate();

        // Clearing first stops rotations from stacking on repeated calls.
        this.clearAnimation();
        mRotateAnimation = new RotateAnimation(
                0, 360, mSize / 2f, mSize / 2f);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        // A higher step spins faster. With maxStep 4, step 1 takes 4000 ms per turn and step 4
        // takes 1000 ms. Step 0 gives a duration of 0.
        int animationDuration = mStep == 0 ? 0 : rotationMinDuration * (maxStep - mStep + 1);
        mRotateAnimation.setDuration(animationDuration);

        this.startAnimation(mRotateAnimation);
    }
}
