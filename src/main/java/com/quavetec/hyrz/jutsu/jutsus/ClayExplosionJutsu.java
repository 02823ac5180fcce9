/*
 * Converts one inactive clay bird held in the main hand into an active clay bird. begin runs the
 * checks on the local side: a second begin while selfAction is set stops the jutsu, and otherwise
 * the cast needs enough chakra in NinjaLocalInfo and a ClayBirdNotActionItem in the main hand.
 * update then sends a release packet carrying key to the server. serverDo performs the item swap
 * on the server's own copy of the main-hand stack.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.item.ModItem;
import com.quavetec.hyrz.item.items.ClayBirdNotActionItem;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * 粘土爆炸之术
 * 将主手中一个未激活的粘土鸟转换为激活的粘土鸟
 */
public class ClayExplosionJutsu extends JutsuSuperClass
{
    /**
     * 构造函数
     *
     * @param damage      攻击力
     * @param chakra      需求消耗查克拉
     * @param combination 忍术的简单字符组合描述
     */
    public ClayExplosionJutsu(int damage, int chakra, String combination, String key)
    {
        super(
                damage,
                chakra,
                JutsuType.INSTANT,
                Component.m_237115_("llpswhyrz.jutsu.type.clay_explosion_jutsu").m_130940_(ChatFormatting.BLUE),
                combination,
                key
        );
    }

    @Override
    public boolean begin()
    {
        //处于正在执行状态，则停止自身
        if (selfAction)
        {
            // When selfAction is already true, this begin works as a cancel: it exits, shows
            // closeComponent and returns false, so no cast follows.
            exit();
            player.m_5661_(ComponentPool.closeComponent, true);
            return false;
        }
        else if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue))
        {
            //查克拉不足
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            // Reached when nowChakra is below the cost's absolute value, so a needChakraValue of
            // either -30 or 30 requires at least 30.
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        else if (!(player.m_21205_().m_41720_() instanceof ClayBirdNotActionItem))
        {
            //不拿着不动的鸟
            player.m_5661_(ComponentPool.noClayExplosion, true);
            // Reached for any main-hand item other than an inactive clay bird.
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        else
        {
            //首次施法的初始化代码
            selfAction = true;
            // Set before returning true, so the next begin takes the cancel branch.
            ModSounds.playSound(player, world, ModSounds.JUTSU_CAST);
            if (this.jutsuComponent != null)
            {
                player.m_5661_(this.jutsuComponent, true);
            }
            return true;
        }
    }

    @Override
    public void update()
    {
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key,false));
    }

    @Override
    public void serverDo(ServerPlayer serverPlayer, ServerLevel serverWorld)
    {
        // The checks are repeated here because serverDo reads the server's main hand, not the
        // client-side state that begin checked.
        ItemStack itemStack = serverPlayer.m_21205_();
        if (itemStack.m_41619_())
        {
            return;
        }
        if (itemStack.m_41720_() instanceof ClayBirdNotActionItem && itemStack.m_41613_() > 0)
        {
            itemStack.m_41774_(1);
            ItemStack rewardItem = new ItemStack(ModItem.ClayBirdActionItem.get(), 1);
            // Holding 1 bird empties the stack, so the active bird is set at index f_35977_ of the
            // inventory. Holding 3 leaves 2, and the active bird goes through m_36356_ instead.
            if (itemStack.m_41619_())
            {
                serverPlayer.m_150109_().m_6836_(serverPlayer.m_150109_().f_35977_, rewardItem);
            }
            else
            {
                serverPlayer.m_36356_(rewardItem);
            }
        }
    }
}
