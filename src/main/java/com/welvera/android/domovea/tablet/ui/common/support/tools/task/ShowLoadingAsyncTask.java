/*
 * Task base that shows a loading dialog only when the work lasts longer than a short delay. An
 * optional second dialog with a message appears after a longer timeout, and only while the task is
 * still running. Both dialogs are shown through delayed posts on a Handler, and
 * hideLoadingIfNeeded removes any pending post and dismisses whatever dialog was built. Hiding
 * happens both from the finally hook and from clean.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.task;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.view.LoadAndRetryLayout;

public abstract class ShowLoadingAsyncTask<Params, Progress, Result> extends BasicAsyncTask<Params, Progress, Result>{

    private static final String TAG = ShowLoadingAsyncTask.class.getSimpleName();
    /**
     * If the task ends within 200 ms, the pending show is removed and no dialog ever appears.
     */
    private static int SHOW_LOADING_MIN_TIME_MS = 200;
    /**
     * Delay before the message dialog is shown, 5000 ms.
     */
    protected static int SHOW_LOADING_WITH_MESSAGE_TIMEOUT_IN_MS = 5000;
    private Dialog dialogWithMessage;
    private Dialog dialog;

    private final Runnable showDialog= new Runnable() {
        @Override
        public void run() {
            try{
                dialog.show();
            }catch(Exception e){
                Log.e(TAG, "Error during show dialog", e);
            }
        }
    };
    private final Runnable showDialogWithMessage= new Runnable() {
        @Override
        public void run() {
            // Skips the show if the task is no longer running when the delay ends.
            if(getStatus()==AsyncTask.Status.RUNNING){
                try{
                    dialogWithMessage.show();
                }catch(Exception e){
                    Log.e(TAG, "Error during show dialog with message", e);
                }
            }
        }
    };
    /**
     * Created with the task, so it posts to the looper of the thread that creates the task.
     */
    private final Handler handler = new Handler();

    /**
     * Builds the dialog at once but shows it only after SHOW_LOADING_MIN_TIME_MS. A second call
     * replaces the dialog field, and the earlier dialog is no longer dismissed by this class.
     */
    protected void handleLoadingDialog(Context ctx, Integer stringRessource, boolean alphaMask, boolean isCancelable){
        LoadAndRetryLayout loadAndRetryLayout = new LoadAndRetryLayout(ctx);
        final int loadingLayoutPadding = loadAndRetryLayout.getResources().getDimensionPixelSize(R.dimen.loading_layout_padding);
        loadAndRetryLayout.setPadding(loadingLayoutPadding, loadingLayoutPadding, loadingLayoutPadding, loadingLayoutPadding);
        loadAndRetryLayout.showLoading(stringRessource);
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(loadAndRetryLayout);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(false);
        if(isCancelable){
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog cancels the task through the AsyncTask cancel, so
                    // cleanRequested stays false and onCancelled still runs the finally hook,
                    // which hides the dialogs.
                    cancel(mayInterruptIfRunning());
                }
            });
        }
        // Without the alpha mask, the screen behind stays undimmed and touches outside the dialog
        // go to the windows behind it.
        if(!alphaMask){
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        handler.postDelayed(showDialog, SHOW_LOADING_MIN_TIME_MS);
    }

    protected void handleLoadingDialog(Context ctx, boolean alphaMask, boolean isCancelable) {
        handleLoadingDialog(ctx, null, alphaMask, isCancelable);
    }

    protected void handleLoadingDialogWithMessage(Context ctx, Integer titleRes, boolean alphaMask){
        // The plain loading dialog is always built too, and it cannot be cancelled; the message
        // dialog may appear on top of it after the timeout.
        handleLoadingDialog(ctx, alphaMask, false);
        dialogWithMessage = new Dialog(ctx);
        dialogWithMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWithMessage.setContentView(R.layout.load_with_message);
        TextView titleTextView = (TextView)dialogWithMessage.findViewById(R.id.title_textview);
        TextView messageTextView = (TextView)dialogWithMessage.findViewById(R.id.message_textview);
        titleTextView.setText(titleRes);
        messageTextView.setText(R.string.loading_with_message_key);
        dialogWithMessage.setCancelable(false);
        dialogWithMessage.setCanceledOnTouchOutside(false);
        if(!alphaMask){
            dialogWithMessage.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWithMessage.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }

        // At 5000 ms against the 200 ms delay, the message dialog comes well after the plain
        // loading dialog.
        handler.postDelayed(showDialogWithMessage, SHOW_LOADING_WITH_MESSAGE_TIMEOUT_IN_MS);
    }

    /**
     * Hides the loading view and makes the dialog background transparent, leaving the dialog
     * itself open; does nothing before a loading dialog is built.
     */
    public void makeLoadingInvisible(){
        if( dialog != null){
            dialog.findViewById(R.id.loadingLayout).setVisibility(View.INVISIBLE);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_drawable);
        }
    }

    /**
     * Removing the posted callbacks first keeps a delayed show from running after the dialog is
     * dismissed. Setting the fields to null makes a second call do nothing.
     */
    private void hideLoadingIfNeeded(){
        handler.removeCallbacks(showDialog);
        if(dialogWithMessage!=null){
            handler.removeCallbacks(showDialogWithMessage);
            dialogWithMessage.dismiss();
            dialogWithMessage = null;
        }
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }

    }

    @Override
    public void clean() {
        // Hides the dialogs before cancelling, because a cancel caused by clean skips the finally
        // hook.
        hideLoadingIfNeeded();
        super.clean();
    }

    @Override
    protected void doFinallyAfterInBackground() {
        super.doFinallyAfterInBackground();
        hideLoadingIfNeeded();
    }


}
