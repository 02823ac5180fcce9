/*
 * Defines entity data accessors for Player, each created by SynchedEntityData.m_135353_ with
 * Player.class and a serializer from EntityDataSerializers matching its generic type. There are
 * Boolean flags for jutsu and sharingan state, an Integer level, and four Float values for the
 * left and right sharingan. All are static final and are created once when the class initializes.
 */
package com.quavetec.hyrz.publicpool;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.player.Player;

public class MixinDataPool {
    public static final EntityDataAccessor<Boolean> PLAYER_USE_JUTSU_KEY = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);
    /**
     * These three are declared without initializers and are created in the static block below.
     */
    public static final EntityDataAccessor<Boolean> PLAYER_USE_JUTSU_ANIM_1;
    public static final EntityDataAccessor<Boolean> PLAYER_USE_HEALTH_SELF;
    public static final EntityDataAccessor<Boolean> PLAYER_USE_HEALTH_OTHER;
    public static final EntityDataAccessor<Boolean> PLAYER_USE_SHARINGAN = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> PLAYER_USE_SIXWAY_MODEL = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);
    /**
     * f_135028_ backs the Integer accessor, f_135029_ backs the Float ones, and f_135035_ backs
     * every Boolean.
     */
    public static final EntityDataAccessor<Integer> PLAYER_USE_SHARINGAN_LEVEL = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Float> PLAYER_USE_SHARINGAN_LEFT_H = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> PLAYER_USE_SHARINGAN_LEFT_V = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> PLAYER_USE_SHARINGAN_RIGHT_V = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> PLAYER_USE_SHARINGAN_RIGHT_H = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);

    static {
        // Static initializers run in textual order, so these three are created after all eight
        // inline ones, even though they are declared second to fourth.
        PLAYER_USE_JUTSU_ANIM_1 = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);
        PLAYER_USE_HEALTH_SELF = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);
        PLAYER_USE_HEALTH_OTHER = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);
    }
}
