/*
 * Runs a PIN pad of up to six digits. The code is used in one of two ways: to send an on/off or
 * arm/disarm command to a global alarm control (whole or one of four groups) or to an alarm zone,
 * or to change that code in three steps. Key listeners edit the password text and restart a 15
 * second inactivity timer. Validation is queued on a single-thread executor that calls the command
 * proxies and posts display changes back through the shared handler. Views must be bound in
 * onActivityCreated before onManagerReady runs, because it dereferences editButton. Security
 * status updates pushed by the binder drive the remaining-attempt messages.
 */
package com.welvera.android.domovea.tablet.ui.common.security;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.alarm.CommandAlarmZone;
import com.welvera.android.domovea.tablet.services.command.proxy.alarm.CommandGlobalAlarmControl;
import com.welvera.android.domovea.tablet.services.command.response.ChangeCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CheckCodeResult;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.alarm.StatusSecurity;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusChangedBinder;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.SecurityNotificationListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.tablet.security.CodeKeyboardHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * "Keybord" (pat number) pad used for code entry.
 * <br/>
 * Support command on both Alarm Zone (on/off & arm/disarm) and GAC (with or without alarm group).
 * It can be in "edit mode" to change the code.<br/>
 * This must be started with valid extras as defined in {@link #onActivityCreated(Bundle)} implem.<br/>
 * To create a new fragment in this, call {@link #newInstance(DataObject, boolean, Integer)}.<br/>
 */
public class CodeKeyboardFragment extends SecurityNotificationListenerDomoveaFragment {

    /**
     * Tag used for every log line of this fragment.
     */
    private static final String TAG = CodeKeyboardFragment.class.getSimpleName();

    /**
     * Delay of 15 seconds with no key press before the pad closes itself; onUserInteraction
     * restarts it on each touch.
     */
    private static final int INACTIVITY_USER_TIME_MS = 15000;

    /**
     * Text area where the key pad is used to as define the password to allow the command.
     */
    private TextView password;

    /**
     * Each digit button appends its own label text to the password, so the label is the digit
     * entered.
     */
    private Button button0;
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private Button button8;
    private Button button9;

    /**
     * Starts code edition; it is disabled once edit mode is entered and when connected to a web
     * server.
     */
    private ImageButton editButton;
    private Button clearButton;
    private Button validateButton;
    private ImageButton closeButton;

    /**
     * Title of the popin which define it's intent (turn on, turn off, ...)
     */
    private TextView titleMessage;
    /**
     * Text used to inform the user & explain what to do
     */
    private TextView inputMessage;
    /**
     * Text used to define the allowed code length
     */
    private TextView helpMessage;
    /**
     * Text used to display errors & warnings
     */
    private TextView errorMessage;

    /**
     * Runnable which will be used to close the pin pad if the user is inactive too much time.
     * <br/>This MUST be non-null, as it is set-up in the constructor
     */
    private Runnable autoCloseFragmentRunnable;

    /**
     * Handler used to wait in order to close the popin if the user is inactive too much time.
     * @see #autoCloseFragmentRunnable
     */
    private Handler handler;

    /**
     * When null, closing the pad finishes the hosting activity instead of notifying the handler.
     */
    private CodeKeyboardHandler codeKeyboardHandler;

    /**
     * objectType selects the global alarm control path or the alarm zone path; in the group title
     * case it is cast to Device to read group names.
     */
    private DataObject dataObject;
    /**
     * Passed unchanged to the command proxies: true activates, false deactivates.
     */
    private Boolean isCommandStart;
    /**
     * Group index 0 to 3, used both for the group name lookup and for the group slot of the
     * command; null targets the whole control.
     */
    private Integer groupPosition;

    /**
     * Once a code is rejected, this switches the attempt warning from the "remaining attempts"
     * wording to the "bad code" wording.
     */
    private boolean hasWrongCodeBeenEntered;
    /**
     * Latest security status pushed by the binder; while it is null, handleRemainingTries shows
     * nothing.
     */
    private StatusSecurity statusSecurity;

    /**
     * Both services are set in onManagerReady, and the validation paths call commandService
     * without a check.
     */
    private CommandService commandService;
    private StatusService statusService;

    //New code edition mode variables
    private boolean isInEditMode;
    /**
     * Null outside edit mode, and onUserInteraction then treats it like INPUT_OLD: any non-empty
     * code enables validation.
     */
    private EditModePhaseEnum editModePhase;
    /**
     * oldCode is captured after checkCode accepts it and newCode after the length check; both are
     * sent to changeCode in the confirmation step.
     */
    private String oldCode;
    private String newCode;
    /**
     * A single worker thread runs the blocking command calls away from the click listener, one at
     * a time and in click order.
     */
    private ExecutorService executor;

    /**
     * Listing of step during the editing of a pin code
     */
    private enum EditModePhaseEnum {
        /** Step 1 : user input old code*/
        INPUT_OLD,
        /** Step 2 : user input new code*/
        INPUT_NEW,
        /** Step 3 : used input new code again as confirmation*/
        CONFIRM_NEW;
    }


    /**
     * Creates the timer runnable, handler and executor up front, so listeners and onDestroy can
     * use them without null checks.
     */
    public CodeKeyboardFragment(){
        //Instantiate privates/whatever defaults values.
        autoCloseFragmentRunnable = new Runnable() {
            @Override
            public void run() {
                // Exceptions are logged instead of thrown, for instance when getActivity() returns
                // null because the fragment is already detached.
                try{
                    if(codeKeyboardHandler == null){
                        getActivity().finish();
                    }else{
                        codeKeyboardHandler.closeRequested();
                    }
                }catch(Exception ex){
                    Log.w(TAG, "Error on autoClose handling", ex);
                }
            }
        };
        // The no-argument Handler binds to the looper of the thread that constructs the fragment;
        // every display update from the executor is posted through it.
        handler = new Handler();
        hasWrongCodeBeenEntered = false;
        isInEditMode = false;
        editModePhase = null;
        // The executor lives as long as the fragment and is shut down in onDestroy.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Used to create a new instance of this pin pad.
     * This forces developer to give them all required args.
     * @param dataObject target to activate
     * @param isActivating <code>true</code> if the user want the target to be activated,
     *  <code>false</code> if it want to deactivate the target
     * @param groupPosition index of the alarm group to command, <code>null</code> if all group has to be used.
     * @return a new instance of the pad
     */
    public static CodeKeyboardFragment newInstance(DataObject dataObject, boolean isActivating, Integer groupPosition){
        // Arguments use the same keys that onActivityCreated reads, whether they come from here or
        // from activity extras.
        CodeKeyboardFragment instance = new CodeKeyboardFragment();

        Bundle args = new Bundle();
        args.putParcelable("DataObject", dataObject);
        args.putBoolean("startCommand", isActivating);
        // The key is stored only when a group is given, so containsKey later tells "whole control"
        // apart from group 0.
        if(groupPosition != null){
            args.putInt("groupPosition", groupPosition);
        }
        instance.setArguments(args);

        return instance;
    }

    public void setCodeKeyboardHandler(CodeKeyboardHandler codeKeyboardHandler) {
        this.codeKeyboardHandler = codeKeyboardHandler;
    }

    /**
     * Inflated with no parent, so layout parameters from a container are not applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Load the layout
        return inflater.inflate(R.layout.common_security_code_keyboardfragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fragment arguments take priority; activity extras with the same keys are the fallback
        // when the fragment is hosted without arguments.
        super.onActivityCreated(savedInstanceState);

        //Retrieve bundle from fragment args, or from activity extras as a fallback
        Bundle bundle = getArguments();
        if(bundle == null){
            bundle = getActivity().getIntent().getExtras();
        }
        dataObject = (DataObject) bundle.get("DataObject");
        // Bundle.getBoolean yields false when the key is absent, so a missing flag reads as a
        // deactivation request.
        isCommandStart = bundle.getBoolean("startCommand");
        if(dataObject == null || isCommandStart == null){
            Log.e(TAG, "This activity must receive DataObject and startCommand inside its intent");
        }
        // groupPosition stays null when the key is absent.
        if(bundle.containsKey("groupPosition")){
            groupPosition = bundle.getInt("groupPosition");
        }

        //Retrieve layout views
        titleMessage = (TextView) getView().findViewById(R.id.title_message);
        inputMessage = (TextView) getView().findViewById(R.id.input_message);
        helpMessage = (TextView) getView().findViewById(R.id.help_message);
        errorMessage = (TextView) getView().findViewById(R.id.error_message);
        password = (TextView) getView().findViewById(R.id.password);
        button1 = (Button) getView().findViewById(R.id.button_1);
        button2 = (Button) getView().findViewById(R.id.button_2);
        button3 = (Button) getView().findViewById(R.id.button_3);
        button4 = (Button) getView().findViewById(R.id.button_4);
        button5 = (Button) getView().findViewById(R.id.button_5);
        button6 = (Button) getView().findViewById(R.id.button_6);
        button7 = (Button) getView().findViewById(R.id.button_7);
        button8 = (Button) getView().findViewById(R.id.button_8);
        button9 = (Button) getView().findViewById(R.id.button_9);
        editButton = (ImageButton) getView().findViewById(R.id.edit_button);
        button0 = (Button) getView().findViewById(R.id.button_0);
        clearButton = (Button) getView().findViewById(R.id.button_clear);
        validateButton = (Button) getView().findViewById(R.id.validate_button);
        closeButton = (ImageButton) getView().findViewById(R.id.close_button);

        //Fill titles messages
        titleMessage.setText(createTitleMessage());

        //Set up buttons
        prepareButton(button1);
        prepareButton(button2);
        prepareButton(button3);
        prepareButton(button4);
        prepareButton(button5);
        prepareButton(button6);
        prepareButton(button7);
        prepareButton(button8);
        prepareButton(button9);
        prepareButton(button0);

        // The edit button state is set again in onManagerReady depending on the server type.
        prepareEditButton(editButton);
        prepareClearButton(clearButton);
        prepareValidateButton(validateButton);

        // Starts the first inactivity countdown, so a pad left untouched closes after 15 seconds.
        handler.postDelayed(autoCloseFragmentRunnable, INACTIVITY_USER_TIME_MS);
    }

    /**
     * Builds the on or off title. For a global alarm control with a group, the group name is used.
     * For example, groupPosition 2 selects ALARM_NAME_G3 and reads that metadata from the device.
     * When the stored name equals the generic local name, a translated string is looked up by its
     * lowercased name. In every other case the object name is used.
     */
    private String createTitleMessage(){
        String titleMessage;

        ItemTypeEnum type = ItemTypeEnum.getById(dataObject.objectType);
        if(ItemTypeEnum.GLOBAL_ALARM_CONTROL.equals(type) && groupPosition != null){
            //Search a custom group name
            List<MetadataEnum> namesKeys = new ArrayList<>();
            namesKeys.add(MetadataEnum.ALARM_NAME_G1);
            namesKeys.add(MetadataEnum.ALARM_NAME_G2);
            namesKeys.add(MetadataEnum.ALARM_NAME_G3);
            namesKeys.add(MetadataEnum.ALARM_NAME_G4);
            // groupPosition must be 0 to 3 here; any other index makes List.get throw.
            MetadataEnum nameMetadata = namesKeys.get(groupPosition);
            String nameToDisplay = ((Device)dataObject).metadata.get(nameMetadata.id);
            String genericName = nameMetadata.localName;
            // Calling equals on genericName means a missing metadata value is simply kept as the
            // display name.
            if(genericName.equals(nameToDisplay)){
                //Try to find a translation
                int resId = resourceIdByNameResolver.getStringIdByName(genericName.toLowerCase()) ;
                nameToDisplay = getResources().getString(resId);
            }

            //Add the generic action
            if(isCommandStart){
                titleMessage = getResources().getString(R.string.alarm_key_pad_title_state_on, nameToDisplay);
            }else{
                titleMessage = getResources().getString(R.string.alarm_key_pad_title_state_off, nameToDisplay);
            }

        }else{
            // Without a group, or for any other object type, the title uses the object's own name.
            if(isCommandStart){
                titleMessage = getResources().getString(R.string.alarm_key_pad_title_state_on, dataObject.objectName);
            }else{
                titleMessage = getResources().getString(R.string.alarm_key_pad_title_state_off, dataObject.objectName);
            }
        }

        return titleMessage;
    }

    /**
     * Appends the clicked digit while fewer than 6 are present; at 6 the click is ignored but
     * still counts as interaction and resets the timer.
     */
    private void prepareButton(final Button button){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence currentPass = password.getText();
                if(currentPass.length() < 6){
                    password.setText(TextUtils.concat(password.getText(), button.getText()));
                    // Relayout after the text changes.
                    password.requestLayout();
                }
                onUserInteraction();
            }
        });
    }

    /**
     * Edit mode starts on the click thread, and the validate state is then recomputed for the
     * emptied password.
     */
    private void prepareEditButton(ImageButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableEditMode();
                onUserInteraction();
            }
        });
    }

    /**
     * Removes the last digit; with one or zero digits left it empties the field, so it never calls
     * substring on an empty string.
     */
    private void prepareClearButton(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentPass = password.getText().toString();
                if(currentPass.length() > 1){
                    password.setText(currentPass.substring(0, currentPass.length()-1));
                }else{
                    password.setText("");
                }
                onUserInteraction();
            }
        });
    }

    /**
     * Validation runs on the executor. The edit phase is read when the task runs, not when the
     * button is clicked, so queued clicks see the phase left by earlier tasks.
     */
    private void prepareValidateButton(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if(!isInEditMode){
                            handleCodeValidation();
                        }else{
                            switch (editModePhase) {
                                case INPUT_OLD:
                                    handleOldCodeValidation();
                                    break;
                                case INPUT_NEW:
                                    handleNewCodeValidation();
                                    break;
                                case CONFIRM_NEW:
                                    handleNewCodeConfirmation();
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                };
                executor.execute(run);
                onUserInteraction();
                // While the old code is being checked, validate is disabled after
                // onUserInteraction may have enabled it, which stops duplicate checkCode calls;
                // handleOldCodeValidation re-enables it when done.
                if(isInEditMode && EditModePhaseEnum.INPUT_OLD.equals(editModePhase)){
                    validateButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Runs on the executor thread. Example: a global alarm control with groupPosition 1 and
     * isCommandStart true sends (null, true, null, null), so only the second group slot carries a
     * request. Other object types leave result null, and nothing follows.
     */
    private void handleCodeValidation() {
        CheckCodeResult result = null;
        ItemTypeEnum type = ItemTypeEnum.getById(dataObject.objectType);

        if(ItemTypeEnum.GLOBAL_ALARM_CONTROL.equals(type)){
            if(groupPosition == null){
                //Send command to the GAC
                result = CommandGlobalAlarmControl.setTarget(commandService, BaseIdentifier.parse(dataObject), password.getText().toString(), isCommandStart);
            }else{

                //Send command to an alarm group associated with GAC
                result = CommandGlobalAlarmControl.setAlarmGroupTarget(commandService, BaseIdentifier.parse(dataObject), password.getText().toString(),
                        groupPosition==0?isCommandStart:null, groupPosition==1?isCommandStart:null, groupPosition==2?isCommandStart:null, groupPosition==3?isCommandStart:null);
            }
        } else if(ItemTypeEnum.ALARM_ZONE.equals(type)){
            //Send command to the ALARM_ZONE
            result = CommandAlarmZone.setTarget(commandService, BaseIdentifier.parse(dataObject),
                    password.getText().toString(), isCommandStart);
        }

        // A result that is null or not executed gives no feedback; a valid code closes the pad,
        // while an invalid one clears the entry and refreshes the attempt message.
        if(result != null && result.isExecuted){
            if(result.isValid){
                handler.post(autoCloseFragmentRunnable);
            }else{
                hasWrongCodeBeenEntered = true;
                // The display change is posted to the handler because this method runs on the
                // executor thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        password.setText("");
                        handleRemainingTries();
                    }
                });
            }
        }
    }

    /**
     * First edit step: only checks the entered code against the target, without sending any
     * command.
     */
    private void handleOldCodeValidation() {
        CheckCodeResult result = null;
        ItemTypeEnum type = ItemTypeEnum.getById(dataObject.objectType);

        if(ItemTypeEnum.GLOBAL_ALARM_CONTROL.equals(type)){
            result = CommandGlobalAlarmControl.checkCode(commandService, BaseIdentifier.parse(dataObject), password.getText().toString());
        }else if(ItemTypeEnum.ALARM_ZONE.equals(type)){
            result = CommandAlarmZone.checkCode(commandService, BaseIdentifier.parse(dataObject), password.getText().toString());
        }

        // An accepted code moves to the new-code step, where switchToNewCode stores it as oldCode;
        // a rejected code follows the same path as a failed command.
        if(result != null && result.isExecuted){
            if(result.isValid){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        switchToNewCode();
                    }
                });
            }else{
                hasWrongCodeBeenEntered = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        password.setText("");
                        handleRemainingTries();
                    }
                });
            }
        }
        // Re-enabled on every path, including a null or unexecuted result, matching the disabling
        // done in the click listener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                validateButton.setEnabled(true);
            }
        });

    }

    /**
     * Accepts 4 to 6 digits inclusive. For example, 3 digits only shows a warning and stays in
     * INPUT_NEW; this repeats the range check that onUserInteraction applies to the validate
     * button.
     */
    private void handleNewCodeValidation() {
        if(password.getText().length() >= 4 && password.getText().length() <= 6){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    switchToNewCodeConfirmation();
                }
            });
        }else{
            //Number chars check false : warn the user
            handler.post(new Runnable() {
                @Override
                public void run() {
                    inputMessage.setText(R.string.alarm_key_pad_number_chars_warning);
                }
            });
        }
    }

    /**
     * Sends changeCode only when the confirmation equals newCode. A result of 0 closes the pad;
     * any other outcome leaves it open with no message.
     */
    private void handleNewCodeConfirmation() {
        if(newCode.equals(password.getText().toString())){
            ChangeCodeResult result = null;

            //Dispatch request depending of the DataObject type
            ItemTypeEnum type = ItemTypeEnum.getById(dataObject.objectType);
            if(ItemTypeEnum.GLOBAL_ALARM_CONTROL.equals(type)){
                result = CommandGlobalAlarmControl.changeCode(commandService, BaseIdentifier.parse(dataObject), oldCode, newCode);
            }else if(ItemTypeEnum.ALARM_ZONE.equals(type)){
                result = CommandAlarmZone.changeCode(commandService, BaseIdentifier.parse(dataObject), oldCode, newCode);
            }

            if(result != null && result.isExecuted && result.result == 0){
                handler.post(autoCloseFragmentRunnable);
            }

        }else{
            //New code & confirmation do not match : warn the user
            handler.post(new Runnable() {
                @Override
                public void run() {
                    password.setText("");
                    inputMessage.setText(R.string.alarm_key_pad_message_error_confirm);
                    displayHelpMessage();
                }
            });
        }
    }

    /**
     * Runs on the click thread: it resets the entry, enters the INPUT_OLD step and disables the
     * edit button, so edit mode cannot be restarted.
     */
    private void enableEditMode() {
        password.setText("");
        isInEditMode = true;
        editModePhase = EditModePhaseEnum.INPUT_OLD;

        titleMessage.setText(R.string.alarm_key_pad_title_edit);
        inputMessage.setText(R.string.alarm_key_pad_message_code_edit_old);
        editButton.setEnabled(false);
    }

    /**
     * The password must be read before it is cleared, because that text is the old code that
     * checkCode just accepted.
     */
    protected void switchToNewCode() {
        oldCode = password.getText().toString();
        password.setText("");
        editModePhase = EditModePhaseEnum.INPUT_NEW;

        inputMessage.setText(R.string.alarm_key_pad_message_code_edit_new);
        displayHelpMessage();
    }

    /**
     * Shows the 4 to 6 length rule and clears any visible error, so both messages are never shown
     * together.
     */
    private void displayHelpMessage() {
        helpMessage.setText(getResources().getString(R.string.alarm_key_pad_number_chars, 4, 6));
        helpMessage.setVisibility(View.VISIBLE);

        if(errorMessage.getVisibility() == View.VISIBLE){
            errorMessage.setVisibility(View.GONE);
            errorMessage.setText("");
        }
    }

    /**
     * Same order as switchToNewCode: newCode is read before the field is cleared.
     */
    protected void switchToNewCodeConfirmation() {
        newCode = password.getText().toString();
        password.setText("");
        editModePhase = EditModePhaseEnum.CONFIRM_NEW;

        inputMessage.setText(R.string.alarm_key_pad_message_code_edit_new_confirmed);
        hideHelpMessage();
    }

    /**
     * INVISIBLE keeps the help line's space in the layout, unlike makeGoneHelpMessage, which uses
     * GONE.
     */
    private void hideHelpMessage() {
        helpMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from posted runnables and from status updates. A blocked device overrides everything
     * else. Otherwise, with 4 or fewer attempts left, it warns only outside edit mode or in
     * INPUT_OLD, the only phases that submit a code for checking. For example, 3 attempts left
     * after a wrong code gives the plural "bad codes" message with 3.
     */
    private void handleRemainingTries() {
        if(statusSecurity == null){
            //Do nothing
        }else if(statusSecurity.isBlocked){
            //Device is Blocked => message overriding others
            switchHelpToErrorDisplaying(getResources().getString(R.string.alarm_key_security_devices_locked));
        }else if(statusSecurity.numberOfLeftAttempts <= 4 && (!isInEditMode || EditModePhaseEnum.INPUT_OLD.equals(editModePhase))){
            //Few attempts left : warn the user
            String messageTodisplay;
            // The wording depends on whether a rejection already happened in this fragment, and
            // plural or singular on whether more than one attempt is left.
            if(hasWrongCodeBeenEntered){
                if(statusSecurity.numberOfLeftAttempts > 1){
                    messageTodisplay = getResources().getString(R.string.alarm_key_pad_message_bad_codes, statusSecurity.numberOfLeftAttempts);
                }else {
                    messageTodisplay = getResources().getString(R.string.alarm_key_pad_message_bad_code, statusSecurity.numberOfLeftAttempts);
                }
            }else{
                //Prevent from the last attemps
                if(statusSecurity.numberOfLeftAttempts > 1){
                    messageTodisplay = getResources().getString(R.string.alarm_key_pad_message_remaining_attempts, statusSecurity.numberOfLeftAttempts);
                }else{
                    messageTodisplay = getResources().getString(R.string.alarm_key_pad_message_remaining_single_attempts, 1);
                }
            }
            switchHelpToErrorDisplaying(messageTodisplay);
        }
    }

    /**
     * Hides the help line completely before showing the error, so the two never overlap.
     */
    private void switchHelpToErrorDisplaying(String messageTodisplay) {
        makeGoneHelpMessage();
        displayErrorMessage(messageTodisplay);
    }

    private void makeGoneHelpMessage() {
        helpMessage.setVisibility(View.GONE);
    }

    private void displayErrorMessage(String s) {
        errorMessage.setText(s);
        errorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches services, sets up the close button and subscribes to security status updates, which
     * feed statusSecurity and the attempt message.
     */
    @Override
    protected void onManagerReady() {
        commandService = manager.getBusinessService(CommandService.class);
        statusService = manager.getBusinessService(StatusService.class);
        ConnectionService connectionService = manager.getBusinessService(ConnectionService.class);

        //Code editing is not available on a web server connection
        editButton.setEnabled(!ServerType.WEB.equals(connectionService.getServerType()));

        //Define close button action
        if(closeButton != null){
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.post(autoCloseFragmentRunnable);
                }
            });
        }

        //Define security service auto-updating of display
        StatusSubsetListenerImpl statusSubsetListener = new StatusSubsetListenerImpl(BaseIdentifier.SECURITY_STATUS_IDENTIFIER, statusService);
        // Each security status change stores the new value and refreshes the attempt or blocked
        // message.
        StatusChangedBinder<BaseIdentifier, StatusSecurity> binder = new StatusChangedBinder<BaseIdentifier, StatusSecurity>(BaseIdentifier.SECURITY_STATUS_IDENTIFIER) {
            @Override
            protected void statusChangedHandler(StatusSecurity newValue) {
                CodeKeyboardFragment.this.statusSecurity = newValue;
                CodeKeyboardFragment.this.handleRemainingTries();
            }
        };
        statusSubsetListener.addStatusChangedBinder(binder, true);

        unregisterStatusListener(); // the previous view's listener, when manager-ready runs again
        registerStatusListener(statusSubsetListener, statusService);
    }

    /**
     * Called when the user interact with the pin pad, to update enable/disable state of validation
     */
    private void onUserInteraction(){
        //Register next inactiviy shutdown
        handler.removeCallbacks(autoCloseFragmentRunnable);
        // Posting after removing the pending callback keeps a single close timer, and each
        // interaction pushes the deadline 15 seconds ahead.
        handler.postDelayed(autoCloseFragmentRunnable, INACTIVITY_USER_TIME_MS);

        //Allow/Disallow validation button if a valid code has been entered
        CharSequence currentPass = password.getText();
        // An empty entry disables both validate and clear.
        if(currentPass.length() == 0){
            validateButton.setEnabled(false);
            clearButton.setEnabled(false);
        }else{
            // The new-code and confirmation steps need 4 to 6 digits; normal commands and the
            // old-code step accept any non-empty entry of up to 6.
            if(EditModePhaseEnum.CONFIRM_NEW.equals(editModePhase) || EditModePhaseEnum.INPUT_NEW.equals(editModePhase)){
                if(currentPass.length() >= 4 && currentPass.length() <= 6){
                    validateButton.setEnabled(true);
                }else{
                    validateButton.setEnabled(false);
                }
            }else{
                validateButton.setEnabled(true);
            }

            clearButton.setEnabled(true);
        }
    }

    /**
     * Drops the pending auto-close so it cannot fire after destruction, then calls shutdownNow,
     * which interrupts a running validation and discards queued ones.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(autoCloseFragmentRunnable);
        executor.shutdownNow();
        super.onDestroy();
    }
}
