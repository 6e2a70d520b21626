/*
 * Mutable box that lets a TriggerExceptionPrx be passed back through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TriggerExceptionPrxHolder {
    public TriggerExceptionPrxHolder() {
    }

    public TriggerExceptionPrxHolder(TriggerExceptionPrx value) {
        this.value = value;
    }

    public TriggerExceptionPrx value;
}
