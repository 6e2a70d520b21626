/*
 * Fills a device's command widgets from a tablet configuration object rather than from
 * hand-written layouts. In the detail view, the command-and-state area reuses the cell's
 * state-part hook. The cell command part is built from the configuration returned for the cell
 * case (argument false), unless the subclass declares a specific detail part. When
 * getTabletConfigurationViews returns null, no command part is built and the cell keeps its
 * placeholder.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr;

import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandWithStateViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

/**
 * Un Device generé une cellule et une vue détaillé par un soft
 * contrairement à un Device spécifique dans lequel on définit une vue spécifique pour la vue
 * détail.
 */
public abstract class AbstractGeneratedDeviceViewBuilder extends DeviceViewBuilder  {

    public static final String TAG = AbstractGeneratedDeviceViewBuilder.class.getSimpleName();

    /**
     * Constructeur suivant les ViewBuilderArgs.
     * @param dataObject DataObject to map
     * @param args Arguments
     */
    public AbstractGeneratedDeviceViewBuilder(Device dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
    }

    @Override
    protected View prepareCommandAndStatePartForDetailView(ViewStub commandAndStateStub) {
        View finalResult;
        // The detail stub goes to the cell state-part hook, so an override of
        // prepareStatePartForCellView gets a ViewStub here; the base version returns null, which
        // leaves the stub as it is.
        finalResult = prepareStatePartForCellView(commandAndStateStub);
        return finalResult;
    }

    @Override
    protected View prepareCommandPartForCellView(View commandPartView) {
        View resultView = null;

        // Builders with their own detail part, such as AbstractDeviceWithMeasureViewBuilder (which
        // returns true), get no generated command part in their cells.
        if (!hasSpecificDetailPart()) {
            TabletCellsAndDetailsViewsConfig config = getTabletConfigurationViews(false);

            if (config != null) {
                View resultToInflate = commandPartView;
                // On first binding the placeholder is still a ViewStub and must be inflated; on a
                // reused cell the holder already holds the inflated view, which is rendered again
                // in place.
                if (resultToInflate instanceof ViewStub) {
                    resultToInflate = InlineCommandViewBuilder.inflate((ViewStub) resultToInflate);
                }

                InlineCommandWithStateViewBuilder inlineCommandViewBuilder =
                        new InlineCommandWithStateViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
                inlineCommandViewBuilder.loadCellViewFromConfiguation(resultToInflate, config);
                // Whether the controls are interactive depends on the command right that
                // RightsUtils reports for this device.
                inlineCommandViewBuilder.render(resultToInflate, RightsUtils.hasCommandRight(dataObject));
                resultView = resultToInflate;
            }
        }
        // Null tells prepareCellPartForCellView to keep the view it already stores in the cell
        // holder.
        return resultView;
    }
}
