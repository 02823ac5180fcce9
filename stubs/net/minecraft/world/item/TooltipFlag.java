// Stand-in for net.minecraft.world.item.TooltipFlag: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

public interface TooltipFlag {
    // NORMAL
    TooltipFlag.Default f_256752_ = new TooltipFlag.Default(false, false);
    // isAdvanced
    boolean m_7050_();

    // isCreative
    boolean m_257552_();

    final class Default implements TooltipFlag {
        private final boolean advanced;
        private final boolean creative;

        public Default(boolean advanced, boolean creative) {
            this.advanced = advanced;
            this.creative = creative;
        }

        @Override
        public boolean m_7050_() {
            return advanced;
        }

        @Override
        public boolean m_257552_() {
            return creative;
        }
    }
}
