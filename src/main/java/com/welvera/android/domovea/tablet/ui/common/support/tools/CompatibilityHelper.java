package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;

/**
 * Gathers the view and display calls whose form changed between platform versions.
 */
public final class CompatibilityHelper {

	private CompatibilityHelper() {}

	/**
	 * Sets the drawable as the view's background (null removes it).
	 */
	public static void setBackground(View view, Drawable background) {
		view.setBackground(background);
	}

	/**
	 * Sets the view's opacity, from 0 (transparent) to 1 (opaque).
	 */
	public static void setAlphaOnView(View view, float alpha) {
		view.setAlpha(alpha);
	}

	/**
	 * Runs the action on the next animation frame.
	 */
	public static void postOnAnimation(View view, Runnable action) {
		view.postOnAnimation(action);
	}

	/**
	 * Fills outSize with the display size in pixels.
	 */
	public static void displayGetSize(Display display, Point outSize) {
		display.getSize(outSize);
	}
}
