/*
 * Static helpers for HUD strings, color conversion, shape centering and choosing a background
 * file. The centering helpers call setPosition with offsets in the parent's or the camera's frame.
 * The format methods build their strings in shared static fields that each call overwrites.
 */
package com.landetix.wordpanic2;

import java.util.Random;

import org.anddev.andengine.entity.shape.Shape;

public class Util {
	private static int minutes;
	private static int seconds;
	private static StringBuffer s;
	
	public static String formatString(int score) {
		s = new StringBuffer("Score\n");
		return s.append(score).toString();
	}
	
	
	public static float getColorFloat(float c) {
		// Maps a 0..255 channel to 0..1: 255 gives 1.0 and 51 gives 0.2.
		return c != 0 ? c / 255 : 0;
	}
	
	/**
	 * An input of 125 gives minutes 2 and seconds 5, which produces Timer, a newline, then 02:05.
	 * Zero or negative input gives 00:00.
	 */
	public static String formatTime(int t) {
		minutes = t / 60;
		seconds = t % 60;
		
		s = new StringBuffer("Timer\n");
		
		if (t <= 0) return "Timer\n00:00";
		else {
			if (minutes < 10) s.append("0").append(minutes);
			else s.append(minutes);
			s.append(":");
			if (seconds < 10) s.append("0").append(seconds);
			else s.append(seconds);

			return s.toString();
		}
	}
	
	public static String formatLevel(int level) {
		return "";
	}
	
	
	public static void centerChildInParent(Shape parent, Shape child) {
		child.setPosition((parent.getWidth() - child.getWidth()) * 0.5f, (parent.getHeight() - child.getHeight()) * 0.5f);
	}
	
	/**
	 * Unlike centerChildInParent, this adds shape1's position, so both shapes must share one
	 * coordinate frame.
	 */
	public static void centerShapeInShape(Shape shape1, Shape shape2) {
		shape2.setPosition(shape1.getX() + (shape1.getWidth() - shape2.getWidth()) * 0.5f, shape1.getY() + (shape1.getHeight() - shape2.getHeight()) * 0.5f);
	}
	
	public static void centerChildInParentHorizontally(Shape parent, Shape child) {
		child.setPosition((parent.getWidth() - child.getWidth()) * 0.5f, child.getY());
	}
	
	public static void centerChildInParentVertically(Shape parent, Shape child) {
		child.setPosition(child.getX(), (parent.getHeight() - child.getHeight()) * 0.5f);
	}
	
	public static void centerChildInScene(int camera_width, int camera_height, Shape child) {
		child.setPosition((camera_width - child.getWidth()) * 0.5f, (camera_height - child.getHeight()) * 0.5f);
	}
	
	public static void centerChildInSceneHorizontally(int camera_width, Shape child) {
		child.setPosition((camera_width - child.getWidth()) * 0.5f, child.getY());
	}
	
	public static String getBackground() {
		String result = "";
		// Values 2 and 3 both map to orange2.jpg, so that file comes up half the time.
		int i = new Random().nextInt(4);
		if(i==0) result = "orange0.jpg";
		else if(i==1) result = "orange1.jpg";
		else if(i==2) result = "orange2.jpg";
		else result = "orange2.jpg";
		
		return result;
	}
	
	public static String getBackground(int mode) {
		String result = "";
		// Mode 1001 maps to orange0.jpg, 1000 to orange1.jpg, 0 to orange2.jpg, and any other mode
		// to orange3.jpg.
		if(mode == 1001) result = "orange0.jpg";
		else if(mode == 1000) result = "orange1.jpg";
		else if(mode == 0) result = "orange2.jpg";
		else result = "orange3.jpg";
		
		return result;
	}
	
	
}
