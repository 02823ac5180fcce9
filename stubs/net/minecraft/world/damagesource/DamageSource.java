// Stand-in for net.minecraft.world.damagesource.DamageSource: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
        // The position argument is dropped here. The game keeps it as the source position for
        // damage that has no entity, such as a bad respawn point explosion.
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this(type, directEntity, causingEntity, null);
    }

    public DamageSource(Holder<DamageType> type, Vec3 position) {
        this(type, null, null, position);
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null, null);
    }

    // getDirectEntity
    @Nullable
    public Entity m_7640_() {
        return this.directEntity;
    }

    // getEntity: the entity that caused the damage
    @Nullable
    public Entity m_7639_() {
        return this.causingEntity;
    }

    // getMsgId
    public String m_19385_() {
        return this.type.m_203334_().f_268677_();
    }

    // is(ResourceKey)
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return this.type.m_203565_(key);
    }

    // type
    public DamageType m_269415_() {
        return this.type.m_203334_();
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.m_19385_() + ")";
    }
}
