/*
 * Writes each record as one tag byte, a four-byte big-endian length and the content. writeObject
 * turns null into an empty NULL record, and for a SERObject it calls that object's encode, which
 * calls back into writeTagged.
 */
package org.ralreren.common.encoding;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SEROutputStream extends FilterOutputStream {
	public SEROutputStream(OutputStream out) {
		super(out);
	}

	// writes the value as 4 big-endian bytes
	private void writeInt(int i) throws IOException {

		byte[] bytes = new byte[4];

		for (int j = 3; j >= 0; j--) {
			// Starting at j = 3 puts the high byte at index 0, so 258 writes 00 00 01 02.
			bytes[3 - j] = (byte) ((i >> (j * 8)) & 0xff);
		}

		write(bytes);
	}

	void writeNull() throws IOException {

		write(SERTags.NULL.getValue());
		writeInt(0);
	}

	void writeTagged(int tag, byte[] bytes) throws IOException {

		write(tag);
		writeInt(bytes.length);
		write(bytes);
	}

	public void writeObject(Object obj) throws IOException {
		if (obj == null) {
			writeNull();
		} else if (obj instanceof SERObject) {
			((SERObject) obj).encode(this);
		} else {
			throw new IOException("object is not SERObject");
		}
	}
}
