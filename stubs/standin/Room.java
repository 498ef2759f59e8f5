/*
 * Part of the game-server stand-in (see StandInServer): one room of the platform, its seats,
 * rules, game record, result and bets, kept in memory.
 */
package standin;

import com.veldaren.android.message.common.*;
import com.veldaren.android.message.gmwzq.WZQNMGMStartMsg;
import com.veldaren.android.message.gmwzq.WZQNMGmReBack;
import com.veldaren.android.message.gmwzq.WZQStonePosition;
import com.veldaren.android.message.room.*;
import com.veldaren.android.message.sale.*;
import java.util.*;
import standin.StandInServer.Account;
import standin.StandInServer.Conn;

class Room {
	final int id, type; // type 4 friend, 3 grade, 11 match (contest game)
	int status = 1; // 1 waiting, 2 consulting, 3 playing, 4 over
	String owner, rival, black, white, result, item;
	final List<Conn> users = new ArrayList<Conn>();
	final Set<String> ready = new LinkedHashSet<String>(), gone = new LinkedHashSet<String>();
	CGmConsultion rules;
	final List<WZQStonePosition> moves = new ArrayList<WZQStonePosition>();
	boolean swapped, deleted;
	int draws, regrets, reports, betStatus;
	final int[] time = {600, 600}, sct = {3, 3};
	BetSectionResponse bets;

	Room(int type) {
		this.type = type;
		id = ++StandInServer.nextRoom;
		StandInServer.rooms.put(id, this);
	}

	static CGmConsultion rules(int roomId) {
		CGmConsultion g = new CGmConsultion();
		g.setRoomid(roomId);
		g.setGameTimeAll(600);
		g.setGameTimeSecond(30);
		g.setGameTimeSecCount(3);
		g.setGameType(2);
		g.setWithdrawCount(1);
		g.setBlPermitSysJudge(true);
		g.setGameRoad(15);
		return g;
	}

	boolean isPlayer(String id) {
		return id.equals(owner) || id.equals(rival);
	}

	String other(String id) {
		return id.equals(owner) ? rival : owner;
	}

	Conn conn(String id) {
		for (Conn c : users)
			if (c.acc.id.equals(id))
				return c;
		return null;
	}

	void toRoom(int op, Object body) {
		for (Conn c : new ArrayList<Conn>(users))
			c.send(op, body);
	}

	void toPlayers(int op, Object body) {
		for (Conn c : new ArrayList<Conn>(users))
			if (isPlayer(c.acc.id))
				c.send(op, body);
	}

	/** To the other player only (consult messages have no self check on the client). */
	void toOther(String id, int op, Object body) {
		String o = other(id);
		Conn c = o == null ? null : conn(o);
		if (c != null)
			c.send(op, body);
	}

	static String alias(String id) {
		Account a = id == null ? null : StandInServer.accounts.get(id);
		return a == null ? "" : a.alias;
	}

	static String level(String id) {
		Account a = id == null ? null : StandInServer.accounts.get(id);
		return a == null ? "" : "" + a.level;
	}

	String adv() {
		return status >= 3 && black != null ? black : owner;
	}

	String back() {
		return status >= 3 && black != null ? white : rival;
	}

	/** The colour to move: in the opening by stone count (3 and 6 are white's), then alternating. */
	int next() {
		int n = moves.size();
		if (!deleted)
			return n == 3 || n == 6 ? 2 : 1;
		return n == 0 || moves.get(n - 1).getCol() == 2 ? 1 : 2;
	}

	RoomSummary summary() {
		RoomSummary s = new RoomSummary();
		s.setRoomId(id);
		s.setType(type);
		s.setStatus(status);
		s.setUserCount(users.size());
		s.setDescription("");
		s.setPlayerAdvance(alias(adv()));
		s.setPlayerAdvanceLevel(level(adv()));
		s.setPlayerBack(alias(back()));
		s.setPlayerBackLevel(level(back()));
		s.setBetStatus(betStatus);
		return s;
	}

	List<RoomPropertyMessage> props() {
		List<RoomPropertyInfo> l = new ArrayList<RoomPropertyInfo>();
		Object[] kv = {1, users.size(), 21, alias(adv()), 22, level(adv()), 23, 0, 31, alias(back()),
				32, level(back()), 33, 0, 4, status, 5, type, 6, "", 7, betStatus};
		for (int i = 0; i < kv.length; i += 2) {
			RoomPropertyInfo p = new RoomPropertyInfo();
			p.setId((Integer) kv[i]);
			p.setValue("" + kv[i + 1]);
			l.add(p);
		}
		RoomPropertyMessage m = new RoomPropertyMessage();
		m.setRoomId(id);
		m.setProps(l);
		return Arrays.asList(m);
	}

	List<String> present() {
		List<String> l = new ArrayList<String>();
		for (Conn c : users)
			l.add(c.acc.id);
		return l;
	}

	BJoinRoomResponse joinInfo() {
		BJoinRoomResponse j = new BJoinRoomResponse();
		j.setRoomId(id);
		j.setStatus(status);
		j.setOwner(owner == null ? "" : owner);
		j.setRival(rival == null ? "" : rival);
		j.setHost(owner == null ? "" : owner);
		j.setAdvAlias(alias(adv()));
		Account a = StandInServer.accounts.get(adv()), b = StandInServer.accounts.get(back());
		j.setAdvLevel(a == null ? 0 : a.level);
		j.setBackAlias(alias(back()));
		j.setBackLevel(b == null ? 0 : b.level);
		j.setOwnerAdvanced(owner == null || owner.equals(adv()));
		j.setAdvTime(time[0]);
		j.setBackTime(time[1]);
		j.setAdvSecCount(sct[0]);
		j.setBackSecCount(sct[1]);
		j.setReportCount(reports);
		j.setStep(moves.size());
		j.setDeleted(deleted);
		j.setResult(result == null ? "" : result);
		j.setPlayConsultion(rules != null ? rules : rules(id));
		j.setUsers(present());
		j.setRecords(new ArrayList<WZQStonePosition>(moves));
		j.setResearchRecords(new ArrayList<WZQStonePosition>());
		return j;
	}

	/** 50006 to both players: a page with both seats (grade: no rule dialog). */
	void tip(boolean grade) {
		RoomTip t = new RoomTip();
		t.setRoomId(id);
		t.setGrade(grade);
		t.setRoomOwner(owner);
		t.setRoomRival(rival);
		toPlayers(50006, t);
	}

	/** Starts the game: 50016 (5004 in a match room), 119 status 3, then the bets open (3100). */
	void start(String blackId, CGmConsultion g) {
		if (g == null)
			g = rules(id);
		g.setRoomid(id);
		rules = g;
		black = blackId;
		white = other(blackId);
		status = 3;
		moves.clear();
		// both clients begin with black's first stone on the centre point
		WZQStonePosition c = new WZQStonePosition();
		c.setPx(7);
		c.setPy(7);
		c.setCol(1);
		moves.add(c);
		swapped = deleted = false;
		result = null;
		draws = regrets = reports = 0;
		ready.clear();
		gone.clear();
		time[0] = time[1] = g.getGameTimeAll();
		sct[0] = sct[1] = g.getGameTimeSecCount();
		if (type == 11) {
			CmCtGmStart s = new CmCtGmStart();
			s.setRoomid(id);
			s.setGmseqid("CT" + id);
			s.setFirstusid(black);
			s.setTimeall(g.getGameTimeAll());
			s.setTimestep(g.getGameTimeStep());
			s.setTimesecond(g.getGameTimeSecond());
			s.setTimesecondcount(g.getGameTimeSecCount());
			s.setBlcansysjudge(g.isBlPermitSysJudge());
			s.setGoroad(15);
			toRoom(5004, s);
		} else {
			WZQNMGMStartMsg s = new WZQNMGMStartMsg();
			s.setRoomid(id);
			s.setFstusid(black);
			s.setSctusid(white);
			s.setPlayconsultion(g);
			toRoom(50016, s);
		}
		StandInServer.toAll(119, props());
		if (type != 11) {
			bets = new BetSectionResponse();
			bets.setSectionIndex(1);
			bets.setAdvUsers(new ArrayList<BetUserResponse>());
			bets.setBackUsers(new ArrayList<BetUserResponse>());
			bets.setDrawUsers(new ArrayList<BetUserResponse>());
			betStatus = 2;
			toRoom(3100, betCreation());
		}
	}

	BetCreationResponse betCreation() {
		BetCreationResponse b = new BetCreationResponse();
		b.setRoomId(id);
		b.setTotalsections(1);
		b.setCurrentSection(1);
		b.setStatus(betStatus);
		b.setAdvCopper("" + total(bets.getAdvUsers()));
		b.setBackCopper("" + total(bets.getBackUsers()));
		b.setDrawCopper("0");
		return b;
	}

	static long total(List<BetUserResponse> l) {
		long t = 0;
		for (BetUserResponse u : l)
			t += Long.parseLong(u.getCopper());
		return t;
	}

	GetBetResponse betInfo() {
		GetBetResponse g = new GetBetResponse();
		g.setOp(3103);
		g.setRoomId(id);
		g.setTotalSections(1);
		g.setCurrentSection(bets == null ? 0 : 1);
		g.setStatus(betStatus);
		g.setAdvAlias(bets == null ? null : alias(black));
		g.setAdvLevel(level(black));
		g.setAdvPlayHist("");
		g.setBackAlias(bets == null ? null : alias(white));
		g.setBackLevel(level(white));
		g.setBackPlayHist("");
		g.setSections(bets == null ? new ArrayList<BetSectionResponse>() : Arrays.asList(bets));
		return g;
	}

	/**
	 * Ends a running game once: 50046 (52018 in a match room) unless the client ended it itself,
	 * then records, reward 40 and 3001 to the players, bets paid, 119 status 4; players who are
	 * still away lose their seats.
	 */
	void end(String code, boolean announce) {
		if (status != 3)
			return;
		status = 4;
		result = code;
		ready.clear();
		int res = code.endsWith("-") ? 1 : code.endsWith("+") ? 2 : 3;
		String winner = res == 1 ? black : res == 2 ? white : "";
		if (announce && type == 11) {
			CmDtIntIntString m = new CmDtIntIntString();
			m.setVal_int_1(id);
			m.setVal_int_2(res);
			m.setVal_str(code);
			toRoom(52018, m);
		} else if (announce) {
			CmDtIntStrString m = new CmDtIntStrString();
			m.setVal_int(id);
			m.setVal_str_1(winner);
			m.setVal_str_2(code);
			toRoom(50046, m);
		}
		if (!code.equals("REVOKE"))
			for (String p : new String[] {black, white}) {
				Account a = StandInServer.accounts.get(p);
				int r = res == 3 ? 3 : p.equals(winner) ? 1 : 2;
				if (r == 1)
					a.winct++;
				else if (r == 2)
					a.lossct++;
				int cop = r == 1 ? 100 : r == 3 ? 50 : 10;
				a.copper += cop;
				Conn c = conn(p);
				if (c != null) {
					CGmRwdInfo w = new CGmRwdInfo();
					w.setRoomid(id);
					w.setGmrst(r);
					w.setCopct(cop);
					c.send(40, w);
					c.send(3001, a.currency());
				}
				StandInServer.toAll(118, a.info());
				if (type == 11) // the player's standing in the match, 3867
					StandInServer.matchStatus(this, a, r, code.startsWith("WE"));
			}
		if (bets != null) {
			betStatus = 3;
			List<BetUserResponse> all = new ArrayList<BetUserResponse>(bets.getAdvUsers());
			all.addAll(bets.getBackUsers());
			for (BetUserResponse u : all) {
				int side = bets.getAdvUsers().contains(u) ? 1 : 2;
				long cu = Long.parseLong(u.getCopper());
				Account a = StandInServer.accounts.get(u.getUserId());
				a.copper += res == 3 || code.equals("REVOKE") ? cu : side == res ? 2 * cu : 0;
				Conn c = StandInServer.online.get(a.id);
				if (c != null)
					c.send(3001, a.currency());
			}
		}
		StandInServer.toAll(119, props());
		List<String> away = new ArrayList<String>(gone);
		gone.clear();
		for (String g : away)
			StandInServer.vacate(this, g);
	}

	/** The returning player (50060) and the others (50061) after a re-login mid-game. */
	void resume(Conn c) {
		users.add(c);
		BResumeRoomResponse r = new BResumeRoomResponse();
		r.setRoomId(id);
		r.setAdvTime(time[0]);
		r.setBackTime(time[1]);
		r.setAdvSecCount(sct[0]);
		r.setBackSecCount(sct[1]);
		r.setOwner(owner);
		r.setRival(rival);
		r.setOwnerAdvanced(owner.equals(black));
		r.setWithdrawCount(Math.max(0, rules.getWithdrawCount() - regrets));
		r.setDrawCount(draws);
		r.setReportCount(reports);
		r.setDeleted(deleted);
		r.setConsultion(rules);
		r.setRecords(new ArrayList<WZQStonePosition>(moves));
		r.setUsers(present());
		c.send(50060, r);
		WZQNMGmReBack b = new WZQNMGmReBack();
		b.setRoomid(id);
		b.setLoginUser(c.acc.id);
		b.setFstusisdsnet(gone.contains(black));
		b.setSctusisdsnet(gone.contains(white));
		b.setFstremtm(time[0]);
		b.setSctremtm(time[1]);
		b.setFstsct(sct[0]);
		b.setSctsct(sct[1]);
		b.setFbterrct(reports);
		b.setActusturn(next());
		b.setGmis52chged(swapped);
		for (Conn o : new ArrayList<Conn>(users))
			if (o != c)
				o.send(50061, b);
	}

	/** 5005: the match room for both players; status 3 with the record once the game runs. */
	JoinMatchRoomResponse matchInfo() {
		JoinMatchRoomResponse m = new JoinMatchRoomResponse();
		m.setRoomId(id);
		m.setItemAction(item);
		m.setPlayAction("p~" + id);
		m.setFirstUserId(owner);
		m.setFirstAlias(alias(owner));
		m.setLastUserId(rival);
		m.setLastAlias(alias(rival));
		m.setFirstPriority(owner.equals(black));
		m.setFirstRemainTime(time[owner.equals(white) ? 1 : 0]);
		m.setLastRemainTime(time[owner.equals(white) ? 0 : 1]);
		m.setFirstSecCount(3);
		m.setLastSecCount(3);
		m.setNextColor(next());
		m.setStatus(status);
		m.setBaseTime(rules.getGameTimeAll());
		m.setSecTime(rules.getGameTimeSecond());
		m.setSecCount(rules.getGameTimeSecCount());
		m.setBackFightCount(reports);
		m.setDeleted(deleted);
		m.setRecords(new ArrayList<WZQStonePosition>(moves));
		m.setUsers(present());
		return m;
	}
}
