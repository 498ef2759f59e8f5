package org.ralreren.common.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Subclasses define equality through matches and must keep hashCode consistent with it.
 */
public abstract class SERObject implements SEREncodable {

	abstract void encode(SEROutputStream out) throws IOException;

	abstract boolean matches(SERObject o);

	public abstract int hashCode();

	/**
	 * Return true if this object represents the same object as the
	 * rhsObject.
	 * 
	 * @param rhsObject
	 *            object to be compared with "this".
	 * @return true if the objects are equal. False otherwise.
	 */
	public boolean equals(Object rhsObject) {
		if (this == rhsObject) {
			return true;
		}

		if (!(rhsObject instanceof SERObject)) {
			return false;
		}

		// Only reached with a non-null SERObject, so matches may assume that.
		return matches((SERObject) rhsObject);
	}

	public byte[] getEncoded() throws IOException {

		ByteArrayOutputStream out = new ByteArrayOutputStream();

		SEROutputStream seroutput = new SEROutputStream(out);

		try {
			seroutput.writeObject(this);
			// The bytes are taken before close, inside the try.
			return out.toByteArray();
		} finally {
			seroutput.close();
		}

	}

}
