/*
 * Android bound service that creates one instance of each business service, keeps them in a map
 * keyed by their interface class, and hands them out through getBusinessService. A client binds,
 * receives the LocalBinder and calls getService() to reach this object, then checks isReady before
 * looking services up. onCreate must register services in dependency order, because later
 * constructors fetch earlier services from the same map. The connection service is also registered
 * as a connectivity broadcast receiver. onDestroy closes the connection, unregisters that receiver
 * and empties the map, after which every lookup throws BusinessServiceNotFoundException.
 */
package com.welvera.android.domovea.tablet.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.CommandServiceImpl;
import com.welvera.android.domovea.tablet.services.configuration.ConfigurationService;
import com.welvera.android.domovea.tablet.services.configuration.ConfigurationServiceImpl;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionServiceImpl;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.energy.EnergyServiceImpl;
import com.welvera.android.domovea.tablet.services.favorites.FavoriteService;
import com.welvera.android.domovea.tablet.services.favorites.FavoritesServiceImpl;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.HistoryServiceImpl;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.items.ItemsServiceImpl;
import com.welvera.android.domovea.tablet.services.network.NetworkService;
import com.welvera.android.domovea.tablet.services.network.NetworkServiceImpl;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.services.notifications.NotificationServiceImpl;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.resource.ResourceServiceImpl;
import com.welvera.android.domovea.tablet.services.server.ServerService;
import com.welvera.android.domovea.tablet.services.server.ServerServiceImpl;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.settings.SettingsServiceImpl;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.StatusServiceImpl;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeServiceImpl;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramServiceImpl;

import java.util.HashMap;
import java.util.Properties;

/**
 * Services's application manager. This is a Bindable - unbindable service
 * offering access to remote service's functions. <br/>
 *
 *
 */
public class Manager extends Service {

    /**
     * Log tag.
     */
    private static final String TAG = Manager.class.getSimpleName();

    /**
     * Properties to define ice client and server behavior.
     */
    public static Properties getIceProperties(int connectionTimeOut, int writeTimeOut) {
        // Builds Ice runtime settings on a new Properties object for each call. Client and server
        // thread pools start at one thread and may grow to two. Both timeout arguments are written
        // as decimal strings, so getIceProperties(5000, 3000) stores "5000" for the connect
        // timeout and "3000" for the general timeout override.
        Properties iceProperties = new Properties();
        iceProperties.put("Ice.ThreadPool.Client.Size", "1");
        iceProperties.put("Ice.ThreadPool.Client.SizeMax", "2");
        iceProperties.put("Ice.ThreadPool.Server.Size", "1");
        iceProperties.put("Ice.ThreadPool.Server.SizeMax", "2");
        iceProperties.put("Ice.Override.ConnectTimeout", String.valueOf(connectionTimeOut));
        iceProperties.put("Ice.Override.Timeout", String.valueOf(writeTimeOut));
        return iceProperties;
    }

    /**
     * Binder given to clients.
     */
    private final IBinder binder = new LocalBinder();

    /**
     * Is the manager ready for use.
     */
    private boolean isReady = false;

    /**
     * BusinessService's map.
     */
    private final HashMap<Class<?>, Object> businessServiceMap = new HashMap<Class<?>, Object>();

    /**
     * Class used for the client Binder.
     */
    public class LocalBinder extends Binder {

        /**
         * Returns the enclosing Manager, so a client bound in the same process calls its methods
         * directly rather than through IPC.
         */
        public Manager getService() {
            return Manager.this;
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Every bind receives the same LocalBinder instance, created along with this service.
        return binder;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // With START_NOT_STICKY the system does not recreate this service after killing it unless
        // new intents are pending.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // The services open the database through DatabaseManager, so it is set up first.
        DatabaseManager.initializeInstance(getApplicationContext());

        // add business services
        businessServiceMap.put(ServerTimeService.class, new ServerTimeServiceImpl());
        businessServiceMap.put(HistoryService.class, new HistoryServiceImpl(getApplicationContext()));
        businessServiceMap.put(ConfigurationService.class, new ConfigurationServiceImpl(getApplicationContext()));
        businessServiceMap.put(ResourceService.class, new ResourceServiceImpl());
        businessServiceMap.put(SettingsService.class, new SettingsServiceImpl(getApplicationContext()));
        // SettingsService must already be in the map here, because getBusinessService throws
        // BusinessServiceNotFoundException for a missing key. Moving this put above the
        // SettingsService registration would abort onCreate.
        businessServiceMap.put(NotificationService.class,
                new NotificationServiceImpl(getBusinessService(SettingsService.class)));
        businessServiceMap.put(TimeProgramService.class, new TimeProgramServiceImpl(getApplicationContext()));
        businessServiceMap.put(NetworkService.class, new NetworkServiceImpl(getApplicationContext()));
        businessServiceMap.put(FavoriteService.class,
                new FavoritesServiceImpl(getApplicationContext(), getBusinessService(SettingsService.class)));
        businessServiceMap.put(CommandService.class, new CommandServiceImpl());
        // Depends on the ConfigurationService registered earlier, so the order of these puts
        // matters.
        businessServiceMap.put(ServerService.class,
                new ServerServiceImpl(getApplicationContext(), getBusinessService(ConfigurationService.class)));
        businessServiceMap.put(ItemsService.class,
                new ItemsServiceImpl(getApplicationContext(), getBusinessService(SettingsService.class)));
        businessServiceMap.put(ItemsService.class,
                new ItemsServiceImpl(getApplicationContext(), getBusinessService(SettingsService.class)));

        // StatusService needs ItemsService and SettingsService to be present already.
        businessServiceMap.put(
                StatusService.class,
                new StatusServiceImpl(getApplicationContext(), getBusinessService(ItemsService.class),
                        getBusinessService(SettingsService.class)));
        // ConnectionService receives nine previously registered services, so it has to come after
        // all of them. It is also the object registered below as the broadcast receiver.
        businessServiceMap.put(ConnectionService.class,
                new ConnectionServiceImpl(getApplicationContext(), getBusinessService(ServerService.class),
                        getBusinessService(StatusService.class), getBusinessService(NetworkService.class),
                        getBusinessService(NotificationService.class), getBusinessService(TimeProgramService.class),
                        getBusinessService(ResourceService.class), getBusinessService(HistoryService.class),
                        getBusinessService(SettingsService.class), getBusinessService(ServerTimeService.class)));

        // Placed after ItemsService and SettingsService, whose instances it takes.
        businessServiceMap.put(EnergyService.class,
                new EnergyServiceImpl(getApplicationContext(), getBusinessService(ItemsService.class),
                        getBusinessService(SettingsService.class)));
        // register network states receiver
        final IntentFilter filter = new IntentFilter();
        // CONNECTIVITY_ACTION is the platform broadcast sent when network connectivity changes.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The cast requires the ConnectionService implementation to extend BroadcastReceiver;
        // otherwise a ClassCastException ends onCreate here. It is registered on the application
        // context, so onDestroy unregisters through the same context.
        getApplicationContext().registerReceiver((BroadcastReceiver) businessServiceMap.get(ConnectionService.class),
                filter);

        // Set only after every service and the receiver are in place, so a true value means
        // lookups for all registered types succeed.
        isReady = true;
        Log.i(TAG, "Manager created");
    }

    @Override
    public void onDestroy() {
        // Cleared first, so clients polling isReady stop using services while they are being torn
        // down.
        isReady = false;
        // Closing the connection and unregistering both need map lookups, so they must happen
        // before the map is cleared.
        getBusinessService(ConnectionService.class).closeConnection();
        getApplicationContext().unregisterReceiver((BroadcastReceiver) getBusinessService(ConnectionService.class));
        businessServiceMap.clear();
        Log.i(TAG, "Manager destroyed");
        super.onDestroy();
    }

    /**
     * Get the business service of a given type.
     *
     * @param <T>
     * @param type
     * @return the service of the appropriate type.
     */
    public <T> T getBusinessService(final Class<T> type) {
        // Matches the exact class key only. getBusinessService(SettingsServiceImpl.class) throws
        // even though an instance is stored under SettingsService.class.
        final Object service = businessServiceMap.get(type);

        if (null == service) {
            throw new BusinessServiceNotFoundException(type.getName());
        }
        // Guards against a value stored under the wrong key. For a correct entry the check passes
        // and the cast returns the same object typed as T.
        if (!type.isAssignableFrom(service.getClass())) {
            throw new IllegalStateException("corrupted businessServiceMap - service type : "
                    + service.getClass().getName() + " key : " + type.getName());
        }
        return type.cast(service);
    }

    public boolean isReady() {
        return isReady;
    }
}
