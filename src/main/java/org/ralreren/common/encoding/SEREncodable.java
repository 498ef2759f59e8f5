package org.ralreren.common.encoding;

import java.io.IOException;

/**
 * getEncoded gives the tag byte, a 4-byte length and the content.
 */
public interface SEREncodable {

	/**
	 * return the SER encoding of the object.
	 * 
	 * @return a byte array representing the object in SER
	 * @exception IOException if the encoding cannot be created
	 */
	public byte[] getEncoded() throws IOException;

}
