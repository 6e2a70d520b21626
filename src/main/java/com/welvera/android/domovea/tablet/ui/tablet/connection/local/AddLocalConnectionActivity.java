/*
 * Hosts the add-local-connection fragment and wires its two callbacks: one opens the manual-entry
 * screen for a result, and the other reports success. A success from the fragment and a RESULT_OK
 * from the manual screen end the same way: this activity sets RESULT_OK and finishes, so its
 * caller sees one success path.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection.local;

import android.content.Intent;
import android.os.Bundle;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.connection.local.AddLocalConnectionFragment;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;

public class AddLocalConnectionActivity extends BindedDomoveaActivity {

    /**
     * Request code that onActivityResult matches to recognise the manual-entry screen's answer.
     */
    private static final int MANUAL_ADD_SERVER_REQUEST = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tablet_connection_local_addlocalconnectionactivity);

        // The fragment is declared in the layout, so this lookup only works after setContentView.
        AddLocalConnectionFragment fragment = (AddLocalConnectionFragment)getSupportFragmentManager().findFragmentById(R.id.add_local_connection_fragment);
        fragment.setAddmanualLocalAction(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(AddLocalConnectionActivity.this, ManualAddLocalConnectionActivity.class);
                startActivityForResult(intent, MANUAL_ADD_SERVER_REQUEST) ;
            }
        });

        fragment.setActionIfSucceed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case MANUAL_ADD_SERVER_REQUEST:
                // A cancelled manual add leaves this screen open, so the user can still choose a
                // connection here.
                if(resultCode == RESULT_OK){
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                // Any other request code throws, so each new startActivityForResult call here
                // needs its own case.
                throw new IllegalStateException("Unhandled requestCode : "+requestCode);
        }
    }
}
