/*
 * A custom vertical slider that draws a red, green or blue nine-patch track and a bitmap selector
 * moved by touch. mPercent holds the position from the top (0) to the bottom (1). The public
 * percent runs the other way. onMeasure fixes the track height and the selector height that onDraw
 * and onTouchEvent both use to map between pixels and mPercent. Down and move events only move the
 * selector. Only release notifies the listener, with the rounded percent from the bottom.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

public class VerticalColorSeekBar extends View {

    private int DEFAULT_WIDTH;
    /**
     * The drawn track height, recomputed on each measure and used by onDraw and onTouchEvent.
     */
    private int DEFAULT_HEIGHT;

    private Paint verticalStrokeSeekBarPaint;

    public enum VerticalColorSeekbarMode {
        COLOR_RED, COLOR_GREEN, COLOR_BLUE
    }

    private int SELECTOR_STROKE_WIDTH_PIXEL = 2;
    private float SELECTOR_STROKE_WIDTH;

    private int selectorColor;

    private void initView(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VerticalColorSeekBar, 0, 0);

        try {
            // The dimension read (2 when absent) is truncated to an int, scaled as dp by the
            // display density and truncated again. For example, 2 at density 1.5 gives 3.
            SELECTOR_STROKE_WIDTH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    (int) attributes.getDimension(R.styleable.VerticalColorSeekBar_selector_stroke_width, SELECTOR_STROKE_WIDTH_PIXEL), getResources().getDisplayMetrics());
            // selector_color is the stroke colour, white by default.
            selectorColor = attributes.getColor(R.styleable.VerticalColorSeekBar_selector_color, android.graphics.Color.WHITE);
        } finally {
            attributes.recycle();
        }

        selectorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b_rgb_slidercolor);

        verticalStrokeSeekBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        verticalStrokeSeekBarPaint.setStrokeWidth(1);
        verticalStrokeSeekBarPaint.setStyle(Paint.Style.STROKE);
        verticalStrokeSeekBarPaint.setColor(selectorColor);

        // x stays 0, so the selector is always drawn at the left edge and only y moves.
        selectorLocation = new PointF(0, 0);
    }

    /**
     * The height is 218 for wrap_content, the parent's spec size for match_parent, and otherwise
     * the fixed layout value. It is then capped at rgb_slider_color_height. Only the height spec
     * is rebuilt, keeping its mode, and the width spec passes through unchanged. getLayoutParams()
     * must be non-null here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = this.getLayoutParams().width;
        int h = this.getLayoutParams().height;

        if (w == ViewGroup.LayoutParams.WRAP_CONTENT) {
            DEFAULT_WIDTH = 40;
        } else {
            DEFAULT_WIDTH = w;
        }

        if (h == ViewGroup.LayoutParams.WRAP_CONTENT) {
            DEFAULT_HEIGHT = 218;
        } else if (h == ViewGroup.LayoutParams.MATCH_PARENT) {
            DEFAULT_HEIGHT = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            DEFAULT_HEIGHT = h;
        }

        int maxHeight = getResources().getDimensionPixelSize(R.dimen.rgb_slider_color_height);
        DEFAULT_HEIGHT = Math.min(DEFAULT_HEIGHT, maxHeight);

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(DEFAULT_HEIGHT, hMode);

        // The selector height is taken here, so the selector's travel (DEFAULT_HEIGHT minus this)
        // is only known after the first measure.
        DEFAULT_SELECTOR_HEIGHT = selectorBitmap.getHeight();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private PointF selectorLocation;

    private VerticalColorSeekbarMode colorMode;
    private Bitmap selectorBitmap;
    private int DEFAULT_SELECTOR_HEIGHT;

    public VerticalColorSeekBar(Context context) {
        super(context);
        initView(context, null);
    }

    public VerticalColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VerticalColorSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable is fetched on every draw. colorMode must be set through setColorMode first,
        // because a switch on a null enum throws.
        NinePatchDrawable bg = (NinePatchDrawable) getResources().getDrawable(
                getDrawableIdForBackgroundColor(colorMode));

        if (bg != null) {
            bg.setBounds(0, 0, getWidth(), DEFAULT_HEIGHT);
            bg.draw(canvas);
        }

        // Example: with height 218 and a selector of 18 the selector travels 200 px, so mPercent
        // 0.25 draws it at y 50.
        selectorLocation.y = mPercent * (DEFAULT_HEIGHT - DEFAULT_SELECTOR_HEIGHT);
        canvas.drawBitmap(selectorBitmap, selectorLocation.x, selectorLocation.y, null);
    }

    /**
     * Blue is the fallback, so any mode other than red or green gives bg_rgb_b.
     */
    private int getDrawableIdForBackgroundColor(VerticalColorSeekbarMode colorSeekbarMode) {

        int idRGB = R.drawable.bg_rgb_b;

        switch (colorSeekbarMode) {
            case COLOR_RED:
                idRGB = R.drawable.bg_rgb_r;
                break;

            case COLOR_GREEN:
                idRGB = R.drawable.bg_rgb_v;
                break;

            default:
                break;
        }

        return idRGB;
    }

    /**
     * Starts at 1, the bottom, so getCurrentPercent returns 0 until the value is set.
     */
    private float mPercent = 1f;
    private VerticalColorSeekBarListener verticalColorSeekBarListener;

    public interface VerticalColorSeekBarListener {
        public void VerticalColorSeekBarColorChanged(VerticalColorSeekBar verticalColorSeekBar, int percentSelected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled()) {
            return false;
        }

        float yTouch = event.getY();

        // Example: with height 218 and a selector of 18, a touch at y 50 gives 0.25, which is 75%
        // from the bottom. A y above 200 or below 0 is clamped by setPercentage.
        float percentCalculated = yTouch / (DEFAULT_HEIGHT - DEFAULT_SELECTOR_HEIGHT);

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                setPercentage(percentCalculated);
                break;
            // Release only reports the value. It uses the position from the last down or move, not
            // the up coordinate, and it is the only event that notifies.
            case MotionEvent.ACTION_UP:

                if (verticalColorSeekBarListener != null) {
                    verticalColorSeekBarListener.VerticalColorSeekBarColorChanged(this,
                            Math.round(getCurrentPercent() * 100));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setPercentage(percentCalculated);
                break;

            default:
                break;
        }
        return true;
    }

    private void setPercentage(float percentage) {
        float percent = percentage;
        percent = Math.max(0, percent);
        percent = Math.min(1, percent);
        this.mPercent = percent;

        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        CompatibilityHelper.setAlphaOnView(this, getAlphaToSwitch(enabled));
        super.setEnabled(enabled);
    }

    private static final float ALPHA_ENABLED = 1.0f;
    private static final float ALPHA_NO_ENABLED = 0.3f;

    private float getAlphaToSwitch(boolean enabled) {
        if (enabled) {
            return ALPHA_ENABLED;
        }
        return ALPHA_NO_ENABLED;
    }

    // mPercent counts from the top of the bar, while the public percentage counts from the bottom
    public void setPercentageInt(int percentage) {
        // Clamps to 0..100 and then inverts, so 75 gives mPercent 0.25.
        setPercentage((100 - Math.min(Math.max(percentage, 0), 100)) / 100f);
    }

    public float getCurrentPercent() {
        // Inverts mPercent, so 1 means the selector is at the top of the bar.
        return 1 - mPercent;
    }

    public void setVerticalColorSeekBarListener(VerticalColorSeekBarListener verticalColorSeekBarListener) {
        this.verticalColorSeekBarListener = verticalColorSeekBarListener;
    }

    /**
     * Must be called before the first draw, since onDraw switches on this value.
     */
    public void setColorMode(VerticalColorSeekbarMode colorMode) {
        this.colorMode = colorMode;
        invalidate();
    }
}
