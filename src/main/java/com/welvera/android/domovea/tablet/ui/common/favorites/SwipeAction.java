package com.welvera.android.domovea.tablet.ui.common.favorites;

/**
 * Swipe action is a runnable action that will be run when the swipe button will
 * be pressed and also a buttonLabelId that implementation can use on action button.
 */
public class SwipeAction {

	/**
	 * Both fields start unset, with a 0 label id and a null action, until they are assigned.
	 */
	public int buttonLabelId;
	public Runnable action;

}
