/*
 * Mutable box holding one HouseStatusProgramsWithDataPrx reference. It is null by default and set
 * through the constructor or by assigning value directly.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseStatusProgramsWithDataPrxHolder {
	public HouseStatusProgramsWithDataPrxHolder() {
		value = null;
	}
	public HouseStatusProgramsWithDataPrxHolder(HouseStatusProgramsWithDataPrx value) {
		this.value = value;
	}
 	
	public HouseStatusProgramsWithDataPrx value;
}
