package com.welvera.android.domovea.tablet.connector.data;

/**
 * Business object holding the data known by an user for a house
 */
public class HouseData {
    public String houseId;
    public String houseName;
    /**
     * convertToHouseData sets only id and name, so this stays false there.
     */
    public boolean online;
}
