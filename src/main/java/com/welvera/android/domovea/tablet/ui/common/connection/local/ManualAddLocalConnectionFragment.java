/*
 * Lets the user type an IP address or NetBIOS name and add that server. Pressing the keyboard's
 * action key runs the add task and hides the keyboard. While the task runs, the input field is
 * disabled and a loading dialog is shown. On failure, an error dialog explains the problem, and
 * closing it brings the keyboard back so the input can be corrected. The success action set by the
 * caller is read when the task succeeds.
 */
package com.welvera.android.domovea.tablet.ui.common.connection.local;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.ServerAlreadyExistException;
import com.welvera.android.domovea.tablet.services.network.NoLocalConnectedException;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.LoadAndRetryLayout;

public class ManualAddLocalConnectionFragment extends BindedDomoveaFragment {

	private EditText houseInfoEditText;

	private RetryableAddLocalServerAsyncTask addLocalServerAsyncTask = new RetryableAddLocalServerAsyncTask();

	private Runnable actionIfSucceed;

	private LoadAndRetryLayout loadAndRetryLayout;

	/**
	 * Makes a new task for each run so retry can run the add again.
	 */
	public class RetryableAddLocalServerAsyncTask extends RetryableAsyncTask<String, AddLocalServerAsyncTask> {
		@Override
		protected AddLocalServerAsyncTask instanciateTask(String... params) {
			return new AddLocalServerAsyncTask();
		}
	}

	private class AddLocalServerAsyncTask extends AbstractAddLocalServerAsyncTask {

		@Override
		protected Context getContext() {
			return ctx;
		}

		@Override
		protected Manager getManager() {
			return manager;
		}

		@Override
		protected Runnable getActionIfSucceed() {
			return actionIfSucceed;
		}

		@Override
		protected void onPreExecute() {
			// Disabled so the text cannot change during the lookup; it is enabled again at the end
			// of the background work.
			houseInfoEditText.setEnabled(false);
			super.handleLoadingDialog(ctx, R.string.label_searchrunning_display_key, true, false);
			super.onPreExecute();
		}

		@Override
		protected void doFinallyAfterInBackground() {
			super.doFinallyAfterInBackground();
			houseInfoEditText.setEnabled(true);
		}

		@Override
		protected void doPostExecuteWithError(Throwable error) {
			// Used by every error dialog so the user can edit the input again as soon as the
			// dialog closes.
			DialogInterface.OnClickListener forceKeyboardOpen = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Close dialog
					dialog.dismiss();

					// Re open keyboard
					InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				}
			};

			// The base handler is not called, so only these dialogs appear; they follow the base
			// mapping of exceptions, each with the keyboard listener.
			if (error instanceof NoLocalConnectedException) {
				showErrorDialog(getContext(), R.string.connection_failed_key, forceKeyboardOpen);
			} else if (error instanceof ServerNotFoundException) {
				showErrorDialog(getContext(), R.string.server_not_found_key, forceKeyboardOpen);
			} else if(error instanceof ServerAlreadyExistException)
			{
				showErrorDialog(getContext(), R.string.server_already_exist_key,forceKeyboardOpen);
			}
			else {
				showErrorDialog(getContext(), forceKeyboardOpen);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Create the rootView
		return inflater.inflate(R.layout.common_connection_local_manualaddlocalconnectionfragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		houseInfoEditText = (EditText) getView().findViewById(R.id.house_info_edit_text);

		loadAndRetryLayout = (LoadAndRetryLayout) getView().findViewById(R.id.load_and_retry_layout);

		loadAndRetryLayout.setOnRetryClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reruns the add task through the wrapper.
				addLocalServerAsyncTask.retry();
			}
		});
	}

	@Override
	protected void onManagerReady() {
		// The listener is set only once the manager is ready, since the add task takes its
		// services from the manager.
		houseInfoEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action submits, whatever actionId is, and the keyboard is then
				// hidden. For a hardware key only the key down submits.
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					return true;
				}
				// The text is passed as typed, without trimming.
				addLocalServerAsyncTask.execute(v.getText().toString());
				InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				return true;
			}
		});
	}

	@Override
	public void onDestroy() {
		// Cleans the task wrapper before the fragment is destroyed.
		addLocalServerAsyncTask.clean();
		super.onDestroy();
	}

	/**
	 * Set action when house identifiaction succeed
	 * 
	 * @param actionIfSucceed
	 */
	public void setActionIfSucceed(Runnable actionIfSucceed) {
		// This is read when the task finishes, so it must be set before a successful add ends.
		this.actionIfSucceed = actionIfSucceed;
	}
}
