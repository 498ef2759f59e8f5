/*
 * Turns annotated objects into SER trees and SER trees back into objects by reflection. Encoding
 * enters at encode or toSER, which pick a scalar wrapper by type or hand off to listToSER or
 * beanToSER. Decoding enters at decode or decodeList and goes through fromSER, listFromSER and
 * beanFromSER. Both directions share fields(), so a field's place in the SEQUENCE is fixed only by
 * its annotation id and never by declaration order. Text uses utf-8 unless an @ANNString or
 * @ANNSequenceOf names another charset.
 */
package org.ralreren.common.transform;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNBytes;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNObject;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;
import org.ralreren.common.encoding.SERBoolean;
import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SERInputStream;
import org.ralreren.common.encoding.SERInteger;
import org.ralreren.common.encoding.SERNull;
import org.ralreren.common.encoding.SEROctetString;
import org.ralreren.common.encoding.SERSequence;

/**
 * Maps @ANNType classes to SER values and back. A class becomes one SEQUENCE whose element k is
 * its field with annotation id k+1; null is written as SERNull. @ANNObject fields are decoded
 * as the raw SEREncodable. On decode, missing trailing fields keep their defaults and extra
 * trailing elements are ignored.
 */
public final class Transformer {

	private static final String UTF8 = "utf-8";

	private Transformer() {
	}

	public static byte[] encode(Object obj) {
		try {
			// Any IOException from building or serializing the tree is rethrown unchecked, so
			// callers need no throws clause.
			return toSER(obj).getEncoded();
		} catch (IOException e) {
			throw new RuntimeException("encode failed", e);
		}
	}

	public static Object decode(byte[] data, Class<?> type) {
		SERInputStream in = new SERInputStream(data);
		try {
			// Only one top-level object is read from data and decoded.
			return decode(in.readObject(), type);
		} catch (IOException e) {
			throw new RuntimeException("decode failed", e);
		} finally {
			try {
				// A failure to close is swallowed, so it cannot replace the decoded result or an
				// earlier error.
				in.close();
			} catch (IOException e) {
			}
		}
	}

	public static Object decode(SEREncodable value, Class<?> type) {
		return fromSER(value, type, UTF8);
	}

	public static List<Object> decodeList(SEREncodable value, Class<?> elementType) {
		return listFromSER(value, elementType, UTF8);
	}

	/**
	 * By runtime type: SEREncodable as is, Integer, String (utf-8), Boolean, byte[], List, or an
	 * @ANNType object.
	 */
	public static SEREncodable toSER(Object value) {
		// Lists are split here so that each element is converted by its own runtime class. A null
		// value takes Object.class and becomes SERNull.
		if (value instanceof List) {
			List<SEREncodable> list = new ArrayList<SEREncodable>();
			for (Object o : (List<?>) value) {
				list.add(toSER(o));
			}
			return new SERSequence(list);
		}
		return toSER(value, value == null ? Object.class : value.getClass(), UTF8);
	}

	public static SEREncodable toSER(List<?> value, Class<?> elementType) {
		return listToSER(value, elementType, UTF8);
	}

	private static SEREncodable toSER(Object value, Class<?> type, String charset) {
		// Checks run in this order: null first, then a ready-made SEREncodable passes through
		// untouched, and only then does the declared type pick a wrapper. A value whose declared
		// type matches none of the cases ends in beanToSER, which throws unless its class carries
		// @ANNType.
		if (value == null) {
			return new SERNull();
		}
		if (value instanceof SEREncodable) {
			return (SEREncodable) value;
		}
		if (type == Integer.class || type == int.class) {
			return new SERInteger((Integer) value);
		}
		if (type == Boolean.class || type == boolean.class) {
			return new SERBoolean((Boolean) value);
		}
		if (type == String.class) {
			try {
				// String.getBytes(String) throws UnsupportedEncodingException, an IOException, for
				// an unknown charset name.
				return new SEROctetString(((String) value).getBytes(charset));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		if (type == byte[].class) {
			return new SEROctetString((byte[]) value);
		}
		// A List with no @ANNSequenceOf takes the runtime-type path, so its elements are encoded
		// by their own classes and always with utf-8.
		if (value instanceof List) {
			return toSER(value);
		}
		return beanToSER(value);
	}

	private static SEREncodable listToSER(List<?> value, Class<?> elementType, String charset) {
		// A null list is written as SERNull, not as an empty SEQUENCE, so decoding gives back null
		// rather than an empty list.
		if (value == null) {
			return new SERNull();
		}
		List<SEREncodable> list = new ArrayList<SEREncodable>();
		for (Object o : value) {
			list.add(toSER(o, elementType, charset));
		}
		return new SERSequence(list);
	}

	private static SEREncodable beanToSER(Object bean) {
		if (!bean.getClass().isAnnotationPresent(ANNType.class)) {
			throw new IllegalArgumentException("not an @ANNType object: " + bean.getClass());
		}
		List<Field> fields = fields(bean.getClass());
		// There is one slot per id up to the highest id. Fields with ids 1 and 3 give [field 1,
		// SERNull, field 3].
		SEREncodable[] elements = new SEREncodable[fields.size()];
		try {
			for (int i = 0; i < elements.length; i++) {
				Field f = fields.get(i);
				if (f == null) {
					elements[i] = new SERNull();
				} else if (f.isAnnotationPresent(ANNSequenceOf.class)) {
					// The elements are encoded by the annotation's element type and charset, not
					// by their runtime classes.
					ANNSequenceOf a = f.getAnnotation(ANNSequenceOf.class);
					elements[i] = listToSER((List<?>) f.get(bean), a.type(), a.charset());
				} else if (f.isAnnotationPresent(ANNObject.class)) {
					// @ANNObject fields are encoded by runtime type, because their declared type
					// does not say how.
					elements[i] = toSER(f.get(bean));
				} else {
					elements[i] = toSER(f.get(bean), f.getType(), charset(f));
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return new SERSequence(elements);
	}

	private static Object fromSER(SEREncodable value, Class<?> type, String charset) {
		// A missing element and SERNull both decode to null. The casts below throw
		// ClassCastException when the SER kind does not fit the requested type.
		if (value == null || value instanceof SERNull) {
			return null;
		}
		if (type == Integer.class || type == int.class) {
			return ((SERInteger) value).getValue();
		}
		if (type == Boolean.class || type == boolean.class) {
			return ((SERBoolean) value).getValue();
		}
		if (type == String.class) {
			try {
				return new String(((SEROctetString) value).getValue(), charset);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		if (type == byte[].class) {
			return ((SEROctetString) value).getValue();
		}
		if (!type.isAnnotationPresent(ANNType.class)) {
			// Object, SEREncodable: the raw value
			return value;
		}
		// The class that gets built is the one named by the type's @ANNType value, which need not
		// be type itself.
		return beanFromSER((SERSequence) value, type.getAnnotation(ANNType.class).value());
	}

	private static List<Object> listFromSER(SEREncodable value, Class<?> elementType, String charset) {
		if (value == null || value instanceof SERNull) {
			return null;
		}
		// Anything other than a SEQUENCE fails this cast.
		SERSequence seq = (SERSequence) value;
		List<Object> list = new ArrayList<Object>(seq.size());
		for (int i = 0; i < seq.size(); i++) {
			list.add(fromSER(seq.getValue(i), elementType, charset));
		}
		return list;
	}

	private static Object beanFromSER(SERSequence seq, Class<?> type) {
		try {
			// A no-argument constructor of any access is required. Any reflective failure comes
			// back as a RuntimeException that names the type.
			Constructor<?> c = type.getDeclaredConstructor();
			c.setAccessible(true);
			Object bean = c.newInstance();
			List<Field> fields = fields(type);
			// Only indexes present on both sides are read. With three fields and two elements, the
			// third field keeps its default; with four elements, the fourth is ignored.
			int n = Math.min(fields.size(), seq.size());
			for (int i = 0; i < n; i++) {
				Field f = fields.get(i);
				// An unused id has no field to fill, so its element is skipped even when it is not
				// SERNull.
				if (f == null) {
					continue;
				}
				SEREncodable v = seq.getValue(i);
				Object o;
				if (f.isAnnotationPresent(ANNSequenceOf.class)) {
					ANNSequenceOf a = f.getAnnotation(ANNSequenceOf.class);
					o = listFromSER(v, a.type(), a.charset());
				} else if (f.isAnnotationPresent(ANNObject.class)) {
					// The element is stored as it is, with no conversion.
					o = v;
				} else {
					o = fromSER(v, f.getType(), charset(f));
				}
				// a null leaves a primitive at its default
				if (o != null || !f.getType().isPrimitive()) {
					// Field.set rejects null for a primitive field with IllegalArgumentException,
					// so such a field is left untouched instead.
					f.set(bean, o);
				}
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot build " + type, e);
		}
	}

	/**
	 * The annotated fields by id: index k holds the field with id k+1, null where an id is unused.
	 */
	private static List<Field> fields(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		// getDeclaredFields covers only this class, so annotated fields of a superclass are not
		// included. Fields with no id, or an id of 0 or below, are skipped.
		for (Field f : type.getDeclaredFields()) {
			int id = id(f);
			if (id <= 0) {
				continue;
			}
			// Pads with nulls so that index id-1 exists. Ids 2 and 5 give a list of size 5 with
			// fields at indexes 1 and 4. Two fields that share an id leave only one of them in the
			// list.
			while (list.size() < id) {
				list.add(null);
			}
			// Making the field accessible lets private fields be read and written later in encode
			// and decode.
			f.setAccessible(true);
			list.set(id - 1, f);
		}
		return list;
	}

	private static int id(Field f) {
		// The first annotation found in this fixed order supplies the id, so a field carrying two
		// of them uses the earlier one.
		if (f.isAnnotationPresent(ANNInteger.class)) {
			return f.getAnnotation(ANNInteger.class).id();
		}
		if (f.isAnnotationPresent(ANNString.class)) {
			return f.getAnnotation(ANNString.class).id();
		}
		if (f.isAnnotationPresent(ANNBoolean.class)) {
			return f.getAnnotation(ANNBoolean.class).id();
		}
		if (f.isAnnotationPresent(ANNBytes.class)) {
			return f.getAnnotation(ANNBytes.class).id();
		}
		if (f.isAnnotationPresent(ANNSequence.class)) {
			return f.getAnnotation(ANNSequence.class).id();
		}
		if (f.isAnnotationPresent(ANNSequenceOf.class)) {
			return f.getAnnotation(ANNSequenceOf.class).id();
		}
		if (f.isAnnotationPresent(ANNObject.class)) {
			return f.getAnnotation(ANNObject.class).id();
		}
		return 0;
	}

	private static String charset(Field f) {
		// Only @ANNString carries a charset for a single field; every other field falls back to
		// utf-8.
		ANNString a = f.getAnnotation(ANNString.class);
		return a == null ? UTF8 : a.charset();
	}
}
