package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.sensor.abstr;

import android.widget.TextView;

/**
 * Text sensors.
 */
public class TextSensorViewBuilderHelper {
	/** View holder for the text status part of the UI */
	public static class TextStatusPartViewHolder {
		/**
		 * Null until assigned; nothing in this class sets it.
		 */
		public TextView textStatus;
	}
}
