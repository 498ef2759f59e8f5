/*
 * These tests wrap bodies with TransformUtil.createMessage, run them through Transformer.encode
 * and Transformer.decode, then turn the decoded body into a typed object and compare it field by
 * field. They cover nested objects, non-ASCII and null strings, both boolean values, lists of
 * records, strings and integers, and records decoded into classes with fewer or more fields. One
 * test pins the exact bytes of a small message. Another checks that a command built by a
 * CommandFactory gets its body already converted to the class named in its ANNCommand annotation.
 */
package org.ralreren.common.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.common.CmDtIntString;
import com.veldaren.android.message.common.CmDtIntStringBool;
import com.veldaren.android.message.gmwzq.WZQNMGOSTONE;
import com.veldaren.android.message.gmwzq.WZQStonePosition;
import com.veldaren.android.message.match.RegisterRequest;
import com.veldaren.android.message.room.RoomPropertyInfo;
import com.veldaren.android.message.room.RoomPropertyMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.ralreren.common.annotation.ANNCommand;
import org.ralreren.common.encoding.SEREncodable;

public class TransformerTest {

	/** Encodes as a message, decodes the frame payload and converts the body back. */
	private static Object roundTrip(Object body, Class<?> type) {
		// Every round trip uses operation 50001 and checks it after decoding, so a shifted or
		// damaged header fails the test even when the body still reads back.
		byte[] bytes = Transformer.encode(TransformUtil.createMessage(50001, 0, body));
		Message msg = (Message) Transformer.decode(bytes, Message.class);
		assertEquals(50001, msg.getHeader().getOperation());
		// After the first decode the body is still an encoded record, so it needs a second decode
		// into the class under test.
		return Transformer.decode((SEREncodable) msg.getBody(), type);
	}

	@Test
	public void intStringNested() {
		WZQNMGOSTONE m = new WZQNMGOSTONE();
		m.setRoomid(7);
		// Mixing multi-byte and ASCII characters checks that string lengths are counted in encoded
		// bytes, not in characters.
		m.setUserid("用户u1");
		// A negative value checks that signed integers keep their sign.
		m.setLefttime(-3);
		WZQStonePosition p = new WZQStonePosition();
		p.setPx(14);
		p.setPy(2);
		p.setCol(1);
		m.setStnposition(p);
		WZQNMGOSTONE r = (WZQNMGOSTONE) roundTrip(m, WZQNMGOSTONE.class);
		assertEquals(7, r.getRoomid());
		assertEquals("用户u1", r.getUserid());
		assertEquals(-3, r.getLefttime());
		assertEquals(14, r.getStnposition().getPx());
		assertEquals(2, r.getStnposition().getPy());
		assertEquals(1, r.getStnposition().getCol());
	}

	@Test
	public void nullStringAndBoolean() {
		CmDtIntStringBool m = new CmDtIntStringBool();
		// The string is left unset, so this checks that a null string comes back as null and not
		// as an empty string.
		m.setVal_int(3);
		m.setVal_bool(true);
		CmDtIntStringBool r = (CmDtIntStringBool) roundTrip(m, CmDtIntStringBool.class);
		assertEquals(3, r.getVal_int());
		assertNull(r.getVal_str());
		assertTrue(r.isVal_bool());
		// Both true and false are decoded, so a boolean that always reads back as one fixed value
		// cannot pass.
		m.setVal_bool(false);
		assertFalse(((CmDtIntStringBool) roundTrip(m, CmDtIntStringBool.class)).isVal_bool());
	}

	@Test
	public void lists() {
		RoomPropertyInfo a = new RoomPropertyInfo();
		a.setId(21);
		a.setValue("bob");
		RoomPropertyInfo b = new RoomPropertyInfo();
		// The second element gets no value, so a null inside a list element must come back as null
		// too.
		b.setId(4);
		RoomPropertyMessage m = new RoomPropertyMessage();
		m.setRoomId(5);
		m.setProps(Arrays.asList(a, b));
		RoomPropertyMessage r = (RoomPropertyMessage) roundTrip(m, RoomPropertyMessage.class);
		assertEquals(2, r.getProps().size());
		assertEquals("bob", r.getProps().get(0).getValue());
		assertEquals(4, r.getProps().get(1).getId());
		assertNull(r.getProps().get(1).getValue());

		RegisterRequest q = new RegisterRequest();
		q.setItemAction("a~b");
		// A null in the middle of a string list must keep its position, so the list stays three
		// elements long.
		q.setExtentions(Arrays.asList("x", null, "z"));
		assertEquals(Arrays.asList("x", null, "z"), ((RegisterRequest) roundTrip(q, RegisterRequest.class)).getExtentions());

		List<Integer> ids = Arrays.asList(1, 2);
		// The element class Integer is passed here, and decodeList needs the same class to read
		// the list back.
		Message msg = TransformUtil.createMessage(3302, 0, ids, Integer.class);
		Message back = (Message) Transformer.decode(Transformer.encode(msg), Message.class);
		assertEquals(new ArrayList<Object>(ids), Transformer.decodeList((SEREncodable) back.getBody(), Integer.class));
	}

	@Test
	public void toleratesShorterAndLongerRecords() {
		CmDtIntStringBool m = new CmDtIntStringBool();
		m.setVal_int(9);
		m.setVal_str("s");
		m.setVal_bool(true);
		// Three fields are decoded into a class with two, so the extra trailing field must be
		// skipped.
		CmDtIntString shorter = (CmDtIntString) roundTrip(m, CmDtIntString.class);
		assertEquals("s", shorter.getVal_str());
		// Going the other way, the missing boolean has to come back as false.
		CmDtIntStringBool longer = (CmDtIntStringBool) roundTrip(shorter, CmDtIntStringBool.class);
		assertEquals(9, longer.getVal_int());
		assertFalse(longer.isVal_bool());
	}

	@Test
	public void goldenHeartBeat() {
		// frame 00 00 00 1C, then the encoded message
		byte[] expected = { 0x30, 0, 0, 0, 0x17, 0x30, 0, 0, 0, 0x09, 0x02, 0, 0, 0, 0x04, 0, 0, 0x08, 0x36,
				0x02, 0, 0, 0, 0x04, 0, 0, 0, 0x01 };
		// Heartbeat operation 2102 with body 1. The whole output must match byte for byte, so any
		// change to the encoding layout breaks this test.
		byte[] bytes = Transformer.encode(TransformUtil.createMessage(2102, 0, 1));
		// 0x1C is 28, the size of the expected array.
		assertEquals(0x1C, bytes.length);
		assertArrayEquals(expected, bytes);
	}

	@Test
	public void commandGetsTypedBody() {
		// A one-element array lets the anonymous command store what it received, since it cannot
		// assign a local variable.
		final Object[] got = new Object[1];
		CommandFactory factory = new CommandFactory() {
			@Override
			protected Command create() {
				return new Command() {
					// This passes only if the command from createInstance converts the raw decoded
					// body into CmDtIntString before this method runs. Otherwise the cast below
					// throws.
					@Override
					@ANNCommand(CmDtIntString.class)
					public void execute(Object message) {
						got[0] = message;
					}
				};
			}
		};
		CmDtIntString m = new CmDtIntString();
		m.setVal_int(907);
		m.setVal_str("u2");
		Message msg = (Message) Transformer.decode(Transformer.encode(TransformUtil.createMessage(907, 0, m)), Message.class);
		factory.createInstance().execute(msg.getBody());
		CmDtIntString r = (CmDtIntString) got[0];
		assertEquals(907, r.getVal_int());
		assertEquals("u2", r.getVal_str());
	}
}
