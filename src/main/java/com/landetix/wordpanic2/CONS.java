/*
 * Names the asset files used by the game: button images, letter and power sprite sheets,
 * backgrounds, overlays and fonts. Most sheets and backgrounds come as a BIG and a SMALL file, so
 * the code can pick by size.
 */
package com.landetix.wordpanic2;

public class CONS
{
	public static final String REDBUTTON = "bt_red.png";
	/**
	 * YELLOWBUTTON and MARKER name the same image file.
	 */
	public static final String YELLOWBUTTON = "candycane.jpg";
	public static final String GREENBUTTON = "bt_green.png";

	public static final String ALPHABETS1BIG = "new_alphabets1.png";
	public static final String ALPHABETS1SMALL = "alphabets1small.png";

	public static final String ALPHABETS2BIG = "new_alphabets2.png";
	public static final String ALPHABETS2SMALL = "alphabets2small.png";

	public static final String GROUND = "newground.png";
	public static final String SUBMIT = "submit_clear.png";
	public static final String POWERSBIG = "powers.png";
	public static final String POWERSSMALL = "powerssmall.png";

	public static final String BGBIG = "new_2.jpg";
	public static final String BGSMALL = "bgcandysmall.jpg";
	public static final String COMBOBIG = "combo2.png";
	public static final String COMBOSMALL = "combo2small.png";
	public static final String BLUR = "blur.png";
	public static final String GO = "go.png";
	public static final String TEXTENTRY = "container.png";
	public static final String DIALOGBG = "dialog2.png";
	public static final String SHADOW = "shadow.png";
	public static final String MARKER = "candycane.jpg";

	/**
	 * Font file names: one OpenType and two TrueType.
	 */
	public static final String PUSABFONT = "PUSAB.otf";
	public static final String GOODFONT = "good.ttf";
	public static final String FUJIYAMAFONT = "fujiyama.ttf";
}
