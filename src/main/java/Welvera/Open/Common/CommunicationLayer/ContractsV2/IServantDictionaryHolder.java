/*
 * Mutable box for a string-to-proxy map. It starts null unless a map is passed in, and it holds
 * the same map reference it was given.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Map;

public final class IServantDictionaryHolder {
	public IServantDictionaryHolder() {
		value = null;
	}
	public IServantDictionaryHolder(Map<String, Ice.ObjectPrx> value) {
		this.value = value;
	}
 	
	public Map<String, Ice.ObjectPrx> value;
}
