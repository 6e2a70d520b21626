package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Implements a simple {@link ImageView} that itself ask to be displayed using
 * the aspect ratio of his drawable.
 *
 * No XML attribute is needed fore this one
 *
 */
public class FixedAspectRatioImageView extends ImageView {

	private OnLayoutSizeIsDetermined onLayoutSizeIsDeterminedListener;
	
	public FixedAspectRatioImageView(Context context) {
		super(context);
	}

	public FixedAspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FixedAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    private int mAspectRatioWidth;
    private int mAspectRatioHeight;

    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
    {
    	Drawable d = getDrawable();
    	// Falls back to a 1:1 ratio when there is no drawable or its intrinsic size is zero or
    	// negative, so the divisions below never divide by zero.
    	if ( d != null && d.getIntrinsicHeight() > 0 && d.getIntrinsicWidth() > 0 )
    	{
	        mAspectRatioHeight = d.getIntrinsicHeight();
	        mAspectRatioWidth = d.getIntrinsicWidth();
	        
	        // ensure the layout owner knows about the width and height
	        // so that level of details can be applied to the drawable
	        if ( onLayoutSizeIsDeterminedListener != null )
	        {
	        	// Called on every measure pass, which may be several times per layout, and before
	        	// super.onMeasure, so the measured size is not updated yet when the listener runs.
	        	onLayoutSizeIsDeterminedListener.LayoutSizeIsDetermined();
	        }
    	}
    	else
    	{
	        mAspectRatioHeight = 1;
	        mAspectRatioWidth = 1;
    	}

        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Check to see if the view is width constrained unspecified,
        // or doesn't care. If its width
        // constrained, figure out what its height should be.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // With an UNSPECIFIED width, the width is derived from the height. If both modes are
            // UNSPECIFIED, both sizes usually arrive as 0 and the view measures 0x0.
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
        // Example: a 400x300 drawable with an 800 wide by 500 high limit gives 800*300/400 = 600,
        // which is over 500. So the width becomes 500*400/300 = 666, truncated by integer
        // division, and the height becomes 500.
        if (newHeight > originalHeight) {
            newWidth = originalHeight * mAspectRatioWidth / mAspectRatioHeight;
            newHeight = originalHeight;
        }

        // Both sizes are passed as EXACTLY, so ImageView cannot resize away from the ratio. The
        // incoming specs only act as upper bounds.
        super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
    }
    
    public interface OnLayoutSizeIsDetermined
    {
    	public void LayoutSizeIsDetermined();
    }

	public void setOnLayoutSizeIsDeterminedListener(
			OnLayoutSizeIsDetermined onLayoutSizeIsDeterminedListener) {
		this.onLayoutSizeIsDeterminedListener = onLayoutSizeIsDeterminedListener;
	}
}
