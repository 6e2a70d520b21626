/*
 * Mutable box that lets a TriggerException array be passed back through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TriggerExceptionListHolder {
    public TriggerExceptionListHolder() {
    }

    public TriggerExceptionListHolder(TriggerException[] value) {
        this.value = value;
    }

    public TriggerException[] value;
}
