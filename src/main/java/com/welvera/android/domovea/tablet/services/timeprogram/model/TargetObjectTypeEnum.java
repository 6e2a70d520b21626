/*
 * Lists the kinds of object a time program can target. Each kind has an id, which getById maps
 * back to a constant (null if no id matches), and a step order. getCorrespondingDataObjectType
 * gives a separate integer code for each kind.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

public enum TargetObjectTypeEnum
{

	NONE(0, 0),

	DEVICE(1, 2),

	SEQUENCE(2, 4),

	CAMERA(3, 3),

	GROUP(4, 1);

	public int id;
	public Integer stepOrder;

	private TargetObjectTypeEnum(int pId, Integer pStepOrder)
	{
		id = pId;
		stepOrder = pStepOrder;
	}

	public static TargetObjectTypeEnum getById(int mode)
	{

		for (TargetObjectTypeEnum tote : values())
		{
			if (tote.id == mode)
			{
				return tote;
			}
		}

		return null;
	}

	public Integer getStepOrder()
	{
		return stepOrder;
	}

	public static Integer getCorrespondingDataObjectType(TargetObjectTypeEnum targetType)
	{
		Integer result=null;
		// NONE matches no case, so it yields null. A null targetType makes the switch throw
		// NullPointerException.
		switch (targetType)
		{
			case DEVICE:
				result=4;
				break;
			case SEQUENCE:
				result=2;
				break;
			case CAMERA:
				result=5;
				break;
			case GROUP:
				result=1;
				break;
		}
		return result;
	}

}
