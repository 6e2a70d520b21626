/*
 * Builds the two button configurations for a scene device's details view: play, and learn with a
 * confirmation dialog. Each button's runnable sends a scene command through the command service,
 * using the identifier parsed from the wrapped device at click time. The learning flag is read
 * once from device metadata when the helper is constructed and exposed through allowLearning().
 * The learn button posts its dialog through a Handler created with the helper, so the helper must
 * be built on a thread that has a Looper, normally the UI thread. Once the user confirms, the
 * learn command is sent on a new background thread.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.scene;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.scene.CommandScene;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;

/**
 * Helper class to build some basic UI behavior for all scene devices.
 *
 */
public class SceneViewBuilderHelper {
    /**
     * Device whose metadata gives the learning flag and whose identifier is parsed each time a
     * command runs.
     */
    private final Device dataObject;
    private final CommandService commandService;

    /** Resources */
    private final Resources resources;

    /** Does scene allow learning ? */
    private final boolean allowLearning;

    /** Activity hanlder (for learn popup display) */
    private final Handler handler = new Handler();

    /**
     * Create new scene view builder helper.
     *
     * @param dataObject Wrapped data object.
     * @param commandService Command service.
     * @param resources Resources
     */
    public SceneViewBuilderHelper(final Device dataObject, final CommandService commandService, final Resources resources) {
        this.dataObject = dataObject;
        this.commandService = commandService;
        this.resources = resources;
        // Read data
        this.allowLearning = dataObject.metadata.containsKey(MetadataEnum.SCENE_KNX_ALLOW_LEARNING.id)
                             && Boolean.parseBoolean(dataObject.metadata.get(MetadataEnum.SCENE_KNX_ALLOW_LEARNING.id));
    }

    /**
     * Is scene allow learning ?
     *
     * @return Flags indicating if scene allows learning.
     */
    public boolean allowLearning() {
        // Fixed at construction: true only when the SCENE_KNX_ALLOW_LEARNING key is present and
        // its value parses as true ignoring case, so "TRUE" gives true, while a missing key, "yes"
        // or "1" gives false.
        return allowLearning;
    }

    /**
     * Get play command for details view.
     *
     * @return Play command for details view.
     */
    public UIButtonCommandConf getPlayCommand() {
        // Play button: play icon plus the localized launch label; the runnable fires the command
        // directly on whatever thread invokes it.
        return new UIClickableButtonCommandConf(R.drawable.buttons_b_play,
                resources.getString(R.string.label_scene_action_launch),
                new Runnable() {
                    @Override
                    public void run() {
                        // The identifier is parsed when the button is pressed, not when the
                        // configuration is built.
                        CommandScene.play(commandService, BaseIdentifier.parse(dataObject));
                    }
                });
    }

    /**
     * Get learn command for details view.
     *
     * @param ctx Context
     * @return Learn command for details view.
     */
    public UIButtonCommandConf getLearnCommand(final Context ctx) {
        // The learn button is returned whether or not allowLearning() is true, so callers decide
        // whether to show it.
        return new UIClickableButtonCommandConf(R.drawable.buttons_b_record,
                                                resources.getString(R.string.label_scene_action_learn),
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Posting to the handler moves dialog creation onto
                                                        // the handler's thread, whichever thread runs this
                                                        // runnable.
                                                        handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // The dialog is built from ctx, so ctx must be a
                                                                // context that can show windows.
                                                                AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(ctx);
                                                                dlgAlert.setTitle(R.string.edit_scene_popup_title);
                                                                dlgAlert.setMessage(R.string.edit_scene_popup_message);
                                                                dlgAlert.setPositiveButton(R.string.notifications_yes_button,
                                                                                           new DialogInterface.OnClickListener() {
                                                                                               // Confirmation starts a separate thread for each
                                                                                               // tap, so the click returns to the UI at once.
                                                                                               public void onClick(DialogInterface dialog, int which) {
                                                                                                   // Asynchronous : give a chance to the UI thread to return immediately
                                                                                                   (new Thread(new Runnable() {
                                                                                                       @Override
                                                                                                       public void run() {
                                                                                                           // Sent without waiting; nothing reports success or
                                                                                                           // failure back to the dialog or the caller.
                                                                                                           CommandScene.learn(commandService, BaseIdentifier.parse(dataObject));
                                                                                                       }
                                                                                                   })).start();
                                                                                               }
                                                                                           });
                                                                dlgAlert.setNegativeButton(R.string.notifications_no_button,
                                                                                           new DialogInterface.OnClickListener() {
                                                                                               // Declining sends nothing; the dialog closes on its
                                                                                               // own after the click.
                                                                                               public void onClick(DialogInterface dialog, int i) { /** nothing */ }
                                                                                           });
                                                                // Back and outside touches are ignored, so only yes
                                                                // or no can close the dialog.
                                                                dlgAlert.setCancelable(false);
                                                                dlgAlert.create().show();
                                                            }
                                                           });
                                                    }
                                                });
    }
}
