package com.welvera.android.domovea.tablet.ui.common.support.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

/**
 * Ready-made animations: slides in and out by a whole parent width or height, fades, and the card
 * flip between the two faces of a ViewAnimator.
 */
public final class AnimationFactory {

	/**
	 * Direction of a flip: LEFT_RIGHT turns the card from left to right, RIGHT_LEFT the other way.
	 */
	public enum FlipDirection {
		LEFT_RIGHT,
		RIGHT_LEFT;

		/** Angle the face leaving the screen turns to. */
		float getEndDegreeForFirstView() {
			return this == LEFT_RIGHT ? 90 : -90;
		}

		/** Angle the face entering the screen turns from. */
		float getStartDegreeForSecondView() {
			return this == LEFT_RIGHT ? -90 : 90;
		}
	}

	private AnimationFactory() {}

	public static Animation inFromRightAnimation(long duration, Interpolator interpolator) {
		return slide(1.0f, 0.0f, 0.0f, 0.0f, duration, interpolator);
	}

	public static Animation outToLeftAnimation(long duration, Interpolator interpolator) {
		return slide(0.0f, -1.0f, 0.0f, 0.0f, duration, interpolator);
	}

	public static Animation inFromLeftAnimation(long duration, Interpolator interpolator) {
		return slide(-1.0f, 0.0f, 0.0f, 0.0f, duration, interpolator);
	}

	public static Animation outToRightAnimation(long duration, Interpolator interpolator) {
		return slide(0.0f, 1.0f, 0.0f, 0.0f, duration, interpolator);
	}

	public static Animation inFromTopAnimation(long duration, Interpolator interpolator) {
		return slide(0.0f, 0.0f, -1.0f, 0.0f, duration, interpolator);
	}

	public static Animation outToBottomAnimation(long duration, Interpolator interpolator) {
		return slide(0.0f, 0.0f, 0.0f, 1.0f, duration, interpolator);
	}

	public static Animation inFromBottomAnimation(long duration, Interpolator interpolator) {
		return slide(0.0f, 0.0f, 1.0f, 0.0f, duration, interpolator);
	}

	public static Animation outToTopAnimation(long duration, Interpolator interpolator) {
		return slide(0.0f, 0.0f, 0.0f, -1.0f, duration, interpolator);
	}

	private static Animation slide(float fromX, float toX, float fromY, float toY, long duration, Interpolator interpolator) {
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
				Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
		animation.setDuration(duration);
		animation.setInterpolator(interpolator);
		return animation;
	}

	/**
	 * Fade from transparent to opaque, for the view; the caller starts it.
	 */
	public static Animation fadeInAnimation(long duration, View view) {
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(duration);
		return animation;
	}

	/**
	 * Fade from opaque to transparent, for the view; the caller starts it.
	 */
	public static Animation fadeOutAnimation(long duration, View view) {
		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setDuration(duration);
		return animation;
	}

	/**
	 * Flips the ViewAnimator to its next child like a card: the current face turns a quarter and
	 * leaves, then the next one turns in. The listener, if any, hears the second half.
	 */
	public static void flipTransition(final ViewAnimator viewAnimator, FlipDirection dir, Animation.AnimationListener listener, long duration) {
		final View fromView = viewAnimator.getCurrentView();
		if (fromView == null) {
			return;
		}
		long halfDuration = duration / 2;

		Animation outFlip = new FlipAnimation(0, dir.getEndDegreeForFirstView(), fromView.getWidth() / 2.0f, fromView.getHeight() / 2.0f);
		outFlip.setDuration(halfDuration);
		outFlip.setInterpolator(new AccelerateInterpolator());

		Animation inFlip = new FlipAnimation(dir.getStartDegreeForSecondView(), 0, fromView.getWidth() / 2.0f, fromView.getHeight() / 2.0f);
		inFlip.setDuration(halfDuration);
		inFlip.setStartOffset(halfDuration);
		inFlip.setInterpolator(new DecelerateInterpolator());
		if (listener != null) {
			inFlip.setAnimationListener(listener);
		}

		viewAnimator.setOutAnimation(outFlip);
		viewAnimator.setInAnimation(inFlip);
		viewAnimator.showNext();
	}

	/**
	 * Turns the view around its vertical axis through (centerX, centerY); the half turned away is
	 * hidden.
	 */
	private static class FlipAnimation extends Animation {
		private final float fromDegrees;
		private final float toDegrees;
		private final float centerX;
		private final float centerY;
		private Camera camera;

		FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
			this.centerX = centerX;
			this.centerY = centerY;
			setFillAfter(false);
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			camera = new Camera();
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
			final Matrix matrix = t.getMatrix();
			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
