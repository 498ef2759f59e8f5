/*
 * An alias and three ints at ids 1 to 4, held in plain fields with pass-through accessors.
 */
package com.veldaren.android.message.login;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Own profile update (op 53); gender 1 male, 0 female.
 */
@ANNType(UpdateRequest.class)
public class UpdateRequest {

	@ANNString(id=1)
	private String alias;

	/**
	 * Stored as an int, so values other than 1 and 0 pass through unchecked; a new instance holds
	 * 0.
	 */
	@ANNInteger(id=2)
	private int gender;

	/**
	 * countryId and level are raw ints with no range checks.
	 */
	@ANNInteger(id=3)
	private int countryId;

	@ANNInteger(id=4)
	private int level;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
