/*
 * Enumerates twelve object kinds, each with an integer code from 0 to 11 equal to its declaration
 * position. getValue exposes the code and findObjectType turns it back into the constant.
 */
package com.welvera.open.client.enumerations;

public enum ObjectType {
    Group(0),
    Profile(1),
    Resource(2),
    Device(3),
    Sequence(4),
    HouseStatus(5),
    Other(6),
    Camera(7),
    CameraPreset(8),
    CameraArchive(9),
    HouseStatusInstance(10),
    ProfileExtension(11);

    private final int value;

    private ObjectType(int value) {
        this.value = value;
    }

    /**
     * Maps codes 0 through 11 one to one onto the constants, e.g. 10 gives HouseStatusInstance.
     * Any other code throws a RuntimeException, so a new constant needs a matching case here.
     */
    public static ObjectType findObjectType(int value) {
        switch (value) {
            case 0:
                return Group;
            case 1:
                return Profile;
            case 2:
                return Resource;
            case 3:
                return Device;
            case 4:
                return Sequence;
            case 5:
                return HouseStatus;
            case 6:
                return Other;
            case 7:
                return Camera;
            case 8:
                return CameraPreset;
            case 9:
                return CameraArchive;
            case 10:
                return HouseStatusInstance;
            case 11:
                return ProfileExtension;

            default:
                throw new RuntimeException("Unknown value :" + value);
        }
    }

    public int getValue() {
        return value;
    }
}
