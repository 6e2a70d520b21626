/*
 * Mutable box for a ScheduledObjectPrx, so a callee can hand back a proxy by reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ScheduledObjectPrxHolder {
    public ScheduledObjectPrxHolder() {
    }

    public ScheduledObjectPrxHolder(ScheduledObjectPrx value) {
        this.value = value;
    }

    public ScheduledObjectPrx value;
}
