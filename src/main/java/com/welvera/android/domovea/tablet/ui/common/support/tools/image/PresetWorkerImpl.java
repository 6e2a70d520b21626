/*
 * Fetches preset icons from the resource service and decodes them scaled to a requested width and
 * height, for display through the ImageWorker base class. Raw icon bytes are written once to a
 * disk cache keyed by server and preset id, so every target size of the same preset is decoded
 * from that one file. If the disk cache cannot be opened, the bytes are fetched and decoded
 * straight from memory on every call. Any failure while fetching, writing or decoding ends in a
 * null bitmap rather than an exception.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.bo.Preset;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;

/**
 * Loads preset icons through ImageWorker. The raw icon bytes are kept on disk per server and preset id, and
 * each decode is scaled to the requested target size.
 */
public class PresetWorkerImpl extends ImageWorker implements PresetWorker {

    private static final String PRESET_CACHE_DIR = "preset";
    /**
     * Size limit passed to the disk cache: 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private static final int PRESET_CACHE_SIZE = 5 * 1024 * 1024;
    private static final String TAG = PresetWorkerImpl.class.getSimpleName();

    private final ResourceService resourceService;
    /**
     * Prefixed to every cache key so icons from different servers with the same preset id never
     * share an entry.
     */
    private final String serverUrn;

    /**
     * Request object handed to the base class as the image data; it carries the preset and the
     * size to decode at.
     */
    public static class PresetAndTarget{
        public Preset preset;
        public int targetWidth;
        public int targetHeight;

        public PresetAndTarget(Preset preset, final int targetWidth, final int targetHeight) {
            this.preset = preset;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        /**
         * Combines the preset hash with both sizes so it stays consistent with equals; a null
         * preset contributes 0.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime
                    * result
                    + ((preset == null) ? 0 : preset.hashCode());
            result = prime * result + targetWidth;
            result = prime * result + targetHeight;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            PresetAndTarget other = (PresetAndTarget) obj;
            if (preset == null) {
                if (other.preset != null)
                    return false;
            } else if (!preset.equals(other.preset))
                return false;
            if(targetWidth !=other.targetWidth){
                return false;
            }
            if(targetHeight !=other.targetHeight){
                return false;
            }
            return true;
        }

    }

    public PresetWorkerImpl(Context context, ExecutorService executor, ResourceService service, String serverUrn) {
        super(context, executor,false);
        this.resourceService = service;
        this.serverUrn = serverUrn;
        // Icons appear at once with no fade and no placeholder while loading.
        setImageFadeIn(false);
        setLoadingImage(null);
    }

    @Override
    protected String getCacheKeyFromData(Object data) {
        // Unlike the disk key, this key includes the target size, so server "urn", preset 7 at
        // 64x64 gives "urn_7_64_64" and the same preset at 32x32 gets its own key.
        return serverUrn + "_" + ((PresetAndTarget)data).preset.presetId + "_" + ((PresetAndTarget)data).targetWidth + "_" + ((PresetAndTarget)data).targetHeight;
    }

    @Override
    protected Bitmap processBitmap(Object data) {
		try {
            PresetAndTarget presetAndTarget = (PresetAndTarget) data;
			
			final File cacheDir = DiskLruCache.getDiskCacheDir(mContext, PRESET_CACHE_DIR);
			// The cache is opened again on every call, in the same directory each time.
			DiskLruCache cache = DiskLruCache.openCache(mContext, cacheDir, PRESET_CACHE_SIZE);
			// A null cache means the disk cache could not be opened; the icon is then fetched and
			// decoded without being stored.
			if(cache == null){
			    Log.w(TAG, "PresetWorkerImpl - Not enough space left -> no disk cache");
                byte[] imgData = getPresetData(presetAndTarget.preset.presetId);
                return getPresetBitmapFromByteArray(imgData, presetAndTarget);
			}

			// The size is left out of this key so one stored file serves every target size.
			final String cacheKey = serverUrn + "_" + presetAndTarget.preset.presetId;
			// If not exist in cache
			if (!cache.containsKey(cacheKey)) {
				BufferedOutputStream out = null;
				File cacheFile = null;
				try {
					byte[] imgData = getPresetData(presetAndTarget.preset.presetId);
					// Nothing is written when the service returns no bytes, so a later call
					// fetches again.
					if(imgData == null){
						return null;
					}
					
					cacheFile = new File(cache.createFilePath(cacheKey));
					out = new BufferedOutputStream(new FileOutputStream(cacheFile), 8192);
					out.write(imgData);
					}
				catch (Exception e)
				{
					Log.e(TAG, "error during getArchiveFile", e);
					if (cacheFile != null)
					{
						// Deletes a partly written file so a broken entry is not found by
						// containsKey on a later call.
						cacheFile.delete();
					}
					return null;
				} 
				finally 
				{
					try {
						if (out != null) {
							out.close();
						}
					} 
					catch (Exception e) 
					{
						Log.e(TAG, "error during getArchiveFile", e);
						// A failed close may leave incomplete data, so the file is removed and no
						// bitmap is returned.
						if(cacheFile != null){
						    cacheFile.delete();
                        }
						return null;
					}
				}
				
				// Should now be in cache
				final File f = new File(cache.createFilePath(cacheKey));
                return getPresetBitmapFromFile(f, presetAndTarget);
					
			}else{
                return getPresetBitmapFromFile(new File(cache.createFilePath(cacheKey)), presetAndTarget);
			}
		} catch (Exception e) {
            Log.e(TAG, "Error while processing bitmap", e);
		}
		return null;
	}

    private byte[] getPresetData(int presetId) throws NotConnectedException {
        return resourceService.getPresetIcon(presetId);
    }

    private Bitmap getPresetBitmapFromFile(File f, PresetAndTarget presetAndTarget){
        return ImageResizerToolkit.decodeSampledBitmapFromFile(f.toString(), presetAndTarget.targetWidth, presetAndTarget.targetHeight);
    }

    private Bitmap getPresetBitmapFromByteArray(byte[] bitmap, PresetAndTarget presetAndTarget){
        return ImageResizerToolkit.decodeSampledBitmapFromByteArray(bitmap, presetAndTarget.targetWidth, presetAndTarget.targetHeight);
    }

    @Override
    public void loadPreset(PresetAndTarget preset, ImageView imageView) {
        // Hands the request to the base class, which calls getCacheKeyFromData and processBitmap
        // for it.
        loadImage(preset, imageView, null, null);
    }

}
