/*
 * Abstract builder for the tablet detail screens of a sensor that has measures. The detail page
 * reuses the cell state part inside a sensor title layout, then adds a daily chart and a button
 * that pages to the measure page. The measure page holds a full chart, a button back to the first
 * page and a settings button. The settings page returns with showPreviousPage. Visibility of the
 * today label, daily chart and measure button depends on
 * dataObject.hasMeasureHistory(getMeasureType()). The measureView, dailyMeasureView and
 * settingsView fields stay null until their pages are prepared, which is why each refresh method
 * checks for null first.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.measure.view.SensorDailyMeasureView;
import com.welvera.android.domovea.tablet.ui.common.measure.view.SensorMeasureView;
import com.welvera.android.domovea.tablet.ui.common.measure.view.SensorSettingsView;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractDeviceWithMeasureViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.measures.data.DataEngine;

/**
 * ViewModel Builder for sensors
 * */
public abstract class SensorViewBuilder extends
        AbstractDeviceWithMeasureViewBuilder
{
    // *************************************************
    // Attributes
    // *************************************************

    // internal attributes
    /** graphical widget to show measure curve/chart */
    protected SensorMeasureView measureView;

    /** button to go back to the gauge page */
    protected ImageButton measureButton;

    /**
     * Daily chart shown in the main detail part. It is set by prepareGraphicPartInDetailPart and
     * refreshed by timeMeasureUpdaterDidLaunch only while visible.
     */
    private SensorDailyMeasureView dailyMeasureView;

    /** graphical widget to show/edit settings */
    protected SensorSettingsView settingsView;

    // *************************************************
    // Operations
    // *************************************************

    /* constructeur */
    public SensorViewBuilder( Device dataObject, ViewBuilderArgs args )
    {
        super( dataObject, args );
    }

    @Override
    protected boolean hasDetailPart()
    {
        // A detail part exists only when the subclass reports a measure type, so a null measure
        // type means no detail screen.
        return getMeasureType() != null;
    }

    @Override
    protected View prepareCommandAndStatePartForDetailView( ViewStub statePart )
    {
        /* sensor specific title part */
        statePart
                .setLayoutResource( R.layout.mobile_tablet_devices_viewmodel_impl_sensor_titleandstateview );
        // The subclass's prepareStatePartForCellView then receives a fresh stub from this title
        // layout. It inflates its state part there, so the cell state rendering is shared with the
        // detail page; its return value is not needed.
        final View titleAndStateView = statePart.inflate();

        /* sensor standard state part */
        final ViewStub statePartInDetailPart = (ViewStub) titleAndStateView
                .findViewById( R.id.statePartInDetailPart );
        /* prepare stateView for cell then put it in detail part */
        prepareStatePartForCellView( statePartInDetailPart );

        /* hide/show 'today' label */
        if( dataObject.hasMeasureHistory( getMeasureType() ) )
        {
            // The label is made visible only when there is history for the measure type. Nothing
            // here hides it, so without history it keeps the layout's own visibility.
            final View today = titleAndStateView.findViewById( R.id.today_label );
            // The null check lets layouts without a today_label still work.
            if( today != null )
            {
                today.setVisibility( View.VISIBLE );
            }
        }

        return titleAndStateView;
    }

    @Override
    protected View prepareDetailPartForDetailView( LayoutInflater inflater,
            ViewStub detail )
    {
        // The parent's preparation runs first, but its return value is dropped and the sensor
        // layout inflated below is returned instead.
        super.prepareDetailPartForDetailView( inflater, detail );

        detail
                .setLayoutResource( R.layout.mobile_tablet_devices_viewmodel_impl_sensor_mainpartfordetailview );

        final View detailView = detail.inflate();

        /* prepare chart part */
        prepareGraphicPartInDetailPart( detailView );

        /* prepare action buttons */
        final ViewStub actionsPart = (ViewStub) detailView
                .findViewById( R.id.actionsPartInDetailPart );
        // Adds the button that pages to the measure chart.
        prepareActionsPartInDetailPart( actionsPart );

        return detailView;
    }

    protected View prepareGraphicPartInDetailPart( View graphicPart )
    {
        // The cast requires the layout's measureView to be a SensorDailyMeasureView.
        dailyMeasureView = (SensorDailyMeasureView) graphicPart
                .findViewById( R.id.measureView );

        // With history, the chart gets its own data engine, is initialised for this device and
        // measure type, and is loaded at once. Without history it is INVISIBLE, so it still takes
        // its space in the layout.
        if( dataObject.hasMeasureHistory( getMeasureType() ) )
        {
            dailyMeasureView.setVisibility( View.VISIBLE );
            dailyMeasureView.setDataEngine( getDataEngine() );
            dailyMeasureView.initChartInfos( dataObject, getMeasureType(),
                    asyncTaskCleaner, serverTimeService );
            dailyMeasureView.refresh();
        }
        else
        {
            dailyMeasureView.setVisibility( View.INVISIBLE );
        }
        return dailyMeasureView;
    }

    protected DataEngine getDataEngine()
    {
        // Each call creates a new engine, so the daily chart and the measure chart never share
        // one.
        return new DataEngine( getMeasureType(), historyService );
    }

    protected View prepareActionsPartInDetailPart( ViewStub detailActionsPart )
    {
        detailActionsPart
                .setLayoutResource( R.layout.mobile_tablet_devices_viewmodel_impl_sensor_mainpart_actionbuttons );
        final View detailActionButtons = detailActionsPart.inflate();

        /* see detailed measures */
        final ImageButton measureButton = (ImageButton) detailActionButtons
                .findViewById( R.id.measureButton );
        // This local button shadows the measureButton field, so the field is not set here. A click
        // moves the pager to its second page, the measure chart.
        measureButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                showPage( R.id.pager_detail_view_2 );
            }
        } );

        // The button is offered only when there is history to chart, and stays INVISIBLE to keep
        // the layout.
        measureButton
                .setVisibility( dataObject.hasMeasureHistory( getMeasureType() ) ? View.VISIBLE
                        : View.INVISIBLE );

        return detailActionButtons;
    }

    @Override
    protected View prepareChartMeasurePart( ViewStub chart )
    {
        chart
                .setLayoutResource( R.layout.mobile_tablet_devices_viewmodel_impl_sensor_measurepage_chartpart );

        /* retrieve measureView and configure it */
        final View chartPage = chart.inflate();
        // Filling the field here makes refreshMeasureView, a no-op until now, start refreshing
        // this chart.
        measureView = (SensorMeasureView) chartPage
                .findViewById( R.id.measureView );
        measureView.setDataEngine( getDataEngine() );
        measureView.initChartInfos( dataObject, getMeasureType(),
                asyncTaskCleaner, serverTimeService );
        measureView.refresh();

        /* prepare action buttons */
        final ViewStub actionsPart = (ViewStub) chartPage
                .findViewById( R.id.actionsMeasurePart );
        // Adds the buttons for the first page and the settings page under the chart.
        prepareActionsPartInMeasurePart( actionsPart );

        return chartPage;
    }

    @Override
    protected void refreshMeasureView()
    {
        // Before the measure page is built, measureView is null and there is nothing to refresh.
        if( measureView != null )
        {
            measureView.refresh();
        }
    }

    @Override
    protected void timeMeasureUpdaterDidLaunch()
    {
        // On each updater launch the measure chart is refreshed first. The daily chart follows
        // only if it was made visible, which happens only when history existed at preparation
        // time.
        refreshMeasureView();

        if( dailyMeasureView != null
                && dailyMeasureView.getVisibility() == View.VISIBLE )
        {
            dailyMeasureView.refresh();
        }
    }

    /**
     * Icon drawn on the measure page's button that returns to the first page.
     */
    protected abstract int getMeasureButtonImageResId();

    protected View prepareActionsPartInMeasurePart(
            ViewStub measurePartActionsPart )
    {
        /* init view */
        measurePartActionsPart
                .setLayoutResource( R.layout.mobile_tablet_devices_viewmodel_impl_sensor_measurepage_actionbuttons );
        final View measureButtons = measurePartActionsPart.inflate();

        /* see chart */
        measureButton = (ImageButton) measureButtons
                .findViewById( R.id.gaugeButton );
        // The icon comes from the subclass, so each sensor kind chooses its own.
        measureButton.setImageResource( getMeasureButtonImageResId() );
        measureButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                showPage( R.id.pager_detail_view_1 );
            }
        } );
        measureButton.setVisibility( View.VISIBLE );

        /* see settings view */
        final ImageButton settingsButton = (ImageButton) measureButtons
                .findViewById( R.id.settingsButton );
        settingsButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                showPage( R.id.pager_detail_view_3 );
            }
        } );
        // The settings page can be reached only when settingsService allows device configuration;
        // otherwise the button is INVISIBLE.
        settingsButton
                .setVisibility( settingsService.isDeviceConfigAllowed() ? View.VISIBLE
                        : View.INVISIBLE );

        return measureButtons;
    }

    @Override
    protected View prepareSettingsView( ViewStub settings )
    {
        settings
                .setLayoutResource( R.layout.mobile_tablet_devices_viewmodel_impl_sensor_settingspage );
        final View settingsPage = settings.inflate();

        // configure title, description and icon
        final TextView deviceDetailName = (TextView) settingsPage
                .findViewById( R.id.deviceDetailName );
        final TextView deviceDetailDetails = (TextView) settingsPage
                .findViewById( R.id.deviceDetailDescription );

        // Fills the settings header with the device name, the builder's description and the device
        // icon.
        deviceDetailName.setText( dataObject.objectName );
        deviceDetailDetails.setText( getDescription() );
        final ImageView deviceDetailIcon = (ImageView) settingsPage
                .findViewById( R.id.deviceDetailIcon );
        loadDataObjectIcon( deviceDetailIcon );

        // configure settingsView
        settingsView = (SensorSettingsView) settingsPage
                .findViewById( R.id.settingsView );
        // The settings widget is given this runnable so closing it returns the pager to the page
        // shown before.
        settingsView.setCloseRunnable( new Runnable()
        {
            @Override
            public void run()
            {
                showPreviousPage();
            }
        } );
        // The model links the device and measure type to the services the settings view uses.
        settingsView.setModel( dataObject, getMeasureType(), asyncTaskCleaner,
                itemsService );

        return settingsPage;
    }

    @Override
    protected void refreshSettingsView()
    {
        // A null settingsView means the settings page has not been built, so nothing is refreshed.
        if( settingsView != null )
        {
            settingsView.refresh();
        }
    }
}
