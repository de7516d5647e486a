package com.landetix.wordpanic2;

/**
 * Per-tile state kept as a sprite's user data. -2 means no tile type has been set.
 */
public class UserData {
	public UserData(int uid) {
		this.uid = uid;
	}
	
	public int uid;
	public int tileType = -2;
	public int normalTileType = -2;
	public char c;
	
	public boolean isSelected = false;
	public int tapCount = 0; // no. of tap
	public int whichPool = 0; // which pool of data
	public int comboType = 3000;
}
