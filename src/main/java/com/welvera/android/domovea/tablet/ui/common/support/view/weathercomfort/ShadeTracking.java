package com.welvera.android.domovea.tablet.ui.common.support.view.weathercomfort;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.welvera.android.domovea.tablet.R;

/**
 * Dynamic description of the roof illustrating the state of the shade-tracking
 */
public class ShadeTracking extends FrameLayout {
	
	/**
	 * Roof image with one rectangle per front, drawn lit or unlit from a tracking state.
	 */
	private int mNumberOfFronts = 4;
	
	private boolean mDrawEmptyFronts = true;
	
	private float mFrontSeparatorWidth = 2;
	private String mFrontColor = "#929292";
	private String mLitFrontColor = "#FFFFFF";
	
	private float mFrontsLeftOffset = 3; // Left spacing of first front from the border in dp's
	private float mFrontsWidthRatio = 0.9f;
	
	private Bitmap mRoofBitmap;
	private SparseArray<Boolean> mLitFronts;
	
	private Paint mFrontPaint;
	private Paint mLitFrontPaint;
	
	public ShadeTracking(Context context) {
		super(context);
		this.init();
	}

	public ShadeTracking(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	/**
	 * Basic initialization of the widget
	 */
	private void init(){
		// FrameLayout skips onDraw by default; without this line the roof would never be drawn.
		this.setWillNotDraw(false);
		
		this.mLitFronts = new SparseArray<Boolean>();
		
		this.mRoofBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.s_shadetracking);
		
		this.mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.mFrontPaint.setStyle(Paint.Style.FILL);
		this.mFrontPaint.setColor(Color.parseColor(this.mFrontColor));
		
		this.mLitFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.mLitFrontPaint.setStyle(Paint.Style.FILL);
		this.mLitFrontPaint.setColor(Color.parseColor(this.mLitFrontColor));
		
		// Converts the separator width from dp to pixels once per instance; for example 2 dp at
		// density 2 gives 4 px.
		this.mFrontSeparatorWidth *= this.getResources().getDisplayMetrics().density;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final float scaleFactor = this.getResources().getDisplayMetrics().density;
		
		// Dividing by density and then converting from dip cancels out, so the desired size is the
		// bitmap size in pixels, truncated to int.
		int desiredWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				this.mRoofBitmap.getWidth() / scaleFactor, this.getResources().getDisplayMetrics()); 
		int desiredHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				this.mRoofBitmap.getHeight()  / scaleFactor, this.getResources().getDisplayMetrics() );

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		//Measure Width
		int width, height;
		if (widthMode == MeasureSpec.EXACTLY) {
		    //Must be this size
		    width = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
		    //Can't be bigger than...
		    width = Math.min(desiredWidth, widthSize);
		} else {
		    //Be whatever you want
		    width = desiredWidth;
		}

		//Measure Height
		if (heightMode == MeasureSpec.EXACTLY) {
		    //Must be this size
		    height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
		    //Can't be bigger than...
		    height = Math.min(desiredHeight, heightSize);
		} else {
		    //Be whatever you want
		    height = desiredHeight;
		}
		
		//MUST CALL THIS
		this.setMeasuredDimension(width, height);
	}
	
	/*
	 * @see android.widget.FrameLayout#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw( canvas );
		
		final float scaleFactor = (float)(this.getWidth() / (double)this.mRoofBitmap.getWidth());
		
		// Draw the Roof bitmap
		canvas.drawBitmap(this.mRoofBitmap, 0, 0, null);
		
		// Draw the front description if the tracking state has been set at least once
		if(!this.mDrawEmptyFronts){
			// The fronts and the separators around them share 90% of the width. For example, width
			// 300 with 4 px separators and 4 fronts gives 270 − 20 = 250, so each front is 62.5 px
			// wide. The height is always a quarter of that total, whatever the count.
			final float wholeSeparatorSpace = this.mFrontSeparatorWidth * (this.mNumberOfFronts + 1);
			final float wholeFrontSpace = this.getWidth() * this.mFrontsWidthRatio - wholeSeparatorSpace;
			final float frontWidth = wholeFrontSpace / this.mNumberOfFronts;
			final float frontHeight = wholeFrontSpace / 4.0f;
			
			final float scaleDpFactor = this.getResources().getDisplayMetrics().density;
			float startXLocation = this.mFrontsLeftOffset * scaleDpFactor;
			// Fronts start at 68% of the view height.
			float startYLocation = this.getHeight() * 0.68f;
			
			for(int i = 0; i < this.mNumberOfFronts; i++){
				// Fronts never set are drawn unlit.
				boolean isLit = this.mLitFronts.get(i) != null ? this.mLitFronts.get(i).booleanValue() : false;
				canvas.drawRect(startXLocation, startYLocation, startXLocation + frontWidth, startYLocation + frontHeight, isLit ? this.mLitFrontPaint : this.mFrontPaint);
				startXLocation += this.mFrontSeparatorWidth +  frontWidth;
			}
		}
	}

	/**
	 * @param numberOfFronts the numberOfFronts to set
	 */
	public void setNumberOfFronts(Integer numberOfFronts){
		// null keeps the current count.
		if(numberOfFronts != null){
			this.mNumberOfFronts = numberOfFronts;
			this.invalidate();
		}
	}

	/**
	 * 
	 * @param trackingState string telling which front is lit and which isn't
	 */
	public void setTrackingState(String trackingState){
		// The first call switches from the roof-only drawing to drawing fronts.
		this.mDrawEmptyFronts = false;
		
		char frontState;
		// Padding 'X's are dropped and the remaining length gives the number of fronts, so "TFXX"
		// gives 2. Characters other than 'T' and 'F' still count but leave that front's state
		// unchanged. A null string throws NullPointerException.
		final String pureTrackingString = trackingState.replace("X", ""); // In any case, removes the potential X characters
		// The number of fronts is the length of the remaining string
		final int numberOfFronts = pureTrackingString.length(); 
		this.setNumberOfFronts(numberOfFronts);
		
		for(int i = 0; i < numberOfFronts; i++){
			frontState = pureTrackingString.charAt(i);
			switch(frontState){
			case 'T':
				this.setLitFront(i, true);
				break;
			case 'F':
				this.setLitFront(i, false);
				break;
			}
		}
		
		this.invalidate();
	}
	
	/**
	 * Sets the state of the i-th front. If the state of an index has never been set,
	 * it is added to the internal map.
	 * 
	 * @param frontIndex index of the front that's change state
	 * @param lit whether the front is lit or not
	 */
	public void setLitFront(int frontIndex, boolean lit){
		this.mDrawEmptyFronts = false;
		
		// append acts as put when the key is not larger than every existing key, so a repeated
		// index replaces its state. Entries beyond a later, smaller count are kept but not drawn.
		this.mLitFronts.append(frontIndex, lit);
		this.invalidate();
	}
}
