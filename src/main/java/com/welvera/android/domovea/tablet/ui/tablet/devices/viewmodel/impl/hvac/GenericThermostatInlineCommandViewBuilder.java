/*
 * Lays out and fills a fixed row of up to six command buttons for a generic thermostat, each with
 * an optional caption, plus five separators. A caller first passes a ViewStub to the static
 * inflate method, which loads the layout and stores an InlineCommandViewHolder of the looked-up
 * child views in the view's tag. The caller then creates an instance, registers 1-based positioned
 * commands and separators, and calls render on the inflated view. render reads the holder back
 * from the tag, shows and binds the registered slots, and hides the others. The static id arrays
 * are built lazily and shared by all instances.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.GenericThermostatViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

import java.util.ArrayList;
import java.util.List;

public class GenericThermostatInlineCommandViewBuilder {
    private static final String TAG = GenericThermostatInlineCommandViewBuilder.class.getSimpleName();
    /**
     * Number of button slots; the separator table holds one fewer entry.
     */
    private static final int MAX_BUTTONS = 6;

    /**
     * Lazily built id tables, where index 0 holds the id for slot 1; they are static, so every
     * instance and every inflate call share them.
     */
    private static int[] resourcesButtons = null;
    private static int[] resourcesTexts = null;
    private static int[] resourcesLayouts = null;
    private static int[] resourcesSeparators = null;

    /**
     * Builds the button id table on the first call and returns that same shared array on every
     * later call.
     */
    public static int[] getResourcesButtons() {
        if (resourcesButtons == null) {
            resourcesButtons = new int[MAX_BUTTONS];
            resourcesButtons[0] = R.id.button_1;
            resourcesButtons[1] = R.id.button_2;
            resourcesButtons[2] = R.id.button_3;
            resourcesButtons[3] = R.id.button_4;
            resourcesButtons[4] = R.id.button_5;
            resourcesButtons[5] = R.id.button_6;
        }
        return resourcesButtons;
    }

    public static int[] getResourcesTexts() {
        if (resourcesTexts == null) {
            resourcesTexts = new int[MAX_BUTTONS];
            resourcesTexts[0] = R.id.text_1;
            resourcesTexts[1] = R.id.text_2;
            resourcesTexts[2] = R.id.text_3;
            resourcesTexts[3] = R.id.text_4;
            resourcesTexts[4] = R.id.text_5;
            resourcesTexts[5] = R.id.text_6;
        }
        return resourcesTexts;
    }

    public static int[] getResourcesLayouts() {
        if (resourcesLayouts == null) {
            resourcesLayouts = new int[MAX_BUTTONS];
            resourcesLayouts[0] = R.id.layout_1;
            resourcesLayouts[1] = R.id.layout_2;
            resourcesLayouts[2] = R.id.layout_3;
            resourcesLayouts[3] = R.id.layout_4;
            resourcesLayouts[4] = R.id.layout_5;
            resourcesLayouts[5] = R.id.layout_6;
        }
        return resourcesLayouts;
    }

    /**
     * Holds MAX_BUTTONS - 1 ids, at indexes 0 to 4, for separator positions 1 to 5.
     */
    public static int[] getResourcesSeparators() {
        if (resourcesSeparators == null) {
            resourcesSeparators = new int[MAX_BUTTONS - 1];
            resourcesSeparators[0] = R.id.separator_1;
            resourcesSeparators[1] = R.id.separator_2;
            resourcesSeparators[2] = R.id.separator_3;
            resourcesSeparators[3] = R.id.separator_4;
            resourcesSeparators[4] = R.id.separator_5;
        }
        return resourcesSeparators;
    }

    /**
     * Caches the child views found by inflate so render does not search the layout again; list
     * index i holds the views for slot i + 1.
     */
    public static class InlineCommandViewHolder {
        public List<ImageButton> buttons = new ArrayList<ImageButton>();
        public List<TextView> texts = new ArrayList<TextView>();
        public List<View> separators = new ArrayList<View>();
        public List<View> layouts = new ArrayList<View>();

        /**
         * Slider views are looked up by inflate; render in this class only hides the slider
         * layout.
         */
        public View sliderLayout;
        public SeekBar slider;
        public ImageView sliderLeftImageView;
        public ImageView sliderRightImageView;
        public TextView sliderTextView;
    }

    /**
     * Commands are kept in registration order and render applies them in that order, so a later
     * command at a duplicate position overwrites the earlier one's image and text.
     */
    private final List<PositionedCommand> positionedCommandList;
    /**
     * 1-based separator positions to show; render accepts only 1 to 5.
     */
    private final List<Integer> separatorPositionList;
    private final Resources resources;
    private final StatusService statusService;
    private final StatusSubsetListenerImpl statusListener;
    private final DataObject dataObject;
    private final GenericThermostatViewBuilderHelper abstractThermostatViewBuilderHelper;
    protected final InAppBitmapWorker imageWorker;


    public GenericThermostatInlineCommandViewBuilder(GenericThermostatViewBuilderHelper abstractThermostatViewBuilderHelper, Resources resources, StatusService statusService, StatusSubsetListenerImpl statusListener, DataObject dataObject, InAppBitmapWorker imageWorker) {
        this.positionedCommandList = new ArrayList<PositionedCommand>();
        separatorPositionList = new ArrayList<Integer>();
        this.resources = resources;
        this.statusService = statusService;
        this.statusListener = statusListener;
        this.dataObject = dataObject;
        this.abstractThermostatViewBuilderHelper = abstractThermostatViewBuilderHelper;
        this.imageWorker = imageWorker;
    }


    /**
     * position is 1-based, from 1 to MAX_BUTTONS. render subtracts 1, so a position of 0 or above
     * 6 makes its list lookup throw IndexOutOfBoundsException.
     */
    public void addButtonCommand(int position, UIButtonCommandConf commandConf) {
        positionedCommandList.add(new PositionedCommand(position, commandConf));
    }

    /**
     * position runs from 1 to 5, and render looks up index position - 1 among the five separators.
     */
    public void addCommandSeparator(int position) {
        separatorPositionList.add(position);
    }

    /**
     * Sets the thermostat inline-command layout on the stub before inflating it, overriding the
     * stub's own layout resource; a ViewStub can be inflated only once, so this belongs to a
     * cell's first use.
     */
    public static View inflate(ViewStub stubLayout) {
        stubLayout.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_generic_thermostat_inlinecommand);
        View layout = stubLayout.inflate();
        InlineCommandViewHolder holder = new InlineCommandViewHolder();
        for (int i = 0; i < MAX_BUTTONS; i++) {
            holder.layouts.add(layout.findViewById(getResourcesLayouts()[i]));
            holder.buttons.add((ImageButton) layout.findViewById(getResourcesButtons()[i]));
            holder.texts.add((TextView) layout.findViewById(getResourcesTexts()[i]));
        }
        for (int i = 0; i < (MAX_BUTTONS - 1); i++) {
            holder.separators.add(layout.findViewById(getResourcesSeparators()[i]));
        }
        holder.sliderLayout = layout.findViewById(R.id.slider_layout);
        holder.slider = (SeekBar) layout.findViewById(R.id.slider);
        holder.sliderLeftImageView = (ImageView) layout.findViewById(R.id.left_slider_image);
        holder.sliderRightImageView = (ImageView) layout.findViewById(R.id.right_slider_image);
        holder.sliderTextView = (TextView) layout.findViewById(R.id.slider_label);

        // render reads the holder back from this tag, so it needs a view returned by this method.
        layout.setTag(holder);

        return layout;
    }

    /**
     * Shows the positioned commands and separators in the inflated view and hides the unused ones.
     *
     * @param commandView view returned by {@link #inflate(ViewStub)}
     * @param hasRights   has rights to perform actions
     */
    public void render(View commandView, boolean hasRights) {
        // modepart is looked up by id on each render and made visible before the buttons are
        // filled.
        commandView.findViewById(R.id.modepart).setVisibility(View.VISIBLE);
        InlineCommandViewHolder holder = (InlineCommandViewHolder) commandView.getTag();

        // compute button commands
        holder.sliderLayout.setVisibility(View.GONE);

        // Zero-based indexes of the slots and separators shown in this call, used afterwards to
        // hide every other one.
        List<Integer> visibleSeparatorIndex = new ArrayList<Integer>();
        List<Integer> visibleButtonIndex = new ArrayList<Integer>();

        for (PositionedCommand positionedCommand : positionedCommandList) {
            UIButtonCommandConf commandConf = positionedCommand.command;
            // Example: a command at position 3 uses index 2 of the layouts, buttons and texts
            // lists.
            View layoutView = holder.layouts.get(positionedCommand.position - 1);
            ImageButton button = holder.buttons.get(positionedCommand.position - 1);
            button.setImageResource(commandConf.getImageResource());
            button.setVisibility(View.VISIBLE);
            // Without rights the button is still shown, but it is disabled and bindCommand is not
            // called for it.
            if (!hasRights) {
                button.setEnabled(false);
            } else {
                button.setEnabled(true);
                commandConf.bindCommand(button);
            }

            TextView textView = holder.texts.get(positionedCommand.position - 1);
            // A null text makes the caption INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            if (commandConf.getText() != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(commandConf.getText());
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
            visibleButtonIndex.add(positionedCommand.position - 1);
            // Status feedback is wired for each shown command whether or not the user has rights,
            // with the layout passed as not clickable.
            handleExtraFeatures(commandConf, button, textView, layoutView, false);
        }

        // hide unused views
        for (int i = 0; i < holder.buttons.size(); i++) {
            // Example: with commands at positions 1 and 2, indexes 2 to 5 are hidden. They become
            // INVISIBLE, so the hidden slots still take space, and their layouts are left
            // untouched.
            if (!visibleButtonIndex.contains(i)) {
                holder.buttons.get(i).setVisibility(View.INVISIBLE);
                holder.texts.get(i).setVisibility(View.INVISIBLE);
            }
        }

        for (Integer separatorPosition : separatorPositionList) {
            holder.separators.get(separatorPosition - 1).setVisibility(View.VISIBLE);
            visibleSeparatorIndex.add(separatorPosition - 1);
        }

        // Separators that were not registered are hidden; for example, registering 2 shows index 1
        // and hides indexes 0, 2, 3 and 4.
        for (int i = 0; i < holder.separators.size(); i++) {
            if (!visibleSeparatorIndex.contains(i)) {
                holder.separators.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called once for each rendered command; it binds status feedback, with this builder's data
     * object, only when the command reports support for it.
     */
    protected void handleExtraFeatures(UIButtonCommandConf commandConf, ImageButton button, TextView textView,
                                       View layout, boolean layoutClickable) {
        if (commandConf.supportStatusFeedback()) {
            commandConf.bindStatusFeedback(layout, button, textView, layoutClickable, dataObject);
        }
    }

    /**
     * Pairs a 1-based slot with its command configuration; as a non-static inner class, each
     * instance is tied to a builder instance.
     */
    protected class PositionedCommand {
        public int position;
        public UIButtonCommandConf command;

        public PositionedCommand(int position, UIButtonCommandConf commandConf) {
            this.position = position;
            this.command = commandConf;
        }
    }
}
