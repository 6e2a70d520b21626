/*
 * Popup menu shown over the sequences list, with cancel, navigate and favorites buttons. Every
 * button first calls closePopup, which removes this fragment and re-enables the host's action bar.
 * The navigate and favorites buttons then open NavigateToGroupActivity or ModifyFavoritesActivity.
 * The host must be a DomoveaActionBarActivity, because closePopup casts to it.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.sequences;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.favorites.ModifyFavoritesActivity;
import com.welvera.android.domovea.tablet.ui.smartphone.others.NavigateToGroupActivity;

public class SequencesMenuFragment extends BindedDomoveaFragment
{

    private static final String TAG = SequencesMenuFragment.class.getSimpleName();

    public static SequencesMenuFragment newInstance()
    {
        SequencesMenuFragment fragment = new SequencesMenuFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null root, the layout parameters declared on the XML root view are not applied
        // from the container.
        return inflater.inflate(R.layout.common_sequence_sequencemenufragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here, once getView() is available; all three ids must exist in the
        // layout, or the setOnClickListener calls below throw NullPointerException.
        Button cancelButton = (Button) getView().findViewById(R.id.cancel_button);
        Button navigateButton = (Button) getView().findViewById(R.id.navigate_button);
        Button favoritesButton = (Button) getView().findViewById(R.id.favorites_button);

        favoritesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing before navigating means the menu is gone and the action bar is enabled
                // again when the user comes back.
                closePopup();
                intentHelper.goToActivity(ModifyFavoritesActivity.class);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                closePopup();
            }
        });
        navigateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                closePopup();
                intentHelper.goToActivity(NavigateToGroupActivity.class);
            }
        });

    }

    /**
     * Left empty because the menu uses no manager services.
     */
    @Override
    protected void onManagerReady()
    {

    }

    /**
     * Removes this fragment in a fresh transaction and re-enables the action bar that
     * SequencesActivity disabled when the menu opened; getActivity() must be non-null, so this
     * works only while the fragment is attached.
     */
    private void closePopup()
    {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        ((DomoveaActionBarActivity) getActivity()).enableActionBar();
    }
}
