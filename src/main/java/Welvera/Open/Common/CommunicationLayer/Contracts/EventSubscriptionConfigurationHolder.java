/*
 * Mutable wrapper around one EventSubscriptionConfiguration reference; value stays null after the
 * no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class EventSubscriptionConfigurationHolder {
    public EventSubscriptionConfigurationHolder() {
    }

    public EventSubscriptionConfigurationHolder(EventSubscriptionConfiguration value) {
        this.value = value;
    }

    public EventSubscriptionConfiguration value;
}
