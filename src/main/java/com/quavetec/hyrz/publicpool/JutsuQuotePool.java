/*
 * Holds two public static jutsu references, null until some code assigns them.
 */
package com.quavetec.hyrz.publicpool;

import com.quavetec.hyrz.jutsu.jutsus.DivinityJutsu;
import com.quavetec.hyrz.jutsu.jutsus.XieLunYanJutsu;

public class JutsuQuotePool {
    public static XieLunYanJutsu XIELUNYANJUTSU;
    public static DivinityJutsu divinityJutsu;
}
