/*
 * Holds an INTEGER as raw big-endian content bytes and writes them under tag 0x02. Equality
 * compares those bytes, so 01 and 00 00 00 01 differ even though getValue gives 1 for both.
 */
package org.ralreren.common.encoding;

import java.io.IOException;

public class SERInteger extends SERObject {

	private byte[] bytes;

	public SERInteger(int value) {

		// Always four bytes, most significant first, so 258 becomes 00 00 01 02.
		bytes = new byte[4];
		bytes[0] = (byte) ((value >> 24) & 0xff);
		bytes[1] = (byte) ((value >> 16) & 0xff);
		bytes[2] = (byte) ((value >> 8) & 0xff);
		bytes[3] = (byte) ((value >> 0) & 0xff);
	}

	public SERInteger(byte[] value) {
		// Keeps the caller's array itself, so later changes to that array show through here.
		bytes = value;
	}

	void encode(SEROutputStream out) throws IOException {

		try {
			out.writeTagged(SERTags.INTEGER.getValue(), bytes);
		} catch (IOException e) {
			throw new IOException("SERInteger: encode failed, the inner binary value is " + OctetFormatter.formatHex(bytes), e);
		}

	}

	boolean matches(SERObject obj) {

		if (!(obj instanceof SERInteger))
			return false;

		SERInteger that = ((SERInteger) obj);

		if (this.bytes.length != that.bytes.length)
			return false;

		for (int i = 0; i != this.bytes.length; i++) {
			if (this.bytes[i] != that.bytes[i])
				return false;
		}

		return true;
	}

	/**
	 * Reads up to the first four bytes big-endian, sign-extending shorter content, e.g. FF FF FF FE gives -2.
	 */
	public int getValue() {
		int v = (bytes.length > 0 && bytes[0] < 0) ? -1 : 0;

		for (int i = 0; i < bytes.length && i < 4; i++) {
			v = (v << 8) | (bytes[i] & 0xff);
		}

		return v;
	}

	public int hashCode() {
		int value = 0;

		for (int i = 0; i != bytes.length; i++) {
			// The shift is i % 4 bits, not bytes, so content 01 01 hashes to 1 ^ 2 = 3.
			value ^= (bytes[i] & 0xff) << (i % 4);
		}

		return value;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Integer: ").append(Integer.toString(this.getValue())).append(" [")
				.append(OctetFormatter.formatHex(bytes))
				.append( "]" );
		return buf.toString();
	}
}
