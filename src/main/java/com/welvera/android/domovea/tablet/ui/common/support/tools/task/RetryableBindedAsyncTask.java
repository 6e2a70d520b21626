/*
 * Retryable task holder that requires a context, a Manager and a success action to be set through
 * setBinding before any run. These fields are protected so instanciateTask can pass them on to the
 * tasks it builds.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

import android.content.Context;

import com.welvera.android.domovea.tablet.services.Manager;

public abstract class RetryableBindedAsyncTask<Params, Tasks extends BasicAsyncTask<Params,?,?>> extends RetryableAsyncTask<Params, Tasks> {

    protected Context ctx;
    protected Manager manager;
    private boolean isBinded = false;
    protected Runnable actionIfSucceed;

    public void setBinding(Context ctx, Manager manager, Runnable actionIfSucceed){
        this.ctx = ctx;
        this.manager = manager;
        isBinded = true;
        this.actionIfSucceed = actionIfSucceed;
    }

    @Override
    public void execute(Params... params) {
        // Fails at once if setBinding was never called, rather than starting a task without its
        // context and Manager; a later setBinding call replaces all three values.
        if(!isBinded){
            throw new IllegalStateException("You must call setBinding before execute");
        }
        super.execute(params);
    }
}
