/*
 * Envelope for every message: a Header carrying the operation code and an untyped body. Both are
 * plain mutable fields set through setters with no checks.
 */
package com.veldaren.android.message;

import org.ralreren.common.annotation.ANNObject;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;

/**
 * One network message: the header at id 1 and the body at id 2. The body is kept as the raw
 * SEREncodable, both after decoding and after TransformUtil.createMessage; the command that
 * handles the operation turns it into its class.
 */
@ANNType(Message.class)
public class Message {

	@ANNSequence(id=1)
	private Header header;

	@ANNObject(id=2)
	private Object body;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	/**
	 * Returns Object, so the caller must cast or convert the body according to the header's
	 * operation.
	 */
	public Object getBody() {
		return body;
	}

	public void setBody(Object body) {
		this.body = body;
	}
}
