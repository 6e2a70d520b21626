/*
 * Holds a GetAutomationServantResult for out parameters and, as the patch target, takes the
 * instance once the stream has decoded it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAutomationServantResultHolder
	extends Ice.ObjectHolderBase<GetAutomationServantResult> {
	
	public GetAutomationServantResultHolder() {
	}
	
	public GetAutomationServantResultHolder(GetAutomationServantResult value) {
		this.value = value;
	}
	
	public void patch(Ice.Object v) {
		// A value of the wrong class is turned into an unexpected-object error carrying both type
		// ids, rather than a ClassCastException.
		try {
	      value = (GetAutomationServantResult)v;
		} catch (ClassCastException ex) {
			IceInternal.Ex.throwUOE(type(), v.ice_id());
		}
	}
	
	public String
	type() {
	   return GetAutomationServantResult.ice_staticId();
	}
}
