// Stand-in for net.minecraft.world.entity.ai.goal.Goal: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    // canUse
    public abstract boolean m_8036_();

    // canContinueToUse
    public boolean m_8045_() {
        return this.m_8036_();
    }

    // isInterruptable
    public boolean m_6767_() {
        return true;
    }

    // start
    public void m_8056_() {
    }

    // stop
    public void m_8041_() {
    }

    // tick
    public void m_8037_() {
    }

    // setFlags
    public void m_7021_(EnumSet<Flag> newFlags) {
        this.flags.clear();
        this.flags.addAll(newFlags);
    }

    // getFlags
    public EnumSet<Flag> m_7684_() {
        return this.flags;
    }

    // adjustedTickDelay: goals here tick every game tick, so a delay is used as given
    protected int m_183277_(int ticks) {
        return ticks;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET;
    }
}
