/*
 * Builds a titled settings part with two device pickers and keeps them exclusive of each other:
 * whatever one picker holds becomes the excluded device of the other. This happens both when a
 * saved configuration is shown and each time the user picks. setMeasureDataObject comes before
 * init, and initSelection then shows the saved devices. The chosen devices are read back through
 * the two getters.
 */
package com.welvera.android.domovea.tablet.ui.common.measure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.ui.common.measure.listener.MeasureCompareDeviceListener;

/**
 * Settings part that picks up to two devices to compare a measure with. Each picker leaves out the
 * measured device and the device picked in the other one.
 */
public class MeasureSettingsCompareView extends MeasureSettingsContainer implements MeasureCompareDeviceListener {

	/**
	 * Both pickers are assigned in prepareSettingsPart, which the container's constructor calls
	 * before this class's own field initialisers run; giving these fields an initialiser would
	 * reset them to null afterwards.
	 */
	private MeasureDeviceSelectedTextView firstCompareDevice;

	private MeasureDeviceSelectedTextView secondCompareDevice;

	public MeasureSettingsCompareView(Context context) {
		super(context);
	}

	public MeasureSettingsCompareView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasureSettingsCompareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int getMeasureContainerTitleId() {
		return R.string.measure_DisplayMode_Comparison;
	}

	/**
	 * The view handed in is the container's ViewStub; inflate replaces the stub with the inflated
	 * layout, and that layout is returned.
	 */
	@Override
	protected View prepareSettingsPart(View view) {
		((ViewStub) view).setLayoutResource(R.layout.tablet_measure_measuresettingscompareview_settings);
		view = ((ViewStub) view).inflate();

		firstCompareDevice = (MeasureDeviceSelectedTextView) view.findViewById(R.id.first_compare_device);
		secondCompareDevice = (MeasureDeviceSelectedTextView) view.findViewById(R.id.second_compare_device);
		firstCompareDevice.setMeasureCompareDeviceListener(this);
		secondCompareDevice.setMeasureCompareDeviceListener(this);

		return view;
	}

	/**
	 * Nothing extra is needed here; the container already greys the part and blocks its touches.
	 */
	@Override
	protected void setEnabledSettings(boolean activatedState) {
	}

	/**
	 * The layout in which the device lists pop over.
	 */
	public void setRootLayout(RelativeLayout rootLayout) {
		firstCompareDevice.setRootLayout(rootLayout);
		secondCompareDevice.setRootLayout(rootLayout);
	}

	/**
	 * The measured device, which can't be picked; call it before init.
	 */
	public void setMeasureDataObject(Device measureDevice) {
		firstCompareDevice.setParentMeasureDevice(measureDevice);
		secondCompareDevice.setParentMeasureDevice(measureDevice);
	}

	/**
	 * Loads the devices that have this kind of measure.
	 */
	public void init(ItemsService itemsService, MeasureHistoryType measureHistoryType) {
		firstCompareDevice.init(itemsService, measureHistoryType);
		secondCompareDevice.init(itemsService, measureHistoryType);
	}

	/**
	 * Shows the devices of the configuration.
	 */
	public void initSelection(MeasureConfiguration configuration) {
		// Both pickers get true as the second argument; the cross exclusions that follow make each
		// picker hide the device saved for the other.
		firstCompareDevice.setSelectedDevice(configuration.comparisonDevice1, true);
		secondCompareDevice.setSelectedDevice(configuration.comparisonDevice2, true);
		firstCompareDevice.setExcludedMeasureDevice(configuration.comparisonDevice2);
		secondCompareDevice.setExcludedMeasureDevice(configuration.comparisonDevice1);
	}

	@Override
	public void selectedMeasureDeviceDidChanged(Device device, MeasureDeviceSelectedTextView view) {
		// A pick in the first picker is excluded from the second and the other way round; a
		// cleared pick passes null on unchanged.
		if (view == firstCompareDevice) {
			secondCompareDevice.setExcludedMeasureDevice((DataObject) device);
		} else {
			firstCompareDevice.setExcludedMeasureDevice((DataObject) device);
		}
	}

	public DataObject getComparisonDevice1() {
		return firstCompareDevice.getSelectedDevice();
	}

	public DataObject getComparisonDevice2() {
		return secondCompareDevice.getSelectedDevice();
	}
}
