/*
 * Stand-in for the three servers the app talks to that are not part of this project: the
 * server-info HTTP service (with the APK download), the gate (registration, id and alias checks)
 * and the platform (login, hall, rooms, games, shop, bets, matches). 127.0.0.1 only: HTTP 18080,
 * gate 18001, platform 18002. Accounts, rooms and games live in memory; a Bot takes the second
 * seat when no other user does. /control?cmd=... sets off what other people would: invite,
 * match-open, match-pair, drop-bot, version (see control()); received&op= lists what clients sent. Payment is the SDK stand-in's and
 * never goes through, so an order credits nothing.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.common.*;
import com.veldaren.android.message.gmwzq.*;
import com.veldaren.android.message.login.*;
import com.veldaren.android.message.match.*;
import com.veldaren.android.message.room.*;
import com.veldaren.android.message.sale.*;
import com.veldaren.android.message.user.CurrencyInfo;
import com.veldaren.android.message.user.UserInfo;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

public class StandInServer {

	static final Object LOCK = new Object();
	static HttpServer http;
	static ServerSocket gate, platform;
	static ScheduledExecutorService timer;
	static final List<Conn> sockets = new ArrayList<Conn>();
	static final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	static final Map<String, Conn> online = new LinkedHashMap<String, Conn>();
	static final Map<Integer, Room> rooms = new LinkedHashMap<Integer, Room>();
	static final List<Conn> gradeQueue = new ArrayList<Conn>();
	static final List<MatchCreationMessage> matches = new ArrayList<MatchCreationMessage>();
	static int nextRoom, nextGuest, nextBot, nextOrder;
	static int version;
	/** "op userId body" of every client message, for /control?cmd=received&op= */
	static final List<String> received = new ArrayList<String>();
	static boolean force;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("stand-in: http 18080, gate 18001, platform 18002 on 127.0.0.1");
	}

	/** Starts fresh: any earlier instance is stopped and all state reset. */
	public static synchronized void start() throws IOException {
		stop();
		seed();
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		timer = Executors.newSingleThreadScheduledExecutor();
		gate = listen(new InetSocketAddress(lo, 18001));
		platform = listen(new InetSocketAddress(lo, 18002));
		http = HttpServer.create(new InetSocketAddress(lo, 18080), 0);
		http.createContext("/serverinfo", x -> reply(x, "version=" + version + "\nforce=" + force + "\n"
				+ "url=http://127.0.0.1:18080/download/appwzq.apk\ngate=127.0.0.1:18001\nplatform.1=127.0.0.1:18002\n"));
		http.createContext("/download/appwzq.apk", x -> reply(x, "PK stand-in apk bytes"));
		http.createContext("/control", x -> {
			Map<String, String> q = new HashMap<String, String>();
			String qs = x.getRequestURI().getRawQuery();
			for (String kv : (qs == null ? "" : qs).split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "utf-8"));
			}
			String r;
			synchronized (LOCK) {
				try {
					r = control(q);
				} catch (RuntimeException e) {
					r = "error: " + e;
				}
			}
			reply(x, r + "\n");
		});
		http.start();
	}

	public static synchronized void stop() {
		if (http != null)
			http.stop(0);
		http = null;
		try {
			if (gate != null)
				gate.close();
			if (platform != null)
				platform.close();
		} catch (IOException e) {
		}
		gate = platform = null;
		if (timer != null)
			timer.shutdownNow();
		synchronized (LOCK) {
			for (Conn c : new ArrayList<Conn>(sockets))
				c.close();
			// the bots too, so that none of this run acts in the next one
			for (Conn c : online.values())
				c.close();
			sockets.clear();
			accounts.clear();
			online.clear();
			rooms.clear();
			gradeQueue.clear();
			matches.clear();
			nextRoom = 1000;
			nextGuest = nextBot = nextOrder = 0;
			version = 1;
			received.clear();
			force = false;
		}
	}

	static void seed() {
		new Account("alice", "pw", "Alice", 127);
		new Account("bob", "pw", "Bob", 127);
		new Account("carol", "pw", "*carol", 0);
		new Account("dave@mail.test", "pw", "Dave", 127);
		matches.add(match("m~16~1~3~1", "Spring Cup"));
	}

	static MatchCreationMessage match(String item, String name) {
		MatchCreationMessage m = new MatchCreationMessage();
		m.setItemAction(item);
		m.setOwnerAlias("Manager");
		m.setMatchName(name);
		m.setMatchType(16);
		m.setGameType(4);
		m.setCreationDate("2024-01-01");
		m.setCreationTime("10:00");
		m.setMaxPlays(10);
		m.setDescription("stand-in match");
		m.setNote("");
		m.setStage(3);
		m.setTurns(1);
		m.setActived(true);
		m.setRegistable(true);
		m.setBoardLines(15);
		return m;
	}

	static ServerSocket listen(InetSocketAddress at) throws IOException {
		final ServerSocket ss = new ServerSocket();
		ss.setReuseAddress(true);
		ss.bind(at, 50);
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					while (true)
						serve(ss.accept());
				} catch (IOException e) {
				}
			}
		});
		t.setDaemon(true);
		t.start();
		return ss;
	}

	static void reply(HttpExchange x, String body) throws IOException {
		byte[] b = body.getBytes("utf-8");
		x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		x.sendResponseHeaders(200, b.length);
		x.getResponseBody().write(b);
		x.close();
	}

	/** One reader thread per socket: length-prefixed frames, each a Message. */
	static void serve(final Socket s) throws IOException {
		final Conn c = new Conn();
		c.sock = s;
		c.out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
		synchronized (LOCK) {
			sockets.add(c);
		}
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
					while (true) {
						byte[] b = new byte[in.readInt()];
						in.readFully(b);
						Message m = (Message) Transformer.decode(b, Message.class);
						int op = m.getHeader().getOperation();
						synchronized (LOCK) {
							try {
								Object o = body(op, (SEREncodable) m.getBody());
								received.add(op + " " + (c.acc == null ? "" : c.acc.id) + " "
										+ (o instanceof PlayApplyResult ? ((PlayApplyResult) o).getResult() : o));
								handle(c, op, o);
							} catch (RuntimeException e) {
								System.err.println("stand-in: op " + op + ": " + e);
							}
						}
					}
				} catch (IOException e) {
				} finally {
					synchronized (LOCK) {
						sockets.remove(c);
						if (!c.closed)
							dropped(c);
						c.close();
					}
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	static final Map<Integer, Class<?>> BODY = new HashMap<Integer, Class<?>>();
	static {
		for (int op : new int[] {2, 88, 204, 230, 1203, 2015, 2102, 3304, 5011, 50030, 50034, 50040, 50041,
				50042, 50043, 50044, 50045, 52007, 52011, 52012, 52013, 52014, 52015, 52016, 52017})
			BODY.put(op, Integer.class);
		for (int op : new int[] {8, 11, 3300, 303, 305})
			BODY.put(op, String.class);
		Object[] beans = {7, PlatformLoginRequest.class, 9, GuestLoginRequest.class, 301, GateRegisterRequest.class,
				53, UpdateRequest.class, 20, QueueGradeRequest.class, 82, CmDtIntBoolean.class,
				904, JoinRoomRequest.class, 50100, CreateRoomRequest.class, 990, CmDtIntString.class,
				50003, PlayApplyResult.class, 50010, CGmConsultion.class, 50012, CmDtIntInt.class,
				50015, CmDtIntString.class, 50020, WZQNMGOSTONE.class, 50022, WZQNMStnDel52.class,
				50026, WZQNMReAsgUsTurn.class, 50028, CmDtIntString.class, 50032, CmDtIntBoolean.class,
				50036, CmDtIntBoolean.class, 52009, CmDtIntBoolean.class, 2008, CGmCallSMnger.class,
				3102, GetBetRequest.class, 3104, SetBetRequest.class, 3306, DaojuOrderRequest.class,
				3816, RegisterRequest.class, 3863, EnterQueueRequest.class, 5003, CmCtGuessSD.class,
				52001, WZQCTGOSTONE.class, 52003, WZQNMStnDel52.class, 52005, WZQNMReAsgUsTurn.class};
		for (int i = 0; i < beans.length; i += 2)
			BODY.put((Integer) beans[i], (Class<?>) beans[i + 1]);
	}

	static Object body(int op, SEREncodable b) {
		if (op == 3302)
			return Transformer.decodeList(b, Integer.class);
		Class<?> cl = BODY.get(op);
		return cl == null ? b : Transformer.decode(b, cl);
	}

	static Room room(int id) {
		return rooms.get(id);
	}

	static void toAll(int op, Object body) {
		for (Conn c : new ArrayList<Conn>(online.values()))
			c.send(op, body);
	}

	/** Every message from a client (or a bot) comes here, under LOCK. */
	static void handle(Conn c, int op, Object b) {
		Account a = c.acc;
		Room r;
		switch (op) {
		// gate
		case 303:
			c.send(304, accounts.containsKey(b) ? 1 : 0);
			return;
		case 305:
			c.send(306, byAlias((String) b) != null ? 1 : 0);
			return;
		case 301: {
			GateRegisterRequest q = (GateRegisterRequest) b;
			int res = accounts.containsKey(q.getUserId()) ? 2 : byAlias(q.getAlias()) != null ? 3 : 0;
			if (res == 0)
				new Account(q.getUserId(), q.getPassword(), q.getAlias(), 0);
			c.send(302, res);
			return;
		}
		// login
		case 7: {
			PlatformLoginRequest q = (PlatformLoginRequest) b;
			Account f = accounts.get(q.getUserId());
			if (f == null)
				f = byAlias(q.getUserId());
			PlatformLoginResponse p = new PlatformLoginResponse();
			if (f == null || f.guest || !f.pwd.equals(q.getPassword())) {
				p.setResult(3003);
				p.setUserId(q.getUserId());
			} else {
				Conn old = online.get(f.id);
				if (old != null && old != c) {
					dropped(old);
					old.close();
				}
				c.acc = f;
				p.setUserId(f.id);
			}
			c.send(1, p);
			return;
		}
		case 9: {
			Account g = new Account("guest" + (++nextGuest), "", null, 127);
			g.guest = true;
			c.acc = g;
			PlatformLoginResponse p = new PlatformLoginResponse();
			p.setUserId(g.id);
			c.send(10, p);
			return;
		}
		case 8:
		case 11:
			if (a != null)
				enter(c);
			return;
		case 2102:
			c.send(2102, 1);
			return;
		case 2:
			logout(c);
			return;
		case 204:
			a.setting = (Integer) b;
			return;
		case 53: {
			UpdateRequest q = (UpdateRequest) b;
			String al = q.getAlias();
			if (al != null && al.length() > 0 && byAlias(al) != null && byAlias(al) != a) {
				c.send(54, 3008);
				return;
			}
			if (al != null && al.length() > 0)
				a.alias = al;
			a.level = q.getLevel();
			a.init = 127;
			c.send(54, 0);
			toAll(118, a.info());
			return;
		}
		// rooms
		case 50100:
			r = new Room(4);
			seat(r, c); // 50101 opens the creator's page (no 50102)
			c.send(50101, r.id);
			toAll(108, r.summary());
			return;
		case 904:
			r = room(((JoinRoomRequest) b).getRoomId());
			if (r == null)
				c.send(-1, 6);
			else if (r.users.size() >= 50)
				c.send(-1, 2);
			else
				join(r, c);
			return;
		case 990:
			r = room(((CmDtIntString) b).getVal_int());
			if (r != null && r.users.contains(c))
				leave(r, c);
			return;
		case 230:
			r = room((Integer) b);
			Room w = waiting(c); // looked for before leaving, so the room left is skipped
			if (r != null && r.users.contains(c))
				leave(r, c);
			if (w == null) {
				w = new Room(4);
				seat(w, c); // answered as a created room (50100)
				c.send(50101, w.id);
				toAll(108, w.summary());
			} else
				join(w, c);
			return;
		case 88: {
			Room f = waiting(c);
			if (f == null) {
				f = new Room(4);
				join(f, Bot.create());
				toAll(108, f.summary());
			}
			c.send(89, f.id);
			return;
		}
		case 20: {
			QueueGradeRequest q = (QueueGradeRequest) b;
			if (q.getOp() == 2) {
				gradeQueue.remove(c);
				return;
			}
			if (gradeQueue.contains(c) || a.guest)
				return;
			if (!gradeQueue.isEmpty()) {
				gradePair(gradeQueue.remove(0), c);
				return;
			}
			gradeQueue.add(c);
			later(2000, new Runnable() {
				public void run() {
					if (gradeQueue.remove(c))
						gradePair(c, Bot.create());
				}
			});
			return;
		}
		case 50003: {
			PlayApplyResult q = (PlayApplyResult) b;
			Conn from = online.get(q.getUserId());
			if (q.getResult() != 0 || from == null)
				return;
			r = new Room(4);
			seat(r, from);
			seat(r, c);
			toAll(108, r.summary());
			toAll(119, r.props());
			r.tip(false);
			return;
		}
		case 82: {
			CmDtIntBoolean q = (CmDtIntBoolean) b;
			r = room(q.getVal_int());
			if (r == null || !r.isPlayer(a.id) || r.status == 3)
				return;
			if (q.isVal_bool())
				r.ready.add(a.id);
			else
				r.ready.remove(a.id);
			CmDtIntStringBool m = new CmDtIntStringBool();
			m.setVal_int(r.id);
			m.setVal_str(a.id);
			m.setVal_bool(q.isVal_bool());
			r.toRoom(83, m);
			if (q.isVal_bool() && r.rival == null && r.type == 4)
				join(r, Bot.create());
			else if (r.rival != null && r.ready.contains(r.owner) && r.ready.contains(r.rival)) {
				r.status = 2;
				CmDtIntStrStrInt p = new CmDtIntStrStrInt();
				p.setVal_int_1(r.id);
				p.setVal_str_1(r.owner);
				p.setVal_str_2(r.rival);
				r.toRoom(85, p);
				toAll(119, r.props());
			}
			return;
		}
		case 50010: {
			CGmConsultion q = (CGmConsultion) b;
			r = room(q.getRoomid());
			if (r == null)
				return;
			r.rules = q;
			r.toOther(a.id, 50011, q);
			return;
		}
		case 50012: {
			CmDtIntInt q = (CmDtIntInt) b;
			r = room(q.getVal_int_2());
			if (r == null)
				return;
			if (q.getVal_int_1() != 0) {
				r.status = 1;
				r.ready.clear();
				toAll(119, r.props());
			}
			r.toOther(a.id, 50013, q);
			return;
		}
		case 50015: {
			CmDtIntString q = (CmDtIntString) b;
			r = room(q.getVal_int());
			if (r != null && r.status != 3 && r.isPlayer(q.getVal_str()) && r.rival != null)
				r.start(q.getVal_str(), r.rules);
			return;
		}
		case 5003: {
			CmCtGuessSD q = (CmCtGuessSD) b;
			r = room(q.getRoomid());
			if (r != null && r.status != 3)
				r.start(q.isBlsingle() ? a.id : r.other(a.id), r.rules); // the room sends its isBlack there
			return;
		}
		case 50020:
		case 52001: {
			WZQStonePosition p;
			int rid;
			if (op == 50020) {
				WZQNMGOSTONE q = (WZQNMGOSTONE) b;
				p = q.getStnposition();
				rid = q.getRoomid();
			} else {
				WZQCTGOSTONE q = (WZQCTGOSTONE) b;
				p = new WZQStonePosition();
				p.setPx(q.getPx());
				p.setPy(q.getPy());
				p.setCol(q.getCol());
				rid = q.getRoomid();
			}
			r = room(rid);
			if (r == null || r.status != 3)
				return;
			r.moves.add(p);
			int side = a.id.equals(r.black) ? 0 : 1; // the mover's clock: in the opening one side lays both colours
			r.time[side] = op == 50020 ? ((WZQNMGOSTONE) b).getLefttime() : ((WZQCTGOSTONE) b).getLefttime();
			r.sct[side] = op == 50020 ? ((WZQNMGOSTONE) b).getLeftsct() : ((WZQCTGOSTONE) b).getLeftsct();
			r.toRoom(op + 1, b);
			return;
		}
		case 50022:
		case 52003: {
			WZQNMStnDel52 q = (WZQNMStnDel52) b;
			r = room(q.getRoomid());
			if (r == null || r.status != 3 || q.getStnidx() < 1 || q.getStnidx() > r.moves.size())
				return;
			r.moves.remove(q.getStnidx() - 1);
			r.deleted = true;
			r.toRoom(op + 1, q);
			return;
		}
		case 50026:
		case 52005: {
			WZQNMReAsgUsTurn q = (WZQNMReAsgUsTurn) b;
			r = room(q.getRoomid());
			if (r == null || r.status != 3)
				return;
			r.black = q.getFstusid();
			r.white = q.getSctusid();
			r.swapped = true;
			r.toRoom(op + 1, q);
			toAll(119, r.props());
			return;
		}
		case 50028:
			r = room(((CmDtIntString) b).getVal_int());
			if (r != null)
				r.reports++;
			return;
		case 52011:
			r = room((Integer) b);
			if (r != null)
				r.reports++;
			return;
		case 50030:
		case 50034:
		case 52007: {
			r = room((Integer) b);
			if (r == null || r.status != 3)
				return;
			if (op == 50034)
				r.draws++;
			CmDtIntString m = new CmDtIntString();
			m.setVal_int(r.id);
			m.setVal_str(a.id);
			r.toRoom(op + 1, m);
			return;
		}
		case 50032:
		case 50036:
		case 52009: {
			CmDtIntBoolean q = (CmDtIntBoolean) b;
			r = room(q.getVal_int());
			if (r == null || r.status != 3)
				return;
			CmDtIntStringBool m = new CmDtIntStringBool();
			m.setVal_int(r.id);
			m.setVal_str(a.id);
			m.setVal_bool(q.isVal_bool());
			r.toRoom(op + 1, m);
			if (q.isVal_bool() && op == 50032) {
				// both clients take back a pair: the last move and the requester's before it
				for (int i = 0; i < 2 && r.moves.size() > 1; i++)
					r.moves.remove(r.moves.size() - 1);
				r.regrets++;
			} else if (q.isVal_bool())
				r.end("ST", true);
			return;
		}
		case 50040:
		case 52013:
			claim((Integer) b, a, "WM", false);
			return;
		case 50041:
		case 52012:
			claim((Integer) b, a, "WT", false);
			return;
		case 2015:
		case 5011:
			claim((Integer) b, a, "WT", true);
			return;
		case 50042:
		case 52016:
			claim((Integer) b, a, "WL", true);
			return;
		case 50043:
		case 52014:
			claim((Integer) b, a, "WR", false);
			return;
		case 50044:
		case 52015:
			r = room((Integer) b);
			if (r != null && r.status == 3)
				r.end("WR+", true);
			return;
		case 50045:
		case 52017:
			r = room((Integer) b);
			if (r != null && r.status == 3)
				r.end("ST", true);
			return;
		case 2008: {
			CGmCallSMnger q = (CGmCallSMnger) b;
			r = room(q.getRoomid());
			if (r == null || r.status != 3)
				return;
			// the manager's judgement: the side with more stones in the longest line wins, else a draw
			int bl = Bot.longest(r, 1), wl = Bot.longest(r, 2);
			CmDtIntInt m = new CmDtIntInt();
			m.setVal_int_1(r.id);
			m.setVal_int_2(bl > wl ? 1 : wl > bl ? 2 : 3);
			r.toRoom(2007, m);
			r.end(bl > wl ? "WJ-" : wl > bl ? "WJ+" : "SJT", false);
			return;
		}
		case 1203: {
			r = room((Integer) b);
			if (r == null || r.status != 3 || r.gone.isEmpty())
				return;
			String g = r.gone.iterator().next();
			CmDtIntStrString m = new CmDtIntStrString();
			m.setVal_int(r.id);
			m.setVal_str_1(g);
			m.setVal_str_2(accounts.get(g).alias);
			r.toRoom(1204, m);
			r.end(g.equals(r.black) ? "WT+" : "WT-", false);
			return;
		}
		// shop
		case 3300: {
			PayChannel p = new PayChannel();
			p.setId(1);
			c.send(3301, Arrays.asList(p));
			return;
		}
		case 3302: {
			List<DaojuSummary> l = new ArrayList<DaojuSummary>();
			for (Object id : (List<?>) b) {
				DaojuSummary s = new DaojuSummary();
				s.setId((Integer) id);
				List<DaojuInfo> items = new ArrayList<DaojuInfo>();
				String[] gold = {"6", "12", "30", "68", "128"};
				for (int i = 0; i < gold.length; i++)
					items.add(daoju(201 + i, gold[i], 0));
				for (int i = 1001; i <= 1003; i++)
					items.add(daoju(i, "1", 10));
				s.setDaojuList(items);
				l.add(s);
			}
			c.send(3303, l);
			return;
		}
		case 3304:
			c.send(3305, a.cards());
			return;
		case 3306: {
			DaojuOrderRequest q = (DaojuOrderRequest) b;
			DaojuOrderResponse o = new DaojuOrderResponse();
			o.setPayId(q.getPayId());
			o.setDaojuId(q.getDaojuId());
			o.setOrderId("ORDER-" + (++nextOrder));
			c.send(3307, o);
			// the order stays unpaid: balance and items as they stand
			c.send(3001, a.currency());
			c.send(3217, a.cards());
			return;
		}
		// bets
		case 3102:
			r = room(((GetBetRequest) b).getRoomId());
			if (r != null && r.bets != null)
				c.send(3100, r.betCreation()); // a fresh entry: 3103 adds its bettors onto it
			if (r != null)
				c.send(3103, r.betInfo());
			return;
		case 3104: {
			SetBetRequest q = (SetBetRequest) b;
			r = room(q.getRoomId());
			long cu = Long.parseLong(q.getCopper());
			int err = r == null || r.bets == null || r.status != 3 ? 12001 : cu > a.copper || cu < 0 ? 12004 : 0;
			if (err != 0) {
				SetBetResponse e = new SetBetResponse();
				e.setError(err);
				c.send(3105, e);
				return;
			}
			a.copper -= cu;
			// one entry per user and side, with the user's sum
			List<BetUserResponse> side = q.getColor() == 1 ? r.bets.getAdvUsers() : r.bets.getBackUsers();
			BetUserResponse u = null;
			for (BetUserResponse x : side)
				if (x.getUserId().equals(a.id))
					u = x;
			if (u == null) {
				u = new BetUserResponse();
				u.setUserId(a.id);
				u.setCopper("0");
				side.add(u);
			}
			u.setCopper("" + (Long.parseLong(u.getCopper()) + cu));
			if (q.getDaojuId() > 0) {
				u.setDaojuId(q.getDaojuId());
				u.setCount(u.getCount() + 1);
			}
			BetCaptureResponse m = new BetCaptureResponse();
			m.setRoomId(r.id);
			m.setCurrentSection(1);
			m.setStatus(2);
			m.setCopper(q.getCopper());
			m.setColor(q.getColor());
			m.setUserId(a.id);
			m.setDaojuId(q.getDaojuId());
			c.send(3001, a.currency()); // first: the bet screen reloads the balance on its own 3101
			r.toRoom(3101, m);
			return;
		}
		// matches
		case 3816: {
			RegisterRequest q = (RegisterRequest) b;
			MatchCreationMessage m = matchOf(q.getItemAction());
			if (m == null || a.guest || a.registered.contains(m.getItemAction())) {
				c.send(3818, m == null ? 17001 : 17002);
				return;
			}
			a.registered.add(m.getItemAction());
			m.setRegisterTotal(m.getRegisterTotal() + 1);
			MatchUserMessage u = new MatchUserMessage();
			u.setItemAction(m.getItemAction());
			u.setUserId(a.id);
			toAll(3817, u);
			return;
		}
		case 3863: {
			EnterQueueRequest q = (EnterQueueRequest) b;
			EnterQueueResponse p = new EnterQueueResponse();
			p.setItemAction(q.getItemAction());
			p.setReady(q.isReady());
			p.setErrCode(a.registered.contains(q.getItemAction()) ? 0 : 17003);
			if (p.getErrCode() == 0 && q.isReady())
				a.queued.add(q.getItemAction());
			else
				a.queued.remove(q.getItemAction());
			c.send(3864, p);
			return;
		}
		default:
			System.err.println("stand-in: op " + op + " ignored");
		}
	}

	/** Login finished (8 or 11): self, users, rooms, matches, currency, resumed games, then 115. */
	static void enter(Conn c) {
		Account a = c.acc;
		online.put(a.id, c);
		if (!a.guest)
			c.send(105, a.info());
		List<UserInfo> us = new ArrayList<UserInfo>();
		for (Conn o : online.values()) {
			us.add(o.acc.info());
			if (o != c)
				o.send(101, Arrays.asList(a.info()));
		}
		c.send(101, us);
		List<RoomSummary> rs = new ArrayList<RoomSummary>();
		for (Room r : rooms.values())
			rs.add(r.summary());
		c.send(102, rs);
		List<MatchCreationMessage> ms = new ArrayList<MatchCreationMessage>();
		for (MatchCreationMessage m : matches) {
			m.setRegisterStatus(a.registered.contains(m.getItemAction()) ? 1 : 0);
			ms.add(m);
		}
		c.send(3582, ms);
		if (!a.guest)
			c.send(3001, a.currency());
		for (Room r : new ArrayList<Room>(rooms.values()))
			if (r.gone.remove(a.id))
				r.resume(c);
		c.send(115, a.init);
	}

	/** Logout (2): leave every room and go offline. */
	static void logout(Conn c) {
		gradeQueue.remove(c);
		for (Room r : new ArrayList<Room>(rooms.values()))
			if (r.users.contains(c))
				leave(r, c);
		offline(c);
	}

	static void offline(Conn c) {
		if (c.acc != null && online.get(c.acc.id) == c) {
			online.remove(c.acc.id);
			toAll(106, c.acc.id);
		}
	}

	/** A dropped socket: a player of a running game is kept for a resume (1200), else it leaves. */
	static void dropped(Conn c) {
		c.closed = true;
		gradeQueue.remove(c);
		for (Room r : new ArrayList<Room>(rooms.values())) {
			if (!r.users.contains(c))
				continue;
			if (r.status == 3 && r.isPlayer(c.acc.id)) {
				r.users.remove(c);
				r.gone.add(c.acc.id);
				if (r.gone.size() == 2) {
					r.toRoom(1205, r.id);
					r.end("REVOKE", false);
				} else {
					CmDtIntStrString m = new CmDtIntStrString();
					m.setVal_int(r.id);
					m.setVal_str_1(c.acc.id);
					m.setVal_str_2(c.acc.alias);
					r.toRoom(1200, m);
				}
			} else
				leave(r, c);
		}
		offline(c);
	}

	static void seat(Room r, Conn c) {
		if (!r.users.contains(c))
			r.users.add(c);
		if (c.acc.guest || r.status == 2 || r.status == 3)
			return;
		if (r.owner == null)
			r.owner = c.acc.id;
		else if (r.rival == null && !r.owner.equals(c.acc.id))
			r.rival = c.acc.id;
	}

	/** 904: seat (or watch), then 50102 + 87 to the joiner, 907 to the others, 119 to all. */
	static void join(Room r, Conn c) {
		if (r.users.contains(c))
			return;
		seat(r, c);
		c.send(50102, r.joinInfo());
		CmDtIntStrList rl = new CmDtIntStrList();
		rl.setVal_int(r.id);
		rl.setVal_list(new ArrayList<String>(r.ready));
		c.send(87, rl);
		if (r.status == 3 && r.bets != null)
			c.send(3100, r.betCreation()); // a watcher of a running game gets its bet bar
		CmDtIntString m = new CmDtIntString();
		m.setVal_int(r.id);
		m.setVal_str(c.acc.id);
		for (Conn o : new ArrayList<Conn>(r.users))
			if (o != c)
				o.send(907, m);
		toAll(119, r.props());
	}

	/** 990: a running game is lost by escape, then the seat is freed. */
	static void leave(Room r, Conn c) {
		if (r.status == 3 && r.isPlayer(c.acc.id))
			r.end(c.acc.id.equals(r.black) ? "WE+" : "WE-", true);
		r.users.remove(c);
		vacate(r, c.acc.id);
	}

	/** 990 to the others, a watcher takes a free seat, 119; 991 when no human is left. */
	static void vacate(Room r, String id) {
		r.ready.remove(id);
		if (id.equals(r.owner)) {
			r.owner = r.rival;
			r.rival = null;
		} else if (id.equals(r.rival))
			r.rival = null;
		if (r.status == 2)
			r.status = 1;
		for (Conn o : r.users)
			if (r.rival == null && !o.acc.guest && !o.acc.id.equals(r.owner)) {
				if (r.owner == null)
					r.owner = o.acc.id;
				else
					r.rival = o.acc.id;
			}
		CmDtIntString m = new CmDtIntString();
		m.setVal_int(r.id);
		m.setVal_str(id);
		r.toRoom(990, m);
		boolean human = false;
		for (Conn o : r.users)
			human |= !(o instanceof Bot);
		if (human || !r.gone.isEmpty()) {
			toAll(119, r.props());
			return;
		}
		rooms.remove(r.id);
		toAll(991, r.id);
		for (Conn o : new ArrayList<Conn>(r.users))
			((Bot) o).quit();
	}

	/** A room with one seated player and a free seat, not holding c. */
	static Room waiting(Conn c) {
		for (Room r : rooms.values())
			if (r.type == 4 && r.status == 1 && r.owner != null && r.rival == null && !r.users.contains(c))
				return r;
		return null;
	}

	static void gradePair(Conn x, Conn y) {
		Room r = new Room(3);
		seat(r, x);
		seat(r, y);
		toAll(108, r.summary());
		r.tip(true);
		CGmConsultion g = Room.rules(r.id);
		g.setGameType(1);
		r.start(x.acc.id, g);
	}

	/** A result claimed by the sender: self=true names the sender as winner, else as loser. */
	static void claim(int rid, Account a, String kind, boolean selfWins) {
		Room r = room(rid);
		if (r == null || r.status != 3 || !r.isPlayer(a.id))
			return;
		boolean blackWins = a.id.equals(r.black) == selfWins;
		r.end(kind + (blackWins ? "-" : "+"), true);
	}

	static DaojuInfo daoju(int id, String real, int gold) {
		DaojuInfo d = new DaojuInfo();
		d.setId(id);
		d.setRealPrice(real);
		d.setGoldPrice(gold);
		d.setChessType(-1);
		d.setGoldAttach(new ArrayList<DaojuCard>());
		d.setDiamondAttach(new ArrayList<DaojuCard>());
		return d;
	}

	/** 3867 after a game in a match room: the player's standing there (r 1 won, 2 lost, 3 drawn), out of the queue. */
	static void matchStatus(Room rm, Account a, int r, boolean escaped) {
		MatchCreationMessage m = matchOf(rm.item);
		if (m == null)
			return;
		PlayerStatusMessage s = a.standing.get(m.getItemAction());
		if (s == null) {
			s = new PlayerStatusMessage();
			s.setItemAction(m.getItemAction());
			s.setUserId(a.id);
			s.setStatus(1);
			s.setPosition(1); // still in the match
			a.standing.put(m.getItemAction(), s);
		}
		if (r == 1)
			s.setWinnCount(s.getWinnCount() + 1);
		else if (r == 3)
			s.setDrawCount(s.getDrawCount() + 1);
		else if (escaped)
			s.setEscapeCount(s.getEscapeCount() + 1);
		else
			s.setLossCount(s.getLossCount() + 1);
		s.setScore(s.getScore() + (r == 1 ? 10 : r == 3 ? 5 : 0)); // in tenths: a win 1, a draw 0.5
		s.setTurnsId(m.getTurns());
		a.queued.remove(m.getItemAction());
		Conn c = online.get(a.id);
		if (c != null)
			c.send(3867, s);
	}

	/** match-push: a match's push from its manager (op=), to all, after the match's own state follows it. */
	static String matchPush(Map<String, String> q) {
		int op = Integer.parseInt(q.get("op"));
		MatchCreationMessage m = matchOf(q.containsKey("item") ? q.get("item") : matches.get(0).getItemAction());
		if (m == null)
			return "no such match";
		String it = m.getItemAction();
		boolean on = Boolean.parseBoolean(q.get("on"));
		List<String> us = q.containsKey("user") ? Arrays.asList(q.get("user").split(",")) : new ArrayList<String>();
		Object b = it;
		switch (op) {
		case 3845: // over
			m.setStage(99);
			m.setActived(false);
			m.setRegistable(false);
			break;
		case 3811: { // new stage: stage=&turns=&on= (actived), as the app's updateMatchStage takes it
			int st = Integer.parseInt(q.get("stage")), tu = q.containsKey("turns") ? Integer.parseInt(q.get("turns")) : 0;
			boolean was = m.isActived();
			if (st > 2 && st < 99 && st == m.getStage())
				m.setRegistable(on);
			else {
				m.setActived(on);
				m.setRegistable(st > 2 && st < 99 ? was : on); // type 16, as every match here
			}
			m.setStage(st);
			if (tu > 0)
				m.setTurns(tu);
			MatchStageMessage g = new MatchStageMessage();
			g.setItemAction(it);
			g.setStage(st);
			g.setTurns(tu);
			g.setActived(on);
			b = g;
			break;
		}
		case 3856: { // next round
			m.setTurns(m.getTurns() + 1);
			MatchTurnsMessage t = new MatchTurnsMessage();
			t.setItemAction(it);
			t.setPlayerPairs(new ArrayList<CustomMatchPlayerPair>());
			b = t;
			break;
		}
		case 3851: // cancelled
		case 3854: // destroyed
			matches.remove(m);
			break;
		case 3859: { // registered by the manager: user=a,b
			for (String u : us)
				if (accounts.containsKey(u))
					accounts.get(u).registered.add(it);
			m.setRegisterTotal(m.getRegisterTotal() + us.size());
			MatchUsersMessage g = new MatchUsersMessage();
			g.setItemAction(it);
			g.setUserIds(us);
			b = g;
			break;
		}
		case 3814: { // unregistered: user=
			Account a = accounts.get(us.get(0));
			if (a != null) {
				a.registered.remove(it);
				a.queued.remove(it);
			}
			m.setRegisterTotal(Math.max(0, m.getRegisterTotal() - 1));
			MatchUserMessage u = new MatchUserMessage();
			u.setItemAction(it);
			u.setUserId(us.get(0));
			b = u;
			break;
		}
		case 3866: { // the queue opens (on=true) or closes
			m.setActived(on);
			m.setRegistable(on);
			EnterQueueResponse e = new EnterQueueResponse();
			e.setItemAction(it);
			e.setReady(on);
			b = e;
			break;
		}
		default:
			return "op: 3845, 3811, 3856, 3851, 3854, 3859, 3814, 3866";
		}
		toAll(op, b);
		return "ok";
	}

	static MatchCreationMessage matchOf(String item) {
		for (MatchCreationMessage m : matches)
			if (m.getItemAction().equals(item))
				return m;
		return null;
	}

	static Account byAlias(String alias) {
		for (Account a : accounts.values())
			if (a.alias != null && a.alias.equals(alias))
				return a;
		return null;
	}

	static Conn user(String id) {
		Conn c = online.get(id);
		if (c == null && accounts.containsKey(id))
			c = Bot.login(accounts.get(id));
		return c;
	}

	/** What other people would do: invite, match-open, match-pair, drop-bot; version sets the server info. */
	static String control(Map<String, String> q) {
		String cmd = q.get("cmd");
		if ("invite".equals(cmd)) {
			Conn to = online.get(q.get("user")), from = user(q.get("from"));
			if (to == null || from == null)
				return "no such user online";
			to.send(50002, from.acc.id);
			return "ok";
		}
		if ("match-open".equals(cmd)) {
			MatchCreationMessage m = match("m~16~1~3~" + (matches.size() + 1), "Match " + (matches.size() + 1));
			m.setRealAuth("1".equals(q.get("real"))); // the real-name form before registering
			matches.add(m);
			toAll(3801, m);
			return m.getItemAction();
		}
		if ("match-pair".equals(cmd)) {
			Conn x = online.get(q.get("user"));
			Conn y = q.get("with") == null ? Bot.create() : user(q.get("with"));
			if (x == null || y == null)
				return "no such user online";
			Room r = new Room(11);
			r.item = q.containsKey("item") ? q.get("item") : matches.get(0).getItemAction();
			seat(r, x);
			seat(r, y);
			r.rules = Room.rules(r.id);
			toAll(108, r.summary());
			r.toRoom(5005, r.matchInfo());
			CmCtGmReady rd = new CmCtGmReady();
			rd.setRoomid(r.id);
			rd.setCount(1);
			r.toRoom(5001, rd);
			CmDtIntBoolean g = new CmDtIntBoolean();
			g.setVal_int(r.id);
			g.setVal_bool(true);
			x.send(5002, g);
			return "room " + r.id;
		}
		if ("match-push".equals(cmd))
			return matchPush(q);
		if ("drop-bot".equals(cmd)) {
			Room r = room(Integer.parseInt(q.get("room")));
			if (r != null)
				for (Conn o : new ArrayList<Conn>(r.users))
					if (o instanceof Bot) {
						dropped(o);
						return "dropped " + o.acc.id;
					}
			return "no bot there";
		}
		if ("received".equals(cmd)) {
			StringBuilder sb = new StringBuilder();
			for (String l : received)
				if (l.startsWith(q.get("op") + " "))
					sb.append(l).append('\n');
			return sb.toString();
		}
		if ("bot-back".equals(cmd)) {
			Room r = room(Integer.parseInt(q.get("room")));
			if (r == null || r.gone.isEmpty())
				return "nobody to come back";
			String id = r.gone.iterator().next();
			r.gone.remove(id);
			r.resume(Bot.login(accounts.get(id)));
			return "back " + id;
		}
		if ("version".equals(cmd)) {
			version = Integer.parseInt(q.get("v"));
			force = Boolean.parseBoolean(q.get("force"));
			return "ok";
		}
		return "commands: invite&user=&from=, match-open[&real=1], match-pair&user=[&with=], drop-bot&room=, bot-back&room=, version&v=&force=";
	}

	static void later(long ms, final Runnable r) {
		if (timer.isShutdown())
			return; // stopped: nothing more happens
		timer.schedule(new Runnable() {
			public void run() {
				synchronized (LOCK) {
					try {
						r.run();
					} catch (RuntimeException e) {
						System.err.println("stand-in: " + e);
					}
				}
			}
		}, ms, TimeUnit.MILLISECONDS);
	}

	static class Account {
		String id, pwd, alias;
		boolean guest;
		int level = 1, winct, lossct, init, diamond = 10, setting = 15;
		long gold = 1000, copper = 100000;
		final Map<Integer, Integer> owned = new TreeMap<Integer, Integer>();
		final Set<String> registered = new HashSet<String>(), queued = new HashSet<String>();
		final Map<String, PlayerStatusMessage> standing = new HashMap<String, PlayerStatusMessage>(); // by match

		Account(String id, String pwd, String alias, int init) {
			this.id = id;
			this.pwd = pwd;
			this.alias = alias == null ? id : alias;
			this.init = init;
			owned.put(1001, 2);
			accounts.put(id, this);
		}

		UserInfo info() {
			UserInfo u = new UserInfo();
			u.setUserId(id);
			u.setAlias(alias);
			u.setLevel(level);
			u.setWinct(winct);
			u.setLossct(lossct);
			u.setImageId("U10001");
			u.setUserType(guest ? -1 : 0);
			u.setSetting(setting);
			return u;
		}

		CurrencyInfo currency() {
			CurrencyInfo c = new CurrencyInfo();
			c.setGold("" + gold);
			c.setCopper("" + copper);
			c.setDiamond("" + diamond);
			return c;
		}

		List<DaojuCard> cards() {
			List<DaojuCard> l = new ArrayList<DaojuCard>();
			for (Map.Entry<Integer, Integer> e : owned.entrySet()) {
				DaojuCard d = new DaojuCard();
				d.setId(e.getKey());
				d.setCount(e.getValue());
				l.add(d);
			}
			return l;
		}
	}

	/** A connection: a client socket, or (subclass Bot) a player inside the stand-in. */
	static class Conn {
		Account acc;
		Socket sock;
		DataOutputStream out;
		boolean closed;

		void send(int op, Object body) {
			if (out == null || closed)
				return;
			byte[] b = Transformer.encode(TransformUtil.createMessage(op, 0, body));
			try {
				synchronized (this) {
					out.writeInt(b.length);
					out.write(b);
					out.flush();
				}
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			closed = true;
			try {
				if (sock != null)
					sock.close();
			} catch (IOException e) {
			}
		}
	}
}
