package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Instance;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionOperation;

import com.welvera.open.client.enumerations.HouseStatus;

/**
 * Every callback is a no-op, so a listener subclass overrides only the events it handles. The
 * class is abstract, so it cannot be registered directly as a listener that ignores everything.
 */
public abstract class AutomationServantEventAdapter implements IAutomationServantEventListener{

	@Override
	public void onHouseStatusChanged(HouseStatus houseStatus)
	{
		// Nothing to do here
	}

	@Override
	public void onNotificationRaised(ExtendedNotificationData[] notificationList)
	{
		// Nothing to do here
	}

	@Override
	public void onNotificationDone(String[] notificationList)
	{
		// Nothing to do here
	}

	@Override
	public void onAutomationItemsPropertiesChanged(AutomationProperties[] items)
	{
		// Nothing to do here
	}

	@Override
	public void onSchedulationDefinitionsChanged(SchedulationDefinitionOperation[] definitions)
	{
		// Nothing to do here
	}

	@Override
	public void onScheduledInstancesChanged(Instance[] instances)
	{
		// Nothing to do here
	}
}
