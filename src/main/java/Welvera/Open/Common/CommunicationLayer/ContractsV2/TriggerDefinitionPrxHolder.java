/*
 * Mutable box that lets a method hand a TriggerDefinitionPrx back through a parameter; value
 * starts null with the no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TriggerDefinitionPrxHolder {
    public TriggerDefinitionPrxHolder() {
    }

    public TriggerDefinitionPrxHolder(TriggerDefinitionPrx value) {
        this.value = value;
    }

    public TriggerDefinitionPrx value;
}
