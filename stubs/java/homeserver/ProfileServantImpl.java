// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): profiles, profile extensions and favourites.
package homeserver;

import java.util.ArrayList;
import java.util.List;

import Ice.Current;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._ProfileServantDisp;

/**
 * Reads and changes the profile items, and checks profile passwords.
 */
final class ProfileServantImpl extends _ProfileServantDisp {

	private static final String NAME = "ProfileServant";

	private final HomeServer server;

	ProfileServantImpl(HomeServer server) {
		this.server = server;
	}

	@Override
	public GetProfileItemsResult GetProfileItems(GetProfileItemsRequest request, Current current) {
		List<ProfileItem> items = new ArrayList<ProfileItem>();
		try {
			for (GetProfileItem get : request.GetProfileItems == null ? new GetProfileItem[0] : request.GetProfileItems) {
				items.addAll(server.house().profiles.items(get.Type, get.Criterias));
			}
		} catch (HouseException e) {
			return new GetProfileItemsResult(new ProfileItem[0], Results.error(e, NAME));
		}
		return new GetProfileItemsResult(items.toArray(new ProfileItem[0]), Results.ok());
	}

	@Override
	public SendActionResult SendAction(SendProfileActionRequest request, Current current) {
		try {
			return new SendActionResult(new SendActionResponse(server.house().profiles.sendAction(request.Action)), Results.ok());
		} catch (HouseException e) {
			return new SendActionResult(new SendActionResponse(new MethodResult()), Results.error(e, NAME));
		}
	}

	/**
	 * Carries out the actions in turn; the first that fails ends the request.
	 */
	@Override
	public SendActionsResult SendActions(SendProfileActionsRequest request, Current current) {
		ProfileAction[] actions = request.Actions == null ? new ProfileAction[0] : request.Actions;
		MethodResult[] results = new MethodResult[actions.length];
		for (int i = 0; i < actions.length; i++) {
			try {
				results[i] = server.house().profiles.sendAction(actions[i]);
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
	public ResultContainer UpdateProfileItem(UpdateProfileItemRequest request, Current current) {
		return update(new ProfileItemOperation[] { request.Operation });
	}

	@Override
	public ResultContainer UpdateProfileItems(UpdateProfileItemsRequest request, Current current) {
		return update(request.Operations == null ? new ProfileItemOperation[0] : request.Operations);
	}

	private ResultContainer update(ProfileItemOperation[] operations) {
		try {
			for (ProfileItemOperation operation : operations) {
				if (operation == null) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "No operation");
				}
			}
			server.house().profiles.update(operations);
			return Results.ok();
		} catch (HouseException e) {
			return Results.error(e, NAME);
		}
	}
}
