/*
 * Mutable box holding one HouseConfigurationVersionsV3Prx reference. It starts null unless a proxy
 * is passed to the constructor, and any code may reassign value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsV3PrxHolder {
	public HouseConfigurationVersionsV3PrxHolder() {
		value = null;
	}
	public HouseConfigurationVersionsV3PrxHolder(HouseConfigurationVersionsV3Prx value) {
		this.value = value;
	}
 	
	public HouseConfigurationVersionsV3Prx value;
}
