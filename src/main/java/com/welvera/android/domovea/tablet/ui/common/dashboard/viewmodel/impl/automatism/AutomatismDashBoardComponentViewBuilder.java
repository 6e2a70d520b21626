/*
 * Builds a dashboard widget body that lists upcoming automatism runs. Each run is shown as a date
 * label followed by its comma-separated actions and a bullet image.
 * prepareBodypartForComponentView inflates the stub once, binds three fixed row slots from the
 * static resource-id tables into an OccurencesHolder, then fills them through updateNextPrograms.
 * Later calls to updateNextPrograms reuse those slots, so it depends on the stub having been
 * inflated first. Entries are sorted by ascending date and written into the slots in that order.
 * Slots left over are hidden, and an empty model shows the no-sequences label instead.
 */
package com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.automatism;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.timeprogram.model.NextTimeProgram;
import com.welvera.android.domovea.tablet.ui.common.automation.view.DateHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardAutomatismModel;
import com.welvera.android.domovea.tablet.ui.common.dashboard.viewmodel.impl.abstr.ImageTitleDashboardComponentViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Widget showing the next 3 automatism sequences.
 */
public class AutomatismDashBoardComponentViewBuilder extends ImageTitleDashboardComponentViewBuilder {

    /**
     * Set only by the three-argument constructor; it stays false when the two-argument constructor
     * is used.
     */
    private boolean reduceInformations = false;
    private DashboardAutomatismModel model;
    /**
     * Null until prepareBodypartForComponentView inflates the stub; every update and visibility
     * method dereferences it.
     */
    private OccurencesHolder occurencesHolder;

    /**
     * Number of row slots; it matches the length of each static id table, because the binding loop
     * indexes all four tables with the same counter.
     */
    private final static int MAX_OCCURENCES = 3;
    
    /**
     * Lazily built id tables shared by all instances; index i in each table names a part of the
     * same row i.
     */
    private static int[] resourcesAutomatismLayout = null;
    private static int[] resourcesAutomatismDateText = null;
    private static int[] resourcesDash = null;
    private static int[] resourcesRelativeDash = null;

    /**
     * Constructor allowing the displayed informations to be reduced.
     *
     * @param model the automatism model to display
     * @param args the view builder arguments
     * @param reduceInformations whether the informations should be reduced
     */
    public AutomatismDashBoardComponentViewBuilder(DashboardAutomatismModel model, ViewBuilderArgs args, boolean reduceInformations) {
        super(model, args);
        this.model = model;
        this.reduceInformations = reduceInformations;
    }

    public AutomatismDashBoardComponentViewBuilder(DashboardAutomatismModel model, ViewBuilderArgs args) {
        super(model, args);
        this.model = model;
    }

    @Override
    protected int getCategoryImageId() {
        return R.drawable.buttons_dash_prog;
    }

    @Override
    protected int getCategoryTitleid() {
        return R.string.automation_key;
    }

    @Override
    protected void prepareBodypartForComponentView(View bodyPart) {
        // Only a ViewStub is inflated and bound; any other view leaves occurencesHolder unset.
        if (bodyPart instanceof ViewStub) {
            ViewStub stub = (ViewStub) bodyPart;
            stub.setLayoutResource(R.layout.common_dashboard_viewmodel_impl_automatismstatepartviewmodel);

            View viewModelState = stub.inflate();

            occurencesHolder = new OccurencesHolder();
            occurencesHolder.noElementText = (TextView) viewModelState.findViewById(R.id.no_sequences_text);

            occurencesHolder.occurenceListHolder = new AutomatismDash[MAX_OCCURENCES];

            AutomatismDash automatismDash;
            // For each slot, collects its row layout, date text, container and bullet image into
            // one AutomatismDash, looking each up by the id at the same index.
            for (int i = 0; i < MAX_OCCURENCES; i++) {
                automatismDash = new AutomatismDash();
                automatismDash.automatismLayout = (LinearLayout) viewModelState.findViewById(getResourcesAutomatismLayout()[i]);
                automatismDash.automatismTitleText = (TextView) viewModelState.findViewById(getResourcesAutomatismDateText()[i]);
                automatismDash.automatismRelativeLayout = (RelativeLayout) viewModelState.findViewById(getResourcesRelativeDash()[i]);
                automatismDash.automatismDash = (ImageView) viewModelState.findViewById(getresourcesDash()[i]);
                occurencesHolder.occurenceListHolder[i] = automatismDash;
            }
            // Fills the freshly bound slots with the model given at construction.
            updateNextPrograms(model);
        }

    }

    public static int[] getResourcesAutomatismLayout() {
        // Built on the first call and cached in a static field, so later calls and other instances
        // get the same array.
        if (resourcesAutomatismLayout == null) {
            resourcesAutomatismLayout = new int[3];
            resourcesAutomatismLayout[0] = R.id.next_automatism_date_layout_1;
            resourcesAutomatismLayout[1] = R.id.next_automatism_date_layout_2;
            resourcesAutomatismLayout[2] = R.id.next_automatism_date_layout_3;
        }

        return resourcesAutomatismLayout;
    }

    public static int[] getResourcesAutomatismDateText() {
        if (resourcesAutomatismDateText == null) {
            resourcesAutomatismDateText = new int[3];
            resourcesAutomatismDateText[0] = R.id.next_automatism_date_text_1;
            resourcesAutomatismDateText[1] = R.id.next_automatism_date_text_2;
            resourcesAutomatismDateText[2] = R.id.next_automatism_date_text_3;
        }

        return resourcesAutomatismDateText;
    }

    public static int[] getresourcesDash() {
        if (resourcesDash == null) {
            resourcesDash = new int[3];
            resourcesDash[0] = R.id.dash_1;
            resourcesDash[1] = R.id.dash_2;
            resourcesDash[2] = R.id.dash_3;
        }

        return resourcesDash;
    }

    public static int[] getResourcesRelativeDash() {
        if (resourcesRelativeDash == null) {
            resourcesRelativeDash = new int[3];
            resourcesRelativeDash[0] = R.id.relative_dash_1;
            resourcesRelativeDash[1] = R.id.relative_dash_2;
            resourcesRelativeDash[2] = R.id.relative_dash_3;
        }

        return resourcesRelativeDash;
    }

    /**
     * Replaces the stored model, so later redraws use the newest data.
     */
    public void updateNextPrograms(DashboardAutomatismModel model) {
        this.model = model;
        // automatismModel maps each NextTimeProgram to its list of action names; the map's size
        // decides between the row list and the no-element label.
        if (this.model.automatismModel.size() > 0) {
            displayNoElementLabel(false);

            Set<NextTimeProgram> nextTimeProgramList = this.model.automatismModel.keySet();
            List<NextTimeProgram> sortedKeys = new ArrayList<NextTimeProgram>(nextTimeProgramList);
            // Sorting by date puts the earliest run in slot 0, the next one in slot 1, and so on.
            Collections.sort(sortedKeys, new Comparator<NextTimeProgram>() {
                @Override
                public int compare(NextTimeProgram lhs, NextTimeProgram rhs) {
                    return lhs.date.compareTo(rhs.date);
                }
            });

            int size = sortedKeys.size();
            // Counts the slots filled so the second loop can hide the rest; for example, two
            // programs fill slots 0 and 1, and only slot 2 is hidden.
            int stepActions = 0;
            for (int i = 0; i < size; i++) {
                NextTimeProgram nextTimeProgram = sortedKeys.get(i);
                List<String> actions = this.model.automatismModel.get(nextTimeProgram);

                // The date label is formatted by DateHelper, and the house-status flag picks the
                // bullet image for the row.
                String dateLabel = DateHelper.getShortDateAndHour(nextTimeProgram.date);
                updateAutomatismTitle(stepActions, dateLabel, actions, nextTimeProgram.isHouseStatusImpacted);
                stepActions++;
            }
            for (int i = stepActions; i < MAX_OCCURENCES; i++) {
                hideAutomatismView(i);
            }
        } else {
            // With no programs, displayNoElementLabel(true) hides the row layouts and shows the
            // no-sequences text.
            displayNoElementLabel(true);
        }

    }

    /**
     * Makes row step visible, chooses its bullet image and writes the date label joined with the
     * actions.
     */
    private void updateAutomatismTitle(int step, String dateLabel, List<String> actions, boolean isHouseStatusImpacted) {

        occurencesHolder.occurenceListHolder[step].automatismLayout.setVisibility(View.VISIBLE);
        occurencesHolder.occurenceListHolder[step].automatismDash.setVisibility(View.VISIBLE);
        occurencesHolder.occurenceListHolder[step].automatismRelativeLayout.setVisibility(View.VISIBLE);

        // Runs that affect the house status get a distinct bullet image; all others get the
        // standard dash bullet.
        if (isHouseStatusImpacted) {
            occurencesHolder.occurenceListHolder[step].automatismDash.setImageResource(R.drawable.o_prog_hs);
        } else {
            occurencesHolder.occurenceListHolder[step].automatismDash.setImageResource(R.drawable.buttons_dash_puce);
        }

        // The date is followed by two spaces and the actions separated by ", ". For example,
        // actions [A, B, C] give size 2, the loop appends "A, " and "B, " and leaves i at 2, and
        // then "C" is added. With a single action the loop is skipped and i stays 0. A null or
        // empty list leaves only the date.
        String actionText = dateLabel;
        if (actions != null && !actions.isEmpty()) {
            actionText += "  ";
            int size = actions.size() - 1;
            int i;
            for (i = 0; i < size; i++) {
                actionText += actions.get(i) + ", ";
            }
            actionText += actions.get(i);
        }

        occurencesHolder.occurenceListHolder[step].automatismTitleText.setVisibility(View.VISIBLE);
        occurencesHolder.occurenceListHolder[step].automatismTitleText.setText(actionText);

    }

    /**
     * Uses GONE rather than INVISIBLE, so an unused slot takes no space in the layout.
     */
    private void hideAutomatismView(int step) {
        occurencesHolder.occurenceListHolder[step].automatismLayout.setVisibility(View.GONE);
        occurencesHolder.occurenceListHolder[step].automatismDash.setVisibility(View.GONE);
        occurencesHolder.occurenceListHolder[step].automatismTitleText.setVisibility(View.GONE);
        occurencesHolder.occurenceListHolder[step].automatismRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * The row layouts are hidden for both values of display; only the label's visibility follows
     * the flag. With false, updateAutomatismTitle then shows again each row it fills.
     */
    private void displayNoElementLabel(boolean display) {
        int displayStatus = View.GONE;
        if (display) {
            displayStatus = View.VISIBLE;
        }
        for (int i = 0; i < MAX_OCCURENCES; i++) {
            occurencesHolder.occurenceListHolder[i].automatismLayout.setVisibility(View.GONE);
        }
        occurencesHolder.noElementText.setVisibility(displayStatus);
    }

    /**
     * Views bound once at inflation: one AutomatismDash per slot plus the label for the empty
     * case.
     */
    protected static class OccurencesHolder {
        public AutomatismDash[] occurenceListHolder;
        public TextView noElementText;
    }

    /**
     * The four views of one row slot, all shown or hidden together.
     */
    protected static class AutomatismDash {
        public LinearLayout automatismLayout;
        public TextView automatismTitleText;
        public ImageView automatismDash;
        public RelativeLayout automatismRelativeLayout;
    }
}
