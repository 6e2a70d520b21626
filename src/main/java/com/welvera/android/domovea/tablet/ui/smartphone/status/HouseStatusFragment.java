/*
 * Shows the house statuses as a list, sends a command to switch the house to the chosen status,
 * and marks the status the server currently reports. Once the manager is ready, it registers a
 * status listener and builds one model per house-status item, each with a label, an icon and a
 * command runnable. It then sorts the models and hands them to the adapter. A status handler bound
 * to the same listener later flips each model's isSelected flag and pushes the same list again.
 * The host can add a click action through setActionOnItemClick.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.automation.CommandHouseStatus;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.automation.HouseStatusEnum;
import com.welvera.android.domovea.tablet.services.status.automation.StatusHouse;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.status.HouseStatusModel;
import com.welvera.android.domovea.tablet.ui.common.status.StatusesAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.StatusListenerDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.rights.RightsUtils;
import com.welvera.android.domovea.tablet.ui.common.support.view.RoundedRectListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HouseStatusFragment extends StatusListenerDomoveaFragment {
	
    /**
     * Optional hook from the host activity. It is read each time the adapter callback runs, so
     * setting it after onManagerReady still works, and a null value just does nothing.
     */
    private Runnable actionOnItemClick;

	public void setActionOnItemClick(Runnable actionOnItemClick) {
		this.actionOnItemClick = actionOnItemClick;
	}

	public static HouseStatusFragment newInstance() {
		return new HouseStatusFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_status_housestatuslistfragment,
				null);
	}

	@Override
	protected void onManagerReady() {

		StatusService statusService = manager
				.getBusinessService(StatusService.class);
		ItemsService itemsService = manager
				.getBusinessService(ItemsService.class);

		final CommandService commandService = manager
				.getBusinessService(CommandService.class);
		final ConnectionService connectionService = manager
				.getBusinessService(ConnectionService.class);

		// The listener is scoped to the server identifier current at this moment. The same
		// instance is passed to bind below, so registration and binding share one subscription.
		StatusSubsetListenerImpl statusListener = new StatusSubsetListenerImpl(
				connectionService.getCurrentServerIdentifier(), statusService);
		registerStatusListener(statusListener, statusService);

		// DeviceOrderType.NONE is passed because the list is sorted by status name further down.
		List<DataObject> dataObjectList = itemsService.getListByType(
				DeviceOrderType.NONE, ItemTypeEnum.HOUSE_STATUS);
		
		// Rights are checked on the first house-status item only and applied to the whole list. An
		// empty list skips the check and leaves the list enabled.
		if (dataObjectList.size() > 0
				&& RightsUtils.hasCommandRight(dataObjectList
						.get(0)) == false) {
			RoundedRectListView listView = (RoundedRectListView) getView()
					.findViewById(R.id.statusListView);
			listView.setDisabledStyle();
			listView.setEnabled(false);
		}

		final List<HouseStatusModel> models = new ArrayList<HouseStatusModel>();

		for (final DataObject dataObject : dataObjectList) {

			// The item's objectId is used as the status's local id, so each row maps to exactly
			// one HouseStatusEnum value.
			final HouseStatusEnum status = HouseStatusEnum
					.getByLocalId(dataObject.objectId);

			HouseStatusModel model = new HouseStatusModel();
			model.houseStatus = status;

			// If isDefault says the item still carries the status's default name, the localized
			// string is shown; otherwise the user's own name is kept.
			model.label = (status.isDefault(dataObject.objectName) ? getString(status
					.getNameId()) : dataObject.objectName);

			model.defaultImageId = status.getBlackImageId();
			model.iconUtils = new IconUtils(imageWorker, resourceWorker,
					resourceIdByNameResolver);

			model.iconPath = dataObject.iconPath;

			// Captures the status for this row. The server identifier is looked up when the
			// command runs, not when the row is built.
			model.command = new Runnable() {

				@Override
				public void run() {
					CommandHouseStatus.setHouseStatus(
							commandService,
							connectionService.getCurrentServerIdentifier(),
							status);
				}
			};

			models.add(model);
		}

		// Orders rows by the status's local name, not by the displayed label, so renaming a status
		// does not move its row.
		Collections.sort(models, new Comparator<HouseStatusModel>() {

			@Override
			public int compare(HouseStatusModel lhs, HouseStatusModel rhs) {
				return lhs.houseStatus.getLocalName().compareTo(
						rhs.houseStatus.getLocalName());
			}
		});

		ListView houseStatusListView = (ListView) getView().findViewById(
				R.id.statusListView);

		// The callback reads actionOnItemClick at run time instead of copying it here.
		final StatusesAdapter statusAdapter = new StatusesAdapter(ctx,
				new Runnable() {
					@Override
					public void run() {
						if (HouseStatusFragment.this.actionOnItemClick != null)
							HouseStatusFragment.this.actionOnItemClick.run();
					}
				});

		houseStatusListView.setAdapter(statusAdapter);
		houseStatusListView.setOnItemClickListener(statusAdapter);
		// The empty view is shown while the adapter holds no rows, for example when there are no
		// house-status items.
		houseStatusListView.setEmptyView(getView().findViewById(
				R.id.empty_list_view));

		// First fill, before any status has been reported; later status updates replace the flags
		// on these same model objects.
		statusAdapter.setModel(models);

		// There are no per-row views to track, so the view holder type is Void, recycling does
		// nothing and bind receives a null holder.
		new StatusHandlerPattern<StatusHouse, Void, BaseIdentifier>() {

			@Override
			protected void handleHolderRecycling(final Void viewHolder) {
			}

			@Override
			protected void handleStatus(final Void viewHolder,
					StatusHouse statusHouse) {

				// Every model whose status equals the reported one is selected and all others are
				// cleared, so a stale selection never survives an update.
				for (final HouseStatusModel m : models)
					m.isSelected = m.houseStatus.equals(statusHouse.status);

				statusAdapter.setModel(models);
			}

			@Override
			protected void handleDefaultStatus(Void viewHolder) {
				// With no known status, no row stays highlighted.
				for (final HouseStatusModel m : models)
					m.isSelected = false;

				statusAdapter.setModel(models);
			}
		}.bind(statusService, statusListener,
				connectionService.getCurrentServerIdentifier(), getView(), null);

	}
}
