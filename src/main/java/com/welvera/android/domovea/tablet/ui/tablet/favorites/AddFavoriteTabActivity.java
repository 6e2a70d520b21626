/*
 * Hosts the add-to-favourites screen, a three-page pager kept in step with three toggle buttons.
 * Tapping a button checks it and jumps to its page without animation. Swiping fires
 * onPageSelected, which checks the matching button, and selectButton keeps exactly one button
 * checked. The left action-bar button asks the items service, at click time, whether the favourite
 * list is empty, then opens the modify screen if it is and the favourites list if not.
 */
package com.welvera.android.domovea.tablet.ui.tablet.favorites;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.favorites.AddAllFavoritesFragment;
import com.welvera.android.domovea.tablet.ui.common.favorites.AddByCategoryFavoritesFragment;
import com.welvera.android.domovea.tablet.ui.common.favorites.AddByGroupFavoritesFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

public class AddFavoriteTabActivity extends MenuActivity {
    private static final String TAG = AddFavoriteTabActivity.class.getSimpleName();
    private ViewPager viewPager;
    private ToggleButton allButton;
    private ToggleButton groupButton;
    private ToggleButton categoryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewPager = (ViewPager) findViewById(R.id.favorites_viewpager);
        allButton = (ToggleButton) findViewById(R.id.all_button);
        groupButton = (ToggleButton) findViewById(R.id.group_button);
        categoryButton = (ToggleButton) findViewById(R.id.category_button);
        
        // The pager holds one page per toggle: indexes 0, 1 and 2 match the all, group and
        // category buttons.
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 checks the all button, 1 the group button, and any other position the
                // category button.
                selectButton(position == 0 ? allButton : position == 1 ? groupButton : categoryButton);
            }
        });
        allButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // selectButton runs before the page change, and setCurrentItem may then fire
                // onPageSelected, which selects the same button again with no further effect.
                selectButton(allButton);
                viewPager.setCurrentItem(0, false);
            }
        });
        groupButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                selectButton(groupButton);
                viewPager.setCurrentItem(1, false);
            }
        });
        
        categoryButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                selectButton(categoryButton);
                viewPager.setCurrentItem(2, false);
            }
        });
        
        // Sets the initial checked state for page 0 directly, without waiting for a page-change
        // callback.
        selectButton(allButton);
        
    }

    @Override
    protected void selectMenuItem() {
        menuBar.setFavoriteSelected();
    }

    @Override
    protected int getFragmentLayoutResource() {
        return R.layout.tablet_favorites_addfavoritestabactivity;
    }

    /**
     * A ToggleButton flips its own checked state on click, so tapping the button already checked
     * would uncheck it. Setting the given button checked last restores it, after the other two are
     * cleared.
     */
    private void selectButton(ToggleButton button) {
        if(button != allButton) {
            allButton.setChecked(false);
        }
        if(button != groupButton) {
            groupButton.setChecked(false);
        }
        if(button != categoryButton) {
            categoryButton.setChecked(false);
        }
        button.setChecked(true);
        
    }

    /**
     * FragmentStatePagerAdapter builds a fresh fragment whenever getItem is called and may destroy
     * pages out of view, saving their state.
     */
    public static class TabAdapter extends FragmentStatePagerAdapter {
        
        
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only requests positions 0 to 2, given the count of 3, so the null branch
            // is never reached by it.
            if (position == 0) {
                return new AddAllFavoritesFragment();
            } else if (position == 1) {
                return new AddByGroupFavoritesFragment();
            }
            else if (position == 2) {
                return new AddByCategoryFavoritesFragment();
            }
            else
                return null;
        }

        @Override
        public int getCount() {
          return 3;
        }
      }

    @Override
    public ButtonData getActionBarLeftButton() {

        View.OnClickListener leftClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The service is fetched on click: the button is built before the manager is
                // bound.
                final ItemsService itemsService = manager.getBusinessService(ItemsService.class);
                try {
                    // Both branches leave through intentHelper. When the service is not connected,
                    // the exception is logged and the screen stays as it is.
                    if(itemsService.isFavoriteListEmpty()){
                        intentHelper.goToActivity(ModifyFavoritesActivity.class);
                    }else{
                        intentHelper.goToActivity(FavoritesActivity.class);    
                    }
                } catch (NotConnectedException e) {
                    Log.w(TAG, "NotConnected exception ignored", e);
                }
            }
        };
        return new ButtonData(leftClickListener, getString(R.string.favorites_key), true);
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
        return null;
    }

    @Override
    public CharSequence getActionBarTitle() {
        return getString(R.string.favorites_key);
    }
}
