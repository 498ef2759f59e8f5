/*
 * Holds process-wide server settings in static fields. initialize reads them from a properties raw
 * resource, setServer replaces the gate address and the whole platform table, and the two getters
 * look platforms up by numeric id. initialize must run first, since the platform maps are created
 * only there.
 */
package com.veldaren.android.def;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class ServerConfig {
	public static final String POS_FILE = "com_veldaren_pos.dat";
	public static final String USER_LIST_FILE = "com_veldaren_users.dat";
	public static final String START_FILE = "com_veldaren_start.dat";
	
	public static String APP_LABEL;
	
	public static String CHANNEL_ID;
	public static ChessType CHESS_TYPE;

	public static String GATE_SERVER;
	public static int GATE_PORT;
	
	public static boolean DEBUG;
	public static boolean ALWAYS_EXIT;
	
	public static int SCHEDULED_POOL_SIZE;
	
	private static SparseArray<String> platformServers;
	private static SparseIntArray platformPorts;
	
	public static void initialize(Context app, int id) {
		InputStream in = null;
		try {
			in = app.getResources().openRawResource(id);
			Properties p = new Properties();
			p.load(in);
			
			GATE_SERVER = p.getProperty("gate.server");
			GATE_PORT = Integer.parseInt(p.getProperty("gate.port"));
			
			String chessType = p.getProperty("chess.type");
			// valueOf throws on a missing or unknown name, which skips everything below, so the
			// platform maps stay null.
			CHESS_TYPE = ChessType.valueOf(chessType);
			
			platformServers = new SparseArray<String>();
			platformPorts = new SparseIntArray();
			
			String value = p.getProperty("scheduled.pool");
			SCHEDULED_POOL_SIZE = Integer.parseInt(value);
			
			// Keys such as platform.server.2 and platform.port.2 are paired through the number
			// after their last dot.
			Enumeration e = p.keys();
			while (e.hasMoreElements()) {
				String key = (String) e.nextElement();
				if (key.startsWith("platform.server")) {
					String v = p.getProperty(key);
					int index = getIndex(key);
					platformServers.put(index, v);
				} else if (key.startsWith("platform.port")) {
					String v = p.getProperty(key);
					int index = getIndex(key);
					platformPorts.put(index, Integer.parseInt(v));
				}
			}
			
		} catch (Throwable t) {
			// Any failure is only logged; fields assigned before it keep their new values, the
			// rest keep their defaults.
			Log.e("ServerConfig", "read config error", t);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * For platform.port.3 the text after the last dot is 3; a key without a numeric suffix throws
	 * NumberFormatException.
	 */
	private static int getIndex(String key) {
		int index = key.lastIndexOf('.');
		String v = key.substring(index + 1);
		return Integer.parseInt(v);
	}
	
	public static final void setServer(ServerAddr gate, ServerAddr[] platforms) {
		GATE_SERVER = gate.getHost();
		GATE_PORT = gate.getPort();
		
		// Clearing first makes platforms the complete new table; this needs the maps created by
		// initialize.
		platformServers.clear();
		platformPorts.clear();
		
		for (ServerAddr addr : platforms) {
			platformServers.append(addr.getId(), addr.getHost());
			platformPorts.append(addr.getId(), addr.getPort());
		}
	}
	
	/**
	 * Returns null for an id with no entry, while getPlatformPort returns 0 in that case.
	 */
	public static final String getPlatformServer(int index) {
		return platformServers.get(index);
	}
	
	public static final int getPlatformPort(int index) {
		return platformPorts.get(index);
	}
}
