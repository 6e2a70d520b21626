/*
 * Loading task that keeps a context and a Manager passed in by the caller, plus an optional action
 * that subclasses run once their work succeeds.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

import android.content.Context;
import android.util.Log;

import com.welvera.android.domovea.tablet.services.Manager;

public abstract class BindedAsyncTask<Params, Progress, Result> extends ShowLoadingAsyncTask<Params, Progress, Result> {

    private static final String TAG = BindedAsyncTask.class.getSimpleName();

    protected Context ctx;
    protected Manager manager;
    private Runnable actionIfSucceed;

    public BindedAsyncTask(Context ctx, Manager manager, Runnable actionIfSucceed){
        this.ctx = ctx;
        this.manager = manager;
        this.actionIfSucceed = actionIfSucceed;
    }

    /**
     * Runs the success action if one was given; when it is null, only a warning is logged.
     */
    protected void runActionIfSucceed() {
        if(actionIfSucceed!=null){
            actionIfSucceed.run();
        } else {
            Log.w(TAG, "no action on succeed set");
        }
    }
}
