/*
 * Hosts three favourite-adding screens (all items, by group, by category) in a ViewPager, with
 * three toggle buttons acting as tabs. Clicking a button selects it and jumps to its page without
 * animation. Swiping the pager fires onPageSelected, which selects the matching button, so both
 * paths end in selectButton and the buttons track the current page. Page indexes and buttons must
 * stay aligned as 0 all, 1 group, 2 category, in getItem, in the click handlers and in
 * onPageSelected.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.favorites;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.favorites.AddAllFavoritesFragment;
import com.welvera.android.domovea.tablet.ui.common.favorites.AddByCategoryFavoritesFragment;
import com.welvera.android.domovea.tablet.ui.common.favorites.AddByGroupFavoritesFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class AddFavoriteTabActivity extends DomoveaSmartphoneActionBarActivity {

	
	/**
	 * Static, so it holds no reference to the activity. The state-saving adapter may destroy
	 * off-screen fragments and later recreate them through getItem.
	 */
	public static class TabAdapter extends FragmentStatePagerAdapter {

		public TabAdapter(final FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(final int index) {
			// Builds a new fragment instance on every call. Any index outside 0 to 2 returns null,
			// and getCount of 3 keeps the pager from asking for one.
			return index==0?new AddAllFavoritesFragment():index==1?new AddByGroupFavoritesFragment():index==2?new AddByCategoryFavoritesFragment():null;
		}

		@Override
		public int getCount() {
			return 3;
		}
		
	}

    private ViewPager viewPager;

    private ToggleButton allButton;

    private ToggleButton groupButton;

    private ToggleButton categoryButton;

    @Override
    public CharSequence getActionBarTitle() {
        return getString(R.string.favorites_key);
    }

    @Override
    public ButtonData getActionBarLeftButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        };
        // Back button labelled with the favourites title, which returns to the previous screen
        // through onBackPressed.
        return new ButtonData(clickListener, getString(R.string.favorites_key), true);
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
        return null;
    }

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartphone_favorites_addfavoritestabactivity);
		
		this.viewPager = (ViewPager) findViewById(R.id.favorites_viewpager);
		this.allButton = (ToggleButton) findViewById(R.id.all_button);
		this.groupButton = (ToggleButton) findViewById(R.id.group_button);
		this.categoryButton = (ToggleButton) findViewById(R.id.category_button);

		this.viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
		this.viewPager.setCurrentItem(0);

		allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A ToggleButton flips its own checked state before this listener runs, so tapping
                // the tab that is already checked would uncheck it; selectButton checks it again.
                selectButton(allButton);
                viewPager.setCurrentItem(0, false);
            }
        });
		groupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                selectButton(groupButton);
                viewPager.setCurrentItem(1, false);
            }
        });
		categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                selectButton(categoryButton);
                viewPager.setCurrentItem(2, false);
            }
        });
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // Any position other than 0 or 1 maps to the category button. Page changes made by
                // the buttons through setCurrentItem can also arrive here, which does no harm
                // because repeating selectButton gives the same result.
                selectButton(position == 0 ? allButton : position == 1 ? groupButton : categoryButton);
            }
        });

        // Sets the initial checked state to match page 0, which setCurrentItem(0) showed above.
        selectButton(allButton);

	}

	/**
	 * Keeps exactly one button checked: the other two are unchecked and the given one is checked,
	 * so passing the same button twice changes nothing.
	 */
	private void selectButton(final ToggleButton toggleButton) {
        if (toggleButton != allButton) {
            allButton.setChecked(false);
        }
        if (toggleButton != groupButton) {
            groupButton.setChecked(false);
        }
        if (toggleButton != categoryButton) {
            categoryButton.setChecked(false);
        }
        toggleButton.setChecked(true);
    }
}
