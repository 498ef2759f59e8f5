/*
 * Holds a numbered server's host and port, set once in the constructor and only read afterwards,
 * since there are no setters.
 */
package com.veldaren.android.def;

/**
 * A server address; id numbers the platform servers.
 */
public class ServerAddr {
	/**
	 * Numbers the server among the platform servers; this class does not check that it is unique.
	 */
	private int id;
	private String host;
	private int port;

	public ServerAddr(int id, String host, int port) {
		this.id = id;
		this.host = host;
		this.port = port;
	}

	public int getId() {
		return id;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
}
