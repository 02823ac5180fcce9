/*
 * Carries a positional sound to clients. The sender fills the fields with setData and toBytes
 * writes them; the buffer constructor reads them back in the same order. handle then plays the
 * sound on the client's main thread. The read and write orders must stay identical, since the
 * values are raw and untagged.
 */
package com.quavetec.hyrz.networking.packet;

import com.quavetec.hyrz.client.sound.ModSounds;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class ServerToClientSoundPacket {
    private double x;
    private double y;
    private double z;
    private float volume;
    private float pitch;
    private int index;
    private UUID uuid;

    /**
     * Must run before toBytes on a packet built with the no-argument constructor, because toBytes
     * writes the UUID field as it is.
     */
    public void setData(double x, double y, double z, float volume, float pitch, int index, UUID uuid) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
        this.index = index;
        this.uuid = uuid;
    }

    public ServerToClientSoundPacket() {}

    public ServerToClientSoundPacket(FriendlyByteBuf buf) {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.volume = buf.readFloat();
        this.pitch = buf.readFloat();
        this.index = buf.readInt();
        this.uuid = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(volume);
        buf.writeFloat(pitch);
        buf.writeInt(index);
        buf.m_130077_(uuid);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        final var context = supplier.get();
        context.enqueueWork(() -> {
            // 在客户端播放，发出声音的玩家自己已经听到了
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null || player.m_20148_().equals(uuid))
                return;
            SoundEvent soundEvent = ModSounds.getSoundEvent(index);
            // When the lookup yields null, nothing is played.
            if (soundEvent == null)
                return;
            // The final false plays the sound without distance delay.
            player.m_9236_().m_7785_(x, y, z, soundEvent, SoundSource.PLAYERS, volume, pitch, false);
        });
        return true;
    }
}
