package com.welvera.open.client.serializer;

/**
 * Converts values to and from their string form. Unsupported types may give null or an empty
 * string, not an exception.
 */
public interface ISerializer {
	/**
	 * @param serializedValue
	 *            the serialized value
	 * @param targetedType
	 *            the tageted type
	 * @return The deserialized value
	 * @throws SerializationException
	 */
	Object deserialize(String serializedValue, Class<? extends Object> targetedType) throws SerializationException;

	/**
	 * @param objectToSerialize
	 *            the object to serialize
	 * @return The serialized value
	 * @throws SerializationException
	 */
	String serialize(Object objectToSerialize) throws SerializationException;
}
