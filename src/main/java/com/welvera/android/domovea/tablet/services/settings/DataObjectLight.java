/*
 * Minimal record of a stored object; getKey joins dataObjectType and objectId, so type 4 with id
 * "7" gives "4_7".
 */
package com.welvera.android.domovea.tablet.services.settings;

public class DataObjectLight
{
    public int id;
    public String objectId;
    public String objectName;
    public int dataObjectType;
    public int objectType;
    
    public String getKey()
    {
    	return dataObjectType + "_" + objectId;
    }
}
