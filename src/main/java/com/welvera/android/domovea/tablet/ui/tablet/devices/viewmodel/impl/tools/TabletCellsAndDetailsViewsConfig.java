/*
 * Holds the configuration of tablet cell views in one ViewConfigurations instance, built by the
 * constructor and exposed as globalViewsConfig. That instance gathers an optional slider, optional
 * left and right slider buttons, button commands keyed by position and a list of separator
 * positions. ViewConfigurations is an inner class, so each instance belongs to an outer config
 * object.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools;

import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UISliderCommandConf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabletCellsAndDetailsViewsConfig {

	/**
	 * Used only as the initial capacity of the button map; nothing here rejects more entries.
	 */
	public static final int NBMAXBUTTONS = 6;

	/**
	 * This class groups all the objects necessary to store needed views configuration for the tablet specific views.
	 * This class contains a {@link Map} of up to 6 {@link UIButtonCommandConf}, keyed by position, representing the content of the buttons of a cell view
	 *
	 *
	 */
	public class ViewConfigurations {

		private UISliderCommandConf sliderCommandConf = null;
		private UIButtonCommandConf sliderLeftButton = null;
		private UIButtonCommandConf sliderRightButton = null;
		/**
		 * Keeps insertion order and accepts the same position more than once.
		 */
		private List<Integer> separatorsList = null;
		/**
		 * Adding a second command at a position already present replaces the first one.
		 */
		private Map<Integer, UIButtonCommandConf> buttonsLayout = null;

		public ViewConfigurations() {
			this.separatorsList = new ArrayList<Integer>();
			this.buttonsLayout = new HashMap<Integer, UIButtonCommandConf>(NBMAXBUTTONS);
		}

		public void setSliderCommandConf(UISliderCommandConf slidercommandconf) {
			this.sliderCommandConf = slidercommandconf;
		}

		public UISliderCommandConf getSliderCommandConf() {	return sliderCommandConf;	}

		public void addButtonCommand(int pos, UIButtonCommandConf buttonCommandConf) {
			this.buttonsLayout.put(pos, buttonCommandConf);
		}

		/**
		 * Returns the live map, and the separator getter likewise returns the live list, so
		 * changes made by the caller alter this configuration.
		 */
		public Map<Integer, UIButtonCommandConf> getButtonsLayout() {return buttonsLayout;	}

		public void addCellSeparator(int pos) {
			separatorsList.add(pos);
		}

		public List<Integer> getSeparatorList() {return separatorsList;	}

		public void removeButtonCommand(int pos, UIButtonCommandConf buttonCommandConf) {
			this.buttonsLayout.remove(pos);
		}

		public UIButtonCommandConf getSliderLeftButton() {
			return sliderLeftButton;
		}

		public void setSliderLeftButton(UIButtonCommandConf sliderLeftButton) {
			this.sliderLeftButton = sliderLeftButton;
		}

		public UIButtonCommandConf getSliderRightButton() {
			return sliderRightButton;
		}

		public void setSliderRightButton(UIButtonCommandConf sliderRightButton) {
			this.sliderRightButton = sliderRightButton;
		}
	}

	/**
	 * Public and set by the constructor, so readers such as InlineCommandWithStateViewBuilder
	 * reach the slider configuration through it directly.
	 */
	public ViewConfigurations globalViewsConfig = null;

	public TabletCellsAndDetailsViewsConfig() {
		this.globalViewsConfig = new ViewConfigurations();
	}



}
