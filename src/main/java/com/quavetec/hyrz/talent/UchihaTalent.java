/*
 * Drives the eye progression for one family. First gain and restart teach two XieLunYan jutsu
 * unless already known. upgradeDo rolls a random chance to raise the stored max eye level, capped
 * at 4. Reaching 4 also teaches a random family jutsu and SusanooJutsu and sets up Susanoo level,
 * color and a random talent type on NinjaPower.
 */
package com.quavetec.hyrz.talent;

import com.quavetec.hyrz.Config;
import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.effect.buff.SusanooTalentEffect;
import com.quavetec.hyrz.publicpool.FamilyPool;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class UchihaTalent extends TalentSuperClass {
    // 入职
    @Override
    public void firstGetTarget(String targetList, ServerPlayer player){
        // Names in the studied string are wrapped in '|', so this matches the whole name; only the
        // first jutsu is checked because both are always added together.
        if (NinjaPowerManager.getJutsuStudied(player).contains("|XieLunYanJutsu|")) {
            return;
        }
        NinjaPowerManager.addJutsuStudied(player,"XieLunYanJutsu");
        NinjaPowerManager.addJutsuStudied(player,"XieLunYanHallucinationJutsu");
    }

    // 重生
    @Override
    public void restartTarget(String targetList, ServerPlayer player){
        if (NinjaPowerManager.getJutsuStudied(player).contains("|XieLunYanJutsu|")) {
            return;
        }
        NinjaPowerManager.addJutsuStudied(player,"XieLunYanJutsu");
        NinjaPowerManager.addJutsuStudied(player,"XieLunYanHallucinationJutsu");
    }

    @Override
    public void upgradeDo(int eyeLevel, ServerPlayer player){
        if(player == null){
            return;
        }

        NinjaPower ninjaPower = NinjaPowerManager.getNinjaPower(player);
        if (ninjaPower == null){
            return;
        }

        int level = ninjaPower.getMaxXieLunYanLevel();

        // Level 4 is the ceiling; no roll happens once it is reached.
        if (level >= 4){
            return;
        }

        // 基础的自然升级概率
        Random random = new Random();
        double chance = random.nextDouble();
        // Levels up to 2 use OpenCommonEye and level 3 uses OpenKaleidoscopeEye; with a threshold
        // of 0.3, a roll of 0.25 upgrades and 0.5 returns.
        if(level <= 2 && chance >= Config.OpenCommonEye){
            return;
        }
        if(level == 3 && chance >= Config.OpenKaleidoscopeEye){
            return;
        }

        // 添加眼睛等级
        ninjaPower.addMaxXieLunYanLevel(player.m_9236_());
        // 觉醒等级设置为最大值
        ninjaPower.setLastUseXieLunYanLevelByMax();
        // 重新获取当前的写轮眼等级
        eyeLevel = ninjaPower.getMaxXieLunYanLevel();
        if (eyeLevel < 4){
            player.m_213846_(Component.m_130674_("我感觉眼睛里涌动着一股全新的力量!"));
        }
        else if (eyeLevel == 4){
            player.m_213846_(Component.m_130674_("这就是万花筒的力量!"));
            String randomJutsu = FamilyPool.getRandomTalent(FamilyPool.YUZHIBO);
            // A null or empty pick from the family pool falls back to TheArtOfHangingJutsu.
            if(randomJutsu == null || randomJutsu.equals("")){
                randomJutsu = "TheArtOfHangingJutsu";
            }
            NinjaPowerManager.addJutsuStudied(player,randomJutsu);
            NinjaPowerManager.addJutsuStudied(player,"SusanooJutsu");
            // Susanoo starts at level 1 when the kaleidoscope level is first reached.
            ninjaPower.setLastUseXuZuoLevel(1);
            ninjaPower.setSusanooColor();
            // 随机分配一个天赋
            int type = SusanooTalentEffect.getRandomType();
            ninjaPower.setSusanooType(type);
        }
    }
}
