// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): reads the contract objects that the house data file describes.
package homeserver;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds a contract object (a class of the package
 * {@code Welvera.Open.Common.CommunicationLayer.ContractsV2}) from an element of the house data
 * file, and copies one.
 * <p>
 * The element is named after the class. Each public field of the class is read from:
 * <ul>
 * <li>an attribute of the same name, for text, numbers, booleans ("true"/"false" or "1"/"0"),
 * and lists of numbers or texts (values separated by ",");</li>
 * <li>a child element of the same name, for an object field (one object element inside), a list
 * of objects (the object elements inside, in order), a map ({@code <Entry Key="" Value=""/>}
 * elements inside; list values separated by ",") or bytes (the UTF-8 text inside).</li>
 * </ul>
 * A field that is not given keeps the value of the class's no-argument constructor; other
 * attributes and child elements are left to the caller.
 */
final class SliceXml {

	static final String PACKAGE = "Welvera.Open.Common.CommunicationLayer.ContractsV2.";

	private SliceXml() {
	}

	/**
	 * @return the object that the element describes
	 */
	static Object read(Element element) {
		try {
			Class<?> type = Class.forName(PACKAGE + element.getTagName());
			Object object = type.newInstance();
			for (Field field : fields(type)) {
				if (element.hasAttribute(field.getName())) {
					field.set(object, parse(field.getType(), element.getAttribute(field.getName())));
				} else {
					Element child = child(element, field.getName());
					if (child != null) {
						field.set(object, readField(field.getType(), field.getGenericType(), child));
					}
				}
			}
			return object;
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("No contract class for <" + element.getTagName() + ">", e);
		} catch (InstantiationException e) {
			throw new IllegalArgumentException(element.getTagName(), e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(element.getTagName(), e);
		}
	}

	/**
	 * @return the objects that the element elements of the parent describe, in document order
	 */
	static List<Object> readAll(Element parent) {
		List<Object> result = new ArrayList<Object>();
		for (Element child : children(parent)) {
			result.add(read(child));
		}
		return result;
	}

	/**
	 * @return a copy of the object: its fields hold copies of the objects, lists and maps that the
	 *         original holds, so a change to one does not show in the other
	 */
	@SuppressWarnings("unchecked")
	static <T> T copy(T object) {
		if (object == null) {
			return null;
		}
		if (object.getClass().isArray()) {
			return (T) copyValue(object);
		}
		try {
			Object copy = object.getClass().newInstance();
			for (Field field : fields(object.getClass())) {
				field.set(copy, copyValue(field.get(object)));
			}
			return (T) copy;
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return a copy of the object as an instance of a base or derived class: the fields both
	 *         classes have are copied, the others keep their default
	 */
	@SuppressWarnings("unchecked")
	static <T> T copyAs(Object object, Class<T> type) {
		try {
			T copy = type.newInstance();
			List<Field> targetFields = fields(type);
			for (Field field : fields(object.getClass())) {
				if (targetFields.contains(field)) {
					field.set(copy, copyValue(field.get(object)));
				}
			}
			return copy;
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the public instance fields of the class and its bases, bases first
	 */
	static List<Field> fields(Class<?> type) {
		List<Field> result = new ArrayList<Field>();
		if (type.getSuperclass() != null && type.getSuperclass().getName().startsWith(PACKAGE)) {
			result.addAll(fields(type.getSuperclass()));
		}
		for (Field field : type.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {
				result.add(field);
			}
		}
		return result;
	}

	static List<Element> children(Element parent) {
		List<Element> result = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				result.add((Element) node);
			}
		}
		return result;
	}

	static Element child(Element parent, String name) {
		for (Element child : children(parent)) {
			if (child.getTagName().equals(name)) {
				return child;
			}
		}
		return null;
	}

	static List<Element> children(Element parent, String name) {
		List<Element> result = new ArrayList<Element>();
		for (Element child : children(parent)) {
			if (child.getTagName().equals(name)) {
				result.add(child);
			}
		}
		return result;
	}

	/**
	 * Reads a text value as the given field type.
	 */
	static Object parse(Class<?> type, String text) {
		if (type == String.class) {
			return text;
		} else if (type == int.class || type == Integer.class) {
			return Integer.valueOf(text.trim());
		} else if (type == long.class || type == Long.class) {
			return Long.valueOf(text.trim());
		} else if (type == double.class || type == Double.class) {
			return Double.valueOf(text.trim());
		} else if (type == byte.class || type == Byte.class) {
			return Byte.valueOf((byte) Integer.parseInt(text.trim()));
		} else if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf("true".equalsIgnoreCase(text.trim()) || "1".equals(text.trim()));
		} else if (type.isArray() && !type.getComponentType().getName().startsWith(PACKAGE)) {
			String[] values = text.trim().length() == 0 ? new String[0] : text.split(",");
			Object array = Array.newInstance(type.getComponentType(), values.length);
			for (int i = 0; i < values.length; i++) {
				Array.set(array, i, parse(type.getComponentType(), values[i].trim()));
			}
			return array;
		}
		throw new IllegalArgumentException("Cannot read " + type.getName() + " from an attribute");
	}

	private static Object readField(Class<?> type, Type genericType, Element element) throws UnsupportedOperationException {
		if (type == byte[].class) {
			return Text.bytes(element.getTextContent());
		} else if (Map.class.isAssignableFrom(type)) {
			Type[] arguments = ((ParameterizedType) genericType).getActualTypeArguments();
			Map<Object, Object> map = new HashMap<Object, Object>();
			for (Element entry : children(element, "Entry")) {
				map.put(parse((Class<?>) arguments[0], entry.getAttribute("Key")), parse((Class<?>) arguments[1], entry.getAttribute("Value")));
			}
			return map;
		} else if (type.isArray()) {
			List<Object> items = readAll(element);
			Object array = Array.newInstance(type.getComponentType(), items.size());
			for (int i = 0; i < items.size(); i++) {
				Array.set(array, i, items.get(i));
			}
			return array;
		} else {
			List<Element> inner = children(element);
			return inner.isEmpty() ? null : read(inner.get(0));
		}
	}

	private static Object copyValue(Object value) {
		if (value == null) {
			return null;
		} else if (value.getClass().getName().startsWith(PACKAGE)) {
			return copy(value);
		} else if (value.getClass().isArray()) {
			int length = Array.getLength(value);
			Object array = Array.newInstance(value.getClass().getComponentType(), length);
			for (int i = 0; i < length; i++) {
				Array.set(array, i, copyValue(Array.get(value, i)));
			}
			return array;
		} else if (value instanceof Map) {
			Map<Object, Object> map = new HashMap<Object, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				map.put(entry.getKey(), copyValue(entry.getValue()));
			}
			return map;
		}
		return value;
	}
}
