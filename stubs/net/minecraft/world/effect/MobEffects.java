// Stand-in for net.minecraft.world.effect.MobEffects: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class MobEffects {
    // MOVEMENT_SPEED
    public static final MobEffect f_19596_ = named("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 3402751)
            .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19597_ = named("slowness", new MobEffect(MobEffectCategory.HARMFUL, 9154528)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    // DIG_SLOWDOWN (mining fatigue)
    public static final MobEffect f_19599_ = named("mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 4866583)
            .m_19472_(Attributes.f_22283_, "55FCED67-E92A-486E-9800-B47F202C4386", -0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    // DAMAGE_BOOST (strength): +3 attack damage a level
    public static final MobEffect f_19600_ = named("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 16762624)
            .m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0D, AttributeModifier.Operation.ADDITION));
    // CONFUSION (nausea): a client screen effect only
    public static final MobEffect f_19604_ = named("nausea", new MobEffect(MobEffectCategory.HARMFUL, 5578058));
    // REGENERATION: heals 1 every 50 >> amplifier ticks
    public static final MobEffect f_19605_ = named("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 13458603) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_21223_() < entity.m_21233_()) {
                entity.m_5634_(1.0F);
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return every(50, duration, amplifier);
        }
    });
    // DAMAGE_RESISTANCE: read by the damage code of LivingEntity
    public static final MobEffect f_19606_ = named("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 9520880));
    // INVISIBILITY: read by LivingEntity/renderers
    public static final MobEffect f_19609_ = named("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 16185078));
    // BLINDNESS: a client screen effect only
    public static final MobEffect f_19610_ = named("blindness", new MobEffect(MobEffectCategory.HARMFUL, 2039587));
    // HUNGER: a player is exhausted by 0.005 a tick a level
    public static final MobEffect f_19612_ = named("hunger", new MobEffect(MobEffectCategory.HARMFUL, 5797459) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity instanceof Player player) {
                player.m_36399_(0.005F * (float) (amplifier + 1));
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return true;
        }
    });
    // WEAKNESS: -4 attack damage a level
    public static final MobEffect f_19613_ = named("weakness", new MobEffect(MobEffectCategory.HARMFUL, 4738376)
            .m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0D, AttributeModifier.Operation.ADDITION));
    // WITHER: 1 damage every 40 >> amplifier ticks
    public static final MobEffect f_19615_ = named("wither", new MobEffect(MobEffectCategory.HARMFUL, 3484199) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            entity.m_6469_(entity.m_9236_().m_269111_().m_269264_(), 1.0F);
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return every(40, duration, amplifier);
        }
    });
    // SATURATION: feeds a player amplifier + 1 food points (full saturation) each tick it is active
    public static final MobEffect f_19618_ = named("saturation", new MobEffect(MobEffectCategory.BENEFICIAL, 16262179) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            // Saturation is a plain effect in this stub, not marked instantaneous as it is in the
            // game.
            if (entity instanceof Player player && !player.m_9236_().f_46443_) {
                player.m_36324_().m_38707_(amplifier + 1, 1.0F);
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return duration >= 1;
        }
    });
    // LEVITATION: gravity is off while it lasts, and the vertical motion eases toward 0.05 * (amplifier + 1) a tick
    public static final MobEffect f_19620_ = named("levitation", new MobEffect(MobEffectCategory.HARMFUL, 13565951) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            Vec3 motion = entity.m_20184_();
            double rise = motion.f_82480_ + (0.05D * (double) (amplifier + 1) - motion.f_82480_) * 0.2D;
            entity.m_20334_(motion.f_82479_, rise, motion.f_82481_);
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return true;
        }

        @Override
        public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
            super.m_6385_(entity, attributes, amplifier);
            // Levitation here turns the entity's no-gravity flag on when added and off when
            // removed, even for an entity that had no gravity before; the game leaves that flag
            // alone and applies the rise inside the living entity's movement.
            entity.m_20242_(true);
        }

        @Override
        public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
            super.m_6386_(entity, attributes, amplifier);
            entity.m_20242_(false);
        }
    });

    private static boolean every(int baseInterval, int duration, int amplifier) {
        int interval = baseInterval >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    private static MobEffect named(String name, MobEffect effect) {
        effect.name = name;
        return effect;
    }
}
