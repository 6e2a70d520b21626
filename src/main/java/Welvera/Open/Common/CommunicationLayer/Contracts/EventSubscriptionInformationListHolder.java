/*
 * Mutable wrapper around one EventSubscriptionInformation array; value stays null after the
 * no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class EventSubscriptionInformationListHolder {
    public EventSubscriptionInformationListHolder() {
    }

    public EventSubscriptionInformationListHolder(EventSubscriptionInformation[] value) {
        this.value = value;
    }

    public EventSubscriptionInformation[] value;
}
