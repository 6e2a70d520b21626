/*
 * Gives each notification button an integer code from 0 to 3 and turns a code back into its button
 * through findNotificationButton.
 */
package com.welvera.open.client.enumerations;

public enum NotificationButton {
    Ok(0),
    Cancel(1),
    Yes(2),
    No(3);

    private final int value;

    private NotificationButton(int value) {
        this.value = value;
    }

    /**
     * Only 0 to 3 are accepted; for instance 3 returns No and 4 throws a RuntimeException.
     */
    public static NotificationButton findNotificationButton(int value) {
        switch (value) {
            case 0:
                return Ok;
            case 1:
                return Cancel;
            case 2:
                return Yes;
            case 3:
                return No;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
