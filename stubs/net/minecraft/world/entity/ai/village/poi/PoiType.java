// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

public class PoiType {
    private final Set<BlockState> matchingStates;
    private final int maxTickets;
    private final int validRange;

    public PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
        this.matchingStates = Set.copyOf(matchingStates);
        this.maxTickets = maxTickets;
        this.validRange = validRange;
    }

    // is: whether a block in this state is a point of this type
    public boolean m_148692_(BlockState state) {
        return matchingStates.contains(state);
    }

    @Override
    public String toString() {
        return "PoiType{" + matchingStates.size() + " states, maxTickets " + maxTickets + ", validRange " + validRange + "}";
    }
}
