// Stand-in for net.minecraft.client.player.Input: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.player;

/** The movement the player asks for this tick. */
public class Input {
    // leftImpulse, forwardImpulse: -1..1
    public float f_108566_;
    public float f_108567_;
    // up, down, left, right, jumping, shiftKeyDown
    public boolean f_108568_;
    public boolean f_108569_;
    public boolean f_108570_;
    public boolean f_108571_;
    public boolean f_108572_;
    public boolean f_108573_;

    // tick(isSneaking, sneakingSpeedFactor): the plain input asks for nothing
    public void m_214106_(boolean isSneaking, float sneakingSpeedFactor) {
    }
}
