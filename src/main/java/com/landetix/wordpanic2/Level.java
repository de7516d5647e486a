/*
 * Holds one set of gameplay tuning values: tile add interval with its step and cap, level-change
 * score and its increments, starting speed and step, marker height with step and cap, steel and
 * power-up percentages, and a big-tile count.
 */
package com.landetix.wordpanic2;

public class Level {

	private int levelNo = 1;
	
	private float addTileInterval = 1.0f;
	
	private float increaseTileInterval = 0.1f;
	
	private float maxTileIntervalIncrease = 0.3f;
	
	private int levelChangeScore = 1000;
	
	private int scoreIncrease = 300;
	
	private int nextLevelChangeScoreIncrease = 200;
	
	private int firstVelocity = 10;
	
	private int increaseVelocity = 2;
	
	private int startMarkerHeight = 60;
	
	private int increaseMarkerHeight = 5;
	
	private int maxMarkerHeightIncrease = 300;
	
	private int steelCountPercent = 30;
	
	private int steelCountDecreasePercent = 2;
	
	private int maxSteelCount = 10;
	
	private int powerupIncreasePercent = 20;

	private int bigTileCount = 0;
	
	public Level(int level) {
	}
	
	public void processLevel() {
		
	}
	
	
}
