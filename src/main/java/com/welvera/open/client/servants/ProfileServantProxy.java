/*
 * Lets callers read and change profiles, favorites and profile extensions through an Ice profile
 * servant proxy, and hear about changes to them. Each remote method calls the Ice proxy and checks
 * the returned error code. A non-zero code is handed to ExceptionManager; otherwise the payload is
 * unwrapped and returned. Typed getters build a GetProfileItemsRequest, go through getProfileItems
 * and cast the items. Favorite edits send only the changed uids to the server, then rebuild the
 * full favorite locally. Server events come in through processServerEvents and go to the listeners
 * registered with addEventListener, and clean() drops the Ice proxy, so remote calls belong before
 * it.
 */
package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.CheckPasswordResultMethod;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Favorite;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Profile;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileExtension;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItemsChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileServantPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileServantPrxHelper;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendProfileActionsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateProfileItemsRequest;

import Ice.ObjectPrx;

import com.welvera.open.client.IServantProxy;
import com.welvera.open.client.enumerations.ObjectType;
import com.welvera.open.client.enumerations.Operation;
import com.welvera.open.client.enumerations.ProfileExtensionTypes;
import com.welvera.open.client.enumerations.ProfileItemType;
import com.welvera.open.client.event.EventListenerList;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.ExceptionManager;
import com.welvera.open.client.exceptions.GetProfileItemsException;
import com.welvera.open.client.exceptions.SendActionsException;
import com.welvera.open.client.serializer.GenericSerializer;
import com.welvera.open.client.serializer.SerializationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileServantProxy implements IServantProxy {
    /**
     * Shared by all instances; turns ids and extension types into the serialized values used in
     * lookup criteria.
     */
    private static final GenericSerializer SERIALIZER = new GenericSerializer();

    /**
     * Registry of profile listeners that processProfileItemsChangedServerEvent walks when the
     * server reports changes.
     */
    private final EventListenerList listeners = new EventListenerList();

    /**
     * Ice proxy that every remote call goes through; clean() sets it to null, after which any
     * remote method fails with a NullPointerException.
     */
    private ProfileServantPrx iceProfileServantPrx;


    public ProfileServantProxy(ProfileServantPrx iceProfileServantPrx) {
        this.iceProfileServantPrx = iceProfileServantPrx;
    }

    /**
     * Ice checkedCast asks the remote object whether it supports the profile servant interface and
     * yields null when it does not, so this constructor makes a network call and may leave the
     * proxy null.
     */
    public ProfileServantProxy(ObjectPrx iceProfileServantProxy) {
        this(ProfileServantPrxHelper.checkedCast(iceProfileServantProxy));
    }

    /**
    * Transform a HashMap&lt;Integer, ArrayList&lt;String&gt;&gt; in a new favorite
    */
    private final Favorite createNewFavorite(int favoriteId, HashMap<Integer, ArrayList<String>> newFavoriteItems) {
        // The puts below go into newFavorite.FavoriteItems, so the fresh empty map passed here
        // must be what the constructor stores; each list becomes an array of its exact size in
        // list order, e.g. {2: [a, b]} becomes {2: {"a", "b"}}.
        Favorite newFavorite = new Favorite(favoriteId, new HashMap<Integer, String[]>());

        for (Map.Entry<Integer, ArrayList<String>> entry : newFavoriteItems.entrySet()) {
            Integer newKey = entry.getKey();
            ArrayList<String> newEntry = entry.getValue();

            String[] strValues = new String[newEntry.size()];
            newEntry.toArray(strValues);
            newFavorite.FavoriteItems.put(newKey, strValues);
        }

        return newFavorite;
    }

    private void processProfileItemsChangedServerEvent(ProfileItemsChangedServerEvent serverEvent) {
        // The local array shadows the listeners field; every listener receives the same Operations
        // array taken from the event.
        IProfileServantEventListener[] listeners = getEventListeners();

        for (IProfileServantEventListener l : listeners) {
            l.onProfileItemsChanged(serverEvent.Operations);
        }
    }

    private final void sendProfileItemOperation(ProfileItem profileItem, Operation operation) throws CommunicationException, CommunicationActionException {
        // Wraps one item and the operation's numeric value in a single-item update request, so
        // errors surface the same way as in updateProfileItem.
        updateProfileItem(new UpdateProfileItemRequest(new ProfileItemOperation(profileItem, operation.getValue())));
    }

    private final <T extends ProfileItem> void updateProfileItems(T[] profileItems) throws CommunicationException, CommunicationActionException {
        // Builds one Update operation per item in input order, e.g. two profiles fill
        // Operations[0] and Operations[1]; an empty array still sends a request with no
        // operations.
        UpdateProfileItemsRequest request = new UpdateProfileItemsRequest(new ProfileItemOperation[profileItems.length]);

        for (int i = 0; i < profileItems.length; i++) {
            request.Operations[i] = new ProfileItemOperation(profileItems[i], Operation.Update.getValue());
        }

        updateProfileItems(request);
    }

    public final void addEventListener(IProfileServantEventListener listener) {
        listeners.add(IProfileServantEventListener.class, listener);
    }

    /**
    * Add some items in a favorite
    */
    public final Favorite addItemsToFavorite(Favorite favorite, HashMap<ObjectType, String[]> items) throws CommunicationException, CommunicationActionException {
        Favorite newFavorite = null;

        // Nothing is sent and null is returned when the favorite is missing or there are no items
        // to add.
        if (favorite != null && items != null && items.size() > 0) {
            HashMap<Integer, String[]> iceItems = new HashMap<Integer, String[]>();

            // Keys become the integer values the server uses for object types; the uid arrays are
            // passed on unchanged.
            for (Map.Entry<ObjectType, String[]> entry : items.entrySet()) {
                ObjectType objectType = entry.getKey();
                String[] uids = entry.getValue();

                iceItems.put(objectType.getValue(), uids);
            }

            Favorite addingFavorite = new Favorite(favorite.Id, iceItems);
            // Only the new items go to the server, with an Add operation; this happens before the
            // local merge, so if it throws, no merged favorite is built.
            sendProfileItemOperation(addingFavorite, Operation.Add);

            //We create a Map of ArrayList to facilitate the processus of some adding
            HashMap<Integer, ArrayList<String>> newFavoriteItems = new HashMap<Integer, ArrayList<String>>();

            //We copy data from the actual favorite to the newFavoriteItems
            for (Map.Entry<Integer, String[]> entry : favorite.FavoriteItems.entrySet()) {
                Integer key = entry.getKey();
                String[] value = entry.getValue();

                // Copies the current uids into mutable lists, keeping their order and any
                // duplicates, so the merge below can append to them.
                if (!newFavoriteItems.containsKey(key)) {
                    newFavoriteItems.put(key, new ArrayList<String>());
                }

                for (int i = 0; i < value.length; i++) {
                    newFavoriteItems.get(key).add(value[i]);
                }
            }

            //We add new values to the newFavoriteItems
            for (Map.Entry<Integer, String[]> entry : iceItems.entrySet()) {
                Integer actualKey = entry.getKey();
                String[] actualValue = entry.getValue();

                if (!newFavoriteItems.containsKey(actualKey)) {
                    newFavoriteItems.put(actualKey, new ArrayList<String>());
                }

                for (int i = 0; i < actualValue.length; i++) {
                    // New uids are appended only when absent, so adding {1: [b, c]} to {1: [a, b]}
                    // yields {1: [a, b, c]}; duplicates already in the original favorite stay as
                    // they were.
                    if (!newFavoriteItems.get(actualKey).contains(actualValue[i])) {
                        newFavoriteItems.get(actualKey).add(actualValue[i]);
                    }
                }
            }


            // The returned favorite is built from the caller's copy plus the added uids, not read
            // back from the server, so changes made on the server in between are not reflected.
            newFavorite = createNewFavorite(favorite.Id, newFavoriteItems);
        }

        return newFavorite;
    }

    /**
    * Checks if the given password matches with the password of the profile
    */
    public boolean checkProfilePassword(int profileId, String password) throws CommunicationException, CommunicationActionException {
        boolean result = false;

        // The action takes its arguments keyed by position; the password goes in slot 0.
        HashMap<Integer, String> parameters = new HashMap<Integer, String>();

        parameters.put(0, password);

        // Runs the CheckPassword action for the given profile through sendAction, which returns
        // null if the error code is non-zero and ExceptionManager returns.
        MethodResult methodResult = sendAction(new SendProfileActionRequest(new ProfileAction(profileId, "CheckPassword", parameters)));

        // A result that is null or of any other type leaves the answer false.
        if (methodResult != null && methodResult instanceof CheckPasswordResultMethod) {
            CheckPasswordResultMethod checkPasswordResultMethod = (CheckPasswordResultMethod) methodResult;

            result = checkPasswordResultMethod.Result;
        }

        return result;
    }

    @Override
    public void clean() {
        // Only the Ice proxy is dropped; registered listeners stay in place.
        iceProfileServantPrx = null;
    }


    /**
    * Get all favorites available
    */
    public final Favorite[] getAllFavorites() throws CommunicationException, GetProfileItemsException {
        // One request for the Favorite type with no criteria; a null answer from getProfileItems
        // is passed on as null.
        ProfileItem[] favorites = getProfileItems(new GetProfileItemsRequest(new GetProfileItem[] {
            new GetProfileItem(null, false, ProfileItemType.Favorite.getValue())
        }));

        if (favorites == null) {
            return null;
        }

        Favorite[] result = new Favorite[favorites.length];

        for (int i = 0; i < favorites.length; i++) {
            // The cast relies on the server returning only favorites here; any other item type
            // would throw ClassCastException.
            result[i] = (Favorite) favorites[i];
        }

        return result;
    }

    /**
    * Get all profile extensions of all profiles
    */
    public final ProfileExtension[] getAllProfileExtensions() throws CommunicationException, GetProfileItemsException {
        // Same pattern as getAllFavorites, for the ProfileExtension type.
        ProfileItem[] profileExtensions = getProfileItems(new GetProfileItemsRequest(new GetProfileItem[] {
            new GetProfileItem(null, false, ProfileItemType.ProfileExtension.getValue())
        }));

        if (profileExtensions == null) {
            return null;
        }

        ProfileExtension[] result = new ProfileExtension[profileExtensions.length];

        for (int i = 0; i < profileExtensions.length; i++) {
            // Throws ClassCastException if the server returns an item that is not a
            // ProfileExtension.
            result[i] = (ProfileExtension) profileExtensions[i];
        }

        return result;
    }

    /**
    * Get all profile items (profiles, favorites and profile extensions)
    */
    public final ProfileItem[] getAllProfileItems() throws CommunicationException, GetProfileItemsException {
        // Asks for all three item types in one request, so the returned array may mix Profile,
        // Favorite and ProfileExtension items and callers must check each item's type.
        return getProfileItems(new GetProfileItemsRequest(new GetProfileItem[] {
            new GetProfileItem(null, true, ProfileItemType.Profile.getValue()),
            new GetProfileItem(null, false, ProfileItemType.Favorite.getValue()),
            new GetProfileItem(null, false, ProfileItemType.ProfileExtension.getValue())
        }));
    }

    /**
    * Get all profiles available
    */
    public final Profile[] getAllProfiles() throws CommunicationException, GetProfileItemsException {
        ProfileItem[] profiles = getProfileItems(new GetProfileItemsRequest(new GetProfileItem[] {
            new GetProfileItem(null, true, ProfileItemType.Profile.getValue())
        }));

        if (profiles == null) {
            return null;
        }

        Profile[] result = new Profile[profiles.length];

        for (int i = 0; i < profiles.length; i++) {
            // Throws ClassCastException if the server returns an item that is not a Profile.
            result[i] = (Profile) profiles[i];
        }

        return result;
    }

    public final IProfileServantEventListener[] getEventListeners() {
        // The same call feeds processProfileItemsChangedServerEvent, so this is exactly the set
        // that receives change notifications.
        return listeners.getListeners(IProfileServantEventListener.class);
    }

    /**
    * Get a favorite by its id
    */
    public final Favorite getFavorite(int favoriteId) throws CommunicationException, SerializationException, GetProfileItemsException {
        // Looks up by an Id criterion whose value is the boxed id serialized by SERIALIZER;
        // serialization errors surface as SerializationException before any remote call.
        ProfileItem[] favorites = getProfileItems(new GetProfileItemsRequest(new GetProfileItem[] {
            new GetProfileItem(new Criteria[] { new Criteria("Id", SERIALIZER.serialize(Integer.valueOf(favoriteId))) }, false, ProfileItemType.Favorite.getValue())
        }));

        // Only an exact single match counts: zero matches, several matches or a null answer all
        // give null.
        return favorites != null && favorites.length == 1 ? (Favorite) favorites[0] : null;
    }

    /**
    * Get a profile by his id
    */
    public final Profile getProfile(int profileId) throws CommunicationException, SerializationException, GetProfileItemsException {
        ProfileItem[] profiles = getProfileItems(new GetProfileItemsRequest(new GetProfileItem[] {
            new GetProfileItem(new Criteria[] { new Criteria("Id", SERIALIZER.serialize(Integer.valueOf(profileId))) }, false, ProfileItemType.Profile.getValue())
        }));

        // Returns null unless exactly one profile matched the id.
        return profiles != null && profiles.length == 1 ? (Profile) profiles[0] : null;
    }


    /**
    * Get the profile extension of the given type associated to a profile
    */
    public final ProfileExtension getProfileExtensionsByProfileId(int profileId, ProfileExtensionTypes extensionType) throws CommunicationException, SerializationException, GetProfileItemsException {
        // Two criteria in one GetProfileItem: Id carries the profile id and ExtensionType carries
        // the serialized type value.
        ProfileItem[] profileExtensions = getProfileItems(new GetProfileItemsRequest(new GetProfileItem[] {
            new GetProfileItem(new Criteria[] { new Criteria("Id", SERIALIZER.serialize(Integer.valueOf(profileId))), new Criteria("ExtensionType", SERIALIZER.serialize(extensionType.getValue())) }, false, ProfileItemType.ProfileExtension.getValue())
        }));

        // Returns null unless exactly one extension matched both criteria.
        return profileExtensions != null && profileExtensions.length == 1 ? (ProfileExtension) profileExtensions[0] : null;
    }

    /**
    * Get the profile extensions associated to a profile
    */
    public final ProfileExtension[] getProfileExtensionsByProfileId(int profileId) throws CommunicationException, SerializationException, GetProfileItemsException {
        // Same lookup as the typed overload but without the ExtensionType criterion, so every
        // extension matching the id comes back.
        ProfileItem[] profileExtensions = getProfileItems(new GetProfileItemsRequest(new GetProfileItem[] {
            new GetProfileItem(new Criteria[] { new Criteria("Id", SERIALIZER.serialize(Integer.valueOf(profileId))) }, false, ProfileItemType.ProfileExtension.getValue())
        }));

        if (profileExtensions == null) {
            return null;
        }

        ProfileExtension[] result = new ProfileExtension[profileExtensions.length];

        for (int i = 0; i < profileExtensions.length; i++) {
            result[i] = (ProfileExtension) profileExtensions[i];
        }

        return result;
    }

    /**
    * Get some profile items
    */
    public final ProfileItem[] getProfileItems(GetProfileItemsRequest request) throws CommunicationException, GetProfileItemsException {
        ProfileItem[] profileItems = null;

        GetProfileItemsResult result = iceProfileServantPrx.GetProfileItems(request);

        // A non-zero ErrorCode goes to ExceptionManager with the whole result; if that call
        // returns instead of throwing, this method returns null.
        if (result.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireGetProfileItemsException(result);
        } else {
            profileItems = result.ProfileItems;
        }

        return profileItems;
    }

    /**
    * Gets the identity of the servant
    */
    @Override
    public final String getServantIdentity() {
        // Fixed name, identical for every instance.
        return "ProfileServant";
    }

    @Override
    public final void processServerEvents(ServerEvent[] serverEvents) {
        // Only ProfileItemsChangedServerEvent is handled, in array order; events of other types
        // are skipped.
        for (ServerEvent serverEvent : serverEvents) {
            if (serverEvent instanceof ProfileItemsChangedServerEvent) {
                processProfileItemsChangedServerEvent((ProfileItemsChangedServerEvent) serverEvent);
            }
        }
    }

    public final void removeEventListener(IProfileServantEventListener listener) {
        listeners.remove(IProfileServantEventListener.class, listener);
    }

    /**
    * Remove some items from a favorite
    */
    public final Favorite removeItemsFromFavorite(Favorite favorite, HashMap<ObjectType, String[]> items) throws CommunicationException, CommunicationActionException {
        Favorite newFavorite = null;

        // Same guard as addItemsToFavorite: a missing favorite or an empty items map sends nothing
        // and returns null.
        if (favorite != null && items != null && items.size() > 0) {
            HashMap<Integer, String[]> iceItems = new HashMap<Integer, String[]>();

            for (Map.Entry<ObjectType, String[]> entry : items.entrySet()) {
                ObjectType objectType = entry.getKey();
                String[] uids = entry.getValue();

                iceItems.put(objectType.getValue(), uids);
            }

            Favorite removingFavorite = new Favorite(favorite.Id, iceItems);
            // The server receives only the uids to remove, before the local copy is changed; if
            // the call throws, no new favorite is built.
            sendProfileItemOperation(removingFavorite, Operation.Remove);

            //We create a Map of ArrayList to facilitate the processus of some removing
            HashMap<Integer, ArrayList<String>> newFavoriteItems = new HashMap<Integer, ArrayList<String>>();

            //We copy data from the actual favorite to the newFavoriteItems
            for (Map.Entry<Integer, String[]> entry : favorite.FavoriteItems.entrySet()) {
                Integer key = entry.getKey();
                String[] value = entry.getValue();

                if (!newFavoriteItems.containsKey(key)) {
                    newFavoriteItems.put(key, new ArrayList<String>());
                }

                for (int i = 0; i < value.length; i++) {
                    newFavoriteItems.get(key).add(value[i]);
                }
            }

            //We remove items from the newFavoriteItems
            for (Map.Entry<Integer, String[]> entry : iceItems.entrySet()) {
                Integer actualKey = entry.getKey();
                String[] actualValue = entry.getValue();

                // Keys the favorite never had are still sent to the server but have nothing to
                // remove locally.
                if (newFavoriteItems.containsKey(actualKey)) {
                    for (int i = 0; i < actualValue.length; i++) {
                        if (newFavoriteItems.get(actualKey).contains(actualValue[i])) {
                            // ArrayList.remove drops only the first match, so a uid listed twice
                            // in the original favorite keeps one copy.
                            newFavoriteItems.get(actualKey).remove(actualValue[i]);
                        }
                    }

                    // A type left with no uids is dropped, e.g. removing {1: [a, b]} from {1: [a,
                    // b], 2: [c]} yields {2: [c]}.
                    if (newFavoriteItems.get(actualKey).size() == 0) {
                        newFavoriteItems.remove(actualKey);
                    }
                }
            }

            // As with adding, the result is computed locally rather than read back from the
            // server.
            newFavorite = createNewFavorite(favorite.Id, newFavoriteItems);
        }

        return newFavorite;
    }

    /**
     * Unlike the update methods, this returns the action's result object; a non-zero
     * ActionResult.ErrorCode goes to ExceptionManager, and null is returned if that call comes
     * back.
     */
    public MethodResult sendAction(SendProfileActionRequest request) throws CommunicationException, CommunicationActionException {
        MethodResult methodResult = null;

        SendActionResult result = iceProfileServantPrx.SendAction(request);

        if (result.ActionResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(result.ActionResult);
        } else {
            methodResult = result.ActionResponse.Result;
        }

        return methodResult;
    }

    /**
     * Batch form of sendAction: errors go to fireSendActionsException with the whole result;
     * otherwise the Results array is returned as received.
     */
    public MethodResult[] sendActions(SendProfileActionsRequest request) throws CommunicationException, CommunicationActionException, SendActionsException {
        MethodResult[] methodResults = null;

        SendActionsResult result = iceProfileServantPrx.SendActions(request);

        if (result.ActionResult.ErrorCode != 0) {
            ExceptionManager.fireSendActionsException(result);
        } else {
            methodResults = result.ActionResponse.Results;
        }

        return methodResults;
    }

    /**
    * Update a profile
    */
    public final void updateProfile(Profile profile) throws CommunicationException, CommunicationActionException {
        // Sends the whole profile as a single Update operation.
        sendProfileItemOperation(profile, Operation.Update);
    }

    /**
    * Update a profile extension
    */
    public final void updateProfileExtension(ProfileExtension profileExtension) throws CommunicationException, CommunicationActionException {
        sendProfileItemOperation(profileExtension, Operation.Update);
    }

    /**
    * Update one item
    */
    public final void updateProfileItem(UpdateProfileItemRequest request) throws CommunicationException, CommunicationActionException {
        // Only the error code is checked; nothing from the result is returned on success.
        ResultContainer result = iceProfileServantPrx.UpdateProfileItem(request);

        if (result.ErrorCode != 0) {
            ExceptionManager.fireResultException(result);
        }
    }

    /**
    * Update one or multiple items at one time
    */
    public final void updateProfileItems(UpdateProfileItemsRequest request) throws CommunicationException, CommunicationActionException {
        // All operations travel in one request and share one error code, so a failure is reported
        // for the batch as a whole.
        ResultContainer result = iceProfileServantPrx.UpdateProfileItems(request);

        if (result.ErrorCode != 0) {
            ExceptionManager.fireResultException(result);
        }
    }

    /**
    * Update one or multiple profiles at one time
    */
    public final void updateProfiles(Profile[] profiles) throws CommunicationException, CommunicationActionException {
        // Delegates to the generic helper, which wraps each profile in its own Update operation
        // and sends them together.
        updateProfileItems(profiles);
    }

    /**
    * Update one or multiple profile extensions at one time
    */
    public final void updateProfiles(ProfileExtension[] profileExtensions) throws CommunicationException, CommunicationActionException {
        // This overload updates profile extensions despite its name; Java picks it by the array's
        // element type.
        updateProfileItems(profileExtensions);
    }
}
