/*
 * Loads server icons by id: loadResource accepts only ids that begin with a lowercase hex
 * 8-4-4-4-12 pattern, and processBitmap fetches the bitmap from ResourceService. Cache keys are
 * prefixed with the server URN so icons from different servers stay apart.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.services.resource.ResourceService;

import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

public class DomoveaResourceWorkerImpl extends ImageWorker implements DomoveaResourceWorker {
	private static final String TAG = DomoveaResourceWorkerImpl.class.getSimpleName();
		
	private final ResourceService resourceService;
	private final Pattern domoveaResourcePattern;
	private final String serverUrn;
	
	
	public DomoveaResourceWorkerImpl(Context context, ExecutorService executor, ResourceService resourceService, String serverUrn) {
		super(context, executor, true);
		// Anchored at the start but checked with find, so text after the 36-character prefix is
		// allowed; uppercase hex letters do not match.
		domoveaResourcePattern = Pattern.compile("^[a-f0-9]{8}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{12}");
		this.resourceService = resourceService;
		this.serverUrn = serverUrn;

		setImageFadeIn(false);
		setLoadingImage(null);
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		Bitmap result = null;
		try {
			String iconId = (String) data;
			// Service exceptions are logged and give a null result.
			result = resourceService.getIcon(iconId);
		} catch (Exception e) {
			Log.e(TAG, "Error while loading resource from resourceService", e);
		}
		return result;
	}

	@Override
	public void loadResource(String iconId, ImageView imageView, Bitmap loadingBitmap) {
		// Ids that do not match are ignored: no load starts and the loading bitmap is not applied.
		if(isDomoveaResource(iconId)) {
			loadImage(iconId, imageView, null, loadingBitmap);
		}
	}

	private boolean isDomoveaResource(String iconId) {
		return domoveaResourcePattern.matcher(iconId).find();
	}
	
    @Override
	protected String getCacheKeyFromData(Object data) {
		return this.serverUrn + "_" + super.getCacheKeyFromData(data);
	}	
}
