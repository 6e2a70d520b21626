// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): user profiles, their extensions and favourites.
package homeserver;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.CheckPasswordResultMethod;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Favorite;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Profile;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileExtension;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItemsChangedServerEvent;

/**
 * The profile items of the data file: profiles (Type 0; a profile's "Password" property protects
 * it), profile extensions (Type 1, of a profile) and favourites (Type 2).
 */
final class Profiles {

	private static final int PROFILE = 0;
	private static final int EXTENSION = 1;
	private static final int FAVORITE = 2;

	private static final int OPERATION_ADD = 0;
	private static final int OPERATION_REMOVE = 1;
	private static final int OPERATION_UPDATE = 2;

	private final House house;
	private final List<ProfileItem> items = new ArrayList<ProfileItem>();

	Profiles(House house, Element section) {
		this.house = house;
		for (Object item : SliceXml.readAll(section)) {
			items.add((ProfileItem) item);
		}
	}

	private static int type(ProfileItem item) {
		if (item instanceof Profile) {
			return PROFILE;
		} else if (item instanceof ProfileExtension) {
			return EXTENSION;
		} else if (item instanceof Favorite) {
			return FAVORITE;
		}
		return -1;
	}

	/**
	 * @return the items of the type that match the criteria: Id (of the profile or favourite, or
	 *         of the profile an extension belongs to) and ExtensionType
	 */
	List<ProfileItem> items(int type, Criteria[] criterias) throws HouseException {
		synchronized (house) {
			List<ProfileItem> result = new ArrayList<ProfileItem>();
			for (ProfileItem item : items) {
				if (type(item) == type && matches(item, criterias)) {
					result.add(SliceXml.copy(item));
				}
			}
			return result;
		}
	}

	private static boolean matches(ProfileItem item, Criteria[] criterias) throws HouseException {
		for (Criteria criteria : criterias == null ? new Criteria[0] : criterias) {
			int value = Integer.parseInt(criteria.Value);
			if (criteria.Name.equals("Id")) {
				int id = item instanceof ProfileExtension ? ((ProfileExtension) item).ProfileId : item.Id;
				if (id != value) {
					return false;
				}
			} else if (criteria.Name.equals("ExtensionType") && item instanceof ProfileExtension) {
				if (((ProfileExtension) item).Type != value) {
					return false;
				}
			} else {
				throw new HouseException(HouseException.INVALID_CRITERION, "Unknown criterion " + criteria.Name);
			}
		}
		return true;
	}

	/**
	 * Carries out a profile action: CheckPassword tells whether parameter 0 is the profile's
	 * password.
	 */
	MethodResult sendAction(ProfileAction action) throws HouseException {
		synchronized (house) {
			Profile profile = null;
			for (ProfileItem item : items) {
				if (item instanceof Profile && item.Id == action.Id) {
					profile = (Profile) item;
				}
			}
			if (profile == null) {
				throw new HouseException(HouseException.INVALID_ARGUMENT, "No profile " + action.Id);
			}
			if (!"CheckPassword".equals(action.MethodName)) {
				throw new HouseException(HouseException.UNKNOWN_ACTION, "No profile action " + action.MethodName);
			}
			String given = action.Parameters == null ? null : action.Parameters.get(0);
			String password = profile.Properties == null ? null : profile.Properties.get("Password");
			return new CheckPasswordResultMethod(given != null && given.equals(password == null ? "" : password));
		}
	}

	/**
	 * Adds (with a new id when it has none), removes or replaces items, and tells the clients.
	 */
	List<ProfileItemOperation> update(ProfileItemOperation[] operations) throws HouseException {
		synchronized (house) {
			List<ProfileItemOperation> done = new ArrayList<ProfileItemOperation>();
			for (ProfileItemOperation operation : operations) {
				ProfileItem item = SliceXml.copy(operation.Item);
				int type = item == null ? -1 : type(item);
				if (type < 0) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "Unknown profile item");
				}
				ProfileItem old = null;
				int nextId = 1;
				for (ProfileItem other : items) {
					if (type(other) == type) {
						nextId = Math.max(nextId, other.Id + 1);
						if (other.Id == item.Id) {
							old = other;
						}
					}
				}
				if (operation.Operation == OPERATION_ADD) {
					if (item.Id <= 0 || old != null) {
						item.Id = nextId;
					}
					items.add(item);
				} else if (operation.Operation == OPERATION_REMOVE || operation.Operation == OPERATION_UPDATE) {
					if (old == null) {
						throw new HouseException(HouseException.INVALID_ARGUMENT, "No profile item " + item.Id);
					}
					if (operation.Operation == OPERATION_REMOVE) {
						items.remove(old);
					} else {
						items.set(items.indexOf(old), item);
					}
				} else {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "Unknown operation " + operation.Operation);
				}
				done.add(new ProfileItemOperation(SliceXml.copy(item), operation.Operation));
			}
			ProfileItemsChangedServerEvent event = new ProfileItemsChangedServerEvent();
			event.Operations = done.toArray(new ProfileItemOperation[0]);
			house.publish("ProfileServant", event);
			return done;
		}
	}
}
