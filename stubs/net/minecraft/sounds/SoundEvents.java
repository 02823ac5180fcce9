// Stand-in for net.minecraft.sounds.SoundEvents: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sounds the mod uses, registered under their minecraft: ids in ForgeRegistries.SOUND_EVENTS. */
public class SoundEvents {
    /** ARMOR_EQUIP_LEATHER */
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
    /** GENERIC_EXPLODE */
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    /** PLAYER_LEVELUP */
    public static final SoundEvent f_12275_ = register("entity.player.levelup");
    /** VILLAGER_AMBIENT */
    public static final SoundEvent f_12503_ = register("entity.villager.ambient");
    /** VILLAGER_WORK_ARMORER */
    public static final SoundEvent f_12510_ = register("entity.villager.work_armorer");

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent event = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.register(id, event);
        return event;
    }
}
