package org.ralreren.common.encoding;

import java.io.IOException;

/**
 * BOOLEAN value with a single content byte: tag 0x01, length 1, then the byte.
 */
public class SERBoolean
    extends SERObject
{
    private byte value;
    
    /**
     * return a BOOLEAN from the passed in byte.
     * 
     * @param value the raw byte, non-zero meaning true.
     */
    public SERBoolean(byte value)
    {
        this.value = value;
    }
    
    /**
     * return a BOOLEAN from the passed in boolean.
     * 
     * @param value true or false depending on the value required.
     */
    public SERBoolean(boolean value)
    {
        // true is stored as 0xff and false as 0x00.
        this.value = (value) ? (byte)0xff : (byte)0x00;
    }
    
    void encode(
        SEROutputStream      out)
        throws IOException
    {
        byte[] octets = new byte[1];
        octets[0] = value;
		try {
	        // Encoded as 01 00 00 00 01 FF for true.
	        out.writeTagged(SERTags.BOOLEAN.getValue(), octets);
		} catch (IOException e) {
			throw new IOException("SERBoolean: encode failed, the inner binary value is " + OctetFormatter.formatHex(octets),e);
		}
    }
    
    boolean matches(
        SERObject     other)
    {
        if (other == null || !(other instanceof SERBoolean))
        {
            return false;
        }
        
        // Raw bytes are compared, so a value read as 0x01 does not match new SERBoolean(true),
        // which holds 0xff.
        return (value == ((SERBoolean)other).value);
    }

    public boolean getValue()
    {
        return (value != 0) ? true : false;
    }

    public int hashCode()
    {
        // Uses the raw byte so that values that match hash alike.
        return value;
    }

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Boolean: ").append(getValue() ? "true" : "false").append(" [")
		.append(OctetFormatter.formatHex(new byte[]{value}))
		.append( "]" );
		return buf.toString();
				
	}
}
