/*
 * Groups an id with a list of items; the annotation fixes the list's element type to DaojuInfo.
 */
package com.veldaren.android.message.sale;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNType;

/**
 * Items sold through one pay channel (op 3303 element).
 */
@ANNType(DaojuSummary.class)
public class DaojuSummary {

	@ANNInteger(id=1)
	private int id;

	@ANNSequenceOf(id=2, type=DaojuInfo.class)
	private List<DaojuInfo> daojuList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<DaojuInfo> getDaojuList() {
		return daojuList;
	}

	/**
	 * The list is kept by reference and returned as is; it reads null until set.
	 */
	public void setDaojuList(List<DaojuInfo> daojuList) {
		this.daojuList = daojuList;
	}
}
