/*
 * A colour preset swatch that shows a stored colour, turns grey while pressed and reports its
 * preset number to a listener when the press ends. The preset_location attribute picks the mode:
 * the number sits on the left, on the right, or is not shown. The mode decides which side's number
 * and "add" image setEditingMode and prepareNumberModePart show. setColor, setPresetNumber and
 * setColorPresetListener supply what onTouchEvent uses. Disabling the view fades the inflated
 * content and stops touch handling.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view.colorPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

public class ColorPresetView extends FrameLayout {

	private ImageView addPresetImageLeft;
	private ImageView addPresetImageRight;
	private TextView leftNumber;
	private TextView rightNumber;
	private GradientDrawable colorDrawable;

	/**
	 * The swatch's resting colour, set by setColor. It is put back on ACTION_UP and ACTION_CANCEL
	 * after the pressed colour.
	 */
	private int color;
	private int presetNumber;
	/**
	 * The pressed colour, read once from greyBackground during init. Nothing else in the class
	 * changes it.
	 */
	private int selectedColor;

	public enum ColorPresetNumberMode {
		COLOR_PRESET_NONE, 
		COLOR_PRESET_LEFT, 
		COLOR_PRESET_RIGHT
	}

	private ColorPresetViewListener listener;
	private ColorPresetNumberMode mode;
	protected Context context;
	protected View view;
	private boolean editingMode;

	public ColorPresetView(Context context) {
		super(context);
		initView(context, null);
	}

	public ColorPresetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public ColorPresetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ColorPresetView, 0, 0);
		int colorSelectMode = 0;

		try {
			// preset_location defaults to 0, so a view declared without it shows its number on
			// the left.
			colorSelectMode = attributes.getInt(R.styleable.ColorPresetView_preset_location, 0);
		} finally {
			attributes.recycle();
		}

		// Value 2 and any other unknown value both give COLOR_PRESET_NONE.
		switch (colorSelectMode) {
		case 0:
			mode = ColorPresetNumberMode.COLOR_PRESET_LEFT;
			break;

		case 1:
			mode = ColorPresetNumberMode.COLOR_PRESET_RIGHT;
			break;

		case 2:
			mode = ColorPresetNumberMode.COLOR_PRESET_NONE;
			break;

		default:
			mode = ColorPresetNumberMode.COLOR_PRESET_NONE;
			break;
		}

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		view = inflater.inflate(R.layout.common_colorpicker_colorpresetview, null);
		leftNumber = (TextView) view.findViewById(R.id.left_number);
		rightNumber = (TextView) view.findViewById(R.id.right_number);
		// mutate() gives this view its own drawable state, so colouring it here does not recolour
		// other views that use the same resource. The cast requires the color_view background to
		// be a GradientDrawable.
		colorDrawable = (GradientDrawable) view.findViewById(R.id.color_view).getBackground().mutate();

		addPresetImageLeft = (ImageView) view.findViewById(R.id.add_preset_image_left);
		addPresetImageRight = (ImageView) view.findViewById(R.id.add_preset_image_right);

		// Colour 0 is fully transparent, so the swatch is empty until setColor is called.
		colorDrawable.setColor(0);
		selectedColor = context.getResources().getColor(R.color.greyBackground);

		this.context = context;

		// This must run after mode is set and all four child views are found, because it reads
		// them all. With false it leaves both numbers and both add images invisible.
		setEditingMode(false);

		addView(view);
	}

	/**
	 * Shows the number on the mode's side and sets the other side's add image to GONE. It never
	 * makes an add image visible, so setEditingMode sets those first and calls this last.
	 */
	private void prepareNumberModePart() {
		
		switch (mode) {
		case COLOR_PRESET_LEFT:
			leftNumber.setVisibility(View.VISIBLE);
			rightNumber.setVisibility(View.INVISIBLE);
			addPresetImageRight.setVisibility(View.GONE);

			break;

		case COLOR_PRESET_RIGHT:
			leftNumber.setVisibility(View.INVISIBLE);
			rightNumber.setVisibility(View.VISIBLE);
			addPresetImageLeft.setVisibility(View.GONE);

			break;

		case COLOR_PRESET_NONE:
			leftNumber.setVisibility(View.INVISIBLE);
			rightNumber.setVisibility(View.INVISIBLE);
			addPresetImageRight.setVisibility(View.GONE);
			addPresetImageLeft.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	/**
	 * This applies the side layout at once, even when editing mode is off, so the number can
	 * become visible here. A later setEditingMode call decides visibility again.
	 */
	public void setMode(ColorPresetNumberMode mode) {
		this.mode = mode;
		prepareNumberModePart();
	}

	public void setColor(int color) {
		this.color = color;
		colorDrawable.setColor(color);
		invalidate();
	}

	/**
	 * Both text views get the same text, so switching sides with setMode needs no rewrite. This
	 * number is also what the listener receives on release, and it is 0 if never set.
	 */
	public void setPresetNumber(int presetNumber) {
		this.presetNumber = presetNumber;
		rightNumber.setText(String.valueOf(this.presetNumber));
		leftNumber.setText(String.valueOf(this.presetNumber));
	}

	/**
	 * Example in COLOR_PRESET_LEFT with true: the left add image becomes visible and the right one
	 * invisible. prepareNumberModePart then shows the left number and sets the right add image to
	 * GONE. With false, the images and both numbers end up invisible.
	 */
	public void setEditingMode(boolean editMode) {
		this.editingMode = editMode;

		switch (mode) {
		case COLOR_PRESET_LEFT:
			addPresetImageRight.setVisibility(View.INVISIBLE);
			addPresetImageLeft.setVisibility(this.editingMode ? View.VISIBLE : View.INVISIBLE);
			break;

		case COLOR_PRESET_RIGHT:
			addPresetImageRight.setVisibility(this.editingMode ? View.VISIBLE : View.INVISIBLE);
			addPresetImageLeft.setVisibility(View.INVISIBLE);
			break;

		case COLOR_PRESET_NONE:
			addPresetImageLeft.setVisibility(View.INVISIBLE);
			addPresetImageRight.setVisibility(View.INVISIBLE);
			break;

		default:
			break;
		}

		if(!this.editingMode){
			leftNumber.setVisibility(View.INVISIBLE);
			rightNumber.setVisibility(View.INVISIBLE);
		}else{
			prepareNumberModePart();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if(!isEnabled()){
			return false;
		}

		// Returning true for ACTION_DOWN is what makes this view receive the later ACTION_UP. The
		// pressed colour is shown from down until up or cancel.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			colorDrawable.setColor(selectedColor);
			invalidate();
		}

		// The listener fires on every ACTION_UP this view receives, wherever the finger was
		// lifted. ACTION_CANCEL below only restores the colour.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			colorDrawable.setColor(color);
			invalidate();

			if (listener != null) {
				listener.colorPresetDidChose(presetNumber);
			}
		}

		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			colorDrawable.setColor(color);
			invalidate();
		}

		return true;
	}

	public void setColorPresetListener(ColorPresetViewListener listener) {
		this.listener = listener;
	}

	public interface ColorPresetViewListener {
		public void colorPresetDidChose(int colorPresetSelected);
	}

	public static final float ALPHA_ENABLED = 1.0f;
	public static final float ALPHA_NO_ENABLED = 0.3f;

	@Override
	public void setEnabled(boolean enabled) {
		// The alpha is applied to the inflated child, not to this frame. Once the view is
		// disabled, onTouchEvent returns false, so presses neither recolour the swatch nor notify.
		CompatibilityHelper.setAlphaOnView(view, getAlphaToSwitch(enabled));
		super.setEnabled(enabled);
	}

	private float getAlphaToSwitch(boolean enabled) {
		if (enabled) {
			return ALPHA_ENABLED;
		}
		return ALPHA_NO_ENABLED;
	}
}
