/*
 * Holds a ScheduledObjectsResponse reference that the stream fills in through patch after
 * decoding.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class ScheduledObjectsResponseHolder extends ObjectHolderBase<ScheduledObjectsResponse> {
    public ScheduledObjectsResponseHolder() {
    }

    public ScheduledObjectsResponseHolder(ScheduledObjectsResponse value) {
        this.value = value;
    }

    /**
     * A null v casts cleanly and sets value to null; a non-null object of another type ends in
     * throwUOE with the expected and actual ids.
     */
    public void patch(Ice.Object v) {
        try {
            value = (ScheduledObjectsResponse)v;
        }
        catch (ClassCastException ex) {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type() {
        return ScheduledObjectsResponse.ice_staticId();
    }
}
