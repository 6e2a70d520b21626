package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * FragmentStatePagerAdapter that gives access to its page fragments: {@link #getFragments()} holds
 * the fragment of each page at the page's index, or null where the page has none at the moment.
 */
public abstract class DomoveaFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

	private final FragmentManager fragmentManager;
	private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private final Set<Fragment> restoredFragments = new HashSet<Fragment>();

	public DomoveaFragmentStatePagerAdapter(FragmentManager fm) {
		super(fm);
		this.fragmentManager = fm;
	}

	/**
	 * Called once the fragment of a page has been instantiated (created or restored) for the pager.
	 */
	public void postFragmentIntanciate(Fragment fragment, int position) {
	}

	/**
	 * The page fragments by page index; null where a page has no fragment.
	 */
	public List<Fragment> getFragments() {
		return fragments;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		boolean known = position < fragments.size() && fragments.get(position) != null;
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		while (fragments.size() <= position) {
			fragments.add(null);
		}
		fragments.set(position, fragment);
		if (!known || restoredFragments.remove(fragment)) {
			postFragmentIntanciate(fragment, position);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		if (position < fragments.size()) {
			fragments.set(position, null);
		}
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		super.restoreState(state, loader);
		if (state != null) {
			Bundle bundle = (Bundle) state;
			fragments.clear();
			restoredFragments.clear();
			// The base class saves the page fragments under "f" followed by the page index.
			for (String key : bundle.keySet()) {
				if (key.startsWith("f")) {
					int index = Integer.parseInt(key.substring(1));
					Fragment fragment = fragmentManager.getFragment(bundle, key);
					if (fragment != null) {
						while (fragments.size() <= index) {
							fragments.add(null);
						}
						fragments.set(index, fragment);
						restoredFragments.add(fragment);
					}
				}
			}
		}
	}
}
