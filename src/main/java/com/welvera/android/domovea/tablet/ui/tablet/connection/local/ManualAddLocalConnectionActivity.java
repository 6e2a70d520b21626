/*
 * Hosts the manual local-connection fragment and, when the fragment reports success, returns
 * RESULT_OK and closes. AddLocalConnectionActivity reads that result and closes itself as well.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection.local;

import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.connection.local.ManualAddLocalConnectionFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;

public class ManualAddLocalConnectionActivity extends BindedDomoveaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tablet_connection_local_manualaddlocalconnectionactivity);

        // The fragment comes from the layout, so it can only be found after setContentView.
        ManualAddLocalConnectionFragment fragment = (ManualAddLocalConnectionFragment)getSupportFragmentManager().findFragmentById(R.id.manual_add_local_connection_fragment);
        fragment.setActionIfSucceed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
