/*
 * Builds the list cell and detail view for a generic device, deciding which parts to show from the
 * read/write mode stored in its metadata. hasStatePart and hasDetailPart map that mode to yes or
 * no. When a part is not wanted, a null view is returned in its place; otherwise rendering is
 * handed to a shared helper. prepareDetailView records the close callback so the detail part can
 * pass it on to the helper.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.ReadWriteModeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.other.GenericDeviceViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.DeviceViewBuilder;

public class GenericDeviceViewBuilder extends DeviceViewBuilder {

    private final GenericDeviceViewBuilderHelper lightViewBuilderHelper;
    /**
     * Close callback from the latest prepareDetailView call, passed to the helper's detail part;
     * null before the first call.
     */
    private Runnable closeDetail;

    public GenericDeviceViewBuilder(Device dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
        this.lightViewBuilderHelper = new GenericDeviceViewBuilderHelper(dataObject, commandService, statusService, statusListener);

    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.GENERIC_DEVICE_VIEWMODEL_TYPE;
    }

    @Override
    protected View prepareStatePartForCellView(View cellView) {
        // Example: READ or READ_WRITE devices get the helper's state part; WRITE or VARIABLE
        // devices get null.
        return hasStatePart() ?
                lightViewBuilderHelper.prepareStatePartForCellView(cellView) : null;
    }

    protected boolean hasDetailPart() {
        // The mode is read from metadata under the READ_WRITE_MODE id and mapped to the enum by
        // name.
        final String readWriteMode = dataObject.metadata.get(MetadataEnum.READ_WRITE_MODE.id);
        final boolean hasDetailPart;
        // WRITE, READ_WRITE and VARIABLE give a detail part; READ and any other mode give none.
        switch (ReadWriteModeEnum.getByName(readWriteMode)) {
            case WRITE:
            case READ_WRITE:
            case VARIABLE:
                hasDetailPart = true;
                break;
            default:
                hasDetailPart = false;
                break;
        }
        return hasDetailPart;
    }

    protected boolean hasStatePart() {
        final String readWriteMode = dataObject.metadata.get(MetadataEnum.READ_WRITE_MODE.id);
        final boolean hasDetailPart;
        // READ and READ_WRITE give a state part, so READ_WRITE is the only mode with both parts.
        switch (ReadWriteModeEnum.getByName(readWriteMode)) {
            case READ_WRITE:
            case READ:
                hasDetailPart = true;
                break;
            default:
                hasDetailPart = false;
                break;
        }
        return hasDetailPart;
    }

    @Override
    public View prepareDetailView(final LayoutInflater inflater, final ViewStub cellView, final Runnable closeDetail) {
        // Stored before delegating, so when prepareDetailPartForDetailView runs it hands the
        // helper the callback for the current detail view.
        this.closeDetail = closeDetail;
        return super.prepareDetailView(inflater, cellView, closeDetail);
    }

    @Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub viewStub) {
        // Null when there is no detail part, for example on a READ-only device.
        return hasDetailPart() ? lightViewBuilderHelper.prepareDetailPartForDetailView(viewStub, closeDetail) : null;
    }
}
