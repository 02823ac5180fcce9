// Stand-in for net.minecraft.world.item.trading.MerchantOffer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, ItemStack.f_41583_, result, 0, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    // getCostA: the price (its base: no demand or special price is kept)
    public ItemStack m_45352_() {
        return baseCostA.m_41777_();
    }

    // getResult
    public ItemStack m_45368_() {
        return result;
    }

    // isOutOfStock
    public boolean m_45380_() {
        return uses >= maxUses;
    }

    // increaseUses
    public void m_45374_() {
        ++uses;
    }

    /** Host hook: the client's copy of the offer (what the offers packet carries). */
    public MerchantOffer copy() {
        return new MerchantOffer(baseCostA.m_41777_(), costB.m_41777_(), result.m_41777_(), uses, maxUses, xp, priceMultiplier);
    }

    @Override
    public String toString() {
        return "MerchantOffer{" + baseCostA + (costB.m_41619_() ? "" : " + " + costB) + " -> " + result
                + ", uses " + uses + "/" + maxUses + ", xp " + xp + ", price x" + priceMultiplier + "}";
    }
}
