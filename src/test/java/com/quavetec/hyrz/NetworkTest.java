/*
 * Sends each of the mod's packets through ModNetwork and checks its handler's effect after the
 * host ticks. sendToPlayer reaches client-side handlers and sendToServer reaches server-side ones.
 * Packets come from NetworkPacketPool's factory methods. One test relays a sound to a second
 * joined player, and one shows the client ignoring a sound whose sender UUID is its own.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.jutsu.JutsuManager;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.UUID;

import org.junit.jupiter.api.Test;

/** The mod's packets, each through the stand-in channel to its handler. */
class NetworkTest {

    @Test
    void getNinjaFamilySetsTheClientsFamily() {
        TestHost.reset();
        // The family string is "|[name]" pieces; the client keeps it as given and also splits it
        // into the bare names.
        ModNetwork.sendToPlayer(NetworkPacketPool.getGetNinjaFamilyPacketFun("|[xuan_wo]|[yu_zhi_bo]"), TestHost.player());
        // The handler's work shows only after the host ticks.
        TestHost.run("tick");
        assertEquals("|[xuan_wo]|[yu_zhi_bo]", NinjaLocalInfo.Instance().ninjaFamilyStr);
        assertArrayEquals(new String[] {"xuan_wo", "yu_zhi_bo"}, NinjaLocalInfo.Instance().ninjaFamily);
    }

    @Test
    void setLastGameJutsuKeyStoresTheKeysOnTheServer() {
        TestHost.reset();
        // The keys travel as one "|"-joined string with a trailing bar and are stored on the
        // server as sent.
        ModNetwork.sendToServer(NetworkPacketPool.getSetLastGameJutsuKeyPacketFun("WaterWalkJutsu|DefaultFireBallJutsu|"));
        TestHost.run("tick");
        assertEquals("WaterWalkJutsu|DefaultFireBallJutsu|", NinjaPowerManager.getLastGameJutsuKey(TestHost.player()));
    }

    @Test
    void getLastGameJutsuKeyRestartsTheTogglesOnTheClient() {
        TestHost.reset();
        // Chakra is set so the fire ball can actually run when the client restarts it.
        TestHost.chakra(50);
        TestHost.run("tick 2");
        // The packet carries the key list and the player's UUID; the client restarts each listed
        // toggle.
        ModNetwork.sendToPlayer(NetworkPacketPool.getGetLastGameJutsuKeyPacketFun("DefaultFireBallJutsu|", TestHost.player().m_20148_()),
                TestHost.player());
        TestHost.run("tick 2");
        // selfAction set on the fire ball shows it runs again. The server's matching key shows the
        // client reported the running toggles back.
        assertTrue(JutsuManager.getInstance().getJutsuByKey("DefaultFireBallJutsu").selfAction, "the fire ball runs again");
        assertEquals("DefaultFireBallJutsu|", NinjaPowerManager.getLastGameJutsuKey(TestHost.player()), "and is reported back");
    }

    @Test
    void aSealsSoundIsRelayedToTheOtherPlayer() {
        TestHost.reset();
        // A second player joins so the sound of casting with "key b" has someone to be relayed to.
        TestHost.run("join Alex");
        // Fifteen ticks give the cast time to play its seal sound, which must go out to Alex as a
        // ServerToClientSoundPacket.
        String cast = TestHost.text("key b", "tick 15");
        assertTrue(cast.contains("[to Alex] ServerToClientSoundPacket"), cast);
    }

    @Test
    void serverToClientSoundPlaysForOthersOnly() {
        TestHost.reset();
        // The sound's id as text, used to match the host's "[sound]" line.
        String leap = ModSounds.LEAP.get().m_11660_().toString();
        // The sound is sent as its index in ModSounds.soundlists, with position 3, 66, 4 and
        // volume and pitch 1. A random UUID marks some other sender, so the client plays it.
        ModNetwork.sendToPlayer(NetworkPacketPool.getServerToClientPacketFun(3.0, 66.0, 4.0, 1.0F, 1.0F,
                ModSounds.soundlists.indexOf(ModSounds.LEAP.get()), UUID.randomUUID()), TestHost.player());
        String heard = TestHost.text("tick");
        assertTrue(heard.contains("[sound] " + leap + " 3.0 66.0 4.0"), heard);
        // With the player's own UUID as sender the client skips it, so no "[sound]" line appears.
        ModNetwork.sendToPlayer(NetworkPacketPool.getServerToClientPacketFun(3.0, 66.0, 4.0, 1.0F, 1.0F,
                ModSounds.soundlists.indexOf(ModSounds.LEAP.get()), TestHost.player().m_20148_()), TestHost.player());
        assertFalse(TestHost.text("tick").contains("[sound] "), "the sender heard it already");
    }
}
