package com.welvera.android.domovea.tablet.ui.common.support.view.energy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * An energy gauge view drawn as a circular gauge.
 */
public class EnergyGaugeView extends View {
    private final String TAG = getClass().getSimpleName();
    // UI constants
    // Sizes as a ratio of maxRadius

    private static final float TEXT_SIZE_RATIO = 14f;

    // New energy gauge style sizes dimensions
    private static final float WHITE_BORDER_THICKNESS_RATIO = 0.03f;
    /**
     * These radii must keep decreasing (0.91, 0.84, 0.80, 0.76). Each layer in onDraw is trimmed
     * by a background disc of the next smaller radius.
     */
    private static final float RED_ZONE_BORDER_RATIO = 0.91f;
    private static final float RED_ZONE_TICKNESS_RATIO = 0.84f;
    private static final float GRADUATION_BORDER_RATIO = 0.80f;
    private static final float GRADUATION_EXTREMA_BORDER_RATIO = 0.76f;
    private static final float GRADUATION_STROKE_WIDTH_RATIO = 1 / 36f;
    private static final float GRADUATION_EXTREMA_STROKE_WIDTH_RATIO = 1 / 18f;
    private static final float CIRCULAR_NEEDLE_BASE_RATIO = 0.11f;
    private static final float NEEDLE_WIDTH_RATIO = 1 / 36f;

    // AA Painting
    private Paint gaugeBackgroundPaint;
    private Paint gaugeRedZonePaint;
    private Paint gaugeGreenZonePaint;
    private Paint gaugeWhiteGraduationsPaint;
    private Paint gaugeWhiteRangeGraduationsPaint;
    private Paint gaugeNeedlePaint;
    private Paint gaugeTextPaintMin;
    private Paint gaugeTextPaintMax;
    private Paint gaugeCurrentValueTextPaint;

    // Background
    private float whiteBackgroundRadius;
    private float maxRadius;
    private PointF center;

    // Sizes
    private float graduationExtremaStrokeWidth;
    private float circularNeedleBaseRadius;
    private float graduationBorder;
    private float graduationExtremaBorder;
    private float graduationLength;
    private float redZoneBorder;
    private float redZoneTickness;
    private float needleWidth;
    private float graduationStrokeWidth;

    // Text Boundaries
    private Float minBoundaryValue = new Float(0f);
    private Float maxBoundaryValue = new Float(0f);
    private ModeEnum mode = ModeEnum.INPUT;

    /**
     * Current value of the gauge.
     */
    private Float currentValue = new Float(0f);

    /**
     * Needle position of the gauge, on a 0 to totalSteps scale.
     */
    private Float currentValueNeedle = new Float(0f);

    /**
     * Power unit used to format the displayed values.
     */
    private UnitEnum unitEnum = UnitEnum.WATT;

    /**
     * Number of steps between the min and max of the gauge
     */
    private int totalSteps;

    /**
     * Level, on a 0 to totalSteps scale, delimiting the consumption/production zone displayed in red on the chart.
     */
    private Float warningValueZone;

    /**
     * Dimension of the gauge
     */
    private float width = 0;
    private float height = 0;

    private float maxRadius() {
        // The integer division truncates before the result becomes a float: a 301x400 view gives
        // 150.
        return Math.min(getWidth(), getHeight()) / 2;
    }


    //CONSTRUCTORS
    public EnergyGaugeView(Context context) {
        super(context);
        // With one step by default, the arc has only its two end ticks.
        totalSteps = 1;
        warningValueZone = null;
        maxRadius = 0f;
        width = 0f;
        height = 0f;
    }

    public EnergyGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        totalSteps = 1;
        warningValueZone = null;
        maxRadius = 0f;
        width = 0f;
        height = 0f;
    }

    //INITIALISATION OF THE VIEW
    private void initPaint() {

        gaugeBackgroundPaint = new Paint();
        gaugeBackgroundPaint.setAntiAlias(true);
        gaugeBackgroundPaint.setDither(true);
        gaugeBackgroundPaint.setColor(Color.BLACK);
        gaugeBackgroundPaint.setStyle(Paint.Style.FILL);

        gaugeRedZonePaint = new Paint();
        gaugeRedZonePaint.setAntiAlias(true);
        gaugeRedZonePaint.setDither(true);
        gaugeRedZonePaint.setColor(Color.RED);
        gaugeRedZonePaint.setStyle(Paint.Style.FILL);

        gaugeWhiteGraduationsPaint = new Paint();
        gaugeWhiteGraduationsPaint.setAntiAlias(true);
        gaugeWhiteGraduationsPaint.setDither(true);
        gaugeWhiteGraduationsPaint.setColor(Color.WHITE);
        gaugeWhiteGraduationsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gaugeWhiteGraduationsPaint.setStrokeWidth(graduationStrokeWidth);

        gaugeNeedlePaint = new Paint();
        gaugeNeedlePaint.setAntiAlias(true);
        gaugeNeedlePaint.setDither(true);
        gaugeNeedlePaint.setColor(Color.WHITE);
        gaugeNeedlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gaugeNeedlePaint.setStrokeWidth(needleWidth);

        gaugeWhiteRangeGraduationsPaint = new Paint();
        gaugeWhiteRangeGraduationsPaint.setAntiAlias(true);
        gaugeWhiteRangeGraduationsPaint.setDither(true);
        gaugeWhiteRangeGraduationsPaint.setColor(Color.WHITE);
        gaugeWhiteRangeGraduationsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gaugeWhiteRangeGraduationsPaint.setStrokeWidth(graduationExtremaStrokeWidth);

        gaugeTextPaintMin = new Paint();
        gaugeTextPaintMin.setAntiAlias(true);
        gaugeTextPaintMin.setDither(true);
        gaugeTextPaintMin.setColor(Color.WHITE);
        gaugeTextPaintMin.setStyle(Paint.Style.FILL);
        gaugeTextPaintMin.setTypeface(Typeface.DEFAULT_BOLD);
        gaugeTextPaintMin.setFakeBoldText(true);
        // The text size is the diameter divided by 14, about 20.8 px for a radius of 145.5.
        gaugeTextPaintMin.setTextSize((maxRadius * 2f / TEXT_SIZE_RATIO));
        gaugeTextPaintMin.setTextAlign(Paint.Align.RIGHT);

        gaugeTextPaintMax = new Paint();
        gaugeTextPaintMax.setAntiAlias(true);
        gaugeTextPaintMax.setDither(true);
        gaugeTextPaintMax.setColor(Color.WHITE);
        gaugeTextPaintMax.setStyle(Paint.Style.FILL);
        gaugeTextPaintMax.setTypeface(Typeface.DEFAULT_BOLD);
        gaugeTextPaintMax.setFakeBoldText(true);
        gaugeTextPaintMax.setTextSize((maxRadius * 2f / TEXT_SIZE_RATIO));
        gaugeTextPaintMax.setTextAlign(Paint.Align.CENTER);

        gaugeCurrentValueTextPaint = new Paint();
        gaugeCurrentValueTextPaint.setAntiAlias(true);
        gaugeCurrentValueTextPaint.setDither(true);
        gaugeCurrentValueTextPaint.setColor(Color.WHITE);
        gaugeCurrentValueTextPaint.setStyle(Paint.Style.FILL);
        gaugeCurrentValueTextPaint.setTextSize((maxRadius * 2f / TEXT_SIZE_RATIO));
        gaugeCurrentValueTextPaint.setTypeface(Typeface.DEFAULT);
        gaugeCurrentValueTextPaint.setFakeBoldText(false);
        gaugeCurrentValueTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Layout Method : Called when the layout should be set. Computes the view before drawing.
     * Usually called at very beginning and resize case
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //Layout
        super.onLayout(changed, l, t, r, b);
        //Dimensions
        this.width = getWidth();
        this.height = getHeight();
        //boudaries
        this.center = new PointF(width / 2f, height / 2f);
        // center uses the full view size while the radius uses the shorter side, which centers the
        // gauge in a non-square view.
        this.maxRadius = maxRadius();
        this.width = maxRadius;
        this.height = maxRadius;

        //Check if it's ok
        if (maxRadius != 0) {
            // The outer white disc keeps the unreduced radius, and the black face is drawn inside
            // it.
            this.whiteBackgroundRadius = maxRadius;
            // The white ring is carved out of maxRadius before any other length is derived, so
            // every ratio below applies to the reduced radius and moving this line changes all
            // sizes. For a 400x300 view: 150 becomes 145.5, and redZoneBorder is 0.91 * 145.5 =
            // 132.4.
            maxRadius -= lengthFromRatio(WHITE_BORDER_THICKNESS_RATIO);
            redZoneBorder = lengthFromRatio(RED_ZONE_BORDER_RATIO);
            redZoneTickness = lengthFromRatio(RED_ZONE_TICKNESS_RATIO);
            graduationBorder = lengthFromRatio(GRADUATION_BORDER_RATIO);
            graduationExtremaBorder = lengthFromRatio(GRADUATION_EXTREMA_BORDER_RATIO);
            graduationStrokeWidth = lengthFromRatio(GRADUATION_STROKE_WIDTH_RATIO);
            graduationExtremaStrokeWidth = lengthFromRatio((GRADUATION_EXTREMA_STROKE_WIDTH_RATIO));
            circularNeedleBaseRadius = lengthFromRatio(CIRCULAR_NEEDLE_BASE_RATIO);
            needleWidth = lengthFromRatio(NEEDLE_WIDTH_RATIO);

            // initPaint reads the stroke widths and maxRadius computed above, so it must stay
            // after them. The paints exist only once a layout with a nonzero radius has run.
            initPaint();
        }
    }

    /** On Draw Canvas : Draw Energy gauge **/
    @Override
    protected void onDraw(Canvas canvas) {//Check if it's ok
        // The paints and center used below are created only in onLayout.
        if (maxRadius <= 0) {
            return;
        }
        /** Circle **/
        /** White Background **/
        gaugeBackgroundPaint.setColor(Color.WHITE);
        canvas.drawCircle(center.x, center.y, whiteBackgroundRadius, gaugeBackgroundPaint);
        /** Black background **/
        gaugeBackgroundPaint.setColor(Color.BLACK);
        // The background paint stays black from here on, and the covering discs below rely on
        // that.
        canvas.drawCircle(center.x, center.y, maxRadius, gaugeBackgroundPaint);

        /** Red zone **/
        float rectAngle = 100;
        float blackAngle = rectAngle / 2;
        float rectAngleFrom = -90 + blackAngle;
        float rectAngleTo = 270 - blackAngle;
        // The arc spans 260 degrees with a 100-degree gap at the bottom. In canvas angles (0 at
        // three o'clock, growing clockwise) step 0 sits at 40 degrees, lower right, and step
        // totalSteps at 140 degrees, lower left. With 10 steps each slice is 26 degrees.
        float angleStepSlice = (360 - rectAngle) / totalSteps;

        // The wedge is drawn as a full pie from the center, then trimmed by the redZoneTickness
        // disc to a ring between 0.84 and 0.91 of the radius. Nothing is drawn until
        // setRedZoneLevel has run, because both constructors leave warningValueZone null.
        if (warningValueZone != null) {
            if (warningValueZone >= 0f && warningValueZone < totalSteps && mode == ModeEnum.INPUT) {
                // INPUT: the wedge starts at the maximum end and sweeps a negative angle,
                // counterclockwise, back to the warning level. With level 7 of 10 steps the sweep
                // is -78 degrees, from 40 to -38.
                canvas.drawArc(new RectF(center.x - redZoneBorder, center.y - redZoneBorder, center.x + redZoneBorder, center.y + redZoneBorder),
                        (-rectAngleFrom), ((warningValueZone - totalSteps) * angleStepSlice), true, gaugeRedZonePaint
                );
            } else if (warningValueZone == totalSteps && mode == ModeEnum.OUTPUT) {
                // OUTPUT: the wedge starts at the minimum end (40 - 260 = -220 degrees) and sweeps
                // clockwise up to the warning level.
                canvas.drawArc(new RectF(center.x - redZoneBorder, center.y - redZoneBorder, center.x + redZoneBorder, center.y + redZoneBorder),
                        (-rectAngleFrom) - (totalSteps * angleStepSlice), (warningValueZone * angleStepSlice), true, gaugeRedZonePaint
                );
            } else if (warningValueZone > 0f && mode == ModeEnum.OUTPUT) {
                canvas.drawArc(new RectF(center.x - redZoneBorder, center.y - redZoneBorder, center.x + redZoneBorder, center.y + redZoneBorder),
                        (-rectAngleFrom) - (totalSteps * angleStepSlice), (warningValueZone * angleStepSlice), true, gaugeRedZonePaint
                );
            }
        }
        // Cover the inner part with the background
        canvas.drawCircle(center.x, center.y, redZoneTickness, gaugeBackgroundPaint);

        /** Draw Graduations **/
        /** Graduations begin and end are 0 and totalSteps */
        Path WhiteGraduationsPath = new Path();
        for (int i = 0; i < totalSteps + 1; i++) {
            WhiteGraduationsPath.moveTo(center.x, center.y);
            PointF pointTo = pointForStep((-rectAngleFrom), angleStepSlice, i, center, redZoneBorder);
            WhiteGraduationsPath.lineTo(pointTo.x, pointTo.y);
        }
        WhiteGraduationsPath.close();
        // Ticks are spokes from the center. The graduationBorder disc then hides their inner part,
        // leaving marks from 0.80 to 0.91 on top of the red ring.
        canvas.drawPath(WhiteGraduationsPath, gaugeWhiteGraduationsPaint);
        // Cover the inner part with the background
        canvas.drawCircle(center.x, center.y, graduationBorder, gaugeBackgroundPaint);
        /** Draw Graduations Extrema **/
        /** Graduations begin and end are 0 and totalSteps */
        Path WhiteGraduationExtremaPath = new Path();
        WhiteGraduationExtremaPath.moveTo(center.x, center.y);
        PointF minGraduationPointTo = pointForStep((-rectAngleFrom), angleStepSlice, 0, center, redZoneBorder);
        WhiteGraduationExtremaPath.lineTo(minGraduationPointTo.x, minGraduationPointTo.y);
        WhiteGraduationExtremaPath.moveTo(center.x, center.y);
        PointF maxGraduationPointTo = pointForStep((-rectAngleFrom), angleStepSlice, totalSteps, center, redZoneBorder);
        WhiteGraduationExtremaPath.lineTo(maxGraduationPointTo.x, maxGraduationPointTo.y);
        WhiteGraduationExtremaPath.close();
        // The end ticks are thicker and hidden only up to 0.76, so they reach further inward than
        // the others.
        canvas.drawPath(WhiteGraduationExtremaPath, gaugeWhiteRangeGraduationsPaint);
        // Cover the inner part with the background
        canvas.drawCircle(center.x, center.y, graduationExtremaBorder, gaugeBackgroundPaint);

        /** Draw Text **/
        PointF minTextPointTo = pointForStep((-rectAngleFrom), angleStepSlice, totalSteps, center, maxRadius * 0.60f);
        String minBoundaryText = UnitUtils.formatUnit(minBoundaryValue, unitEnum);
        // The minimum label sits at the left end (step totalSteps), right aligned with an 8 px
        // nudge. The maximum label sits at the right end (step 0), centered. Both are at 0.60 of
        // the radius.
        canvas.drawText(minBoundaryText, 0, minBoundaryText.length(), minTextPointTo.x + 8.0f,
                minTextPointTo.y, gaugeTextPaintMin);

        PointF maxTextPointTo = pointForStep((-rectAngleFrom), angleStepSlice, 0, center, maxRadius * 0.60f);
        String maxBoundaryText = UnitUtils.formatUnit(maxBoundaryValue, unitEnum);
        canvas.drawText(maxBoundaryText, 0, maxBoundaryText.length(), maxTextPointTo.x,
                maxTextPointTo.y, gaugeTextPaintMax);

        /** Draw Current gauge level **/
        PointF currentValueTextPointTo = new PointF(center.x, (float) (center.y + (maxRadius * 0.70)));
        String currentValueString = UnitUtils.formatUnit(currentValue, unitEnum);
        canvas.drawText(currentValueString, 0, currentValueString.length(), currentValueTextPointTo.x,
                currentValueTextPointTo.y, gaugeCurrentValueTextPaint);

        /** Draw Current Needle Level  **/
        /** Needle **/
        canvas.drawCircle(center.x, center.y, circularNeedleBaseRadius, gaugeCurrentValueTextPaint);

        PointF needleFrom;
        PointF needleTo;
        PointF needleTriangleTop;
        Path needlePath = new Path();
        // The needle angle is 40 - slice * (totalSteps - level). Level 0 points at the lower-left
        // end (minimum) and level totalSteps at the lower-right end (maximum). At or beyond
        // totalSteps the needle is pinned to that right end.
        if (currentValueNeedle < totalSteps) {
            needleFrom = /** Graduations begin and end are 0 and totalSteps */
                    needlePointOnNeedleCircleForAngle((-rectAngleFrom), angleStepSlice * totalSteps - angleStepSlice * currentValueNeedle, 30, center, circularNeedleBaseRadius);
            needleTo = /** Graduations begin and end are 0 and totalSteps */
                    needlePointOnNeedleCircleForAngle((-rectAngleFrom), angleStepSlice * totalSteps - angleStepSlice * currentValueNeedle, -30, center, circularNeedleBaseRadius);
            needleTriangleTop = /** Graduations begin and end are 0 and totalSteps */
                    needlePointOnNeedleCircleForAngle((-rectAngleFrom), angleStepSlice * totalSteps - angleStepSlice * currentValueNeedle, 0, center, maxRadius * 2f / 3f);
        } else {
            needleFrom = /** Graduations begin and end are 0 and totalSteps */
                    needlePointOnNeedleCircleForAngle((-rectAngleFrom), 0, 30, center, circularNeedleBaseRadius);
            needleTo = /** Graduations begin and end are 0 and totalSteps */
                    needlePointOnNeedleCircleForAngle((-rectAngleFrom), 0, -30, center, circularNeedleBaseRadius);
            needleTriangleTop = /** Graduations begin and end are 0 and totalSteps */
                    needlePointOnNeedleCircleForAngle((-rectAngleFrom), 0, 0, center, maxRadius * 2f / 3f);
        }
        needlePath.moveTo(needleTriangleTop.x, needleTriangleTop.y);
        needlePath.lineTo(needleFrom.x, needleFrom.y);
        needlePath.lineTo(needleTo.x, needleTo.y);
        needlePath.lineTo(needleTriangleTop.x, needleTriangleTop.y);
        needlePath.close();
        canvas.drawPath(needlePath, gaugeNeedlePaint);

        /** Complete Current Needle Level with Picto **/
        if (drawableReferenceEnergyType != 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            // The id must name a decodable bitmap resource, since decodeResource returns null
            // otherwise. The picto is decoded and scaled on every draw to a square of 0.2 of the
            // radius, 29 px for a radius of 145.5, and placed centered below the value text.
            Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), drawableReferenceEnergyType);
            Bitmap img = Bitmap.createScaledBitmap(imageBitmap, (int) (maxRadius * 0.2), (int) (maxRadius * 0.2), true);
            imageBitmap.recycle();
            canvas.drawBitmap(img, (int) (center.x - ((maxRadius * 0.2) / 2)), (float) (center.y + (maxRadius * 0.75)), paint);
        }
        /** Draw Current Needle BaseCircle Background**/
        gaugeCurrentValueTextPaint.setColor(Color.BLACK);
        canvas.drawCircle(center.x, center.y, circularNeedleBaseRadius * 0.8f, gaugeCurrentValueTextPaint);
        gaugeCurrentValueTextPaint.setColor(Color.WHITE);
    }

    /**
     * Returns the point where the tick mark should be drawn.
     *
     * @param beginAngle   The angle of the first item (minimum value).
     * @param angleStepLen The angle dimension of a slice.
     * @param stepNumber   The index of the pointer (minimum value is 0).
     * @param center       The center of the circle used to draw ticks.
     * @param step         The ray length.
     * @return The point of the tick for the given parameters.
     */
    private PointF pointForStep(float beginAngle, float angleStepLen, int stepNumber, PointF center, float step) {
        // The angle decreases per step, and because screen y points down this walks
        // counterclockwise over the top: 40 - 10 * 26 = -220 degrees, the same direction as 140.
        double cosx = Math.cos(((beginAngle - (stepNumber * angleStepLen)) * Math.PI) / 180);
        double sinx = Math.sin(((beginAngle - (stepNumber * angleStepLen)) * Math.PI) / 180);
        float pointx = (float) (step * cosx);
        float pointy = (float) (step * sinx);
        pointx += center.x;
        pointy += center.y;
        return new PointF(pointx, pointy);
    }

    /**
     * angleStepLen here is an angular offset in degrees, not a slice width. angleWidth turns the
     * point sideways from that direction.
     */
    private PointF needlePointOnNeedleCircleForAngle(float beginAngle, float angleStepLen, float angleWidth, PointF center, float step) {
        double cosx = Math.cos(((beginAngle - (angleStepLen) + (angleWidth)) * Math.PI) / 180);
        double sinx = Math.sin(((beginAngle - (angleStepLen) + (angleWidth)) * Math.PI) / 180);
        float pointx = (float) (step * cosx);
        float pointy = (float) (step * sinx);
        pointx += center.x;
        pointy += center.y;
        return new PointF(pointx, pointy);
    }

    private float lengthFromRatio(float ratio) {
        return (maxRadius * ratio);
    }

    /**
     * Steps number describes the number of intervals on the gauge between his minimum and maximum. Example : minimum= 0, max=100, steps=10 would be 1 step each 10 percent.
     *
     * @param redraw            if Application needs to redraw the component.
     */
    public void setStepsNumber(int stepsNumber, boolean redraw) {
        // Negative counts are rejected. The count sets both the number of slices and the step
        // index of the left end.
        if (stepsNumber < 0) {
            throw new IllegalStateException(String.format("%s StepsNumber must be positive", TAG));
        } else {
            this.totalSteps = stepsNumber;
        }
        if (redraw) {
            invalidate();
        }
    }

    /**
     * Value is absolute in energy unit ex : Watts for electricity (consumption/production).
     * The needle moves accordingly.
     *
     * @param value  Value descriptor
     * @param redraw if Application needs to redraw the component.
     */
    public void setCurrentValue(float value, boolean redraw) {
        // Example: 1500 W with a maximum of 3000 gives level 5 with 10 steps. maxBoundaryValue must
        // already be set. While it is still 0, the float division gives infinity, which is clamped to
        // totalSteps for positive values and to 0 for negative ones or for 0 / 0.
        currentValueNeedle = ((value / maxBoundaryValue) * totalSteps);// Determine angle according to current value relatively to the boundary value (max / min)
        if (!(currentValueNeedle >= 0f)) {
            currentValueNeedle = new Float(0f);
        } else if (currentValueNeedle > totalSteps) {
            currentValueNeedle = new Float(totalSteps);
        }
        this.currentValue = value;
        if (redraw) {
            invalidate();
        }
    }

    /**
     * Current value is absolute in energy unit ex : Watts for electricity (consumption/production).
     *
     * @return currentValueUnit Current value in energy unit ex : Watts for electricity (consumption/production).
     */
    public Float getCurrentValue() {
        return currentValue;
    }

    /**
     * Value is absolute in energy unit ex : Watts for electricity (consumption/production).
     * The red zone is drawn accordingly.
     *
     * @param value  Value descriptor
     * @param redraw if Application needs to redraw the component.
     */
    public void setRedZoneLevel(float value, boolean redraw) {
        // This uses the same 0 to totalSteps scaling as the needle, so call it after init has set the
        // maximum.
        warningValueZone = ((value / maxBoundaryValue) * totalSteps);// Determine angle according to current value relatively to the boundary value (max / min)
        if (warningValueZone < 0f) {
            warningValueZone = new Float(0f);
        } else if (warningValueZone > totalSteps) {
            warningValueZone = new Float(totalSteps);
        }
        if (redraw) {
            invalidate();
        }
    }

    /**
     * Init or reset view.
     *
     * @param minBoundaryValue   the minimum power value (thought cycle) (positive or negative)
     * @param maxBoundaryValue   the maximum power value  (thought cycle)  (positive or negative)
     * @param currentLevelUnit   the current power in unit (thought cycle)  (positive or negative)
     * @param redrawView         If we need to .invalidate() call to draw view
     * @param mode               : if energy mode INPUT or OUTPUT
     */
    public void init(Float minBoundaryValue, Float maxBoundaryValue, Float currentLevelUnit, boolean redrawView, ModeEnum mode) {
        this.minBoundaryValue = minBoundaryValue;
        this.maxBoundaryValue = maxBoundaryValue;
        // maxBoundaryValue must be assigned before this call because the needle level divides by
        // it. A null currentLevelUnit or maxBoundaryValue throws NullPointerException on unboxing.
        setCurrentValue(currentLevelUnit, false);
        this.mode = mode;

        if (redrawView) {
            invalidate();
        }
    }

    /**
     * Set the unit used to format the displayed values.
     * @param unitEnum new Unity.
     * @param redraw whether redraw (callback for in calling View)
     */
    public void setCurrentUnit(UnitEnum unitEnum, boolean redraw) {
        this.unitEnum = unitEnum;
        if (redraw) {
            invalidate();
        }
    }

    /**
     * Set the drawable R.drawable representing the energy type of the gauge.
     * @param drawableReference checking existence necessary, remove using  resetDrawableReferenceEnergyType()
     * @param redraw whether redraw (callback for in calling View)
     */
    public void setDrawableReferenceEnergyType(int drawableReference, boolean redraw){
        this.drawableReferenceEnergyType = drawableReference;
        if(redraw){
            invalidate();
        }
    }
    /**
     * Reset Presence drawable.
     */
    public  void resetDrawableReferenceEnergyType() {
        //Raz Drawable.
        drawableReferenceEnergyType = 0;
        invalidate();
    }

    /** If Energy gauge is INPUT or OUTPUT, used for drawing scale */
    public enum ModeEnum {
        INPUT, OUTPUT
    }

    /** R.drawable reference : Bitmap*/
    private int drawableReferenceEnergyType = 0;
}
