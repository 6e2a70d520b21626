/*
 * Builds the tablet cell and detail views for a shutter or blind device, handing commands, state
 * rendering and the weather comfort section to one ShutterViewBuilderHelper. The cell view gets
 * close, stop and open buttons, inclination step buttons when the helper enables them, and a level
 * slider for position-capable types. The detail view inflates a wrapper layout that holds a
 * command-and-slider part and a weather comfort part. Blinds with inclination get a second slider
 * there. The device type is read from dataObject.objectType at each check.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.shutters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.proxy.shutter.CommandShutterBlind;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.PositionInclinaisonMode;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.ShutterViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.AbstractGeneratedDeviceViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.InlineCommandWithStateViewBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

public class ShutterViewBuilder extends AbstractGeneratedDeviceViewBuilder {

    /**
     * Built once in the constructor from the inherited services and dataObject, so every view
     * prepared by this builder reads its commands and settings from this one helper.
     */
    private final ShutterViewBuilderHelper shutterViewBuilderHelper;

    public ShutterViewBuilder(Device dataObject, ViewBuilderArgs viewBuilderArgs) {
        super(dataObject, viewBuilderArgs);

        shutterViewBuilderHelper = new ShutterViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.SHUTTER_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareCommandPartForCellView(View viewToInflate) {
        if (viewToInflate instanceof ViewStub) {
            viewToInflate = InlineCommandViewBuilder.inflate((ViewStub) viewToInflate);
        }
        InlineCommandWithStateViewBuilder inlineCommandWithStateViewBuilder = new InlineCommandWithStateViewBuilder(resources, statusService, resourceService, statusListener, dataObject);

        // Slots 1 to 3 hold close, stop and open. Slot 4 is not filled here, and slots 5 and 6 are
        // added only when the helper reports inclination control.
        inlineCommandWithStateViewBuilder.addButtonCommand(1, shutterViewBuilderHelper.getCloseCommand());
        inlineCommandWithStateViewBuilder.addButtonCommand(2, shutterViewBuilderHelper.getStopCommand());
        inlineCommandWithStateViewBuilder.addButtonCommand(3, shutterViewBuilderHelper.getOpenCommand());
        if (shutterViewBuilderHelper.isCommandInclinaisonEnable()) {
            // Each click re-parses the identifier from dataObject and sends one inclination step
            // through CommandShutterBlind.
            inlineCommandWithStateViewBuilder.addButtonCommand(5, new UIClickableButtonCommandConf(R.drawable.buttons_b_increaseinclination, null, new Runnable() {
                @Override
                public void run() {
                    CommandShutterBlind.stepDown(commandService, BaseIdentifier.parse(dataObject));
                }
            }));
            inlineCommandWithStateViewBuilder.addButtonCommand(6, new UIClickableButtonCommandConf(R.drawable.buttons_b_decreaseinclination, null, new Runnable() {
                @Override
                public void run() {
                    CommandShutterBlind.stepUp(commandService, BaseIdentifier.parse(dataObject));
                }
            }));
        }
        // The text-less level slider is added for both extended types in every case, for a mixed
        // shutter only when position is enabled, and for a mixed blind only when its mode is not
        // NONE. For example, a MIXED_SHUTTER without position gets buttons only. This is the same
        // condition as hasSpecificDetailPart, so the two must change together.
        if (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.EXTENDED_SHUTTER
                || ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.EXTENDED_SHUTTER_BLIND
                || (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.MIXED_SHUTTER && shutterViewBuilderHelper.getPositionEnabled())
                || (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.MIXED_SHUTTER_BLIND && shutterViewBuilderHelper.getPositionInclinaisonMode() != PositionInclinaisonMode.NONE)) {
            inlineCommandWithStateViewBuilder.setSliderCommand(shutterViewBuilderHelper.getSetLevelCommandTextLess());
        }
        inlineCommandWithStateViewBuilder.render(viewToInflate, RightsUtils.hasCommandRight(dataObject));
        return viewToInflate;
    }

    @Override
    protected View prepareStatePartForCellView(View viewToInflate) {
        // Uses the same helper method as prepareCommandAndStatePartForDetailView; the boolean
        // tells it whether a cell or a detail view is being prepared.
        return shutterViewBuilderHelper.prepareStatePartForCellOrDetailView(viewToInflate, false);
    }

    @Override
    protected View prepareCommandAndStatePartForDetailView(ViewStub viewToInflate) {
        return shutterViewBuilderHelper.prepareStatePartForCellOrDetailView(viewToInflate, true);
    }

    @Override
    protected int getDetailViewLayoutRessourceId() {
        return R.layout.tablet_shutter_viewmodel_impl_detailview;
    }

    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub viewToInflate) {
        // The stub must not have been inflated yet: ViewStub.inflate removes the stub from its
        // parent, so a second call on the same stub fails. The wrapper layout supplies two inner
        // stubs, one for the command part and one for the weather comfort part.
        viewToInflate.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_shutter_detailpart_weather_comfort);
        View globalDetailPart = viewToInflate.inflate();

        ViewStub detailPartViewStub = ((ViewStub) (globalDetailPart.findViewById(R.id.detail_part)));
        ViewStub weatherComfortViewStub = ((ViewStub) (globalDetailPart.findViewById(R.id.weather_comfort_part)));

        // Two sliders, level then inclination, are used for an extended blind or for a mixed blind
        // whose mode is not NONE. Every other type, such as EXTENDED_SHUTTER or MIXED_SHUTTER,
        // gets the one-slider layout with level only. In both branches the 3 passed to inflate
        // matches the three addCommand calls, and the slider count matches the addSliderCommand
        // calls, so adding a command means changing both.
        if (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.EXTENDED_SHUTTER_BLIND
                || (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.MIXED_SHUTTER_BLIND && shutterViewBuilderHelper.getPositionInclinaisonMode() != PositionInclinaisonMode.NONE)) {
            View detailViewToPproccess = ShutterSliderButtonCommandViewBuilder.inflate(detailPartViewStub, 3, 2);
            ShutterSliderButtonCommandViewBuilder builder = new ShutterSliderButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
            builder.addCommand(shutterViewBuilderHelper.getCloseCommand());
            builder.addCommand(shutterViewBuilderHelper.getStopCommand());
            builder.addCommand(shutterViewBuilderHelper.getOpenCommand());
            builder.addSliderCommand(shutterViewBuilderHelper.getSetLevelCommand());
            builder.addSliderCommand(shutterViewBuilderHelper.getSetInclinationCommand());
            builder.render(detailViewToPproccess, RightsUtils.hasCommandRight(dataObject), true);
        } else {
            View detailViewToPproccess = ShutterSliderButtonCommandViewBuilder.inflate(detailPartViewStub, 3, 1);
            ShutterSliderButtonCommandViewBuilder builder = new ShutterSliderButtonCommandViewBuilder(resources, statusService, resourceService, statusListener, dataObject);
            builder.addCommand(shutterViewBuilderHelper.getCloseCommand());
            builder.addCommand(shutterViewBuilderHelper.getStopCommand());
            builder.addCommand(shutterViewBuilderHelper.getOpenCommand());
            builder.addSliderCommand(shutterViewBuilderHelper.getSetLevelCommand());
            builder.render(detailViewToPproccess, RightsUtils.hasCommandRight(dataObject), true);
        }
        shutterViewBuilderHelper.prepareWeatherComfortPart(weatherComfortViewStub);
        return globalDetailPart;
    }

    @Override
    protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean isDetailView) {
        // Builds the same close, stop, open and optional inclination buttons as the cell view, in
        // the same slots, whatever isDetailView is.
        TabletCellsAndDetailsViewsConfig cellsAndDetailsCfg = new TabletCellsAndDetailsViewsConfig();
        cellsAndDetailsCfg.globalViewsConfig.addButtonCommand(1, shutterViewBuilderHelper.getCloseCommand());
        cellsAndDetailsCfg.globalViewsConfig.addButtonCommand(2, shutterViewBuilderHelper.getStopCommand());
        cellsAndDetailsCfg.globalViewsConfig.addButtonCommand(3, shutterViewBuilderHelper.getOpenCommand());
        if (shutterViewBuilderHelper.isCommandInclinaisonEnable()) {
            cellsAndDetailsCfg.globalViewsConfig.addButtonCommand(5, new UIClickableButtonCommandConf(R.drawable.buttons_b_increaseinclination, null, new Runnable() {
                @Override
                public void run() {
                    CommandShutterBlind.stepDown(commandService, BaseIdentifier.parse(dataObject));
                }
            }));
            cellsAndDetailsCfg.globalViewsConfig.addButtonCommand(6, new UIClickableButtonCommandConf(R.drawable.buttons_b_decreaseinclination, null, new Runnable() {
                @Override
                public void run() {
                    CommandShutterBlind.stepUp(commandService, BaseIdentifier.parse(dataObject));
                }
            }));
        }
        return cellsAndDetailsCfg;
    }

    @Override
    protected boolean hasSpecificDetailPart() {
        // Mirrors the slider condition in prepareCommandPartForCellView. It is true for both
        // extended types, for a mixed blind with a mode other than NONE, and for a mixed shutter
        // with position enabled. It is false otherwise, for example for a MIXED_SHUTTER with
        // position disabled.
        return ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.EXTENDED_SHUTTER_BLIND
                || ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.EXTENDED_SHUTTER
                || (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.MIXED_SHUTTER_BLIND && shutterViewBuilderHelper.getPositionInclinaisonMode() != PositionInclinaisonMode.NONE)
                || (ItemTypeEnum.getById(dataObject.objectType) == ItemTypeEnum.MIXED_SHUTTER && shutterViewBuilderHelper.getPositionEnabled());
    }

    @Override
    protected View prepareBottomSpecificDetailPartForDetailView(ViewStub viewToInflate) {
        // Fills the given stub with the helper's weather comfort part, the same call that
        // prepareDetailPartForDetailView makes on its inner weather comfort stub.
        return shutterViewBuilderHelper.prepareWeatherComfortPart(viewToInflate);
    }

}
