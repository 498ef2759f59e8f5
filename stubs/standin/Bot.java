/*
 * Part of the game-server stand-in (see StandInServer): a player inside the stand-in that takes
 * the second seat when no other user does. It gets the same messages a client would and answers
 * through StandInServer.handle like one: it readies, agrees to rules, undo and draw, plays the
 * Renju opening by stone count (moves 2 and 3 in their squares, no swap at 3, stone 4, two
 * unequal 5th candidates, removal of one) and then a winning, blocking or adjacent move.
 */
package standin;

import com.veldaren.android.message.common.*;
import com.veldaren.android.message.gmwzq.*;
import com.veldaren.android.message.room.BJoinRoomResponse;
import com.veldaren.android.message.room.RoomTip;
import standin.StandInServer.Account;
import standin.StandInServer.Conn;

class Bot extends Conn {

	static Bot create() {
		int n = ++StandInServer.nextBot;
		return login(new Account("robot" + n, "", "Robot " + n, 127));
	}

	/** Online as the given account: others get it in 101. */
	static Bot login(Account a) {
		Bot b = new Bot();
		b.acc = a;
		for (Conn o : StandInServer.online.values())
			o.send(101, java.util.Arrays.asList(a.info()));
		StandInServer.online.put(a.id, b);
		return b;
	}

	void quit() {
		closed = true;
		StandInServer.offline(this);
	}

	@Override
	void send(final int op, final Object body) {
		if (!closed)
			StandInServer.later(300, () -> {
				if (!closed)
					react(op, body);
			});
	}

	void act(int op, Object body) {
		StandInServer.handle(this, op, body);
	}

	void react(int op, Object b) {
		String me = acc.id;
		switch (op) {
		case 50102:
			ready(((BJoinRoomResponse) b).getRoomId());
			break;
		case 907:
			ready(((CmDtIntString) b).getVal_int());
			break;
		case 83: {
			CmDtIntStringBool m = (CmDtIntStringBool) b;
			if (m.isVal_bool() && !me.equals(m.getVal_str()))
				ready(m.getVal_int());
			break;
		}
		case 85: {
			CmDtIntStrStrInt m = (CmDtIntStrStrInt) b;
			if (me.equals(m.getVal_str_1()))
				offer(m.getVal_int_1());
			break;
		}
		case 50006: {
			RoomTip t = (RoomTip) b;
			if (!t.isGrade() && me.equals(t.getRoomOwner()))
				offer(t.getRoomId());
			break;
		}
		case 50011: {
			CGmConsultion g = (CGmConsultion) b;
			Room r = StandInServer.room(g.getRoomid());
			if (r == null)
				break;
			act(50012, intInt(0, r.id));
			// as owner, a counter-offer it accepted is started by it; the colour is seen from the sender
			if (me.equals(r.owner)) {
				int c = g.getStoneColor() == 0 ? 1 + (int) (Math.random() * 2) : g.getStoneColor();
				act(50015, intStr(r.id, c == 1 ? r.rival : me));
			}
			break;
		}
		case 50013: {
			CmDtIntInt m = (CmDtIntInt) b;
			Room r = StandInServer.room(m.getVal_int_2());
			if (m.getVal_int_1() == 0 && r != null && me.equals(r.owner))
				act(50015, intStr(r.id, r.rival));
			break;
		}
		case 50031:
		case 50035:
		case 52008: {
			CmDtIntString m = (CmDtIntString) b;
			if (!me.equals(m.getVal_str())) {
				CmDtIntBoolean y = new CmDtIntBoolean();
				y.setVal_int(m.getVal_int());
				y.setVal_bool(true);
				act(op + 1, y);
			}
			break;
		}
		case 50016:
			play(((WZQNMGMStartMsg) b).getRoomid());
			break;
		case 5004:
			play(((CmCtGmStart) b).getRoomid());
			break;
		case 50021:
			play(((WZQNMGOSTONE) b).getRoomid());
			break;
		case 52002:
			play(((WZQCTGOSTONE) b).getRoomid());
			break;
		case 50023:
		case 52004:
			play(((WZQNMStnDel52) b).getRoomid());
			break;
		case 50027:
		case 52006:
			play(((WZQNMReAsgUsTurn) b).getRoomid());
			break;
		case 50033:
			play(((CmDtIntStringBool) b).getVal_int());
			break;
		}
	}

	static CmDtIntInt intInt(int a, int b) {
		CmDtIntInt m = new CmDtIntInt();
		m.setVal_int_1(a);
		m.setVal_int_2(b);
		return m;
	}

	static CmDtIntString intStr(int a, String s) {
		CmDtIntString m = new CmDtIntString();
		m.setVal_int(a);
		m.setVal_str(s);
		return m;
	}

	void ready(int rid) {
		Room r = StandInServer.room(rid);
		if (r != null && (r.status == 1 || r.status == 4) && r.rival != null && r.isPlayer(acc.id)
				&& !r.ready.contains(acc.id)) {
			CmDtIntBoolean m = new CmDtIntBoolean();
			m.setVal_int(rid);
			m.setVal_bool(true);
			act(82, m);
		}
	}

	/** The owner's rules: the defaults, the other player on black. */
	void offer(int rid) {
		CGmConsultion g = Room.rules(rid);
		g.setStoneColor(2);
		act(50010, g);
	}

	/** Acts when the colour to move is its own. */
	void play(int rid) {
		Room r = StandInServer.room(rid);
		if (r == null || r.status != 3)
			return;
		int col = r.next();
		if (!acc.id.equals(col == 1 ? r.black : r.white))
			return;
		boolean ct = r.type == 11;
		int n = r.moves.size();
		int[][] bd = board(r);
		if (!r.deleted && n == 6) {
			WZQNMStnDel52 d = new WZQNMStnDel52();
			d.setRoomid(rid);
			d.setUserid(acc.id);
			d.setLefttime(r.time[1]);
			d.setLeftsct(r.sct[1]);
			d.setStnidx(6);
			act(ct ? 52003 : 50022, d);
			return;
		}
		if (!r.deleted && n == 3 && !r.swapped) {
			WZQNMReAsgUsTurn t = new WZQNMReAsgUsTurn();
			t.setRoomid(rid);
			t.setUserid(acc.id);
			t.setFstusid(r.black);
			t.setSctusid(r.white);
			act(ct ? 52005 : 50026, t);
		}
		if (!r.deleted && n == 4) {
			// two 5th candidates at unequal distances from the stones' centre, so neither mirrors the other
			int sx = 0, sy = 0, d5 = -1;
			for (WZQStonePosition p : r.moves) {
				sx += p.getPx();
				sy += p.getPy();
			}
			for (int y = 4; y <= 10; y++)
				for (int x = 4; x <= 10; x++) {
					int d = (4 * x - sx) * (4 * x - sx) + (4 * y - sy) * (4 * y - sy);
					if (bd[x][y] == 0 && d != d5) {
						stone(r, x, y, 1);
						bd[x][y] = 1;
						if (d5 >= 0)
							return;
						d5 = d;
					}
				}
			return;
		}
		int[] p = !r.deleted && n <= 2 ? near(bd, last(r), n == 1 ? 6 : 5, n == 1 ? 8 : 9) : choose(bd, col, last(r));
		if (p == null) {
			stone(r, -1, -1, col);
			return;
		}
		// in the opening the side to move places both colours: stones alternate by count
		stone(r, p[0], p[1], r.deleted ? col : n % 2 == 0 ? 1 : 2);
		if (r.deleted && line(bd, p[0], p[1], col) >= 5) {
			act(ct ? 52016 : 50042, rid);
			act(ct ? 52017 : 50045, rid);
		}
	}

	void stone(Room r, int x, int y, int col) {
		int s = col == 1 ? 0 : 1;
		if (r.type == 11) {
			WZQCTGOSTONE m = new WZQCTGOSTONE();
			m.setRoomid(r.id);
			m.setUserid(acc.id);
			m.setLefttime(r.time[s]);
			m.setLeftsct(r.sct[s]);
			m.setPx(x);
			m.setPy(y);
			m.setCol(col);
			act(52001, m);
		} else {
			WZQStonePosition p = new WZQStonePosition();
			p.setPx(x);
			p.setPy(y);
			p.setCol(col);
			WZQNMGOSTONE m = new WZQNMGOSTONE();
			m.setRoomid(r.id);
			m.setUserid(acc.id);
			m.setLefttime(r.time[s]);
			m.setLeftsct(r.sct[s]);
			m.setStnposition(p);
			act(50020, m);
		}
	}

	static int[][] board(Room r) {
		int[][] bd = new int[15][15];
		for (WZQStonePosition p : r.moves)
			if (p.getPx() >= 0 && p.getPx() < 15 && p.getPy() >= 0 && p.getPy() < 15)
				bd[p.getPx()][p.getPy()] = p.getCol();
		return bd;
	}

	static int[] last(Room r) {
		for (int i = r.moves.size() - 1; i >= 0; i--)
			if (r.moves.get(i).getPx() >= 0)
				return new int[] {r.moves.get(i).getPx(), r.moves.get(i).getPy()};
		return new int[] {7, 7};
	}

	/** The first empty point nearest to c within the square lo..hi. */
	static int[] near(int[][] bd, int[] c, int lo, int hi) {
		for (int d = 1; d < 15; d++)
			for (int dy = -d; dy <= d; dy++)
				for (int dx = -d; dx <= d; dx++) {
					int x = c[0] + dx, y = c[1] + dy;
					if (x >= lo && y >= lo && x <= hi && y <= hi && bd[x][y] == 0)
						return new int[] {x, y};
				}
		return null;
	}

	/** A five of its own, else blocking the other's five, else next to the last move. */
	static int[] choose(int[][] bd, int col, int[] last) {
		for (int c : new int[] {col, 3 - col})
			for (int x = 0; x < 15; x++)
				for (int y = 0; y < 15; y++)
					if (bd[x][y] == 0 && line(bd, x, y, c) >= 5)
						return new int[] {x, y};
		return near(bd, last, 0, 14);
	}

	/** The longest line of col through (x, y), counting (x, y) as col. */
	static int line(int[][] bd, int x, int y, int col) {
		int best = 0;
		for (int[] d : new int[][] {{1, 0}, {0, 1}, {1, 1}, {1, -1}}) {
			int n = 1;
			for (int s = -1; s <= 1; s += 2)
				for (int i = 1;; i++) {
					int px = x + s * i * d[0], py = y + s * i * d[1];
					if (px < 0 || py < 0 || px >= 15 || py >= 15 || bd[px][py] != col)
						break;
					n++;
				}
			best = Math.max(best, n);
		}
		return best;
	}

	/** The longest line col has on the board (the manager's judgement). */
	static int longest(Room r, int col) {
		int[][] bd = board(r);
		int best = 0;
		for (int x = 0; x < 15; x++)
			for (int y = 0; y < 15; y++)
				if (bd[x][y] == col)
					best = Math.max(best, line(bd, x, y, col));
		return best;
	}
}
