/*
 * Holds a GetAutomationPropertiesRequest for out parameters and, as a patch target, receives the
 * instance once the stream has decoded it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAutomationPropertiesRequestHolder
	extends Ice.ObjectHolderBase<GetAutomationPropertiesRequest> {
	public GetAutomationPropertiesRequestHolder() {
	}
	
	public GetAutomationPropertiesRequestHolder(GetAutomationPropertiesRequest value) {
		this.value = value;
	}
	
	public void patch(Ice.Object v) {
		// A decoded object of another class is reported through throwUOE, which carries the
		// expected type id and the object's actual id, instead of a raw ClassCastException.
		try {
	      value = (GetAutomationPropertiesRequest)v;
		} catch (ClassCastException ex) {
			IceInternal.Ex.throwUOE(type(), v.ice_id());
		}
	}
	
	public String
	type() {
	   return GetAutomationPropertiesRequest.ice_staticId();
	}
}
