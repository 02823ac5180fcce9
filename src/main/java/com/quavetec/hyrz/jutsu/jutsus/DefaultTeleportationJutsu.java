/*
 * Pushes the player forward along their view direction as an INSTANT jutsu. begin only checks
 * local chakra against the absolute cost. When chakra is short it plays a fail sound and exits;
 * otherwise it plays a cast sound and shows the optional jutsuComponent message. update then
 * rewrites the player's motion directly.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.publicpool.ComponentPool;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * 术或忍术的名称: DefaultTeleportationJutsu(默认的瞬移术)
 * 具体是把玩家沿视线方向向前推动
 */
public class DefaultTeleportationJutsu extends JutsuSuperClass
{

    public DefaultTeleportationJutsu(int damage, int chakra, String combination, String key)
    {
        super(
                damage,
                chakra,
                JutsuType.INSTANT,
                Component.m_237115_("llpswhyrz.jutsu.type.defaultteleportationjutsu").m_130940_(ChatFormatting.BLUE),
                combination,
                key
        );
    }

    @Override
    public boolean begin()
    {
        // Math.abs makes a negative configured cost demand the same chakra as a positive one; -20
        // and 20 both need 20.
        if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue))
        {
            //查克拉不足
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        else
        {
            //首次施法的初始化代码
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
        // Horizontal motion gains six times the view vector's x and z, while vertical motion is
        // kept. A view x of 0.5 and a current x motion of 0.1 give 3.1.
        player.m_20334_(
                player.m_20154_().f_82479_ * 6 + player.m_20184_().f_82479_,
                player.m_20184_().f_82480_,
                player.m_20154_().f_82481_ * 6 + player.m_20184_().f_82481_
        );
    }

}
