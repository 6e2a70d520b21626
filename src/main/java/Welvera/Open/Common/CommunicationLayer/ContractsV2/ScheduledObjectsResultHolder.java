/*
 * Holds a ScheduledObjectsResult reference that the stream sets through patch once the object is
 * decoded.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class ScheduledObjectsResultHolder extends ObjectHolderBase<ScheduledObjectsResult> {
    public ScheduledObjectsResultHolder() {
    }

    public ScheduledObjectsResultHolder(ScheduledObjectsResult value) {
        this.value = value;
    }

    /**
     * A null v casts without error and sets value to null; any other class goes to throwUOE with
     * the expected and actual type ids.
     */
    public void patch(Ice.Object v) {
        try {
            value = (ScheduledObjectsResult)v;
        }
        catch (ClassCastException ex) {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type() {
        return ScheduledObjectsResult.ice_staticId();
    }
}
