// Stand-in for net.minecraft.world.food.FoodProperties: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final boolean fastFood;

    FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, boolean fastFood) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.canAlwaysEat = canAlwaysEat;
        this.fastFood = fastFood;
    }

    // getNutrition
    public int m_38744_() {
        return nutrition;
    }

    // getSaturationModifier
    public float m_38745_() {
        return saturationModifier;
    }

    // canAlwaysEat: eaten even when the food bar is full
    public boolean m_38747_() {
        return canAlwaysEat;
    }

    // isFastFood: eaten in 16 ticks instead of 32
    public boolean m_38748_() {
        return fastFood;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private boolean fastFood;

        // nutrition
        public FoodProperties.Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        // saturationMod
        public FoodProperties.Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        // alwaysEat
        public FoodProperties.Builder m_38765_() {
            this.canAlwaysEat = true;
            return this;
        }

        // fast
        public FoodProperties.Builder m_38766_() {
            this.fastFood = true;
            return this;
        }

        // build
        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturationModifier, canAlwaysEat, fastFood);
        }
    }
}
