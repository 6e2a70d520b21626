/*
 * Draws a ListView inside a rounded rectangle. init builds a rounded GradientDrawable background
 * and a solid-colour selector from styled attributes. onSizeChanged rebuilds a rounded clip path
 * for the current size, and dispatchDraw clips row drawing to it so rows stay inside the corners.
 * The 16dp radius is converted to pixels once and shared by the background, the clip path and
 * setDisabledStyle.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

public class RoundedRectListView extends ListView {

	private static final float RADIUS_IN_DP = 16;
	
	private int backgroundColor;
	private int strokeColor;
	private int selectionColor;
	private int radius_in_px;
	private Path mClip;
	
	public RoundedRectListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	public RoundedRectListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public RoundedRectListView(Context context) {
		super(context);
		init(context, null);
	}
	
	@SuppressLint("NewApi")
	private void init(Context context, AttributeSet attrs) {
		if ( !isInEditMode() )
		{
			// Without attributes the colours match the styled fallbacks, and strokeColor stays 0,
			// which the code below treats as no border.
			if ( attrs == null )
			{
				backgroundColor = Color.WHITE;
				selectionColor = 0xff00aad2;
			}
			else
			{
				TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedRectListView);
		        backgroundColor = a.getColor(R.styleable.RoundedRectListView_backgroundColor, Color.WHITE);
		        selectionColor = a.getColor(R.styleable.RoundedRectListView_selectionColor, 0xff00aad2);
		        strokeColor = a.getColor(R.styleable.RoundedRectListView_strokeColor, 0);
		        a.recycle();
			}

	        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
	        {
	        	// The clipPath call in dispatchDraw is not supported on hardware-accelerated
	        	// canvases on older platform versions, so the view renders in a software layer.
	        	this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	        }

	        // radius in dp to px
	        radius_in_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_IN_DP, getResources().getDisplayMetrics());
	        
	        GradientDrawable gd = new GradientDrawable();
	        gd.setCornerRadius(radius_in_px);
	        gd.setColor(backgroundColor);
	        if ( strokeColor != 0 )
	        {
	        	gd.setStroke(1, strokeColor );
	        }
	        CompatibilityHelper.setBackground(this, gd);
	        
	        setCacheColorHint(Color.TRANSPARENT);
	        setVerticalFadingEdgeEnabled(false);

	        StateListDrawable sld = new StateListDrawable();
	        // A two-stop gradient of one colour gives a solid fill, and the same drawable serves
	        // both the pressed and the enabled state.
	        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {selectionColor, selectionColor});

	        if ( strokeColor != 0 )
	        {
	        	// Insetting the highlight by 1 pixel keeps it from covering the 1-pixel stroke
	        	// drawn by the background.
	        	InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable, 1);
		        sld.addState(PRESSED_ENABLED_STATE_SET, insetDrawable);
		        sld.addState(ENABLED_STATE_SET, insetDrawable);
	        }
	        else
	        {
	        	sld.addState(PRESSED_ENABLED_STATE_SET, gradientDrawable);
	        	sld.addState(ENABLED_STATE_SET, gradientDrawable);
	        }
	        setSelector(sld);
		}
	}
	
	/**
	 * Swaps in a translucent grey background with a white border and white 1-pixel dividers. The
	 * selector and the list's enabled state are left unchanged.
	 */
	public void setDisabledStyle() {
		GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(radius_in_px);
        gd.setColor(0xAAAAAAAA);
        gd.setStroke(1, Color.WHITE);
        setDivider(new ColorDrawable(Color.WHITE));
        setDividerHeight(1);
        CompatibilityHelper.setBackground(this, gd);
    }
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	    super.onSizeChanged(w, h, oldw, oldh);
	    // dispatchDraw relies on this path, so it is rebuilt on each size change to cover the
	    // view's full bounds with the same radius as the background.
	    mClip = new Path();
	    RectF rect = new RectF(0, 0, w, h);
	    mClip.addRoundRect(rect, radius_in_px, radius_in_px, android.graphics.Path.Direction.CW);
	}

	/**
	 * this method is called to dispatch draw 
	 * call to it's children.
	 * First it save the canvas location, 
	 * than clip it and call dispatchDraw.
	 * This way the corner clipped.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
	    canvas.save();
	    canvas.clipPath(mClip);
	    super.dispatchDraw(canvas);
	    canvas.restore();
	}
	
}
