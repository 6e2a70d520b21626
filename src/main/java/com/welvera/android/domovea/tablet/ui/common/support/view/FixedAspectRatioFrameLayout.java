/*
 * Measures itself as the largest rectangle with the configured ratio that fits in the offered
 * width and height, then measures its children at exactly that size. In XML, the ratio comes from
 * the aspectRatioWidth and aspectRatioHeight attributes; the one-argument constructor keeps 4:3.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welvera.android.domovea.tablet.R;

/**
 * Frame that keeps a width:height ratio, 4:3 by default, inside the space it is given.
 */
public class FixedAspectRatioFrameLayout extends FrameLayout {

	private int mAspectRatioWidth = 4;
	private int mAspectRatioHeight = 3;

	public FixedAspectRatioFrameLayout(Context context) {
		super(context);
	}

	public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
		mAspectRatioWidth = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioWidth, 4);
		mAspectRatioHeight = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioHeight, 3);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// An unconstrained side follows from the other one.
		if (widthMode == MeasureSpec.UNSPECIFIED) {
			// Example: a height of 300 with an unspecified width at 4:3 gives a width of 400; the
			// fitting step below then keeps 400x300.
			originalWidth = originalHeight * mAspectRatioWidth / mAspectRatioHeight;
		}
		if (heightMode == MeasureSpec.UNSPECIFIED) {
			originalHeight = originalWidth * mAspectRatioHeight / mAspectRatioWidth;
		}

		// Example: 800x450 at 4:3 gives 600x450.
		int newHeight = originalWidth * mAspectRatioHeight / mAspectRatioWidth;
		int newWidth = originalWidth;
		// When the height derived from the width overflows the space, the height becomes the limit
		// and the width is scaled from it; otherwise the full width is kept. Integer division
		// rounds down, so a width of 1000 at 4:3 gives 750, and so does 1001.
		if (newHeight > originalHeight) {
			newWidth = originalHeight * mAspectRatioWidth / mAspectRatioHeight;
			newHeight = originalHeight;
		}

		// Both sides are passed down as EXACTLY, so the children are measured at the fitted ratio
		// size and not at the parent's original limits.
		super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
	}
}
