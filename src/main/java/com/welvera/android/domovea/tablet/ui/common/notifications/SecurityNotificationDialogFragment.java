/*
 * Covers the activity's content area with an image and a button drawn over it. show adds the
 * fragment to android.R.id.content under the class-name tag, hide removes it, and findFragment
 * looks it up by that same tag. The drawable id is kept in the arguments, so an instance recreated
 * through the empty constructor restores it in onCreate. updateDrawableResourceId swaps the image
 * on the UI thread, and the button runs whatever action was set through
 * setSecurityButtonClickAction, wired once the manager is ready.
 */
package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.StatusListenerDomoveaFragment;

/**
 * Mask the UI with background image and a button over it.
 * 
 */
public class SecurityNotificationDialogFragment extends
        StatusListenerDomoveaFragment
{
    /**
     * Shared by show and findFragment; the lookup finds the fragment only because both use this
     * tag.
     */
    private static final String TAG = SecurityNotificationDialogFragment.class
            .getSimpleName();

    private ImageButton securityButton;
    private Runnable securityButtonClickAction;
    private ImageView securityImage;
    private int drawableResourceId;

    private static final String ARG_DRAWABLE_RESOURCE_ID = "drawableResourceId";

    /**
     * Used by the fragment manager when it recreates the fragment; the id comes from the arguments.
     */
    public SecurityNotificationDialogFragment()
    {
    }

    /**
     * Sets both the field and the arguments, so the id survives recreation through the empty
     * constructor.
     */
    public SecurityNotificationDialogFragment(int drawableResourceId)
    {
        this.drawableResourceId = drawableResourceId;
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWABLE_RESOURCE_ID, drawableResourceId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The argument is read only while the field is still 0, which is the state after
        // recreation; an instance built with an id keeps its field.
        if (getArguments() != null && drawableResourceId == 0)
        {
            drawableResourceId = getArguments().getInt(ARG_DRAWABLE_RESOURCE_ID);
        }
    }

    public void updateDrawableResourceId(int id)
    {
        drawableResourceId = id;
        // Posted to the UI thread so callers may call from any thread; the field is read when the
        // runnable runs, so the latest update wins.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                securityImage.setImageDrawable(getResources().getDrawable(
                        drawableResourceId));
            }

        });
    }

    public static SecurityNotificationDialogFragment newInstance(
            int drawableResourceId)
    {
        return new SecurityNotificationDialogFragment(drawableResourceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.common_notification_security,
                null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        securityButton = (ImageButton) view.findViewById(R.id.security_button);
        securityImage = (ImageView) view.findViewById(R.id.security_image);
        // Shows the image for the id current at view creation.
        securityImage.setImageDrawable(getResources().getDrawable(
                drawableResourceId));
    }

    @Override
    protected void onManagerReady()
    {
        securityButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no action set, a click only logs a warning.
                if (securityButtonClickAction != null)
                {
                    securityButtonClickAction.run();
                } else
                {
                    Log.w(TAG,
                            "securityButtonClickAction is not set can't run it.");
                }
            }
        });
    }

    public void show(FragmentManager fragmentManager)
    {
        // commit schedules the transaction rather than running it at once, so findFragment may not
        // see the fragment immediately afterwards.
        fragmentManager.beginTransaction()
                .add(android.R.id.content, this, TAG).commit();
    }

    public void hide(FragmentManager fragmentManager)
    {
        fragmentManager.beginTransaction().remove(this).commit();
    }

    public static SecurityNotificationDialogFragment findFragment(
            FragmentManager fragmentManager)
    {
        return (SecurityNotificationDialogFragment) fragmentManager
                .findFragmentByTag(TAG);
    }

    public void setSecurityButtonClickAction(Runnable securityButtonClickAction)
    {
        this.securityButtonClickAction = securityButtonClickAction;
    }
}
