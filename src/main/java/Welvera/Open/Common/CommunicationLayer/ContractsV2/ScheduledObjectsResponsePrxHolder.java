/*
 * Mutable box for a ScheduledObjectsResponsePrx, so a callee can return a proxy through an
 * argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ScheduledObjectsResponsePrxHolder {
    public ScheduledObjectsResponsePrxHolder() {
    }

    public ScheduledObjectsResponsePrxHolder(ScheduledObjectsResponsePrx value) {
        this.value = value;
    }

    public ScheduledObjectsResponsePrx value;
}
