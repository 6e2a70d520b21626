/*
 * Sizes a LinearLayout to a width:height ratio taken from XML attributes (default 4:3), with an
 * optional band of extra height in dp that sits outside the ratio. onMeasure finds the largest box
 * of that ratio that fits the parent's constraints. It then passes that box to LinearLayout as
 * exact sizes, so the children lay out inside it.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.welvera.android.domovea.tablet.R;

public class FixedAspectRatioLinearLayout extends LinearLayout {

	public FixedAspectRatioLinearLayout(Context context) {
		super(context);
	}

	public FixedAspectRatioLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
        Init(context, attrs);
	}

	public FixedAspectRatioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        Init(context, attrs);
	}
	
	private void Init(Context context, AttributeSet attrs)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioLinearLayout);
	    mAspectRatioWidth = a.getInt(R.styleable.FixedAspectRatioLinearLayout_spectRatioWidth, 4);
	    mAspectRatioHeight = a.getInt(R.styleable.FixedAspectRatioLinearLayout_spectRatioHeight, 3);
	    mDedicatedHeightDp = a.getInt(R.styleable.FixedAspectRatioLinearLayout_dedicatedHeightDp, 0);
	    a.recycle();
	}
	
    /**
     * These initializers run after the superclass constructor and before Init, so Init overwrites
     * them. They stay in force only for the one-argument constructor, which never calls Init;
     * there the reserved height stays 0.
     */
    private int mAspectRatioWidth = 4;
    private int mAspectRatioHeight = 3;
    private int mDedicatedHeightDp;
    
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
    {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // The dp value is converted to pixels and truncated: 48dp at density 2.0 gives 96px. That
        // amount is taken from the available height here and added back in the final height spec.
        int dedicatedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mDedicatedHeightDp, getResources().getDisplayMetrics());
        
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec) - dedicatedHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Check to see if the view is width constrained unspecified,
        // or doesn't care. If its width
        // constrained, figure out what its height should be.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            originalWidth = originalHeight * mAspectRatioWidth
                    / mAspectRatioHeight;
        }

        // or height constrained, figure out what its width should be
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            originalHeight = originalWidth * mAspectRatioHeight
                    / mAspectRatioWidth;
        }

        // If with the given with and height we can fix the aspect ratio
        // view yeh! else give the maximum size
        int newHeight = originalWidth * mAspectRatioHeight / mAspectRatioWidth;
        int newWidth = originalWidth;
        // When the width-first fit is taller than the room, height becomes the limit: at 4:3 with
        // width 400 and height 200, newHeight 300 > 200, so the box becomes 266 x 200.
        if (newHeight > originalHeight) {
            newWidth = originalHeight * mAspectRatioWidth / mAspectRatioHeight;
            newHeight = originalHeight;
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight + dedicatedHeight, MeasureSpec.EXACTLY));
    }
}
