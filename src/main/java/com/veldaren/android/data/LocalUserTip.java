/*
 * Holds another user's id, alias, level and win and loss counts as shown in the user list. Tips
 * are built by UserListCommand.createTip and can be copied field by field with setUsTipInfo or the
 * copy constructor.
 */
package com.veldaren.android.data;

/**
 * Summary of another user. Id and alias start empty, not null.
 */
public class LocalUserTip {
	/**
	 * The empty-string start holds only until a setter runs, since the setters accept any value,
	 * null included.
	 */
	private String userId = "";
	private String alias = "";
	private int level;
	private int winct;
	private int lossct;

	public LocalUserTip() {
	}

	public LocalUserTip(LocalUserTip tip) {
		// A null source leaves the new tip with empty id and alias and zero counts, because
		// setUsTipInfo returns early.
		setUsTipInfo(tip);
	}

	/**
	 * Copies every field of tip; null leaves this one unchanged.
	 */
	public void setUsTipInfo(LocalUserTip tip) {
		if (tip == null) {
			return;
		}
		// Strings are immutable, so sharing them is enough; later setter calls on either tip do
		// not affect the other.
		userId = tip.userId;
		alias = tip.alias;
		level = tip.level;
		winct = tip.winct;
		lossct = tip.lossct;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getWinct() {
		return winct;
	}

	public void setWinct(int winct) {
		this.winct = winct;
	}

	public int getLossct() {
		return lossct;
	}

	public void setLossct(int lossct) {
		this.lossct = lossct;
	}
}
