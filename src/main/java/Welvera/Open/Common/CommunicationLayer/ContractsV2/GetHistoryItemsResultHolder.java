/*
 * Holds a GetHistoryItemsResult as an out-parameter, or for an instance that the stream supplies
 * later through patch, which checks its type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class GetHistoryItemsResultHolder extends ObjectHolderBase<GetHistoryItemsResult> {
    public GetHistoryItemsResultHolder() {}

    public GetHistoryItemsResultHolder(GetHistoryItemsResult value) {
        this.value = value;
    }

    @Override
    public void patch(Ice.Object v) {
        try {
            // Null casts cleanly to a null value, while a wrong type reports both type ids.
            this.value = (GetHistoryItemsResult) v;
        }
        catch (ClassCastException ex) {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type() {
        return GetHistoryItemsResult.ice_staticId();
    }
}
