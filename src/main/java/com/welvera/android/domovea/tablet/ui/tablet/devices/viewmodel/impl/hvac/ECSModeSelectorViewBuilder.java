/*
 * Builds the tablet view for an ECS mode selector device on top of the generic device builder. The
 * state part comes from an ECSModeSelectorViewBuilderHelper created in the constructor. The
 * commands are described as a configuration rather than drawn directly.
 * getTabletConfigurationViews places off, automatic and restart buttons in slots 1 to 3 of the
 * global views config, and it returns the same layout whether or not detailView is requested.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.hvac;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.hvac.ECSModeSelectorViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

public class ECSModeSelectorViewBuilder extends AbstractGeneratedDeviceViewBuilder {

    /**
     * Created in the constructor from the inherited services; it supplies both the state view and
     * the three command configurations.
     */
    private final ECSModeSelectorViewBuilderHelper ecsModeSelectorViewBuilderHelper;

    public ECSModeSelectorViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
        super(dataObject, viewBuilderArgs);
        ecsModeSelectorViewBuilderHelper = new ECSModeSelectorViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.ECS_MODE_SELECTOR_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareStatePartForCellView(View cellView) {
        return ecsModeSelectorViewBuilderHelper.prepareStatePartForCellView(cellView);
    }

    @Override
    protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean detailView) {
        // A fresh config is built on every call, so it holds only the three buttons added below.
        TabletCellsAndDetailsViewsConfig viewConfig = new TabletCellsAndDetailsViewsConfig();
        viewConfig.globalViewsConfig.addButtonCommand(1, ecsModeSelectorViewBuilderHelper.getSwitchOffCommand());
        viewConfig.globalViewsConfig.addButtonCommand(2, ecsModeSelectorViewBuilderHelper.getSwitchAutomaticCommand());
        viewConfig.globalViewsConfig.addButtonCommand(3, ecsModeSelectorViewBuilderHelper.getRestartCommand());
        return viewConfig;
    }
}
