/*
 * Serves measure and energy history for devices from a local SQLite cache that it fills on demand
 * from the server connector, and keeps tariff and subscription data in step so each energy sample
 * can be priced. doInit builds the shared state: the file header index (measureIndex), the
 * subscription and tariff-change caches, the property-to-URN map, and the subscription, tariff and
 * measure metadata stored on each device. Each query first calls checkInit and picks the headers
 * in measureIndex that match its device, type and dates. It then passes them to loadFiles or
 * loadEnergyFiles, which fetch any file not loaded in the last five minutes and write it to the
 * tables, and finally reads the answer back from those tables. Tariff and subscription events
 * update the stored tariffs, or queue subscriptions whose history is rebuilt at the start of the
 * next energy load.
 */
package com.welvera.android.domovea.tablet.services.history;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseArray;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.AggregateMeasureEnergy;
import com.welvera.android.domovea.tablet.bo.DailyMeasureEnergyHistory;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.MeasureEnergyHistory;
import com.welvera.android.domovea.tablet.bo.MeasureHistory;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.SubscriptionHistory;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.bo.TariffChange;
import com.welvera.android.domovea.tablet.bo.TariffHistory;
import com.welvera.android.domovea.tablet.connector.MeasureEnergyRawHistory;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.persistence.dao.DataObjectTable;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.persistence.dao.MeasureEnergyHistoryTable;
import com.welvera.android.domovea.tablet.persistence.dao.MeasureHistoryTable;
import com.welvera.android.domovea.tablet.persistence.dao.SubscriptionHistoryTable;
import com.welvera.android.domovea.tablet.persistence.dao.TariffTable;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.history.status.AbstractStatusHistory;
import com.welvera.android.domovea.tablet.services.history.status.SubscriptionStatus;
import com.welvera.android.domovea.tablet.services.items.ItemsServiceImpl;
import com.welvera.android.domovea.tablet.services.status.StatusSubsetListener;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.utils.EnergyUtils;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * State is shared between request threads and the timer thread that expires freshDataList entries,
 * which is why some collections are synchronized and doInit runs under a lock on non-tablet
 * builds.
 */
public class HistoryServiceImpl implements HistoryService {

    /**
     * Joins the tariff ids of a subscription into the TARIFFS_ID device metadata and splits them
     * back out; tariffs 3 and 7 are stored as "3;7;", and String.split drops the trailing empty
     * piece, giving ["3", "7"].
     */
    private static final String METADATA_TARIFF_SEPARATOR = ";";
    private static final String TAG = HistoryServiceImpl.class.getSimpleName();

    private final Context context;
    /**
     * Set from the result of doInit in checkInit and init, forced to true by
     * onMeasureHistoryChange on non-tablet builds, and reset by clear(). While it stays false,
     * every checkInit call on a non-tablet build tries doInit again.
     */
    private boolean initHasBeenPerformed;
    /**
     * A null value means the resource has not been read yet; after the first isTablet call it
     * holds the answer for the life of the service.
     */
    private Boolean lazyIsTablet;

    /**
     * File headers returned by the server, with productions already relabelled as consumptions.
     * Headers that have an end date are removed once loaded, because their data no longer changes,
     * and doInit drops headers whose file is already cached or whose id is -1.
     */
    private final List<MeasureHistoryHeader> measureIndex = new ArrayList<>();
    /**
     * Maps a device property id to the URN of the device that owns it. doInit rebuilds it while
     * holding its monitor, and isDevicePropertyEnabled reads it under the same monitor.
     */
    private final SparseArray<String> deviceUrnByPropId = new SparseArray<>();
    /**
     * Subscriptions keyed by their Id. doInit and initSubscriptions refill it, and
     * onSubscriptionModified updates the current tariff id of an entry in place.
     */
    private final SparseArray<Subscription> subscriptionCache = new SparseArray<>();
    /**
     * Tariff id to the list of price changes the server returned in the last doInit. It is handed
     * to the connector when subscription history is fetched, and it drives the periods built from
     * tariff changes.
     */
    private final SparseArray<List<TariffChange>> tariffHistoryCache = new SparseArray<>();
    /**
     * Subscriptions reported by onSubscriptionModified. The next loadEnergyFiles call drains the
     * set and rebuilds their stored history before it prices any sample.
     */
    private final Set<Subscription> modifiedSubscriptionSet = new HashSet<Subscription>();
    /**
     * One background thread that runs the delayed tasks removing headers from freshDataList.
     */
    private final Timer timer = new Timer("HistoryServiceTimer");
    /**
     * Headers loaded in the last five minutes; the loaders skip them, so a file is fetched again
     * at most once per five minutes. The set is synchronized because the timer thread removes
     * entries while request threads add and test them.
     */
    private final Set<MeasureHistoryHeader> freshDataList = Collections.synchronizedSet(new HashSet<MeasureHistoryHeader>());
    /**
     * Listeners told about subscription tariff changes by onSubscriptionModified; they are added
     * and removed under the list's own monitor.
     */
    private List<StatusSubsetListener> subsetListeners = new ArrayList<StatusSubsetListener>();
    /**
     * Keeps two non-tablet threads from running doInit at the same time through checkInit and
     * onMeasureHistoryChange.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Last synthesis handed in by setLastEnergySynthesis; doInit resets it to null so a synthesis
     * from before a reload is not returned.
     */
    private MultiEnergySynthesis multiEnergySynthesis;

    /**
     * Does no I/O; because the flag starts false, the first checkInit on a non-tablet build runs
     * the full load.
     */
    public HistoryServiceImpl(Context context) {
        this.initHasBeenPerformed = false;
        this.context = context;
    }

    /**
     * Reads the isTablet boolean resource once and caches it. On tablets checkInit does nothing,
     * so the data must come from init() or onMeasureHistoryChange.
     */
    protected boolean isTablet() {
        if (lazyIsTablet == null) {
            lazyIsTablet = context.getResources().getBoolean(R.bool.isTablet);
        }
        return lazyIsTablet;
    }

    /**
     * Finds the headers of this device and type whose range contains the day, loads any that are
     * not fresh, then reads that day's row from MeasureHistoryTable. Unlike the energy variants,
     * it does not relabel ELECTRICAL_PRODUCTION and uses containsDate rather than
     * containsDateInclusive. It throws NotConnectedException when there is no connector, and it
     * returns null when no row exists for the day.
     */
    @Override
    public MeasureHistory getHistory(final MeasureHistoryType measureHistoryType, final UnitEnum unit, final Device device, final Calendar day)
        throws NotConnectedException {
        checkInit();

        MeasureHistory result;
        try {
            final List<MeasureHistoryHeader> headersToLoad = new ArrayList<MeasureHistoryHeader>();
            for (final MeasureHistoryHeader header : measureIndex) {
                if (header.deviceUrn.equals(device.objectId) && header.containsDate(day) && header.type == measureHistoryType) {
                    headersToLoad.add(header);
                }
            }

            // The database is opened before loadFiles because that method writes the fetched
            // measures into it; no transaction is used here, so each saveOrUpdate stands on its
            // own.
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            loadFiles(db, headersToLoad);

            // The result always comes from the table, whether its rows were fetched just now or in
            // an earlier call.
            result =
                MeasureHistoryTable.get(db, ServicesContext.getInstance().currentHouse.id, device.objectId, measureHistoryType,
                    day);

            if (result != null) {
                // Converts the returned history to the requested unit in place.
                result.changeUnitIfNeeded(unit);
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return result;
    }

    /**
     * Aggregates the energy of one device for part of a day. Matching headers are loaded and the
     * aggregate is read inside one transaction. If anything throws, endTransaction runs without
     * setTransactionSuccessful, so the delete-then-save work of loadEnergyFiles is rolled back as
     * a whole.
     */
    @Override
    public AggregateMeasureEnergy getPartialEnergyHistory(final MeasureHistoryType requestedType, final UnitEnum unit, final Device device,
        final Calendar partialDay) throws NotConnectedException {
        checkInit();

        // It stays null if openDatabase is never reached, which the finally block uses to skip
        // endTransaction.
        SQLiteDatabase db = null;

        // Electrical productions are stored with the electrical consumption type.
        MeasureHistoryType measureHistoryType = requestedType;
        if (measureHistoryType == MeasureHistoryType.ELECTRICAL_PRODUCTION) {
            measureHistoryType = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
        }
        AggregateMeasureEnergy result = null;
        try {
            final List<MeasureHistoryHeader> headersToLoad = new ArrayList<MeasureHistoryHeader>();
            for (final MeasureHistoryHeader header : measureIndex) {
                // The inclusive date test is used here, as in the other full-day energy lookups,
                // so a file whose range ends on this day is also loaded.
                if (header.type == measureHistoryType && header.deviceUrn.equals(device.objectId)
                    && header.containsDateInclusive(partialDay)) {
                    headersToLoad.add(header);
                }
            }

            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            loadEnergyFiles(db, headersToLoad);

            result =
                MeasureEnergyHistoryTable.getPartialAggregateHistory(db, ServicesContext.getInstance().currentHouse.id,
                    Collections.singletonList(device.objectId), measureHistoryType, partialDay, null);
            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return result;
    }

    /**
     * Returns one history per day between fromDay and toDay, keyed by dayOfYear. For example, 1 to
     * 3 March of a non-leap year gives keys 60, 61 and 62, and a range that returns no rows gives
     * an empty map.
     */
    @Override
    public HashMap<Integer, MeasureHistory> getHistory(final MeasureHistoryType measureHistoryType, final UnitEnum unit, final Device device,
        final Calendar fromDay, final Calendar toDay) throws NotConnectedException {
        checkInit();
        final HashMap<Integer, MeasureHistory> result = new HashMap<Integer, MeasureHistory>();
        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

            final List<MeasureHistoryHeader> headersToLoad = new ArrayList<MeasureHistoryHeader>();
            // A header is loaded when it contains either end of the range or lies wholly inside
            // it. A file that spans the whole range is caught by containsDate(fromDay).
            for (final MeasureHistoryHeader header : measureIndex) {
                if (header.deviceUrn.equals(device.objectId)
                    && header.type == measureHistoryType
                    && (header.containsDate(fromDay) || header.containsDate(toDay) || header.isContained(fromDay,
                        toDay))) {
                    headersToLoad.add(header);
                }
            }

            loadFiles(db, headersToLoad);

            final List<MeasureHistory> measureHistoryList =
                MeasureHistoryTable.get(db, ServicesContext.getInstance().currentHouse.id, device.objectId,
                    measureHistoryType, fromDay, toDay);
            // A null list from the table leaves the map empty rather than failing.
            if (measureHistoryList != null) {
                for (final MeasureHistory measureHistory : measureHistoryList) {
                    // Each day is converted to the requested unit before it is put in the map.
                    measureHistory.changeUnitIfNeeded(unit);
                    result.put(measureHistory.dayOfYear, measureHistory);
                }
            }

        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        return result;
    }

    /**
     * Single-day energy history, relabelled from production to consumption like the other energy
     * reads. Headers are chosen with containsDateInclusive, loaded in a transaction, and the day's
     * row is read back from MeasureEnergyHistoryTable.
     */
    @Override
    public DailyMeasureEnergyHistory getEnergyHistory(final MeasureHistoryType requestedType, final UnitEnum unit, final Device device,
        final Calendar day) throws NotConnectedException {
        checkInit();
        SQLiteDatabase db = null;

        // Electrical productions are stored with the electrical consumption type.
        MeasureHistoryType measureHistoryType = requestedType;
        if (measureHistoryType == MeasureHistoryType.ELECTRICAL_PRODUCTION) {
            measureHistoryType = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
        }
        DailyMeasureEnergyHistory result = null;
        try {
            final List<MeasureHistoryHeader> headersToLoad = new ArrayList<MeasureHistoryHeader>();
            for (final MeasureHistoryHeader header : measureIndex) {
                if (header.type == measureHistoryType && header.deviceUrn.equals(device.objectId)
                    && header.containsDateInclusive(day)) {
                    headersToLoad.add(header);
                }
            }

            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            loadEnergyFiles(db, headersToLoad);

            result =
                MeasureEnergyHistoryTable.get(db, ServicesContext.getInstance().currentHouse.id, device.objectId,
                    measureHistoryType, day);

            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }

        return result;
    }

    /**
     * Range form of getEnergyHistory, returning daily energy histories keyed by dayOfYear. The
     * transaction is opened before the header scan, and it covers both the file loading and the
     * read.
     */
    @Override
    public HashMap<Integer, DailyMeasureEnergyHistory> getEnergyHistory(final MeasureHistoryType requestedType, final UnitEnum unit,
        final Device device, final Calendar fromDay, final Calendar toDay) throws NotConnectedException {
        checkInit();
        SQLiteDatabase db = null;
        final HashMap<Integer, DailyMeasureEnergyHistory> result = new HashMap<Integer, DailyMeasureEnergyHistory>();

        // Electrical productions are stored with the electrical consumption type.
        MeasureHistoryType measureHistoryType = requestedType;
        if (measureHistoryType == MeasureHistoryType.ELECTRICAL_PRODUCTION) {
            measureHistoryType = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
        }
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();

            final List<MeasureHistoryHeader> headersToLoad = new ArrayList<MeasureHistoryHeader>();
            for (final MeasureHistoryHeader header : measureIndex) {
                // The header test matches the one in the ranged getHistory, but with inclusive
                // date checks, so a file that ends exactly on fromDay or toDay is also loaded.
                if (header.type == measureHistoryType
                    && header.deviceUrn.equals(device.objectId)
                    && (header.containsDateInclusive(fromDay) || header.containsDateInclusive(toDay) || header.isContained(fromDay,
                        toDay))) {
                    headersToLoad.add(header);
                }
            }

            loadEnergyFiles(db, headersToLoad);

            final List<DailyMeasureEnergyHistory> measureHistoryList =
                MeasureEnergyHistoryTable.get(db, ServicesContext.getInstance().currentHouse.id, device.objectId,
                    measureHistoryType, fromDay, toDay);

            if (measureHistoryList != null) {
                for (final DailyMeasureEnergyHistory measureHistory : measureHistoryList) {
                    result.put(measureHistory.dayOfYear, measureHistory);
                }
            }

            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
        return result;
    }

    /**
     * Single-day energy history narrowed to the given tariff ids. Unlike the other single-day
     * energy read, headers are selected with containsDate rather than the inclusive test.
     */
    @Override
    public DailyMeasureEnergyHistory getEnergyHistory(final MeasureHistoryType requestedType, final UnitEnum unit, final Device device, final Calendar toDay,
        final int... tariffId) throws NotConnectedException {
        checkInit();
        SQLiteDatabase db = null;

        // Electrical productions are stored with the electrical consumption type.
        MeasureHistoryType measureHistoryType = requestedType;
        if (measureHistoryType == MeasureHistoryType.ELECTRICAL_PRODUCTION) {
            measureHistoryType = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
        }
        DailyMeasureEnergyHistory result = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();

            final List<MeasureHistoryHeader> headersToLoad = new ArrayList<MeasureHistoryHeader>();
            for (final MeasureHistoryHeader header : measureIndex) {
                if (header.type == measureHistoryType
                    && header.deviceUrn.equals(device.objectId)
                    && (header.containsDate(toDay))) {
                    headersToLoad.add(header);
                }
            }
            loadEnergyFiles(db, headersToLoad);

            result =
                MeasureEnergyHistoryTable.get(db, ServicesContext.getInstance().currentHouse.id, device.objectId,
                    measureHistoryType, toDay, tariffId);
            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
        return result;
    }

    /**
     * Range energy history limited to the given tariff ids, keyed by dayOfYear; the header test is
     * the non-inclusive one used by the ranged getHistory.
     */
    @Override
    public HashMap<Integer, DailyMeasureEnergyHistory> getEnergyHistory(final MeasureHistoryType requestedType, final UnitEnum unit,
        final Device device, final Calendar fromDay, final Calendar toDay, final int... tariffId) throws NotConnectedException {
        checkInit();
        SQLiteDatabase db = null;
        final HashMap<Integer, DailyMeasureEnergyHistory> result = new HashMap<Integer, DailyMeasureEnergyHistory>();

        // Electrical productions are stored with the electrical consumption type.
        MeasureHistoryType measureHistoryType = requestedType;
        if (measureHistoryType == MeasureHistoryType.ELECTRICAL_PRODUCTION) {
            measureHistoryType = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
        }
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();

            final List<MeasureHistoryHeader> headersToLoad = new ArrayList<MeasureHistoryHeader>();
            for (final MeasureHistoryHeader header : measureIndex) {
                if (header.type == measureHistoryType
                    && header.deviceUrn.equals(device.objectId)
                    && (header.containsDate(fromDay) || header.containsDate(toDay) || header.isContained(fromDay,
                        toDay))) {
                    headersToLoad.add(header);
                }
            }

            loadEnergyFiles(db, headersToLoad);

            final List<DailyMeasureEnergyHistory> measureHistoryList =
                MeasureEnergyHistoryTable.get(db, ServicesContext.getInstance().currentHouse.id, device.objectId,
                    measureHistoryType, fromDay, toDay, tariffId);

            if (measureHistoryList != null) {
                for (final DailyMeasureEnergyHistory measureHistory : measureHistoryList) {
                    result.put(measureHistory.dayOfYear, measureHistory);
                }
            }

            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
        return result;
    }

    /**
     * Fetches each header's file unless it was loaded in the last five minutes, and writes its
     * measures with saveOrUpdate. A header with an end date has its measures marked final and is
     * removed from measureIndex, so it is never fetched again until doInit rebuilds the index.
     * Throws NotConnectedException before any fetch when there is no connector.
     */
    private void loadFiles(final SQLiteDatabase db, final List<MeasureHistoryHeader> headers) throws NotConnectedException {

        final ServerConnector connector = ServicesContext.getInstance().currentConnector;

        if (connector == null) {
            throw new NotConnectedException();
        }

        for (final MeasureHistoryHeader header : headers) {
            if (!freshDataList.contains(header)) {
                final List<MeasureHistory> measures = connector.getMeasureHistory(header);
                for (final MeasureHistory measure : measures) {
                    // A non-null end date means the file is closed, so its measures are stored as
                    // no longer temporary.
                    if (header.endDate != null) {
                        measure.temporary = false;
                    }
                    MeasureHistoryTable.saveOrUpdate(db, measure);
                }
                if (header.endDate != null) {
                    // Only the shared index loses the header; the caller's own list is untouched,
                    // so the loop over it is not affected.
                    measureIndex.remove(header);
                }

                // The header is marked fresh and a timer task clears the mark 5 * 60 * 1000 =
                // 300000 ms, that is five minutes, later; after that a query fetches the file
                // again.
                freshDataList.add(header);
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        freshDataList.remove(header);

                    }
                }, 5 * 60 * 1000);
            }
        }
    }

    /**
     * Turns raw energy files into stored daily histories with a cost for each sample. It first
     * rebuilds the history of any queued subscription. Then, for each header that is not fresh, it
     * deletes the rows stored for that file id, fetches the raw days, assigns each sample to the
     * tariff period in force at its second of the day, and groups samples into one
     * MeasureEnergyHistory per tariff per day with daily totals. Closure of ended files and the
     * five-minute freshness rule work as in loadFiles.
     */
    private void loadEnergyFiles(final SQLiteDatabase db, final List<MeasureHistoryHeader> headers) throws NotConnectedException {

        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        final Server server = ServicesContext.getInstance().currentHouse;

        if (connector == null) {
            throw new NotConnectedException();
        }

        // Queued subscriptions are rebuilt before any sample is priced, so the periods read below
        // already reflect their new tariff.
        if (modifiedSubscriptionSet.size() > 0) {
            for (final Subscription subscription : modifiedSubscriptionSet) {
                rebuildSubscriptionHistory(db, subscription);
            }
            modifiedSubscriptionSet.clear();
        }

        for (final MeasureHistoryHeader header : headers) {
            if (!freshDataList.contains(header)) {
                // The file's old rows are deleted first because the rows below are written with
                // save rather than saveOrUpdate; without the delete, each fetch that follows the
                // five-minute expiry would add a second copy of the same days.
                MeasureEnergyHistoryTable.deleteByFile(db, server.id, header.id);
                final List<MeasureEnergyRawHistory> rawMeasures = connector.getMeasureEnergyHistory(header);
                for (final MeasureEnergyRawHistory rawMeasure : rawMeasures) {

                    // Tariff periods stored for the sample's calendar day. The branch below
                    // compares a sample only with element 0 to decide whether it falls before the
                    // first period of the day.
                    final List<SubscriptionHistory> dayTariffs =
                        SubscriptionHistoryTable.get(db, server.id, header.subscriptionId, rawMeasure.year, rawMeasure.month, rawMeasure.day);
                    // Last period that starts before this day; it prices samples taken before the
                    // day's first change, and whole days that have no change of their own.
                    final SubscriptionHistory dayBeforeLastTariff =
                        SubscriptionHistoryTable.getLastBySubscription(db, server.id, header.subscriptionId, rawMeasure.year, rawMeasure.dayOfYear);

                    // Create the daily history.
                    final Map<Integer, MeasureEnergyHistory> historyByTariff = new HashMap<Integer, MeasureEnergyHistory>();
                    final Map<Integer, HashMap<Integer, Double>> rawConsumptionDataByTariff = new HashMap<Integer, HashMap<Integer, Double>>();
                    final Map<Integer, HashMap<Integer, Double>> rawCostDataByTariff = new HashMap<Integer, HashMap<Integer, Double>>();

                    // Each entry maps a sample's second since midnight to its value. For example,
                    // with periods starting at 21600 and 79200, a sample at 3600 precedes the
                    // first period and takes dayBeforeLastTariff, while a sample at 30000 takes
                    // the first period whose start is at or before 30000 and whose end is after
                    // 30000.
                    for (final Map.Entry<Integer, Double> value : rawMeasure.values.entrySet()) {
                        SubscriptionHistory subHisto = null;
                        // for all mesure check the cost.
                        final int mesureSecondSinceMidnight = value.getKey();
                        if (dayTariffs.size() > 0) {
                            // If the sample is after the first start but no period's end lies
                            // beyond it, subHisto stays null and the subscription's current tariff
                            // is used below.
                            if (dayTariffs.get(0).secondSinceMidnight <= mesureSecondSinceMidnight) {
                                for (final SubscriptionHistory subscriptionHistory : dayTariffs) {
                                    if (subscriptionHistory.secondSinceMidnight <= mesureSecondSinceMidnight
                                        && subscriptionHistory.secondSinceMidnightEnd > mesureSecondSinceMidnight) {
                                        // we have our cost...
                                        subHisto = subscriptionHistory;
                                        break;
                                    }
                                }
                            } else {
                                subHisto = dayBeforeLastTariff;
                            }
                        } else {
                            if (dayBeforeLastTariff != null) {
                                subHisto = dayBeforeLastTariff;
                            }
                        }

                        // -1 groups samples that have no usable tariff. A period whose tarifId is
                        // 0 or less keeps -1 and leaves cost null; only when no period matches at
                        // all does the code fall back to the subscription's current tariff and its
                        // stored cost.
                        int tariffId = -1;
                        Double cost = null;
                        if (subHisto != null) {
                            if (subHisto.tarifId > 0) {
                                tariffId = subHisto.tarifId;
                                cost = subHisto.cost;
                            }
                        } else {
                            // The fallback needs a cached subscription; with none, the sample
                            // keeps tariff -1 and has no cost.
                            final Subscription subscription = subscriptionCache.get(header.subscriptionId);
                            if (subscription != null) {
                                tariffId = subscription.CurrentTariffId;
                                final Tariff tariff = getTariffById(db, tariffId);
                                if (tariff != null) {
                                    cost = tariff.cost;
                                }
                            }
                        }
                        // One history object per tariff for the day, taken from the raw day for
                        // the first sample of each tariff and reused for the later samples of that
                        // tariff.
                        MeasureEnergyHistory measure = historyByTariff.get(tariffId);
                        if (measure == null) {
                            measure = rawMeasure.getMeasureEnergyHistory();
                            measure.tariffId = tariffId;
                            historyByTariff.put(tariffId, measure);
                        }
                        measure.addHourValue(value.getKey(), value.getValue());
                        // The cost is price times value, scaled for electrical types: a price of
                        // 0.2 and a value of 1500 give 0.2 * 1500 / 1000 = 0.3. A null cost adds
                        // no cost entry, and that hour may then stay null in the day's total.
                        if (cost != null) {
                            int coeff = 1;
                            // Wh -> KWh
                            if (measure.type == MeasureHistoryType.ELECTRICAL_PRODUCTION ||
                                measure.type == MeasureHistoryType.ELECTRICAL_CONSUMPTION) {
                                coeff = 1000;
                            }
                            measure.addHourCost(value.getKey(), (cost * value.getValue()) / coeff);
                        }

                        // Per-tariff copies of the sample values keyed by second of the day; they
                        // are attached to the matching history after the loop.
                        HashMap<Integer, Double> rawConsumptionValue = rawConsumptionDataByTariff.get(tariffId);
                        if (rawConsumptionValue == null) {
                            rawConsumptionValue = new HashMap<Integer, Double>();
                            rawConsumptionDataByTariff.put(tariffId, rawConsumptionValue);
                        }
                        rawConsumptionValue.put(value.getKey(), value.getValue());

                        // The cost map is created even when cost is null, so a tariff with no
                        // price still gets an empty, non-null rawCostData.
                        HashMap<Integer, Double> rawCostValue = rawCostDataByTariff.get(tariffId);
                        if (rawCostValue == null) {
                            rawCostValue = new HashMap<Integer, Double>();
                            rawCostDataByTariff.put(tariffId, rawCostValue);
                        }
                        if (cost != null) {
                            int coeff = 1;
                            // Wh -> KWh
                            if (measure.type == MeasureHistoryType.ELECTRICAL_PRODUCTION ||
                                measure.type == MeasureHistoryType.ELECTRICAL_CONSUMPTION) {
                                coeff = 1000;
                            }
                            rawCostValue.put(value.getKey(), (cost * value.getValue()) / coeff);
                        }
                    }

                    for (final MeasureEnergyHistory history : historyByTariff.values()) {
                        // The total stays null when none of the 24 hours has a value, which keeps
                        // "no data" apart from a real zero; hours with 1.0 and 2.5 and the rest
                        // empty give 3.5.
                        Double consumpPerDay = null;

                        for (int i = 0; i < 24; i++) {
                            final Double value = history.getHourValue(i);
                            if (value != null) {
                                if (consumpPerDay == null) {
                                    consumpPerDay = 0.0;
                                }
                                consumpPerDay += value;
                            }
                        }
                        history.consumpPerDay = consumpPerDay;

                        Double costPerDay = null;

                        // The daily cost is summed the same way: it is null when no hour has a
                        // cost, otherwise the sum of the hours that have one.
                        for (int i = 0; i < 24; i++) {
                            final Double value = history.getCost(i);
                            if (value != null) {
                                if (costPerDay == null) {
                                    costPerDay = 0.0;
                                }
                                costPerDay += value;
                            }
                        }
                        history.costPerDay = costPerDay;

                        // These lookups use the same tariff ids that keyed the maps, so each
                        // history receives only its own tariff's samples.
                        history.rawConsumptionData = rawConsumptionDataByTariff.get(history.tariffId);
                        history.rawCostData = rawCostDataByTariff.get(history.tariffId);

                        if (header.endDate != null) {
                            history.temporary = false;
                        }
                        // Productions are stored as consumptions.
                        if (history.type == MeasureHistoryType.ELECTRICAL_PRODUCTION) {
                            // The type is set to consumption just before saving, so the row
                            // matches the relabelled type that every query uses.
                            history.type = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
                        }

                        MeasureEnergyHistoryTable.save(db, history);
                    }
                }
                // After all of the file's days are saved, a closed file leaves the index so that
                // it is not fetched again.
                if (header.endDate != null) {
                    measureIndex.remove(header);
                }

                // Same freshness rule as loadFiles: the file is skipped for 300000 ms, that is
                // five minutes, and is then fetched again on demand.
                freshDataList.add(header);
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        freshDataList.remove(header);

                    }
                }, 5 * 60 * 1000);
            }
        }
    }

    /**
     * Initializes the service data once, when it has not been done yet (not on tablets).
     */
    @Override
    public void checkInit() {
        // Only non-tablet builds load here. The first caller runs doInit under the lock while
        // others wait and then see the flag. When doInit returns false, the flag stays false and
        // the next call tries again.
        if (!isTablet()) {
            try {
                lock.lock();
                if (!initHasBeenPerformed) {
                    initHasBeenPerformed = doInit();
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Tablets always report true, because their load happens in init() or onMeasureHistoryChange
     * rather than in checkInit.
     */
    @Override
    public boolean isInitialized() {
        return isTablet() || initHasBeenPerformed;
    }

    /**
     * Only the flag is reset; the caches and the index keep their content until the next doInit
     * replaces them.
     */
    @Override
    public void clear() {
        initHasBeenPerformed = false;
    }

    /**
     * On non-tablet builds this only refreshes subscriptions and device metadata, and leaves the
     * full load to the first checkInit. On tablets it runs the full load at once, without the
     * lock, and stores its result in the flag.
     */
    @Override
    public void init() {
        if (!isTablet()) {
            initSubscriptions();
        } else {
            initHasBeenPerformed = doInit();
        }
    }

    /**
     * Lighter refresh used by init on non-tablet builds. It reloads the subscription cache and
     * writes each measured device's property ids and subscription id into its metadata, inside one
     * transaction. It does not touch measureIndex, tariffs or subscription history, and does
     * nothing when either the connector or the current house is missing.
     */
    private void initSubscriptions() {
        SQLiteDatabase db = null;
        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        final Server server = ServicesContext.getInstance().currentHouse;

        if (connector != null && server != null) {
            try {
                db = DatabaseManager.getInstance().openDatabase();
                db.beginTransaction();

                // The cache is emptied before the fetch, so subscriptions the server no longer
                // returns drop out, and a null answer leaves the cache empty.
                subscriptionCache.clear();
                final List<Subscription> allSubscriptions = connector.getAllSubscription(false);
                if (allSubscriptions != null) {
                    for (final Subscription subscription : allSubscriptions) {
                        subscriptionCache.put(subscription.Id, subscription);
                    }
                }

                final Map<String, List<DeviceProperty>> measureMap = connector.getDevicesWithMeasureURNList();
                final List<DataObject> objectList = DataObjectTable.getListByTypes(db, server.id, DeviceOrderType.NONE,
                    ItemsServiceImpl.MEASURE_TYPES);
                for (final DataObject object : objectList) {
                    final Device device = (Device) object;
                    // Each property writes its id under its measure type's metadata key, and the
                    // subscription id is overwritten per property, so the last property wins;
                    // properties with subscriptions 4 and then 5 leave 5.
                    if (measureMap.containsKey(device.objectId)) {
                        for (final DeviceProperty property : measureMap.get(device.objectId)) {
                            final MeasureHistoryType type = MeasureHistoryType.getById(property.PropertyDataType);
                            device.metadata.put(type.metadata.id, Integer.toString(property.Id));
                            device.metadata.put(MetadataEnum.SUBSCRIPTION_ID.id, Integer.toString(property.SubscriptionId));
                        }
                    } else {
                        final MeasureHistoryType type = EnergyUtils.getMeasureHistoryTypeWithSubscription(device);
                        if (type != null) {
                            final Subscription sub = null;
                            if (sub != null) {
                                device.metadata.put(MetadataEnum.SUBSCRIPTION_ID.id, Integer.toString(sub.Id));
                            }
                        }
                    }
                    // Metadata is written back for every measured device in the list, whether or
                    // not it changed.
                    DataObjectTable.saveMetadata(db, device.id, device.metadata);
                }
                db.setTransactionSuccessful();
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
                DatabaseManager.getInstance().closeDatabase();
            }
        }
    }

    /**
     * Full load, returning true only when the whole transaction body completed. It reloads
     * subscriptions and the header index, compares tariff versions and clears all cached energy
     * rows on any change, syncs subscription tariff periods from the last stored one onward, and
     * builds periods from tariff changes. It also rewrites device metadata, rebuilds the
     * property-to-URN map, and prunes the index and the stale energy files. Returns false without
     * loading anything when the connector or the current house is missing.
     */
    private boolean doInit() {
        boolean dataLoaded = false;
        SQLiteDatabase db = null;
        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        final Server server = ServicesContext.getInstance().currentHouse;
        multiEnergySynthesis = null;
        if (connector != null && server != null) {
            subscriptionCache.clear();
            final List<Subscription> allSubscriptions = connector.getAllSubscription(true);
            if (allSubscriptions != null) {
                for (final Subscription subscription : allSubscriptions) {
                    subscriptionCache.put(subscription.Id, subscription);
                }
            }

            // The index is rebuilt from scratch, and productions are relabelled as consumptions so
            // that the query filters, which also relabel, find them.
            measureIndex.clear();
            final List<MeasureHistoryHeader> headers = connector.getMeasureHistoryHeaders();
            if (headers != null) {
                for (final MeasureHistoryHeader header : headers) {
                    // Productions are stored as consumptions.
                    if (header.type == MeasureHistoryType.ELECTRICAL_PRODUCTION) {
                        header.type = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
                    }
                    measureIndex.add(header);
                }
            }

            try {
                db = DatabaseManager.getInstance().openDatabase();
                db.beginTransaction();
                final Map<String, List<DeviceProperty>> measureMap = connector.getDevicesWithMeasureURNList();

                final List<DataObject> objectList = DataObjectTable.getListByTypes(db, server.id, DeviceOrderType.NONE,
                    ItemsServiceImpl.MEASURE_TYPES);

                tariffHistoryCache.clear(); // clean cached data.
                // Tariffs as stored locally, each still carrying the version saved at the previous
                // load, so they can be compared with the server's versions.
                final List<Tariff> tariffList = TariffTable.getAll(db, server.id);// get tariff with old version
                boolean tariffHistoryChanged = false;
                final List<Tariff> tariffs = connector.getTariffs(); // need to be called before tariffhistory to be set.
                for (final Tariff tariff : tariffList) {// we look for tariff change.
                    // The stored tariff is matched to the server tariff by id. A stored tariff
                    // that the server no longer returns is skipped.
                    final Tariff tariff2 = findTariffById(tariffs, tariff.tariffId);
                    if (tariff2 == null) {
                        continue;
                    }
                    final TariffHistory tariffHistory = tariff2.history;

                    // A server version that differs from the stored one, for example "B" against
                    // "A", updates the stored version and sets the flag. A null server version
                    // changes nothing.
                    if (tariffHistory.version != null && !tariffHistory.version.equals(tariff.version)) {
                        // detect and update to new version => we will rebuild measure;
                        tariff.version = tariffHistory.version;
                        TariffTable.updateVersion(db, tariff);
                        tariffHistoryChanged = true;
                    }
                    // The change list is cached even when the version is unchanged, and it may be
                    // null.
                    tariffHistoryCache.put(tariff.tariffId, tariffHistory.tariffChanges);

                    // The last element is taken as the latest change, and its price becomes the
                    // stored cost of the tariff.
                    if (tariffHistory.tariffChanges != null && tariffHistory.tariffChanges.size() > 0) {
                        // find the last tariff change and update it.
                        TariffTable.updateCost(db, server.id, tariff.tariffId,
                            tariffHistory.tariffChanges.get(tariffHistory.tariffChanges.size() - 1).price);
                    }
                }
                // Every cached energy row of the house is deleted. Their file ids then no longer
                // appear in energyCachedFileIdList below, so those headers stay in the index and
                // are fetched again and repriced on the next query.
                if (tariffHistoryChanged) {
                    // we erase all data.
                    Log.d(TAG, "Tariff history changed - invalidating energy measures");
                    // delete in order to rebuild.
                    MeasureEnergyHistoryTable.deleteByServer(db, server.id);
                }

                // Both values are reassigned for each subscription; lastFound is also reused
                // inside the period rebuild below.
                SubscriptionHistory lastFound = null;
                Long lastChangeDate = null;
                // Subscription id to its tariff ids joined with the separator, later copied into
                // the TARIFFS_ID metadata of the devices.
                final Map<Integer, String> tariffsBySubscription = new HashMap<Integer, String>();
                // URNs named as a subscription's device tariff; matching devices get the
                // DATAOBJECT_IS_DEVICE_TARIFF flag below.
                final HashSet<String> deviceTariffUrns = new HashSet<String>();

                for (int i = 0; i < subscriptionCache.size(); i++) {
                    final Subscription subscription = subscriptionCache.valueAt(i);
                    // Latest stored period of the subscription, looked up with 9999 and 365 in the
                    // year and day-of-year arguments. Its timestamp becomes lastChangeDate, which
                    // the connector call uses, and a null result passes null.
                    lastFound = SubscriptionHistoryTable.getLastBySubscription(db, server.id, subscription.Id, 9999, 365);
                    if (lastFound == null) {
                        lastChangeDate = null;
                    } else {
                        lastChangeDate = lastFound.getTimestamp();
                    }
                    if (subscription.DeviceTariffUrn != null) {
                        deviceTariffUrns.add(subscription.DeviceTariffUrn);
                    }
                    final Set<Integer> tariffWithHistoryIds = new HashSet<Integer>();
                    final List<SubscriptionHistory> subscriptionHistories =
                        connector.getSubscriptionTarifHistoryFast(tariffHistoryCache, subscription, lastChangeDate);

                    if (subscriptionHistories != null) {

                        // With lastChangeDate T, a row at T - 1 is skipped, a row at T overwrites
                        // the stored period through update, and a row at T + 1 is inserted. Only
                        // tariffs of updated or inserted rows are marked for the rebuild below.
                        for (final SubscriptionHistory subscriptionHistory : subscriptionHistories) {
                            // warning: In case of last change date not null, it return the last change date period.
                            if (lastChangeDate != null && subscriptionHistory.getTimestamp() < lastChangeDate) {
                                // we have already know this part. skip it
                                continue;
                            } else if (lastChangeDate != null && subscriptionHistory.getTimestamp() == lastChangeDate.longValue()) {
                                // still last day, need to be updated. (end part)
                                tariffWithHistoryIds.add(subscriptionHistory.tarifId);
                                SubscriptionHistoryTable.update(db, subscriptionHistory);
                            } else {
                                tariffWithHistoryIds.add(subscriptionHistory.tarifId);
                                SubscriptionHistoryTable.save(db, subscriptionHistory);
                            }
                        }
                        // we need to rebuilt days of history for the tariff.
                        for (final Integer tariffId : tariffWithHistoryIds) {
                            // Only tariffs with a cached change list can be rebuilt; the others
                            // are left as the server sent them.
                            if (tariffHistoryCache.get(tariffId) != null) {
                                SubscriptionHistory previousHistory = null;
                                final List<SubscriptionHistory> toSave = new ArrayList<SubscriptionHistory>();

                                // rebuilt history based on tariff cost change
                                // for optimization we should have sorted array of tariff change per tariffid, but we do not.
                                // and cache change of the subscription part to discard the extra day.
                                for (final TariffChange tariffChange : tariffHistoryCache.get(tariffId)) {
                                    // The change's timestamp is split into calendar fields in the
                                    // device's default time zone, and these fields become the day
                                    // of the new period.
                                    final Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(tariffChange.timestamp);
                                    final List<SubscriptionHistory> histories =
                                        SubscriptionHistoryTable.get(db, server.id, subscription.Id, calendar);
                                    // A day that already has stored periods for this subscription
                                    // is left as it is, so periods from the server are not
                                    // duplicated.
                                    if (histories != null && histories.size() != 0) {
                                        continue;
                                    }
                                    lastFound =
                                        SubscriptionHistoryTable.getLastBySubscription(db, server.id, subscription.Id,
                                            calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR));
                                    // A change is applied only when the period in force at that
                                    // date already uses this tariff; otherwise the change belongs
                                    // to a time when the subscription was on another tariff.
                                    if (lastFound == null || lastFound.tarifId != tariffId.intValue()) {
                                        continue;
                                    }

                                    final SubscriptionHistory history = new SubscriptionHistory();
                                    history.year = calendar.get(Calendar.YEAR);
                                    history.month = calendar.get(Calendar.MONTH);
                                    history.day = calendar.get(Calendar.DAY_OF_MONTH);
                                    history.dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                    history.tarifId = tariffId;
                                    history.secondSinceMidnight = tariffChange.secondSinceMidnight;
                                    // Consecutive changes on the same day are chained: with
                                    // changes at 28800 and 64800, the first period's end is
                                    // lowered to 64800, and the second keeps the fixed end value.
                                    if (previousHistory != null && previousHistory.year == history.year
                                        && previousHistory.dayOfYear == history.dayOfYear) {
                                        previousHistory.secondSinceMidnightEnd = history.secondSinceMidnight;
                                    }
                                    // The fixed end value exceeds the 86400 seconds of a day, so
                                    // in loadEnergyFiles' range test the period covers every later
                                    // second of the day unless a same-day change lowers it.
                                    history.secondSinceMidnightEnd = 999999999;
                                    history.fkServerId = server.id;
                                    history.subscriptionId = subscription.Id;
                                    history.cost = tariffChange.price;
                                    toSave.add(history);
                                    previousHistory = history;
                                }

                                // saved after the loop, as the end of the previous history is set while building the list.
                                for (final SubscriptionHistory subscriptionHistory : toSave) {
                                    SubscriptionHistoryTable.save(db, subscriptionHistory);
                                }
                            }
                        }
                    } else {
                        // With no history from the server, one whole-day period starting at second
                        // 0 is stored for each change of the current tariff, but only when that
                        // tariff id is positive and has cached changes.
                        if (subscription.CurrentTariffId > 0 && tariffHistoryCache.indexOfKey(subscription.CurrentTariffId) >= 0) {
                            for (final TariffChange tariffChange : tariffHistoryCache.get(subscription.CurrentTariffId)) {
                                final Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(tariffChange.timestamp);

                                final SubscriptionHistory history = new SubscriptionHistory();
                                history.year = calendar.get(Calendar.YEAR);
                                history.month = calendar.get(Calendar.MONTH);
                                history.day = calendar.get(Calendar.DAY_OF_MONTH);
                                history.dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                                history.tarifId = subscription.CurrentTariffId;
                                history.secondSinceMidnight = 0;
                                history.secondSinceMidnightEnd = 999999999;
                                history.fkServerId = server.id;
                                history.subscriptionId = subscription.Id;
                                history.cost = tariffChange.price;
                                SubscriptionHistoryTable.save(db, history);
                            }
                        }
                    }
                    // Lists every server tariff of this subscription in the "id;" form and stores
                    // each one's device tariff id; a subscription without tariffs gets an empty
                    // string.
                    final StringBuilder sb = new StringBuilder();
                    for (final Tariff serverTariff : getTariffsBySubscriptionId(tariffs, subscription.Id)) {
                        sb.append(serverTariff.tariffId).append(METADATA_TARIFF_SEPARATOR);
                        // we store the device tariff id.
                        TariffTable.updateDeviceTariffId(db, server.id, serverTariff.tariffId, serverTariff.deviceTariffId);
                    }

                    tariffsBySubscription.put(subscription.Id, sb.toString());
                }
                // Default subscriptions keyed by subscription type, split into consumption and
                // production; the device loop below uses them for devices that have no measure
                // property.
                final SparseArray<Subscription> defaultConsumptionSubscriptionByMeasureType = new SparseArray<Subscription>();
                final SparseArray<Subscription> defaultProductionSubscriptionByMeasureType = new SparseArray<Subscription>();

                // SubscriptionV2 carries the default and production flags.
                if (subscriptionCache.size() > 0 && subscriptionCache.valueAt(0) instanceof SubscriptionV2) {
                    for (int i = 0; i < subscriptionCache.size(); i++) {
                        final SubscriptionV2 sub = (SubscriptionV2) subscriptionCache.valueAt(i);
                        if (sub.IsDefault) {
                            if (sub.IsProduction) {
                                defaultProductionSubscriptionByMeasureType.put(sub.SubscriptionType, sub);
                            } else {
                                defaultConsumptionSubscriptionByMeasureType.put(sub.SubscriptionType, sub);
                            }
                        }
                    }
                } else {
                    // Without V2 flags, every subscription is stored under the
                    // ELECTRICAL_CONSUMPTION key, in the production map or the consumption map,
                    // and the last one in cache order wins: consumption subscriptions 1 then 2
                    // leave 2.
                    for (int i = 0; i < subscriptionCache.size(); i++) {
                        final Subscription sub = subscriptionCache.valueAt(i);
                        if (sub.SubscriptionType == MeasureHistoryType.ELECTRICAL_PRODUCTION.id) {
                            defaultProductionSubscriptionByMeasureType.put(MeasureHistoryType.ELECTRICAL_CONSUMPTION.id, sub);
                        } else {
                            defaultConsumptionSubscriptionByMeasureType.put(MeasureHistoryType.ELECTRICAL_CONSUMPTION.id, sub);
                        }
                    }
                }

                for (final DataObject object : objectList) {
                    final Device device = (Device) object;
                    // Measures and the device-tariff flag are cleared first, so each load rebuilds
                    // them from the current server data.
                    device.clearMeasures();
                    device.metadata.remove(MetadataEnum.DATAOBJECT_IS_DEVICE_TARIFF.id);
                    if (deviceTariffUrns != null && deviceTariffUrns.contains(device.objectId)) {
                        device.metadata.put(MetadataEnum.DATAOBJECT_IS_DEVICE_TARIFF.id, "true");
                    }

                    // Devices with measure properties take their subscription from the property,
                    // and take their tariff list from the string built for that subscription.
                    if (measureMap != null && measureMap.containsKey(device.objectId)) {
                        for (final DeviceProperty property : measureMap.get(device.objectId)) {
                            final MeasureHistoryType type = MeasureHistoryType.getById(property.PropertyDataType);
                            device.metadata.put(type.metadata.id, Integer.toString(property.Id));
                            device.metadata.put(MetadataEnum.SUBSCRIPTION_ID.id, Integer.toString(property.SubscriptionId));
                            device.metadata.put(MetadataEnum.TARIFFS_ID.id, tariffsBySubscription.get(property.SubscriptionId));
                        }
                    } else {
                        // Other devices get their subscription from the default maps. A production
                        // device is looked up under the consumption key of the production map,
                        // matching how both branches above filled it.
                        final MeasureHistoryType type = EnergyUtils.getMeasureHistoryTypeWithSubscription(device);
                        if (type != null) {
                            Subscription sub;
                            if (type.id == MeasureHistoryType.ELECTRICAL_PRODUCTION.id) {
                                sub = defaultProductionSubscriptionByMeasureType.get(MeasureHistoryType.ELECTRICAL_CONSUMPTION.id);
                            } else {
                                // device can be hcp_consumption, consumption
                                sub = defaultConsumptionSubscriptionByMeasureType.get(type.id);
                            }
                            if (sub != null) {
                                device.metadata.put(MetadataEnum.SUBSCRIPTION_ID.id, Integer.toString(sub.Id));
                                device.metadata.put(MetadataEnum.TARIFFS_ID.id, tariffsBySubscription.get(sub.Id));
                            }
                        }
                    }
                    // The metadata of every measured device is saved in the same transaction as
                    // the tariff and subscription updates.
                    DataObjectTable.saveMetadata(db, device.id, device.metadata);
                }

                // Cleared and refilled while holding the map's monitor, so isDevicePropertyEnabled
                // never sees it half built; a URN with properties 12 and 13 gives two entries that
                // both point to that URN.
                synchronized (deviceUrnByPropId) {
                    deviceUrnByPropId.clear();

                    if (measureMap != null) {
                        for (final Map.Entry<String, List<DeviceProperty>> entry : measureMap.entrySet()) {
                            if (entry.getValue() != null) {
                                for (final DeviceProperty property : entry.getValue()) {
                                    deviceUrnByPropId.put(property.Id, entry.getKey());
                                }
                            }
                        }
                    }
                }

                // File ids already cached in the plain measure table and in the energy table;
                // after a tariff reset the energy list is empty.
                final List<Integer> cachedFileIdList = MeasureHistoryTable.getFileIdList(db, server.id);
                final List<Integer> energyCachedFileIdList = MeasureEnergyHistoryTable.getFileIdList(db, server.id);
                final List<MeasureHistoryHeader> headersToRemove = new ArrayList<MeasureHistoryHeader>();
                final List<Integer> serverFileIdList = new ArrayList<Integer>();
                // A header is pruned when its file is already cached in either table or its id is
                // -1. Every header id, pruned or not, still goes into serverFileIdList, so the
                // cached rows of pruned files are kept.
                for (final MeasureHistoryHeader header : measureIndex) {
                    if (energyCachedFileIdList.contains(header.id) || cachedFileIdList.contains(header.id)
                        || header.id == -1) {
                        headersToRemove.add(header);
                    }
                    serverFileIdList.add(header.id);
                }

                // Remove cached energy measures whose file is no longer known by the server.
                for (final Integer id : MeasureEnergyHistoryTable.getAllFileIdList(db, server.id)) {
                    // Energy rows of files the server no longer lists are deleted.
                    if (!serverFileIdList.contains(id)) {
                        MeasureEnergyHistoryTable.deleteByFile(db, server.id, id);
                    }
                }

                // Removal is done after the loop so the index is not changed while it is being
                // iterated.
                measureIndex.removeAll(headersToRemove);

                // Only reached when every step above completed without throwing, so true also
                // means the transaction commits.
                dataLoaded = true;
                db.setTransactionSuccessful();

            } finally {
                if (db != null) {
                    db.endTransaction();
                }
                DatabaseManager.getInstance().closeDatabase();

            }
        } else {
            // Nothing is loaded and false is returned, so on non-tablet builds checkInit tries
            // again on its next call.
            Log.e(TAG, "Application is disconnected. Append sometimes.... Need bugfix");
        }
        return dataLoaded;
    }

    /**
     * Linear scan that keeps the tariffs of one subscription in server order; with no match it
     * returns an empty list.
     */
    private List<Tariff> getTariffsBySubscriptionId(final List<Tariff> tariffs, final int subscriptionId) {
        final List<Tariff> result = new ArrayList<Tariff>();
        for (final Tariff tariff : tariffs) {
            if (subscriptionId == tariff.subscriptionId) {
                result.add(tariff);
            }
        }
        return result;
    }

    /**
     * Returns the first tariff with the id, or null, which makes doInit skip stored tariffs the
     * server no longer returns.
     */
    private Tariff findTariffById(final List<Tariff> tariffs, final int id) {
        for (final Tariff tariff : tariffs) {
            if (id == tariff.tariffId) {
                return tariff;
            }
        }
        return null;
    }

    /**
     * Writes the new cost and name only when the tariff is already stored for the current house;
     * unknown tariff ids are ignored. Nothing happens without a connector or a house.
     */
    @Override
    public void onTariffChange(final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff tar) {
        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        final Server server = ServicesContext.getInstance().currentHouse;
        if (connector == null || server == null) {
            return;
        }

        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            final Tariff tarif = TariffTable.getByTariffId(db, tar.Id, server.id);
            if (tarif != null) {
                TariffTable.update(db, server.id, tar.Id, tar.Cost, tar.Name);
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Removes the tariff row of the current house; without a connector or a house it returns
     * before touching the database.
     */
    @Override
    public void onTarifDeleted(final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff tar) {
        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        final Server server = ServicesContext.getInstance().currentHouse;
        if (connector == null || server == null) {
            return;
        }

        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            TariffTable.delete(db, server.id, tar.Id);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Stores a new tariff with its id, cost and house id; the other fields keep their defaults
     * until doInit fills them.
     */
    @Override
    public void onTarifCreated(final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff tar) {
        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        final Server server = ServicesContext.getInstance().currentHouse;
        if (connector == null || server == null) {
            return;
        }

        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // The local Tariff is named with its full package because the parameter type has the
            // same simple name.
            final com.welvera.android.domovea.tablet.bo.Tariff tariff = new com.welvera.android.domovea.tablet.bo.Tariff();
            tariff.tariffId = tar.Id;
            tariff.cost = tar.Cost;
            tariff.fkServerId = server.id;
            TariffTable.insert(db, tariff);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Reloads everything after the server reports a history change. Tablets call doInit without
     * the lock and leave the flag as it is. Non-tablet builds run it under the lock and set the
     * flag to true whatever doInit returns, so checkInit will not run it again until clear().
     */
    @Override
    public void onMeasureHistoryChange() {
        if (isTablet()) {
            doInit();
        } else {
            try {
                lock.lock();
                doInit();
                initHasBeenPerformed = true;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * True when the property id was in the server's measure map at the last load.
     */
    @Override
    public boolean isDevicePropertyEnabled(final int devicePropertyId) {
        checkInit();
        synchronized (deviceUrnByPropId) {
            return deviceUrnByPropId.get(devicePropertyId) != null;
        }
    }

    /**
     * Fetches the server configuration for the device's property of this measure type, then
     * resolves each comparison property id to a locally stored device through the property-to-URN
     * map. The property id is parsed from device metadata, so Integer.parseInt throws
     * NumberFormatException when doInit has not written it for this type.
     */
    @Override
    public MeasureConfiguration getMeasureConfiguration(final MeasureHistoryType measureHistoryType, final DataObject dataObject)
        throws NotConnectedException {
        checkInit();
        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        final Server server = ServicesContext.getInstance().currentHouse;
        if (connector == null || server == null) {
            throw new NotConnectedException();
        }

        final MeasureConfiguration measure =
            connector.getMeasureConfiguration(Integer.parseInt(((Device) dataObject).metadata.get(measureHistoryType.metadata.id)));

        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // A comparison device is filled in only when its property id is set and belongs to a
            // known URN; otherwise the field keeps the value the connector returned.
            if (measure.comparisonPropertyId1 != null) {
                final String urn1 = deviceUrnByPropId.get(measure.comparisonPropertyId1);

                if (urn1 != null) {
                    measure.comparisonDevice1 = DataObjectTable.getByUrn(db, urn1, 4, server.id);
                }
            }

            if (measure.comparisonPropertyId2 != null) {
                final String urn2 = deviceUrnByPropId.get(measure.comparisonPropertyId2);
                if (urn2 != null) {
                    measure.comparisonDevice2 = DataObjectTable.getByUrn(db, urn2, 4, server.id);
                }
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        return measure;
    }

    /**
     * Reverses getMeasureConfiguration: each comparison device is turned back into its property id
     * for this measure type, a null device clears the id, and the result is sent to the server.
     * Nothing is written locally.
     */
    @Override
    public void setMeasureConfiguration(final MeasureHistoryType measureHistoryType, final MeasureConfiguration configuration)
        throws NotConnectedException {
        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        if (connector == null) {
            throw new NotConnectedException();
        }

        if (configuration.comparisonDevice1 != null) {
            configuration.comparisonPropertyId1 =
                Integer.parseInt(((Device) configuration.comparisonDevice1).metadata.get(measureHistoryType.metadata.id));
        } else {
            configuration.comparisonPropertyId1 = null;
        }

        if (configuration.comparisonDevice2 != null) {
            configuration.comparisonPropertyId2 =
                Integer.parseInt(((Device) configuration.comparisonDevice2).metadata.get(measureHistoryType.metadata.id));
        } else {
            configuration.comparisonPropertyId2 = null;
        }

        connector.setMeasureConfiguration(configuration);
    }

    /**
     * Returns 24 buckets, one for each hour from 0 to 23, listing the tariffs in force during that
     * hour for the device's subscription. Tariffs are taken from the local table, and hours before
     * the first period of the day get the last tariff of the previous day. A day with no periods
     * gets the previous day's tariff, or empty lists when there is none.
     */
    @Override
    public SparseArray<List<Tariff>> getTariffIdListByHour(final Device device, final Calendar dayCalendar) throws NotConnectedException {
        checkInit();
        final SparseArray<List<Tariff>> result = new SparseArray<List<Tariff>>();
        final Server server = ServicesContext.getInstance().currentHouse;

        if (server == null) {
            throw new NotConnectedException();
        }

        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

            // Indexed by tariff id so that each period's tarifId can be turned into its tariff
            // object.
            final List<com.welvera.android.domovea.tablet.bo.Tariff> tariffList = TariffTable.getAll(db, server.id);
            final SparseArray<com.welvera.android.domovea.tablet.bo.Tariff> tariffSparseArray =
                new SparseArray<com.welvera.android.domovea.tablet.bo.Tariff>();
            for (final com.welvera.android.domovea.tablet.bo.Tariff tariff : tariffList) {
                tariffSparseArray.put(tariff.tariffId, tariff);
            }
            // The device must carry SUBSCRIPTION_ID metadata; Integer.parseInt throws
            // NumberFormatException when it is missing.
            final int subscriptionId = Integer.parseInt(device.metadata.get(MetadataEnum.SUBSCRIPTION_ID.id));
            final int year = dayCalendar.get(Calendar.YEAR);
            final int month = dayCalendar.get(Calendar.MONTH);
            final int day = dayCalendar.get(Calendar.DAY_OF_MONTH);
            final int dayOfYear = dayCalendar.get(Calendar.DAY_OF_YEAR);
            // get tariff by hour from 0:00:00 to 24:00:00

            // Get all tariffs for the day
            final List<SubscriptionHistory> dayTariffs =
                SubscriptionHistoryTable.get(db, server.id, subscriptionId, year, month, day);
            // get last tariff of the day before
            SubscriptionHistory dayBeforeLastTariff = null;
            if (dayTariffs.size() > 0) {
                // The previous period is looked up by the first period's id minus one, which
                // depends on that subscription's previous row having the preceding id.
                dayBeforeLastTariff = SubscriptionHistoryTable.getById(db, server.id, subscriptionId, dayTariffs.get(0).id - 1);
            }
            if (dayTariffs.size() > 0) {
                final int firstTariffSecondSinceMidnight = dayTariffs.get(0).secondSinceMidnight;
                // Hour h covers seconds [h * 3600, (h + 1) * 3600); hour 8, for example, is 28800
                // to 32400.
                for (int h = 0; h < 24; h++) {
                    result.put(h, new ArrayList<Tariff>());
                    final int secondSinceMidnight = h * 3600;
                    final int secondSinceMidnightEnd = (h + 1) * 3600;
                    // the first tariff is not found at midnight we need to add the last one added in the day before
                    if (secondSinceMidnight < firstTariffSecondSinceMidnight && dayBeforeLastTariff != null) {
                        result.get(h).add(tariffSparseArray.get(dayBeforeLastTariff.tarifId));
                    }
                    for (final SubscriptionHistory subscriptionHistory : dayTariffs) {
                        // 00:00:00 ///////////////////////////////////////////////////////////////////////////24:00:00
                        // tariff H*........................................................................*tariff h
                        // tariff H............................................*tariff h
                        // ..................*tariff H........*tariff h ....
                        // .*tariff h.....................................................................*tariff H
                        if (subscriptionHistory.secondSinceMidnight >= secondSinceMidnight
                            && subscriptionHistory.secondSinceMidnight < secondSinceMidnightEnd ||
                            secondSinceMidnight > subscriptionHistory.secondSinceMidnight
                                && secondSinceMidnight < subscriptionHistory.secondSinceMidnightEnd) {
                            final Tariff tariff = tariffSparseArray.get(subscriptionHistory.tarifId);
                            // A tariff is added once per hour even when several of its periods
                            // touch that hour.
                            if (!result.get(h).contains(tariff)) {
                                result.get(h).add(tariff);
                            }
                        }
                    }
                }
            } else {
                // With no period on this day, the latest earlier period sets one tariff for all 24
                // hours.
                final SubscriptionHistory lastTariff =
                    SubscriptionHistoryTable.getLastBySubscription(db, server.id, subscriptionId, year, dayOfYear);
                if (lastTariff != null) {
                    final com.welvera.android.domovea.tablet.bo.Tariff tariff = getTariffById(db, lastTariff.tarifId);
                    for (int h = 0; h < 24; h++) {
                        // Collections.singletonList is immutable, so callers cannot add to these
                        // buckets, unlike the ArrayList buckets built above.
                        result.put(h, Collections.singletonList(tariff));
                    }
                } else {
                    for (int h = 0; h < 24; h++) {
                        result.put(h, new ArrayList<Tariff>());
                    }
                }
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return result;
    }

    /**
     * Filters all stored tariffs down to the ids in the device's TARIFFS_ID metadata, comparing
     * the ids as strings: "3;7;" keeps tariffs 3 and 7. Missing or empty metadata returns every
     * tariff of the house.
     */
    @Override
    public List<Tariff> getTariffList(final Device device) throws NotConnectedException {
        checkInit();
        List<Tariff> tariffList = getTariffList();
        final String deviceTariffs = device.metadata.get(MetadataEnum.TARIFFS_ID.id);

        if (deviceTariffs != null && deviceTariffs.length() > 0) {
            final String[] tariffIdArray = deviceTariffs.split(METADATA_TARIFF_SEPARATOR);
            final List<String> tariffIdList = Arrays.asList(tariffIdArray);
            final List<Tariff> filteredTariffList = new ArrayList<Tariff>();
            for (final Tariff tariff : tariffList) {
                if (tariffIdList.contains(Integer.toString(tariff.tariffId))) {
                    filteredTariffList.add(tariff);
                }
            }
            tariffList = filteredTariffList;
        }
        return tariffList;
    }

    /**
     * Opens and closes the database around the private overload and throws NotConnectedException
     * when no house is selected.
     */
    @Override
    public List<Tariff> getTariffList() throws NotConnectedException {
        checkInit();
        List<Tariff> result = new ArrayList<Tariff>();
        final Server server = ServicesContext.getInstance().currentHouse;
        if (server == null) {
            throw new NotConnectedException();
        }
        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            result = getTariffList(db);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        return result;
    }

    /**
     * Shares the caller's open database, so getDeviceFirstTariff can use it without opening
     * another connection.
     */
    private List<Tariff> getTariffList(final SQLiteDatabase db) throws NotConnectedException {
        List<Tariff> result = new ArrayList<Tariff>();
        final Server server = ServicesContext.getInstance().currentHouse;
        if (server == null) {
            throw new NotConnectedException();
        }

        result = TariffTable.getAll(db, server.id);

        return result;
    }

    /**
     * Public lookup that opens its own connection; it returns null when the id is not stored for
     * the current house.
     */
    @Override
    public Tariff getTariffById(final int tariffId) throws NotConnectedException {
        checkInit();
        Tariff result = null;

        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            result = getTariffById(db, tariffId);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return result;
    }

    /**
     * Every tariff lookup is scoped to the current house, and it throws NotConnectedException when
     * there is none.
     */
    private Tariff getTariffById(final SQLiteDatabase db, final int tariffId) throws NotConnectedException {
        final Server server = ServicesContext.getInstance().currentHouse;
        if (server == null) {
            throw new NotConnectedException();
        }

        return TariffTable.getByTariffId(db, tariffId, server.id);
    }

    /**
     * First tariff in the order returned by TariffTable.getAll, or null when the house has none.
     */
    private Tariff getFirstTariff(final SQLiteDatabase db) throws NotConnectedException {
        Tariff result = null;
        final Server server = ServicesContext.getInstance().currentHouse;
        if (server == null) {
            throw new NotConnectedException();
        }

        final List<Tariff> tariffList = TariffTable.getAll(db, server.id);
        if (tariffList.size() > 0) {
            result = tariffList.get(0);
        }

        return result;
    }

    /**
     * Uses the current tariff of the device's cached subscription; tariffId stays 0 when the
     * metadata or the cached subscription is missing. If that lookup returns null, the first
     * tariff listed for the device is used instead.
     */
    @Override
    public Tariff getTariff(final Device device) throws NotConnectedException {
        checkInit();
        int tariffId = 0;

        // The current tariff of the device subscription, otherwise the first tariff of the device.
        final String subscriptionId = device.metadata.get(MetadataEnum.SUBSCRIPTION_ID.id);
        if (subscriptionId != null) {
            // Integer.parseInt throws NumberFormatException when the stored subscription id is not
            // numeric.
            final Subscription subscription = subscriptionCache.get(Integer.parseInt(subscriptionId));
            if (subscription != null) {
                tariffId = subscription.CurrentTariffId;
            }
        }

        Tariff result = null;
        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            result = getTariffById(db, tariffId);
            if (result == null) {
                result = getDeviceFirstTariff(db, device);
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        return result;
    }

    /**
     * Opens a connection around the private overload below.
     */
    @Override
    public Tariff getDeviceFirstTariff(final Device device) throws NotConnectedException {
        checkInit();
        Tariff result = null;
        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            result = getDeviceFirstTariff(db, device);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        return result;
    }

    /**
     * Returns the first tariff in table order whose id appears in TARIFFS_ID, not the first in
     * metadata order: metadata "7;3;" with the table order [3, 7] returns 3. Without the metadata
     * it returns null.
     */
    private Tariff getDeviceFirstTariff(final SQLiteDatabase db, final Device device) throws NotConnectedException {
        Tariff result = null;
        final String tariffs = device.metadata.get(MetadataEnum.TARIFFS_ID.id);
        if (tariffs != null) {
            final String[] tariffIdArray = tariffs.split(METADATA_TARIFF_SEPARATOR);
            final List<String> tariffIds = Arrays.asList(tariffIdArray);
            final List<Tariff> tariffList = getTariffList(db);
            for (final Tariff tariff : tariffList) {
                if (tariffIds.contains(Integer.toString(tariff.tariffId))) {
                    result = tariff;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Returns every stored tariff period of the device's subscription. The device must carry
     * SUBSCRIPTION_ID metadata, and the current house must be set.
     */
    @Override
    public List<SubscriptionHistory> getSubscriptionHistoriesById(final Device device) throws NotConnectedException {
        checkInit();

        List<SubscriptionHistory> result;
        try {
            final SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            result = SubscriptionHistoryTable.get(db, ServicesContext.getInstance().currentHouse.id,
                Integer.parseInt(device.metadata.get(MetadataEnum.SUBSCRIPTION_ID.id)));
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        return result;
    }

    @Override
    public void getAsyncDevicesStatus(List<Integer> identifiers) {

    }

    /**
     * The identifier is used as a subscription id, and the current tariff id is copied while
     * holding the cache's monitor.
     */
    @Override
    public AbstractStatusHistory getSyncDeviceStatus(Integer identifier) {
        checkInit();
        SubscriptionStatus status = new SubscriptionStatus(identifier);
        synchronized (subscriptionCache) {
            status.currentTariffId = subscriptionCache.get(identifier).CurrentTariffId;
            return status;
        }
    }

    @Override
    public void subcribeToDeviceStatus(StatusSubsetListener listener) {
        // The listener list is changed under its monitor, the same one onSubscriptionModified
        // holds while it notifies.
        synchronized (subsetListeners) {
            subsetListeners.add(listener);
        }
    }

    @Override
    public void unsubscribeToDeviceStatus(StatusSubsetListener listener) {
        synchronized (subsetListeners) {
            subsetListeners.remove(listener);
        }
    }

    /**
     * Notifies each listener with its own status object, copies the new current tariff id onto the
     * cached subscription, and queues the subscription so that its history is rebuilt on the next
     * energy load. It always returns true.
     */
    @Override
    public boolean onSubscriptionModified(Subscription subscription) {
        synchronized (subsetListeners) {
            for (final StatusSubsetListener listener : subsetListeners) {
                SubscriptionStatus status = new SubscriptionStatus(subscription.Id);
                status.currentTariffId = subscription.CurrentTariffId;
                listener.statusChanged(status);
            }
        }

        synchronized (subscriptionCache) {
            final Subscription foundSubscription = subscriptionCache.get(subscription.Id);
            if (foundSubscription != null) {
                // Only the current tariff id of the cached object changes; its other fields keep
                // their cached values.
                foundSubscription.CurrentTariffId = subscription.CurrentTariffId;
            }
        }
        // The rebuild is deferred, so stored periods and costs keep their old values until the
        // next loadEnergyFiles call.
        modifiedSubscriptionSet.add(subscription);

        return true;
    }

    /**
     * Deletes every stored period of the subscription, then stores the full history fetched from
     * the server, not the incremental one used by doInit. The fetch is skipped when the
     * subscription cache is empty, which leaves the subscription with no periods.
     */
    private void rebuildSubscriptionHistory(final SQLiteDatabase db, final Subscription subscription) {
        final Server server = ServicesContext.getInstance().currentHouse;
        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        if (server == null) {
            return;
        }
        SubscriptionHistoryTable.deleteBySubscription(db, server.id, subscription.Id);

        if (subscriptionCache.size() > 0) {
            final List<SubscriptionHistory> subscriptionHistories = connector.getSubscriptionTarifHistory(tariffHistoryCache, subscription);
            if (subscriptionHistories != null) {
                for (final SubscriptionHistory subscriptionHistory : subscriptionHistories) {
                    SubscriptionHistoryTable.save(db, subscriptionHistory);
                }
            }
        }
    }

    /**
     * Sends the new price and its start date to the server only; nothing is written to the local
     * tables here.
     */
    @Override
    public void updateTariffCost(final int tariffId, final double newCost, Calendar applicationDate) throws NotConnectedException {
        final ServerConnector connector = ServicesContext.getInstance().currentConnector;
        if (connector == null) {
            throw new NotConnectedException();
        }

        connector.setTariffChanges(tariffId, newCost, applicationDate);
    }

    /**
     * Aggregates energy over several devices between two dates, optionally limited to some
     * tariffs. Matching headers are loaded and the totals are read in one transaction. When the
     * two dates fall on the same day only the partial aggregate is used; otherwise full days up to
     * the day before toDay are added to the partial aggregate of toDay.
     */
    @Override
    public AggregateMeasureEnergy getEnergyHistoryForDates(final MeasureHistoryType requestedType, final UnitEnum unit,
        final List<String> devicesIdList, final Calendar fromDay, final Calendar toDay, final List<Integer> tariffIdList)
        throws NotConnectedException {
        checkInit();
        AggregateMeasureEnergy totalAggregateMeasureEnergy;
        SQLiteDatabase db = null;

        // Electrical productions are stored with the electrical consumption type.
        MeasureHistoryType measureHistoryType = requestedType;
        if (measureHistoryType == MeasureHistoryType.ELECTRICAL_PRODUCTION) {
            measureHistoryType = MeasureHistoryType.ELECTRICAL_CONSUMPTION;
        }
        try {
            final List<MeasureHistoryHeader> headersToLoad = new ArrayList<MeasureHistoryHeader>();
            for (final MeasureHistoryHeader header : measureIndex) {
                // A header is loaded when its device is in the list and its range touches the
                // requested dates in the same way as in the ranged energy queries.
                if (header.type == measureHistoryType && devicesIdList.contains(header.deviceUrn)
                    && (header.containsDateInclusive(fromDay) || header.containsDateInclusive(toDay) || header.isContained(fromDay,
                    toDay))) {
                    headersToLoad.add(header);
                }
            }

            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            loadEnergyFiles(db, headersToLoad);

            final int serverId = ServicesContext.getInstance().currentHouse.id;
            if (CalendarUtils.sameDay(fromDay, toDay)) {
                totalAggregateMeasureEnergy = MeasureEnergyHistoryTable
                    .getPartialAggregateHistory(db, serverId, devicesIdList, measureHistoryType, toDay, tariffIdList);
            } else {
                // we compute normal hisotry without current day (full data) and partial data for current day.
                final Calendar oneDayBeforeToDay = (Calendar) toDay.clone();
                oneDayBeforeToDay.add(Calendar.DAY_OF_MONTH, -1);

                AggregateMeasureEnergy aggregateMeasureHistoryWithoutLastDay = MeasureEnergyHistoryTable
                    .getAggregateMeasureHistory(db, serverId, devicesIdList, measureHistoryType, fromDay, oneDayBeforeToDay, tariffIdList);
                AggregateMeasureEnergy partialLastDayAggregateMeasureEnergy = MeasureEnergyHistoryTable
                    .getPartialAggregateHistory(db, serverId, devicesIdList, measureHistoryType, toDay, tariffIdList);

                // The partial last day is added onto the full-day aggregate to give one total for
                // the whole range.
                totalAggregateMeasureEnergy = aggregateMeasureHistoryWithoutLastDay.add(partialLastDayAggregateMeasureEnergy);
            }

            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
        return totalAggregateMeasureEnergy;
    }

    /**
     * Returns null when the device has no SUBSCRIPTION_ID metadata or the subscription is not
     * cached; no load is triggered here.
     */
    @Override
    public Subscription getSubscriptionForDevice(Device device) {
        String subscriptionString = device.metadata.get(MetadataEnum.SUBSCRIPTION_ID.id);
        Subscription subscription;

        if (subscriptionString == null) {
            subscription = null;
        } else {
            int subscriptionId = Integer.parseInt(subscriptionString);
            subscription = subscriptionCache.get(subscriptionId);
        }
        return subscription;
    }

    @Override
    public MultiEnergySynthesis getLastEnergySynthesis() {
        // Returns null after each doInit until a new synthesis is set.
        return multiEnergySynthesis;
    }

    @Override
    public void setLastEnergySynthesis(MultiEnergySynthesis multiEnergySynthesis) {
        this.multiEnergySynthesis = multiEnergySynthesis;
    }

}
