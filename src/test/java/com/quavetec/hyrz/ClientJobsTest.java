/*
 * Checks client-side drawing through TestHost output lines: the ninja data screen and its paging,
 * each entity renderer's texture, model, animation and tint, the player layers, held GeckoLib
 * items and the mod particles. Helpers teach jutsus on the server and tick once so the client's
 * NinjaLocalInfo catches up. Tests then rebuild from that client data the lines a page should show
 * and compare them with the parsed "[gui] text" lines. Every test leaves the host reset for the
 * next one.
 */
package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.capacity.NinjaPower;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.jutsu.JutsuManager;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The ninja data screen, and rendering of entities, player layers, items and particles. */
class ClientJobsTest {
    /**
     * Captures a jutsu line's text, meaning the name key, " : " and a seal combination of z, c, v
     * and b, and ignores the position and colour after the closing quote.
     */
    private static final Pattern JUTSU_LINE = Pattern.compile("\\[gui] text \"(llpswhyrz\\.jutsu\\.type\\.\\w+ : [zcvb]+)\".*");

    @AfterEach
    void cleanUp() {
        // Resetting after each test keeps learned jutsus, spawned entities and open screens from
        // leaking into the next one.
        TestHost.reset();
    }

    private static void learn(String... keys) {
        for (String key : keys) {
            NinjaPowerManager.addJutsuStudied(TestHost.player(), key);
        }
        // One tick lets the new studied list reach NinjaLocalInfo before callers read it.
        TestHost.run("tick 1");
    }

    /** Learns jutsus not yet known, in the manager's order, until the client knows the given number; returns their keys. */
    private static String[] learnUpTo(int total) {
        String[] all = {"WindShearJutsu", "HuoXianFengJutsu", "HealingJutsu", "SixWayModeJutsu", "XieLunYanJutsu", "SusanooJutsu",
                "KylinJutsu", "WoodHumanJutsu", "ClayExplosionJutsu", "UltralightJutsu", "WeightedRockJutsu", "WaterSharkJutsu",
                "OtherBodyJutsu", "SoilFlowWallJutsu", "ThousandBirdsFlowJutsu"};
        String known = NinjaLocalInfo.Instance().jutsuStudied;
        int missing = total - NinjaLocalInfo.Instance().jutsuStudyKey.length;
        // A key counts as known only when "|key|" appears, with a bar on each side. limit takes
        // the missing count, which must not be negative, or Stream.limit throws.
        String[] added = java.util.Arrays.stream(all).filter(k -> !known.contains("|" + k + "|")).limit(missing).toArray(String[]::new);
        learn(added);
        // Fails if the list runs out of unknown jutsus before the total is reached.
        assertEquals(total, NinjaLocalInfo.Instance().jutsuStudyKey.length);
        return added;
    }

    /** The lines page N (from 2) should show: name and seal combination of the learned jutsus, seven to a page. */
    private static List<String> page(int n) {
        NinjaLocalInfo info = NinjaLocalInfo.Instance();
        // Page n covers indices from (n - 2) × 7 up to (n - 1) × 7, cut at the list length: with
        // 15 jutsus, page 2 is 0 to 7 and page 4 is 14 to 15, a single line.
        return java.util.stream.IntStream.range((n - 2) * 7, Math.min((n - 1) * 7, info.jutsuStudyKey.length))
                .mapToObj(i -> info.jutsuStudyName[i] + " : " + info.jutsuStudyKey[i]).toList();
    }

    private static String jutsuLine(String key) {
        JutsuSuperClass jutsu = JutsuManager.getInstance().getJutsuByKey(key);
        return jutsu.jutsuComponent.getString() + " : " + jutsu.combination;
    }

    private static List<String> jutsuLines(List<String> lines) {
        // Other text, such as the page number, does not match and is dropped.
        return lines.stream().map(JUTSU_LINE::matcher).filter(m -> m.matches()).map(m -> m.group(1)).toList();
    }

    /** Spawns "TYPE X Y Z" of the mod and returns its id. */
    private static String spawn(String what) {
        String line = line(TestHost.run("spawn llpswhyrz:" + what), "[host] spawned ");
        // The id is everything after "id=" on the first "[host] spawned " line.
        return line.substring(line.indexOf("id=") + 3);
    }

    private static boolean has(List<String> lines, String start) {
        return lines.stream().anyMatch(l -> l.startsWith(start));
    }

    private static String line(List<String> lines, String start) {
        // Fails with the wanted prefix and every line, so a missing line shows the whole frame.
        return lines.stream().filter(l -> l.startsWith(start)).findFirst().orElseThrow(() -> new AssertionError(start + " in " + lines));
    }

    /** `key g` opens the screen; page 1 is the ninja data, then the learned jutsus seven to a page. */
    @Test
    void ninjaDataScreenPagesThroughTheLearnedJutsus() {
        TestHost.reset();
        // 15 jutsus fill pages of 7, 7 and 1; with the data page that is four pages, hence 1/4.
        String[] added = learnUpTo(15);
        assertTrue(TestHost.run("key g").contains("[screen] NinjaDataScreen llpswhyrz.gui.ninjadata"));
        List<String> page1 = TestHost.run("render");
        assertTrue(page1.contains("[gui] text \"1/4\" at 204,159 #ffffffff shadow"), String.join("\n", page1));
        int level = NinjaPowerManager.getNinjaLevel(TestHost.player());
        assertTrue(has(page1, "[gui] text \"llpswhyrz.level.frontllpswhyrz.level.type." + level + "\""), String.join("\n", page1));
        assertTrue(has(page1, "[gui] text \"llpswhyrz.gui.maxchakra" + NinjaPowerManager.getMaxChakra(TestHost.player()) + "\""));
        assertTrue(has(page1, "[gui] text \"" + NinjaLocalInfo.Instance().ninjaFamilyName + "\""));
        assertTrue(NinjaLocalInfo.Instance().ninjaFamilyName.startsWith("llpswhyrz.family.families"));
        assertTrue(page1.contains("[widget] 0 llpswhyrz.gui.leftPage") && page1.contains("[widget] 1 llpswhyrz.gui.rightPage"));
        // Page 1 shows data only, so no line matches the jutsu pattern.
        assertTrue(jutsuLines(page1).isEmpty());

        List<String> page2 = TestHost.run("screen click 1", "render");
        assertTrue(page2.contains("[gui] text \"2/4\" at 204,159 #ffffffff shadow"));
        assertEquals(page(2), jutsuLines(page2));
        assertEquals(7, page(2).size());
        // The first entry is the water walk with seal b, which the learnUpTo list does not
        // contain, so it was already known.
        assertEquals("llpswhyrz.jutsu.type.waterwalk : b", jutsuLines(page2).get(0));

        // From page 2, three more clicks would reach 5; the screen stays on 4, the last page,
        // which holds only the last jutsu added.
        List<String> last = TestHost.run("screen click 1", "screen click 1", "screen click 1", "render");
        assertTrue(last.contains("[gui] text \"4/4\" at 204,159 #ffffffff shadow"), "next stops at the last page");
        assertEquals(List.of(jutsuLine(added[added.length - 1])), jutsuLines(last));

        List<String> back = TestHost.run("screen click 0", "render");
        assertTrue(back.contains("[gui] text \"3/4\" at 204,159 #ffffffff shadow"));
        assertEquals(page(3), jutsuLines(back));
        // From page 3, three back clicks would reach 0; the screen stops at 1.
        List<String> first = TestHost.run("screen click 0", "screen click 0", "screen click 0", "render");
        assertTrue(first.contains("[gui] text \"1/4\" at 204,159 #ffffffff shadow"), "previous stops at page 1");

        assertTrue(TestHost.run("close").contains("[screen] closed NinjaDataScreen"));
        assertNull(Minecraft.m_91087_().f_91080_);
        // With the screen closed, a frame draws no widgets.
        assertFalse(has(TestHost.run("render"), "[widget]"));
    }

    /** getMaxPage: a full last page of seven adds no empty page after it. */
    @Test
    void ninjaDataScreenAddsNoEmptyPageAfterAFullOne() {
        TestHost.reset();
        // 14 jutsus are exactly two full pages, so with the data page the count must be 3, not 4.
        learnUpTo(14);
        // the page count is worked out as the screen is drawn, as it is on opening in the game
        List<String> lines = TestHost.run("key g", "render", "screen click 1", "screen click 1", "screen click 1", "render");
        assertTrue(lines.contains("[gui] text \"3/3\" at 204,159 #ffffffff shadow"), String.join("\n", lines));
        assertEquals(7, jutsuLines(lines).size());
        TestHost.run("screen click 0", "screen click 0", "close");
    }

    /**
     * Each entity's registered renderer prints its texture and model, the animation its controller chose for
     * its state, and the renderer's tint.
     */
    @Test
    void entityRenderersShowTextureModelAnimationAndTint() {
        TestHost.reset();
        // R 1, G 0.5, B 0 is expected to appear as tint ffff8000: alpha and red ff, green 0x80,
        // blue 00.
        NinjaPower power = NinjaPowerManager.getNinjaPower(TestHost.player());
        power.susanooColorR = 1.0F;
        power.susanooColorG = 0.5F;
        power.susanooColorB = 0.0F;
        // Calls the jutsu's server action directly; the frame below shows its result as a
        // SusanooRender playing idle.
        JutsuManager.getInstance().getJutsuByKey("SusanooJutsu").serverDo(TestHost.player(), TestHost.player().m_284548_());
        String hurt = spawn("susanoo2 -6 65 -6");
        spawn("kylin_jutsu_entity 4 65 -4");
        // Ten ticks pass before the NPC spawns, so it is drawn standing with the idle animation,
        // and the Kylin's fade is read at this age.
        TestHost.run("tick 10");
        String npc = spawn("ninja_npc 8 65 8"); // standing where it appeared (it strolls off once it ticks)
        List<String> still = TestHost.run("render");
        String susanoo = line(still, "[render] SusanooRender model=");
        assertTrue(susanoo.matches(".*model=llpswhyrz:geo/susanoo_model_1.geo.json texture=llpswhyrz:textures/entity/susanoo_grade_1.png anim=animation:idle .*"), susanoo);
        assertTrue(line(still, "[render] SusanooRender rerender").endsWith("type=entity_translucent{llpswhyrz:textures/entity/susanoo_grade_1.png} tint=ffff8000"));
        assertTrue(line(still, "[render] NinjaNPCRender model=").matches(
                ".*model=llpswhyrz:geo/ninja_npc.geo.json texture=llpswhyrz:textures/entity/ninja_npc/ninja_npc_\\d+.png anim=ninja_npc_controller:idle .*"));
        assertTrue(line(still, "[render] render KylinJutsuEntityRender").endsWith("texture=llpswhyrz:textures/entity/general_1.png model=KylinJutsuEntityModel"));
        assertTrue(line(still, "[render] part one ").contains("rgba=1.00,1.00,1.00,0.05"), "the Kylin fades in with its age");

        // Attacking the NPC and the grade-2 Susanoo, then a left click, changes the next frame:
        // the NPC runs, the grade-2 Susanoo attacks and the first one plays hurt.
        List<String> moving = TestHost.run("attack " + npc, "attack " + hurt, "mouse left press", "mouse left release", "tick 3", "render");
        assertTrue(line(moving, "[render] NinjaNPCRender model=").contains(" anim=ninja_npc_controller:run "), String.join("\n", moving));
        assertTrue(line(moving, "[render] SusanooRender model=").contains(" anim=animation:hurt "), "the rider's swing");
        assertTrue(line(moving, "[render] SusanooRender2 model=").contains(" anim=animation:attack "), "a hurt Susanoo");
    }

    /** Spawns one entity of each mod type in a row ahead of the player; returns the type ids, sorted. */
    static List<String> spawnEveryModType() {
        List<String> types = ForgeRegistries.ENTITY_TYPES.getKeys().stream().map(Object::toString).filter(id -> id.startsWith("llpswhyrz:")).sorted().toList();
        for (int i = 0; i < types.size(); i++) {
            // x = 3i - 45 places them 3 blocks apart in a row: the first at -45, the second at
            // -42.
            TestHost.run("spawn " + types.get(i) + " " + (3 * i - 45) + " 65 12");
        }
        return types;
    }

    /**
     * Each mod entity present is drawn by the renderer ModClientSetUpEvent registered for it, naming its texture and
     * model; the SusanooLayer of each grade draws the glow pass.
     */
    @Test
    void everyModEntityIsDrawnByItsRegisteredRenderer() {
        TestHost.reset();
        List<String> types = spawnEveryModType();
        List<String> frame = TestHost.run("render");
        // Every drawn line except the player's comes from one mod entity, so the two counts must
        // match.
        List<String> drawn = frame.stream().filter(l -> l.startsWith("[render] render ") && !l.startsWith("[render] render PlayerRenderer")).toList();
        assertEquals(types.size(), drawn.size(), String.join("\n", frame));
        // Only SoilFlowWallBlockRender may report no texture.
        assertTrue(drawn.stream().noneMatch(l -> l.contains("texture=null") && !l.startsWith("[render] render SoilFlowWallBlockRender")), String.join("\n", drawn));
        assertFalse(has(frame, "[host] error") || has(frame, "[render] no renderer"), String.join("\n", frame));
        // The rope's 24 vertices are one box of six four-vertex faces, the single box
        // SusanooRopeModel defines.
        for (String expected : List.of("[render] render BaiJueRender texture=llpswhyrz:textures/entity/baijue.png",
                "[render] BaiJueRender model=llpswhyrz:geo/baijue.geo.json texture=",
                "[render] render SusanooRopeRender texture=llpswhyrz:textures/entity/susanoo_rope.png model=SusanooRopeModel",
                "[render] batch entity_translucent{llpswhyrz:textures/entity/susanoo_rope.png} vertices=24")) {
            assertTrue(has(frame, expected), expected + "\n" + String.join("\n", frame));
        }
        for (int grade = 1; grade <= 4; grade++) {
            // Grade 1's renderer has no number suffix.
            String renderer = "SusanooRender" + (grade == 1 ? "" : grade);
            // Grade 4 draws with the grade-3 texture, hence Math.min(grade, 3), while its model
            // file keeps its own grade number.
            assertTrue(has(frame, "[render] render " + renderer + " texture=llpswhyrz:textures/entity/susanoo_grade_" + Math.min(grade, 3) + ".png"), renderer);
            assertTrue(has(frame, "[render] " + renderer + " model=llpswhyrz:geo/susanoo_model_" + grade + ".geo.json texture="), renderer);
            assertTrue(has(frame, "[render] " + renderer + " rerender model=llpswhyrz:geo/susanoo_model_" + grade + ".geo.json"), renderer);
        }
    }

    /** The Six Paths, sharingan and healing layers draw while their jutsu is on; a seal key poses the arms. */
    @Test
    void playerLayersRenderWhileTheirJutsuIsOn() {
        TestHost.reset();
        NinjaPowerManager.setMaxChakra(TestHost.player(), 500);
        TestHost.chakra(500);
        learn("SixWayModeJutsu", "XieLunYanJutsu", "HealingJutsu");
        NinjaPower power = NinjaPowerManager.getNinjaPower(TestHost.player());
        power.eyeLeftH = -3;
        power.eyeRightV = -5;
        List<String> off = TestHost.run("render");
        // Before any jutsu runs, no batch uses a mod texture.
        assertFalse(off.stream().anyMatch(l -> l.startsWith("[render] batch") && l.contains("llpswhyrz:")), String.join("\n", off));

        List<String> seal = TestHost.run("press c", "tick 1", "render", "release c");
        // Holding c swings both arms forward to -1.41, with the sideways turn mirrored: -0.30 on
        // the right and 0.30 on the left.
        assertTrue(line(seal, "[render] part right_arm ").contains("rot=-1.41,-0.30,0.00"), String.join("\n", seal));
        assertTrue(line(seal, "[render] part left_arm ").contains("rot=-1.41,0.30,0.00"));
        List<String> run = TestHost.run("press left_control", "press w", "tick 3", "render", "release w", "release left_control");
        // Sprinting forward tilts the body 0.54 for the ninja run.
        assertTrue(line(run, "[render] part body ").contains("rot=0.54,0.00,0.00"), "the ninja run: " + line(run, "[render] part body "));

        TestHost.run("tick 15", "key z", "tick 15");
        List<String> eyes = TestHost.run("render");
        List<String> eyeParts = eyes.stream().filter(l -> l.startsWith("[render] part head parts=2")).toList();
        assertEquals(2, eyeParts.size(), String.join("\n", eyes));
        // The left eye box starts at x -3, the eyeLeftH set above, and the right one at y -5, the
        // eyeRightV set above; each is a flat 1×1 face at z -4.
        assertTrue(eyeParts.get(0).endsWith("box=-3.0,-4.0,-4.0..-2.0,-3.0,-4.0"), eyeParts.get(0));
        assertTrue(eyeParts.get(1).endsWith("box=1.0,-5.0,-4.0..2.0,-4.0,-4.0"), eyeParts.get(1));
        // The 48 vertices are the two eye boxes at 24 each.
        assertTrue(eyes.contains("[render] batch entity_translucent{llpswhyrz:textures/entity/eyes/x_1.png} vertices=48 alpha=1.00"));

        // c v b three times turns on the Six Paths mode, whose layer adds two batches.
        TestHost.run("key c", "key v", "key b", "key c", "key v", "key b", "key c", "key v", "key b", "tick 15");
        List<String> sixWay = TestHost.run("render");
        assertTrue(has(sixWay, "[render] batch entity_cutout_no_cull{llpswhyrz:textures/entity/qiudaoyurearbody.png}"), String.join("\n", sixWay));
        assertTrue(has(sixWay, "[render] batch entity_translucent{llpswhyrz:textures/entity/sixwaymodelyifu.png}"));

        // c b twice turns on healing, drawn with an energy swirl and its own arm pose.
        TestHost.run("key c", "key b", "key c", "key b", "tick 15");
        List<String> healing = TestHost.run("render");
        assertTrue(has(healing, "[render] batch energy_swirl[0.0,0.0]{llpswhyrz:textures/entity/healthing_hand.png}"), String.join("\n", healing));
        assertTrue(line(healing, "[render] part right_arm ").contains("rot=-0.91,-0.65,0.00"), "the healing pose");
    }

    /** A Geo item in the hand renders through its item renderer, with its texture and animation. */
    @Test
    void heldGeoItemsRenderThroughTheirItemRenderers() {
        TestHost.reset();
        // Each row holds the item id, renderer name, model path, texture path and expected
        // animation; the shuriken's animation is only a controller prefix, so any of its
        // animations passes.
        String[][] items = {
                {"spiralpillsitem", "SpiralPillsRender", "geo/spiralpillsitem.geo.json", "textures/item/spiralpillsitem.png", "spiral_pill_revolve_controller:idle"},
                {"dayuspiralpillitem", "DayuSpiralPillItemRender", "geo/dayuspiralpillitem.geo.json", "textures/item/dayuspiralpillitem.png", "dayu_spiral_pill_revolve_controller:idle"},
                {"spiralpillshurikenitem", "SpiralPillShurikenItemRenderer", "geo/spiralpillshuriken.geo.json", "textures/entity/spiralpillshuriken.png", "spiral_pill_shuriken_item_rotate_controller:"},
                {"thousandbirditem", "ThousandBirdRender", "geo/thousandbirditem.geo.json", "textures/item/thousandbirditem.png", "thousand_bird_controller:idle"}};
        for (int slot = 0; slot < items.length; slot++) {
            // Given in order after a reset, the four items are expected in slots 0 to 3, which the
            // select below relies on.
            TestHost.run("give llpswhyrz:" + items[slot][0]);
        }
        for (int slot = 0; slot < items.length; slot++) {
            String[] item = items[slot];
            List<String> lines = TestHost.run("select " + slot, "render");
            String rendered = line(lines, "[render] " + item[1] + " model=");
            assertTrue(rendered.startsWith("[render] " + item[1] + " model=llpswhyrz:" + item[2] + " texture=llpswhyrz:" + item[3]
                    + " anim=" + item[4]), rendered);
        }
    }

    /**
     * Each of the seven mod particles sent by CallClientRenderParticlePacket is made by its provider and ticks
     * out; one the server sends (a spiral pill's hit) is made on the client too.
     */
    @Test
    void modParticlesAreMadeByTheirProvidersAndTickOut() {
        TestHost.reset();
        for (int type = 1; type <= 7; type++) {
            // Each of types 1 to 7 asks the client for one particle; each provider's particle must
            // then be drawn exactly once.
            ModNetwork.sendToPlayer(NetworkPacketPool.getCallClientRenderParticlePacketFun(type, 2, 66, 2, 0, 0, 0, 1), TestHost.player());
        }
        List<String> made = TestHost.run("tick 2", "render");
        for (String name : List.of("ElectricityParticle", "ShockWaveParticle", "SixWayParticle", "DefaultFireParticle",
                "FireSmokeParticle", "FlyLightningGodParticle", "FlyLightningGodParticle1")) {
            assertEquals(1, made.stream().filter(l -> l.startsWith("[render] particle " + name + " age=")).count(), name + "\n" + String.join("\n", made));
        }
        assertTrue(made.contains("[particle] llpswhyrz:fly_lighting_god_particle_1 x1"), String.join("\n", made));
        // Seven particles are alive in the engine, one per type.
        assertEquals(7, Minecraft.m_91087_().f_91061_.getParticles().size());
        // 40 ticks outlast the 15- and 20-tick lifetimes the particle classes above set, so those
        // have all ticked out.
        List<String> later = TestHost.run("tick 40", "render");
        assertFalse(has(later, "[render] particle "), String.join("\n", later));
        assertTrue(Minecraft.m_91087_().f_91061_.getParticles().isEmpty());

        // one the server sends: the spiral pill's hit
        TestHost.run("give llpswhyrz:spiralpillsitem");
        // The NPC at 1.5, 65, 1.5 is hit with the spiral pill given just before; the shock wave is
        // reported at 66.0, one block higher, at age 1 of 10.
        List<String> hit = TestHost.run("attack " + spawn("ninja_npc 1.5 65 1.5"), "tick 1", "render");
        assertTrue(hit.contains("[particle] llpswhyrz:shockwave_particle x1"), String.join("\n", hit));
        assertTrue(has(hit, "[render] particle ShockWaveParticle age=1/10 pos=1.5,66.0,1.5"), String.join("\n", hit));
    }
}
