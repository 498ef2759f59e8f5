/*
 * Carries one server info reply: the current app version with its upgrade flag and download url,
 * plus the gate address and the platform addresses. It only stores what a parser sets and returns
 * it unchanged.
 */
package com.veldaren.android.def;

/**
 * The server info reply: app version, whether the upgrade is forced, download url, gate and
 * platform addresses.
 */
public class ServerInfo {
	private ServerAddr gate;
	/**
	 * The getter returns this same array, not a copy, so changes to its elements are seen by every
	 * holder; it stays null until set.
	 */
	private ServerAddr[] platforms;
	/**
	 * Stored as given and not compared with anything in this class.
	 */
	private int version;
	/**
	 * True when the upgrade must be taken before going on; false when it is optional.
	 */
	private boolean force;
	private String url;

	public ServerAddr getGate() {
		return gate;
	}

	public void setGate(ServerAddr gate) {
		this.gate = gate;
	}

	public ServerAddr[] getPlatforms() {
		return platforms;
	}

	public void setPlatforms(ServerAddr[] platforms) {
		this.platforms = platforms;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
