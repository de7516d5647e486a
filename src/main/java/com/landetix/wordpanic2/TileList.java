/*
 * Keeps the ordered list of letter sprites picked for the current word. It refuses a sprite whose
 * UserData uid is already in the list, and builds the word from each sprite's letter.
 */
package com.landetix.wordpanic2;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class TileList {
	private LinkedList<AnimatedSprite> selectedWord = new LinkedList<AnimatedSprite>();
	private int latestTileType = -2;
	private int listType2 = -2;
	private UserData data;
	
	
	
	public TileList() {
		
		
	}
	
	
	public void add(AnimatedSprite sprite) {
		selectedWord.add(sprite);
	}
	
	public int getLastestTileType() {
		return latestTileType;
		
	}
	
	public void remove(AnimatedSprite sprite) {
		selectedWord.remove(sprite);
	}
	
	public void clear() {
		selectedWord.clear();
		listType2 = -2;
		latestTileType = -2;
	}
	
	/**
	 * Every sprite's user data must be a UserData. The scan is linear: with uids 3 and 7 listed, a
	 * sprite with uid 7 returns false.
	 */
	public boolean canAdd(AnimatedSprite sprite) {
		boolean flag = true;
    	
    	int uid = ((UserData) sprite.getUserData()).uid;
    	
    	UserData dt = null;
    	for(AnimatedSprite item : selectedWord) {
    		dt = (UserData) item.getUserData();
    		if(uid == dt.uid) {	
    			flag = false;
    			
	    		break;
	    	}
    	}
    
    	return flag;
	}
	
	public int size() {
		return this.selectedWord.size();
	}
	
	public AnimatedSprite get(int i) {
		return this.selectedWord.get(i);
	}
	
	/**
	 * Returns the live list, so changes made through it affect this TileList.
	 */
	public LinkedList<AnimatedSprite> getAll() {
		return this.selectedWord;
	}
	
	public String getWords() {
		StringBuffer temp = new StringBuffer();
		for(AnimatedSprite item : selectedWord) {
			UserData dt = (UserData) item.getUserData();
			temp.append(dt.c);
		}
		return temp.toString();
	}
	
	
}
