/*
 * Shows the auto connect settings layout with a left action bar button that goes back.
 * SettingsActivity opens this screen through changePage, which asks for the protection code first
 * when settings are protected.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.settings;

import android.os.Bundle;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class AutoConnectActivity extends DomoveaSmartphoneActionBarActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartphone_settings_autoconnectactivity);
    }

    @Override
    public ButtonData getActionBarLeftButton()
    {
        View.OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Delegates to onBackPressed, so the on-screen back button and the hardware key
                // behave the same.
                onBackPressed();
            }
        };

        return new ButtonData(clickListener, getString(R.string.back_key), true);
    }
}
