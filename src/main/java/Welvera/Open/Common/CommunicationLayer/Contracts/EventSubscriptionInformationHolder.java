/*
 * Mutable wrapper around one EventSubscriptionInformation reference; value stays null after the
 * no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class EventSubscriptionInformationHolder {
    public EventSubscriptionInformationHolder() {
    }

    public EventSubscriptionInformationHolder(EventSubscriptionInformation value) {
        this.value = value;
    }

    public EventSubscriptionInformation value;
}
