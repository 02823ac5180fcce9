// Stand-in for net.minecraft.world.entity.npc.VillagerTrades: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    @FunctionalInterface
    public interface ItemListing {
        // getOffer: the offer this listing makes to the trader, or null for none
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
