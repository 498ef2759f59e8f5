/*
 * Holds the logged-in user's profile, currencies and four on/off settings. The settings live as
 * separate booleans but travel as one int: getSetting packs them into bits 1, 2, 4 and 8 and
 * setSetting unpacks them, so the two must keep the same bit order. A LocalUser is filled by
 * UserInfoCommand at login and later edited in place, for example by UserPropertyCommand.
 */
package com.veldaren.android.data;

/**
 * The logged-in user. userType -1 marks a guest. The sound and play settings default to on;
 * the platform keeps them as the bits of getSetting (op 204, and the user's info at login).
 */
public class LocalUser {
	private String userId;
	private String alias;
	private String imageId;
	private int userType;
	private int level;
	/**
	 * Kept as given; nothing in this class reads or interprets it.
	 */
	private int initialization;
	private long gold;
	private long copper;
	private int diamond;
	/**
	 * The four flags start true, so a new LocalUser reports getSetting() == 15 until setSetting or
	 * a setter changes them.
	 */
	private boolean backgroundMediaOn = true;
	private boolean playMediaOn = true;
	private boolean secondMediaOn = true;
	private boolean playable = true;

	public boolean isGuest() {
		// Only exactly -1 counts; any other value, including other negatives, is not a guest.
		return userType == -1;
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

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getInitialization() {
		return initialization;
	}

	public void setInitialization(int initialization) {
		this.initialization = initialization;
	}

	public long getGold() {
		return gold;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public long getCopper() {
		return copper;
	}

	public void setCopper(long copper) {
		this.copper = copper;
	}

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public boolean isBackgroundMediaOn() {
		return backgroundMediaOn;
	}

	public void setBackgroundMediaOn(boolean backgroundMediaOn) {
		this.backgroundMediaOn = backgroundMediaOn;
	}

	public boolean isPlayMediaOn() {
		return playMediaOn;
	}

	public void setPlayMediaOn(boolean playMediaOn) {
		this.playMediaOn = playMediaOn;
	}

	public boolean isSecondMediaOn() {
		return secondMediaOn;
	}

	public void setSecondMediaOn(boolean secondMediaOn) {
		this.secondMediaOn = secondMediaOn;
	}

	public boolean isPlayable() {
		return playable;
	}

	public void setPlayable(boolean playable) {
		this.playable = playable;
	}

	public int getSetting() {
		// Bit 1 is background, 2 play, 4 second, 8 playable. Example: background on, play off,
		// second on, playable off gives 1 | 0 | 4 | 0 = 5.
		return (backgroundMediaOn ? 1 : 0) | (playMediaOn ? 2 : 0) | (secondMediaOn ? 4 : 0) | (playable ? 8 : 0);
	}

	/**
	 * Every flag is overwritten, so a bit missing from setting turns that flag off. Example: 5
	 * gives background on, play off, second on, playable off.
	 */
	public void setSetting(int setting) {
		// Bits above 8 are ignored, so 21 (16 + 5) yields the same flags as 5, and getSetting then
		// returns 5.
		backgroundMediaOn = (setting & 1) != 0;
		playMediaOn = (setting & 2) != 0;
		secondMediaOn = (setting & 4) != 0;
		playable = (setting & 8) != 0;
	}
}
