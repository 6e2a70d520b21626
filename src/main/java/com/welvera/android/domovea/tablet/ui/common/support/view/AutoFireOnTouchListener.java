package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * {@link android.view.View.OnTouchListener} implementation which repeat action runnable as long as the button is pressed.
 */
public class AutoFireOnTouchListener implements View.OnTouchListener {

    /**
     * The no-arg Handler binds to the Looper of the constructing thread, so the listener must be
     * built on a thread that has one, normally the UI thread. Repeats run on that thread.
     */
    private final Handler      handler             = new Handler();
    private final Runnable     autoFireRunner      = new Runnable() {

                                                       @Override
                                                       public void run() {
                                                           // Each repeat reschedules itself only while the
                                                           // runnable returns true. Returning false ends the
                                                           // chain even if the finger stays down.
                                                           boolean needRepeating = runnable.runAndGetNeedRepeating();
                                                           if (needRepeating) {
                                                               handler.postDelayed(autoFireRunner,
                                                                       repeatDelayMs);
                                                           }
                                                       }
                                                   };

    private final AutoFireRunnable runnable;
    private final int              repeatDelayMs;
    private final int              initialDelayMs;

    /**
     * Construct an auto fire on touch listener.
     *
     * The runnable returned a boolean : True to keep repeating the runnable, False to stop the repeat.
     * 
     * @param runnable action to run on press and on each repeat.
     * @param repeatDelayMs delay between two repeats, in milliseconds.
     * @param initialDelayMs delay before the first repeat, in milliseconds.
     */
    public AutoFireOnTouchListener(AutoFireRunnable runnable, int repeatDelayMs, int initialDelayMs) {
        // A null runnable is rejected at construction, so press and repeat handling never need a
        // null check.
        if (runnable == null) {
            throw new IllegalStateException("runnable can't be null");
        }
        this.runnable = runnable;
        this.repeatDelayMs = repeatDelayMs;
        this.initialDelayMs = initialDelayMs;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the view handle the touch as well. The view must consume
        // ACTION_DOWN, as a clickable button does, or UP and CANCEL never reach this listener and
        // the repeats stop only when the runnable returns false.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The action fires once on press. Only when it asks to repeat is the first repeat
                // scheduled after initialDelayMs; later repeats use repeatDelayMs.
                boolean needRepeating = runnable.runAndGetNeedRepeating();
                if (needRepeating) {
                    handler.postDelayed(autoFireRunner, initialDelayMs);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removes whichever repeat is pending, so nothing fires after release.
                handler.removeCallbacks(autoFireRunner);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Runnable who have repeating choice. See {@link AutoFireOnTouchListener#AutoFireOnTouchListener(AutoFireOnTouchListener.AutoFireRunnable, int, int)}
     */
    public interface AutoFireRunnable {

        /**
         * run action.
         *
         * @return a boolean : True to keep repeating the runnable, False to stop the repeat.
         */
        boolean runAndGetNeedRepeating();
    }
}
