/*
 * Fills the About settings screen once the service manager is ready. It asks the settings service
 * for the server's version and availability, and shows the app's own version name read from the
 * package manager. It also makes the policy text open a web page in an external viewer. The server
 * fields and the client field are filled independently, so a disconnected service leaves the
 * server fields as laid out while the client version still appears.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.settings.AboutInfos;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

public class AboutFragment extends BindedDomoveaFragment {

    private final static String TAG = AboutFragment.class.getSimpleName(); // $NON-NLS$

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The returned view is what getView() yields for the lookups in
        // onManagerReady.
        return inflater.inflate(R.layout.common_settings_aboutfragment, null);
    }

    @Override
    protected void onManagerReady() {

        TextView serverVersionTextView = (TextView) getView().findViewById(R.id.server_version);

        TextView workingStateTextView = (TextView) getView().findViewById(R.id.working_state);

        SettingsService settingsService = manager.getBusinessService(SettingsService.class);

        // If getAbout throws NotConnectedException, the exception is only logged and both server
        // text views keep their layout text. Execution then continues to the client part below.
        try {
            AboutInfos aboutInfos = settingsService.getAbout();

            serverVersionTextView.setText(aboutInfos.serverVersion);

            if (aboutInfos.online) {
                workingStateTextView.setText(R.string.about_available_key);
            } else {
                workingStateTextView.setText(R.string.about_unavailable_key);
            }
        } catch (NotConnectedException e) {
            Log.w(TAG, "NotConnected exception ignored", e); // $NON-NLS$
        }

        TextView clientVersionTextView = (TextView) getView().findViewById(R.id.client_version);

        TextView policyText = (TextView) getView().findViewById(R.id.policyText);

        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String privacyPolicyLink = "https://privacy.example";
                // The parsed URI is passed as data with ACTION_VIEW, so the page is handed to
                // whichever app on the device handles such links.
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(privacyPolicyLink));
                startActivity(i);
            }
        });

        // Starts empty, so the client version view is cleared rather than left with its layout
        // text if the lookup below fails. Any exception there is swallowed.
        String version = ""; // $NON-NLS$
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo( ctx.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            // nothing to do
        }

        clientVersionTextView.setText(version);
    }
}
