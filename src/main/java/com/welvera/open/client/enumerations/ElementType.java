package com.welvera.open.client.enumerations;

import java.util.EnumSet;

/**
 *  Type of element owning an error or notification
 *
 */
public enum ElementType {

    //! Specifies the device element
    Device(1),
    //! Specifies the camera element
    Camera(2),
    //! Specifies the sequence element
    Sequence(4),
    //! Specifies the house status specific data element
    HouseStatus(8),
    //! Specifies a group of elements
    Group(16),
    //! Specifies the server settings (discovery, session end, ...)
    ServerSettings(32),
    //! Specifies a profile (role i.e. authorizations)
    Profile(64),
    //!< Specifies the energy tariff element
    Tariff(128),
    //! Specifies all elements
    All(255);

    /**
     * Each type is a single bit, so a set of types fits in one int; All is 255, every bit of the
     * low byte.
     */
    private final int type;

    ElementType(final int value) {
        type = value;
    }

    /**
     * An EnumSet holds each type once, so the sum equals a bitwise OR. Example: Device and
     * Sequence give 1 + 4 = 5.
     */
    public static int getValue(final EnumSet<ElementType> types) {
        int status;

        // All wins outright, so other members beside it cannot push the result past 255.
        if (types.contains(ElementType.All)) {
            status = ElementType.All.getType();
        } else {
            // An empty set yields 0.
            status = 0;

            for (final ElementType type : types) {
                status = status + type.getType();
            }
        }

        return status;
    }

    public int getType() {
        return type;
    }
}
