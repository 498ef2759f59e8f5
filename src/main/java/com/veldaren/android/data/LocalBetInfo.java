/*
 * Holds one room's betting state: section count, current section, status, and an alias, level and
 * copper total for the adv and back sides. Per-section copper sums for each side and bet items
 * keyed by index are kept in SparseArrays that are created only on the first add. Reads made
 * before any add therefore give 0 or null.
 */
package com.veldaren.android.data;

import android.util.SparseArray;

public class LocalBetInfo {
	private int roomId;
	private int sectionCount;
	private int section;
	private int status;
	private String advAlias;
	private String advLevel;
	private String backAlias;
	private String backLevel;
	/**
	 * advCopper and backCopper are set only through their setters; the addAdvCopper and
	 * addBackCopper calls never change them.
	 */
	private long advCopper;
	private long backCopper;
	
	private SparseArray<Long> advSectionCoppers;
	private SparseArray<Long> backSectionCoppers;
	
	private SparseArray<BetItem> betItems;
	
	public int getRoomId() {
		return roomId;
	}
	
	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}
	
	public int getSectionCount() {
		return sectionCount;
	}
	
	public void setSectionCount(int sectionCount) {
		this.sectionCount = sectionCount;
	}
	
	public int getSection() {
		return section;
	}
	
	public void setSection(int section) {
		this.section = section;
	}
	
	public int getStatus() {
		return status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public String getAdvAlias() {
		return advAlias;
	}
	
	public void setAdvAlias(String advAlias) {
		this.advAlias = advAlias;
	}
	
	public String getAdvLevel() {
		return advLevel;
	}
	
	public void setAdvLevel(String advLevel) {
		this.advLevel = advLevel;
	}
	
	public String getBackAlias() {
		return backAlias;
	}
	
	public void setBackAlias(String backAlias) {
		this.backAlias = backAlias;
	}
	
	public String getBackLevel() {
		return backLevel;
	}
	
	public void setBackLevel(String backLevel) {
		this.backLevel = backLevel;
	}
	
	public long getAdvCopper() {
		return advCopper;
	}
	
	public void setAdvCopper(long advCopper) {
		this.advCopper = advCopper;
	}
	
	public long getBackCopper() {
		return backCopper;
	}
	
	public void setBackCopper(long backCopper) {
		this.backCopper = backCopper;
	}
	
	/**
	 * Returns the sum stored for one section. It returns 0 when the map was never created or holds
	 * no entry at index.
	 */
	public long getAdvCopper(int index) {
		long copper = 0;
		if (advSectionCoppers != null) {
			Long obj = advSectionCoppers.get(index);
			if (obj != null) {
				copper = obj;
			}
		}
		
		return copper;
	}
	
	/**
	 * Mirror of getAdvCopper(int) that reads the back side's map.
	 */
	public long getBackCopper(int index) {
		long copper = 0;
		if (backSectionCoppers != null) {
			Long obj = backSectionCoppers.get(index);
			if (obj != null) {
				copper = obj;
			}
		}
		
		return copper;
	}
	
	/**
	 * Adds to any amount already stored instead of replacing it. For example, addAdvCopper(2, 100)
	 * then addAdvCopper(2, 50) leaves 150 at index 2. The amount is not checked, so a negative
	 * copper lowers the sum.
	 */
	public void addAdvCopper(int index, long copper) {
		if (advSectionCoppers == null) {
			advSectionCoppers = new SparseArray<Long>();
		}
		Long obj = advSectionCoppers.get(index);
		// The null check is needed because unboxing a missing entry would throw; an absent section
		// starts from 0.
		long total = (obj == null ? 0 : obj) + copper;
		advSectionCoppers.put(index, total);
	}
	
	/**
	 * Same accumulation as addAdvCopper, but on the back side's map.
	 */
	public void addBackCopper(int index, long copper) {
		if (backSectionCoppers == null) {
			backSectionCoppers = new SparseArray<Long>();
		}
		Long obj = backSectionCoppers.get(index);
		long total = (obj == null ? 0 : obj) + copper;
		backSectionCoppers.put(index, total);
	}
	
	public void addBetItem(int index, BetItem item) {
		if (betItems == null) {
			betItems = new SparseArray<BetItem>();
		}
		// append stores item under index and replaces any earlier item with that key. It is
		// fastest when indexes arrive in increasing order.
		betItems.append(index, item);
	}
	
	public BetItem getBetItem(int index) {
		return betItems == null ? null : betItems.get(index);
	}
	
	/**
	 * One bet: a color, a copper amount, a daojuId and a count. These are plain mutable fields
	 * that start at 0.
	 */
	public static final class BetItem {
		private int color;
		private long copper;
		private int daojuId;
		private int count;
		
		public int getColor() {
			return color;
		}
		
		public void setColor(int color) {
			this.color = color;
		}
		
		public long getCopper() {
			return copper;
		}
		
		public void setCopper(long copper) {
			this.copper = copper;
		}
		
		public int getDaojuId() {
			return daojuId;
		}
		
		public void setDaojuId(int daojuId) {
			this.daojuId = daojuId;
		}
		
		public int getCount() {
			return count;
		}
		
		public void setCount(int count) {
			this.count = count;
		}
	}
}
