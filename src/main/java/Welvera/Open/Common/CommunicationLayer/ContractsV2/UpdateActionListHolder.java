/*
 * Mutable box that lets a ProfileItemOperation array be returned through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateActionListHolder {
    public UpdateActionListHolder() {
    }

    public UpdateActionListHolder(ProfileItemOperation[] value) {
        this.value = value;
    }

    public ProfileItemOperation[] value;
}
