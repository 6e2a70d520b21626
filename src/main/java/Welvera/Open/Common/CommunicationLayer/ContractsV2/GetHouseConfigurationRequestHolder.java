/*
 * Holds a GetHouseConfigurationRequest as an out-parameter, and receives instances that are
 * decoded later from a stream through patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class GetHouseConfigurationRequestHolder extends ObjectHolderBase<GetHouseConfigurationRequest> {
    public GetHouseConfigurationRequestHolder() {}

    public GetHouseConfigurationRequestHolder(GetHouseConfigurationRequest value) {
        this.value = value;
    }

    @Override
    public void patch(Ice.Object v) {
        try {
            // A null v leaves value null, and an object of any other class reports the expected
            // and actual ids through throwUOE.
            this.value = (GetHouseConfigurationRequest) v;
        }
        catch (ClassCastException ex) {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type() {
        return GetHouseConfigurationRequest.ice_staticId();
    }
}
