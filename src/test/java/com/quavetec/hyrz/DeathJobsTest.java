/*
 * Drives the shared TestHost world through command strings such as kill, tick, tp and hurt, then
 * checks the ninja capability, the client-side NinjaLocalInfo mirror and the state of spawned
 * entities. Each test starts from CastingJobsTest.plainNinja with a family string. After any death
 * the player is looked up again, because the host then holds a different ServerPlayer object. The
 * config test writes a file into the test world and deletes it in finally, then ticks, so later
 * tests see the default setting again.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Death, respawn and clone, the sharingan drop, falls, riders' damage and NPC kill XP. */
class DeathJobsTest {

    /**
     * Looked up on every call and never cached: after a kill the host holds a new player object,
     * and a saved reference would point at the old one.
     */
    static ServerPlayer player() {
        return TestHost.player();
    }

    /**
     * Reads the capability of whichever player is current, so after a respawn it returns the new
     * player's copy.
     */
    static NinjaPower power() {
        return NinjaPowerManager.getNinjaPower(player());
    }

    @Test
    void deathKeepsTheNinjaDataAndTheRespawnResyncsIt() {
        CastingJobsTest.plainNinja("|[ping_min]");
        NinjaPowerManager.addJutsuStudied(player(), "WindShearJutsu");
        NinjaPowerManager.setNinjaLevel(player(), 3);
        TestHost.chakra(30);
        TestHost.run("tick 2");
        // Kept so the test can show that the respawned player is a different object.
        ServerPlayer old = player();
        // The client mirror is zeroed here, so matching values at the end can only come from a
        // sync sent during the respawn.
        NinjaLocalInfo.Instance().nowChakra = 0;
        NinjaLocalInfo.Instance().ninjaLevel = 0;
        NinjaLocalInfo.Instance().ninjaFamilyStr = null;
        // text returns the host's log for these commands, and the respawn must appear in it.
        String out = TestHost.text("kill", "tick 2");
        assertTrue(out.contains("[host] respawned"), out);
        assertNotSame(old, player());
        // The bars around the name make the check match a whole entry of the delimited string, not
        // a longer name that contains it.
        assertTrue(power().jutsuStudied.contains("|WindShearJutsu|"), power().jutsuStudied);
        assertEquals(3, power().getNinjaLevel());
        assertEquals(30, power().getNowChakra());
        assertEquals("|[ping_min]", power().getNinjaFamily());
        assertEquals(30, NinjaLocalInfo.Instance().nowChakra);
        assertEquals(3, NinjaLocalInfo.Instance().ninjaLevel);
        assertEquals("|[ping_min]", NinjaLocalInfo.Instance().ninjaFamilyStr);
    }

    @Test
    void withKeepingOffInTheConfigFileTheNewPlayerStartsFresh() throws IOException {
        // The mod's config file inside the test world; the key written below turns off keeping
        // ninja data on death.
        Path config = TestHost.WORLD.resolve("config/quavetec-naruto-mod.toml");
        CastingJobsTest.plainNinja("|[ping_min]");
        try {
            Files.createDirectories(config.getParent());
            Files.writeString(config, "whendiekeepninjadata = false\n");
            // This time the jutsu is learned by using its book item, not through addJutsuStudied.
            TestHost.run("give llpswhyrz:windshearjutsubookitem", "use");
            NinjaPowerManager.setNinjaLevel(player(), 3);
            TestHost.chakra(30);
            TestHost.run("tick 2", "kill", "tick 2");
            assertTrue(!power().jutsuStudied.contains("|WindShearJutsu|"), power().jutsuStudied);
            assertTrue(!NinjaLocalInfo.Instance().jutsuStudied.contains("|WindShearJutsu|"), "the client is told: " + NinjaLocalInfo.Instance().jutsuStudied);
            // A fresh player is back at level 1 with 0 chakra, even though it had 3 and 30 before
            // the kill.
            assertEquals(1, power().getNinjaLevel());
            assertEquals(0, power().getNowChakra());
            // a clone without death (the way back from the End) still keeps it
            ServerPlayer old = newPlayer();
            NinjaPowerManager.getNinjaPower(old).setNinjaLevel(3);
            ServerPlayer back = newPlayer();
            // The last argument of Forge's Clone event is wasDeath, so false takes the non-death
            // path, and the data is copied despite the setting.
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(back, old, false));
            assertEquals(3, NinjaPowerManager.getNinjaPower(back).getNinjaLevel());
        } finally {
            // Removed even when an assertion fails, so a leftover file cannot change the outcome
            // of later tests.
            Files.deleteIfExists(config);
            // The tick gives the host a chance to notice the deleted file before the default is
            // asserted.
            TestHost.run("tick 2");
        }
        assertTrue(Config.WhenDieKeepNinjaData, "the default is back");
    }

    /** A player object as the server makes one, with its capabilities attached. */
    private static ServerPlayer newPlayer() {
        // Built from the current player's server, level and profile, but never added to the level.
        ServerPlayer made = new ServerPlayer(player().m_20194_(), player().m_284548_(), player().m_36316_());
        // Forge gathers capability providers through this event; adding them to the player lets
        // getNinjaPower find data on an object made with new.
        AttachCapabilitiesEvent<Entity> attach = new AttachCapabilitiesEvent<>(Entity.class, made);
        MinecraftForge.EVENT_BUS.post(attach);
        attach.getCapabilities().forEach(made::addCapabilityProvider);
        return made;
    }

    @Test
    void respawnReappliesTheFamilyTalents() {
        CastingJobsTest.plainNinja("|[xuan_wo]");
        TestHost.run("kill", "tick 2");
        // The assertion checks that both effects of the xuan_wo family, which the plain family
        // lacks, are present again after the respawn.
        assertTrue(player().m_21023_(MobEffects.f_19605_) && player().m_21023_(MobEffects.f_19600_), "regeneration and strength");
    }

    @Test
    void anUchihaDropsTheSharinganOnOneDeathInFive() {
        CastingJobsTest.plainNinja("|[ping_min]");
        NinjaPowerManager.addJutsuStudied(player(), "XieLunYanJutsu");
        for (int i = 0; i < 50; i++) {
            // Fifty deaths at one fixed spot, each adding its chance of a drop to the item
            // entities counted afterwards.
            TestHost.run("tp 10.5 65 0.5", "kill");
        }
        List<Entity> all = new ArrayList<>();
        player().m_284548_().m_8583_().forEach(all::add);
        // Counts only item entities whose registry id equals the drop's id; items of any other
        // kind lying in the level are ignored.
        long drops = all.stream().filter(e -> e instanceof ItemEntity item
                && ForgeRegistries.ITEMS.getKey(item.m_32055_().m_41720_()).toString().equals("llpswhyrz:xielunyan_drop")).count();
        // m_216339_(0, 10) > 7: 8 or 9, a 20% chance; 50 deaths give 10 on average
        assertTrue(drops >= 2 && drops <= 20, drops + " drops in 50 deaths");
    }

    @Test
    void onlyFallsOfTwelveBlocksHurtAPlayerAndThenByHalf() {
        CastingJobsTest.plainNinja("|[ping_min]");
        player().m_36324_().m_38705_(17);
        // Falling from y 76 to the floor at 65 is 11 blocks, one short of the twelve that start to
        // hurt.
        TestHost.run("tp 0.5 76 0.5", "tick 30");
        assertEquals(20.0F, player().m_21223_(), "11 blocks: none");
        TestHost.run("tp 0.5 85 0.5", "tick 30");
        // From y 85 to 65 is 20 blocks, counted as 10, so 7 damage takes the player from 20 to 13.
        assertEquals(13.0F, player().m_21223_(), "20 blocks count as 10: 7 damage");
    }

    @Test
    void woodHumanAndSusanooTakeNoFallDamage() {
        for (String type : new String[] {"llpswhyrz:woodhuman", "llpswhyrz:susanoo"}) {
            // Reset on every pass, so the player and mount from the previous type cannot affect
            // the next one.
            CastingJobsTest.plainNinja("|[ping_min]");
            // Spawned at y 85, the same 20-block drop that hurt a player on foot.
            LivingEntity mount = (LivingEntity) CastingJobsTest.spawn(type, "0.5", "85", "0.5");
            float full = mount.m_21223_();
            player().m_7998_(mount, true);
            TestHost.run("tick 30");
            assertEquals(65.0, mount.m_20186_(), 1e-6, type + " landed");
            assertEquals(full, mount.m_21223_(), type);
            // The player rides down with the mount and still has all 20, so the rider takes no
            // fall damage either.
            assertEquals(20.0F, player().m_21223_(), "its rider");
        }
    }

    @Test
    void damageToARiderGoesToItsWoodHumanOrSusanoo() {
        for (String type : new String[] {"llpswhyrz:woodhuman", "llpswhyrz:susanoo"}) {
            CastingJobsTest.plainNinja("|[ping_min]");
            LivingEntity mount = (LivingEntity) CastingJobsTest.spawn(type, "0.5", "65", "0.5");
            float full = mount.m_21223_();
            player().m_7998_(mount, true);
            TestHost.run("tick 11", "hurt 5", "tick"); // past the 10 ticks a hurt player ignores a like blow
            assertEquals(full - 5, mount.m_21223_(), 0.5, type); // a Susanoo heals a little each tick
            // The rider stays at 20, so the whole 5 went to the mount.
            assertEquals(20.0F, player().m_21223_(), "the rider of " + type);
        }
    }

    @Test
    void aNinjaNpcGainsXpForItsKills() {
        CastingJobsTest.plainNinja("|[ping_min]");
        // The NPC is placed 2 blocks from the BaiJue, close enough for its attack to land.
        Mob npc = (Mob) CastingJobsTest.spawn("llpswhyrz:ninja_npc", "3.5", "65", "0.5");
        LivingEntity baiJue = (LivingEntity) CastingJobsTest.spawn("llpswhyrz:baijue", "5.5", "65", "0.5");
        // Lowered to 1 so the NPC's single attack is certain to kill it.
        baiJue.m_21153_(1.0F);
        assertTrue(npc.m_7327_(baiJue) && baiJue.m_21224_(), "the NPC's blow kills the BaiJue");
        // xp is read from the NPC's saved tag after its first kill.
        assertEquals(1, npc.m_20240_(new CompoundTag()).m_128451_("xp"), "a mob gives 1");
        // 1000 damage with the NPC as its source kills the player, and two ticks later the NPC's
        // xp has risen from 1 to 4.
        player().m_6469_(player().m_269291_().m_269333_(npc), 1000.0F);
        TestHost.run("tick 2");
        assertEquals(4, npc.m_20240_(new CompoundTag()).m_128451_("xp"), "a player gives 3");
    }
}
