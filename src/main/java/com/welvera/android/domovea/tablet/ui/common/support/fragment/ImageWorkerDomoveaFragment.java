/*
 * Sets up image loading for fragments. In onCreate it builds a single-thread executor and a bitmap
 * worker backed by a memory-only cache. Once the manager is ready, it creates camera, resource,
 * archive and preset workers that share one four-thread pool. Stopping and destroying ask every
 * worker to exit tasks early, and a restart with the manager ready lets them run again. Destroy
 * also shuts down both executors. The resource worker gets its own disk-backed PNG cache, and the
 * other workers share the in-memory cache.
 */
package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ArchivesWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ArchivesWorkerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorkerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorkerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ImageCache;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorkerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.PresetWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.PresetWorkerImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ImageWorkerDomoveaFragment extends BindedDomoveaFragment {

	private static final String IN_MEMORY_CACHE_NAME = "IN_MEMORY_BITMAP";
	private static final String DOMOVEA_RESOURCE_CACHE_NAME = "RESOURCE_BITMAP";
	
	protected ResourceIdByNameResolver resourceIdByNameResolver; 
	
	protected CameraWorker cameraWorker;
	protected DomoveaResourceWorker resourceWorker;
	protected ArchivesWorker archivesWorker; 
	protected PresetWorker presetWorker; 
	
	protected InAppBitmapWorker imageWorker;
	private ExecutorService imageExecutor;
	private ExecutorService workersExecutor;
	protected ImageCache inMemoryCache;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
        // ctx is set in onAttach, which runs before onCreate, so it is non-null here.
        resourceIdByNameResolver = new ResourceIdByNameResolver(ctx);

        
        // The ImageWorker takes care of loading images into our ImageView children asynchronously
        // That part is totally agnostic to the manager.. 
        imageExecutor = Executors.newSingleThreadExecutor();
        imageWorker = new InAppBitmapWorkerImpl(ctx, imageExecutor); 
        
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass gives the per-app heap limit in megabytes.
        int memClass = am.getMemoryClass();
        // Use a quarter of the available memory for this memory cache.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(IN_MEMORY_CACHE_NAME);
        // The size in bytes is memClass megabytes times 2/8, a quarter of the heap; for a memory
        // class of 64 it is 1024*1024*64*2/8 = 16777216 bytes, or 16 MB.
        cacheParams.memCacheSize = 1024 * 1024 * memClass * 2 / 8;
        cacheParams.memoryCacheEnabled = true;
        cacheParams.diskCacheEnabled = false; //Not used in this case ...
        // The cache is looked up or created by name through the host activity, and the camera,
        // archive and preset workers reuse it later.
        inMemoryCache = ImageCache.findOrCreateCache(getActivity(), cacheParams);
        imageWorker.setImageCache(inMemoryCache);		
	}
	
	@Override
	protected void beforeOnManagerReady() {
	    // This runs before each onManagerReady, so manager is set here. It also runs on every
	    // performOnManagerReady, including returns from the back stack, so the workers are rebuilt
	    // each time.
	    ResourceService resourceService = manager.getBusinessService(ResourceService.class);
	    ConnectionService connectionService =  manager.getBusinessService(ConnectionService.class);
	    StatusService statusService = manager.getBusinessService(StatusService.class);
	    // serverUrn stays empty when there is no current server or the connection is down. Not
	    // being connected is only logged, and the workers are still built with the empty value.
	    String serverUrn = ""; 
	    Server currentServer;
		try {
			currentServer = connectionService.getCurrentServer();
		    if(currentServer != null){
		    	serverUrn = currentServer.serverUrn;
		    }
		} catch (NotConnectedException e) {
			Log.e(ImageWorkerDomoveaFragment.class.getSimpleName(), "Not Connected"); 
		}

	    // The pool from an earlier manager-ready pass is shut down before it is replaced, so
	    // repeated passes do not keep old threads alive.
	    if(workersExecutor != null){
	    	workersExecutor.shutdown();
	    }
	    // One four-thread pool is shared by all four workers built below.
	    ExecutorService executorService = Executors.newFixedThreadPool(4); 
	    workersExecutor = executorService;
	    
	    cameraWorker = new CameraWorkerImpl(ctx, executorService, resourceService, getResources(), statusService);
		cameraWorker.setImageCache(inMemoryCache);
		
	    /* We need to share imageCache between CameraManagers, but the cache settings should be different between the different type of image */
	    resourceWorker = new DomoveaResourceWorkerImpl(ctx, executorService, resourceService, serverUrn);
        // A separate named cache with disk persistence and PNG compression, kept across starts
        // because clearDiskCacheOnStart is false.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(DOMOVEA_RESOURCE_CACHE_NAME);
        cacheParams.memoryCacheEnabled = true;
        cacheParams.diskCacheEnabled = true;
        cacheParams.clearDiskCacheOnStart = false;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        resourceWorker.setImageCache(ImageCache.findOrCreateCache(getActivity(), cacheParams));	        
        
        archivesWorker = new ArchivesWorkerImpl(ctx, executorService, resourceService, serverUrn);
        archivesWorker.setImageCache(inMemoryCache);
		
	    this.presetWorker = new PresetWorkerImpl(ctx, executorService, resourceService, serverUrn);
		this.presetWorker.setImageCache(inMemoryCache);
	}
	
	@Override
	protected void beforeOnRestartAndManagerReady() {
		super.beforeOnRestartAndManagerReady();
		// Restart ImageWorker if needed...
		if(resourceWorker != null){
			resourceWorker.setExitTasksEarly(false);
		}
		if(cameraWorker != null){
			cameraWorker.setExitTasksEarly(false);
		}
		if(archivesWorker != null){
			archivesWorker.setExitTasksEarly(false);
		}
		if(presetWorker != null){
			presetWorker.setExitTasksEarly(false);
		}
		
	}
	
	@Override
	public void onStop() {
		// Quit ImageWorker if no longer visible
		if(resourceWorker != null){
			resourceWorker.setExitTasksEarly(true);
		}
		if(cameraWorker != null){
			cameraWorker.setExitTasksEarly(true);
		}
		if(archivesWorker != null){
			archivesWorker.setExitTasksEarly(true);
		}
		if(presetWorker != null){
			presetWorker.setExitTasksEarly(true);
		}
		
		super.onStop();
	}
	

	
	@Override
	public void onDestroy() {
		if(resourceWorker != null){
			resourceWorker.setExitTasksEarly(true);
		}
		if(cameraWorker != null){
			cameraWorker.setExitTasksEarly(true);
		}
		if(archivesWorker != null){
			archivesWorker.setExitTasksEarly(true);
		}
		if(presetWorker != null){
			presetWorker.setExitTasksEarly(true);
		}
		// imageWorker and imageExecutor come from onCreate and are not null-checked here, unlike
		// the workers that exist only once the manager is ready.
		imageWorker.setExitTasksEarly(true);
		imageExecutor.shutdown();
		if(workersExecutor != null){
			workersExecutor.shutdown();
		}
		super.onDestroy();
	}

}
