/*
 * Holds a TriggerException in value. patch stores a decoded object there, and a null v leaves
 * value null. An object of another class is reported through throwUOE with the expected
 * TriggerException id and the object's actual id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TriggerExceptionHolder extends Ice.ObjectHolderBase<TriggerException> {
    public TriggerExceptionHolder() {
    }

    public TriggerExceptionHolder(TriggerException value) {
        this.value = value;
    }

    @Override
    public void patch(Ice.Object v) {
        try {
            value = (TriggerException) v;
        } catch (ClassCastException ex) {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type() {
        return TriggerException.ice_staticId();
    }
}
