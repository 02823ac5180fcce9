// Stand-in for net.minecraft.world.damagesource.DamageType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.damagesource;

/** A kind of damage: its message id, the food exhaustion it causes, and whether armour lessens it. */
public class DamageType {
    private final String msgId;
    private final float exhaustion;
    private final boolean bypassesArmor;

    public DamageType(String msgId, float exhaustion) {
        this(msgId, exhaustion, false);
    }

    public DamageType(String msgId, float exhaustion, boolean bypassesArmor) {
        this.msgId = msgId;
        this.exhaustion = exhaustion;
        this.bypassesArmor = bypassesArmor;
    }

    // msgId
    public String f_268677_() {
        return this.msgId;
    }

    // exhaustion
    public float f_268494_() {
        return this.exhaustion;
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
