// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): history items and their data.
package homeserver;

import java.util.ArrayList;
import java.util.List;

import Ice.Current;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemDataRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemDataResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHistoryItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetHistoryItemDataRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetHistoryItemRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetHistoryItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._HistoryServantDisp;

/**
 * Reads and writes the history items (tariffs, subscriptions, device properties, measure
 * histories, usages, energy gatherings) and their data documents.
 */
final class HistoryServantImpl extends _HistoryServantDisp {

	private static final String NAME = "HistoryServant";

	private final HomeServer server;

	HistoryServantImpl(HomeServer server) {
		this.server = server;
	}

	@Override
	public GetHistoryItemDataResult GetHistoryItemData(GetHistoryItemDataRequest request, Current current) {
		try {
			return new GetHistoryItemDataResult(server.house().history.itemData(request.Type, request.DataName, request.Id), Results.ok());
		} catch (HouseException e) {
			return new GetHistoryItemDataResult(new HistoryItemData(request.Type, request.DataName, request.Id, new byte[0]), Results.error(e, NAME));
		}
	}

	@Override
	public ResultContainer SetHistoryItemData(SetHistoryItemDataRequest request, Current current) {
		try {
			server.house().history.setItemData(request.ItemData);
			return Results.ok();
		} catch (HouseException e) {
			return Results.error(e, NAME);
		}
	}

	@Override
	public GetHistoryItemsResult GetHistoryItems(GetHistoryItemsRequest request, Current current) {
		List<HistoryItem> items = new ArrayList<HistoryItem>();
		try {
			for (GetHistoryItemRequest get : request.GetHistoryItemRequests == null ? new GetHistoryItemRequest[0] : request.GetHistoryItemRequests) {
				items.addAll(server.house().history.items(get.Type, get.Criterias, get.Active));
			}
		} catch (HouseException e) {
			return new GetHistoryItemsResult(new HistoryItem[0], Results.error(e, NAME));
		}
		return new GetHistoryItemsResult(items.toArray(new HistoryItem[0]), Results.ok());
	}

	@Override
	public ResultContainer SetHistoryItem(SetHistoryItemRequest request, Current current) {
		return set(new HistoryItem[] { request.Item });
	}

	@Override
	public ResultContainer SetHistoryItems(SetHistoryItemsRequest request, Current current) {
		return set(request.Items == null ? new HistoryItem[0] : request.Items);
	}

	private ResultContainer set(HistoryItem[] items) {
		try {
			for (HistoryItem item : items) {
				if (item == null) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "No history item");
				}
			}
			server.house().history.setItems(items);
			return Results.ok();
		} catch (HouseException e) {
			return Results.error(e, NAME);
		}
	}
}
