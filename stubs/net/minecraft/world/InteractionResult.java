// Stand-in for net.minecraft.world.InteractionResult: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    CONSUME_PARTIAL,
    PASS,
    FAIL;

    // consumesAction: the interaction happened, so later handlers are not asked
    public boolean m_19077_() {
        return this == SUCCESS || this == CONSUME || this == CONSUME_PARTIAL;
    }

    // sidedSuccess: the client swings the arm (SUCCESS), the server only consumes
    public static InteractionResult m_19078_(boolean isClientSide) {
        return isClientSide ? SUCCESS : CONSUME;
    }
}
