// Stand-in for net.minecraft.world.level.block.Fallable: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level.block;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public interface Fallable {
    /** getFallDamageSource: what a falling block of this kind hurts with */
    default DamageSource m_252932_(Entity entity) {
        return entity.m_269291_().m_269564_(entity);
    }
}
