/*
 * Mutable box for a ScheduledObject array, so a callee can replace the whole array.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ScheduledObjectsListHolder {
    public ScheduledObjectsListHolder() {
    }

    public ScheduledObjectsListHolder(ScheduledObject[] value) {
        this.value = value;
    }

    public ScheduledObject[] value;
}
