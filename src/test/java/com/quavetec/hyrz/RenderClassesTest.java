package com.quavetec.hyrz;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Issue 8 [render]: the renderers ModClientSetUpEvent registers draw their entities, each naming its texture. */
class RenderClassesTest {

    @AfterEach
    void cleanUp() {
        TestHost.reset();
    }

    @Test
    void registeredRenderersDrawOneFrameWithTheirTextures() {
        TestHost.reset();
        TestHost.run("spawn llpswhyrz:baijue 3 65 3", "spawn llpswhyrz:ninja_npc -3 65 3", "spawn llpswhyrz:susanoo 6 65 -6",
                "spawn llpswhyrz:susanoo2 -6 65 -6", "spawn llpswhyrz:susanoo3 10 65 10", "spawn llpswhyrz:susanoo4 -10 65 10",
                "spawn llpswhyrz:susanoo_rope_entity 0 66 5");
        String frame = String.join("\n", TestHost.run("render"));
        for (String expected : List.of(
                "[render] render BaiJueRender texture=llpswhyrz:textures/entity/baijue.png",
                "[render] render SusanooRender texture=llpswhyrz:textures/entity/susanoo_grade_1.png",
                "[render] render SusanooRender2 texture=llpswhyrz:textures/entity/susanoo_grade_2.png",
                "[render] render SusanooRender3 texture=llpswhyrz:textures/entity/susanoo_grade_3.png",
                "[render] render SusanooRender4 texture=llpswhyrz:textures/entity/susanoo_grade_3.png",
                "[render] render SusanooRopeRender texture=llpswhyrz:textures/entity/susanoo_rope.png model=SusanooRopeModel",
                "[render] batch entity_translucent{llpswhyrz:textures/entity/susanoo_rope.png} vertices=24")) {
            assertTrue(frame.contains(expected), expected + "\n" + frame);
        }
        assertTrue(frame.matches("(?s).*\\[render] render NinjaNPCRender texture=llpswhyrz:textures/entity/ninja_npc/ninja_npc_\\d+\\.png\n.*"), frame);
        for (String geo : List.of("BaiJueRender model=llpswhyrz:geo/baijue.geo.json", "NinjaNPCRender model=llpswhyrz:geo/ninja_npc.geo.json",
                "SusanooRender model=llpswhyrz:geo/susanoo_model_1.geo.json", "SusanooRender2 model=llpswhyrz:geo/susanoo_model_2.geo.json",
                "SusanooRender3 model=llpswhyrz:geo/susanoo_model_3.geo.json", "SusanooRender4 model=llpswhyrz:geo/susanoo_model_4.geo.json")) {
            assertTrue(frame.contains("[render] " + geo + " texture="), geo + "\n" + frame);
        }
        for (int grade = 1; grade <= 4; grade++) {
            String renderer = "SusanooRender" + (grade == 1 ? "" : grade);
            assertTrue(frame.contains("[render] " + renderer + " rerender model=llpswhyrz:geo/susanoo_model_" + grade + ".geo.json"),
                    "the SusanooLayer of grade " + grade + " draws the glow pass\n" + frame);
        }
    }
}
