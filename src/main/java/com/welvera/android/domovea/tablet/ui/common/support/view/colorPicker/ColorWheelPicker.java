/*
 * Draws the wheel drawable in a square fitted to the padded content box, plus a marker whose
 * position and fill follow hueAngle and saturationValue. Touches go through moveMarker, which sets
 * the saturation to 0 inside the centre area and to 100 anywhere else, taking the hue from the
 * touch angle. A touch therefore gives only white or a full colour, while setSaturationValue can
 * place the marker in between. onDraw and the touch code both derive the radius and centre from
 * the current size and padding, so the drawing and the touch mapping stay aligned.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welvera.android.domovea.tablet.R;

/**
 * Hue wheel (drawable b_rgb_colorpicker): the angle around the centre is the hue (0 = red on the
 * right, counter-clockwise), the distance from the centre the saturation (0 to 100). A marker shows
 * the current colour. Releasing a touch on the wheel reports the hue picked, or -1 (white) when
 * released at the centre.
 */
public class ColorWheelPicker extends View {

	/**
	 * Told the hue picked (0 to 359), or -1 for white.
	 */
	public interface OnColorChangedListener {
		void colorChanged(int hue);
	}

	/** Fraction of the radius, around the centre, that picks white. */
	private static final float WHITE_AREA_RATIO = 0.15f;
	/**
	 * Marker radius as a fraction of the wheel radius; onDraw keeps it at no less than 4px.
	 */
	private static final float MARKER_RADIUS_RATIO = 0.06f;

	private OnColorChangedListener colorListener;
	private final Drawable wheelDrawable;
	private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markerFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int defaultSize;

	private int hueAngle = 0;
	private int saturationValue = 0;

	public ColorWheelPicker(Context context) {
		this(context, null);
	}

	public ColorWheelPicker(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorWheelPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		wheelDrawable = getResources().getDrawable(R.drawable.b_rgb_colorpicker);
		defaultSize = getResources().getDimensionPixelSize(R.dimen.color_wheel_part_size);
		markerPaint.setStyle(Paint.Style.STROKE);
		markerPaint.setColor(Color.DKGRAY);
		markerPaint.setStrokeWidth(3);
		markerFillPaint.setStyle(Paint.Style.FILL);
	}

	public void setColorListener(OnColorChangedListener colorListener) {
		this.colorListener = colorListener;
	}

	/**
	 * Moves the marker to the hue, in degrees.
	 */
	public void setHueAngle(int hueAngle) {
		// The double modulo keeps negative input in range: -30 gives 330, and 725 gives 5.
		this.hueAngle = ((hueAngle % 360) + 360) % 360;
		invalidate();
	}

	/**
	 * Moves the marker to the saturation, from 0 (centre) to 100 (rim).
	 */
	public void setSaturationValue(int saturationValue) {
		this.saturationValue = Math.max(0, Math.min(100, saturationValue));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the dimen as the wanted size and lets the parent's limits win, then uses the
		// smaller side so the view is square.
		int width = resolveSize(defaultSize, widthMeasureSpec);
		int height = resolveSize(defaultSize, heightMeasureSpec);
		int size = Math.min(width, height);
		setMeasuredDimension(size, size);
	}

	private float getRadius() {
		return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
	}

	private float getCenterX() {
		return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
	}

	private float getCenterY() {
		return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = getRadius();
		float cx = getCenterX();
		float cy = getCenterY();
		if (wheelDrawable != null) {
			wheelDrawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
			wheelDrawable.draw(canvas);
		}
		double angle = Math.toRadians(hueAngle);
		float distance = radius * saturationValue / 100f;
		float markerX = cx + (float) (Math.cos(angle) * distance);
		// Screen y grows downward, so the sine is subtracted to keep hue angles counter-clockwise;
		// with radius 100, hue 90 and saturation 100, the marker sits 100px above the centre.
		float markerY = cy - (float) (Math.sin(angle) * distance);
		float markerRadius = Math.max(4, radius * MARKER_RADIUS_RATIO);
		markerFillPaint.setColor(Color.HSVToColor(new float[] {hueAngle, saturationValue / 100f, 1f}));
		canvas.drawCircle(markerX, markerY, markerRadius, markerFillPaint);
		canvas.drawCircle(markerX, markerY, markerRadius, markerPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float radius = getRadius();
		float dx = event.getX() - getCenterX();
		// Flipped the same way as in onDraw, so a touch above the centre has a positive dy.
		float dy = getCenterY() - event.getY();
		double distance = Math.sqrt(dx * dx + dy * dy);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Refusing the down event means no further events of this gesture come to this
				// view.
				if (distance > radius) {
					// Outside the wheel.
					return false;
				}
				// Stops a scrolling parent from taking over the drag while the marker moves.
				getParent().requestDisallowInterceptTouchEvent(true);
				moveMarker(dx, dy, distance, radius);
				return true;
			case MotionEvent.ACTION_MOVE:
				moveMarker(dx, dy, distance, radius);
				return true;
			case MotionEvent.ACTION_UP:
				moveMarker(dx, dy, distance, radius);
				if (colorListener != null) {
					// A release inside the white area reports -1, even though hueAngle keeps its
					// last value.
					colorListener.colorChanged(saturationValue == 0 ? -1 : hueAngle);
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	private void moveMarker(float dx, float dy, double distance, float radius) {
		if (radius <= 0) {
			return;
		}
		// Example: with a radius of 200, the white area covers touches closer than 30px to the
		// centre.
		if (distance < radius * WHITE_AREA_RATIO) {
			saturationValue = 0;
		} else {
			// atan2 gives -180 to 180 degrees, so a touch straight below the centre gives -90,
			// which is stored as 270. A drag beyond the rim still counts, at saturation 100.
			int angle = (int) Math.round(Math.toDegrees(Math.atan2(dy, dx)));
			hueAngle = (angle + 360) % 360;
			saturationValue = 100;
		}
		invalidate();
	}
}
