/*
 * Represents NULL, written as tag 0x05 with zero-length content. Every SERNull matches every other
 * one and hashes to 0.
 */
package org.ralreren.common.encoding;

import java.io.IOException;

public class SERNull extends SERObject {

	void encode(SEROutputStream out) throws IOException {
		try {
			out.writeTagged(SERTags.NULL.getValue(), new byte[0]);
		} catch (IOException e) {
			throw new IOException("SERNull: encode failed",e);
		}
	}

	boolean matches(SERObject obj) {
		return (obj instanceof SERNull);
	}

	public int hashCode() {
		return 0;
	}

	public String toString() {
		return "NULL";
	}
}
