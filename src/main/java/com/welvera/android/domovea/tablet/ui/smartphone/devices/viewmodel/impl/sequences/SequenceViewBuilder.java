/*
 * Builds the list cell, the expandable command part and the detail view for a sequence. Each
 * ViewStub is inflated once, and its child views are cached in a holder set as the view's tag, so
 * later calls on the same view only refresh its content. The cell part resets its texts and loads
 * the icon, then builds a state part whose status handler fills the description lines and state
 * labels from StatusSequence values. Command buttons and the detail part are delegated to
 * SequenceViewBuilderHelper, using layouts specific to sequences. Two runnables send start and
 * pause commands for the sequence through the command service.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.sequences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.automation.CommandSequence;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;
import com.welvera.android.domovea.tablet.services.status.automation.StatusSequence;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sequence.SequenceViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.ResourceDataObjectViewBuilder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder des séquences
 * 
 */
public class SequenceViewBuilder extends ResourceDataObjectViewBuilder<Sequence> {

    /** Tag */
    static final String TAG = SequenceViewBuilder.class.getSimpleName();

    /**
     * Built once in the constructor from the inherited services and listeners; it renders the
     * command buttons and the detail part.
     */
    private final SequenceViewBuilderHelper sequenceViewBuilderHelper;

    // Commandes
    private Runnable launchCommand = new Runnable() {
        @Override
        public void run() {
            // Sends a start command for the sequence, identified by BaseIdentifier.parse of the
            // current data object.
            CommandSequence.start(commandService, BaseIdentifier.parse(dataObject));
        }
    };

    private Runnable pauseCommand = new Runnable() {
        @Override
        public void run() {
            // Sends a pause command for the same sequence identifier as the launch command.
            CommandSequence.pause(commandService, BaseIdentifier.parse(dataObject));
        }
    };

    /**
     * Drawable resource for the sequence image; it is protected, so a subclass can supply another
     * one.
     */
    protected int getImageRessource() {
        return R.drawable.l0_b_e_000_1;
    }

    /**
     * Always true, so the cell gets the two-button command part built by
     * prepareExpandablePartForCellView.
     */
    @Override
    protected boolean hasExpandablePart() {
        return true;
    }

    /**
     * Constructeur
     * 
     * @param dataObject data object
     * @param viewBuildersHelper les arguments du builder
     */
    public SequenceViewBuilder(Sequence dataObject, ViewBuilderArgs viewBuildersHelper) {
        super(dataObject, viewBuildersHelper);
        // Runs after super so that the inherited fields passed here (command, status and resource
        // services, status listener, fragment manager) are read from the parent's state.
        this.sequenceViewBuilderHelper = new SequenceViewBuilderHelper(dataObject, commandService, resources, statusService, resourceService, statusListener, fragmentManager);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.SEQUENCE_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareCellPartForCellView(View cellPart) {
        // List cell: the state part is always built, and isForDetailView is false, so the
        // auto/manual mode image is shown.
        return prepareCellPartForCellView(cellPart, true, false);
    }

    @Override
    protected View prepareCellPartForDetailView(ViewStub cellPart) {
        // Detail header: same cell layout and state part, but isForDetailView is true, so the mode
        // image is left untouched.
        return prepareCellPartForCellView(cellPart, true, true);
    }

    /**
     * Inflates the basic cell layout on the first call and stores a CellPartViewHolder as its tag.
     * Any later call receives the inflated view and reads the holder back, so the stub branch and
     * the tag branch must keep the same holder type.
     */
    protected final View prepareCellPartForCellView(View commonPart, boolean constructStatePart, final boolean isForDetailView) {
        CellPartViewHolder holder = null;
        if (commonPart instanceof ViewStub) {
            ((ViewStub) commonPart).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_sequence_basic_cellpart);
            commonPart = ((ViewStub) commonPart).inflate();
            holder = new CellPartViewHolder();
            // Structure de la cellule
            holder.deviceName = (TextView) commonPart.findViewById(R.id.device_name);
            holder.deviceDescription = (TextView) commonPart.findViewById(R.id.device_description);
            holder.deviceDescription2 = (TextView) commonPart.findViewById(R.id.device_description_2);
            holder.image = (ImageView) commonPart.findViewById(R.id.image);
            holder.statePart = commonPart.findViewById(R.id.state_part);

            // Afficher le sequence state
            holder.deviceOptDescription = (TextView) commonPart.findViewById(R.id.device_optional_description);
            holder.sequenceState = (TextView) commonPart.findViewById(R.id.sequence_state);
            holder.sequenceState2 = (TextView) commonPart.findViewById(R.id.sequence_state2);
            commonPart.setTag(holder);
        }
        else {
            holder = (CellPartViewHolder) commonPart.getTag();
        }
        // All variable texts are reset before the status handler runs. A reused cell therefore
        // never keeps the previous sequence's date, time or state label when the new status lacks
        // them.
        holder.deviceName.setText(dataObject.objectName);
        holder.deviceDescription.setText(this.getDescription());
        holder.deviceDescription2.setText("");
        holder.deviceOptDescription.setText("");
        holder.sequenceState.setText("");
        holder.sequenceState2.setText("");

        // Chargement icone du device
        loadDataObjectIcon(holder.image);

        // On the first build, holder.statePart is still the state_part ViewStub. Storing the
        // inflated view returned here makes the next refresh take the tag branch of
        // prepareStatePartForCellView instead of inflating again.
        if (constructStatePart) {
            View newStatePart = this.prepareStatePartForCellView(holder.statePart, holder, isForDetailView);
            if (newStatePart != null) {
                holder.statePart = newStatePart;
            }
        }

        return commonPart;
    }

    @Override
    protected View prepareExpandablePartForCellView(View expandablePart) {
        // The helper inflates or refreshes the command part using the two-button sequence layout.
        return sequenceViewBuilderHelper.prepareCommandPart(expandablePart, com.welvera.android.domovea.tablet.R.layout.smartphone_devices_viewmodel_impl_sequence_2buttons);
    }

    /**
     * Same inflate-once/tag pattern as the cell part. The StatusPartViewHolder holds only the mode
     * image view, and the texts come from the cell holder passed in.
     */
    protected View prepareStatePartForCellView(View statePart, final CellPartViewHolder cellPartViewHolder, final boolean isForDetailView) {
        StatusPartViewHolder holder = null;
        if (statePart instanceof ViewStub) {
            ((ViewStub) statePart).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_sequence_statepart);
            statePart = ((ViewStub) statePart).inflate();
            holder = new StatusPartViewHolder();
            // Structure de la cellule
            holder.status = (ImageView) statePart.findViewById(R.id.status);
            statePart.setTag(holder);
        }
        else {
            holder = (StatusPartViewHolder) statePart.getTag();
        }

        // The holder is assigned in two branches, so it is copied into a final local for the
        // anonymous handler to capture.
        final StatusPartViewHolder statusHolder = holder;

        StatusHandlerPattern<StatusSequence, StatusPartViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusSequence, StatusPartViewHolder, BaseIdentifier>() {

            @Override
            protected void handleHolderRecycling(StatusPartViewHolder holder) {
                // Hides the mode image and both state lines. handleStatus shows them again when a
                // status asks for it.
                statusHolder.status.setVisibility(View.GONE);
                cellPartViewHolder.sequenceState.setVisibility(View.GONE);
                cellPartViewHolder.sequenceState2.setVisibility(View.GONE);
            }

            @Override
            protected void handleStatus(StatusPartViewHolder holder, StatusSequence status) {
                // Image selon le mode de la séquence (auto / manuel), aucune image sinon.
                if (!isForDetailView) {
                    // Only AUTO and MANU have an image; any other mode, including null, hides the
                    // image. In the detail view, this whole block is skipped.
                    if (SequenceModeEnum.AUTO.equals(status.mode)) {
                        smoothLoadImage(imageWorker, R.drawable.buttons_sequences_state_seqauto, holder.status);
                        statusHolder.status.setVisibility(View.VISIBLE);
                    }
                    else if (SequenceModeEnum.MANU.equals(status.mode)) {
                        smoothLoadImage(imageWorker, R.drawable.buttons_sequences_state_seqmanu, holder.status);
                        statusHolder.status.setVisibility(View.VISIBLE);
                    }
                    else {
                        statusHolder.status.setVisibility(View.GONE);
                    }
                }

                // A next occurrence date is used only in AUTO mode. For example, with AUTO and a
                // next occurrence, description shows the "next" label plus the locale date,
                // description2 shows the locale time, and the optional line takes the usual
                // description. MANU, or no date, gives the plain description and two empty lines.
                if (status.getNextOccurenceDate() != null) {
                    if (SequenceModeEnum.AUTO.equals(status.mode)) {
                        // Date and time patterns follow the device locale and its 12/24-hour
                        // setting, read through the text view's context.
                        Context context = cellPartViewHolder.deviceDescription.getContext();
                        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
                        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
                        cellPartViewHolder.deviceDescription.setText(context.getString(R.string.sequences_next_key) + dateFormat.format(status.getNextOccurenceDate().getTime()));
                        cellPartViewHolder.deviceDescription2.setText(timeFormat.format(status.getNextOccurenceDate().getTime()));
                        cellPartViewHolder.deviceOptDescription.setText(getDescription());
                    }
                    else {
                        cellPartViewHolder.deviceDescription.setText(getDescription());
                        cellPartViewHolder.deviceDescription2.setText("");
                        cellPartViewHolder.deviceOptDescription.setText("");
                    }
                }
                else {
                    cellPartViewHolder.deviceDescription.setText(getDescription());
                    cellPartViewHolder.deviceDescription2.setText("");
                    cellPartViewHolder.deviceOptDescription.setText("");
                }

                // With no status value, both state lines keep whatever visibility they had before.
                if (status.status != null) {
                    displaySequenceStatus(cellPartViewHolder, status);
                }
            }

            // Hides both state lines first, so that at most one of them shows a label after the
            // switch.
            private void displaySequenceStatus(CellPartViewHolder cellPartViewHolder, StatusSequence status) {
                cellPartViewHolder.sequenceState2.setVisibility(View.GONE);
                cellPartViewHolder.sequenceState.setVisibility(View.GONE);

                switch (status.status) {
                case RUNNING:
                    // In AUTO mode with a non-empty occurrence list, the RUNNING label goes on the
                    // second state line; otherwise it goes on the first. For example, an AUTO
                    // sequence with 2 occurrences uses sequenceState2, while a MANU sequence uses
                    // sequenceState.
                    if (status.occurenceList != null && !status.occurenceList.isEmpty() && SequenceModeEnum.AUTO.equals(status.mode)) {
                        setVisibleText(cellPartViewHolder.sequenceState2, R.string.sequences_running_key);
                    }
                    else {
                        setVisibleText(cellPartViewHolder.sequenceState, R.string.sequences_running_key);
                    }
                    break;
                case PAUSED:
                    // PAUSED follows the same placement rule as RUNNING, using the paused label.
                    if (status.occurenceList != null && !status.occurenceList.isEmpty() && SequenceModeEnum.AUTO.equals(status.mode)) {
                        setVisibleText(cellPartViewHolder.sequenceState2, R.string.sequences_paused_key);
                    }
                    else {
                        setVisibleText(cellPartViewHolder.sequenceState, R.string.sequences_paused_key);
                    }

                    break;
                // Any other status value leaves both state lines hidden.
                default:
                    break;
                }
            }

            // Left empty, so nothing is changed on the views in this case.
            @Override
            protected void handleDefaultStatus(StatusPartViewHolder holder) {

            }

            // Sets the text from a string resource ID and makes the view visible in the same step.
            private void setVisibleText(TextView textView, int resourceID) {
                textView.setText(resourceID);
                textView.setVisibility(View.VISIBLE);
            }

        };

        // Binds the handler to the status service and listener for this sequence's identifier,
        // with the mode image view and its holder.
        statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), holder.status, holder);

        return statePart;
    }

    @Override
    public View prepareDetailView(LayoutInflater layoutInflater, ViewStub detailViewStub, Runnable toggleExpand) {
        // Inflates the sequence detail layout, then fills its cell, expandable and detail stubs in
        // that order, each found by its ID inside the inflated layout.
        detailViewStub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_sequences_detailview);
        View detailView = detailViewStub.inflate();

        ViewStub cellPart = (ViewStub) detailView.findViewById(R.id.cell_part);
        View cellPartView = prepareCellPartForDetailView(cellPart);
        // If the detail variant returns null, the cell-view variant is called on the same stub.
        if (cellPartView == null) {
            prepareCellPartForCellView(cellPart);
        }

        ViewStub expandablePart = (ViewStub) detailView.findViewById(R.id.expandable_part);
        View expandablePartView = prepareExpandablePartForCellView(expandablePart);
        if (expandablePartView == null) {
            prepareExpandablePartForDetailView(expandablePart);
        }
        expandablePart = (ViewStub) detailView.findViewById(R.id.expandable_part);
        prepareExpandablePartForDetailView(expandablePart);

        ViewStub detailPart = (ViewStub) detailView.findViewById(R.id.detail_part);
        prepareDetailPartForDetailView(layoutInflater, detailPart);
        return detailView;
    }

    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub expandablePart) {
        // The helper builds the detail part with the per-occurrence cell layout for sequences.
        return sequenceViewBuilderHelper.prepareDetailPartForDetailView(inflater, expandablePart, com.welvera.android.domovea.tablet.R.layout.smartphone_devices_viewmodel_impl_sequence_detailpart_cell_viewmodel);
    }

    /**
     * Cached as the tag of the inflated cell part. statePart starts as the state_part stub and is
     * replaced by the inflated state view.
     */
    public static class CellPartViewHolder {
        public TextView deviceName;
        public TextView deviceDescription;
        public TextView deviceDescription2;
        public ImageView image;
        public View statePart;
        public TextView deviceOptDescription; // Pour afficher la description
        public TextView sequenceState;
        public TextView sequenceState2;
    }

    public static class StatusPartViewHolder {
        public ImageView status;
    }

    public static class ExpandablePartViewHolder {
        public ToggleButton toggleButton;
        public ImageButton button1;
        public TextView text1;
        public View startStopPart;
    }

    public static class DetailPartViewHolder {
        /**
         * Created empty, so the list can be filled without a null check.
         */
        public List<DetailPartCellViewHolder> cellHolders = new ArrayList<DetailPartCellViewHolder>();
        public LinearLayout linearView;
    }

    public static class DetailPartCellViewHolder {
        public View background;
        public boolean selected;
        public TextView text1;
        public TextView text2;
        public ImageView image2;
        public ImageButton button1;
        public ImageButton button2;
        public TextView time;
        public TextView status;
        public TextView date;
    }
}
