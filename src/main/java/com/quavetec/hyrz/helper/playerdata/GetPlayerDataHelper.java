/*
 * Static helpers that read or change one player's values through its attribute instances, its
 * m_36324_ food data and its m_150110_ fields, with no state shared between calls. Most getters
 * return -1 for a null player, and the setters return without acting. SetFoodLevel in add mode
 * reads through GetFoodLevel first, and getHaveEquipment builds on getDefense.
 */
package com.quavetec.hyrz.helper.playerdata;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class GetPlayerDataHelper {

    public static float GetMaxHealth(Player player) {
        if (player == null) {
            return -1;
        }

        return player.m_21233_();
    }

    public static float GetHealth(Player player) {
        if (player == null) {
            return -1;
        }

        return player.m_21223_();
    }

    // 重载两份判断玩家类型
    public static void SetFoodLevel(ServerPlayer player, int value, boolean add) {
        if (player == null) {
            return;
        }
        int result = add ? GetFoodLevel(player) + value : value;
        if (result < 0) {
            result = 0;
        }
        player.m_36324_().m_38705_(result);
    }

    /**
     * Java binds a call to the ServerPlayer overload when the argument's static type is
     * ServerPlayer, and to this one otherwise; both bodies behave the same.
     */
    public static void SetFoodLevel(Player player, int value, boolean add) {
        if (player == null) {
            return;
        }
        int result = add ? GetFoodLevel(player) + value : value;
        if (result < 0) {
            result = 0;
        }
        player.m_36324_().m_38705_(result);
    }

    // 重载两份判断玩家类型
    public static int GetFoodLevel(ServerPlayer player) {
        if (player == null) {
            return -1;
        }
        return player.m_36324_().m_38702_();
    }

    public static int GetFoodLevel(Player player) {
        if (player == null) {
            return -1;
        }
        return player.m_36324_().m_38702_();
    }

    public static int GetXpLevel(Player player) {
        if (player == null) {
            return -1;
        }
        return player.m_213860_();
    }

    public static void SetMaxHealth(Player player, float value) {
        if (player == null) {
            return;
        }
        // Values below 20 are raised to 20, so 12 becomes 20 while 30 is kept.
        if (value < 20) {
            value = 20;
        }

        AttributeInstance maxHealthAttribute = player.m_21051_(Attributes.f_22276_);

        // If the lookup yields null, the player is left unchanged.
        if (maxHealthAttribute != null) {
            maxHealthAttribute.m_22100_(value);
        }
    }

    public static double getAttack(Player player) {
        if (player != null) {
            AttributeInstance attack = player.m_21051_(Attributes.f_22281_);// 获取玩家攻击力属性
            return attack.m_22135_();
        }
        return -1;
    }

    public static void setAttack(Player player, double value) {
        if (player != null) {
            AttributeInstance attack = player.m_21051_(Attributes.f_22281_);// 获取玩家攻击力属性
            attack.m_22100_(value); // 设置基础值
        }

    }

    /**
     * Unlike most getters here, there is no null check, so the player must be non-null.
     */
    public static double getDefense(Player player) {
        AttributeInstance hujia = player.m_21051_(Attributes.f_22284_);// 护甲值
        return hujia.m_22135_();
    }

    public static boolean getHaveEquipment(Player player) {
        // True only when getDefense is strictly above zero.
        if (getDefense(player) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static void setFly(boolean type, Player player) {
        if (player == null) {
            return;
        }

        // Both fields get the same flag, and m_6885_ runs only after both writes.
        player.m_150110_().f_35936_ = type;
        player.m_150110_().f_35935_ = type;
        player.m_6885_();
    }
}
