// Stand-in for net.minecraft.world.entity.player.Abilities: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

/** What a player may do: invulnerable, flying, mayfly, instabuild (creative), mayBuild, and the fly/walk speeds. */
public class Abilities {
    // invulnerable
    public boolean f_35934_;
    // flying
    public boolean f_35935_;
    // mayfly
    public boolean f_35936_;
    // instabuild
    public boolean f_35937_;
    // mayBuild
    public boolean f_35938_ = true;
    private float flyingSpeed = 0.05F;
    private float walkingSpeed = 0.1F;

    // getFlyingSpeed
    public float m_35942_() {
        return this.flyingSpeed;
    }

    // addSaveData
    public void m_35945_(CompoundTag tag) {
        CompoundTag abilities = new CompoundTag();
        abilities.m_128379_("invulnerable", this.f_35934_);
        abilities.m_128379_("flying", this.f_35935_);
        abilities.m_128379_("mayfly", this.f_35936_);
        abilities.m_128379_("instabuild", this.f_35937_);
        abilities.m_128379_("mayBuild", this.f_35938_);
        abilities.m_128350_("flySpeed", this.flyingSpeed);
        abilities.m_128350_("walkSpeed", this.walkingSpeed);
        tag.m_128365_("abilities", abilities);
    }

    // loadSaveData
    public void m_35950_(CompoundTag tag) {
        if (tag.m_128441_("abilities")) {
            CompoundTag abilities = tag.m_128469_("abilities");
            this.f_35934_ = abilities.m_128471_("invulnerable");
            this.f_35935_ = abilities.m_128471_("flying");
            this.f_35936_ = abilities.m_128471_("mayfly");
            this.f_35937_ = abilities.m_128471_("instabuild");
            this.f_35938_ = abilities.m_128471_("mayBuild");
            this.flyingSpeed = abilities.m_128457_("flySpeed");
            this.walkingSpeed = abilities.m_128457_("walkSpeed");
        }
    }
}
