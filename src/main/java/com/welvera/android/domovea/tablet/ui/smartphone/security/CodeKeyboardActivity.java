/*
 * Shows the security code keyboard layout with no right action bar button and an empty title, and
 * closes itself whenever it is paused.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.security;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.AbstractButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.support.activity.DomoveaSmartphoneActionBarActivity;

public class CodeKeyboardActivity  extends DomoveaSmartphoneActionBarActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartphone_security_code_keyboardactivity);
    }

    @Override
    public AbstractButtonData getActionBarRightButton()
    {
        return null;
    }

    @Override
    public CharSequence getActionBarTitle()
    {
        return "";
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Finishing on every pause means the screen does not stay behind once the user leaves it;
        // coming back requires starting it again.
        finish();
    }
}
