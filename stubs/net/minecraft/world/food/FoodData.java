// Stand-in for net.minecraft.world.food.FoodData: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;
    private int tickTimer;

    // eat(nutrition, saturationModifier)
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    // eat(Item, ItemStack)
    public void m_38712_(Item item, ItemStack stack) {
        if (item.m_41472_()) {
            FoodProperties food = item.m_41473_();
            m_38707_(food.m_38744_(), food.m_38745_());
        }
    }

    // tick: exhaustion drains saturation then food; a full bar heals, an empty one starves
    public void m_38710_(Player player) {
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) {
                saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            } else {
                // Food drops here at every difficulty; Minecraft leaves it unchanged on Peaceful.
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
        float health = player.m_21223_();
        boolean hurt = health > 0.0F && health < player.m_21233_();
        // No check of the naturalRegeneration game rule here, unlike Minecraft, which heals only
        // while that rule is on.
        if (saturationLevel > 0.0F && hurt && foodLevel >= 20) {
            if (++tickTimer >= 10) {
                float spent = Math.min(saturationLevel, 6.0F);
                player.m_5634_(spent / 6.0F);
                m_38703_(spent);
                tickTimer = 0;
            }
        } else if (foodLevel >= 18 && hurt) {
            if (++tickTimer >= 80) {
                player.m_5634_(1.0F);
                m_38703_(6.0F);
                tickTimer = 0;
            }
        } else if (foodLevel <= 0) {
            if (++tickTimer >= 80) {
                // Starves down to 1 health at every difficulty; Minecraft stops at 10 on Easy and
                // at 1 on Normal, and keeps hurting on Hard.
                if (health > 1.0F) {
                    player.m_6469_(player.m_9236_().m_269111_().m_269264_(), 1.0F);
                }
                tickTimer = 0;
            }
        } else {
            tickTimer = 0;
        }
    }

    // readAdditionalSaveData
    public void m_38715_(CompoundTag tag) {
        if (tag.m_128425_("foodLevel", 99)) {
            foodLevel = tag.m_128451_("foodLevel");
            tickTimer = tag.m_128451_("foodTickTimer");
            saturationLevel = tag.m_128457_("foodSaturationLevel");
            exhaustionLevel = tag.m_128457_("foodExhaustionLevel");
        }
    }

    // addAdditionalSaveData
    public void m_38719_(CompoundTag tag) {
        tag.m_128405_("foodLevel", foodLevel);
        tag.m_128405_("foodTickTimer", tickTimer);
        tag.m_128350_("foodSaturationLevel", saturationLevel);
        tag.m_128350_("foodExhaustionLevel", exhaustionLevel);
    }

    // getFoodLevel
    public int m_38702_() {
        return foodLevel;
    }

    // needsFood
    public boolean m_38721_() {
        return foodLevel < 20;
    }

    // addExhaustion
    public void m_38703_(float exhaustion) {
        exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
    }

    // setFoodLevel
    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
