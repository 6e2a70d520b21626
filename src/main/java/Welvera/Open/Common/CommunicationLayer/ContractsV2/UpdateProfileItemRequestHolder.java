/*
 * Holds an UpdateProfileItemRequest in value. patch stores a decoded object there, and a null v
 * leaves value null. An object of another class is reported through throwUOE with the
 * UpdateProfileItemRequest id and the object's own id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateProfileItemRequestHolder extends Ice.ObjectHolderBase<UpdateProfileItemRequest> {
    public UpdateProfileItemRequestHolder() {
    }

    public UpdateProfileItemRequestHolder(UpdateProfileItemRequest value) {
        this.value = value;
    }

    @Override
    public void patch(Ice.Object v) {
        try {
            value = (UpdateProfileItemRequest) v;
        } catch (ClassCastException ex) {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type() {
        return UpdateProfileItemRequest.ice_staticId();
    }
}
