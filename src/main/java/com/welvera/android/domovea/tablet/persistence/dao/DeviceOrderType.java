/*
 * Six ordering categories, ranging from NONE to ALL.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

public enum DeviceOrderType {
    NONE,
    FAVORITE,
    DEVICE,
    SEQUENCE,
    CAMERA,
    ALL
}
