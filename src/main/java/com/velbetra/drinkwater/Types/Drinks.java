/*
 * Integer codes 0 to 6 naming each kind of drink or container, shared as plain int constants.
 */
package com.velbetra.drinkwater.Types;

public class Drinks {
    public static final int GLASS = 0;
    public static final int CUP = 1;
    public static final int BOTTLE = 2;
    public static final int TEA = 3;
    public static final int JUICE = 4;
    public static final int COFFEE = 5;
    public static final int MILK = 6;
}
