/*
 * Wraps an operation code and a body, converted by Transformer.toSER, into a fresh Message with
 * its own Header. Both overloads end in create, and no state is shared between calls.
 */
package com.veldaren.android.def.util;

import com.veldaren.android.message.Header;
import com.veldaren.android.message.Message;

import java.util.List;

import org.ralreren.common.transform.Transformer;

/**
 * Builds outgoing messages. The body is turned into its SEREncodable at once. The second
 * argument has no place on the wire and is ignored.
 */
public final class TransformUtil {

	private TransformUtil() {
	}

	public static Message createMessage(int operation, int unused, Object body) {
		return create(operation, Transformer.toSER(body));
	}

	/**
	 * For a List body, whose element type is erased at run time.
	 */
	public static Message createMessage(int operation, int unused, List<?> body, Class<?> elementType) {
		return create(operation, Transformer.toSER(body, elementType));
	}

	/**
	 * Takes a body that is already converted and stores it as given. Each call builds a new
	 * Header, so returned messages never share one.
	 */
	private static Message create(int operation, Object body) {
		Header header = new Header();
		header.setOperation(operation);
		Message msg = new Message();
		msg.setHeader(header);
		msg.setBody(body);
		return msg;
	}
}
