/*
 * Plain data holder for a power's index, price and description.
 */
package com.landetix.wordpanic2;

public class PowerSelector {
    public int index;
    public int price;
    public String description;
}
