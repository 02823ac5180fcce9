// Stand-in for net.minecraft.world.level.Explosion: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A blast: hurts and pushes living entities by their distance, and may clear the blocks in its radius. */
public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final DamageSource damageSource;
    private final Vec3 center;
    private final float radius;
    private final boolean destroysBlocks;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean destroysBlocks) {
        this.level = level;
        this.source = source;
        Entity causing = source instanceof Projectile p ? p.m_19749_() : source instanceof LivingEntity ? source : null;
        this.damageSource = level.m_269111_().m_269036_(source, causing);
        this.center = new Vec3(x, y, z);
        this.radius = radius;
        this.destroysBlocks = destroysBlocks;
    }

    /** explode: living entities within twice the radius, but the source itself, take damage and knockback falling off with distance */
    public void m_46061_() {
        double reach = this.radius * 2.0;
        AABB box = new AABB(this.center.f_82479_ - reach, this.center.f_82480_ - reach, this.center.f_82481_ - reach,
                this.center.f_82479_ + reach, this.center.f_82480_ + reach, this.center.f_82481_ + reach);
        for (LivingEntity entity : this.level.m_45976_(LivingEntity.class, box)) {
            Vec3 away = entity.m_20182_().m_82546_(this.center);
            double distance = away.m_82553_();
            if (distance > reach || entity == this.source) {
                continue;
            }
            double impact = 1.0 - distance / reach;
            entity.m_6469_(this.damageSource, (float) (1.0 + impact * impact * 7.0 * reach));
            if (distance > 1.0E-4) {
                entity.m_20256_(entity.m_20184_().m_82549_(away.m_82490_(impact / distance)));
            }
        }
    }

    /** finalizeExplosion: clears every breakable, dry block within the radius when the blast destroys blocks */
    public void m_46075_(boolean spawnParticles) {
        if (!this.destroysBlocks) {
            return;
        }
        int r = (int) Math.ceil(this.radius);
        BlockPos c = BlockPos.m_274561_(this.center.f_82479_, this.center.f_82480_, this.center.f_82481_);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dy * dy + dz * dz > this.radius * this.radius) {
                        continue;
                    }
                    BlockPos pos = new BlockPos(c.m_123341_() + dx, c.m_123342_() + dy, c.m_123343_() + dz);
                    BlockState state = this.level.m_8055_(pos);
                    if (!state.m_60795_() && state.m_60734_().m_155943_() >= 0 && state.m_60819_().m_76178_()) {
                        this.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
    }
}
