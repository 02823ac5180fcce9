/*
 * Keeps a fixed registry of family keys with display names and per-family talent jutsu lists, and
 * draws random families and talents from it. The static block fills everything once at class load.
 * families and familyName are parallel lists that register(key) keeps aligned, so an index found
 * in one reads the other. Every random draw uses the single shared Random.
 */
package com.quavetec.hyrz.publicpool;

import com.quavetec.hyrz.talent.ImmortalHumanBodyTalent;
import com.quavetec.hyrz.talent.UchihaTalent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.network.chat.Component;

public class FamilyPool {
    public static String XUANWO = "xuan_wo";
    public static String QIANSHOU = "qian_shou";
    public static String YUZHIBO = "yu_zhi_bo";
    public static String PINGMIN = "ping_min";
    private static Random random = new Random();
    private static final ArrayList<String> families;
    private static final ArrayList<String> familyName;
    private static final HashMap<String, ArrayList<String>> talents;
    public static ImmortalHumanBodyTalent immortalHumanBodyTalent = new ImmortalHumanBodyTalent();
    public static UchihaTalent uchihaTalent = new UchihaTalent();

    static {
        families = new ArrayList<>();
        familyName = new ArrayList<>();
        talents = new HashMap<>();
        register(XUANWO);
        register(QIANSHOU);
        register(YUZHIBO);
        register(PINGMIN);

        register(YUZHIBO,"TheArtOfHangingJutsu");
        register(YUZHIBO,"MonthlyReadingJutsu");
        register(YUZHIBO,"DivinityJutsu");
    }

    /**
     * Appends the key and its display text at the same index. The text comes from the translation
     * key "llpswhyrz.family." plus the key and is resolved once, here, so later lookups return
     * this stored string.
     */
    public static void register(String key) {
        families.add(key);
        familyName.add(Component.m_237115_("llpswhyrz.family." + key).getString());
    }

    /**
     * Appends to the family's talent list and creates that list on first use. Duplicates are kept,
     * so they get picked more often.
     */
    public static void register(String key, String talentJutsu) {
        if (talents.containsKey(key)) {
            ArrayList<String> list = talents.get(key);
            list.add(talentJutsu);
        } else {
            ArrayList<String> list1 = new ArrayList<>();
            talents.put(key, list1);
            list1.add(talentJutsu);
        }
    }

    /**
     * An unknown key falls back to the text for "llpswhyrz.family.ping_ming". The index check
     * guards against the two parallel lists differing in length.
     */
    public static String getName(String key) {
        if (!families.contains(key)) {
            return Component.m_237115_("llpswhyrz.family.ping_ming").getString();
        }
        int index = families.indexOf(key);
        if (index < 0 || index >= familyName.size()) {
            return Component.m_237115_("llpswhyrz.family.ping_ming").getString();
        }
        return familyName.get(index);
    }

    public static String getKey(String key) {
        return "[" + key + "]";
    }

    public static String getRandomFamily(boolean notPingMingWeight) {
        int randomInt1 = random.nextInt(0, families.size());
        // With the flag true, each of the four registered families is equally likely.
        if (notPingMingWeight) {
            return families.get(randomInt1);
        }
        int randomInt2 = random.nextInt(0, 10);
        // Only 8 or 9 out of 0..9 pass. With the flag false, the result is PINGMIN with chance 0.8
        // + 0.2 × 1/4 = 0.85, because PINGMIN is also one of the four families.
        if (randomInt2 > 7) {
            return families.get(randomInt1);
        }
        return PINGMIN;
    }

    /**
     * Returns null for a family with no talent list, e.g. XUANWO. The static block gives talents
     * to YUZHIBO only.
     */
    public static String getRandomTalent(String talentKey) {
        if (talents.containsKey(talentKey)) {
            ArrayList<String> list = talents.get(talentKey);
            int randomInt1 = random.nextInt(0, list.size());
            if (randomInt1 >= list.size()) {
                randomInt1 = list.size() - 1;
            }
            if (randomInt1 < 0) {
                randomInt1 = 0;
            }
            return list.get(randomInt1);
        }
        return null;
    }
}
