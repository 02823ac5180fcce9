/*
 * Declares the two kinds a jutsu can be given: INSTANT or TOGGLE.
 */
package com.quavetec.hyrz.jutsu;

public enum JutsuType
{
    INSTANT,
    TOGGLE
}
