/*
 * Converts values of a fixed set of types to strings and back: numbers, booleans, strings, dates,
 * time spans and unsigned bytes. deserialize picks a parser by exact equality with the target
 * class, and serialize picks a formatter by the object's exact runtime class, so subclasses match
 * no branch. Most numeric parsing, and Double output, goes through one US-locale DecimalFormat
 * built in the constructor. Dates and time spans go through ISO8601Parser, and booleans travel as
 * "1" or "0". Parse failures become SerializationException.
 */
package com.welvera.open.client.serializer;

import com.welvera.open.client.utils.ISO8601Parser;
import com.welvera.open.client.utils.ISOParseException;
import com.welvera.open.client.utils.TimeSpan;
import com.welvera.open.client.utils.UnsignedByte;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class GenericSerializer implements ISerializer
{
	// Infinity constant
	private static final String INFINITY =  "Infinity";
	
	// NAN constant
	private static final String NOT_A_NUMBER =  "NaN";
	
	// Decimal format symbol
	private DecimalFormatSymbols decimalFormaterSymbols = new DecimalFormatSymbols(Locale.US);
	
	// Decimal format
	private DecimalFormat decimalFormater;
	
	/** Default constructor that initialize the decimal formater */
	public GenericSerializer()
	{
		// The symbols must be customised before the DecimalFormat is built from them, so that it
		// formats and parses these exact strings.
		this.decimalFormaterSymbols.setInfinity(GenericSerializer.INFINITY);
		this.decimalFormaterSymbols.setNaN(GenericSerializer.NOT_A_NUMBER);
		// The pattern has no grouping and allows at most six fraction digits, so 2.5 becomes
		// "2.5", 1.0 becomes "1", and 3.14159265 becomes "3.141593".
		this.decimalFormater = new DecimalFormat("#.######", this.decimalFormaterSymbols);
	}
	
	
	@Override
	public final Object deserialize(String serializedValue, Class<? extends Object> targetedType) throws SerializationException
	{	
		Object deserialized = null;
		
		// When the input is null, only null comes back. When it is empty, only a String target
		// returns the empty string, and every other target returns null.
		if(serializedValue != null && !serializedValue.isEmpty())
		{
			// According to the primitive type, we use the corresponding deserializer
			if (targetedType.equals(Double.class))
			{
				try
				{
					deserialized = this.decimalFormater.parse(serializedValue).doubleValue();
				}
				catch (ParseException e)
				{
					throw new SerializationException(String.format("Unable to parse %s to double", serializedValue));
				}
			}
			
			else if (targetedType.equals(Float.class))
			{
				try
				{
					deserialized = this.decimalFormater.parse(serializedValue).floatValue();
				}
				catch (ParseException e)
				{
					throw new SerializationException(String.format("Unable to parse %s to float", serializedValue));
				}
			}
			else if (targetedType.equals(Byte.class))
			{
				try
				{
					// DecimalFormat accepts fractions, and byteValue keeps only the low eight
					// bits. So "1.9" gives 1 and "300" gives 44, without an exception.
					deserialized = this.decimalFormater.parse(serializedValue).byteValue();
				}
				catch (ParseException e)
				{
					throw new SerializationException(String.format("Unable to parse %s to byte", serializedValue));
				}
			}
			else if (targetedType.equals(UnsignedByte.class))
			{
				try
				{
					// The same narrowing as the Byte branch applies before the value is wrapped.
					deserialized = new UnsignedByte(this.decimalFormater.parse(serializedValue).byteValue());
				}
				catch (ParseException e)
				{
					throw new SerializationException(String.format("Unable to parse %s to byte", serializedValue));
				}
			}
			else if (targetedType.equals(Integer.class))
			{
				try
				{
					// intValue drops the fraction, so "7.8" yields 7.
					deserialized = this.decimalFormater.parse(serializedValue).intValue();
				}
				catch (ParseException e)
				{
					throw new SerializationException(String.format("Unable to parse %s to int", serializedValue));
				}
			}
			else if (targetedType.equals(TimeSpan.class))
			{
				try
				{
					deserialized = ISO8601Parser.parseTimeSpan(serializedValue);
				}
				catch (ISOParseException e)
				{
					throw new SerializationException(String.format("Unable to parse %s to TimeSpan", serializedValue));
				}
				
			}
			else if (targetedType.equals(Date.class))
			{
				try
				{
					deserialized = ISO8601Parser.parseDateTime(serializedValue);
				}
				catch (ISOParseException e)
				{
					throw new SerializationException(String.format("Unable to parse %s to Date", serializedValue));
				}
				
			}
			else if (targetedType.equals(Boolean.class))
			{	
				// The match is exact, so "true", "TRUE" and " 1" all throw.
				if (serializedValue.equals("1"))
				{
					deserialized = true;
				}
				else if (serializedValue.equals("0"))
				{
					deserialized = false;
				}
				else
				{
					throw new SerializationException("A valid serialized boolean value should be 0 or 1");
				}
			}
			else if (targetedType.equals(Long.class))
			{
				try
				{
					// Unlike the other integer types, Long uses strict parsing, so "5.0" fails
					// here while the Integer branch accepts it as 5.
					deserialized = Long.parseLong(serializedValue);
				}
				catch (NumberFormatException e)
				{
					throw new SerializationException(String.format("Unable to parse %s to long", serializedValue));
				}
			}
			else if (targetedType.equals(String.class))
			{
				deserialized = serializedValue;
			}
			else
			{
				// A target type with no branch yields null rather than an exception.
				deserialized = null;
			}
		}
		else if (serializedValue != null && serializedValue.isEmpty() && targetedType.equals(String.class))
		{
			deserialized = serializedValue;
		}
		else
		{
			deserialized = null;
		}
		
		if(deserialized != null)
		{
			return deserialized;
		}
		else
		{
			return null;
		}
	}
	
	
	@Override
	public final String serialize(Object objectToSerialize) throws SerializationException
	{
		// This empty result is returned for null input and for any non-enum class that matches no
		// branch.
		String serializedValue = "";
		
		if (objectToSerialize!= null)
		{
			Class<?> objectClass = objectToSerialize.getClass();
			// According to the primitive type, we use the correspondant serializer
			if (objectClass.equals(Double.class))
			{
				serializedValue = this.decimalFormater.format((Double) objectToSerialize);
			}
			
			else if (objectClass.equals(Float.class))
			{
				// Float goes through toString instead of the six-digit pattern, so its text can
				// differ in form from Double's, for example 1.0E10.
				serializedValue = ((Float) objectToSerialize).toString();
			}
			else if (objectClass.equals(Byte.class))
			{
				serializedValue = ((Byte) objectToSerialize).toString();
			}
			else if (objectClass.equals(UnsignedByte.class))
			{
				serializedValue = ((UnsignedByte) objectToSerialize).toString();
			}
			else if (objectClass.equals(Integer.class))
			{
				serializedValue = ((Integer) objectToSerialize).toString();
			}
			else if (objectClass.equals(Long.class))
			{
				serializedValue = ((Long) objectToSerialize).toString();
			}
			else if (objectClass.equals(TimeSpan.class))
			{
				serializedValue = ISO8601Parser.getIsoInterval((TimeSpan) objectToSerialize);
			}
			else if (objectClass.equals(Date.class))
			{
				serializedValue = ISO8601Parser.getIsoDateNoMillis((Date) objectToSerialize);
			}
			else if (objectClass.equals(Boolean.class))
			{
				// This mirrors the only two strings deserialize accepts for Boolean.
				serializedValue = (Boolean)objectToSerialize ? "1" : "0";
			}
			else if (objectClass.equals(String.class))
			{
				serializedValue = objectToSerialize.toString();
			}
			else if (objectClass.isEnum())
			{
				// Enum classes throw instead of falling through to the empty string, so callers
				// must pass the enum's underlying primitive value.
				throw new SerializationException("Enum type not supported, must provided the enum value as a primitive type");
			}
		}

		return serializedValue;
	}
}
