/*
 * Builds the mod's single Forge SimpleChannel and offers two send helpers over it. register
 * creates the channel and keeps it in a static field. It then adds each packet class with a
 * running index from id(), a direction, a constructor that decodes it from the buffer, an encoder
 * and a handler. The index is what names a message on the wire, so both sides must call register
 * with the same classes in the same order. register must also finish before either send helper is
 * used.
 */
package com.quavetec.hyrz.networking;

import com.quavetec.hyrz.networking.packet.AllClientToServerSoundPacket;
import com.quavetec.hyrz.networking.packet.CallClientRenderParticlePacket;
import com.quavetec.hyrz.networking.packet.CallClientRunJutsuPacket;
import com.quavetec.hyrz.networking.packet.CallExerciseOncePacket;
import com.quavetec.hyrz.networking.packet.CallServerMountsDoActivePacket;
import com.quavetec.hyrz.networking.packet.CallServerRenderEyePacket;
import com.quavetec.hyrz.networking.packet.CallServerRenderPlayerModelPacket;
import com.quavetec.hyrz.networking.packet.CallServerSetJutsuAnimPacket;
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

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    /**
     * Null until register runs; both send helpers go through it, so calling either one earlier
     * throws a NullPointerException.
     */
    private static SimpleChannel INSTANCE;
    /**
     * Next message index; only id() changes it, and it only grows.
     */
    private static int packetId = 0;

    /**
     * Returns the current value and then increments it, so the first registered message gets 0,
     * the second gets 1, and so on.
     */
    private static int id() {
        return packetId++;
    }

    public static void register() {
        // The channel is named by its resource location and reports protocol version 1.0. Both
        // accept predicates return true for any version string, so the version check never refuses
        // a peer on this channel's account.
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("llpswhyrz", "llpswhyrzdata"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions((s) -> true)
                .serverAcceptedVersions((s) -> true)
                .simpleChannel();

        // The registrations below go through the local reference, but INSTANCE names the same
        // channel object, so they apply to it as well.
        INSTANCE = net;

        // Index 0. The PacketSuperClass method references compile only if ReplyChakraPacket is a
        // subtype of PacketSuperClass, and calls through them dispatch virtually, so a toBytes or
        // handle overridden in the packet class is what runs. The constructor used as decoder must
        // read fields in the same order and types that toBytes writes them.
        net.messageBuilder(ReplyChakraPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ReplyChakraPacket::new)
                .encoder(PacketSuperClass::toBytes)
                .consumerNetworkThread(PacketSuperClass::handle)
                .add();
        // Index 1, sent server to client, so it is decoded and handled on the client.
        // consumerNetworkThread calls the handler on the network thread rather than the game
        // thread, so any work touching the world or the player must be queued onto the main thread
        // by the handler itself.
        net.messageBuilder(GetNowChakraPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(GetNowChakraPacket::new)
                .encoder(PacketSuperClass::toBytes)
                .consumerNetworkThread(PacketSuperClass::handle)
                .add();
        net.messageBuilder(GetMaxChakraPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(GetMaxChakraPacket::new)
                .encoder(PacketSuperClass::toBytes)
                .consumerNetworkThread(PacketSuperClass::handle)
                .add();
        // Index 3; it shares the PacketSuperClass encoder and handler with the entries above.
        net.messageBuilder(UseChakraPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(UseChakraPacket::new)
                .encoder(PacketSuperClass::toBytes)
                .consumerNetworkThread(PacketSuperClass::handle)
                .add();
        net.messageBuilder(UseFoodLevelPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(UseFoodLevelPacket::new)
                .encoder(PacketSuperClass::toBytes)
                .consumerNetworkThread(PacketSuperClass::handle)
                .add();
        // Index 5, the first entry that references the packet class's own toBytes and handle
        // directly instead of the superclass ones.
        net.messageBuilder(ReleaseJutsuPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ReleaseJutsuPacket::new)
                .encoder(ReleaseJutsuPacket::toBytes)
                .consumerNetworkThread(ReleaseJutsuPacket::handle)
                .add();
        net.messageBuilder(ClientToServerSoundPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ClientToServerSoundPacket::new)
                .encoder(ClientToServerSoundPacket::toBytes)
                .consumerNetworkThread(ClientToServerSoundPacket::handle)
                .add();
        // Index 7, registered as PLAY_TO_CLIENT, unlike the sound packets at indices 6 and 8 on
        // either side of it.
        net.messageBuilder(ServerToClientSoundPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ServerToClientSoundPacket::new)
                .encoder(ServerToClientSoundPacket::toBytes)
                .consumerNetworkThread(ServerToClientSoundPacket::handle)
                .add();
        net.messageBuilder(AllClientToServerSoundPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(AllClientToServerSoundPacket::new)
                .encoder(AllClientToServerSoundPacket::toBytes)
                .consumerNetworkThread(AllClientToServerSoundPacket::handle)
                .add();
        // Index 9, which goes back to the shared PacketSuperClass encoder and handler.
        net.messageBuilder(CallExerciseOncePacket.class, id(),NetworkDirection.PLAY_TO_SERVER)
                .decoder(CallExerciseOncePacket::new)
                .encoder(PacketSuperClass::toBytes)
                .consumerNetworkThread(PacketSuperClass::handle)
                .add();
        net.messageBuilder(CallServerRenderPlayerModelPacket.class, id(),NetworkDirection.PLAY_TO_SERVER)
                .decoder(CallServerRenderPlayerModelPacket::new)
                .encoder(CallServerRenderPlayerModelPacket::toBytes)
                .consumerNetworkThread(CallServerRenderPlayerModelPacket::handle)
                .add();
        net.messageBuilder(GetLastGameJutsuKeyPacket.class, id(),NetworkDirection.PLAY_TO_CLIENT)
                .decoder(GetLastGameJutsuKeyPacket::new)
                .encoder(GetLastGameJutsuKeyPacket::toBytes)
                .consumerNetworkThread(GetLastGameJutsuKeyPacket::handle)
                .add();
        net.messageBuilder(SetLastGameJutsuKeyPacket.class, id(),NetworkDirection.PLAY_TO_SERVER)
                .decoder(SetLastGameJutsuKeyPacket::new)
                .encoder(SetLastGameJutsuKeyPacket::toBytes)
                .consumerNetworkThread(SetLastGameJutsuKeyPacket::handle)
                .add();
        net.messageBuilder(GetJutsuStudiedPacket.class, id(),NetworkDirection.PLAY_TO_CLIENT)
                .decoder(GetJutsuStudiedPacket::new)
                .encoder(GetJutsuStudiedPacket::toBytes)
                .consumerNetworkThread(GetJutsuStudiedPacket::handle)
                .add();
        // Index 14, the last entry that uses the shared superclass methods.
        net.messageBuilder(GetNinjaLevelPacket.class, id(),NetworkDirection.PLAY_TO_CLIENT)
                .decoder(GetNinjaLevelPacket::new)
                .encoder(PacketSuperClass::toBytes)
                .consumerNetworkThread(PacketSuperClass::handle)
                .add();
        net.messageBuilder(GetNinjaFamilyPacket.class, id(),NetworkDirection.PLAY_TO_CLIENT)
                .decoder(GetNinjaFamilyPacket::new)
                .encoder(GetNinjaFamilyPacket::toBytes)
                .consumerNetworkThread(GetNinjaFamilyPacket::handle)
                .add();
        net.messageBuilder(CallServerRenderEyePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(CallServerRenderEyePacket::new)
                .encoder(CallServerRenderEyePacket::toBytes)
                .consumerNetworkThread(CallServerRenderEyePacket::handle)
                .add();
        net.messageBuilder(CallClientRunJutsuPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(CallClientRunJutsuPacket::new)
                .encoder(CallClientRunJutsuPacket::toBytes)
                .consumerNetworkThread(CallClientRunJutsuPacket::handle)
                .add();
        net.messageBuilder(CallServerUpdateSusanooGradePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(CallServerUpdateSusanooGradePacket::new)
                .encoder(CallServerUpdateSusanooGradePacket::toBytes)
                .consumerNetworkThread(CallServerUpdateSusanooGradePacket::handle)
                .add();
        net.messageBuilder(CallServerSetJutsuAnimPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(CallServerSetJutsuAnimPacket::new)
                .encoder(CallServerSetJutsuAnimPacket::toBytes)
                .consumerNetworkThread(CallServerSetJutsuAnimPacket::handle)
                .add();
        net.messageBuilder(CallClientRenderParticlePacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(CallClientRenderParticlePacket::new)
                .encoder(CallClientRenderParticlePacket::toBytes)
                .consumerNetworkThread(CallClientRenderParticlePacket::handle)
                .add();
        // Index 21, the last registration. Inserting a message anywhere above shifts the index of
        // every later one, so new messages belong after this entry, and client and server must
        // register the identical list.
        net.messageBuilder(CallServerMountsDoActivePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(CallServerMountsDoActivePacket::new)
                .encoder(CallServerMountsDoActivePacket::toBytes)
                .consumerNetworkThread(CallServerMountsDoActivePacket::handle)
                .add();
    }

    /**
     * Sends from the client to the server over the stored channel; the message's class must be one
     * of those registered in register.
     */
    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    /**
     * Sends to a single client: the PLAYER target takes the supplied player and delivers only over
     * that player's connection, so this runs server side with a PLAY_TO_CLIENT message.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

}
