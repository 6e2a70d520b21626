/*
 * Declares callbacks for measure history changes and for tariff creation, change and deletion,
 * plus boolean queries for subscription changes and property enablement.
 */
package com.welvera.android.domovea.tablet.services.history;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff;

public interface HistoryListener {
	void onMeasureHistoryChange();
	void onTarifCreated(Tariff viewdata_tariff);
	void onTariffChange(Tariff selectedTariff);
	void onTarifDeleted(Tariff selectedTariff);
	
	boolean onSubscriptionModified(Subscription subscription);

	boolean isDevicePropertyEnabled(int propertyId);
	
}
