package org.ralreren.common.encoding;

/**
 * Tag values written as the first byte of every encoding.
 */
public enum SERTags {
	/**
	 * Tag for boolean data type
	 */
	BOOLEAN(0x01), 
	/**
	 * Tag for integer type
	 */
	INTEGER(0x02), 
	/**
	 * Tag for octet/byte string
	 */
	OCTET_STRING(0x04), 
	/**
	 * NULL Object
	 */
	NULL(0x05), 
	/**
	 * ASN.1 <i>SEQUENCE</i> type, which is
	 * <em>always constructed</em>. The {@link #CONSTRUCTED constructed} flag is
	 * therefore always added.
	 */
	SEQUENCE(0x10), 
	/**
	 * SEQUENCE OF
	 */
	SEQUENCE_OF(0x10), 
	/**
	 * The modifier indicating that the particular value encoding is
	 * constructed, that is composed of other encoding by which, in turn, the
	 * value can be ultimately represented by primitive encodings.
	 */
	CONSTRUCTED(0x20);

	private final int value;

	private SERTags(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
