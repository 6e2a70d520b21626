/*
 * Shows the search options settings layout; it overrides no action bar methods, so the base
 * class's default buttons and title apply.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.settings;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class SearchOptionsActivity extends DomoveaSmartphoneActionBarActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartphone_settings_searchoptionsactivity);
    }
}
