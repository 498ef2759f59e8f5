/*
 * Carries one bet: side color, copper amount as text, item id and room id. The field order differs
 * from BetCaptureResponse: here color is field 1 and roomId is field 4.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Place a bet (op 3104).
 */
@ANNType(SetBetRequest.class)
public class SetBetRequest {

	@ANNInteger(id=1)
	private int color;

	/**
	 * copper is not parsed or checked here, so empty or non-numeric text passes through unchanged.
	 */
	@ANNString(id=2)
	private String copper;

	@ANNInteger(id=3)
	private int daojuId;

	@ANNInteger(id=4)
	private int roomId;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public String getCopper() {
		return copper;
	}

	public void setCopper(String copper) {
		this.copper = copper;
	}

	public int getDaojuId() {
		return daojuId;
	}

	public void setDaojuId(int daojuId) {
		this.daojuId = daojuId;
	}

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}
}
