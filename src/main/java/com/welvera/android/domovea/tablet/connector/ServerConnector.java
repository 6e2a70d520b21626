/*
 * Abstract base for a server connection. Subclasses implement the transport-specific abstract
 * calls, and this class keeps the shared state they use. That state is the listener references set
 * through the setters, a cache of per-device property maps keyed by identifier, and a cache of
 * camera archives grouped by camera URN. Devices join a listened list through addDeviceToListen,
 * which loads their status in the background. They leave it through removeDeviceToListen, which
 * drops their cached status only after a delay. clear() resets most listeners and both caches.
 */
package com.welvera.android.domovea.tablet.connector;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.GatheringEnergy;
import com.welvera.android.domovea.tablet.bo.GatheringType;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.MeasureHistory;
import com.welvera.android.domovea.tablet.bo.Profile;
import com.welvera.android.domovea.tablet.bo.SubscriptionHistory;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.bo.TariffChange;
import com.welvera.android.domovea.tablet.bo.TariffHistory;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.Result;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.connector.data.HouseConfigurationData;
import com.welvera.android.domovea.tablet.connector.data.HouseDataList;
import com.welvera.android.domovea.tablet.connector.data.HouseInfoData;
import com.welvera.android.domovea.tablet.connector.ws.WebStatusScanner;
import com.welvera.android.domovea.tablet.services.command.Command;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;
import com.welvera.android.domovea.tablet.services.connection.ConnectionException;
import com.welvera.android.domovea.tablet.services.history.HistoryListener;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryHeader;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationButtonEnum;
import com.welvera.android.domovea.tablet.services.notifications.NotificationListener;
import com.welvera.android.domovea.tablet.services.resource.ArchiveAction;
import com.welvera.android.domovea.tablet.services.resource.ArchiveListener;
import com.welvera.android.domovea.tablet.services.status.AbstractPropertyObject;
import com.welvera.android.domovea.tablet.services.status.StatusObjectFactory;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.services.time.ServerTimeListener;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramListener;
import com.welvera.android.domovea.tablet.services.timeprogram.model.EphemerideInfoData;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ProgramException;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TimeProgramItem;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.utils.async.AsyncThreadHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class ServerConnector {

    private static final String TAG = ServerConnector.class.getSimpleName();

    /**
     * Timeouts
     */
    protected final int connectTimeoutMs;
    protected final int readTimeoutMs;

    /**
     * Listeners
     */
    protected StatusListener statusListener;
    protected ConnectionListener connectionListener;
    protected NotificationListener notificationListener;
    protected TimeProgramListener timeProgramListener;
    protected ServerTimeListener serverTimeListener;
    protected ArchiveListener archiveListener;
    protected HistoryListener historyListener;
    protected FavoriteListener favoriteListener;
    protected ProfileListener profileListener;

    /**
     * Current status of devices
     */
    protected final Map<BaseIdentifier, Map<String, String>> statusCache = new HashMap<>();
    /**
     * Stays null until the first initArchiveCache, so null means the archives were never loaded
     * and callers either start a load or skip the work; keys are Archive.cameraURN values.
     */
    protected Map<String, List<Archive>> archiveCache = null;
    /**
     * May hold the same identifier more than once: each add appends a copy and each removal task
     * takes one out, so a device stays cached while any copy remains.
     */
    protected final List<BaseIdentifier> listenedDeviceIds = Collections.synchronizedList(new ArrayList<BaseIdentifier>());
    /**
     * A single thread, so the delayed removal tasks run one after another, never at the same time.
     */
    private ScheduledExecutorService unregisteringScheduler = Executors.newScheduledThreadPool(1);
    /* Delay in minutes before an unlistened camera / device is dropped from the cache */
    private int cameraTTL = 10;
    private int defaultTTL= 60;

    /**
     * Set at the end of initArchiveCache so refreshArchiveCache can reload the same house; null
     * until the first load finishes.
     */
    private String lastHouseId;

    /**
     * Contructor
     *
     * @param connectTimeoutMs timeout
     * @param readTimeoutMs    read timeout
     */
    public ServerConnector(int connectTimeoutMs, int readTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

    /**
     * Listener references, listened ids and caches are reset, with statusCache cleared under its
     * own lock. The archive map is cleared only when it was built, because clearArchiveCache
     * synchronizes on it. The emptied map is kept, so later archive lookups find nothing rather
     * than starting a reload.
     */
    protected void clear() {
        statusListener = null;
        connectionListener = null;
        favoriteListener = null;
        notificationListener = null;
        timeProgramListener = null;
        archiveListener = null;
        serverTimeListener = null;
        listenedDeviceIds.clear();
        synchronized (statusCache) {
            statusCache.clear();
        }
        if (archiveCache != null) {
            clearArchiveCache();
        }
    }

    /**
     * Default does nothing; subclasses may override it.
     */
    public void timeout() {

    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public Map<String, List<DeviceProperty>> getDevicesWithMeasureURNList() {
        return null;
    }

    public List<AbstractPropertyObject> getAutomationItemsStatusFromCache(List<BaseIdentifier> ids) {
        // Builds one status object for each requested id that has an entry in statusCache and
        // skips the rest, so the result can be shorter than ids and keeps their order. For
        // example, ids [A, B, C] with only A and C cached give two objects. The whole loop holds
        // the statusCache lock so a removal task cannot run midway. ids must not be null.
        List<AbstractPropertyObject> result = new ArrayList<>();
        synchronized (statusCache) {
            for (BaseIdentifier id : ids) {
                if (statusCache.containsKey(id)) {
                    result.add(StatusObjectFactory.build(id, statusCache.get(id), getServerType(), null));
                }
            }
        }
        return result;
    }

    public void setConnectionListener(ConnectionListener listener) {
        // Each setter only replaces the stored reference; passing null detaches that listener.
        this.connectionListener = listener;
    }

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }

    public void setTimeProgramListener(TimeProgramListener listener) {
        this.timeProgramListener = listener;
    }

    public void setServerTimeListener(ServerTimeListener listener) {
        this.serverTimeListener = listener;
    }

    public void setArchiveListener(ArchiveListener listener) {
        this.archiveListener = listener;
    }

    public void setHistoryListener(HistoryListener listener) {
        this.historyListener = listener;
    }

    public void setFavoriteListener(FavoriteListener listener) {
        this.favoriteListener = listener;
    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    public void setProfileListener(ProfileListener listener) {
        this.profileListener = listener;
    }
    
    /**
     * Add devices to listen list and initialize its status
     *
     * @param ids
     */
    public void addDeviceToListen(final List<BaseIdentifier> ids) {
        // Ids are appended before loading starts, and duplicates are kept, which lets
        // removeDeviceToListen leave a device cached while another copy is still listened.
        listenedDeviceIds.addAll(ids);
        // loadAutomationItemsStatus runs on a background thread, so this method returns before any
        // status reaches the cache.
        AsyncThreadHelper.launch(new Runnable() {

            @Override
            public void run() {
                loadAutomationItemsStatus(ids);
            }
        });

    }

    /**
     * Remove devices from listen list, and after a delay from the status cache
     *
     * @param ids
     */
    public void removeDeviceToListen(final List<BaseIdentifier> ids) {
        // A null list is ignored.
        if (ids != null) {

            final List<BaseIdentifier> camerasIdentifiers = new ArrayList<BaseIdentifier>();
            final List<BaseIdentifier> devicesIdentifiers = new ArrayList<BaseIdentifier>();
            // Cameras and other devices are split because they get different delays: cameras are
            // dropped after cameraTTL (10 minutes), the rest after defaultTTL (60 minutes).
            for(BaseIdentifier identifier : ids){
                if(identifier.teItemType.category.equals(CategoryEnum.CAMERA)){
                    camerasIdentifiers.add(identifier);
                }else{
                    devicesIdentifiers.add(identifier);
                }
            }
            if(camerasIdentifiers.size() > 0) {
                unregisteringScheduler.schedule(new Runnable() {

                    @Override
                    public void run() {
                        synchronized (statusCache) {
                            for (BaseIdentifier id : camerasIdentifiers) {
                                // Takes out one copy of the id and drops its cached status only if
                                // no copy remains. For example, an id added twice and removed once
                                // is still listed, so its status stays cached.
                                listenedDeviceIds.remove(id);
                                if (!listenedDeviceIds.contains(id)) {
                                    statusCache.remove(id);
                                }
                            }
                        }
                    }
                }, cameraTTL, TimeUnit.MINUTES);
            }
            if(devicesIdentifiers.size() > 0) {
                unregisteringScheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (statusCache) {
                            for (BaseIdentifier id : devicesIdentifiers) {
                                // Same rule as the camera task, applied after the longer default
                                // delay.
                                listenedDeviceIds.remove(id);
                                if (!listenedDeviceIds.contains(id)) {
                                    statusCache.remove(id);
                                }
                            }
                        }
                    }
                }, defaultTTL, TimeUnit.MINUTES);
            }
        }
    }

    protected void initArchiveCache(String idHouse) {
        // Replaces the map with a new one, then fills it from loadAllArchives on the caller's
        // thread, grouping by cameraURN. For example, archives from cameras X, X and Y give X with
        // two entries and Y with one.
        archiveCache = new HashMap<String, List<Archive>>();
        synchronized (archiveCache) {
            List<Archive> allArchive = loadAllArchives(idHouse);
            for (Archive a : allArchive) {
                if (archiveCache.get(a.cameraURN) == null) {
                    archiveCache.put(a.cameraURN, new ArrayList<Archive>());
                }
                archiveCache.get(a.cameraURN).add(a);
            }
        }
        // Listeners get a single GLOBAL_REFRESH after the whole map is built, not one event per
        // archive; archiveListener must be set by then.
        archiveListener.fireArchiveCacheUpdated(new ArchiveAction(ArchiveAction.Type.GLOBAL_REFRESH, null));
        // Stored only after the load has finished.
        lastHouseId = idHouse;
    }

    protected void refreshArchiveCache() {
        // Does nothing before the first initArchiveCache, since no house id is known yet.
        if (lastHouseId != null) {
            initArchiveCache(lastHouseId);
        }
    }

    protected void initArchiveCacheAsync(final String idHouse) {
        // Same load on a background thread; this method returns at once.
        AsyncThreadHelper.launch(new Runnable() {

            @Override
            public void run() {
                initArchiveCache(idHouse);
            }
        });
    }

    protected void addArchiveToCache(Archive archive) {
        // Ignored until the cache has been built. Otherwise it appends to the camera's list,
        // creating the list on first use, and reports ATOMIC_ADD while still holding the map lock.
        if (archiveCache != null) {
            synchronized (archiveCache) {
                if (archiveCache.get(archive.cameraURN) == null) {
                    archiveCache.put(archive.cameraURN, new ArrayList<Archive>());
                }
                archiveCache.get(archive.cameraURN).add(archive);
                archiveListener.fireArchiveCacheUpdated(new ArchiveAction(ArchiveAction.Type.ATOMIC_ADD, archive));
            }
        }
    }
    
    protected void removeArchiveFromCache(Archive archive) {
        // Removes by equality from the camera's list; ATOMIC_REMOVE is reported even when the
        // camera had no list.
        if (archiveCache != null) {
            synchronized (archiveCache) {
                List<Archive> cameraArchives = archiveCache.get(archive.cameraURN);
                if (cameraArchives != null) {
                    cameraArchives.remove(archive);
                }
                archiveListener.fireArchiveCacheUpdated(new ArchiveAction(ArchiveAction.Type.ATOMIC_REMOVE, archive));
            }
        }
    }

    protected void clearArchiveCache() {
        // Requires archiveCache to be non-null, because it synchronizes on the map itself; clear()
        // checks this before calling.
        synchronized (archiveCache) {
            archiveCache.clear();
        }

    }

    public boolean cameraHasArchive(String idHouse, BaseIdentifier camera) {
        // On first use the cache is built synchronously on the caller's thread. The result is true
        // only for a non-empty list stored under the camera's objectIdentifier.
        if (archiveCache == null) {
            initArchiveCache(idHouse);
        }
        List<Archive> cameraArchive = archiveCache.get(camera.objectIdentifier);
        return cameraArchive != null && cameraArchive.size() > 0;
    }

    public List<Archive> getArchiveListFromCache(String idHouse, String cameraId) {
        // Unlike cameraHasArchive, a first call starts the load in the background and returns null
        // at once. Later calls return the camera's list, or null when it has none.
        if (archiveCache == null) {
            initArchiveCacheAsync(idHouse);
            return null;
        }
        return archiveCache.get(cameraId);
    }

    /**
     * Passed to StatusObjectFactory when cached statuses are turned into objects.
     */
    public abstract ServerType getServerType();

    public abstract boolean isEnergySynthesisCompatible();

    public abstract void preloadStatuses(List<BaseIdentifier> ids, final List<BaseIdentifier> datasByDevicesSynthesis);
    
    public abstract Result connect(HostSettings hostSettings) throws ConnectionException;

    public abstract void disconnect();

    public abstract HouseInfoData getHouseInfo(String idHouse);

    public abstract HouseDataList getHouses();

    public abstract HouseConfigurationData getHouseConfiguration(String idHouse);

    public abstract String getMeasureVersions();
 
    public abstract List<Notification> getNotifications();

    public abstract void sendNotificationResponse(String id, NotificationButtonEnum response);

    public abstract List<TimeProgramItem> getTimeProgramItems();

    public abstract EphemerideInfoData getEphemeridInfoData();

    public abstract void sendProgramExceptionRequests(List<ProgramException> newExceptions, List<Integer> deleteExceptions);

    public abstract MeasureConfiguration getMeasureConfiguration(int houseId);

    public abstract void setMeasureConfiguration(MeasureConfiguration mc);

    public abstract byte[] getArchiveImage(String idArchiveServer, String archiveId);

    public abstract Archive getArchive(String origin, BaseIdentifier id, String notificationId);

    public abstract List<Archive> getArchives(String origin, BaseIdentifier id, Calendar from, Calendar to) throws BadParametersException;

    public abstract byte[] getSnapshot(BaseIdentifier id);

    public abstract List<MeasureHistoryHeader> getMeasureHistoryHeaders();

    public abstract List<MeasureEnergyRawHistory> getMeasureEnergyHistory(MeasureHistoryHeader measht);

    public abstract List<MeasureHistory> getMeasureHistory(MeasureHistoryHeader measht);


    public abstract byte[] getPresetImage(String idHouse, Integer imgId);

    public abstract Profile getProfile(int profileId);

    public abstract List<Profile> getProfiles();

    /**
     * Source of every archive placed in the cache by initArchiveCache.
     */
    protected abstract List<Archive> loadAllArchives(String idHouse);

    public abstract void removeArchive(String origin, Archive archive);

    public abstract HashMap<GatheringType, HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>> getGatheringsHistoryDevicesByEnergyTypes();

    /**
     * Called on a background thread by addDeviceToListen with the ids just added.
     */
    public abstract void loadAutomationItemsStatus(List<BaseIdentifier> ids);

    public abstract void resendAutomationItemsStatus(List<BaseIdentifier> ids);

    public abstract List<SequenceOccurence> getNextSequenceOccurence(int id, List<BaseIdentifier> excludedIds);

    public abstract CommandResponse sendCommand(Command cmd);

    public abstract Bitmap getIcon(String urn);

    public BaseIdentifier getSequenceIdForOccurence(SequenceOccurence seqOccur) {
        // Returns null unless a subclass overrides it.
        return null;
    }

    /********************************************************************************/
    /**                            HISTORIQUE COUTS                                **/
    /********************************************************************************/

    public List<Subscription> getAllSubscription(boolean isFillSubscriptionWithOutGridFailure){
        // The cost history methods give defaults: null here, then an empty TariffHistory, a no-op
        // update and empty lists, so subclasses override only what they support.
        return null;
    }

    public TariffHistory getTariffChanges(int idSubscription){
        return new TariffHistory();
    }

    public void setTariffChanges(int idSubscription, double kwhCost, Calendar applicationDate){

    }

    public List<Tariff> getTariffsBySubscriptionId(int idSubscription) {
        // Collections.emptyList is immutable, so callers cannot add to this default result.
        return Collections.emptyList();
    }

    public List<Tariff> getTariffs(){
        return Collections.emptyList();
    }

    public abstract List<SubscriptionHistory> getSubscriptionTarifHistory(SparseArray<List<TariffChange>> tariffChangesList, Subscription subscription);
    public abstract List<SubscriptionHistory> getSubscriptionTarifHistoryFast(SparseArray<List<TariffChange>> tariffChangesList, Subscription subscription, Long recordId);

    /**
     * Default scan does nothing.
     */
    public void asyncScanStatuses(List<ItemTypeEnum> itemTypeEnums, WebStatusScanner scanner) {

    }
}
