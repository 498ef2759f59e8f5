/*
 * Decodes records of one tag byte, a four-byte big-endian length and that many content bytes into
 * SERObject values. readObject reads the tag, then readLength, then readBytes, and hands the tag
 * and content to buildObject. A sequence's content is decoded by a nested stream until it returns
 * null, so sequences can nest. On the first end of input readObject returns null, and any later
 * call throws EOFException.
 */
package org.ralreren.common.encoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SERInputStream extends FilterInputStream {

	private boolean endReached = false;

	public SERInputStream(InputStream in) {
		super(in);
	}

	public SERInputStream(byte[] bytes) {
		super(new ByteArrayInputStream(bytes));
	}

	/**
	 * Loops over short reads until exactly four bytes arrive, then joins them big-endian, so 00 00
	 * 01 02 gives 258. A first byte of 0x80 or more gives a negative length, which readBytes
	 * rejects.
	 */
	private int readLength() throws IOException {
		int l = 0;
		byte[] bytes = new byte[4];

		int len = 0;

		while (len < bytes.length) {
			int n = read(bytes, len, bytes.length - len);

			if (n < 0) {
				throw new IOException("EOF found when read length");
			}

			len += n;
		}

		l += ((bytes[0] & 0xff) << 24);
		l += ((bytes[1] & 0xff) << 16);
		l += ((bytes[2] & 0xff) << 8);
		l += ((bytes[3] & 0xff) << 0);

		return l;
	}

	private SEREncodable buildObject(int tag, byte[] value) throws IOException {

		SERObject serObj;

		if (tag == SERTags.NULL.getValue()) {
			serObj = new SERNull();
		} else

		if (tag == SERTags.BOOLEAN.getValue()) {
			// Only the first content byte is kept, and an empty value makes this index throw
			// ArrayIndexOutOfBoundsException.
			serObj = new SERBoolean(value[0]);
		} else

		if (tag == SERTags.INTEGER.getValue()) {
			serObj = new SERInteger(value);
		} else

		if (tag == SERTags.OCTET_STRING.getValue()) {
			serObj = new SEROctetString(value);
		} else

		if (tag == (SERTags.CONSTRUCTED.getValue() | SERTags.SEQUENCE.getValue())) {
			// Tag 0x30 is CONSTRUCTED 0x20 | SEQUENCE 0x10, and its content is itself a run of
			// records.
			SERInputStream sin = new SERInputStream(value);
			List list = new ArrayList();
			SEREncodable o = null;

			try {
				while ((o = sin.readObject()) != null) {
					list.add(o);
				}
			} catch (IOException e) {
				throw new IOException("Build object failed, tye input binaries is: " + OctetFormatter.formatHex(value), e);
			} finally {
				sin.close();
			}

			serObj = new SERSequence(list);

		} else {
			throw new IOException("Invalid encoding tag: " + tag);
		}

		return serObj;
	}

	private byte[] readBytes(int len) throws IOException {
		if (len < 0) {
			throw new IOException("Invalid length: " + len);
		}

		if (len == 0)
			return new byte[0];

		// Reads in chunks of at most 8192 bytes. A read that returns nothing before remaining
		// reaches zero ends the loop, and the check below then throws EOFException.
		int chunk = Math.min(len, 8192);
		byte[] buffer = new byte[chunk];
		ByteArrayOutputStream bos = new ByteArrayOutputStream(chunk);

		int remaining = len;

		do {
			int l = read(buffer, 0, Math.min(buffer.length, remaining));

			if (l <= 0) {
				break;
			}

			bos.write(buffer, 0, l);
			remaining -= l;
		} while (remaining != 0);

		if (remaining != 0) {
			throw new EOFException("EOF encountered in the middle of bytes");
		}

		return bos.toByteArray();
	}

	public SEREncodable readObject() throws IOException {

		int tag = read();

		if (tag == -1) {
			if (endReached) {
				throw new EOFException("Attempt to read past the end of stream.");
			}

			endReached = true;

			return null;
		}

		int len = readLength();
		byte[] value = readBytes(len);

		return buildObject(tag, value);
	}
}
