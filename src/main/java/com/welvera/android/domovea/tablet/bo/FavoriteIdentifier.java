/*
 * Value key that pairs a data object type with an id; equality and hashing use both fields, so it
 * can key hash sets and maps.
 */
package com.welvera.android.domovea.tablet.bo;

public class FavoriteIdentifier
{
	public final int dataObjectType;

	public final String id;

	public FavoriteIdentifier(int dataObjectType, String id)
	{
		this.dataObjectType = dataObjectType;
		this.id = id;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		FavoriteIdentifier that = (FavoriteIdentifier) o;

		// id must be non-null, because a null id throws NullPointerException here and in hashCode.
		return dataObjectType == that.dataObjectType && id.equals(that.id);
	}

	@Override
	public int hashCode() {
		int result = dataObjectType;
		result = 31 * result + id.hashCode();
		return result;
	}
}
