/*
 * Defines one POI type and one villager profession in the "llpswhyrz" namespace through two
 * DeferredRegisters. Nothing is created until register is given the mod event bus. The POI covers
 * every state of LETTERBOXBLOCK. The profession accepts a job site only when it holds that POI.
 */
package com.quavetec.hyrz.villagers;

import com.google.common.collect.ImmutableSet;
import com.quavetec.hyrz.block.ModBlock;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ModVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(Registries.f_256805_, "llpswhyrz");

    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(Registries.f_256749_, "llpswhyrz");

    /**
     * The lambda runs at registration time, after the block exists. The arguments 1 and 4 go to
     * PoiType as ticket count and search distance.
     */
    public static final Supplier<PoiType> JUTSU_BLOCK_POI = POI_TYPES.register("jutsu_master",
            () -> new PoiType(ImmutableSet.copyOf(ModBlock.LETTERBOXBLOCK.get().m_49965_().m_61056_()), 1, 4));

    /**
     * Calls JUTSU_BLOCK_POI.get() on each test, so the predicate works only after registration has
     * finished.
     */
    public static final Predicate<Holder<PoiType>> IS_JUTSU_BLOCK_POI = poiTypeHolder ->
            poiTypeHolder.m_203334_() == JUTSU_BLOCK_POI.get();

    /**
     * The same predicate fills both job-site checks. The two empty sets give no requested items
     * and no secondary POI blocks.
     */
    public static final Supplier<VillagerProfession> JUTSU_MASTER = VILLAGER_PROFESSIONS.register("jutsu_master",
            () -> new VillagerProfession("jutsu_master", IS_JUTSU_BLOCK_POI,
                    IS_JUTSU_BLOCK_POI, ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12510_));

    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
