/*
 * Holds a TriggerDefinition in value. patch stores a decoded object there; a null v casts without
 * error and leaves value null. An object of any other class is reported through throwUOE with the
 * expected and actual type ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TriggerDefinitionHolder extends Ice.ObjectHolderBase<TriggerDefinition> {
    public TriggerDefinitionHolder() {
    }

    public TriggerDefinitionHolder(TriggerDefinition value) {
        this.value = value;
    }

    @Override
    public void patch(Ice.Object v) {
        try {
            value = (TriggerDefinition) v;
        } catch (ClassCastException ex) {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type() {
        return TriggerDefinition.ice_staticId();
    }
}
