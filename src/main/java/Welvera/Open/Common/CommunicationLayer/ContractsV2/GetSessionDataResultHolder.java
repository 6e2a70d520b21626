/*
 * Receives a GetSessionDataResult through patch once an unmarshaled object is resolved; an object
 * of another class raises an unexpected-object error reporting GetSessionDataResult's type id and
 * the received id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSessionDataResultHolder extends Ice.ObjectHolderBase<GetSessionDataResult> {
    public GetSessionDataResultHolder() {
    }

    public GetSessionDataResultHolder(GetSessionDataResult value) {
        this.value = value;
    }

    public void patch(Ice.Object v) {
        try {
            value = (GetSessionDataResult) v;
        }
        catch (ClassCastException ex) {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type() {
        return GetSessionDataResult.ice_staticId();
    }
}
