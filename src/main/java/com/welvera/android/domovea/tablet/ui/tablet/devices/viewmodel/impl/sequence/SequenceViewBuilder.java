/*
 * Builds the cell and detail views of a sequence object. The command parts and the detail part are
 * delegated to SequenceViewBuilderHelper, each with its own layout. The cell state part is built
 * here: it is inflated once, its views are kept in a tagged StatusViewHolder, and a
 * StatusHandlerPattern is bound to the status service for this object's identifier. Its callbacks
 * show the next scheduled run and whether the sequence is running or paused. The statusHolder
 * field always refers to the holder from the latest state-part preparation.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sequence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;
import com.welvera.android.domovea.tablet.services.status.automation.StatusSequence;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sequence.SequenceViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.BasicDataObjectViewBuilder;

import java.text.DateFormat;

/**
 * ViewModel Builder for sequence
 * */
public class SequenceViewBuilder extends
        BasicDataObjectViewBuilder<DataObject>
{
    // *************************************************
    // Attributes
    // *************************************************

    /** View Holder for status part */
    private StatusViewHolder statusHolder;

    /* views helper/adapter */
    private final SequenceViewBuilderHelper sequenceViewBuilderHelper;

    // *************************************************
    // Operations
    // *************************************************

    /* constructeur */
    public SequenceViewBuilder( DataObject device, ViewBuilderArgs args )
    {
        // The helper is created after super because it is given inherited fields such as
        // dataObject, commandService and statusService.
        super( device, args );

        /* initialisation du adapter */
        sequenceViewBuilderHelper = new SequenceViewBuilderHelper( dataObject,
                commandService, resources, statusService, resourceService,
                statusListener, fragmentManager );
    }

    @Override
    public int getViewModelType()
    {
        // Tells the caller to treat this builder's view model as the sequence kind.
        return DataObjectViewBuilderTypeEnum.SEQUENCE_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareCommandPartForCellView( View commandPart )
    {
        // The cell uses the inline command layout; the detail page passes the detail layout to the
        // same helper method.
        return sequenceViewBuilderHelper
                .prepareCommandPart(
                        commandPart,
                        R.layout.tablet_devices_viewmodel_impl_sequence_inline_command_viewmodel );
    }

    @Override
    protected View prepareStatePartForCellView( View statePart )
    {
        /* Check if already inflated */
        if( statePart instanceof ViewStub )
        {
            /* layout not already inflated */
            final ViewStub viewStub = (ViewStub) statePart;
            // First preparation: inflate the state layout and keep its three views in a new holder
            // tagged on the inflated view.
            viewStub
                    .setLayoutResource( R.layout.common_sequence_viewmodel_impl_statepart );
            statePart = viewStub.inflate();

            /* initialisation of ViewHolder */
            statusHolder = new StatusViewHolder();
            statusHolder.statusTextView = (TextView) statePart
                    .findViewById( R.id.state_text );
            // The arrow is held as a plain View because this code only changes its visibility.
            statusHolder.arrowView = statePart
                    .findViewById( R.id.state_arrow_image );
            statusHolder.runningStateTextView = (TextView) statePart
                    .findViewById( R.id.running_state );

            /* store ViewHolder as tag */
            statePart.setTag( statusHolder );
        }
        else
        {
            /* already inflated, retrieve ViewHolder */
            statusHolder = (StatusViewHolder) statePart.getTag();
        }

        /* bind listener and initialize fields */
        final StatusHandlerPattern<StatusSequence, StatusViewHolder, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusSequence, StatusViewHolder, BaseIdentifier>()
        {

            // Puts the holder back to an empty state. The next-run text and running label become
            // GONE and take no space, while the arrow becomes INVISIBLE and keeps its space.
            @Override
            protected void handleHolderRecycling( StatusViewHolder viewHolder )
            {
                /* Initialize next occurence field no displayed by default */
                viewHolder.statusTextView.setVisibility( View.GONE );

                /* Default : arrow no displayed */
                viewHolder.arrowView.setVisibility( View.INVISIBLE );

                /* Running state no displayed */
                viewHolder.runningStateTextView.setVisibility( View.GONE );

            }

            // The next-run text is shown only when a next occurrence exists and the mode is AUTO.
            // Otherwise it is hidden, and cleared as well when there is no date. For example, an
            // AUTO sequence with a next occurrence shows the sequences_next_key string, a line
            // break, then that moment's date and time in the device's locale formats, separated by
            // a space.
            @Override
            protected void handleStatus( StatusViewHolder viewHolder,
                    StatusSequence status )
            {
                /* handle text part */
                if( status.getNextOccurenceDate() != null )
                {
                    /* handle mode part */
                    if( SequenceModeEnum.AUTO.equals( status.mode ) )
                    {
                        // The formatters come from android.text.format.DateFormat, so date and
                        // time follow the user's locale and 12/24-hour setting.
                        final Context currentContext = viewHolder.statusTextView
                                .getContext();

                        /* get formatters */
                        final DateFormat dateFormat = android.text.format.DateFormat
                                .getDateFormat( currentContext );
                        final DateFormat timeFormat = android.text.format.DateFormat
                                .getTimeFormat( currentContext );

                        // The same next-occurrence value is formatted twice, once as a date and
                        // once as a time.
                        final String statusString = currentContext
                                .getString( R.string.sequences_next_key )
                                + "\n"
                                + dateFormat.format( status
                                        .getNextOccurenceDate().getTime() )
                                + " "
                                + timeFormat.format( status
                                        .getNextOccurenceDate().getTime() );

                        viewHolder.statusTextView.setText( statusString );
                        viewHolder.statusTextView.setVisibility( View.VISIBLE );
                    }
                    else
                    {
                        /* pas de mode programmé -> pas d'affichage */
                        viewHolder.statusTextView.setVisibility( View.GONE );
                    }
                }
                else
                {
                    // The text is cleared as well as hidden, so a recycled holder cannot keep an
                    // old date.
                    viewHolder.statusTextView.setText( "" );
                    viewHolder.statusTextView.setVisibility( View.GONE );
                }

                /* show running state */
                if( status != null && status.status != null )
                {
                    // Only RUNNING and PAUSED get a label; any other state hides it.
                    switch( status.status )
                    {
                        case RUNNING:
                            /* running sequence */
                            viewHolder.runningStateTextView
                                    .setText( R.string.sequences_running_key );
                            viewHolder.runningStateTextView
                                    .setVisibility( View.VISIBLE );
                            break;

                        case PAUSED:
                            /* paused sequence */
                            viewHolder.runningStateTextView
                                    .setText( R.string.sequences_paused_key );
                            viewHolder.runningStateTextView
                                    .setVisibility( View.VISIBLE );
                            break;

                        default:
                            viewHolder.runningStateTextView
                                    .setVisibility( View.GONE );
                    }
                }
                else
                {
                    viewHolder.runningStateTextView.setVisibility( View.GONE );
                }
            }

            // Nothing is changed here, so the views keep whatever state they already had.
            @Override
            protected void handleDefaultStatus( StatusViewHolder viewHolder )
            {
                /* Nothing to do */
            }
        };
        // The handler is bound with the status service, the listener, the identifier parsed from
        // this data object, the status text view and the holder. The callbacks above decide how
        // this holder's views reflect the sequence status.
        statusHandler.bind( statusService, statusListener,
                BaseIdentifier.parse( dataObject ),
                statusHolder.statusTextView, statusHolder );

        // Returns the inflated view so the next preparation takes the reuse branch.
        return statePart;
    }

    @Override
    protected View prepareCommandAndStatePartForDetailView(
            ViewStub commandPart )
    {
        // Same helper as the cell command part, with the larger detail layout.
        return sequenceViewBuilderHelper
                .prepareCommandPart(
                        commandPart,
                        R.layout.tablet_devices_viewmodel_impl_sequence_detail_command_viewmodel );
    }

    @Override
    protected View prepareDetailPartForDetailView( LayoutInflater inflater,
            ViewStub detail )
    {
        return sequenceViewBuilderHelper
                .prepareDetailPartForDetailView(
                        inflater,
                        detail,
                        R.layout.tablet_devices_viewmodel_impl_sequence_detailpart_cell_viewmodel );
    }

    @Override
    protected boolean hideDetailArrow()
    {
        // false means the detail arrow is not hidden for sequences.
        return false;
    }

    @Override
    protected boolean hasSpecificDetailPart()
    {
        // true means sequences supply their own detail part, built by the helper in
        // prepareDetailPartForDetailView.
        return true;
    }

    // *************************************************
    // Inner Classes
    // *************************************************

    /**
     * ViewHolder pattern class faster cell view rendering
     */
    public static class StatusViewHolder
    {
        // *************************************************
        // Attributes
        // *************************************************

        TextView statusTextView;

        /**
         * Only ever set to INVISIBLE in this class, when the holder is reset.
         */
        View arrowView;

        /**
         * Shows the running or paused label; it is GONE in every other state.
         */
        TextView runningStateTextView;

    }
}
