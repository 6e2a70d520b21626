/*
 * Replaces a Button's bitmap background with a state list built once in the constructors. Pressed
 * shows the grey_effect_button drawable layered over the original bitmap, disabled shows a
 * half-transparent copy of the bitmap, and every other state shows the original. A background set
 * after construction is not processed, and a background that is not a bitmap is only logged and
 * left unchanged.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

public class GreyAlphaButton extends Button {

	@SuppressWarnings("deprecation")
	public GreyAlphaButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDrawables();
	}
	
	@SuppressWarnings("deprecation")
	public GreyAlphaButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDrawables();
	}
	
	@SuppressWarnings("deprecation")
	public GreyAlphaButton(Context context) {
		super(context);
		initDrawables();
	}
	
	@SuppressWarnings("deprecation")
	private void initDrawables() {
		if ( !isInEditMode() )
		{
			if ( !(getBackground() instanceof BitmapDrawable) )
			{
				Log.w(getClass().getSimpleName(), "this view only handles bitmap drawables");
			}
			else
			{
				BitmapDrawable defaultDrawable = (BitmapDrawable) getBackground();
				
				Bitmap enabledBitmap = defaultDrawable.getBitmap();
				// The disabled copy is drawn into a new ARGB bitmap of the drawable's intrinsic
				// size with paint alpha 126 of 255, which is about half opacity.
				Bitmap disabledBitmap = Bitmap.createBitmap(defaultDrawable.getIntrinsicWidth(), defaultDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(disabledBitmap);
				Paint paint = new Paint();
				paint.setAlpha(126);
				canvas.drawBitmap(enabledBitmap, 0, 0, paint);
				BitmapDrawable disabled = new BitmapDrawable(getContext().getResources(), disabledBitmap);
				
				Drawable greyPressedEffect = getResources().getDrawable(R.drawable.grey_effect_button);
				LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{ defaultDrawable, greyPressedEffect });
				
				// StateListDrawable picks the first entry whose states match, so the empty state
				// set must come last as the catch-all.
				StateListDrawable drawable = new StateListDrawable();
				drawable.addState(new int[] { android.R.attr.state_pressed }, layerDrawable);
				drawable.addState(new int[] {-android.R.attr.state_enabled}, disabled);
				drawable.addState(new int[] {}, defaultDrawable);
				
				CompatibilityHelper.setBackground(this, drawable);
			}
		}
	}
}
