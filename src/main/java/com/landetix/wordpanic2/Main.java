/*
 * Declares an empty public class with no members.
 */
package com.landetix.wordpanic2;

public class Main {
}
