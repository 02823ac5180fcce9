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

    // getBaseCostA
    public ItemStack m_45352_() {
        return baseCostA;
    }

    // getCostB
    public ItemStack m_45364_() {
        return costB;
    }

    // getResult
    public ItemStack m_45368_() {
        return result;
    }

    // getUses
    public int m_45371_() {
        return uses;
    }

    // getMaxUses
    public int m_45373_() {
        return maxUses;
    }

    // getXp
    public int m_45379_() {
        return xp;
    }

    // getPriceMultiplier
    public float m_45378_() {
        return priceMultiplier;
    }

    // increaseUses
    public void m_45374_() {
        uses++;
    }

    // isOutOfStock
    public boolean m_45380_() {
        return uses >= maxUses;
    }

    @Override
    public String toString() {
        return "MerchantOffer{" + baseCostA + (costB.m_41619_() ? "" : " + " + costB) + " -> " + result
                + ", uses " + uses + "/" + maxUses + ", xp " + xp + "}";
    }
}
