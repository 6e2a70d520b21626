package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Image and text sensors.
 */
public class ImageAndTextSensorViewBuilderHelper {
	/** View holder for the image status part of the UI */
	public static class ImageStatusPartViewHolder {
		public ImageView imageStatus;
	}

	/** View holder for the text status part of the UI */
	public static class TextStatusPartViewHolder {
		public TextView textStatus;
	}

	/** View holder for the whole UI */
	public static class ImageAndTextStatusPartViewHolder {
		public ImageStatusPartViewHolder imageStatusPartViewHolder;
		public TextStatusPartViewHolder textStatusPartViewHolder;

		/**
		 * Both sub-holders are created up front, so callers can assign the image and text views
		 * directly without null checks.
		 */
		public ImageAndTextStatusPartViewHolder() {
			this.imageStatusPartViewHolder = new ImageStatusPartViewHolder();
			this.textStatusPartViewHolder = new TextStatusPartViewHolder();
		}
	}
}
