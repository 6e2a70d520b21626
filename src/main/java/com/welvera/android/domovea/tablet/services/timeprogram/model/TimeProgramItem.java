/*
 * Base for time-program items. equals and hashCode combine the mutable id with the fixed type, so
 * two items of the same class with equal ids are equal whatever their other fields hold.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

public abstract class TimeProgramItem
{

	public final TargetTypeEnum type;

	public int id;

	TimeProgramItem(TargetTypeEnum pType)
	{
		type = pType;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		TimeProgramItem that = (TimeProgramItem) o;
		return id == that.id && type == that.type;
	}

	@Override
	public int hashCode()
	{
		int result = id;
		result = 31 * result + (type != null ? type.hashCode() : 0);
		return result;
	}
}
