package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

import android.os.AsyncTask;

/**
 * Starts tasks on the thread pool, so that tasks run side by side instead of one after the other.
 */
public final class AsyncTaskHelper {

    private AsyncTaskHelper() {}

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
