/*
 * Draws the background for a set of mode tabs: a rectangular content area whose outline extends
 * into the selected tab, so that tab appears joined to the content, while each other enabled tab
 * is drawn as a separate gradient box. Callers first give the content bounds with
 * setTabContentSize and register tabs with addButton, or replace one with setButton. They then
 * pick the selected tab and enable tabs by index. onDraw reads this shared state and rebuilds both
 * paths each time it runs.
 */
package com.welvera.android.domovea.tablet.ui.tablet.energy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * Permet de dessiner un fond customisé
 * sur lequel les sélections de mode sont faites
 *
 *
 */
public class CustomBackgroundView extends View {
	
	private Paint mOutlinePaint;
	private Path mOutlinePath;
	private Paint mButtonPaint;
	private Path mButtonPath;
	
	
	/**
	 * Computed in the field initializer, which runs after the View constructor so getResources
	 * works, and before initDraw uses it for the corner effects and the gradient height; on a
	 * screen with density 2, 15dp gives 30 pixels.
	 */
	private int CORNER_RADIUS = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, getResources().getDisplayMetrics()); // 15dp
	
	public CustomBackgroundView(Context context) {
		super(context);
		initDraw();
	}
	
	public CustomBackgroundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDraw();
	}
	
	public CustomBackgroundView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDraw();
	}
	
	private void initDraw() {
		mButtons = new ArrayList<EnergyButton>();

		// init front layer Paint and Path
		mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	    mOutlinePaint.setAntiAlias(true);
	    mOutlinePaint.setDither(false);
	    mOutlinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())); // 2dp
	    mOutlinePaint.setStrokeJoin(Paint.Join.ROUND);
	    mOutlinePaint.setStrokeCap(Paint.Cap.ROUND);
	    // The corner effect rounds every corner of the outline, including the joints where it
	    // enters the selected tab.
	    mOutlinePaint.setPathEffect(new CornerPathEffect(CORNER_RADIUS));
	    mOutlinePath = new Path();

	    // init button Paint and Path
	    mButtonPath = new Path();
	    mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	    mButtonPaint.setAntiAlias(true);
	    mButtonPaint.setDither(false);
	    mButtonPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())); // 2dp
	    mButtonPaint.setStrokeJoin(Paint.Join.ROUND);
	    mButtonPaint.setStrokeCap(Paint.Cap.ROUND);
	    mButtonPaint.setPathEffect(new CornerPathEffect(CORNER_RADIUS));

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// clear the path before building the new one
		mOutlinePath.reset();
		// The outline starts at the top-left of the content area and runs clockwise to the
		// bottom-left; the selected tab's branch below then adds the tab region, and close returns
		// to this start point.
		mOutlinePath.moveTo(tabContentLeft, tabContentTop);

		mOutlinePath.lineTo(tabContentRight, tabContentTop);
		mOutlinePath.lineTo(tabContentRight, tabContentBottom);
		mOutlinePath.lineTo(tabContentLeft, tabContentBottom);

		for (int i = 0; i < mButtons.size(); i++) {
			EnergyButton current = mButtons.get(i);
			if (current.isSelected) {
				// For the first tab the path goes down the left edge to the tab's bottom, across
				// to the tab's left edge and up to its top, then close draws the last segment back
				// to the content's top-left.
				if (i == 0) {
					mOutlinePath.lineTo(tabContentLeft, current.y + current.height);
					mOutlinePath.lineTo(current.x, current.y + current.height);
					mOutlinePath.lineTo(current.x, current.y);
					mOutlinePath.close();
				}
				else if (i == mButtons.size()-1) {
					mOutlinePath.lineTo(current.x, current.y + current.height);
					mOutlinePath.lineTo(current.x, current.y);
					mOutlinePath.lineTo(tabContentLeft, current.y);
					mOutlinePath.close();	
				}
				else {
					 mOutlinePath.lineTo(tabContentLeft, current.y + current.height);
					 mOutlinePath.lineTo(current.x, current.y + current.height);
					 mOutlinePath.lineTo(current.x, current.y);
					 mOutlinePath.lineTo(tabContentLeft, current.y);
					 mOutlinePath.close();
				}
			}
			else {
				// Tabs start disabled, so an unselected tab is drawn only after its
				// setButtonNEnabled(true) call; a selected tab becomes part of the outline whether
				// it is enabled or not.
				if (current.isEnabled) {
					drawButton(canvas, current);
				}
			}
		}
		// The outline is painted after the loop, so its black fill lies over any unselected tab
		// box it overlaps; the white stroke then traces the same path on top.
		mOutlinePaint.setColor(Color.BLACK);
		mOutlinePaint.setStyle(Paint.Style.FILL);
		
		canvas.drawPath(mOutlinePath, mOutlinePaint);
	
		mOutlinePaint.setColor(Color.WHITE);
		mOutlinePaint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(mOutlinePath, mOutlinePaint);
	}
	
	
	private void drawButton(Canvas canvas, EnergyButton button) {
		
		mButtonPath.reset();
		
		mButtonPath.moveTo(button.x, button.y);
		mButtonPath.lineTo(button.x + button.width, button.y);
		mButtonPath.lineTo(button.x + button.width, button.y + button.height);
		mButtonPath.lineTo(button.x, button.y + button.height);
		mButtonPath.close();

		mButtonPaint.setStyle(Paint.Style.FILL);
		mButtonPaint.setColor(Color.BLACK);
		// The gradient runs from the parsed colour at the box top to black CORNER_RADIUS pixels
		// lower, and CLAMP keeps the rest of the box black.
		mButtonPaint.setShader(new LinearGradient(button.x, button.y, button.x, button.y + CORNER_RADIUS, Color.parseColor("#949494"), Color.BLACK, Shader.TileMode.CLAMP));
		
		canvas.drawPath(mButtonPath, mButtonPaint);
		
		mButtonPaint.setStyle(Paint.Style.STROKE);
		mButtonPaint.setColor(Color.DKGRAY);
		// The shader must be cleared before the stroke, because a set shader takes precedence over
		// the paint colour and the border would otherwise use the gradient.
		mButtonPaint.setShader(null);
		
		canvas.drawPath(mButtonPath, mButtonPaint);
	}
	
	private class EnergyButton {
		protected boolean isSelected = false;
		protected boolean isEnabled = false;
		protected int x;
		protected int y = 0;
		protected int width;
		protected int height = 0;
		
		public void setEnabled(boolean selected) {
			this.isEnabled = selected;
			
		}
		
		public void setSelected(boolean selected) {
			this.isSelected = selected;
		}
		
	}
	
	/**
	 * The position in this list is the tab number used by the select and enable methods, with
	 * index 0 being the first tab.
	 */
	private ArrayList<EnergyButton> mButtons;
	
	/**
	 * idx must already exist, because set replaces an entry rather than appending one. The
	 * replacement starts unselected and disabled, so that tab's earlier flags are lost. Note that
	 * y comes before x in the arguments.
	 */
	public void setButton(int y, int x, int width, int height, int idx) {
		EnergyButton current = new EnergyButton();
		current.x = x;
		current.y = y;
		current.width = width;
		current.height = height;
		mButtons.set(idx, current);
	}
	
	
	public void clearButtons() {
		mButtons.clear();
	}
	/**
	 * Appends a tab at the next index, with both flags false.
	 */
	public void addButton(int top, int left, int width, int height) {
		EnergyButton current = new EnergyButton();
		current.x = left;
		current.y = top;
		current.width = width;
		current.height = height;
		mButtons.add(current);
	}
	
	private int tabContentLeft;
	private int tabContentBottom;
	
	private int tabContentTop;
	private int tabContentRight;
	
	/**
	 * Only the right, top and bottom edges take padding: with top 10, left 20, width 100, height
	 * 200 and padding 5 on each side, the bounds become left 20, right 125, top 15, bottom 215.
	 */
	public void setTabContentSize(int top, int left, int width, int height) {

		tabContentLeft = left;
		tabContentRight = left + width + getPaddingRight();
		tabContentTop = top  + getPaddingTop();
		tabContentBottom = top + height +  getPaddingBottom();
	}

	private void deselectAll() {
		for(EnergyButton energyButton : mButtons) {
			energyButton.setSelected(false);
		}
	}
	
	/**
	 * Needs at least one tab added, or get throws IndexOutOfBoundsException; the second and third
	 * variants need two and three tabs. None of these setters requests a redraw, so the change
	 * shows at the next onDraw.
	 */
	public void selectFirstTab() {
		deselectAll();
		mButtons.get(0).setSelected(true);
	}
	
	public void selectSecondTab() {
		deselectAll();
		mButtons.get(1).setSelected(true);
	}
	
	public void selectThirdTab() {
		deselectAll();
		mButtons.get(2).setSelected(true);
	}

	public void setButton1Enabled(boolean isButton1Enabled) {
		mButtons.get(0).setEnabled(isButton1Enabled);
	}
	
	public void setButton2Enabled(boolean isButton2Enabled) {
		mButtons.get(1).setEnabled(isButton2Enabled);
	}
	
	public void setButton3Enabled(boolean isButton3Enabled) {
		mButtons.get(2).setEnabled(isButton3Enabled);
	}

}
