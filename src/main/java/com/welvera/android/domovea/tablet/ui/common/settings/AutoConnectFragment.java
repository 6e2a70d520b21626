/*
 * Shows and edits the automatic-connection setting as a toggle with a matching text label. The
 * current value is read from the settings service when the manager is ready, and each later toggle
 * writes the new value back and updates the label.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

public class AutoConnectFragment extends BindedDomoveaFragment {

    private ToggleButton button;
    private TextView label;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_settings_autoconnectfragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are cached here for onManagerReady, which depends on this having run first.
        // Otherwise button and label are null there.
        button = (ToggleButton) getView().findViewById(R.id.autoconnectEnableButton);
        label = (TextView) getView().findViewById(R.id.autoconnectEnableLabel);
    }

    @Override
    protected void onManagerReady() {
        final SettingsService settingsService = this.manager.getBusinessService(SettingsService.class);

        final boolean enabled = settingsService.isAutomaticConnectionEnabled();
        // The stored state is applied before the listener is attached, so loading it does not
        // trigger a write back to the settings service.
        button.setChecked(enabled);
        label.setText(enabled ? getString(R.string.activate_key) : getString(R.string.deactivate_key));

        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingsService.setAutomaticConnectionEnable(isChecked);
                label.setText(isChecked ? getString(R.string.activate_key) : getString(R.string.deactivate_key));
            }
        });
    }

}
