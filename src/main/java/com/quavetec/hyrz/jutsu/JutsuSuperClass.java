/*
 * Base for the jutsu objects: a client-side instance is bound to a player and world with init,
 * then begin or restart checks the locally cached chakra against the cost and switches selfAction
 * on. Subclasses override update and serverDo for repeated client work and server-side effects.
 * selfAction is the shared on/off state: exit clears it, and in this base class a second begin
 * stops the jutsu. Server-side helpers check chakra and the studied-jutsu string, deduct chakra
 * and play sounds. Static helpers scan a column of blocks to pick or test placement positions.
 */
package com.quavetec.hyrz.jutsu;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.helper.AnimatorHelper;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.concurrent.ScheduledExecutorService;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.registries.RegistryObject;

/**
 * 忍术超类
 */
public abstract class JutsuSuperClass
{
    /**
     * 该忍术所属的玩家
     */
    protected Player player;
    /**
     * 该忍术所处的世界
     */
    protected Level world;

    /**
     * 忍术类型
     */
    public JutsuType jutsuType;

    /**
     * 忍术攻击力值
     */
    protected int damageValue = 1;
    /**
     * 忍术需求消耗查克拉值
     */
    protected int needChakraValue = 1;

    /**
     * 该忍术是否在发动状态
     */
    public boolean selfAction = false;

    /**
     * 忍术发动提示消息
     */
    public Component jutsuComponent;
    /**
     * 利用schedule定时器来执行定时任务，
     * 来实现 — 定时提交信号包
     * 的目的
     */
    protected ScheduledExecutorService executor;

    /**
     * 忍术的简单字符组合描述
     */
    public String combination;

    /**
     * begin plays successSound on a successful start, and restart and begin play failSound when
     * chakra is short. Subclasses may replace either one.
     */
    public RegistryObject<SoundEvent> successSound = ModSounds.JUTSU_CAST;
    public RegistryObject<SoundEvent> failSound = ModSounds.JUTSU_FAIL;

    /**
     * 忍术的键值（作为标识使用）
     */
    public String key;
    /**
     * 更新次数，某些忍术需要用到
     */
    public int updateCount = 0;
    /**
     * Upper bound on updateCount for subclasses that count updates. It is 0 here, so a subclass
     * that checks it must set its own value (DefaultFireBallJutsu sets 60).
     */
    public int maxUseCount = 0;

    /**
     * 超类构造参数
     *
     * @param damage         攻击力
     * @param chakra         需求消耗查克拉
     * @param type           忍术类型
     * @param jutsuComponent 忍术发动提示消息
     * @param combination    忍术的简单字符组合描述
     * @param key            忍术的键值
     */
    public JutsuSuperClass(int damage, int chakra, JutsuType type, Component jutsuComponent, String combination,String key)
    {
        // Values are stored as given, with no range check. A negative chakra cost is therefore
        // possible, and the client checks compare against its absolute value.
        this.damageValue = damage;
        this.needChakraValue = chakra;
        this.jutsuType = type;
        this.jutsuComponent = jutsuComponent;
        this.combination = combination;
        this.key = key;
    }

    /**
     * 初始化函数，设定玩家，世界
     * 需要在开始施法之前执行，
     * 否则其他函数不完整
     * @param player 该忍术所属的玩家
     * @param world  该忍术所处的世界
     */
    public void init(Player player, Level world)
    {
        // player and world stay null until this runs. begin, restart, exit overrides and the sound
        // calls all dereference them, so init must come before any of them.
        this.player = player;
        this.world = world;
    }

    /**
     * 重启，由于这些步骤不止一次用到
     * 封装成函数
     *
     * @return 返回是否成功
     */
    public boolean restart()
    {
        // Chakra is read from the NinjaLocalInfo singleton, not from the server. Math.abs means a
        // cost of -5 still needs 5 local chakra. Unlike begin, restart never stops an active jutsu
        // and plays no success sound or message; with enough chakra it only sets selfAction.
        if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue))
        {
            // On a shortage the message and fail sound come first, then exit, so any cleanup in a
            // subclass's exit also runs.
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, failSound);
            exit();
            return false;
        }
        else
        {
            selfAction = true;
            return true;
        }
    }

    /**
     * 忍术释放开始调用，
     * 包含查克拉是否足够，
     * 是否在冷却中等防御调用手段
     *
     * @return true为chect通过可以发动，反之不行
     */
    public boolean begin()
    {
        //处于正在执行状态，则停止自身
        if (selfAction)
        {
            // A begin while active acts as the off switch. exit runs before the close message, and
            // returning false tells the caller not to start.
            exit();
            player.m_5661_(ComponentPool.closeComponent, true);
            return false;
        }
        else if (NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue))
        {
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, failSound);
            exit();
            return false;
        }
        else
        {
            //首次施法的初始化代码
            selfAction = true;
            // Only this path plays successSound and shows jutsuComponent. A null component is
            // allowed and just skips the message.
            ModSounds.playSound(player, world, successSound);
            if (this.jutsuComponent != null)
            {
                player.m_5661_(this.jutsuComponent, true);
            }
            return true;
        }
    }

    /**
     * 功能更新函数
     */
    public void update()
    {
    }

    /**
     * 结束发动状态，需要时可调用
     */
    public void exit()
    {
        selfAction = false;
    }

    /**
     * Sends needChakraValue to the server in a packet built by NetworkPacketPool. No local chakra
     * value is changed here.
     */
    protected void clientUseChakra()
    {
        ModNetwork.sendToServer(NetworkPacketPool.getUseChakraPacketFun(needChakraValue));
    }

    /**
     * 服务端执行函数，在服务端可以能过服务器发送rpc包来调用
     *
     * @param serverPlayer 服务端player
     * @param world        世界
     */
    public void serverDo(ServerPlayer serverPlayer, ServerLevel world)
    {
    }

    /**
     * Hook with no default behaviour, for subclasses that need server-side teardown.
     */
    public void serverExit(ServerPlayer serverPlayer, ServerLevel world)
    {

    }

    /**
     * 返回传入坐标的第一个不是空气方块的坐标（从上往下）
     *
     * @param world    所在世界
     * @param startPos 开始位置
     * @return 符合条件的坐标
     */
    protected static BlockPos findFirstNotAirBlockBelow(Level world, BlockPos startPos)
    {
        // Walks down from startPos using m_7495_. It returns the position one step up (m_7494_)
        // from the first block that fails m_60795_, has empty fluid and is not a BushBlock. Plants
        // and fluids are passed through.
        BlockPos pos = startPos;
        int steps = 0;
        while (pos.m_123342_() > world.m_141937_())
        {
            BlockState blockState = world.m_8055_(pos);
            FluidState fluidState = blockState.m_60819_();
            Block block = blockState.m_60734_();
            //如果不是水 也不是空气 不是一些地面植物 那就返回+1个
            if (blockState.m_60795_() == false
                    && fluidState.m_76178_()
                    && (block instanceof BushBlock) == false)
            {
                // The result is the cell resting on top of the solid block, not the block itself.
                return pos.m_7494_();
            }

            pos = pos.m_7495_();
            steps++;
            // At most 20 positions are examined. If startPos and the 19 below it all fail, the
            // 20th step triggers this and the caller gets startPos back unchanged.
            if (steps >= 20)
            {
                //没找到就返回原来的地址
                return startPos;
            }
        }
        // Reached only when the loop condition fails. The position that reached the m_141937_
        // bound is returned without being checked.
        return pos;
    }

    /**
     * 返回传入坐标的第一个是空气方块或者植物的坐标（从下往上）
     *
     * @param world    所在世界
     * @param startPos 开始位置
     * @return 符合条件的坐标
     */
    protected static BlockPos findFirstAirBlockAbove(Level world, BlockPos startPos)
    {
        // Walks up using m_7494_ and returns the first position holding a BushBlock, or one where
        // m_60795_ is true and the fluid is empty. It shares the 20-step cap and the startPos
        // fallback with the downward search.
        BlockPos pos = startPos;
        int steps = 0;
        while (pos.m_123342_() > world.m_141937_())
        {
            BlockState blockState = world.m_8055_(pos);
            FluidState fluidState = blockState.m_60819_();
            Block block = blockState.m_60734_();
            //如果是植物
            if (block instanceof BushBlock)
            {
                return pos;
            }
            //如果是空气
            else if (blockState.m_60795_() == true
                    && fluidState.m_76178_())
            {
                return pos;
            }

            pos = pos.m_7494_();
            steps++;
            if (steps >= 20)
            {
                //没找到就返回原来的地址
                return startPos;
            }
        }
        return pos;
    }

    /**
     * 找到一个合适安置Block的位置
     * 1.如果传入位置不是空气，寻找该位置上方的且还有下面是空气或者植物的位置
     * 2.如果位置是空气，寻找该位置下方的不是空气且不是植物的位置
     *
     * @param world    所在世界
     * @param startPos 传入座标
     * @return 合适座标
     */
    protected BlockPos findFirstNotAirBlock(Level world, BlockPos startPos)
    {
        BlockState blockState = world.m_8055_(startPos);
        // The start block decides the direction. If it passes m_60795_, the search goes down to a
        // landing spot; otherwise it goes up to the first open or plant cell.
        if (blockState.m_60795_())
        {
            return findFirstNotAirBlockBelow(world, startPos);
        }
        else
        {
            return findFirstAirBlockAbove(world, startPos);
        }

    }

    /**
     * 判断能否放置Block
     */
    public static boolean allowCreateBlock(Level world, BlockPos pos)
    {
        // Placement is refused only when the block's m_155943_ value is negative. For example, -1
        // gives false, while 0 or 1.5 gives true. A passing m_60795_ check, a null state or block,
        // or a BushBlock each allows placement at once.
        if (world.m_8055_(pos).m_60795_())
        {
            return true;
        }
        //如果不是植物也不是空气
        BlockState blockState = world.m_8055_(pos);
        if (blockState == null)
        {
            return true;
        }
        Block block = blockState.m_60734_();
        if (block == null)
        {
            return true;
        }
        //如果是植物
        if (block instanceof BushBlock)
        {
            return true;
        }
        //如果硬度系数小于0
        if (block.m_155943_() < 0)
        {
            //无法放置
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * 判断该位置是否不可穿过
     * 如果会与方块碰撞，就不可穿过
     */
    protected static boolean canNotPenetrate(Level world, BlockPos pos)
    {
        // A position is treated as passable when it passes m_60795_, holds any non-empty fluid, is
        // null or is a BushBlock. Every other block blocks movement.
        if (world.m_8055_(pos).m_60795_())
        {
            return false;
        }
        //如果不是植物也不是空气
        BlockState blockState = world.m_8055_(pos);
        if (blockState == null)
        {
            return false;
        }
        Block block = blockState.m_60734_();
        FluidState fluidState = blockState.m_60819_();

        if (block == null || fluidState.m_76178_() == false)
        {
            return false;
        }
        //如果是植物
        if (block instanceof BushBlock)
        {
            return false;
        }
        return true;
    }

    /**
     * Deducts needChakraValue as stored, without Math.abs, through NinjaPowerManager.
     */
    protected void serverUseChakra(ServerPlayer player)
    {
        NinjaPowerManager.useChakra(player, this.needChakraValue);
    }

    /**
     * Returns true when the jutsu must be refused: the server-side chakra is below the cost, or
     * the studied string lacks the key wrapped in pipes. The pipes stop partial matches, so key
     * "fire" does not match "|fire2|".
     */
    public boolean canNotUseJutsu(ServerPlayer player)
    {
        //如果查克拉不足
        if (NinjaPowerManager.getNowChakra(player) < this.needChakraValue)
        {
            return true;
        }
        //如果没有解锁该忍术
        if (NinjaPowerManager.getJutsuStudied(player).contains("|" + this.key + "|") == false)
        {
            return true;
        }

        return false;
    }

    public void serverSound(ServerLevel world, double x, double y, double z, SoundEvent soundEvent, float volume, float pitch)
    {
        // Returns without playing anything when world.f_46443_ is set.
        if (world.f_46443_)
        {
            return;
        }
        // Every sound from this helper uses SoundSource.PLAYERS.
        world.m_6263_(null, x, y, z, soundEvent, SoundSource.PLAYERS, volume, pitch);
    }

    /**
     * 设置忍术动画
     *
     * @param player 目标玩家
     * @param type   动画类型
     * @param start  是否开始
     */
    protected void setJutsuAnimation(Player player, int type, boolean start)
    {
        AnimatorHelper.setJutsuAnimation(player, type, start);
    }

}
