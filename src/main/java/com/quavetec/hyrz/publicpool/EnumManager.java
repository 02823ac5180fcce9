/*
 * Holds three static int codes, 0 to 2, for Susanoo activity types.
 */
package com.quavetec.hyrz.publicpool;

public class EnumManager {
    public static int SusanooActivityType1 = 0;
    public static int SusanooActivityType2 = 1;
    public static int SusanooActivityType3 = 2;
}
