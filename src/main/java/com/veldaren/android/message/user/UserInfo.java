/*
 * Describes one user: id, alias, level, win and loss counts, image id, user type and a settings
 * int. Strings read null and ints read 0 until set, and no setter checks its input.
 */
package com.veldaren.android.message.user;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * A user record (ops 101, 105, 118).
 */
@ANNType(UserInfo.class)
public class UserInfo {

	@ANNString(id=1)
	private String userId;

	@ANNString(id=2)
	private String alias;

	@ANNInteger(id=3)
	private int level;

	/**
	 * Wins and losses are kept as separate ints. No total or ratio is stored, so a caller must
	 * compute one from the two counts.
	 */
	@ANNInteger(id=4)
	private int winct;

	@ANNInteger(id=5)
	private int lossct;

	/**
	 * imageId is held as text, unlike the int fields around it.
	 */
	@ANNString(id=6)
	private String imageId;

	@ANNInteger(id=7)
	private int userType;

	/** The user's own settings (LocalUser.getSetting). */
	@ANNInteger(id=8)
	private int setting;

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

	public int getSetting() {
		return setting;
	}

	public void setSetting(int setting) {
		this.setting = setting;
	}
}
