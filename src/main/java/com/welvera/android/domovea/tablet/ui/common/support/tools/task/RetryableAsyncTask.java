/*
 * Keeps the latest task and the params it was started with, so the same work can be started again.
 * Each execute cleans the task it replaces before creating and starting a new one.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

import android.os.AsyncTask;

public abstract class RetryableAsyncTask<Params, Task extends BasicAsyncTask<Params, ?,?>> implements CleanableTask {
    private Params[] lastparams;

    protected Task task;

    protected abstract Task instanciateTask(Params... params);

    public void execute(Params... params){
        if(task!=null){
            // Cleans the old task first so it can no longer deliver results after the new one
            // starts.
            task.clean();
        }
        task = instanciateTask(params);
        AsyncTaskHelper.execute(task, params);
        // Kept for retry, which passes them back to execute unchanged.
        lastparams = params;
    }

    @Override public void clean(){
        if(task!=null){
            task.clean();
        }
    }

    public void retry(){
        // A retry is ignored while the current task is pending or running; it runs only when no
        // task exists yet or the last one has finished.
        if(task==null || task.getStatus()==AsyncTask.Status.FINISHED){
            execute(lastparams);
        }
    }

    public boolean isRunning(){
        return task!=null && task.getStatus()==AsyncTask.Status.RUNNING;
    }
}
