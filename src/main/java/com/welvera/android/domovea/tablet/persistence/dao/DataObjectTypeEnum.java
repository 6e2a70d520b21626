/*
 * Integer codes for the kinds of data object, held as plain int constants.
 */
package com.welvera.android.domovea.tablet.persistence.dao;

public class DataObjectTypeEnum {
	public final static int GROUP      = 1;
	public final static int SEQUENCE   = 2;
	public final static int HOUSE_STATUS = 3;
	public final static int DEVICE = 4;
	public final static int CAMERA = 5;
	
}
