/*
 * Loads bundled drawable resources by id through the ImageWorker hooks, decoding them with
 * BitmapFactory; the int overloads box the id to an Integer, which processBitmap casts back.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;

public class InAppBitmapWorkerImpl extends ImageWorker implements InAppBitmapWorker {

	public InAppBitmapWorkerImpl(Context context, ExecutorService executor) {
		super(context, executor, true);
		setImageFadeIn(false);
		setLoadingImage(null);
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		return BitmapFactory.decodeResource(mContext.getResources(), ((Integer) data));
	}

	@Override
	public void loadImage(int imageResId, ImageView imageView) {
		loadImage(imageResId, imageView, null);
	}

	@Override
	public void loadImage(int imageResId, ImageView imageView, Runnable afterLoadingRunnable) {
		// Integer.valueOf sends the call to the base Object overload, with no loading bitmap.
		loadImage(Integer.valueOf(imageResId), imageView, afterLoadingRunnable, null);
	}
}
