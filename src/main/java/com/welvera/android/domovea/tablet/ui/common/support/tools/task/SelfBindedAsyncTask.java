/*
 * Loading task that binds to the Manager service itself before its background work and unbinds
 * once that work ends or is cancelled. The background thread waits on a latch until
 * onServiceConnected has stored the Manager, so doInBackgroundManaged sees the Manager as soon as
 * it starts. A cancel caused by clean skips the finally hook, and the service then stays bound.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welvera.android.domovea.tablet.services.Manager;

import java.util.concurrent.CountDownLatch;

public abstract class SelfBindedAsyncTask<Params, Progress, Result> extends ShowLoadingAsyncTask<Params, Progress, Result> implements ServiceConnection {


    protected Manager manager;
    private boolean needUnbind=false;
    private final CountDownLatch signal =new CountDownLatch(1);
    protected final Context context;

    public SelfBindedAsyncTask(Context context){
        // The application context is used for binding and unbinding, so the bind is not tied to
        // one activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        manager = ((Manager.LocalBinder)service).getService();
        // Releases the background thread waiting in doBeforeInBackgroundManaged. The latch counts
        // down once and is never reset.
        signal.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        manager = null;
    }


    void doBindManager(){
        Intent intent = new Intent(context, Manager.class);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        // Recorded so unbinding happens only after a bind and at most once per bind.
        needUnbind =true;
    }

    void doUnbindManager(){
        if(needUnbind){
            context.unbindService(this);
            needUnbind=false;
        }
    }

    @Override
    protected void doBeforeInBackgroundManaged() {
        super.doBeforeInBackgroundManaged();
        doBindManager();
        try{
            // Blocks the background thread until the service connects. If the wait is interrupted,
            // the exception is ignored and the work starts even though no Manager may be set yet.
            signal.await();
        } catch (InterruptedException e){

        }
    }

    @Override
    protected void doFinallyAfterInBackground() {
        // Unbinds before the parent hook runs, which closes the loading dialogs.
        doUnbindManager();
        super.doFinallyAfterInBackground();
    }
}
