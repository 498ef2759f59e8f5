package org.ralreren.common.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

//终端显示转换
class OctetFormatter {

  /**
   * Formats the bytes as upper-case hex digits, with a space between
   * each byte for readability. Returns null for null input.
   */
  static String formatHex(byte[] input) {
    if (input == null) {
      return null;
    }
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    byte b;
	try {
      for (int i = 0; i < input.length; i++) {

        b = input[i];
        // Masking before the unsigned shift gives 0..15 for negative bytes too, e.g. 0xAB gives 10
        // ('A') here and 11 ('B') below.
        int b1 = (b & 0xf0) >>> 4;
        int b2 = b & 0x0f;

        //note that this handles >9 values correctly
        bos.write(HEX_DIGITS[b1]);
        bos.write(HEX_DIGITS[b2]);
        bos.write(' ');

        // flush is declared to throw IOException, so the catch below is needed to compile.
        bos.flush();
      }
    }
    catch (IOException ioe) {
      throw new RuntimeException("exception encoding Hex string: " + ioe);
    }

    byte[] retval = bos.toByteArray();
    // Empty input has no trailing space to drop, so return an empty string.
    if (retval.length == 0) {
      return "";
    }
    // drop the trailing space
    return new String(retval, 0, retval.length - 1);
  }

  /**
   * Array used to convert hex values to ascii.
   */
  private final static byte[] HEX_DIGITS = new byte[] { (byte) '0', (byte) '1',
    (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7',
    (byte) '8', (byte) '9', (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D',
    (byte) 'E', (byte) 'F'
  };

}
