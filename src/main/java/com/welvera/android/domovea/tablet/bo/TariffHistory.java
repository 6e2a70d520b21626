package com.welvera.android.domovea.tablet.bo;

import java.util.ArrayList;
import java.util.List;

/**
 * The price changes of a tariff, in the order the server gives them. version identifies the
 * history data, so that a change on the server can be detected.
 */
public class TariffHistory {

	public String version;

	public List<TariffChange> tariffChanges = new ArrayList<TariffChange>();

	public TariffHistory() {
	}

}
