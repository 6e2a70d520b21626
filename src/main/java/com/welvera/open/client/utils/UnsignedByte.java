package com.welvera.open.client.utils;

/**
 * An unsigned 8-bit value in the range 0 to 255.
 */
public class UnsignedByte implements Comparable<UnsignedByte>
{

	/** The Constant INTERNAL_MIN_VALUE. */
	private static final int INTERNAL_MIN_VALUE = 0;

	/** The Constant INTERNAL_MAX_VALUE. */
	private static final int INTERNAL_MAX_VALUE = 0xff;

	/** The Constant MIN_VALUE. */
	public static final UnsignedByte MIN_VALUE = new UnsignedByte(0);

	/** The Constant MAX_VALUE. */
	public static final UnsignedByte MAX_VALUE = new UnsignedByte(0xff);

	/**
	 * Represents the value of the UnsignedByte.
	 */
	private int internalValue;

	/**
	 * Initialize a new instance of the {@link UnsignedByte} class from the bits of a byte.
	 * 
	 * @param value
	 *            Number as byte.
	 */
	public UnsignedByte(final byte value)
	{
		final int tempInt = value;
		// The byte widens with sign extension, and masking keeps only the low 8 bits, so (byte) -1
		// gives 255.
		this.internalValue = tempInt & 0xff;
	}

	/**
	 * UnsignedByte constructor using an int value.
	 * 
	 * @param internalValue
	 *            the value, between 0 and 255
	 */
	public UnsignedByte(final int internalValue)
	{
		super();
		// Values outside 0 to 255 are rejected rather than masked, unlike in the byte constructor.
		if (internalValue < INTERNAL_MIN_VALUE || internalValue > INTERNAL_MAX_VALUE)
		{
			throw new RuntimeException("UnsignedByte too long");
		}

		this.internalValue = internalValue;
	}

	/**
	 * Converts the value of a specified instance of {@link UnsignedByte} to its equivalent string representation.
	 * 
	 * @param ub
	 *            instance as UnsignedByte;
	 * 
	 * @return String of internalValue.
	 */
	public static String toString(final UnsignedByte ub)
	{
		// A null argument throws NullPointerException.
		return ub.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public final int compareTo(final UnsignedByte o)
	{
		// The values all fit in 0 to 255, so subtracting could not overflow either; the explicit
		// form returns only -1, 0 or 1.
		return this.internalValue > o.internalValue ? 1 : (this.internalValue < o.internalValue ? -1 : 0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		final UnsignedByte other = (UnsignedByte) obj;
		if (this.internalValue != other.internalValue)
		{
			return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public final int hashCode()
	{
		final int prime = 31;
		// The hash is 31 plus the value, so distinct values get distinct hashes: 0 gives 31 and
		// 255 gives 286.
		int result = prime;
		result += this.internalValue;
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString()
	{
		return Integer.toString(this.internalValue);
	}
}
