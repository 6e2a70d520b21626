/*
 * Intercepts every image set on an ImageButton and adds a half-transparent copy of it for the
 * disabled state. A plain bitmap gets a new two-entry state list. A state-list drawable keeps its
 * own enabled-state behaviour, and its grey copy is built from whichever bitmap it currently
 * shows. Any other drawable type is logged and passed through unchanged.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageButton;

public class GreyedImageButton extends ImageButton {

	public GreyedImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GreyedImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GreyedImageButton(Context context) {
		super(context);
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		initDrawables(drawable);
	}
	
	@Override
	public void setImageResource(int resId) {
		// ImageView's own resource handling is bypassed: the drawable is loaded here and goes
		// through the same wrapping as setImageDrawable.
		Drawable drawable = getResources().getDrawable(resId);
		initDrawables(drawable);
	}
	
	private void initDrawables(Drawable drawable) {
		if ( !isInEditMode() )
		{
			BitmapDrawable defaultDrawable;
			StateListDrawable defaultStateDrawable = null;
			if ( drawable instanceof StateListDrawable )
			{
				defaultStateDrawable = (StateListDrawable) drawable;
				// Only the state list's currently selected entry is used to build the grey copy,
				// and that entry must be a BitmapDrawable for this cast to succeed.
				defaultDrawable = (BitmapDrawable) defaultStateDrawable.getCurrent();
			}
			else if ( (drawable instanceof BitmapDrawable) )
			{
				defaultDrawable = (BitmapDrawable) drawable;
			}
			else
			{
				Log.w(getClass().getSimpleName(), "this view only handles bitmap or state-list drawables");
				super.setImageDrawable(drawable);
				return;
			}
			
			Bitmap enabledBitmap = defaultDrawable.getBitmap();
			Bitmap disabledBitmap = Bitmap.createBitmap(defaultDrawable.getIntrinsicWidth(), defaultDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(disabledBitmap);
			Paint paint = new Paint();
			// Alpha 126 of 255 gives the disabled image roughly half opacity.
			paint.setAlpha(126);
			canvas.drawBitmap(enabledBitmap, 0, 0, paint);
			BitmapDrawable disabled = new BitmapDrawable(getContext().getResources(), disabledBitmap);
			
			if ( defaultStateDrawable == null )
			{
				defaultStateDrawable = new StateListDrawable();
				defaultStateDrawable.addState(new int[] {-android.R.attr.state_enabled}, disabled);
				defaultStateDrawable.addState(new int[] {}, defaultDrawable);
			}
			else
			{
				// The caller's StateListDrawable is wrapped, not modified. The disabled entry comes
				// first and the caller's state list is the catch-all.
				StateListDrawable wrapped = new StateListDrawable();
				wrapped.addState(new int[] {-android.R.attr.state_enabled}, disabled);
				wrapped.addState(new int[] {}, defaultStateDrawable);
				defaultStateDrawable = wrapped;
			}
			
			super.setImageDrawable(defaultStateDrawable);
		}
	}
}
