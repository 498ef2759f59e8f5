/*
 * Wraps a byte string that is written under tag 0x04 with its length. Equality is byte-by-byte,
 * hashCode mixes the bytes with small bit shifts, and toString shows the content decoded as UTF-8.
 */
package org.ralreren.common.encoding;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * OCTET_STRING的封装类, 以byte[]的形式存储字节数组数据.
 *
 */
public class SEROctetString extends SERObject {

    private byte[] bytes;


    public SEROctetString(
        byte[] bytes)
    {
        this(bytes, 0, bytes.length);
    }

    public SEROctetString(
        byte[]  bytes,
        int     offset,
        int     length)
    {
        // Copies the requested range, so the caller's array can change afterwards without
        // affecting this object. A range outside the array makes arraycopy throw.
        this.bytes = new byte[length];
        System.arraycopy(bytes, offset, this.bytes, 0, length);
    }


    void encode(
            SEROutputStream out)
            throws IOException {


		try {
			out.writeTagged(SERTags.OCTET_STRING.getValue(), bytes);
		} catch (IOException e) {
			throw new IOException("SEROctetString: encode failed, the inner binary value is " + OctetFormatter.formatHex(bytes), e);
		}

    }

    boolean matches(
            SERObject obj) {

        if (!(obj instanceof SEROctetString)) {
            return false;
        }

        SEROctetString that = (SEROctetString)obj;

        byte []thisBytes = this.bytes;
        byte []thatBytes = that.bytes;

        if (thisBytes.length != thatBytes.length) {
            return false;
        }

        for (int i = 0; i != thisBytes.length; i++) {
            if (thisBytes[i] != thatBytes[i]) {
                return false;
            }
        }

        return true;
    }

    public byte[] getValue() {
        // Returns the internal array, not a copy, so writes to it alter this object's encoding and
        // equality.
        return bytes;
    }

    public int hashCode() {

        int value = 0;
        for (int i = 0; i != bytes.length; i++) {
            // The shift is i % 4 bits, so bytes 01 01 hash to 3.
            value ^= (bytes[i] & 0xff) << (i % 4);
        }

        return value;
    }

    public String toString() {

        String s = null;
        try {
            s = new String(bytes,"utf-8");
        } catch (UnsupportedEncodingException e) {
            //ignore
        }

        return "Octet String: " + ((null == s)? OctetFormatter.formatHex(bytes) : s );
    }
}
