// Stand-in for net.minecraft.world.damagesource.DamageType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.damagesource;

/** A kind of damage: its message id, and whether armour lessens it. */
public class DamageType {
    private final String msgId;
    private final boolean bypassesArmor;

    public DamageType(String msgId, boolean bypassesArmor) {
        this.msgId = msgId;
        this.bypassesArmor = bypassesArmor;
    }

    // msgId
    public String f_268677_() {
        return this.msgId;
    }

    /** Whether armour is ignored (the game's bypasses_armor tag). */
    public boolean bypassesArmor() {
        return this.bypassesArmor;
    }

    @Override
    public String toString() {
        return "DamageType[" + this.msgId + "]";
    }
}
