/*
 * Holds a ScheduledObject reference that the stream sets through patch once the object is decoded.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class ScheduledObjectHolder extends ObjectHolderBase<ScheduledObject> {
    public ScheduledObjectHolder() {
    }

    public ScheduledObjectHolder(ScheduledObject value) {
        this.value = value;
    }

    /**
     * A null v casts without error and leaves value null; an object of another type goes to
     * throwUOE with the expected and actual ids.
     */
    public void patch(Ice.Object v) {
        try {
            value = (ScheduledObject)v;
        }
        catch (ClassCastException ex) {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type() {
        return ScheduledObject.ice_staticId();
    }
}
