package com.welvera.android.domovea.tablet.ui.common.support.view.ventilation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Step gauge drawn around a rotating helix.
 */
public class HelixGaugeView extends FrameLayout {

    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint;
    private Paint mHolePainter;
    private Path mCenterHole;
    private Point mCenterHoleCenterPoint;
    private Path mOutsideCircleClipPath;
    private RectF mSeparatorRect;
    private RectF mStepsRect;
    private int mSize;

    private int mNumberOfSteps;
    private int mStep;

    private ImageView mImageView;
    private HelixView mHelixView;

    public HelixGaugeView(Context context) {
        super(context);
        init();
    }

    public HelixGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);

        mHolePainter = new Paint();
        mHolePainter.setAntiAlias(true);
        mHolePainter.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        mCenterHole = new Path();
        mCenterHoleCenterPoint = new Point();
        mOutsideCircleClipPath = new Path();

        mSeparatorRect = new RectF();
        mStepsRect = new RectF();

        mNumberOfSteps = 1;
        mStep = 0;

        mImageView = new ImageView(getContext());
        addView(mImageView);

        mHelixView = new HelixView(getContext());
        // The helix stays invisible until the first layout has given it its bounds. After that it
        // is made visible.
        mHelixView.setVisibility(View.INVISIBLE);
        addView(mHelixView);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // mSize in function of the view's layout characteristics
        mSize = Math.min(getWidth(), getHeight());
        // Before the first real layout the size is zero. Bitmap.createBitmap rejects a zero size,
        // so layout stops here.
        if (mSize == 0) {
            return;
        }

        // Layout
        mImageView.layout(0, 0, getWidth(), getHeight());
        // The bitmap is a square whose side is the smaller view dimension, and it is rebuilt on
        // every layout. For example, a 300x200 view gives a 200x200 bitmap.
        mBitmap = Bitmap.createBitmap(mSize, mSize, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        drawToBitmap();

        // If more than 1 step, the gauge is shown and the helix is small and shifted toward the
        // bottom left, else the gauge is hidden and the helix is bigger and centered
        int helixRadius = 0;
        int helixCenterX = 0;
        int helixCenterY = 0;
        if (mNumberOfSteps > 1) {
            helixRadius = mSize / 4;
            // The helix centre is moved by 0.09 of the size so that it matches the hole centre
            // drawToBitmap uses. For a 200x200 view the centre is (82, 118) with radius 50, which
            // fits inside the hole of radius 60.
            helixCenterX = (int)(getWidth() / 2 - 0.09 * mSize);
            helixCenterY = (int)(getHeight() / 2 + 0.09 * mSize);
            mImageView.setVisibility(View.VISIBLE);
        } else {
            // With a single step the gauge image is hidden, and the helix is centred and drawn
            // larger, at a third of the size.
            helixRadius = mSize/3;
            helixCenterX = getWidth() / 2;
            helixCenterY = getHeight() / 2;
            mImageView.setVisibility(View.INVISIBLE);
        }
        mHelixView.layout(helixCenterX - helixRadius, helixCenterY - helixRadius,
                helixCenterX + helixRadius, helixCenterY + helixRadius);
        mHelixView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size
        int desiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        int desiredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // When the size is not exact, the gauge uses a 60 dp default, capped by any AT_MOST
            // limit.
            width = Math.min(desiredWidth, widthSize);
        } else {
            width = desiredWidth;
        }
        // Height
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredHeight, heightSize);
        } else {
            height = desiredHeight;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Draw all the UI elements to the bitmap
     */
    private void drawToBitmap() {
        if (mSize == 0) {
            return;
        }

        // Reset
        mBitmap.eraseColor(Color.TRANSPARENT);
        mCanvas.save();

        // Define paths and rect
        final float CENTER_HOLE_DIAMETER_PERCENTAGE = 0.6f;
        final float HALF_SEPARATOR_HEIGHT = 2f;
        // This is the same offset centre as in onLayout. mSize / 2 is integer division. With a
        // size of 200 the centre is (82, 118).
        mCenterHoleCenterPoint.set((int) (mSize / 2 - 0.09 * mSize),
                (int) (mSize / 2 + 0.09 * mSize));
        mCenterHole.reset();
        // The hole radius is 0.6 of half the size, so a size of 200 gives a radius of 60.
        mCenterHole.addCircle(mCenterHoleCenterPoint.x, mCenterHoleCenterPoint.y,
                mSize / 2 * CENTER_HOLE_DIAMETER_PERCENTAGE,
                Path.Direction.CW);

        mOutsideCircleClipPath.reset();
        mOutsideCircleClipPath.addCircle(mSize/2, mSize/2, mSize / 2, Path.Direction.CCW);
        // Inverse winding fills everything outside the circle. DST_OUT then erases the square's
        // corners, which leaves a round gauge.
        mOutsideCircleClipPath.setFillType(Path.FillType.INVERSE_WINDING);

        // This is a 4 px tall bar that runs mSize to the left of the hole centre. It is rotated
        // about that centre to cut a gap at each sector edge.
        mSeparatorRect.set(mCenterHoleCenterPoint.x - (float) mSize,
                mCenterHoleCenterPoint.y - HALF_SEPARATOR_HEIGHT,
                mCenterHoleCenterPoint.x,
                mCenterHoleCenterPoint.y + HALF_SEPARATOR_HEIGHT);

        // The sector circle has radius mSize, so it is larger than the bitmap. Its outer edge is
        // trimmed later by the outside clip.
        mStepsRect.set(mCenterHoleCenterPoint.x - mSize,
                mCenterHoleCenterPoint.y - mSize,
                mCenterHoleCenterPoint.x + mSize,
                mCenterHoleCenterPoint.y + mSize);

        // Draw circles
        final int ON_COLOR = Color.parseColor("#81B10F");
        // Angles are measured clockwise from 3 o'clock. The arc starts at 135 degrees, bottom
        // left, and spans 180 degrees to the top right.
        float startAngleDegree = 135;
        // This is integer division: 3 steps give 60 degrees each, while 7 steps give 25 degrees
        // each and cover 175 of the 180 degrees.
        float angleDegree = 180 / mNumberOfSteps;
        for (int i = 0; i < mNumberOfSteps; i++) {
            // Sectors below mStep are on. Step 2 of 4 colours sectors 0 and 1.
            if (i < mStep) {
                mPaint.setColor(ON_COLOR);
            } else {
                mPaint.setColor(Color.WHITE);
            }
            mCanvas.drawArc(mStepsRect, startAngleDegree + i * angleDegree, angleDegree, true,
                    mPaint);

            // The bar points to 180 degrees, so rotating it by -45 + i*angle lands it on 135 +
            // i*angle, the start edge of sector i. The rotation is undone straight after so the
            // next arc is drawn unrotated.
            mCanvas.rotate(-45f + i * angleDegree, mCenterHoleCenterPoint.x,
                    mCenterHoleCenterPoint.y);
            mCanvas.drawRect(mSeparatorRect, mHolePainter);
            mCanvas.rotate(45f - i * angleDegree, mCenterHoleCenterPoint.x,
                    mCenterHoleCenterPoint.y);
        }

        // Draw to bitmap
        mCanvas.drawPath(mCenterHole, mHolePainter);
        mCanvas.drawPath(mOutsideCircleClipPath, mHolePainter);
        mCanvas.restore();
        mImageView.setImageBitmap(mBitmap);
    }

    /**
     * Returns the current step
     *
     * @return The current step
     */
    public int getStep() {
        return mStep;
    }

    /**
     * Defines the current step
     * The it will be in the accepted values [0 ... mNumberOfSteps]
     *
     * @param step
     */
    public void setStep(int step) {
        // The step is clamped to [0, mNumberOfSteps]. A step equal to the count lights every
        // sector. The step count must already be set.
        mStep = Math.max(0, Math.min(step, mNumberOfSteps));
        drawToBitmap();
        mHelixView.setStepInfos(mStep, mNumberOfSteps);
    }

    /**
     * Returns the number of steps
     *
     * @return The number of steps
     */
    public int getNumberOfSteps() {
        return mNumberOfSteps;
    }

    /**
     * Defines the number of steps.
     * At least 1 step
     *
     * @param n
     */
    private void setNumberOfSteps(int n) {
        // At least one step is kept so that 180 / mNumberOfSteps stays defined.
        mNumberOfSteps = Math.max(n, 1);
    }

    /**
     * Set the current step and max step.
     * Do not directly set only step or n because if step > n
     * 2 methods would have set the current step between
     *
     * @param step Current step
     * @param n Maximum steps
     */
    public void setStepsInfos(int step, int n) {
        // The count is set first so that setStep clamps against the new count. Gauge visibility
        // and helix placement only change in onLayout, so a new layout is requested.
        setNumberOfSteps(n);
        setStep(step);
        mHelixView.setStepInfos(mStep, mNumberOfSteps);
        requestLayout();
    }
}
