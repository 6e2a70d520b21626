/*
 * Draws a round knob with numbered steps from 0 to nbSteps spaced evenly around a ring, plus a
 * cursor the user drags with a finger. onLayout derives the center and radius from the view size
 * and places the cursor on currentSpeed. onDraw paints the dial from those fields and from
 * touchCoord. During a drag, onTouchEvent moves the cursor along a fixed-radius circle that
 * follows the finger's angle; on release it converts the angle to the nearest step, snaps the
 * cursor there and reports the step to the KnobValueListener. Angles use screen coordinates, so 90
 * degrees points straight down, where step 0 sits, and steps advance clockwise.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.ventilation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class KnobView extends View {

    private static final String TAG = KnobView.class.getSimpleName();

    /**
     * Set in onLayout. radiusMaster comes from the width alone, so the dial spans the full width
     * and is centered vertically.
     */
    private int centerX, centerY, radiusMaster;
    /**
     * Center of the drawn cursor in view coordinates. onLayout, both setters and onTouchEvent
     * replace it, and onDraw reads it.
     */
    private PointF touchCoord;
    private LinearGradient middleGradient;
    /**
     * Rebuilt on every onDraw, because its center follows the cursor.
     */
    private RadialGradient cursorGradient;

    /**
     * Called once per ACTION_UP with the snapped step.
     */
    private KnobValueListener knobValueListener;

    // states
    private int nbSteps = 1;
    /**
     * Step the cursor is placed on at layout time; the setters clamp it to at most nbSteps.
     */
    private int currentSpeed = 0;

    /**
     * The fractions below scale radiusMaster. The dial is a white rim, a black disc at 0.99, a
     * white ring at 0.70 and a gradient disc inside that; labels and ticks show only in the band
     * between 0.75 and 0.95.
     */
    private final float percentMiddleCircle = 0.70f;
    private final float masterClipRadiusPercent = 0.95f;
    private final float blackCircleRadiusPercent = 0.99f;
    private final float littleClipRadiusPercent = 0.75f;
    private final float textPositionPercent = 0.88f;
    private final float textSizePercent = 0.18f;
    private final float cursorOutsideCiclePercent = 0.10f;
    private final float cursorInsideCiclePercent = 0.09f;
    /**
     * With its outer radius of 0.10, the cursor stays inside the gradient disc, which ends at 0.99
     * * 0.70 = 0.693 of the radius.
     */
    private final float cursorCoordinateOffsetPercent = 0.55f;
    private final float startAngle = 0;

    public KnobView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public KnobView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public KnobView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        // use a software layer
        if (Build.VERSION.SDK_INT >= 11) {
            // Keeps the clipPath calls in onDraw on a software canvas.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int colorsGradient[] = new int[]{0xFF747474, 0xFF1B1B1B};
        // Vertical gradient over the view height: light grey up to 20 percent, dark grey from 70
        // percent, mirrored beyond the ends.
        middleGradient = new LinearGradient(centerX / 2, 0, centerX / 2,
                this.getHeight(), colorsGradient,
                new float[]{0.2f, 0.7f}, Shader.TileMode.MIRROR);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        radiusMaster = getWidth() / 2;
        // Recomputed here because the cursor position depends on the center and radius just set.
        touchCoord = getCoordForCusorViewInStep(currentSpeed);
    }

	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save canvas for later usage
        canvas.save();

        // After each gradient draw the shader is set back to null, so later solid fills use the
        // plain color.
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);

        // draw background circle
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, radiusMaster, paint);

        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, radiusMaster * blackCircleRadiusPercent, paint);

        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, percentMiddleCircle * radiusMaster, paint);

        paint.setShader(middleGradient);
        // Slightly smaller than the white 0.70 disc, which leaves a thin white border around the
        // gradient.
        canvas.drawCircle(centerX, centerY, blackCircleRadiusPercent * radiusMaster * percentMiddleCircle, paint);
        paint.setShader(null);

        // cursor drawing
        paint.setColor(Color.BLACK);
        // A black disc of 0.10 under a gradient disc of 0.09, which leaves a thin black outline
        // around the cursor.
        canvas.drawCircle(touchCoord.x, touchCoord.y, cursorOutsideCiclePercent * radiusMaster, paint);
        int[] cursorColorGradient = new int[]{Color.WHITE, Color.GRAY};
        // The highlight center is shifted up and left of the cursor center, so the white-to-grey
        // shading looks lit from the top left.
        cursorGradient = new RadialGradient(
                touchCoord.x - cursorInsideCiclePercent * radiusMaster / 2f,
                touchCoord.y - cursorInsideCiclePercent * radiusMaster / 2.5f,
                cursorInsideCiclePercent * radiusMaster, cursorColorGradient,
                new float[]{-1f, 1f}, Shader.TileMode.CLAMP);
        paint.setShader(cursorGradient);
        canvas.drawCircle(touchCoord.x, touchCoord.y, cursorInsideCiclePercent * radiusMaster, paint);
        paint.setShader(null);

        // draw steps
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        float spacingAngle = getSpacingAngleInDegree();

        // clip circle hole define
        Path holeClipPath = new Path();
        holeClipPath.addCircle(centerX, centerY, littleClipRadiusPercent * radiusMaster, Path.Direction.CW);
        // Removing the inner disc and then intersecting with the 0.95 disc confines drawing to a
        // ring, so the lines from the center show only as short ticks.
        canvas.clipPath(holeClipPath, Region.Op.DIFFERENCE);

        // clip circle edge define
        Path edgeClipPath = new Path();
        edgeClipPath.addCircle(centerX, centerY, masterClipRadiusPercent * radiusMaster, Path.Direction.CW);
        canvas.clipPath(edgeClipPath);

        paint.setTextSize(textSizePercent * radiusMaster);
        // The label rotation pivot is shifted a quarter of the text size right of and above the
        // text origin.
        float rotationOffsetText = textSizePercent * radiusMaster / 4;

        // Draws nbSteps + 1 labels, each at the bottom of a frame that turns by one spacing per
        // pass. The two half-spacing rotations around the center add up to that turn and put each
        // tick midway between neighboring labels. For example, nbSteps = 3 gives 90 degrees: 0 at
        // the bottom, 1 at the left, 2 at the top and 3 at the right, matching
        // getCoordForCusorViewInStep.
        for (int step = 0; step <= nbSteps; step++) {
            // rotate canvas to write numbers correctly
            canvas.rotate(360f - step * spacingAngle,
                    centerX + rotationOffsetText,
                    centerY + textPositionPercent * radiusMaster - rotationOffsetText);
            // The rotation just before this cancels the frame's accumulated turn of step *
            // spacingAngle, so digits stay upright; the rotation after it undoes that, because the
            // two sum to 360 degrees.
            canvas.drawText(String.valueOf(step), centerX, centerY
                    + textPositionPercent * radiusMaster, paint);
            canvas.rotate(step * spacingAngle, centerX + rotationOffsetText,
                    centerY + textPositionPercent * radiusMaster - rotationOffsetText);

            // rotate canvas to draw lines
            canvas.rotate(spacingAngle / 2f, centerX, centerY);
            // The line runs from the center to the rim, but only the part inside the clipped ring
            // is visible, as a tick half a spacing past this label.
            canvas.drawLine(centerX, centerY, centerX, centerY + radiusMaster,
                    paint);
            canvas.rotate(spacingAngle / 2f, centerX, centerY);
        }

        // restore clipping canvas
        canvas.restore();
        canvas.translate(-centerX, -centerY);

    }

    private float getSpacingAngleInDegree() {
        // The nbSteps + 1 label positions share the full circle, e.g. 360 / 5 = 72 degrees for
        // nbSteps = 4.
        return 360f / (nbSteps + 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled knob does not consume events, so touches pass it by.
        if (!isEnabled())
            return false;

        // Offsets from the dial center, which is the origin the angle helpers expect.
        float xEvt = event.getX() - centerX;
        float yEvt = event.getY() - centerY;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // While dragging, the cursor follows the finger's angle at the fixed cursor
                // radius, whatever the finger's distance from the center, and no step is reported
                // yet.
                PointF touchMove = getCoordForCursorViewInCirle(new PointF(xEvt, yEvt));
                float angle = getAngleForCoordTouch(new PointF(xEvt, yEvt));
                int step = getSpeedForAngle(angle);
                touchCoord = touchMove;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // On release, the angle becomes the nearest step, the cursor snaps onto that label
                // and the listener receives the step.
                angle = getAngleForCoordTouch(new PointF(xEvt, yEvt));
                step = getSpeedForAngle(angle);
                touchMove = getCoordForCusorViewInStep(step);
                touchCoord = touchMove;
                invalidate();

                knobValueListener.valueChanged(step);
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the following MOVE and UP
        // events coming to this view.
        return true;
    }

    /**
     * Converts an offset from the center into degrees in [0, 360), measured from the positive x
     * axis toward positive y, which is clockwise on screen. atan alone covers only -90 to 90, so
     * the sign of x picks the quadrant: (-1, -1) gives 45 + 180 = 225 and (1, -1) gives -45 + 360
     * = 315. The center itself yields 0.
     */
    private float getAngleForCoordTouch(PointF touchMove) {
        float touchIntoCircle = 0;
        if (touchMove.x > 0) {
            if (touchMove.y >= 0) {
                touchIntoCircle = (float) Math.atan(touchMove.y / touchMove.x);
            } else {
                touchIntoCircle = (float) (Math.atan(touchMove.y / touchMove.x) + 2 * Math.PI);
            }
        } else if (touchMove.x == 0) {
            if (touchMove.y > 0) {
                touchIntoCircle = (float) (Math.PI / 2);
            } else if (touchMove.y == 0) {
                touchIntoCircle = 0;
            } else {
                touchIntoCircle = (float) (1.5 * Math.PI);
            }
        } else {
            touchIntoCircle = (float) (Math.atan(touchMove.y / touchMove.x) + Math.PI);
        }

        return (float) Math.toDegrees(touchIntoCircle);
    }

    /**
     * Picks the step whose sector holds the angle. Step 0 sits at 90 degrees, so the angle is
     * shifted by -90 plus half a spacing to put sector edges midway between labels, and angles
     * before step 0's sector wrap by 360. With nbSteps = 4 (spacing 72), 90 gives step 0 and 162
     * gives step 1; 30 is under 54, so (30 - 90 + 36 + 360) / 72 = 4.67, which truncates to step
     * 4. Results run from 0 to nbSteps.
     */
    private int getSpeedForAngle(float angle) {
        int step;

        float angleToTest = angle - 90 + getSpacingAngleInDegree() / 2f;
        if (angle >= (90 - getSpacingAngleInDegree() / 2f))
            step = (int) (angleToTest / getSpacingAngleInDegree());
        else
            step = (int) ((angleToTest + 360) / getSpacingAngleInDegree());

        return step;
    }

    /**
     * get circle coordinates for the selected number
     *
     * @param step
     * @return PointF coordinate
     */
    private PointF getCoordForCusorViewInStep(int step) {
        // Step 0 is at 90 degrees (straight down) and each further step is one spacing clockwise,
        // at 0.55 of the radius from the center.
        float angDegree = 90 + step * getSpacingAngleInDegree();

        float x = (float) (radiusMaster * cursorCoordinateOffsetPercent * Math
                .cos(Math.toRadians(angDegree)))
                + centerX;
        float y = (float) (radiusMaster * cursorCoordinateOffsetPercent * Math
                .sin(Math.toRadians(angDegree)))
                + centerY;

        return new PointF(x, y);
    }

    /**
     * get circle coordinates for touch
     *
     * @param point
     * @return PointF coordinate
     */
    private PointF getCoordForCursorViewInCirle(PointF point) {
        // Uses the same radius as the step positions at the raw touch angle, so the dragged cursor
        // slides along the circle the snapped cursor uses.
        float angle = getAngleForCoordTouch(point);

        float x = (float) (radiusMaster * cursorCoordinateOffsetPercent * Math
                .cos(Math.toRadians(angle)))
                + centerX;
        float y = (float) (radiusMaster * cursorCoordinateOffsetPercent * Math
                .sin(Math.toRadians(angle)))
                + centerY;

        return new PointF(x, y);
    }

    public void setStepsInfos(int currentStep, int n) {
        // Sets the step count and the current step together. The step is clamped only from above,
        // and currentStep is clamped as well because it is what positions the cursor below.
        nbSteps = n;
        currentSpeed = currentStep;
        if (currentSpeed > nbSteps) {
            currentStep = nbSteps;
            currentSpeed = nbSteps;
            Log.w(TAG, "Ventilation: current speed > max speed");
        }

        touchCoord = getCoordForCusorViewInStep(currentStep);
        invalidate();
    }

    /**
     * Moves the cursor to the given step, clamping values above nbSteps to nbSteps with a warning;
     * the listener is not called.
     */
    public void setCurrentSpeedStep(int speed) {
        currentSpeed = speed;
        if (currentSpeed > nbSteps) {
            currentSpeed = nbSteps;
            Log.w(TAG, "Ventilation: current speed > max speed");
        }
        touchCoord = getCoordForCusorViewInStep(currentSpeed);
        invalidate();
    }

    public void setKnobValueListener(KnobValueListener knobValueListener) {
        this.knobValueListener = knobValueListener;
    }
}
