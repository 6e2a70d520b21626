// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): time programs.
package homeserver;

import java.util.ArrayList;
import java.util.List;

import Ice.Current;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CalendarDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetCalendarDefinitionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetTimeProgramItems;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetTimeProgramItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetTimeProgramItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendTimeProgramAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendTimeProgramActions;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._TimeProgramServantDisp;

/**
 * Reads and changes the time program items. The stand-in knows no time program action: such an
 * action is answered as unknown.
 */
final class TimeProgramServantImpl extends _TimeProgramServantDisp {

	private static final String NAME = "TimeProgramServant";

	private final HomeServer server;

	TimeProgramServantImpl(HomeServer server) {
		this.server = server;
	}

	@Override
	public GetCalendarDefinitionResult GetCalendarDefinition(Current current) {
		try {
			return new GetCalendarDefinitionResult(server.house().timePrograms.calendar(), Results.ok());
		} catch (HouseException e) {
			return new GetCalendarDefinitionResult(new CalendarDefinition(), Results.error(e, NAME));
		}
	}

	@Override
	public GetTimeProgramItemsResult GetTimeProgramItems(GetTimeProgramItemsRequest req, Current current) {
		List<TimeProgramItem> items = new ArrayList<TimeProgramItem>();
		try {
			for (GetTimeProgramItems get : req.Items == null ? new GetTimeProgramItems[0] : req.Items) {
				items.addAll(server.house().timePrograms.items(get.Type, get.Criterias));
			}
		} catch (HouseException e) {
			return new GetTimeProgramItemsResult(new TimeProgramItem[0], Results.error(e, NAME));
		}
		return new GetTimeProgramItemsResult(items.toArray(new TimeProgramItem[0]), Results.ok());
	}

	@Override
	public SendActionResult SendAction(SendTimeProgramAction action, Current current) {
		HouseException e = new HouseException(HouseException.UNKNOWN_ACTION, "No time program action " + (action.Action == null ? null : action.Action.MethodName));
		return new SendActionResult(new SendActionResponse(new MethodResult()), Results.error(e, NAME));
	}

	@Override
	public SendActionsResult SendActions(SendTimeProgramActions actions, Current current) {
		int count = actions.Actions == null ? 0 : actions.Actions.length;
		MethodResult[] results = new MethodResult[count];
		for (int i = 0; i < count; i++) {
			results[i] = new MethodResult();
		}
		if (count == 0) {
			return new SendActionsResult(new SendActionsResponse(results), Results.ok());
		}
		HouseException e = new HouseException(HouseException.UNKNOWN_ACTION, "No time program action " + actions.Actions[0].MethodName);
		return new SendActionsResult(new SendActionsResponse(results), Results.error(e, NAME));
	}

	@Override
	public UpdateTimeProgramItemResult UpdateTimeProgramItem(UpdateTimeProgramItemRequest req, Current current) {
		try {
			return new UpdateTimeProgramItemResult(server.house().timePrograms.update(new TimeProgramOperation[] { req.Operation }).get(0), Results.ok());
		} catch (HouseException e) {
			return new UpdateTimeProgramItemResult(req.Operation, Results.error(e, NAME));
		}
	}

	@Override
	public UpdateTimeProgramItemsResult UpdateTimeProgramItems(UpdateTimeProgramItemsRequest req, Current current) {
		TimeProgramOperation[] operations = req.Operations == null ? new TimeProgramOperation[0] : req.Operations;
		try {
			return new UpdateTimeProgramItemsResult(server.house().timePrograms.update(operations).toArray(new TimeProgramOperation[0]), Results.ok());
		} catch (HouseException e) {
			return new UpdateTimeProgramItemsResult(operations, Results.error(e, NAME));
		}
	}
}
