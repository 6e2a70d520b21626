package com.welvera.android.domovea.tablet.connector.ws;

import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;

import java.util.List;

/**
 * Interface requesting the HBox status
 */
public interface WebStatusScanner
{
	/**
	 * Start the status search for the given item types after an initial delay (in seconds)
	 * 
	 * @param initialDelay the delay
	 * @param itemTypeList the list of ItemTypeEnum
	 */
	public void startWithDelay(int initialDelay, List<ItemTypeEnum> itemTypeList);

	/**
	 * Restart
	 */
	public void restart();

	/**
	 * Stop Scan
	 */
	public void stop();

	/**
	 * Fire
	 */
    public void fire();
}
