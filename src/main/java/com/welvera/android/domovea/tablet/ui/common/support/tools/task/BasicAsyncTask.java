/*
 * Base AsyncTask that sends any Throwable from the background work to an error callback instead of
 * letting it escape. Subclasses implement doInBackgroundManaged and override the doBefore,
 * doFinally and doPostExecute hooks. doFinallyAfterInBackground runs after a normal finish or a
 * cancel, but not after a cancel that clean caused. Static helpers show a modal error dialog with
 * an OK button.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.welvera.android.domovea.tablet.R;

public abstract class BasicAsyncTask<Params, Progress, Result> extends  AsyncTask<Params, Progress, Result> implements CleanableTask {

    private static final String TAG = BasicAsyncTask.class.getSimpleName();
    /**
     * Set on the background thread when the work throws; onPostExecute reads it to choose the
     * error path.
     */
    private Throwable ex;
    /**
     * Marks that the cancel came from clean, so onCancelled skips the finally hook.
     */
    private boolean cleanRequested = false;
    private boolean paramsInConstructor;
    private Params[] params;


    public BasicAsyncTask(){
        paramsInConstructor=false;
    }

    /**
     * Stores params here so onPreExecute code can read them through getParamsOnPreExecute.
     */
    public BasicAsyncTask(Params ... params){
        paramsInConstructor = true;
        this.params = params;
    }

    /**
     * Returns the params given to the constructor.
     */
    protected Params[] getParamsOnPreExecute(){
        // Only tasks built with the varargs constructor have params to return; the no-argument
        // constructor leaves the field null.
        if(!paramsInConstructor){
            throw new IllegalStateException("No params specified in task constructor");
        }
        return params;
    }


    @Override
    public void clean(){
        // Set before cancelling so onCancelled can tell this cancel apart from others.
        cleanRequested = true;
        // A finished task is left alone; any other task is cancelled, without interrupting unless
        // a subclass overrides mayInterruptIfRunning.
        if(this.getStatus()!=Status.FINISHED) {
            cancel(mayInterruptIfRunning());
        }
    }

    protected boolean mayInterruptIfRunning(){
        return false;
    }

    /**
     * Shows the generic error dialog.
     */
    protected static void showErrorDialog(Context ctx){
        showErrorDialog(ctx, R.string.error_key);
    }

    protected static void showErrorDialog(Context ctx, int stringResource){
        showErrorDialog(ctx, stringResource, null);
    }
    protected static void showErrorDialog(Context ctx, DialogInterface.OnClickListener onClickListener){
        showErrorDialog(ctx, R.string.error_key, onClickListener);
    }


    protected static void showErrorDialog(Context ctx,int stringResource, DialogInterface.OnClickListener onClickListener){

        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(ctx);
        dlgAlert.setMessage(stringResource);
        dlgAlert.setPositiveButton(R.string.ok_key, onClickListener);
        dlgAlert.setCancelable(false);
        dlgAlert.create().show();
    }
    protected static void showErrorDialog(Context ctx,String string, DialogInterface.OnClickListener onClickListener){

        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(ctx);
        dlgAlert.setMessage(string);
        dlgAlert.setPositiveButton(R.string.ok_key, onClickListener);
        dlgAlert.setCancelable(false);
        dlgAlert.create().show();
    }


    /**
     * Work done on the background thread; anything it throws is caught by doInBackground and
     * reported through doPostExecuteWithError.
     */
    protected  abstract Result doInBackgroundManaged(Params ...params) throws Throwable;

    @Override
    protected void onCancelled(Result result) {
        // A cancel not caused by clean still runs the finally hook, since AsyncTask calls
        // onCancelled instead of onPostExecute after a cancel.
        if(!cleanRequested){
            doFinallyAfterInBackground();
        }
    }

    @Override
    protected final Result doInBackground(Params ... params) {
        Result result = null;

        // A task cancelled before it starts skips both hooks and returns null.
        if(!isCancelled()){
            try{
                doBeforeInBackgroundManaged();
                result =doInBackgroundManaged(params);
            } catch (Throwable ex) {
                Log.e(TAG, "Unexpected error occurred while executing task[" + getClass().getSimpleName() + "]. Cause: " + ex, ex);
                // The result stays null in this case, and onPostExecute calls
                // doPostExecuteWithError instead of doPostExecuteWithResult.
                this.ex=ex;
            }
        }
        return result;
    }

    protected void doBeforeInBackgroundManaged(){

    }

    protected void doFinallyAfterInBackground(){

    }

    @Override
    protected final void onPostExecute(Result result) {
        // Runs before either callback, so cleanup such as closing a dialog is done before the
        // result or error is handled.
        doFinallyAfterInBackground();
        if(ex==null){
            doPostExecuteWithResult(result);
        }else{
            doPostExecuteWithError(ex);
        }
    }
    protected void doPostExecuteWithResult(Result result){

    }
    protected void doPostExecuteWithError(Throwable ex){

    }


}
