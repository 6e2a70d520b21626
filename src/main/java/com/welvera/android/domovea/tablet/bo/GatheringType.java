/*
 * Names the two gathering kinds, USAGE and REGROUP.
 */
package com.welvera.android.domovea.tablet.bo;

public enum GatheringType {
	USAGE,
	REGROUP;
}
