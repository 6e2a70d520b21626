/*
 * Sets up a rounded, optionally stroked background and a solid-colour selector once at
 * construction. It then clips the drawing of its rows to a rounded path that is rebuilt on each
 * size change, so rows are cut at the background's corners. In the layout editor, all of this
 * setup is skipped.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.dragndrop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

/**
 * {@link DragSortListView} with the look of the RoundedRectListView: a rounded background (radius
 * 16dp, RoundedRectListView attributes backgroundColor, selectionColor and strokeColor) whose rows
 * are clipped to the same rounded rectangle.
 */
public class DragRoundedRectListView extends DragSortListView {

	private static final float RADIUS_IN_DP = 16;

	private int backgroundColor;
	private int strokeColor;
	private int selectionColor;
	private int radius_in_px;
	private Path mClip;

	public DragRoundedRectListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public DragRoundedRectListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DragRoundedRectListView(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		if (!isInEditMode()) {
			// Without attributes, the stroke colour stays 0, so neither a border nor an inset is
			// added.
			if (attrs == null) {
				backgroundColor = Color.WHITE;
				selectionColor = 0xff00aad2;
			} else {
				TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedRectListView);
				backgroundColor = a.getColor(R.styleable.RoundedRectListView_backgroundColor, Color.WHITE);
				selectionColor = a.getColor(R.styleable.RoundedRectListView_selectionColor, 0xff00aad2);
				strokeColor = a.getColor(R.styleable.RoundedRectListView_strokeColor, 0);
				a.recycle();
			}

			// clipPath in dispatchDraw needs software drawing.
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			// Example: at a display density of 2.0, the 16dp radius gives 32px; the cast drops any
			// fraction.
			radius_in_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_IN_DP, getResources().getDisplayMetrics());

			GradientDrawable gd = new GradientDrawable();
			gd.setCornerRadius(radius_in_px);
			gd.setColor(backgroundColor);
			// A stroke colour of 0 means no border, both here and for the selector below.
			if (strokeColor != 0) {
				gd.setStroke(1, strokeColor);
			}
			CompatibilityHelper.setBackground(this, gd);

			// A transparent cache hint stops the list from filling its scrolling cache with a
			// solid colour over the rounded background.
			setCacheColorHint(Color.TRANSPARENT);
			setVerticalFadingEdgeEnabled(false);

			StateListDrawable sld = new StateListDrawable();
			GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {selectionColor, selectionColor});
			if (strokeColor != 0) {
				// A 1px inset keeps the selection off the border.
				InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable, 1);
				// StateListDrawable uses the first matching entry, so pressed-and-enabled is
				// listed before plain enabled; both entries show the same drawable.
				sld.addState(PRESSED_ENABLED_STATE_SET, insetDrawable);
				sld.addState(ENABLED_STATE_SET, insetDrawable);
			} else {
				sld.addState(PRESSED_ENABLED_STATE_SET, gradientDrawable);
				sld.addState(ENABLED_STATE_SET, gradientDrawable);
			}
			setSelector(sld);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The clip follows the current size and uses the same radius as the background, so rows
		// are cut exactly where the background's corners are.
		mClip = new Path();
		RectF rect = new RectF(0, 0, w, h);
		mClip.addRoundRect(rect, radius_in_px, radius_in_px, Path.Direction.CW);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save();
		// Before the first size change there is no path yet, and the rows draw unclipped.
		if (mClip != null) {
			canvas.clipPath(mClip);
		}
		super.dispatchDraw(canvas);
		// Restoring the saved state removes the clip before anything else draws on this canvas.
		canvas.restore();
	}
}
