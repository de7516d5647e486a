package com.landetix.wordpanic2;

public class CONSTANT {
	/**
	 * Help pages in the assets folder, in reading order.
	 */
	public static final String[] HELPFILES = { "help1.html", "help2.html", "help3.html" };
}
