/*
 * Plain mutable holder for one match's details: an action string, owner alias, name and type,
 * registration total and maximum plays, description and note, stage and turns, flags for active,
 * registrable, queued and real-auth state, a team count and a register status. No method checks or
 * links the values. Each getter returns exactly what its setter last stored, and fields start at
 * null, 0 or false.
 */
package com.veldaren.android.data;

public class LocalMatchInfo {
	private String itemAction;
	private String ownerAlias;
	private String matchName;
	private int matchType;
	/**
	 * registerTotal and maxPlays are independent ints; nothing here keeps registerTotal at or
	 * below maxPlays.
	 */
	private int registerTotal;
	private int maxPlays;
	private String description;
	private String note;
	private int stage;
	private int turns;
	private boolean actived;
	/**
	 * registerStatus is kept apart from the registable and queued flags, and setting one never
	 * updates the others.
	 */
	private int registerStatus;
	private boolean registable;
	private boolean queued;
	private int teamCount;
	private boolean realAuth;
	
	public String getItemAction() {
		return itemAction;
	}
	
	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}
	
	public String getOwnerAlias() {
		return ownerAlias;
	}
	
	public void setOwnerAlias(String ownerAlias) {
		this.ownerAlias = ownerAlias;
	}
	
	public String getMatchName() {
		return matchName;
	}
	
	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}
	
	public int getMatchType() {
		return matchType;
	}
	
	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}

	public int getRegisterTotal() {
		return registerTotal;
	}

	public void setRegisterTotal(int registerTotal) {
		this.registerTotal = registerTotal;
	}

	public int getMaxPlays() {
		return maxPlays;
	}

	public void setMaxPlays(int maxPlays) {
		this.maxPlays = maxPlays;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public int getTurns() {
		return turns;
	}

	public void setTurns(int turns) {
		this.turns = turns;
	}

	public boolean isActived() {
		return actived;
	}

	public void setActived(boolean actived) {
		this.actived = actived;
	}

	public int getRegisterStatus() {
		return registerStatus;
	}

	public void setRegisterStatus(int registerStatus) {
		this.registerStatus = registerStatus;
	}

	public boolean isRegistable() {
		return registable;
	}

	public void setRegistable(boolean registable) {
		this.registable = registable;
	}

	public boolean isQueued() {
		return queued;
	}

	public void setQueued(boolean queued) {
		this.queued = queued;
	}

	public int getTeamCount() {
		return teamCount;
	}

	public void setTeamCount(int teamCount) {
		this.teamCount = teamCount;
	}

	public boolean isRealAuth() {
		return realAuth;
	}

	public void setRealAuth(boolean realAuth) {
		this.realAuth = realAuth;
	}
}
