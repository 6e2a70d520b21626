/*
 * Lets the user choose device categories and sends the choice back to the calling activity. The
 * left button goes back with no result. The right button reads the selection from the
 * DevicesCategoriesFragment in R.id.main_fragment and turns it into ordinals without ALL. It
 * stores them under "categoriesFilter" and finishes with RESULT_OK, which DevicesActivity reads in
 * onActivityResult.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

import java.util.ArrayList;

/**
 * Activity to display a list of device categories
 * 
 */
public class DevicesCategoriesActivity extends DomoveaSmartphoneActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartphone_devices_categoriesactivity);
    }

    @Override
    public CharSequence getActionBarTitle() {
        // An empty title leaves the action bar showing only the cancel and OK buttons.
        return "";
    }

    @Override
    public ButtonData getActionBarLeftButton() {
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving without setResult returns RESULT_CANCELED, which DevicesActivity
                // ignores.
                onBackPressed();
            }
        };
        return new ButtonData(clickListener, getString(R.string.cancel_key), false);
    }

    @Override
    public AbstractButtonData getActionBarRightButton() {
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DevicesCategoriesFragment fragment = ((DevicesCategoriesFragment) getSupportFragmentManager().findFragmentById(
                        R.id.main_fragment));

                // Transform selected categories to INT and pass the result to the calling activity
                final ArrayList<CategoryEnum> categories = (ArrayList<CategoryEnum>) fragment.getSelectedItems();
                // The launching intent is reused as the result, so its original extras travel back
                // along with the filter.
                final Intent intent = getIntent();
                final ArrayList<Integer> categoriesInt = new ArrayList<Integer>();
                for (CategoryEnum category : categories) {
                    // ALL is dropped, so choosing only ALL sends an empty list, which
                    // DevicesActivity treats as no filter.
                    if (category != CategoryEnum.ALL) {
                        // Ordinals are sent, so the reading side must decode them against the same
                        // CategoryEnum order.
                        categoriesInt.add(category.ordinal());
                    }
                }
                intent.putIntegerArrayListExtra("categoriesFilter", categoriesInt);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        return new ButtonData(clickListener, getString(R.string.ok_key), false);
    }
}
