// Stand-in for net.minecraft.world.entity.LightningBolt: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A lightning strike: for its short life it strikes every entity within three blocks once (thunderHit), then goes. */
public class LightningBolt extends Entity {
    private int life = 2;
    private int flashes;
    private boolean visualOnly;
    private final Set<Entity> hitEntities = new HashSet<>();

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.flashes = this.f_19796_.m_188503_(3) + 1;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        this.m_6075_();
        --this.life;
        if (this.life < 0) {
            if (this.flashes == 0) {
                this.m_146870_();
            } else if (this.life < -this.f_19796_.m_188503_(10)) {
                --this.flashes;
                this.life = 1;
            }
        }
        if (this.life >= 0 && !this.visualOnly && this.m_9236_() instanceof ServerLevel serverLevel) {
            List<Entity> near = this.m_9236_().m_6249_(this, this.m_20191_().m_82377_(3.0D, 3.0D, 3.0D), Entity::m_6084_);
            for (Entity entity : near) {
                // Strikes each entity once here; the game strikes every near entity each tick
                // while life is non-negative.
                if (this.hitEntities.add(entity)) {
                    entity.m_8038_(serverLevel, this);
                }
            }
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
