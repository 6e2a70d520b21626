/*
 * Gives each notification type an integer code, so callers can pass getValue along and rebuild the
 * constant with findNotificationType.
 */
package com.welvera.open.client.enumerations;

public enum NotificationType {
    BasicNotification(0),
    DoorPhoneNotification(1),
    ExtendedNotification(2),
    SecurityNotification(3);

    private final int value;

    private NotificationType(int value) {
        this.value = value;
    }

    /**
     * Codes start at 0, so 0 is BasicNotification rather than an error; values outside 0 to 3
     * throw a RuntimeException naming the value.
     */
    public static NotificationType findNotificationType(int value) {
        switch (value) {
            case 0:
                return BasicNotification;
            case 1:
                return DoorPhoneNotification;
            case 2:
                return ExtendedNotification;
            case 3:
                return SecurityNotification;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
