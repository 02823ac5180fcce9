// Stand-in for net.minecraft.world.entity.npc.VillagerProfession: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Only acquirableJobSite has an accessor here, while the real record also exposes name,
 * heldJobSite, requestedItems, secondaryPoi and workSound.
 */
public class VillagerProfession {
    private final String name;
    private final Predicate<Holder<PoiType>> heldJobSite;
    private final Predicate<Holder<PoiType>> acquirableJobSite;
    private final ImmutableSet<Item> requestedItems;
    private final ImmutableSet<Block> secondaryPoi;
    private final SoundEvent workSound;

    public VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
            ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, SoundEvent workSound) {
        this.name = name;
        this.heldJobSite = heldJobSite;
        this.acquirableJobSite = acquirableJobSite;
        this.requestedItems = requestedItems;
        this.secondaryPoi = secondaryPoi;
        this.workSound = workSound;
    }

    // acquirableJobSite: the points of interest where a villager takes this profession
    public Predicate<Holder<PoiType>> acquirableJobSite() {
        return acquirableJobSite;
    }

    @Override
    public String toString() {
        return name;
    }
}
