/*
 * Holds the settings and state of one match in twenty-five annotated fields with ids 1 to 25:
 * names and dates as strings, counts and type codes as ints, and yes/no flags as booleans. Unlike
 * the other files in this package, its String fields give no charset in their annotations. Every
 * field is reached through a getter and setter that store values unchecked. The accessors do not
 * follow the id order, so the annotation ids, not the method order, show where a field sits.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * The annotation names this same class as its value.
 */
@ANNType(value = MatchCreationMessage.class)
public class MatchCreationMessage {
	/**
	 * String//比赛项目行为
	 */
	@ANNString(id = 1)
	private String itemAction;
	/**
	 * String//用户昵称(群组名称)
	 */
	@ANNString(id = 2)
	private String ownerAlias;
	/**
	 * String//比赛名称
	 */
	@ANNString(id = 3)
	private String matchName;
	/**
	 * int//比赛类型
	 */
	@ANNInteger(id = 4)
	private int matchType;
	/**
	 * int//比赛项目分类ID
	 */
	@ANNInteger(id = 5)
	private int gameType;
	/**
	 * String//比赛日期：年-月-日
	 */
	@ANNString(id = 6)
	private String creationDate;
	/**
	 * String//比赛开始时间：时:分:秒
	 */
	@ANNString(id = 7)
	private String creationTime;
	/**
	 * int//报名总人数
	 */
	@ANNInteger(id = 8)
	private int registerTotal;
	/**
	 * int//玩家配对状态标记
	 */
	@ANNInteger(id = 9)
	private int playerPairStatus = -1;
	/**
	 * boolean//是否随机分组(是则为随机配对)
	 */
	@ANNBoolean(id = 10)
	private boolean randomGroup;
	/**
	 * boolean//是否全屏模式竞技
	 */
	@ANNBoolean(id = 11)
	private boolean fullScreen;
	/**
	 * boolean //是否节能模式计算
	 */
	@ANNBoolean(id = 12)
	private boolean calculable;
	/**
	 * int//比赛轮数
	 */
	@ANNInteger(id = 13)
	private int maxPlays;
	/**
	 * int//报名权重值
	 */
	@ANNInteger(id = 14)
	private int priority;
	/**
	 * String//概述
	 */
	@ANNString(id = 15)
	private String description;
	/**
	 * String//描述
	 */
	@ANNString(id = 16)
	private String note;
	/**
	 * boolean//是否取消的比赛
	 */
	@ANNBoolean(id = 17)
	private boolean canceled;
	/**
	 * int//进程阶段
	 */
	@ANNInteger(id = 18)
	private int stage;
	/**
	 * int//轮次数
	 */
	@ANNInteger(id = 19)
	private int turns;
	/**
	 * boolean //是否已激活
	 */
	@ANNBoolean(id = 20)
	private boolean actived;
	/**
	 * int//报名状态
	 */
	@ANNInteger(id = 21)
	private int registerStatus;
	/**
	 *  boolean//是否可以报名
	 */
	@ANNBoolean(id = 22)
	private boolean registable;
	/**
	 * int//网格计算权重最大线数值
	 */
	@ANNInteger(id = 23)
	private int boardLines;
	/**
	 * int//团队人数
	 */
	@ANNInteger(id = 24)
	private int teamCount;
	/**
	 * boolean //是否要求实名认证才允许报名
	 */
	@ANNBoolean(id = 25)
	private boolean realAuth;
	
	public String getItemAction() {
		return itemAction;
	}
	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}
	/**
	 * Although its accessors come second here, priority is declared with id 14, between maxPlays
	 * and description.
	 */
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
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
	public int getGameType() {
		return gameType;
	}
	public void setGameType(int gameType) {
		this.gameType = gameType;
	}
	/**
	 * The date and the time are kept as two separate strings, and neither setter checks their
	 * format, so any text is stored as given.
	 */
	public String getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	public String getCreationTime() {
		return creationTime;
	}
	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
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
	/**
	 * Like every boolean here, this is false on a new instance, so a match reads as not canceled
	 * until set.
	 */
	public boolean isCanceled() {
		return canceled;
	}
	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}
	public int getStage() {
		return stage;
	}
	public void setStage(int stage) {
		this.stage = stage;
	}
	/**
	 * Nothing ties turns to maxPlays or stage; each setter takes any int, including a turns value
	 * above maxPlays.
	 */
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
	public boolean isFullScreen() {
		return fullScreen;
	}
	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}
	/**
	 * Stored as given, with no link to teamCount or to any list of registrations.
	 */
	public int getRegisterTotal() {
		return registerTotal;
	}
	public void setRegisterTotal(int registerTotal) {
		this.registerTotal = registerTotal;
	}
	public boolean isRandomGroup() {
		return randomGroup;
	}
	public void setRandomGroup(boolean randomGroup) {
		this.randomGroup = randomGroup;
	}
	/**
	 * Starts at -1, the only field in this class with a non-zero default, so a fresh instance can
	 * be told apart from one set to 0.
	 */
	public int getPlayerPairStatus() {
		return playerPairStatus;
	}
	public void setPlayerPairStatus(int playerPairStatus) {
		this.playerPairStatus = playerPairStatus;
	}
	public int getMaxPlays() {
		return maxPlays;
	}
	public void setMaxPlays(int maxPlays) {
		this.maxPlays = maxPlays;
	}
	public int getRegisterStatus() {
		return registerStatus;
	}
	public void setRegisterStatus(int registerStatus) {
		this.registerStatus = registerStatus;
	}
	public boolean isCalculable() {
		return calculable;
	}
	public void setCalculable(boolean calculable) {
		this.calculable = calculable;
	}
	/**
	 * Set separately from registerStatus and realAuth; the code keeps no rule that keeps these
	 * three consistent.
	 */
	public boolean isRegistable() {
		return registable;
	}
	public void setRegistable(boolean registable) {
		this.registable = registable;
	}
	public int getBoardLines() {
		return boardLines;
	}
	public void setBoardLines(int boardLines) {
		this.boardLines = boardLines;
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
