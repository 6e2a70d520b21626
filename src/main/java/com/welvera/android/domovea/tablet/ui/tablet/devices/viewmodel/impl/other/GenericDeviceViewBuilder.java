/*
 * Builds the views for a generic device. Its read/write mode metadata decides which parts appear.
 * READ and READ_WRITE devices get a state part that shows the status text and unit. VARIABLE,
 * WRITE and READ_WRITE devices get a specific detail part from the helper. prepareDetailView keeps
 * the close callback before it hands off to the base class, so the detail part can pass that
 * callback on to the helper.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.ReadWriteModeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.other.StatusGenericDevice;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.other.GenericDeviceViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr.BasicDataObjectViewBuilder;

public class GenericDeviceViewBuilder extends BasicDataObjectViewBuilder<DataObject> {

	/**
	 * Helper that supplies the cell state part and the specific detail part.
	 */
	private final GenericDeviceViewBuilderHelper lightViewBuilderHelper;
	/**
	 * Null until prepareDetailView has been called.
	 */
	private Runnable closeDetail;


	public GenericDeviceViewBuilder(DataObject dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
		lightViewBuilderHelper = new GenericDeviceViewBuilderHelper(dataObject, commandService, statusService, statusListener);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.GENERIC_DEVICE_VIEWMODEL_TYPE;
	}

	@Override
	protected View prepareStatePartForCellView(View stubView) {
		// Devices with no readable mode get no cell state part, so null is returned.
		return hasStatePart() ? lightViewBuilderHelper.prepareStatePartForCellView(stubView) : null;
	}

	@Override
	protected boolean hasSpecificDetailPart() {
		// Example: a READ device has no specific detail part but does have a state part; a
		// READ_WRITE device has both.
		String readWriteMode = ((Device) dataObject).metadata.get(MetadataEnum.READ_WRITE_MODE.id);

		switch (ReadWriteModeEnum.getByName(readWriteMode)) {
		case VARIABLE:
		case WRITE:
		case READ_WRITE:
			return true;
		default:
			break;
		}
		return false;
	}

	protected boolean hasStatePart() {
		String readWriteMode = ((Device) dataObject).metadata.get(MetadataEnum.READ_WRITE_MODE.id);

		switch (ReadWriteModeEnum.getByName(readWriteMode)) {
		case READ_WRITE:
		case READ:
			return true;
		default:
			break;
		}
		return false;
	}

	@Override
	public View prepareDetailView(LayoutInflater inflater, ViewStub stubView, Runnable closeDetail) {
		// Stored before the super call, so it is already set when the detail part is built.
		this.closeDetail = closeDetail;
		return super.prepareDetailView(inflater, stubView, closeDetail);
	}

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub stubView) {
		return lightViewBuilderHelper.prepareDetailPartForDetailView(stubView, closeDetail);
	}

	@Override
	protected View prepareCommandAndStatePartForDetailView(ViewStub stubView) {
		if (hasStatePart()) {
			stubView.setLayoutResource(R.layout.tablet_devices_viewmodel_impl_generic_device_detailcommandstatepart_viewmodel);
			View inflatedView = stubView.inflate();

			TextView unitView = (TextView) inflatedView.findViewById(R.id.status_unit);
			// The unit comes straight from the device metadata and is written once; only the state
			// text is updated later.
			unitView.setText(((Device) dataObject).metadata.get(MetadataEnum.UNIT.id));

			final TextView stateView = (TextView) inflatedView.findViewById(R.id.status_text);

			// The holder is Void because the handler writes straight to the captured stateView. A
			// null or empty state, recycling and the default status all show "---".
			StatusHandlerPattern<StatusGenericDevice, Void, BaseIdentifier> statusHandlerPattern = new StatusHandlerPattern<StatusGenericDevice, Void, BaseIdentifier>() {

				@Override
				protected void handleStatus(Void holder, StatusGenericDevice status) {
					if (status.state != null && !status.state.isEmpty()) {
						stateView.setText(status.state);
					} else {
						stateView.setText("---");
					}
				}

				@Override
				protected void handleHolderRecycling(Void holder) {
					stateView.setText("---");
				}

				@Override
				protected void handleDefaultStatus(Void holder) {
					stateView.setText("---");
				}
			};

			// Binds the handler to this device's identifier through the status service and
			// listener.
			statusHandlerPattern.bind(statusService, statusListener, BaseIdentifier.parse(dataObject));

			return inflatedView;
		}

		// Without a readable mode, there is no command-and-state part in the detail.
		return null;
	}
}
