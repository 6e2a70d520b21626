/*
 * Shows a splash screen, locks the orientation, sets up the database and then moves to the
 * connection screen after a fixed delay. onCreate picks landscape or portrait from the isTablet
 * resource and prepares a one-shot task. onManagerReady initialises the database and only then
 * schedules the task on a background Timer. When the task fires it posts back to the main thread
 * to start the tablet or smartphone ConnectionActivity and finish this activity. onDestroy cancels
 * both the task and the timer, so leaving early stops the move.
 */
package com.welvera.android.domovea.tablet.ui.common.splashscreen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.configuration.ConfigurationService;
import com.welvera.android.domovea.tablet.ui.common.support.activity.BindedDomoveaActivity;
import com.welvera.android.domovea.tablet.ui.tablet.connection.ConnectionActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashscreenActivity extends BindedDomoveaActivity
{
    // tag
    private static final String TAG = SplashscreenActivity.class.getSimpleName();

    // timer
    private final Handler handler = new Handler();
    /**
     * Timer runs its task on its own background thread, which is why the task below does not start
     * activities directly.
     */
    private final Timer timer = new Timer();
    private TimerTask goToMenuTask;

    // params
    private boolean isTablet;

    // time
    private static final int SPLASHSCREEN_TIMEOUT_MS = 4000;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_splashscreen_slashscreenactivity);

        // set orientation depending on tablet/phone
        this.isTablet = getResources().getBoolean(R.bool.isTablet);
        // Tablets follow the sensor between the two landscape orientations, while phones are
        // locked to portrait.
        setRequestedOrientation(isTablet ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // timer
        this.goToMenuTask = new TimerTask()
        {

            @Override
            public void run()
            {
                // Starting an activity and finishing this one are UI work, so they are posted to
                // the main-thread handler instead of running on the timer thread.
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Intent intent = new Intent();
                        if (isTablet)
                        {
                            intent.setClass(SplashscreenActivity.this, ConnectionActivity.class);
                        }
                        else
                        {
                            intent.setClass(SplashscreenActivity.this, com.welvera.android.domovea.tablet.ui.smartphone.connection.ConnectionActivity.class);
                        }
                        startActivity(intent);
                        finish();
                    }
                });
            }
        };
    }

    @Override
    protected void onManagerReady()
    {
        super.onManagerReady();

        ConfigurationService configurationService = manager.getBusinessService(ConfigurationService.class);
        // The database is initialised before the timer starts, so the 4000 ms countdown only
        // begins once initDatabase has returned.
        configurationService.initDatabase();

        // start timer
        try
        {
            // Timer.schedule throws IllegalStateException if this task was already scheduled or
            // the timer was cancelled, for example when onManagerReady runs a second time or runs
            // after onDestroy; that case is only logged.
            timer.schedule(goToMenuTask, SPLASHSCREEN_TIMEOUT_MS);
        }
        catch (IllegalStateException e)
        {
            Log.i(TAG, "Timer is not scheduled : " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // stop timer
        goToMenuTask.cancel();
        // Cancelling the timer ends its background thread; cancelling the task alone would leave
        // that thread alive.
        timer.cancel();
    }
}
