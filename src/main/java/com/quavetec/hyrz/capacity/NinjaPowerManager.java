/*
 * Wraps access to a player's NinjaPower capability. Each method looks it up through
 * CapabilityRegistryHandler.POWER and reads or changes chakra, exercise time, level, studied
 * jutsu, last jutsu key, family or Susanoo type. Most writers then send the new value to that
 * player's client through ModNetwork. Readers fall back to a default when the capability is
 * absent: 0, an empty string, or 1 for level and Susanoo type. Every method that sends a packet
 * casts the player to ServerPlayer, so those calls must be made with a server-side player.
 */
package com.quavetec.hyrz.capacity;

import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

public class NinjaPowerManager
{
    /**
     * A positive value refills chakra up to the maximum and a negative value spends it. Returns
     * true only when the stored amount changed, and both current and maximum are then sent to the
     * client; a value of zero returns false with nothing sent.
     */
    public static boolean useChakra(Player player, int value)
    {
        LazyOptional<NinjaPower> capOp = player.getCapability(CapabilityRegistryHandler.POWER);
        NinjaPower capability = capOp.orElse(null);
        if (capability == null) return false;

        boolean back = false;
        int nowPower = capability.getNowChakra();
        if (value > 0)
        {
            // A full pool means no refill and no packet. Otherwise, with current 30, max 100 and
            // value 90, the sum 120 is clamped to 100 below.
            if (nowPower >= capability.getMaxChakra()) return false;

            nowPower += value;
            if (nowPower > capability.getMaxChakra()) nowPower = capability.getMaxChakra();
            capability.setNowChakra(nowPower);
            back = true;
            ModNetwork.sendToPlayer(NetworkPacketPool.getNowChakraPacketFun(getNowChakra(player)), (ServerPlayer) player);
            ModNetwork.sendToPlayer(NetworkPacketPool.getGetMaxChakraPacketFun(getMaxChakra(player)), (ServerPlayer) player);
        }
        else if (value < 0)
        {
            // Spending more than is held fails without any change: current 30 with value -40
            // returns false, while -30 leaves 0.
            if (nowPower < Math.abs(value)) return false;

            nowPower += value;
            if (nowPower < 0) nowPower = 0;
            capability.setNowChakra(nowPower);
            back = true;
            ModNetwork.sendToPlayer(NetworkPacketPool.getNowChakraPacketFun(getNowChakra(player)), (ServerPlayer) player);
            ModNetwork.sendToPlayer(NetworkPacketPool.getGetMaxChakraPacketFun(getMaxChakra(player)), (ServerPlayer) player);
        }
        return back;
    }

    /**
     * Current chakra is capped at the given value first, then the stored maximum becomes that
     * value minus the exercise time; for example, value 100 with exercise time 20 stores 80.
     */
    public static void setMaxChakra(Player player, int value)
    {
        LazyOptional<NinjaPower> capOp = player.getCapability(CapabilityRegistryHandler.POWER);
        capOp.ifPresent(power ->
        {
            if (power.getNowChakra() > value) power.setNowChakra(value);
            power.setMaxChakra(value - (int) power.getExerciseTime());
        });
        // These packets go out even when the capability is absent, carrying 0 from the getters.
        ModNetwork.sendToPlayer(NetworkPacketPool.getNowChakraPacketFun(getNowChakra(player)), (ServerPlayer) player);
        ModNetwork.sendToPlayer(NetworkPacketPool.getGetMaxChakraPacketFun(getMaxChakra(player)), (ServerPlayer) player);
    }

    public static int getMaxChakra(Player player)
    {
        LazyOptional<NinjaPower> capOP = player.getCapability(CapabilityRegistryHandler.POWER);
        NinjaPower capability = capOP.orElse(null);
        if (capability == null) return 0;
        return capability.getMaxChakra();
    }

    public static int getNowChakra(Player player)
    {
        LazyOptional<NinjaPower> capOP = player.getCapability(CapabilityRegistryHandler.POWER);
        NinjaPower capability = capOP.orElse(null);
        if (capability == null) return 0;

        return capability.getNowChakra();
    }

    public static long getExerciseTime(Player player)
    {
        LazyOptional<NinjaPower> capOP = player.getCapability(CapabilityRegistryHandler.POWER);
        NinjaPower capability = capOP.orElse(null);
        if (capability == null) return 0;
        return capability.getExerciseTime();
    }

    /**
     * Adds one step of exercise time, or five steps when the family string contains xuan_wo or
     * qian_shou. Only the maximum is sent afterward, read back from the capability.
     */
    public static void addNowExerciseTime(Player player)
    {
        NinjaPower ninjaPower = getNinjaPower(player);
        if (ninjaPower == null) return;
        ninjaPower.addNowExerciseTime();
        String family = getNinjaFamily(player);
        if (family.contains("xuan_wo") || family.contains("qian_shou"))
        {
            ninjaPower.addNowExerciseTime();
            ninjaPower.addNowExerciseTime();
            ninjaPower.addNowExerciseTime();
            ninjaPower.addNowExerciseTime();
        }
        ModNetwork.sendToPlayer(NetworkPacketPool.getGetMaxChakraPacketFun(getMaxChakra(player)), (ServerPlayer) player);
    }


    public static String getLastGameJutsuKey(Player player)
    {
        LazyOptional<NinjaPower> capOP = player.getCapability(CapabilityRegistryHandler.POWER);
        NinjaPower capability = capOP.orElse(null);
        if (capability == null) return "";
        return capability.lastGameJutsuKey;
    }

    /**
     * Stores the key without sending any packet, unlike most setters here.
     */
    public static void setLastGameJutsuKey(Player player, String input)
    {
        LazyOptional<NinjaPower> capOp = player.getCapability(CapabilityRegistryHandler.POWER);
        capOp.ifPresent(power -> power.lastGameJutsuKey = input);
    }

    public static String getJutsuStudied(Player player)
    {
        LazyOptional<NinjaPower> capOP = player.getCapability(CapabilityRegistryHandler.POWER);
        NinjaPower capability = capOP.orElse(null);
        if (capability == null) return "";
        return capability.jutsuStudied;
    }

    /**
     * Studied jutsu are kept as one string with each key followed by a bar. A key already wrapped
     * in bars is skipped; otherwise, for example, |a| plus b becomes |a|b|.
     */
    public static void addJutsuStudied(Player player, String input)
    {
        LazyOptional<NinjaPower> capOp = player.getCapability(CapabilityRegistryHandler.POWER);
        capOp.ifPresent(power ->
        {
            if (power.jutsuStudied.contains("|" + input + "|")) return;
            power.jutsuStudied = power.jutsuStudied + input + "|";
        });
        // Sent even when the key was a duplicate or the capability is absent.
        ModNetwork.sendToPlayer(NetworkPacketPool.getGetJutsuStudiedPacketFun(getJutsuStudied(player)), (ServerPlayer) player);
    }

    public static int getNinjaLevel(Player player)
    {
        LazyOptional<NinjaPower> capOP = player.getCapability(CapabilityRegistryHandler.POWER);
        NinjaPower capability = capOP.orElse(null);
        if (capability == null) return 1;
        return capability.getNinjaLevel();
    }

    /**
     * The client receives the level read back after the increment, not a value computed here.
     */
    public static void addNinjaLevel(Player player)
    {
        LazyOptional<NinjaPower> capOP = player.getCapability(CapabilityRegistryHandler.POWER);
        NinjaPower capability = capOP.orElse(null);
        if (capability == null) return;
        capability.addNinjaLevel();
        ModNetwork.sendToPlayer(NetworkPacketPool.getGetNinjaLevelPacketFun(getNinjaLevel(player)), (ServerPlayer) player);
    }

    public static void setNinjaLevel(Player player, int level)
    {
        LazyOptional<NinjaPower> capOP = player.getCapability(CapabilityRegistryHandler.POWER);
        NinjaPower capability = capOP.orElse(null);
        if (capability == null) return;
        capability.setNinjaLevel(level);
        ModNetwork.sendToPlayer(NetworkPacketPool.getGetNinjaLevelPacketFun(getNinjaLevel(player)), (ServerPlayer) player);
    }

    public static String getNinjaFamily(Player player)
    {
        NinjaPower ninjaPower = getNinjaPower(player);
        if (ninjaPower == null) return "";
        return ninjaPower.getNinjaFamily();
    }

    public static void addNinjaFamily(Player player, String value)
    {
        NinjaPower ninjaPower = getNinjaPower(player);
        if (ninjaPower == null) return;
        ninjaPower.addNinjaFamily(value);
    }

    /**
     * Returns null rather than throwing when the player has no capability, and every caller here
     * checks for it.
     */
    public static NinjaPower getNinjaPower(Player player)
    {
        LazyOptional<NinjaPower> capOP = player.getCapability(CapabilityRegistryHandler.POWER);
        return capOP.orElse(null);
    }

    /**
     * Unlike the rest of this class, these two are instance methods, so they need a
     * NinjaPowerManager object; the type defaults to 1 without the capability.
     */
    public int getSusanooType(Player player)
    {
        NinjaPower ninjaPower = getNinjaPower(player);
        if (ninjaPower == null) return 1;
        return ninjaPower.getSusanooType();
    }

    public void setSusanooType(int data, Player player)
    {
        NinjaPower ninjaPower = getNinjaPower(player);
        if (ninjaPower == null) return;
        ninjaPower.setSusanooType(data);
    }
}
