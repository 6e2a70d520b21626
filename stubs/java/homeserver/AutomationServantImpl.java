// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): house status, sequences, schedules and notifications.
package homeserver;

import java.util.ArrayList;
import java.util.List;

import Ice.Current;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationPropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationsPropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetAutomationPropertiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetAutomationsPropertiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSchedulationDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSchedulationDefinitionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSchedulationDefinitionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetScheduledObject;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetScheduledObjectsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSequenceNotificationsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Instance;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledObject;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledObjectsResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ScheduledObjectsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendAutomationActionRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendAutomationActionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendExtendedNotificationResponseRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendExtendedNotificationsResponseRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SequenceNotifications;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetScheduledInstanceStateRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetScheduledInstancesStateRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateSchedulationDefinitionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._AutomationServantDisp;

/**
 * Reads and acts on the automations (house status and sequences), their schedules and the
 * notifications.
 */
final class AutomationServantImpl extends _AutomationServantDisp {

	private static final String NAME = "AutomationServant";

	private final HomeServer server;

	AutomationServantImpl(HomeServer server) {
		this.server = server;
	}

	private Automations automations() {
		return server.house().automations;
	}

	@Override
	public AutomationsPropertiesResult GetAllAutomationProperties(Current current) {
		return new AutomationsPropertiesResult(automations().all().toArray(new AutomationProperties[0]), Results.ok());
	}

	@Override
	public AutomationPropertiesResult GetAutomationProperties(GetAutomationPropertiesRequest request, Current current) {
		try {
			return new AutomationPropertiesResult(automations().properties(request.Id), Results.ok());
		} catch (HouseException e) {
			return new AutomationPropertiesResult(new AutomationProperties(), Results.error(e, NAME));
		}
	}

	@Override
	public AutomationsPropertiesResult GetAutomationsProperties(GetAutomationsPropertiesRequest request, Current current) {
		return new AutomationsPropertiesResult(automations().properties(request.SequenceIds, request.WithServerProperties, request.WithSequenceProperties)
				.toArray(new AutomationProperties[0]), Results.ok());
	}

	@Override
	public GetSchedulationDefinitionsResult GetSchedulationDefinitions(GetSchedulationDefinitionsRequest request, Current current) {
		List<SchedulationDefinition> result = new ArrayList<SchedulationDefinition>();
		try {
			for (GetSchedulationDefinition get : request.GetSchedulationDefinitions == null ? new GetSchedulationDefinition[0]
					: request.GetSchedulationDefinitions) {
				result.addAll(automations().definitions(get.ObjectType, get.Criterias));
			}
		} catch (HouseException e) {
			return new GetSchedulationDefinitionsResult(new SchedulationDefinition[0], Results.error(e, NAME));
		}
		return new GetSchedulationDefinitionsResult(result.toArray(new SchedulationDefinition[0]), Results.ok());
	}

	@Override
	public ScheduledObjectsResult GetScheduledObjects(GetScheduledObjectsRequest request, Current current) {
		List<ScheduledObject> result = new ArrayList<ScheduledObject>();
		try {
			for (GetScheduledObject get : request.GetScheduledObjects == null ? new GetScheduledObject[0] : request.GetScheduledObjects) {
				result.addAll(automations().scheduledObjects(get.ObjectType, get.Criterias));
			}
		} catch (HouseException e) {
			return new ScheduledObjectsResult(new ScheduledObjectsResponse(new ScheduledObject[0]), Results.error(e, NAME));
		}
		return new ScheduledObjectsResult(new ScheduledObjectsResponse(result.toArray(new ScheduledObject[0])), Results.ok());
	}

	@Override
	public GetSequenceNotificationsResult GetSequenceNotifications(Current current) {
		return new GetSequenceNotificationsResult(new SequenceNotifications(automations().notifications().toArray(new ExtendedNotificationData[0])),
				Results.ok());
	}

	@Override
	public SendActionResult SendAction(SendAutomationActionRequest request, Current current) {
		try {
			return new SendActionResult(new SendActionResponse(automations().sendAction(request.Action)), Results.ok());
		} catch (HouseException e) {
			return new SendActionResult(new SendActionResponse(new MethodResult()), Results.error(e, NAME));
		}
	}

	/**
	 * Runs the actions in turn; the first that fails ends the request.
	 */
	@Override
	public SendActionsResult SendActions(SendAutomationActionsRequest request, Current current) {
		AutomationAction[] actions = request.Actions == null ? new AutomationAction[0] : request.Actions;
		MethodResult[] results = new MethodResult[actions.length];
		for (int i = 0; i < actions.length; i++) {
			try {
				results[i] = automations().sendAction(actions[i]);
			} catch (HouseException e) {
				for (int j = i; j < actions.length; j++) {
					results[j] = new MethodResult();
				}
				return new SendActionsResult(new SendActionsResponse(results), Results.error(e, NAME));
			}
		}
		return new SendActionsResult(new SendActionsResponse(results), Results.ok());
	}

	@Override
	public ResultContainer SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest request, Current current) {
		return answer(new ExtendedNotificationResponse[] { request.NotificationResponse });
	}

	@Override
	public ResultContainer SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest request, Current current) {
		return answer(request.NotificationResponses);
	}

	private ResultContainer answer(ExtendedNotificationResponse[] responses) {
		try {
			automations().answer(responses == null ? new ExtendedNotificationResponse[0] : responses);
			return Results.ok();
		} catch (HouseException e) {
			return Results.error(e, NAME);
		}
	}

	@Override
	public ResultContainer SetScheduledInstanceState(SetScheduledInstanceStateRequest request, Current current) {
		return setStates(new Instance[] { request.InstanceToModify });
	}

	@Override
	public ResultContainer SetScheduledInstancesState(SetScheduledInstancesStateRequest request, Current current) {
		return setStates(request.InstancesToModify);
	}

	private ResultContainer setStates(Instance[] instances) {
		try {
			for (Instance instance : instances == null ? new Instance[0] : instances) {
				if (instance == null) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "No instance");
				}
				automations().setInstanceState(instance);
			}
			return Results.ok();
		} catch (HouseException e) {
			return Results.error(e, NAME);
		}
	}

	@Override
	public UpdateSchedulationDefinitionResult UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest request, Current current) {
		try {
			return new UpdateSchedulationDefinitionResult(automations().updateDefinitions(new SchedulationDefinitionOperation[] { request.Operation }).get(0),
					Results.ok());
		} catch (HouseException e) {
			return new UpdateSchedulationDefinitionResult(request.Operation, Results.error(e, NAME));
		}
	}

	@Override
	public UpdateSchedulationDefinitionsResult UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest request, Current current) {
		SchedulationDefinitionOperation[] operations = request.Operations == null ? new SchedulationDefinitionOperation[0] : request.Operations;
		try {
			return new UpdateSchedulationDefinitionsResult(automations().updateDefinitions(operations).toArray(new SchedulationDefinitionOperation[0]),
					Results.ok());
		} catch (HouseException e) {
			return new UpdateSchedulationDefinitionsResult(operations, Results.error(e, NAME));
		}
	}
}
