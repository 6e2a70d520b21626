package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.SubsetListenerManager;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.AbstractStatusSubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;

/**
 * Config for a slider button : Images to display into buttons and Text to
 * display next to buttons. This style contains a slider in center, with 
 * optional left and right buttons
 */
public class UISliderCommandConf<StatusType extends AbstractStatusObject> {
	private static final String TAG = UISliderCommandConf.class.getSimpleName();

	/** Config : ID of image to display into left button */
	protected final int leftImageResource;

	/** Config : ID of image to display into right button */
	protected final int rightImageResource;

	/** Config : Action to perform when new value is selected */
	protected final UISliderCommand command;
	/** Config : Action to perform when left button is clicked */
	protected final Runnable leftButtonCommand;
	/** Config : Action to perform when right button is clicked */
	protected final Runnable rightButtonCommand;

	/** Config : Text to display next to buttons */
	protected final String text;

	protected final ProgressFromStatus<StatusType> progressFromStatus;

	final private SubsetListenerManager service;
	final private AbstractStatusSubsetListener subsetListener;

	public UISliderCommandConf(int leftImageResource, int rightImageResource, String text, UISliderCommand command, ProgressFromStatus<StatusType> progressFromStatus,
			Runnable leftButtonCommand, Runnable rightButtonCommand, SubsetListenerManager service, AbstractStatusSubsetListener subsetListener) {
		super();
		this.leftImageResource = leftImageResource;
		this.rightImageResource = rightImageResource;
		this.text = text;
		this.command = command;
		this.leftButtonCommand = leftButtonCommand;
		this.rightButtonCommand = rightButtonCommand;
		
		this.progressFromStatus = progressFromStatus;
		
		this.service = service;
		this.subsetListener = subsetListener;
	}

	public int getLeftImageResource() {
		return leftImageResource;
	}

	public int getRightImageResource() {
		return rightImageResource;
	}

	public String getText() {
		return text;
	}

	/**
	 * The manager is stored as a view tag so the status binder, which only holds the SeekBar, can
	 * read the value saved before the touch.
	 */
	public void bindCommand(SeekBar slider) {
		SeekBarManager seekBarManager = new SeekBarManager();

		slider.setTag(R.id.slider_seekbar_managed, seekBarManager);
		slider.setOnSeekBarChangeListener(seekBarManager);
	}

	public void bindCommand(SeekBar slider, View buttonLeft, View buttonRight) {
		// A side button without a command keeps whatever listener it already had.
		if (leftButtonCommand != null) {
			buttonLeft.setOnClickListener(new BackgroundOnClickListener(leftButtonCommand));
		}
		if (rightButtonCommand != null) {
			buttonRight.setOnClickListener(new BackgroundOnClickListener(rightButtonCommand));
		}

		this.bindCommand(slider);
	}

	public void bindStatusFeedback(SeekBar slider, DataObject dataObject) {
		// A missing progress mapping fails at bind time rather than when the first status arrives.
		if (progressFromStatus == null) {
			throw new IllegalStateException("No progressFromStatus defined");
		}

		SliderFeedbackStatusBinder bindStatus = new SliderFeedbackStatusBinder();
		bindStatus.bindStatus(dataObject, progressFromStatus, slider);
	}

	protected interface SeekBarMemory {
		public Integer getLastValueBeforeUserInterraction();

		public void resetMemory();
	}

	/**
	 * Save slider value on each "startTouch" event, that will be used by
	 * "feedback status binding" to reject older values during user interraction
	 */
	protected class SeekBarManager implements SeekBar.OnSeekBarChangeListener, SeekBarMemory {
		/**
		 * Null means no touch has started since the last applied status.
		 */
		private Integer lastValueBeforeUserInterraction = null;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		}

		/**
		 * Saves the value from before the drag so that a status still reporting it can be ignored.
		 * Example: the slider is at 40 and the user drags to 70. A status that still says 40 is
		 * dropped instead of snapping the thumb back.
		 */
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// save progress
			lastValueBeforeUserInterraction = seekBar.getProgress();
		}

		@Override
		public void onStopTrackingTouch(final SeekBar seekBar) {
			// run slider command
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					command.run(seekBar.getProgress());
				}
			});
			thread.start();
		}

		@Override
		public Integer getLastValueBeforeUserInterraction() {
			return lastValueBeforeUserInterraction;
		}

		@Override
		public void resetMemory() {
			lastValueBeforeUserInterraction = null;
		}
	}

	protected class SliderFeedbackStatusBinder {
		public void bindStatus(DataObject dataObject, final ProgressFromStatus<StatusType> progressFromStatus, final SeekBar slider) {
			StatusHandlerPattern<StatusType, Void, BaseIdentifier> statusHandler = new StatusHandlerPattern<StatusType, Void, BaseIdentifier>() {
				/**
				 * Nothing to do on holder : sliders are static
				 */
				@Override
				protected void handleHolderRecycling(Void holder) {
				}

				@Override
				protected void handleStatus(Void holder, StatusType status) {
					// bind the data from the status
					Integer progress = progressFromStatus.getProgressFromStatus(status);
					// A null progress leaves the slider where it is.
					if (progress != null) {
						// ignore status value if it's the value before user interraction
						if (slider.getTag(R.id.slider_seekbar_managed) != null) {
							SeekBarMemory seekBarMemory = (SeekBarMemory) slider.getTag(R.id.slider_seekbar_managed);
							Integer lastValueBeforeUserInterraction = seekBarMemory.getLastValueBeforeUserInterraction();
							// With 40 saved, a status of 40 is ignored and a status of 70 is
							// applied.
							if (lastValueBeforeUserInterraction != null && lastValueBeforeUserInterraction.equals(progress)) {
								Log.i(TAG, "Slider : ignored value received from status, because new value is equals to the last one before user interraction on slider : " + lastValueBeforeUserInterraction.toString());
							} else {
								slider.setProgress(progress);
							}

							// The memory is cleared after any non-null status. Only the first
							// status after a touch is compared with the saved value.
							seekBarMemory.resetMemory();
						} else {
							slider.setProgress(progress);
						}
					}
				}

				@Override
				protected void handleDefaultStatus(Void holder) {
					// Until a status is known, the slider shows 0.
					slider.setProgress(0);
				}
			};

			statusHandler.bind(service, subsetListener, BaseIdentifier.parse(dataObject));
		}
	}
}
