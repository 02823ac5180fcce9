/*
 * Keeps the jutsu registry and starts jutsu. Each jutsu is reached from its input combination
 * through jutsuKeyMap (combination to key) and then jutsuMap (key to instance).
 * registerDefaultJutsu fills both maps. releaseJutsu then resolves a combination, checks that its
 * key appears in the studied-jutsu string, calls init and hands the jutsu to
 * JutsuStateMachineEvent; restartJutsu does the same by key but skips the study check. Failed
 * attempts show a red action-bar message and play the fail sound. One lazily created instance,
 * reached through getInstance, owns both maps.
 */
package com.quavetec.hyrz.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.event.JutsuStateMachineEvent;
import com.quavetec.hyrz.jutsu.jutsus.ClayExplosionJutsu;
import com.quavetec.hyrz.jutsu.jutsus.DefaultFireBallJutsu;
import com.quavetec.hyrz.jutsu.jutsus.DefaultSummonJutsu;
import com.quavetec.hyrz.jutsu.jutsus.DefaultTeleportationJutsu;
import com.quavetec.hyrz.jutsu.jutsus.DefaultWaterBallJutsu;
import com.quavetec.hyrz.jutsu.jutsus.DivinityJutsu;
import com.quavetec.hyrz.jutsu.jutsus.FlyingLightningGodJutsu;
import com.quavetec.hyrz.jutsu.jutsus.HealingJutsu;
import com.quavetec.hyrz.jutsu.jutsus.HuoXianFengJutsu;
import com.quavetec.hyrz.jutsu.jutsus.KylinJutsu;
import com.quavetec.hyrz.jutsu.jutsus.MonthlyReadingJutsu;
import com.quavetec.hyrz.jutsu.jutsus.OtherBodyJutsu;
import com.quavetec.hyrz.jutsu.jutsus.ReplaceBodyJutsu;
import com.quavetec.hyrz.jutsu.jutsus.SixWayModeJutsu;
import com.quavetec.hyrz.jutsu.jutsus.SoilFlowWallJutsu;
import com.quavetec.hyrz.jutsu.jutsus.SpareBodyJutsu;
import com.quavetec.hyrz.jutsu.jutsus.SpiralPillShurikenJutsu;
import com.quavetec.hyrz.jutsu.jutsus.SpiralPillsJutsu;
import com.quavetec.hyrz.jutsu.jutsus.SusanooJutsu;
import com.quavetec.hyrz.jutsu.jutsus.TheArtOfHangingJutsu;
import com.quavetec.hyrz.jutsu.jutsus.ThousandBirdsFlowJutsu;
import com.quavetec.hyrz.jutsu.jutsus.UltralightJutsu;
import com.quavetec.hyrz.jutsu.jutsus.WaterSharkJutsu;
import com.quavetec.hyrz.jutsu.jutsus.WaterWalkJutsu;
import com.quavetec.hyrz.jutsu.jutsus.WeightedRockJutsu;
import com.quavetec.hyrz.jutsu.jutsus.WindShearJutsu;
import com.quavetec.hyrz.jutsu.jutsus.WoodHumanJutsu;
import com.quavetec.hyrz.jutsu.jutsus.XieLunYanHallucinationJutsu;
import com.quavetec.hyrz.jutsu.jutsus.XieLunYanJutsu;
import com.quavetec.hyrz.publicpool.JutsuQuotePool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class JutsuManager {

    // 单例实例
    // Single instance
    private static JutsuManager instance;
    /**
     * Red message shown by beDefeated when no jutsu is found; it is built once in the constructor
     * and reused.
     */
    private Component noneJutsu = null;
    /**
     * Red message shown by releaseJutsu when a jutsu is found but its key is missing from the
     * studied string.
     */
    private Component notStudyJutsu = null;

    // 忍术映射(以key为键)
    // jutsu map(key is key)
    private Map<String, JutsuSuperClass> jutsuMap;
    /**
     * Maps each combination string, such as "b", to a jutsu key, such as "WaterWalkJutsu";
     * getJutsu reads this map first and then jutsuMap.
     */
    private Map<String, String> jutsuKeyMap;

    /**
     * 获取忍术管理器的单例实例
     * Get singleton instance of jutsu manager
     */
    public static JutsuManager getInstance() {
        // Created on the first call, and every later call returns the same object, so jutsu
        // registered once stay visible to all callers.
        if (instance == null) {
            instance = new JutsuManager();
        }
        return instance; 
    }

    /**
     * 私有构造函数，防止外部实例化
     * Private constructor to prevent external instantiation
     */
    private JutsuManager() {
        
        // Both maps start empty, and nothing is registered until registerJutsu or
        // registerDefaultJutsu runs.
        if (jutsuMap == null) {
            jutsuMap = new HashMap<>();
        }
        if (jutsuKeyMap == null) {
            jutsuKeyMap = new HashMap<>();
        }else{
            jutsuMap.clear();
        }
        // 初始化 None 忍术组件
        // Initialize None jutsu component
        if (noneJutsu == null) {
            // m_130940_ styles the message with ChatFormatting.RED; the same component object is
            // sent on every failure.
            noneJutsu = Component.m_237115_("llpswhyrz.jutsu.type.none").m_130940_(ChatFormatting.RED);
        }

        // 初始化 notStudyJutsu 组件
        // Initialize notStudyJutsu component
        if (notStudyJutsu == null) {
            notStudyJutsu = Component.m_237115_("llpswhyrz.jutsu.type.notstudy").m_130940_(ChatFormatting.RED);
        }
    }
 
    /**
     * 注册忍术到管理器中
     * Registers a jutsu in the manager
     * 
     * @param combination 忍术的组合字符串，用于识别忍术 Jutsu combination string for identification
     * @param jutsu          忍术超类实例 Jutsu superclass instance
     */
    public void registerJutsu(String combination, JutsuSuperClass jutsu) {
        // 检查参数有效性
        if (combination == null || jutsu == null || jutsuMap.containsKey(combination)||jutsu.jutsuComponent==null||jutsuKeyMap==null) {
            // Null arguments, a jutsu with a null jutsuComponent, or a string already present as a
            // jutsuMap key end the call with nothing stored and no signal to the caller.
            return;
        }
       
        // Two entries are written. For example, combination "cvc" for a jutsu whose key is
        // "DefaultFireBallJutsu" gives "cvc" -> "DefaultFireBallJutsu" -> that instance. If two
        // jutsu share a key, only the later instance stays in jutsuMap, while both combinations
        // still point at that key.
        jutsuKeyMap.put(combination, jutsu.key);
        jutsuMap.put(jutsu.key, jutsu);
    }

    /**
     * 通过组合字符串获取忍术
     * Gets a jutsu by its combination string
     * 
     * @param combination 忍术的组合字符串 Jutsu combination string
     * @return 对应的忍术实例，未找到时返回null Corresponding jutsu instance, or null if not found
     */
    public JutsuSuperClass getJutsu(String combination) {
        // Two-step lookup: combination to key, then key to instance. An unknown combination yields
        // a null key here and so a null result.
        String key=getJutsuKeyByCombination(combination);
        // An empty key is treated the same as a missing one.
        if (key==null || key.equals("")) {
            return null;
        }
        return jutsuMap.get(key);
    }


    /**
     * 通过忍术key获取忍术
     * Gets a jutsu by its key
     * 
     * @param key jutsu key
     * @return 对应的忍术实例，未找到时返回null Corresponding jutsu instance, or null if not found
     */
    public JutsuSuperClass getJutsuByKey(String key) {
        // containsKey guards the get; a HashMap also returns null for an absent key, so the result
        // is null either way.
        if (jutsuMap.containsKey(key)) {
            return jutsuMap.get(key);
        }
        return null;
    }

    /**
     * Returns the key registered for an exact combination, or null. "cb" and "cbc" are separate
     * entries, so no prefix matching takes place.
     */
    public String getJutsuKeyByCombination(String combination){
        if (!jutsuKeyMap.containsKey(combination)) {
            return null;
        }
        return jutsuKeyMap.get(combination);
    }

    /**
     * 立刻释放一个忍术
     * 
     */
    public boolean restartJutsu(String key, Player player,Level world) {
        // Unlike releaseJutsu, this path takes a key directly and skips the studied check, so any
        // registered jutsu can be restarted.
        boolean ok=true;

        // A missing player or world returns false with no message or sound, unlike an unknown key.
        if (player==null || world == null) {
            return false;
        }
        //尝试获取忍术
        JutsuSuperClass jutsu=getJutsuByKey(key);
        // An unknown key gets the same none-jutsu message and fail sound through beDefeated that
        // an unknown combination gets in releaseJutsu.
        if (jutsu == null) ok=false;
        
        if (!ok) {
            beDefeated(player, world);
            return ok;
        }

        // 初始化必要的数据
        // Initialize necessary data
        jutsu.init(player, world);
        // 开始忍术准备阶段
        // Start jutsu preparation phase
        JutsuStateMachineEvent.restartRunTime(jutsu);

        return true;
    }

    /**
     * 启动一个忍术
     * 
     */
    public boolean releaseJutsu(String combination, Player player,Level world) {
        boolean ok=true;

        if (player==null || world == null) {
            return false;
        }
        //尝试获取忍术
        JutsuSuperClass jutsu=getJutsu(combination);
        // getJutsu returns null both for unknown combinations and for combinations mapped to an
        // empty key, and both cases lead to beDefeated.
        if (jutsu == null) ok=false;
        
        if (!ok) {
            beDefeated(player, world);
            return ok;
        }

        // The key is wrapped in pipes so only a whole entry matches. With
        // "|HealingJutsu|WaterWalkJutsu|", key "WaterWalkJutsu" matches, but a key "Walk" would
        // not, since "|Walk|" is absent. This reads NinjaLocalInfo, the same source as
        // clientCheckUnlockJutsu, and a miss shows notStudyJutsu rather than noneJutsu.
        if (!NinjaLocalInfo.Instance().jutsuStudied.contains("|"+getJutsuKeyByCombination(combination)+"|")) {
            player.m_5661_(notStudyJutsu, true);
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            return false;
        }

        // 初始化必要的数据
        // Initialize necessary data
        jutsu.init(player, world);
        // 开始忍术准备阶段
        // Start jutsu preparation phase
        JutsuStateMachineEvent.beginRunTime(jutsu);

        return true;
    }

    /**
     * 释放失败处理方法
     * Method handling jutsu release failure
     * 
     * @param player 释放失败的玩家实体 Player entity that failed to release
     * @param world  游戏世界 Game world
     */
    private void beDefeated(Player player, Level world) {
        // 向玩家发送提示消息
        // 显示消息在动作栏（第二个参数为true表示在动作栏显示）
        player.m_5661_(this.noneJutsu, true);
        
        // 播放失败音效
        ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
    }

    //填写默认忍术
    public void registerDefaultJutsu(){
        // Each jutsu is built with 0, a negative number, its combination and its key, and each key
        // equals the class name. All 29 combinations are distinct strings over the letters b, c, v
        // and z, and none equals a key, so the guard in registerJutsu passes for each of them.
        WaterWalkJutsu waterWalkJutsu= new WaterWalkJutsu(0,-1,"b","WaterWalkJutsu");
        ReplaceBodyJutsu replaceBodyJutsu= new ReplaceBodyJutsu(0,-5,"cv","ReplaceBodyJutsu");
        DefaultSummonJutsu defaultSummonJutsu= new DefaultSummonJutsu(0,-25,"bb","DefaultSummonJutsu");
        OtherBodyJutsu otherBodyJutsu= new OtherBodyJutsu(0,-20,"cbbc","OtherBodyJutsu");
        SoilFlowWallJutsu soilFlowWallJutsu= new SoilFlowWallJutsu(0,-5,"bcvb","SoilFlowWallJutsu");
        WindShearJutsu windShearJutsu= new WindShearJutsu(0,-10,"vcv","WindShearJutsu");
        DefaultFireBallJutsu defaultFireBallJutsu= new DefaultFireBallJutsu(0,-10,"cvc","DefaultFireBallJutsu");
        DefaultWaterBallJutsu defaultWaterBallJutsu= new DefaultWaterBallJutsu(0,-10,"cbv","DefaultWaterBallJutsu");
        ThousandBirdsFlowJutsu thousandBirdsFlowJutsu= new ThousandBirdsFlowJutsu(0,-50,"vbcvb","ThousandBirdsFlowJutsu");
        UltralightJutsu ultralightJutsu= new UltralightJutsu(0,-15,"bvcv","UltralightJutsu");
        WeightedRockJutsu weightedRockJutsu= new WeightedRockJutsu(0,-15,"bvcb","WeightedRockJutsu");
        KylinJutsu kylinJutsu= new KylinJutsu(0,-200,"vbcvcb","KylinJutsu");
        SpiralPillShurikenJutsu spiralPillShurikenJutsu= new SpiralPillShurikenJutsu(0,-100,"vccbcv","SpiralPillShurikenJutsu");
        WoodHumanJutsu woodHumanJutsu= new WoodHumanJutsu(0,-200,"vvvbbb","WoodHumanJutsu");
        WaterSharkJutsu waterSharkJutsu= new WaterSharkJutsu(0,-100,"cbb","WaterSharkJutsu");
        SixWayModeJutsu sixWayModeJutsu= new SixWayModeJutsu(0,-100,"cvbcvbcvb","SixWayModeJutsu");
        SpareBodyJutsu spareBodyJutsu= new SpareBodyJutsu(0,-5,"cb","SpareBodyJutsu");
        XieLunYanJutsu xieLunYanJutsu= new XieLunYanJutsu(0,-1,"z","XieLunYanJutsu");
        HuoXianFengJutsu huoXianFengJutsu= new HuoXianFengJutsu(0,-10,"cbc","HuoXianFengJutsu");
        HealingJutsu healingJutsu= new HealingJutsu(0,-1,"cbcb","HealingJutsu");
        DefaultTeleportationJutsu defaultTeleportationJutsu= new DefaultTeleportationJutsu(0,-10,"cbcc","DefaultTeleportationJutsu");
        XieLunYanHallucinationJutsu xieLunYanHallucinationJutsu= new XieLunYanHallucinationJutsu(0,-30,"zcv","XieLunYanHallucinationJutsu");
        SpiralPillsJutsu spiralPillsJutsu= new SpiralPillsJutsu(0,-50,"v","SpiralPillsJutsu");
        TheArtOfHangingJutsu theArtOfHangingJutsu= new TheArtOfHangingJutsu(0,-100,"zvv","TheArtOfHangingJutsu");
        MonthlyReadingJutsu monthlyReadingJutsu= new MonthlyReadingJutsu(0,-100,"zvvc","MonthlyReadingJutsu");
        DivinityJutsu divinityJutsu= new DivinityJutsu(0,-25,"zz","DivinityJutsu");
        SusanooJutsu susanooJutsu= new SusanooJutsu(0,-20,"zcvb","SusanooJutsu");
        FlyingLightningGodJutsu flyingLightningGodJutsu= new FlyingLightningGodJutsu(0,-50,"bbv","FlyingLightningGodJutsu");
        ClayExplosionJutsu clayExplosionJutsu= new ClayExplosionJutsu(0,-30,"bbc","ClayExplosionJutsu");

        // Lookup matches whole combination strings, so registration order has no effect on which
        // jutsu a combination reaches; otherBodyJutsu is built fourth but registered later.
        registerJutsu(waterWalkJutsu.combination,waterWalkJutsu);
        registerJutsu(replaceBodyJutsu.combination,replaceBodyJutsu);
        registerJutsu(defaultSummonJutsu.combination,defaultSummonJutsu);
        registerJutsu(soilFlowWallJutsu.combination,soilFlowWallJutsu);
        registerJutsu(windShearJutsu.combination,windShearJutsu);
        registerJutsu(defaultFireBallJutsu.combination,defaultFireBallJutsu);
        registerJutsu(defaultWaterBallJutsu.combination,defaultWaterBallJutsu);
        registerJutsu(thousandBirdsFlowJutsu.combination,thousandBirdsFlowJutsu);
        registerJutsu(ultralightJutsu.combination,ultralightJutsu);
        registerJutsu(weightedRockJutsu.combination,weightedRockJutsu);
        registerJutsu(kylinJutsu.combination,kylinJutsu);
        registerJutsu(spiralPillShurikenJutsu.combination,spiralPillShurikenJutsu);
        registerJutsu(otherBodyJutsu.combination,otherBodyJutsu);
        registerJutsu(woodHumanJutsu.combination,woodHumanJutsu);
        registerJutsu(waterSharkJutsu.combination,waterSharkJutsu);
        registerJutsu(sixWayModeJutsu.combination,sixWayModeJutsu);
        registerJutsu(spareBodyJutsu.combination,spareBodyJutsu);
        registerJutsu(xieLunYanJutsu.combination,xieLunYanJutsu);
        registerJutsu(huoXianFengJutsu.combination,huoXianFengJutsu);
        registerJutsu(healingJutsu.combination,healingJutsu);
        registerJutsu(defaultTeleportationJutsu.combination,defaultTeleportationJutsu);
        registerJutsu(xieLunYanHallucinationJutsu.combination,xieLunYanHallucinationJutsu);
        registerJutsu(spiralPillsJutsu.combination,spiralPillsJutsu);
        registerJutsu(theArtOfHangingJutsu.combination,theArtOfHangingJutsu);
        registerJutsu(monthlyReadingJutsu.combination,monthlyReadingJutsu);
        registerJutsu(divinityJutsu.combination,divinityJutsu);
        registerJutsu(susanooJutsu.combination,susanooJutsu);
        registerJutsu(flyingLightningGodJutsu.combination,flyingLightningGodJutsu);
        registerJutsu(clayExplosionJutsu.combination,clayExplosionJutsu);

        // JutsuQuotePool receives the same two instances that jutsuMap stores, so code going
        // through the pool and code going through the manager work on the same objects.
        JutsuQuotePool.XIELUNYANJUTSU=xieLunYanJutsu;
        JutsuQuotePool.divinityJutsu = divinityJutsu;
    }

    /**
     * Returns "" when the instance is not among jutsuMap's values. Otherwise it scans the keys for
     * the first entry whose jutsu has an equal key field. Because registerJutsu stores each jutsu
     * under its own key, a registered jutsu gets back its own key, for example "HealingJutsu".
     */
    public String getJutsuKey(JutsuSuperClass jutsu){
        if (!jutsuMap.values().contains(jutsu)) {
            return "";
        }

        Set<String> keySet=jutsuMap.keySet();
        Iterator<String> keyIterator=keySet.iterator();
        String key;
        JutsuSuperClass nextJutsu;
        while (keyIterator.hasNext()) {
            key=keyIterator.next();
            nextJutsu=getJutsuByKey(key);
            // A null value ends the scan with "" instead of skipping that entry.
            if (nextJutsu==null) {
                return "";
            }
            if (jutsu.key.equals(nextJutsu.key)) {
                return key;
            }
        }

        return "";
    }

    /**
     * 服务器 查询是不是书习得的忍术id
     */
    public boolean serverCheckUnlockJutsu(Player player,String key){
        // Answers false whenever m_5776_ on the player's level returns true; only otherwise is
        // NinjaPowerManager consulted.
        if (player.m_9236_().m_5776_()) {
            return false;
        }
        NinjaPower ninjaPower=NinjaPowerManager.getNinjaPower(player);

        // A player with no NinjaPower counts as not having studied any jutsu.
        if (ninjaPower == null) {
            return false;
        }

        String keys = ninjaPower.jutsuStudied;
        // Uses the same pipe-delimited whole-entry match as releaseJutsu, but reads the player's
        // NinjaPower instead of NinjaLocalInfo.
        if (keys.contains("|"+key+"|")){
            return true;
        }
        return false;
    }


    /**
     * 客户端 查询是不是书习得的忍术id
     */
    public boolean clientCheckUnlockJutsu(String key){

        // Reads only NinjaLocalInfo, with no side check and no player argument, and uses the same
        // "|key|" match as serverCheckUnlockJutsu.
        return NinjaLocalInfo.Instance().jutsuStudied.contains("|"+key+"|");
    }

}
