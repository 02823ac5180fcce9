/*
 * Handles client-side mouse, keyboard and tick input, turning it into mount actions, jutsu key
 * sequences, chakra charging and leaps, mostly by sending packets to the server. A press of a
 * mapped key appends its combination name to inputStr and stamps anyKeyDownStartClock. The client
 * tick then hands the whole sequence to releaseJutsu once no key has been pressed for more than
 * jutsuWaitMaxClock. Holding the reply-chakra key stamps cDownStartClock on press, charges through
 * tryReplyChakra on each repeat event, and disarms on release. rightClickDownClock is shared: the
 * mouse handler starts and resets it, and the tick handler counts it up.
 */
package com.quavetec.hyrz.event;

import com.quavetec.hyrz.client.hud.NinjaDataScreen;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.keybinds.KeyMaps;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.jutsu.ModMountsSuperEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooEntity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade2Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade3Entity;
import com.quavetec.hyrz.entity.entities.jutsu.SusanooGrade4Entity;
import com.quavetec.hyrz.helper.AnimatorHelper;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.helper.playerdata.GetPlayerDataHelper;
import com.quavetec.hyrz.jutsu.JutsuManager;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.JutsuQuotePool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.ArrayList;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * 按键事件都注册在这
 */
@Mod.EventBusSubscriber(modid = "llpswhyrz", value = Dist.CLIENT)
@OnlyIn(Dist.CLIENT)
public class KeyClientEvent {

    /**
     * Filled lazily from the client by the mouse and key handlers the first time either runs with
     * a player present.
     */
    public static Options settings;
    //提高后续判断效率
    public static final String replyChakraStr = "REPLYCHAKRA";
    public static final String waterWalkStr = "WATERWALK";
    //用于存储所有的按键缓存
    public static KeyMaps keyMaps;

    private static final String nullStr = "";
    /**
     * Key names are appended in press order, so two mapped keys named X and Y pressed in turn
     * leave XY here until releaseJutsu or tryReplyChakra resets it to nullStr.
     */
    private static String inputStr = nullStr;
    //清除输出缓存程序的关键
    private static long anyKeyDownStartClock = -1L;
    //记录一次C事件开始时间，500毫秒后才触发补充查克拉操作
    private static long cDownStartClock = -1L;
    //用来控制单次补充查克拉，如果设置了-1，则不填充查克拉，如果不为-1，则每10个刻补充查克拉和消耗饥饿值
    private static long replyChakraKeyDownClock = -1L;
    //500毫秒，即半秒
    private static final long cDownMaxClock = 500L;
    //控制技能输入清空的时长，550毫秒
    private static final long jutsuWaitMaxClock = 500 + 50L;
    //存放右键技能的使用,初始状态为-1，清零表示开始计时
    private static int rightClickDownClock = -1;

    /////////////////////////注册鼠标事件///////////////

    /**
     * 注册鼠标点击事件，空手按住右键40个刻后松开释放v技能，骑乘坐骑时左右键让坐骑行动
     *
     * @param event，用于获取鼠标的情况
     */
    @SubscribeEvent
    public static void onButtonEvent(InputEvent.MouseButton event) {
        //根据特性，源头不是服务端，因此需要获取client，client获取player和world
        Player player = Minecraft.m_91087_().f_91074_;
        //是空就跳过
        if (player == null) {
            return;
        }
        Level world = player.m_20193_();
        //是空就跳过
        if (world == null) {
            return;
        }

        // Options may still be unset on the first click, so it is fetched here and the method
        // bails out if it is still missing.
        if (settings == null)
            settings = Minecraft.m_91087_().f_91066_;

        if (settings == null) {
            return;
        }

        //右键技能
        if (player.m_21205_().m_41619_()) {
            // While riding a ModMountsSuperEntity with an empty hand, clicks drive the mount
            // instead of the hold-to-cast timer: a left press sends action 0 and a right press
            // sends action 1.
            if (player.m_20202_() != null && player.m_20202_() instanceof ModMountsSuperEntity) {
                //骑乘坐骑时，左键以及右键点击会让坐骑行动
                //判定左键
                if (settings.f_92096_.m_90857_() && event.getAction() == GLFW.GLFW_PRESS) {
                    ModNetwork.sendToServer(NetworkPacketPool.getCallServerMountsDoActivePacketFun(0));
                }
                //判定右键
                else if (settings.f_92095_.m_90857_() && event.getAction() == GLFW.GLFW_PRESS) {
                    ModNetwork.sendToServer(NetworkPacketPool.getCallServerMountsDoActivePacketFun(1));
                } else {//其他情况复原计时
                    // Any other mouse event while mounted, such as a release, cancels a hold that
                    // may have started before mounting.
                    if (rightClickDownClock != -1)
                        rightClickDownClock = -1;
                }
            }
            //判断右键点击,开始计时
            else if (settings.f_92095_.m_90857_() && event.getAction() == GLFW.GLFW_PRESS) {
                // A right press starts the counter at 0; onClientTick then adds one per tick until
                // it reaches 40.
                rightClickDownClock = 0;
            }
            //判断右键释放
            else if (settings.f_92095_.m_90857_() && event.getAction() == GLFW.GLFW_RELEASE) {
                //计时够次数，执行技能,20tick表示1秒,40tick表示2秒
                if (rightClickDownClock >= 40) {
                    // The counter stops at 40, so a release after two or more seconds of holding
                    // casts "v"; a release after 30 ticks only resets the counter.
                    JutsuManager.getInstance().releaseJutsu("v", player, world);
                }
                //判定完成后复原计时
                rightClickDownClock = -1;
            } else {//复原计时
                if (rightClickDownClock != -1)
                    rightClickDownClock = -1;
            }
        } else {//手上有物品，复原计时
            // Holding any item cancels the timer, so switching items mid-hold never casts.
            if (rightClickDownClock != -1)
                rightClickDownClock = -1;
        }
    }

    /////////////////////////注册客户端按键事件///////////////

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        // Registration runs once. The input handlers read keyMaps directly, so they rely on it
        // having been built here.
        if (keyMaps == null) {
            //加载属性
            keyMaps = new KeyMaps();
            // Jutsu keys from the list are registered first, then the four special keys that the
            // handlers check by field.
            ArrayList<KeyMapping> keyMappings = keyMaps.getKeyList();
            //注册
            for (int i = 0; i < keyMappings.size(); i++) {
                //注册键位
                event.register(keyMappings.get(i));
            }

            //注册键位
            event.register(keyMaps.openNinjaDataScreenKey);
            event.register(keyMaps.addXieLunYanLevel);
            event.register(keyMaps.removeXieLunYanLevel);
            event.register(keyMaps.ninjaJump);
        }
    }

    /////////////////////////注册客户端Tick事件///////////////

    /**
     * 每个刻更新右键计时，并尝试释放已输入的忍术
     *
     * @param event
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the START phase is handled, so the right-click counter advances exactly once per
        // client tick.
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        //根据特性，源头不是服务端，因此需要获取client，client获取player和world
        Player player = Minecraft.m_91087_().f_91074_;
        //是空就跳过
        if (player == null) {
            return;
        }
        Level world = player.m_20193_();
        //是空就跳过
        if (world == null) {
            return;
        }

        //存放右键技能的使用
        if (player.m_21205_().m_41619_()) {
            //判定计时器
            if (rightClickDownClock >= 0 && rightClickDownClock < 40)
                rightClickDownClock += 1;
        }

        //不为空
        if (!inputStr.equals(nullStr)) {
            // The check runs every tick while keys are queued, but releaseJutsu only acts after
            // the quiet period has passed.
            releaseJutsu(player, world);
        }

    }

    /**
     * 用于处理忍者跳跃按键
     *
     * @param event
     */
    @SubscribeEvent
    public static void onNinjaJumpInput(InputEvent event) {
        //根据特性，源头不是服务端，因此需要获取client，client获取player和world
        Player player = Minecraft.m_91087_().f_91074_;
        //是空就跳过
        if (player == null) {
            return;
        }
        Level world = player.m_20193_();
        //是空就跳过
        if (world == null) {
            return;
        }

        // The handler listens to the base InputEvent, so any key or mouse event can trigger the
        // leap while the ninja-jump mapping is held and the player is on the ground.
        if (keyMaps.ninjaJump.m_90857_() && player.m_20096_()) {
            ninjaJump(player, world, ModSounds.LEAP.get());
        }
    }

    /**
     * 处理键盘按键事件
     *
     * @param event
     */
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        //根据特性，源头不是服务端，因此需要获取client，client获取player和world
        Player player = Minecraft.m_91087_().f_91074_;
        //是空就跳过
        if (player == null) {
            return;
        }
        Level world = player.m_20193_();
        //是空就跳过
        if (world == null) {
            return;
        }

        if (settings == null)
            settings = Minecraft.m_91087_().f_91066_;

        //跳跃或下蹲时通知服务端锻炼一次
        if (settings != null && (settings.f_92089_.m_90857_()
                || settings.f_92090_.m_90857_())
        ) {
            // Returning here means no later branch of this method handles the event while the jump
            // or crouch mapping reports down.
            ModNetwork.sendToServer(NetworkPacketPool.getCallExerciseOncePacketFun());
            return;
        }

        //监听打开忍者信息界面的按钮键
        if (keyMaps.openNinjaDataScreenKey.m_90857_()) {
            NinjaDataScreen.openScreen();
            return;
        }

        //监听提升须佐能乎或写轮眼等级的按钮键
        else if (keyMaps.addXieLunYanLevel.m_90857_()) {
            // Raising covers SusanooEntity and grades 2 and 3 only. When riding
            // SusanooGrade4Entity the Susanoo packet is not sent, and the Sharingan branch is
            // tried instead.
            if (player.m_20202_() != null
                    && (player.m_20202_() instanceof SusanooEntity
                    || player.m_20202_() instanceof SusanooGrade2Entity
                    || player.m_20202_() instanceof SusanooGrade3Entity)
            ) {
                ModNetwork.sendToServer(NetworkPacketPool.getCallServerUpdateSusanooGradePacketFun(true));
            }
            //否则提升写轮眼等级
            else if (JutsuQuotePool.XIELUNYANJUTSU != null
                    && JutsuQuotePool.XIELUNYANJUTSU.selfAction) {
                // The level changes only when the Sharingan jutsu exists and its selfAction flag
                // is set.
                JutsuQuotePool.XIELUNYANJUTSU.addLevel();
            }
            return;
        }

        //监听降低须佐能乎或写轮眼等级的按钮键
        else if (keyMaps.removeXieLunYanLevel.m_90857_()) {
            //骑乘须佐能乎时降低须佐能乎等级
            if (player.m_20202_() != null
                    && (player.m_20202_() instanceof SusanooGrade2Entity
                    || player.m_20202_() instanceof SusanooGrade3Entity
                    || player.m_20202_() instanceof SusanooGrade4Entity
                    || player.m_20202_() instanceof SusanooEntity)
            ) {
                // Lowering accepts all four Susanoo grades, including grade 4.
                ModNetwork.sendToServer(NetworkPacketPool.getCallServerUpdateSusanooGradePacketFun(false));
            }
            //否则降低写轮眼等级
            else if (JutsuQuotePool.XIELUNYANJUTSU != null
                    && JutsuQuotePool.XIELUNYANJUTSU.selfAction) {
                JutsuQuotePool.XIELUNYANJUTSU.removeLevel();
            }
            return;
        }

        //取出按键码
        int keyCode = event.getKey();
        //属于跳跃按键，尝试让骑乘的模组实体跳跃
        if (keyCode == settings.f_92089_.getKey().m_84873_()) {

            //空指针判定
            if (player.m_20202_() == null)
                return;

            //属于一般的跳跃判定
            Entity entity = player.m_20202_();
            //是否在地面
            if (!entity.m_20096_()) {
                //不在地面不能执行跳跃事件
                return;
            }
            // Reached only when the player rides an entity that is on the ground.
            SelectHelper.tryJumpModEntity(entity);

            //移动按键和下蹲按键不做处理
        } else if (keyCode == settings.f_92085_.getKey().m_84873_() ||
                keyCode == settings.f_92087_.getKey().m_84873_() ||
                keyCode == settings.f_92086_.getKey().m_84873_() ||
                keyCode == settings.f_92088_.getKey().m_84873_() ||
                keyCode == settings.f_92090_.getKey().m_84873_()
        ) {

        }
        //根据按键码获取对应的key
        else {

            // Keys other than jump, the four movement keys and crouch are looked up. A null or
            // empty combination name means the key is not a jutsu key, and it is ignored.
            String keyName = keyMaps.getKeyCombinationName(keyCode);

            //不为空
            if (keyName != null && !keyName.equals(nullStr)) {

                // The show name identifies special keys; a match with replyChakraStr marks the
                // chakra-charging key.
                String showName = keyMaps.getShowName(keyName);

                //按下事件，播放音效
                if (event.getAction() == GLFW.GLFW_PRESS) {

                    //获取播放音效key
                    SoundEvent soundEvent = keyMaps.getSoundEvent(keyName);

                    //获取需要提示的信息
                    Component component = keyMaps.getComponent(keyName);

                    //不为空就播放音效
                    if (soundEvent != null) {
                        ModSounds.playSound(player, world, soundEvent);
                    }

                    //不为空就聊天框提示
                    if (component != null) {
                        player.m_5661_(component, true);
                    }

                    //补充查克拉的key各方面初始化,前提是必须在地面才能补充查克拉
                    if (showName != null && showName.equals(replyChakraStr)) {
                        if (player.m_20096_()) {
                            // Charging time is measured from this stamp, and it is only set when
                            // the press happens on the ground.
                            cDownStartClock = System.currentTimeMillis();
                        }
                    }

                    //输入栈同步更新
                    inputStr += keyName;

                    //基本的动画渲染
                    anyKeyDownStartClock = System.currentTimeMillis();
                    // keyIsDown makes only the transitions between up and down call
                    // setJutsuAnimation, so repeated presses or repeat events do not resend the
                    // animation.
                    if (!keyMaps.keyIsDown) {
                        keyMaps.keyIsDown = true;
                        AnimatorHelper.setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_KEY, keyMaps.keyIsDown);
                    }

                }

                //事件重复事件判定
                else if (event.getAction() == GLFW.GLFW_REPEAT) {

                    //补充查克拉的key重复事件判定
                    if (showName != null && showName.equals(replyChakraStr)) {
                        // Charging is driven by GLFW repeat events while the key is held, not by
                        // the tick handler.
                        if (player.m_20096_()) {
                            //处理补充查克拉的事件触发处理
                            tryReplyChakra(player, world);
                        }
                    }

                    //基本的动画渲染
                    if (!keyMaps.keyIsDown) {
                        keyMaps.keyIsDown = true;
                        AnimatorHelper.setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_KEY, keyMaps.keyIsDown);
                    }

                }

                //事件点松事件判定
                else if (event.getAction() == GLFW.GLFW_RELEASE) {

                    //松开补充查克拉键时复原计时
                    if (showName != null && showName.equals(replyChakraStr)) {
                        // Releasing the key disarms charging; the next hold must pass the 500 ms
                        // threshold and announce itself again.
                        if (replyChakraKeyDownClock != -1) {
                            replyChakraKeyDownClock = -1;
                        }
                    }

                    //基本的动画渲染
                    if (keyMaps.keyIsDown) {
                        // Clearing the flag lets the next press start the jutsu-key animation
                        // again.
                        keyMaps.keyIsDown = false;
                        AnimatorHelper.setJutsuAnimation(player, AnimatorHelper.PLAYER_USE_JUTSU_KEY, keyMaps.keyIsDown);
                    }

                }

            }

        }

    }

    /* 独立的技能模块事件 */

    /**
     * 进行跳跃操作！
     *
     * @param player
     * @param world
     */
    private static void ninjaJump(Player player, Level world, SoundEvent soundEvent) {

        //当前查克拉
        int nowChakra = NinjaLocalInfo.Instance().nowChakra;

        //如果查克拉充足
        if (nowChakra > 0) {
            //消耗查克拉
            ModNetwork.sendToServer(NetworkPacketPool.getUseChakraPacketFun(-1));
        }
        //如果查克拉不足
        else {

            //获取玩家的饥饿值
            float foodLevel = GetPlayerDataHelper.GetFoodLevel(player);
            //饥饿值低于0就摆了
            if (foodLevel <= 0) {
                // With no chakra and no food the leap fails: a hunger message is shown, the
                // failure sound plays, and no velocity is applied.
                player.m_5661_(ComponentPool.hungerComponent, true);
                //释放失败的声音播放
                ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
                return;
            }

            //发包给服务端，让其消耗客户端的饥饿值
            ModNetwork.sendToServer(NetworkPacketPool.getUseFoodLevelPacketFun(-1));

        }

        //帅气跳跃！
        double x = player.m_20154_().f_82479_ * 2.41;
        // Horizontal speed scales the look vector by 2.41, and the vertical part adds a fixed 0.8
        // lift. Looking straight ahead along x, (1,0,0) gives (2.41, 0.8, 0); looking straight up,
        // (0,1,0) gives y = 0.6 + 0.8 = 1.4.
        double y = player.m_20154_().f_82480_ * 0.6 + 0.80f;
        double z = player.m_20154_().f_82481_ * 2.41;

        //添加方向速度
        player.m_20334_(x, y, z);

        //给自己播放音效
        ModSounds.playSound(player, world, soundEvent);

    }

    /**
     * 进行补充查克拉的操作，仅仅根据时间更新部分属性
     *
     * @param player
     * @param world
     */
    private static void tryReplyChakra(Player player, Level world) {
        //查克拉满了就不继续
        if (NinjaLocalInfo.Instance().nowChakra >= NinjaLocalInfo.Instance().maxChakra) {
            // A full chakra bar ends charging before the hunger check or any timing.
            return;
        }
        //如果饥饿值低于0，则不能补充查克拉
        float foodLevel = GetPlayerDataHelper.GetFoodLevel(player);
        if (foodLevel <= 0) {
            // The hunger message is shown on every repeat event while food is at or below zero.
            player.m_5661_(ComponentPool.hungerComponent, true);
            return;
        }

        //没满，就根据按键时长判定
        long time = System.currentTimeMillis() - cDownStartClock;

        //C按下时长没有超过500毫秒，不补充
        if (time < cDownMaxClock) {
            // For example, if the repeat events start 300 ms after the press stamp, they return
            // here until 500 ms have elapsed.
            return;
        }

        //初始化为0
        if (replyChakraKeyDownClock == -1L) {
            // The first call past the threshold only arms the charge, showing the message and
            // starting the sound. Chakra is first replenished on a later repeat event.
            replyChakraKeyDownClock = 0L;
            player.m_5661_(ComponentPool.replyChakraComponent, true);
            //开启音效
            ModSounds.playSound(player, world, ModSounds.CHARGING_CHAKRA);
            return;
        }

        //利用C的特殊属性，清除inputStr
        if (!inputStr.equals(nullStr)) {
            // Clearing the queue keeps the held charging key from being cast as a jutsu when the
            // quiet period expires.
            inputStr = nullStr;
        }

        //每10个刻补充一次查克拉
        if (player.f_19797_ % 10 == 0) {
            //补充查克拉
            replyChakra(player);
        }

    }

    /**
     * 补充查克拉，需要消耗对应的饥饿值才能获取查克拉
     *
     * @param player
     */
    private static void replyChakra(Player player) {
        //200个查克拉为单位
        int data = NinjaLocalInfo.Instance().maxChakra / 200;
        //最小为1点，最大为50点
        if (data < 1) {
            // The amount is one unit per 200 max chakra, clamped to 1..50. A max of 150 gives 0,
            // which becomes 1; 3000 gives 15; 20000 gives 100, which becomes 50.
            data = 1;
        } else if (data > 50) {
            data = 50;
        }
        //发包服务端呢
        ModNetwork.sendToServer(NetworkPacketPool.getReplyChakraPacketFun(data));
    }

    /**
     * 释放忍术,有单标准按键也有组合按键,但是要区分和组合C的情况
     * 因为单标准按键也可能是组合按键的key
     *
     * @param player
     */
    private static void releaseJutsu(Player player, Level world) {

        //判定超时
        long time = System.currentTimeMillis() - anyKeyDownStartClock;
        // The timeout is measured from the most recent key press. With the last press at 1000 ms,
        // a tick at 1551 ms releases the sequence, while one at 1550 ms waits.
        if (time > jutsuWaitMaxClock) {

            //不够长度就判定是否是补充查克拉C操作
            if (inputStr.length() < 2 && keyMaps.getShowName(inputStr).equals(replyChakraStr)) {
                // A queue shorter than two characters whose show name is the reply-chakra key came
                // from a lone charging tap, so it is discarded rather than cast.
                inputStr = nullStr;
                return;
            }

            //查询并释放技能
            JutsuManager.getInstance().releaseJutsu(inputStr, player, world);
            // The queue is cleared after every release attempt, whether or not JutsuManager
            // matched a jutsu.
            inputStr = nullStr;
        }

    }

}
