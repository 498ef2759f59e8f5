/*
 * Reports one captured bet: room, current section, status, copper amount, side color, user id and
 * item id. The copper amount stays text, as it does in the bet request, so nothing here limits its
 * size or format.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * A captured bet (op 3101); color 1 advance, 2 back.
 */
@ANNType(BetCaptureResponse.class)
public class BetCaptureResponse {

	@ANNInteger(id=1)
	private int roomId;

	@ANNInteger(id=2)
	private int currentSection;

	@ANNInteger(id=3)
	private int status;

	@ANNString(id=4)
	private String copper;

	/**
	 * The setter accepts any int; nothing here restricts the value to 1 or 2.
	 */
	@ANNInteger(id=5)
	private int color;

	@ANNString(id=6)
	private String userId;

	/**
	 * daojuId reads 0 when never set, and copper reads null.
	 */
	@ANNInteger(id=7)
	private int daojuId;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public int getCurrentSection() {
		return currentSection;
	}

	public void setCurrentSection(int currentSection) {
		this.currentSection = currentSection;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCopper() {
		return copper;
	}

	public void setCopper(String copper) {
		this.copper = copper;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getDaojuId() {
		return daojuId;
	}

	public void setDaojuId(int daojuId) {
		this.daojuId = daojuId;
	}
}
