/*
 * Holds a GetHistoryItemsRequest as an Ice out-parameter, or for a class instance that the stream
 * supplies later through patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class GetHistoryItemsRequestHolder extends ObjectHolderBase<GetHistoryItemsRequest> {
    public GetHistoryItemsRequestHolder() {}

    public GetHistoryItemsRequestHolder(GetHistoryItemsRequest value) {
        this.value = value;
    }

    @Override
    public void patch(Ice.Object v) {
        try {
            // A null v casts without error and clears value, while an object of any other type
            // reports both type ids through throwUOE.
            this.value = (GetHistoryItemsRequest) v;
        }
        catch (ClassCastException ex) {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type() {
        return GetHistoryItemsRequest.ice_staticId();
    }
}
