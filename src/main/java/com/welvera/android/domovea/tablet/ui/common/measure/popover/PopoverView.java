/*
 * Lays a full-size overlay over a view group and places in it a padded box holding the content
 * view, plus an arrow image beside the origin rect. showPopoverFromRectInViewGroup moves the
 * origin from screen to group coordinates, sizes the box from the set content size or from a
 * measure pass, picks a direction with chooseDirection and positions box and arrow through layout
 * margins. It keeps the box as popoverFrame so that onTouchEvent can tell a touch outside it and
 * start dissmissPopover. Removal detaches both the overlay and the content view.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.popover;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;

/**
 * A popover: the content view in a box (containers_popover_bg) with an arrow pointing at the view
 * it comes from, laid over a view group. A touch outside the box dismisses it.
 * <p></p>
 * Arrow directions, which may be combined (the first that fits is used): 1 = arrow up (the
 * popover is below the view), 2 = arrow down (above), 4 = arrow left (on the right), 8 = arrow
 * right (on the left).
 */
public class PopoverView extends FrameLayout {

	/**
	 * Bit flags, so callers can OR several; chooseDirection tries them in the fixed order up,
	 * down, left, right, whatever order the bits were combined in.
	 */
	private static final int ARROW_UP = 0x00000001;
	private static final int ARROW_DOWN = 0x00000002;
	private static final int ARROW_LEFT = 0x00000004;
	private static final int ARROW_RIGHT = 0x00000008;

	private static final long ANIMATION_DURATION_MS = 200;

	private final View contentView;
	private final FrameLayout popoverLayout;
	private final ImageView arrowImageView;
	/**
	 * While null, the content is measured against the group's size on each show.
	 */
	private Point contentSize;
	/**
	 * The box without the arrow, in this view's coordinates; null before the first show, so until
	 * then no touch dismisses.
	 */
	private Rect popoverFrame;
	/**
	 * Set by the first dismiss; from then on dismiss calls return at once, so a fade already
	 * running is not restarted.
	 */
	private boolean dismissing = false;

	public PopoverView(Context context, View contentView) {
		super(context);
		this.contentView = contentView;
		popoverLayout = new FrameLayout(context);
		popoverLayout.setBackgroundResource(R.drawable.containers_popover_bg);
		arrowImageView = new ImageView(context);
		// The popover takes the touches, so the views below don't get them while it is shown.
		setClickable(true);
	}

	/**
	 * The size of the content, in pixels.
	 */
	public void setContentSizeForViewInPopover(Point contentSize) {
		this.contentSize = contentSize;
	}

	/**
	 * The frame of the view on the screen.
	 */
	public static Rect getFrameForView(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
	}

	/**
	 * Shows the popover over the view group, pointing at the rect (screen coordinates, as given by
	 * {@link #getFrameForView(View)}).
	 */
	public void showPopoverFromRectInViewGroup(ViewGroup group, Rect originRect, int arrowDirections, boolean animated) {
		int[] groupLocation = new int[2];
		group.getLocationOnScreen(groupLocation);
		// Copied before offsetting so that the caller's rect stays in screen coordinates; after
		// the offset it is relative to the group, where this overlay draws.
		Rect origin = new Rect(originRect);
		origin.offset(-groupLocation[0], -groupLocation[1]);

		int groupWidth = group.getWidth();
		int groupHeight = group.getHeight();
		Point size = contentSize != null ? contentSize : measureContent(groupWidth, groupHeight);
		// The background's padding is added around the content: content of 200x100 with 10 px on
		// each side gives a 220x120 box.
		Rect padding = new Rect();
		Drawable background = popoverLayout.getBackground();
		if (background != null) {
			background.getPadding(padding);
		}
		int width = size.x + padding.left + padding.right;
		int height = size.y + padding.top + padding.bottom;

		int direction = chooseDirection(arrowDirections, origin, width, height, groupWidth, groupHeight);
		Drawable arrow = getResources().getDrawable(getArrowDrawable(direction));
		arrowImageView.setImageDrawable(arrow);
		// getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable with no intrinsic
		// size, and max turns that into 0.
		int arrowWidth = Math.max(0, arrow.getIntrinsicWidth());
		int arrowHeight = Math.max(0, arrow.getIntrinsicHeight());

		int x;
		int y;
		int arrowX;
		int arrowY;
		switch (direction) {
			case ARROW_DOWN:
				// Centres the box on the origin but keeps it inside the group: centerX 50 and
				// width 220 give 50 - 110 = -60, clamped to 0. The arrow is not clamped, so it
				// still sits at the origin's centre.
				x = clamp(origin.centerX() - width / 2, 0, groupWidth - width);
				y = origin.top - arrowHeight - height;
				arrowX = origin.centerX() - arrowWidth / 2;
				arrowY = origin.top - arrowHeight;
				break;
			case ARROW_LEFT:
				x = origin.right + arrowWidth;
				y = clamp(origin.centerY() - height / 2, 0, groupHeight - height);
				arrowX = origin.right;
				arrowY = origin.centerY() - arrowHeight / 2;
				break;
			case ARROW_RIGHT:
				x = origin.left - arrowWidth - width;
				y = clamp(origin.centerY() - height / 2, 0, groupHeight - height);
				arrowX = origin.left - arrowWidth;
				arrowY = origin.centerY() - arrowHeight / 2;
				break;
			case ARROW_UP:
			default:
				x = clamp(origin.centerX() - width / 2, 0, groupWidth - width);
				y = origin.bottom + arrowHeight;
				arrowX = origin.centerX() - arrowWidth / 2;
				arrowY = origin.bottom;
				break;
		}
		popoverFrame = new Rect(x, y, x + width, y + height);

		// A view can have only one parent, and addView throws IllegalStateException on a child
		// that already has one, so the content is first detached from wherever it sits.
		if (contentView.getParent() instanceof ViewGroup) {
			((ViewGroup) contentView.getParent()).removeView(contentView);
		}
		popoverLayout.addView(contentView, new FrameLayout.LayoutParams(size.x, size.y));
		FrameLayout.LayoutParams popoverParams = new FrameLayout.LayoutParams(width, height);
		popoverParams.leftMargin = x;
		popoverParams.topMargin = y;
		addView(popoverLayout, popoverParams);
		FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(arrowWidth, arrowHeight);
		arrowParams.leftMargin = arrowX;
		arrowParams.topMargin = arrowY;
		addView(arrowImageView, arrowParams);

		// The overlay covers the whole group; being clickable, it keeps touches from reaching the
		// views below.
		group.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (animated) {
			Animation animation = new AlphaAnimation(0.0f, 1.0f);
			animation.setDuration(ANIMATION_DURATION_MS);
			startAnimation(animation);
		}
	}

	/**
	 * Removes the popover, fading it out when animated.
	 */
	public void dissmissPopover(boolean animated) {
		// With no parent the popover was never shown or is already removed, so there is nothing to
		// do.
		if (dismissing || getParent() == null) {
			return;
		}
		dismissing = true;
		if (animated) {
			Animation animation = new AlphaAnimation(1.0f, 0.0f);
			animation.setDuration(ANIMATION_DURATION_MS);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Removed after the current drawing pass.
					post(new Runnable() {
						@Override
						public void run() {
							removeFromParent();
						}
					});
				}
			});
			startAnimation(animation);
		} else {
			removeFromParent();
		}
	}

	/**
	 * Also detaches the content so that it can be added to a new box on the next show.
	 */
	private void removeFromParent() {
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
		popoverLayout.removeView(contentView);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the down of a gesture is tested, against popoverFrame, which is in the same
		// coordinates as the margins used to place the box. Returning true consumes every touch,
		// inside or outside.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && popoverFrame != null
				&& !popoverFrame.contains((int) event.getX(), (int) event.getY())) {
			dissmissPopover(true);
		}
		return true;
	}

	private Point measureContent(int maxWidth, int maxHeight) {
		// AT_MOST lets the content choose its size, up to the group's size.
		contentView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
		return new Point(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
	}

	/**
	 * The first of the asked directions whose popover fits in the group, else the first asked.
	 */
	private static int chooseDirection(int arrowDirections, Rect origin, int width, int height, int groupWidth, int groupHeight) {
		int[] order = { ARROW_UP, ARROW_DOWN, ARROW_LEFT, ARROW_RIGHT };
		int first = 0;
		for (int direction : order) {
			if ((arrowDirections & direction) == 0) {
				continue;
			}
			if (first == 0) {
				first = direction;
			}
			boolean fits;
			switch (direction) {
				case ARROW_UP:
					// Fit tests count the box only, not the arrow. With up|down asked, origin top
					// 450 and bottom 500, height 300 and group height 700: up needs 500 + 300 <=
					// 700 and fails, down needs 450 - 300 >= 0 and wins.
					fits = origin.bottom + height <= groupHeight;
					break;
				case ARROW_DOWN:
					fits = origin.top - height >= 0;
					break;
				case ARROW_LEFT:
					fits = origin.right + width <= groupWidth;
					break;
				default:
					fits = origin.left - width >= 0;
					break;
			}
			if (fits) {
				return direction;
			}
		}
		// When nothing fits, the first asked direction is used anyway; when no bit is set at all,
		// up is used.
		return first != 0 ? first : ARROW_UP;
	}

	private static int getArrowDrawable(int direction) {
		switch (direction) {
			case ARROW_DOWN:
				return R.drawable.arrow_down;
			case ARROW_LEFT:
				return R.drawable.arrow_left;
			case ARROW_RIGHT:
				return R.drawable.arrow_right;
			case ARROW_UP:
			default:
				return R.drawable.arrow_up;
		}
	}

	/**
	 * When max is below min, as when the box is larger than the group, the result is min, which is
	 * 0 here.
	 */
	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}
}
