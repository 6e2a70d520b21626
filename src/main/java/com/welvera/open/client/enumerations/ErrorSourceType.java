package com.welvera.open.client.enumerations;

/**
 *  Type of element owning an error
 *
 * @see ElementType
 *
 */
public enum ErrorSourceType {

    //! Specifies the device element
    Device(0),
    //! Specifies the camera element
    Camera(1),
    //! Specifies the sequence element
    Sequence(2),
    //! Specifies the HouseStatus specific data element
    HouseStatus(3),
    //! Specifies a group of elements
    Group(4),
    //! Specifies a camera archive
    CameraArchive(5),
    //! Specifies a custom resource
    CustomResource(6),
    //! Specifies another element type (can be an element unknown by the client)
    Other(50);

    /**
     * These codes differ from ElementType: Device is 0 here but 1 there, and the values run in
     * sequence rather than as bit flags.
     */
    private final int value;

    ErrorSourceType (final int retCode) {
        value = retCode;
    }

    /**
     * Accepts 0 to 6 and 50; a value from 7 to 49 or above 50 throws rather than falling back to
     * Other.
     */
    public static ErrorSourceType findErrorCode(final int value) {
        final ErrorSourceType type;

        switch(value) {
            case 0: type = Device; break;
            case 1: type = Camera; break;
            case 2: type = Sequence; break;
            case 3: type = HouseStatus; break;
            case 4: type = Group; break;
            case 5: type = CameraArchive; break;
            case 6: type = CustomResource; break;
            case 50: type = Other; break;
            default: throw new RuntimeException("Unknown error code value :" + value);
        }

        return type;
    }

    public int getValue() {
        return value;
    }

}
