/*
 * Draws a RadioButton with an extra state-list image, built from the normalDrawable and
 * focusedDrawable attributes and centred over the usual button content. Initialization builds one
 * StateListDrawable and stores it in two fields. imageDrawable holds it permanently, while
 * buttonDrawable, which onDraw uses, is cleared on detach and restored on attach. Disabling the
 * button also dims the whole view to 40 percent opacity.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

public class SegmentedButton extends RadioButton {
	private Drawable buttonDrawable;
	private Drawable imageDrawable;
	private static final int IMAGEHEIGHTPADDING = 10;
	private static final int IMAGEWIDTHPADDING = 10;
	 
	/**
	 * This constructor skips initSegmentedControl, so both drawables stay null and onDraw draws
	 * only the RadioButton itself.
	 */
	public SegmentedButton(Context context) {
	super(context);
	 
	}
	 
	public SegmentedButton(Context context, AttributeSet attrs) {
	super(context, attrs);
	 
	initSegmentedControl(context, attrs, 0);
	}
	 
	  //////////////////////////////////////////////////////////////////////
	 //									 //
	//				Constructor			       //
	 //									 //
	  //////////////////////////////////////////////////////////////////////
	public SegmentedButton(Context context, AttributeSet attrs, int defStyle) {
	 
	super(context, attrs, defStyle);
	initSegmentedControl(context, attrs, defStyle);
	}
	 
	private void initSegmentedControl(Context context, AttributeSet attrs, int defStyle) {
	 
	TypedArray a = context.obtainStyledAttributes(attrs,
	R.styleable.SegmentedButton, defStyle, 0);
	if (a != null) {
	 
	// normalDrawable is used in all states except pressed-while-enabled, where focusedDrawable is
	// used.
	Drawable on = a.getDrawable(R.styleable.SegmentedButton_normalDrawable);
	Drawable off = a.getDrawable(R.styleable.SegmentedButton_focusedDrawable);
	 
	  StateListDrawable stateListDrawable = new StateListDrawable();
	  // StateListDrawable takes the first matching entry, so the pressed-and-enabled entry must
	  // come before the enabled-only one, and the empty set at the end catches disabled states.
	  stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, off);
	  stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, on);
	  stateListDrawable.addState(new int[]{}, on);
	  this.buttonDrawable = stateListDrawable;
	  this.imageDrawable = stateListDrawable;
	  a.recycle();
	}
	}
	 
	  //////////////////////////////////////////////////////////////////////
	 //									 //
	//		Draw the the button and the image	     //
	 //									 //
	  //////////////////////////////////////////////////////////////////////
	@Override
	protected void onDraw(Canvas canvas) {
	 
	super.onDraw(canvas);
	 
	if (this.buttonDrawable != null) {
	// Syncing to the view's current drawable state before drawing makes the pressed image appear
	// while the button is held down.
	this.buttonDrawable.setState(getDrawableState());
	int dw = this.buttonDrawable.getIntrinsicWidth();
	int dh = this.buttonDrawable.getIntrinsicHeight();
	int w = getWidth();
	int h = getHeight();
	int left = (w - dw) / 2;
	int top = (h-dh)/2;
	int right = left+dw;
	int bottom = top+dh;
	left = (w - this.buttonDrawable.getIntrinsicWidth()) / 2;
	right = left + this.buttonDrawable.getIntrinsicWidth();
	// The centred bounds are shrunk by padding: a 40x40 image in a 100x60 view gives left 30, top
	// 10, right 70 and bottom 50, which become bounds 35, 15, 60, 40.
	this.buttonDrawable.setBounds(left+IMAGEWIDTHPADDING/2,
			top+IMAGEHEIGHTPADDING/2,
	right - IMAGEWIDTHPADDING,
	bottom - IMAGEHEIGHTPADDING);
	this.buttonDrawable.draw(canvas);
	}
	}
	 
	  //////////////////////////////////////////////////////////////////////
	 //								 //
	//					detach drawable			 //
	 //								 //
	  //////////////////////////////////////////////////////////////////////
	@Override
	protected void onDetachedFromWindow() {
	super.onDetachedFromWindow();
	// While detached, buttonDrawable is null; it is restored when the view is attached again.
	this.buttonDrawable = null;
	}

	@Override
	protected void onAttachedToWindow() {
	super.onAttachedToWindow();
	// imageDrawable keeps the state list, so drawing resumes when the view is attached again.
	this.buttonDrawable = this.imageDrawable;
	}
	 
	  //////////////////////////////////////////////////////////////////////
	 //								 //
	//				  enable/disable			 //
	 //								 //
	  //////////////////////////////////////////////////////////////////////
	@Override
	public void setEnabled(boolean enabled) {
	super.setEnabled(enabled);
	 
	// The alpha change is added on top of the enabled flag, and re-enabling restores full opacity.
	if (enabled) {
	CompatibilityHelper.setAlphaOnView(this, 1.0f);
	}
	else {
	CompatibilityHelper.setAlphaOnView(this, 0.4f);
	}
	}
	 
	 
}
