/*
 * Shows the login form for the remote connection and starts the connection when OK is pressed. The
 * views are found in onActivityCreated. onManagerReady then binds the task, fills the form from
 * the stored remote user and wires the button. Each click saves the form through ServerService,
 * then runs the task with the typed password. onDestroy cleans the task.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.connection.remote;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.ui.common.connection.ConnectToServerAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.BindedDomoveaFragment;

public class AddRemoteConnectionFragment extends BindedDomoveaFragment {

    /**
     * This is passed to the task in onManagerReady. It must therefore be set through
     * setConnectionAction before then, or the task is bound with null.
     */
    private Runnable actionIfConnectionSucceed;

    private Button okButton;
    private EditText loginEdit;
    private EditText passwordEdit;
    private ToggleButton rememberToggle;

    /**
     * A single task object belongs to this fragment and is reused by every OK click.
     */
    private final ConnectToServerAsyncTask.Retryable connectToServerAsyncTask = new ConnectToServerAsyncTask.Retryable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	// Because the parent is null, the layout parameters of the layout's root are not applied to a
	// container.
	return inflater.inflate(R.layout.smartphone_connection_remote_addremoteconnectionfragment, null);
    }

    /** @param actionIfConnectionSucceed La runnable à executer si la connexion est un succès */
    public void setConnectionAction(Runnable actionIfConnectionSucceed) {
	this.actionIfConnectionSucceed = actionIfConnectionSucceed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
	// onManagerReady writes to these fields, so it relies on them being set here first.
	okButton = (Button) getView().findViewById(R.id.okButton);
	loginEdit = (EditText) getView().findViewById(R.id.loginEditText);
	passwordEdit = (EditText) getView().findViewById(R.id.passwordEditText);
	rememberToggle = (ToggleButton) getView().findViewById(R.id.rememberPasswordToggleButton);
    }

    @Override
    protected void onManagerReady() {
	// The current value of actionIfConnectionSucceed is handed over here. Setting it again later
	// does not change this binding.
	connectToServerAsyncTask.setBinding(ctx, manager, actionIfConnectionSucceed);

	final ServerService serverService = manager.getBusinessService(ServerService.class);

	User remoteInfo = serverService.getRemoteUser();
	// When no remote user is stored, the fields keep their layout defaults.
	if (remoteInfo != null) {
	    loginEdit.setText(remoteInfo.userName);
	    passwordEdit.setText(remoteInfo.userPassword);
	    rememberToggle.setChecked(remoteInfo.savePassword);
	}

	okButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// On cache le clavier, s'il s'affiche
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The button's window token is used to hide the soft keyboard, with no extra flags.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		// On sauvegarde la configuration
		serverService.saveRemoteConfiguration(loginEdit.getText().toString(), passwordEdit.getText().toString(), rememberToggle.isChecked());
		// On connecte au serveur
		ConnectToServerAsyncTask.ConnectToServerParams params = new ConnectToServerAsyncTask.ConnectToServerParams();
		// The login is not placed in the params. It only reaches the service through
		// saveRemoteConfiguration on the line above.
		params.server = new Server();
		params.password = passwordEdit.getText().toString();
		connectToServerAsyncTask.execute(params);
	    }
	});
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
	// The task is cleaned after the base class has handled its destroy.
	connectToServerAsyncTask.clean();
    }

}
