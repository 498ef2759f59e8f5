/*
 * Keeps an ordered list of elements and encodes them as one record with tag 0x30, whose content is
 * the elements' own records placed back to back. encodeElements writes every element to a private
 * buffer first, because writeTagged needs the full length before the content. Equality walks both
 * lists in pairs. hashCode XORs the element hashes, so reordered sequences share a hash.
 */
package org.ralreren.common.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SERSequence extends SERObject {

	private List elements = new ArrayList();

	/**
	 * create a sequence containing the objects of the list
	 */
	public SERSequence(List listVector) {

		// Copies element references into its own list, so later changes to the passed list do not
		// change this sequence, though the element objects themselves are shared.
		Iterator it = listVector.iterator();
		while (it.hasNext()) {
			elements.add(it.next());
		}
	}

	/**
	 * create a sequence containing the objects of the array
	 */
	public SERSequence(SEREncodable[] array) {
		for (int i = 0, s = array.length; i < s; i++) {
			elements.add(array[i]);
		}
	}

	private String indentLines(String dataStructure) {
		String line = System.getProperty("line.separator");

		if (line == null) {
			line = "\n";
		}

		StringBuffer result = new StringBuffer();

		// Each line gets a line separator and a tab in front of it, so every level of nesting in
		// toString adds one more tab.
		String[] lines = dataStructure.split(line);
		for (String s : lines) {
			result.append(line).append("\t").append(s);
		}

		return result.toString();
	}

	/**
	 * 将容器内所有的对象放置到一个新的OutputStream内
	 */
	private byte[] encodeElements() throws IOException {

		ByteArrayOutputStream bOut = new ByteArrayOutputStream();

		SEROutputStream dOut = new SEROutputStream(bOut);

		Iterator e = elements.iterator();

		try {
			while (e.hasNext()) {
				// A null element is written as a NULL record, and an element that is not a
				// SERObject makes writeObject throw IOException.
				dOut.writeObject(e.next());
			}
		} finally {
			dOut.close();
		}

		return bOut.toByteArray();
	}

	void encode(SEROutputStream out) throws IOException {

		byte[] bytes;

		try {
			bytes = encodeElements();
		} catch (IOException e) {
			throw new IOException("SERSequence: encode failed", e);
		}

		try {
			out.writeTagged(SERTags.SEQUENCE.getValue() | SERTags.CONSTRUCTED.getValue(), bytes);

		} catch (IOException e) {
			throw new IOException("SERSequence: encode failed, the inner binary value is " + OctetFormatter.formatHex(bytes), e);
		}
	}

	/**
	 * 对比内容
	 * 
	 * @param other
	 *            另一个SERSequence对象
	 * @return true: 相同, false: 不相同
	 */
	boolean matches(SERObject other) {

		if (!(other instanceof SERSequence)) {
			return false;
		}

		boolean same = (this.size() == ((SERSequence) other).size());

		if (same) {
			Iterator s1 = this.elements.iterator();
			Iterator s2 = ((SERSequence) other).elements.iterator();

			while (s1.hasNext()) {
				SEREncodable obj1 = (SEREncodable) s1.next();
				SEREncodable obj2 = (SEREncodable) s2.next();

				// Two nulls at the same position count as equal, and a null paired with a non-null
				// counts as different.
				if (obj1 != obj2) {
					if (obj1 == null || !obj1.equals(obj2)) {
						return false;
					}
				}
			}
		}

		return same;
	}

	public SEREncodable getValue(int index) {
		return (SEREncodable) elements.get(index);
	}

	public SEREncodable[] getValue() {
		// Passing an empty array lets toArray allocate a new SEREncodable array of the right size.
		SEREncodable[] arrays = new SEREncodable[0];
		return (SEREncodable[]) elements.toArray(arrays);
	}

	public int hashCode() {
		Iterator e = this.elements.iterator();
		int hashCode = 0;

		while (e.hasNext()) {
			Object o = e.next();
			if (null != o) {
				hashCode ^= o.hashCode();
			}
		}
		return hashCode;
	}

	public int size() {
		return elements.size();
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("SEQUENCE or SEQUENCE OF");

		Iterator it = elements.iterator();

		while (it.hasNext()) {
			buf.append(indentLines(it.next().toString()));
		}
		return buf.toString();
	}
}
