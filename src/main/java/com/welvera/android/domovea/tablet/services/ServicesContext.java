/*
 * Process-wide holder of the current connector, user, activity and house, kept in public volatile
 * fields so a write on one thread is visible to readers on others. The single instance is created
 * eagerly and fetched with getInstance. showLoader uses whichever activity is current at that
 * moment to show a short-lived progress indicator in its action bar area.
 */
package com.welvera.android.domovea.tablet.services;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.connector.ServerConnector;

/**
 * Contexte des services.
 */
public class ServicesContext {

    /**
     * Instance du contexte.
     */
    private static final ServicesContext instance = new ServicesContext();

    /**
     * Current connector.
     */
    public volatile ServerConnector currentConnector;

    /**
     * Current user.
     */
    public volatile User currentUser;

    /**
     * Current activity.
     */
    public volatile Activity currentActivity;

    /**
     * Current server.
     */
    public volatile Server currentHouse;

    /**
     * Constructeur prive.
     */
    private ServicesContext() {

    }

    /**
     * Display indeterminate progress bar.
     */
    public void showLoader() {
        // Reads the volatile field once, so the null check and the UI work use the same activity
        // even if another thread replaces it. With no current activity, nothing is shown.
        final Activity activity = currentActivity;
        if (activity != null) {
            // View changes have to run on the activity's UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final ViewGroup vg = (ViewGroup) activity.findViewById(R.id.actionbar_compat);
                    final RelativeLayout r = new RelativeLayout(activity);
                    r.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));

                    final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // Width and height come from the same dimension resource, so the indicator is
                    // square and sits at the right of a full-size wrapper.
                    lp.width = activity.getResources().getDimensionPixelOffset(R.dimen.activity_indicator);
                    lp.height = activity.getResources().getDimensionPixelOffset(R.dimen.activity_indicator);

                    final ProgressBar pb = new ProgressBar(activity);
                    pb.setLayoutParams(lp);
                    pb.setIndeterminate(true);
                    pb.setKeepScreenOn(true);
                    r.addView(pb);

                    vg.addView(r);
                    // Created inside the UI-thread runnable, so it posts to the main looper. The
                    // wrapper is removed after 500 ms, so each call shows the spinner for about
                    // half a second.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            vg.removeView(r);
                        }
                    }, 500);
                }
            });
        }
    }

    /**
     * Get the single instance of the services context.
     *
     * @return current services context.
     */
    public static ServicesContext getInstance() {
        return instance;
    }
}
