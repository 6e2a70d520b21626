/*
 * Status history entry that also holds a current tariff id.
 */
package com.welvera.android.domovea.tablet.services.history.status;

public class SubscriptionStatus extends AbstractStatusHistory{
   public Integer currentTariffId;
public SubscriptionStatus(Integer id) {
	super(id);
}  
}
