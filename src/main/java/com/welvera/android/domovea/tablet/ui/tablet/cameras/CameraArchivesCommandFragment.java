/*
 * Displays the archive command bar and forwards each button press to the host activity, which it
 * casts to CameraArchivesCommandCallback when attached. The send and delete buttons start
 * disabled, and the host turns them on or off through onSelectionChanged as the selection changes.
 * Select all, cancel and filter are always enabled.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DomoveaFragment;

public class CameraArchivesCommandFragment extends DomoveaFragment {

    private CameraArchivesCommandCallback callback;

    private Button send;
    private Button delete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tablet_camera_cameraarchivescommandfragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        send = (Button) getView().findViewById(R.id.send_button);
        delete = (Button) getView().findViewById(R.id.delete_button);

        // Both buttons stay disabled until the host reports a non-empty selection.
        send.setEnabled(false);
        delete.setEnabled(false);

        Button selectAll = (Button) getView().findViewById(R.id.select_all_button);
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelectAllButtonClicked();
            }
        });
        Button cancel = (Button) getView().findViewById(R.id.cancel_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancelButtonClicked();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSendButtonClicked();
            }
        });
        Button filter = (Button) getView().findViewById(R.id.filter_button);
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onFilterButtonClicked();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDeleteButtonClicked();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CameraArchivesCommandCallback, or the cast throws
        // ClassCastException when the fragment is attached.
        callback = (CameraArchivesCommandCallback) activity;
    }

    /**
     * Uses the buttons bound in onActivityCreated, so it must not be called before that method has
     * run. For example, a value of false enables both send and delete.
     */
    public void onSelectionChanged(boolean noItemSelected) {
        send.setEnabled(!noItemSelected);
        delete.setEnabled(!noItemSelected);
    }

}
