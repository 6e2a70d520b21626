// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): device properties, security status and device actions.
package homeserver;

import Ice.Current;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertiesResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicesPropertiesResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicesPropertiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetDevicePropertiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetDevicesPropertiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendDeviceActionRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendDeviceActionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._DeviceServantDisp;

/**
 * Reads device properties and the security status, and runs device actions.
 */
final class DeviceServantImpl extends _DeviceServantDisp {

	private static final String NAME = "DeviceServant";

	private final HomeServer server;

	DeviceServantImpl(HomeServer server) {
		this.server = server;
	}

	@Override
	public DevicesPropertiesResult GetAllDevicesProperties(Current current) {
		return new DevicesPropertiesResult(new DevicesPropertiesResponse(server.house().devices.allProperties(true).toArray(new DeviceProperties[0])),
				Results.ok());
	}

	@Override
	public DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request, Current current) {
		DeviceProperties properties = server.house().devices.properties(request.DeviceId, request.IncludeMetadata);
		if (properties == null) {
			HouseException e = new HouseException(HouseException.DEVICE_NOT_FOUND, "No device " + request.DeviceId);
			return new DevicePropertiesResult(new DevicePropertiesResponse(new DeviceProperties()), Results.error(e, request.DeviceId, Results.SOURCE_DEVICE));
		}
		return new DevicePropertiesResult(new DevicePropertiesResponse(properties), Results.ok());
	}

	@Override
	public DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request, Current current) {
		return new DevicesPropertiesResult(new DevicesPropertiesResponse(server.house().devices.properties(request.DeviceIds, request.IncludeMetadata)
				.toArray(new DeviceProperties[0])), Results.ok());
	}

	@Override
	public SecurityStatusResult GetSecurityStatus(Current current) {
		return new SecurityStatusResult(server.house().devices.securityStatus(), Results.ok());
	}

	@Override
	public SendActionResult SendAction(SendDeviceActionRequest request, Current current) {
		try {
			return new SendActionResult(new SendActionResponse(server.house().devices.sendAction(request.Action)), Results.ok());
		} catch (HouseException e) {
			return new SendActionResult(new SendActionResponse(new MethodResult()), Results.error(e, request.Action.Id, Results.SOURCE_DEVICE));
		}
	}

	/**
	 * Runs the actions in turn; the first that fails ends the request.
	 */
	@Override
	public SendActionsResult SendActions(SendDeviceActionsRequest request, Current current) {
		DeviceAction[] actions = request.DeviceActions == null ? new DeviceAction[0] : request.DeviceActions;
		MethodResult[] results = new MethodResult[actions.length];
		for (int i = 0; i < actions.length; i++) {
			try {
				results[i] = server.house().devices.sendAction(actions[i]);
			} catch (HouseException e) {
				for (int j = i; j < actions.length; j++) {
					results[j] = new MethodResult();
				}
				return new SendActionsResult(new SendActionsResponse(results), Results.error(e, actions[i].Id, Results.SOURCE_DEVICE));
			}
		}
		return new SendActionsResult(new SendActionsResponse(results), Results.ok());
	}
}
