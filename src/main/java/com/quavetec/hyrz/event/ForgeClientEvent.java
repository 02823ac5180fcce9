/*
 * Declares an empty class with no members, so it handles no events.
 */
package com.quavetec.hyrz.event;

public class ForgeClientEvent {
}
