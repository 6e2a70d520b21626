/*
 * Lists profile item types with integer codes 0 to 2, and findProfileItemType turns a code back
 * into its constant.
 */
package com.welvera.open.client.enumerations;

public enum ProfileItemType {
    Profile(0),
    ProfileExtension(1),
    Favorite(2);

    private final int value;

    private ProfileItemType(int value) {
        this.value = value;
    }

    /**
     * For example 2 returns Favorite; codes outside 0 to 2 throw a RuntimeException carrying the
     * value.
     */
    public static ProfileItemType findProfileItemType(int value) {
        switch (value) {
            case 0:
                return Profile;
            case 1:
                return ProfileExtension;
            case 2:
                return Favorite;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
