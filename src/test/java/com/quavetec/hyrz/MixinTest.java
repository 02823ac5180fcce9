/*
 * Checks through the running host that the mod's mixins change vanilla behaviour. They add eleven
 * synched data entries to both server and client players, a second jump in the air that plays a
 * sound and boosts once until landing, and a glow in the rendered frame for entities near a player
 * under the six-paths effect. After each test, clearEffects runs and the host ticks twice.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.effect.ModEffects;
import com.quavetec.hyrz.publicpool.MixinDataPool;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The woven mixins take effect in the running host. */
class MixinTest {
    /**
     * The eleven MixinDataPool accessors; each must resolve on the synched data of both player
     * objects.
     */
    private static final List<EntityDataAccessor<?>> POOL = List.of(MixinDataPool.PLAYER_USE_JUTSU_KEY,
            MixinDataPool.PLAYER_USE_JUTSU_ANIM_1, MixinDataPool.PLAYER_USE_HEALTH_SELF, MixinDataPool.PLAYER_USE_HEALTH_OTHER,
            MixinDataPool.PLAYER_USE_SHARINGAN, MixinDataPool.PLAYER_USE_SIXWAY_MODEL, MixinDataPool.PLAYER_USE_SHARINGAN_LEVEL,
            MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_H, MixinDataPool.PLAYER_USE_SHARINGAN_LEFT_V,
            MixinDataPool.PLAYER_USE_SHARINGAN_RIGHT_V, MixinDataPool.PLAYER_USE_SHARINGAN_RIGHT_H);

    @AfterEach
    void clearEffects() {
        // Runs after every test, with two ticks so the client also catches up before the next
        // test.
        TestHost.player().m_21219_();
        TestHost.run("tick 2");
    }

    /**
     * Spawns a wolf and takes its entity id from the "id=N" in the host's reply, failing if the
     * reply has none.
     */
    private static int spawn(String where) {
        Matcher m = Pattern.compile("id=(\\d+)").matcher(TestHost.text("spawn wolf " + where));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    void playerSynchedDataHoldsTheElevenPoolEntries() {
        TestHost.reset();
        // Both the server player and the client's local player must carry every entry.
        for (Player player : List.of(TestHost.player(), Minecraft.m_91087_().f_91074_)) {
            for (EntityDataAccessor<?> key : POOL) {
                // Each accessor must give a non-null value on each player's synched data.
                assertNotNull(player.m_20088_().m_135370_(key), player + " " + key);
            }
        }
    }

    @Test
    void secondJumpInTheAirBoostsOnceUntilLanding() {
        TestHost.reset();
        // The first jump and three ticks get the player airborne, so the next jump is the in-air
        // one.
        TestHost.run("tick 2", "jump", "tick 3");
        String second = TestHost.text("jump");
        assertTrue(second.contains("[sound] llpswhyrz:double_jump"), second);
        // The client player's vertical velocity must exceed 0.4 right after the second jump.
        assertTrue(Minecraft.m_91087_().f_91074_.m_20184_().f_82480_ > 0.4, "the upward boost");
        TestHost.run("tick 2");
        // Two ticks later a third jump, still in the air, must not play the sound again.
        assertFalse(TestHost.text("jump").contains("double_jump"), "only once in the air");
        // Forty ticks let the player come down before the ground check.
        TestHost.run("tick 40");
        assertTrue(Minecraft.m_91087_().f_91074_.m_20096_());
        // After landing, the same jump, ticks and jump sequence must give the boost again.
        TestHost.run("jump", "tick 3");
        assertTrue(TestHost.text("jump").contains("[sound] llpswhyrz:double_jump"), "landing gives it back");
        // Lets the player land so the next test does not begin mid-air.
        TestHost.run("tick 40");
    }

    @Test
    void sixPathsMakesEntitiesWithinThirtyGlow() {
        TestHost.reset();
        // Wolves at z 20.5 and z 40.5 sit on either side of the thirty-block range named by the
        // test.
        int near = spawn("0.5 65 20.5");
        int far = spawn("0.5 65 40.5");
        // Without the effect the near wolf is not drawn glowing.
        assertFalse(TestHost.text("render").contains("[render] glowing " + near + " "));
        // The six-paths effect lasts 200 ticks at amplifier 0, long enough for the frame rendered
        // two ticks later.
        TestHost.player().m_7292_(new MobEffectInstance(ModEffects.SIXWAYMODEEFFECT.get(), 200, 0));
        String frame = TestHost.text("tick 2", "render");
        assertTrue(frame.contains("[render] glowing " + near + " "), frame);
        assertFalse(frame.contains("[render] glowing " + far + " "), frame);
    }
}
