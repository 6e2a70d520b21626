/*
 * Remote-mode card whose back face shows either a login form or the list of remote houses, and
 * which drives the portal connection. initBackView fetches the services, fills the form from the
 * saved user and wires the connect button. openItemView connects on its own when editing is off
 * and a non-empty password is saved. Both paths run ConnectToPortalAsyncTask with a success
 * runnable and a failure runnable. On success the card shows cached houses, then syncs in a
 * background thread and posts the result back. On failure it returns to the form.
 * isConnectedToPortal is shared by these paths; closing the card or entering editing mode
 * disconnects in the background.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.ui.common.connection.ConnectToPortalAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.support.animation.AnimationFactory;
import com.welvera.android.domovea.tablet.ui.tablet.connection.RemoteServerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemoteConnectionServerItemView extends ConnectionServerItemView {


    private static final String TAG = RemoteConnectionServerItemView.class.getSimpleName();

    private RemoteServerAdapter remoteServerAdapter;

    private ListView serverlistView;

    private View remoteIdentifier;
    private View remoteServerList;

    private EditText loginEdit;
    private EditText passwordEdit;
    private ToggleButton rememberToggle;
    private Button connectionButton;

    private ServerService serverService;
    private ConnectionService connectionService;

    /**
     * Supplied by initBackView and run on every connection attempt, whether from the button or
     * from openItemView.
     */
    private ConnectToPortalAsyncTask.Retryable connectToPortalAsyncTask;

    private ProgressBar progressBar;

    public RemoteConnectionServerItemView(Context context) {
        super(context);
    }

    public RemoteConnectionServerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoteConnectionServerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDescriptionResourceId() {
        return R.string.label_remoteMode;
    }

    @Override
    protected int getImageResourceId() {
        return R.drawable.buttons_o_picmodedistant;
    }

    @Override
    protected AnimationFactory.FlipDirection getFlipDirection() {
        return AnimationFactory.FlipDirection.LEFT_RIGHT;
    }

    /**
     * Fade length when switching between the form and the list; a duration of 0 is used when no
     * visible switch happens.
     */
    private static final int LIST_AND_IDENTIFIER_ANIMATION_DURATION_MS = 600;

    @Override
    protected void inflateBackView(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_connection_view_remote_editview);
        // The stub is inflated first so that every back-face view below can be found.
        viewStub.inflate();


        remoteIdentifier = findViewById(R.id.remote_identifier);
        remoteServerList = findViewById(R.id.remote_serverlist);


        loginEdit = (EditText) findViewById(R.id.loginEditText);
        passwordEdit = (EditText) findViewById(R.id.passwordEditText);
        rememberToggle = (ToggleButton) findViewById(R.id.rememberPasswordToggleButton);
        connectionButton = (Button) findViewById(R.id.okButton);
        serverlistView = (ListView)findViewById(R.id.serverlistView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    public void initBackView(Manager manager, final RemoteServerAdapter remoteServerAdapter, final ConnectToPortalAsyncTask.Retryable connectToPortalAsyncTask){
        // initBackView must run before openItemView or any button click, since both read these
        // services and the adapter.
        this.serverService = manager.getBusinessService(ServerService.class);
        this.connectionService = manager.getBusinessService(ConnectionService.class);
        this.connectToPortalAsyncTask = connectToPortalAsyncTask;
        this.remoteServerAdapter = remoteServerAdapter;

        serverlistView.setAdapter(remoteServerAdapter);

        // With no saved remote user, the form stays blank.
        User remoteInfo = serverService.getRemoteUser();
        if(remoteInfo != null){
            loginEdit.setText(remoteInfo.userName);
            passwordEdit.setText(remoteInfo.userPassword);
            rememberToggle.setChecked(remoteInfo.savePassword);
        }

        connectionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard left open by the login fields before the connection starts.
                InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // Credentials are saved before the attempt, so the stored values match what was
                // typed even when the attempt fails.
                RemoteConnectionServerItemView.this.serverService.saveRemoteConfiguration(
                        loginEdit.getText().toString(),
                        passwordEdit.getText().toString(),
                        rememberToggle.isChecked());

                // cleanListView
                remoteServerAdapter.setServerList(new ArrayList<Server>());
                // The adapter is emptied so that houses from a previous session are not shown
                // during the new attempt.
                remoteServerAdapter.refresh();

                // The button stays disabled until one of the callbacks calls setInProgress(false).
                setInProgress(true);

                final Runnable actionIfConnectionToPortalSucceed = RemoteConnectionServerItemView.this.actionIfConnectionToPortalSucceed;
                final Runnable actionIfConnectionToPortalFail = RemoteConnectionServerItemView.this.actionIfConnectionToPortalFail;

                if(isConnectedToPortal){
                    disconnectFromPortalIfNeeded();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.w(TAG, "Thread seeping error");
                    }
                    throw new IllegalStateException("Can't be connected to portal here, case not handled");
                }else{
                    // On a button-driven failure the usual failure action runs, then the saved
                    // password and the field are blanked, so isUserReadyToLogIn turns false and
                    // openItemView will not reconnect on its own.
                    Runnable actionIfConnectionToPortalFailAndResetPassword = new Runnable() {
                        @Override
                        public void run() {
                            actionIfConnectionToPortalFail.run();
                            RemoteConnectionServerItemView.this.serverService.saveRemoteConfiguration(
                                    loginEdit.getText().toString(),
                                    "",
                                    rememberToggle.isChecked());
                            passwordEdit.setText("");

                        }
                    };

                    // The password typed into the field is used for this attempt, not the saved
                    // one.
                    ConnectToPortalAsyncTask.ConnectToPortalParams connectToPortalParams = new ConnectToPortalAsyncTask.ConnectToPortalParams(
                            actionIfConnectionToPortalSucceed,
                            actionIfConnectionToPortalFailAndResetPassword,
                            passwordEdit.getText().toString());
                    connectToPortalAsyncTask.execute(connectToPortalParams);
                }
            }
        });
    }

    private Runnable actionIfConnectionToPortalSucceed = new Runnable() {
        @Override
        public void run() {

            // Set first, so a close or an editing change after this point disconnects the session.
            isConnectedToPortal = true;

            try {
                // Cached houses are shown at once; if reading them fails, the failure is only
                // logged and the list stays empty until the sync arrives.
                List<Server> transientServerList = serverService.getRemoteHouses();
                Server.orderServerList(transientServerList);
                remoteServerAdapter.setServerList(transientServerList);
                remoteServerAdapter.refresh();
            } catch (Exception e) {
                Log.w(TAG, "Error during get remote houses from database");
            }

            showRemoteServerList();
            // Captured now because the posted runnable runs later; if editing was on at this
            // point, the sync result switches it off.
            final boolean savedEditingMode = isEditing;

            // syncHouses runs off the UI thread, and its result comes back through the view's
            // post(), which also queues it while the view is detached.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final List<Server> remoteServerList = RemoteConnectionServerItemView.this.serverService.syncHouses();
                        Server.orderServerList(remoteServerList);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                remoteServerAdapter.setServerList(remoteServerList);
                                remoteServerAdapter.refresh();
                                if(savedEditingMode){
                                    setEditingMode(false);
                                }
                                // Auto-opens a single house: with a list of 1, the adapter's
                                // navigation action runs on element 0; with 0 or 2 or more houses
                                // the user chooses.
                                if(remoteServerList.size() == 1){
                                    // only one house: open it directly
                                    NavigationAction navigationAction = remoteServerAdapter.getServerNagigationAction();
                                    navigationAction.action.run(remoteServerList.get(0));
                                }
                            }
                        });
                    } catch (NotConnectedException e) {
                        // A lost session during the sync is only logged, and the cached list stays
                        // on screen.
                        Log.w(TAG, "NotConnected exception ignored", e);
                    }

                }
            }).start();

            // Unless remember is on, the field is cleared after success; the saved value comes
            // from the earlier saveRemoteConfiguration call.
            if(!rememberToggle.isChecked()) {
                passwordEdit.setText("");
            }
            // Re-enables the button as soon as the cached list is shown, without waiting for the
            // background sync.
            setInProgress(false);
        }
    };

    /**
     * Set true by the success runnable and false by the failure runnable and by
     * disconnectFromPortalIfNeeded.
     */
    private boolean isConnectedToPortal = false;
    /**
     * Switches back to the form with no fade and re-enables the button.
     */
    private Runnable actionIfConnectionToPortalFail = new Runnable() {
        @Override
        public void run() {
            isConnectedToPortal = false;
            remoteServerList.setVisibility(GONE);
            remoteIdentifier.setVisibility(VISIBLE);
            setInProgress(false);
        }
    };

    @Override
    protected void onEditingModeChanged() {
        // Editing mode, or a saved user with no usable password, drops the session and shows the
        // form; otherwise the house list is shown.
        if(isEditing || !isUserReadyToLogIn()){
            disconnectFromPortalIfNeeded();
            showRemoteIdentifier();
        }else{
            showRemoteServerList();
        }
    }

    private void showRemoteIdentifier(){
        // Fades in over 600 ms only when the form was hidden; if it is already visible the
        // duration is 0, so nothing appears to change.
        int animationDuration = remoteIdentifier.getVisibility() != VISIBLE ? LIST_AND_IDENTIFIER_ANIMATION_DURATION_MS : 0;
        remoteIdentifier.setVisibility(VISIBLE);

        Animation animation = AnimationFactory.fadeInAnimation(animationDuration, remoteIdentifier);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list is hidden only after the form has finished fading in, so the two
                // overlap during the fade.
                remoteServerList.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        remoteIdentifier.startAnimation(animation);
    }

    private void showRemoteServerList(){
        // Fades the form out only when it is visible; otherwise it uses a duration of 0 and simply
        // ends hidden.
        int animationDuration = remoteIdentifier.getVisibility() == VISIBLE ? LIST_AND_IDENTIFIER_ANIMATION_DURATION_MS : 0;
        remoteServerList.setVisibility(VISIBLE);

        Animation animation = AnimationFactory.fadeOutAnimation(animationDuration, remoteIdentifier);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                remoteIdentifier.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        remoteIdentifier.startAnimation(animation);
    }

    @Override
    public void openItemView() {
        // Auto-connect path: the list is shown empty and filled by the success runnable.
        if(!isEditing && isUserReadyToLogIn()){
            remoteIdentifier.setVisibility(GONE);
            remoteServerList.setVisibility(VISIBLE);
            remoteServerAdapter.setServerList(new ArrayList<Server>());
            remoteServerAdapter.refresh();

            setInProgress(true);

            // Reuses an open session by running the success path directly, with no new portal
            // call.
            if(isConnectedToPortal){
                // The session from an earlier connection is still open: reuse it.
                actionIfConnectionToPortalSucceed.run();
            }else{
                ConnectToPortalAsyncTask.ConnectToPortalParams connectToPortalParams = new ConnectToPortalAsyncTask.ConnectToPortalParams(
                        actionIfConnectionToPortalSucceed,
                        actionIfConnectionToPortalFail,
                        serverService.getRemoteUser().userPassword);
                connectToPortalAsyncTask.execute(connectToPortalParams);
            }
        }else{
            remoteServerList.setVisibility(GONE);
            remoteIdentifier.setVisibility(VISIBLE);
        }
        // The flip runs after the back face has been set to the form or the list, so it reveals
        // the right content.
        super.openItemView();
    }

    private boolean isUserReadyToLogIn(){
        User remoteInfo = serverService.getRemoteUser();
        // Returns false when the user is null, the password is null, or the password has length 0;
        // for example, a saved user with a blank password gives false.
        return !(remoteInfo == null || remoteInfo.userPassword == null || remoteInfo.userPassword.length() == 0);
    }

    @Override
    public void closeItemView(Runnable actionAfterClosing) {
        // The disconnect starts right after the closing flip begins, without waiting for it to
        // end.
        super.closeItemView(actionAfterClosing);
        disconnectFromPortalIfNeeded();
    }

    private void disconnectFromPortalIfNeeded(){
        if(isConnectedToPortal){
            // Disconnects on a background thread and ignores errors; the flag is cleared at once
            // rather than when the call completes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        connectionService.disconnectFromPortal();
                    } catch (Exception e) {
                        // ignore error
                    }
                }
            }).start();
            isConnectedToPortal = false;
        }
    }

    /**
     * Progress is shown only through the connect button, which is disabled while an attempt runs
     * and re-enabled by either callback.
     */
    private void setInProgress(boolean inProgress){
        if(inProgress){
            connectionButton.setEnabled(false);
        }else{
            connectionButton.setEnabled(true);
        }
    }
}
