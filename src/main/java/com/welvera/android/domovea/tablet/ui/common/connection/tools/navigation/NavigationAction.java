/*
 * Bundles an optional drawable resource id, a ServerAction to run on a chosen Server, and a
 * needState flag.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation;

public class NavigationAction {
	public Integer iconRessource;
	public ServerAction action;
	public boolean needState;

	public NavigationAction(Integer iconRessource, ServerAction action,
			boolean needState) {
		super();
		this.iconRessource = iconRessource;
		this.action = action;
		this.needState = needState;
	}

}
