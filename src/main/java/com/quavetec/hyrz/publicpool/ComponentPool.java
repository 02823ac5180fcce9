/*
 * Holds shared chat Component constants, each built once at class load from a key string under
 * llpswhyrz via m_237115_. All but the level entries also get a ChatFormatting color through
 * m_130940_. The fields are public, static and not final, so every user reads the same instance,
 * and any assignment replaces it for all readers.
 */
package com.quavetec.hyrz.publicpool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class ComponentPool {
    /**
     * The four yellow entries use keys under jutsu.key and differ only in their c, v, b or z
     * prefix.
     */
    public static Component cComponent = Component.m_237115_("llpswhyrz.jutsu.key.cChakra").m_130940_(ChatFormatting.YELLOW);
    public static Component vComponent = Component.m_237115_("llpswhyrz.jutsu.key.vChakra").m_130940_(ChatFormatting.YELLOW);
    public static Component bComponent = Component.m_237115_("llpswhyrz.jutsu.key.bChakra").m_130940_(ChatFormatting.YELLOW);
    public static Component zComponent = Component.m_237115_("llpswhyrz.jutsu.key.zChakra").m_130940_(ChatFormatting.YELLOW);
    /**
     * This one is blue, unlike the yellow jutsu.key entries above.
     */
    public static Component replyChakraComponent = Component.m_237115_("llpswhyrz.jutsu.key.replyChakra").m_130940_(ChatFormatting.BLUE);
    /**
     * The red entries from here on use keys under jutsu.type.
     */
    public static Component chakraInsufficient = Component.m_237115_("llpswhyrz.jutsu.type.insufficient").m_130940_(ChatFormatting.RED);
    public static Component hungerComponent = Component.m_237115_("llpswhyrz.jutsu.type.hunger").m_130940_(ChatFormatting.RED);
    public static Component closeComponent = Component.m_237115_("llpswhyrz.jutsu.type.close").m_130940_(ChatFormatting.RED);
    public static Component defeatedComponent = Component.m_237115_("llpswhyrz.jutsu.type.defeated").m_130940_(ChatFormatting.RED);
    public static Component coolingComponent = Component.m_237115_("llpswhyrz.jutsu.type.cooling").m_130940_(ChatFormatting.RED);
    public static Component noClayExplosion = Component.m_237115_("llpswhyrz.jutsu.type.no_clay_explosion").m_130940_(ChatFormatting.RED);
    /**
     * The five level entries are left without any ChatFormatting call.
     */
    public static Component ninjaLevel1 = Component.m_237115_("llpswhyrz.level.type.1");
    public static Component ninjaLevel2 = Component.m_237115_("llpswhyrz.level.type.2");
    public static Component ninjaLevel3 = Component.m_237115_("llpswhyrz.level.type.3");
    public static Component ninjaLevel4 = Component.m_237115_("llpswhyrz.level.type.4");
    public static Component ninjaLevel5 = Component.m_237115_("llpswhyrz.level.type.5");
}
