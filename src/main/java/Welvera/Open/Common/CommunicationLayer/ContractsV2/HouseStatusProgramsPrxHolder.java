/*
 * Mutable box holding one HouseStatusProgramsPrx reference. It is null unless a proxy is passed to
 * the constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseStatusProgramsPrxHolder {
	public HouseStatusProgramsPrxHolder() {
		value = null;
	}
	public HouseStatusProgramsPrxHolder(HouseStatusProgramsPrx value) {
		this.value = value;
	}
 	
	public HouseStatusProgramsPrx value;
}
