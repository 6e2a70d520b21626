package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

import android.os.AsyncTask;

/**
 * AsyncTask without progress, meant to be run on an executor of the caller's choice through
 * executeOnExecutor.
 */
public abstract class CompatibilityAsyncTask<Params, Result> extends AsyncTask<Params, Void, Result> {

}
