/*
 * Static factories for the network packets. Each call creates a new packet object and loads it
 * with the given arguments, either by writing its public fields directly or by handing the
 * arguments to the packet's setData in the order received. The methods keep no state and do no
 * checks, so out-of-range values and nulls pass through unchanged. Returning a fresh object each
 * time means two calls never hand back the same instance.
 */
package com.quavetec.hyrz.publicpool;

import com.quavetec.hyrz.networking.packet.AllClientToServerSoundPacket;
import com.quavetec.hyrz.networking.packet.CallClientRenderParticlePacket;
import com.quavetec.hyrz.networking.packet.CallClientRunJutsuPacket;
import com.quavetec.hyrz.networking.packet.CallExerciseOncePacket;
import com.quavetec.hyrz.networking.packet.CallServerMountsDoActivePacket;
import com.quavetec.hyrz.networking.packet.CallServerRenderEyePacket;
import com.quavetec.hyrz.networking.packet.CallServerRenderPlayerModelPacket;
import com.quavetec.hyrz.networking.packet.CallServerUpdateSusanooGradePacket;
import com.quavetec.hyrz.networking.packet.ClientToServerSoundPacket;
import com.quavetec.hyrz.networking.packet.GetJutsuStudiedPacket;
import com.quavetec.hyrz.networking.packet.GetLastGameJutsuKeyPacket;
import com.quavetec.hyrz.networking.packet.GetMaxChakraPacket;
import com.quavetec.hyrz.networking.packet.GetNinjaFamilyPacket;
import com.quavetec.hyrz.networking.packet.GetNinjaLevelPacket;
import com.quavetec.hyrz.networking.packet.GetNowChakraPacket;
import com.quavetec.hyrz.networking.packet.ReleaseJutsuPacket;
import com.quavetec.hyrz.networking.packet.ReplyChakraPacket;
import com.quavetec.hyrz.networking.packet.ServerToClientSoundPacket;
import com.quavetec.hyrz.networking.packet.SetLastGameJutsuKeyPacket;
import com.quavetec.hyrz.networking.packet.UseChakraPacket;
import com.quavetec.hyrz.networking.packet.UseFoodLevelPacket;

import java.util.UUID;

public class NetworkPacketPool {

    /**
     * Hands the single int type code to setData.
     */
    public static CallServerMountsDoActivePacket getCallServerMountsDoActivePacketFun(int type) {
        CallServerMountsDoActivePacket packet = new CallServerMountsDoActivePacket();
        packet.setData(type);
        return packet;
    }

    /**
     * Passes position x, y, z, then direction dirX, dirY, dirZ, then number to setData. Swapping
     * the two triples would still compile, so keep this order when changing either side.
     */
    public static CallClientRenderParticlePacket getCallClientRenderParticlePacketFun(int type, double x, double y, double z, double dirX, double dirY, double dirZ, int number) {
        CallClientRenderParticlePacket packet = new CallClientRenderParticlePacket();
        packet.setData(type, x, y, z, dirX, dirY, dirZ,number);
        return packet;
    }

    /**
     * Writes the string and the UUID straight into the data and uuid fields.
     */
    public static CallClientRunJutsuPacket getCallClientRunJutsuPacketFun(String data, UUID uuid) {
        CallClientRunJutsuPacket callClientRunJutsuPacket = new CallClientRunJutsuPacket();
        callClientRunJutsuPacket.data = data;
        callClientRunJutsuPacket.uuid = uuid;
        return callClientRunJutsuPacket;
    }

    /**
     * Writes all eight arguments into the fields of the same name. The eye values arrive as a
     * horizontal and vertical pair for each side, and beginRender comes last.
     */
    public static CallServerRenderEyePacket getCallServerRenderEyePacket(int jutsuType, int level, float eyeLeftH, float eyeLeftV, float eyeRightH, float eyeRightV, UUID uuid, boolean beginRender) {
        CallServerRenderEyePacket callServerRenderEyePacket = new CallServerRenderEyePacket();
        callServerRenderEyePacket.jutsuType = jutsuType;
        callServerRenderEyePacket.level = level;
        callServerRenderEyePacket.eyeLeftH = eyeLeftH;
        callServerRenderEyePacket.eyeLeftV = eyeLeftV;
        callServerRenderEyePacket.eyeRightH = eyeRightH;
        callServerRenderEyePacket.eyeRightV = eyeRightV;
        callServerRenderEyePacket.uuid = uuid;
        callServerRenderEyePacket.beginRender = beginRender;
        return callServerRenderEyePacket;
    }

    /**
     * Carries only the string, stored in data.
     */
    public static GetNinjaFamilyPacket getGetNinjaFamilyPacketFun(String data) {
        GetNinjaFamilyPacket getNinjaFamilyPacket = new GetNinjaFamilyPacket();
        getNinjaFamilyPacket.data = data;
        return getNinjaFamilyPacket;
    }

    /**
     * Carries only the string, stored in data.
     */
    public static GetJutsuStudiedPacket getGetJutsuStudiedPacketFun(String data) {
        GetJutsuStudiedPacket getJutsuStudiedPacket = new GetJutsuStudiedPacket();
        getJutsuStudiedPacket.data = data;
        return getJutsuStudiedPacket;
    }

    /**
     * Carries only the string, stored in data. The matching get factory below also takes a UUID.
     */
    public static SetLastGameJutsuKeyPacket getSetLastGameJutsuKeyPacketFun(String data) {
        SetLastGameJutsuKeyPacket setLastGameJutsuKeyPacket = new SetLastGameJutsuKeyPacket();
        setLastGameJutsuKeyPacket.data = data;
        return setLastGameJutsuKeyPacket;
    }

    /**
     * Like the set packet above, but also stores a UUID in uuid.
     */
    public static GetLastGameJutsuKeyPacket getGetLastGameJutsuKeyPacketFun(String data, UUID uuid) {
        GetLastGameJutsuKeyPacket packet = new GetLastGameJutsuKeyPacket();
        packet.data = data;
        packet.uuid = uuid;
        return packet;
    }

    /**
     * Hands the index, the change flag and the UUID to setData in that order.
     */
    public static CallServerRenderPlayerModelPacket getCallServerRenderPlayerModelPacket(int index, boolean change, UUID uuid) {
        CallServerRenderPlayerModelPacket callServerRenderPlayerModelPacket = new CallServerRenderPlayerModelPacket();
        callServerRenderPlayerModelPacket.setData(index, change, uuid);
        return callServerRenderPlayerModelPacket;
    }

    /**
     * Takes no arguments and sets no fields. The caller gets a default-constructed packet.
     */
    public static CallExerciseOncePacket getCallExerciseOncePacketFun() {
        return new CallExerciseOncePacket();
    }

    /**
     * Volume, pitch and sound index go to setData. getClientToServerSoundPacketFun builds the same
     * argument list for a different packet class, so pick the class by name, not by signature.
     */
    public static AllClientToServerSoundPacket getAllClientToServerSoundPacketFun(float volume, float pitch, int index) {
        AllClientToServerSoundPacket allClientToServerSoundPacket = new AllClientToServerSoundPacket();
        allClientToServerSoundPacket.setData(volume, pitch, index);
        return allClientToServerSoundPacket;
    }

    /**
     * Returns a ServerToClientSoundPacket even though the method name omits "Sound". Position x,
     * y, z, then volume, pitch, index and UUID go to setData in that order.
     */
    public static ServerToClientSoundPacket getServerToClientPacketFun(double x, double y, double z, float volume, float pitch, int index, UUID uuid) {
        ServerToClientSoundPacket packet = new ServerToClientSoundPacket();
        packet.setData(x, y, z, volume, pitch, index, uuid);
        return packet;
    }

    /**
     * Same argument order as the All variant above, but it creates a ClientToServerSoundPacket.
     */
    public static ClientToServerSoundPacket getClientToServerSoundPacketFun(float volume, float pitch, int index) {
        ClientToServerSoundPacket clientToServerSoundPacket = new ClientToServerSoundPacket();
        clientToServerSoundPacket.setData(volume, pitch, index);
        return clientToServerSoundPacket;
    }

    /**
     * Writes the string and the exit flag straight into data and exit.
     */
    public static ReleaseJutsuPacket getReleaseJutsuPacketFun(String data, boolean exit) {
        ReleaseJutsuPacket releaseJutsuPacket = new ReleaseJutsuPacket();
        releaseJutsuPacket.data = data;
        releaseJutsuPacket.exit = exit;
        return releaseJutsuPacket;
    }

    /**
     * Each int factory from here to getGetNinjaLevelPacketFun sets only the data field of its own
     * packet class.
     */
    public static UseFoodLevelPacket getUseFoodLevelPacketFun(int data) {
        UseFoodLevelPacket useFoodLevelPacket = new UseFoodLevelPacket();
        useFoodLevelPacket.data = data;
        return useFoodLevelPacket;
    }

    public static UseChakraPacket getUseChakraPacketFun(int data) {
        UseChakraPacket useChakraPacket = new UseChakraPacket();
        useChakraPacket.data = data;
        return useChakraPacket;
    }

    public static ReplyChakraPacket getReplyChakraPacketFun(int data) {
        ReplyChakraPacket replyChakraPacket = new ReplyChakraPacket();
        replyChakraPacket.data = data;
        return replyChakraPacket;
    }

    /**
     * Builds a GetNowChakraPacket even though the name lacks the doubled "getGet" prefix its
     * neighbours use.
     */
    public static GetNowChakraPacket getNowChakraPacketFun(int data) {
        GetNowChakraPacket packet = new GetNowChakraPacket();
        packet.data = data;
        return packet;
    }

    public static GetMaxChakraPacket getGetMaxChakraPacketFun(int data) {
        GetMaxChakraPacket packet = new GetMaxChakraPacket();
        packet.data = data;
        return packet;
    }

    public static GetNinjaLevelPacket getGetNinjaLevelPacketFun(int data) {
        GetNinjaLevelPacket packet = new GetNinjaLevelPacket();
        packet.data = data;
        return packet;
    }

    /**
     * Hands the single addGrade flag to setData.
     */
    public static CallServerUpdateSusanooGradePacket getCallServerUpdateSusanooGradePacketFun(boolean addGrade) {
        CallServerUpdateSusanooGradePacket packet = new CallServerUpdateSusanooGradePacket();
        packet.setData(addGrade);
        return packet;
    }
}
