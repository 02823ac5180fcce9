/*
 * Static helpers that read and write attribute values on a living entity, one attribute per getter
 * or setter, with no state kept between calls. Null handling differs by method: some guard a null
 * entity, others guard a missing attribute instance and fall back to a default.
 */
package com.quavetec.hyrz.helper.playerdata;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

@SuppressWarnings("all")
public class GetLivingDataHelper {

    /**
     * A null entity yields -1, so callers can tell it apart from a value read from the attribute.
     */
    public static double getAttack(LivingEntity entity) {
        if (entity != null) {
            AttributeInstance attack = entity.m_21051_(Attributes.f_22281_);// 获取攻击力属性
            return attack.m_22135_();
        }
        return -1;
    }

    /**
     * Does nothing when the entity is null.
     */
    public static void setAttack(LivingEntity player, double value) {
        if (player != null) {
            AttributeInstance attack = player.m_21051_(Attributes.f_22281_);// 获取攻击力属性
            attack.m_22100_(value);
        }
    }

    /**
     * The hujia attribute is capped at 30, so 45 is stored as 30 and 12.5 stays 12.5; renxing is
     * set to 20 whatever value is passed.
     */
    public static void setFangyu(LivingEntity player, float value) {
        AttributeInstance hujia = player.m_21051_(Attributes.f_22284_);// 护甲值
        AttributeInstance renxing = player.m_21051_(Attributes.f_22285_);// 韧性

        hujia.m_22100_(Math.min(value, 30));
        renxing.m_22100_(20);
    }

    public static double getFangyu(LivingEntity player) {
        AttributeInstance hujia = player.m_21051_(Attributes.f_22284_);// 护甲值
        return hujia.m_22135_();
    }

    public static void setMaxHealth(LivingEntity player, double value) {
        if (player != null) {
            AttributeInstance health = player.m_21051_(Attributes.f_22276_);// 获取最大生命值属性
            health.m_22100_(value);
        }
    }

    // 击退
    public static double getKnockback(LivingEntity player) {
        // Yields 0 when the entity has no such attribute instance.
        AttributeInstance knockback = player.m_21051_(Attributes.f_22278_);
        if (knockback == null)
            return 0;
        return knockback.m_22135_();
    }

    /**
     * Entities without the attribute instance are skipped silently.
     */
    public static void setKnockback(LivingEntity player, double value) {
        AttributeInstance knockback = player.m_21051_(Attributes.f_22278_);
        if (knockback == null)
            return;
        knockback.m_22100_(value);
    }

    // 移动
    public static double getSpeed(LivingEntity player) {
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        // The 0.1f fallback widens to a double of about 0.10000000149, not exactly 0.1.
        if (speed == null)
            return 0.1f;
        return speed.m_22135_();
    }

    public static void setSpeed(LivingEntity player, double value) {
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed == null)
            return;
        speed.m_22100_(value);
    }

}
