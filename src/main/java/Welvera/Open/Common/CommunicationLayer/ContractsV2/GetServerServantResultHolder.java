/*
 * Holds a GetServerServantResult that patch fills in once an unmarshaled object is resolved; an
 * object of another class raises an unexpected-object error naming GetServerServantResult's type
 * id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServerServantResultHolder extends Ice.ObjectHolderBase<GetServerServantResult> {
    public GetServerServantResultHolder() {
    }

    public GetServerServantResultHolder(GetServerServantResult value) {
        this.value = value;
    }

    public void patch(Ice.Object v) {
        try {
            value = (GetServerServantResult) v;
        }
        catch (ClassCastException ex) {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type() {
        return GetServerServantResult.ice_staticId();
    }
}
