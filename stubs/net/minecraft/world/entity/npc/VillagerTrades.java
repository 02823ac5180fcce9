// Stand-in for net.minecraft.world.entity.npc.VillagerTrades: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    // TRADES: each profession's listings by villager level, as VillagerTradesEvent left them
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> f_35627_ = new HashMap<>();

    @FunctionalInterface
    public interface ItemListing {
        // getOffer: the offer this listing makes to the trader, or null for none
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
