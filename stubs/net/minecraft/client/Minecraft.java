// Stand-in for net.minecraft.client.Minecraft: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.gui.overlay.ForgeGui;

/** The client: its player, level, options, HUD, open screen and render dispatchers. One instance, made by the host. */
public class Minecraft {
    // instance
    private static Minecraft f_90981_;

    // player, level
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    // options
    public final Options f_91066_;
    // font, fontFilterFishy
    public final Font f_91062_;
    public final Font f_243022_;
    // gui: the HUD
    public final ForgeGui f_91065_;
    // screen: the open screen, null in game
    public Screen f_91080_;
    // particleEngine: made by the host with the client level
    public ParticleEngine f_91061_;
    // window
    private final Window f_90990_;
    // profiler
    private final Profiler f_91026_ = new Profiler();
    // modelManager, blockRenderer, entityRenderDispatcher
    private final ModelManager f_91038_;
    private final BlockRenderDispatcher f_91036_;
    private final EntityRenderDispatcher f_90993_;

    public Minecraft() {
        f_90981_ = this;
        this.f_91066_ = new Options();
        this.f_91062_ = new Font();
        this.f_243022_ = new Font();
        this.f_90990_ = new Window(854, 480, 2.0);
        this.f_91038_ = new ModelManager();
        this.f_91036_ = new BlockRenderDispatcher(f_91038_);
        this.f_90993_ = new EntityRenderDispatcher(f_91036_, f_91038_);
        this.f_91065_ = new ForgeGui(this);
    }

    // getInstance()
    public static Minecraft m_91087_() {
        return f_90981_;
    }

    // setScreen(screen): closes the open screen and opens the new one (null returns to the game)
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            f_91080_.m_7861_();
            if (screen == null) {
                System.out.println("[screen] closed " + f_91080_.getClass().getSimpleName());
            }
        }
        f_91080_ = screen;
        if (screen != null) {
            KeyMapping.m_90829_();
            screen.m_6575_(this, f_90990_.m_85445_(), f_90990_.m_85446_());
            System.out.println("[screen] " + screen.getClass().getSimpleName() + " " + screen.m_96636_().getString());
        }
    }

    // getProfiler()
    public Profiler m_91307_() {
        return f_91026_;
    }

    // getWindow()
    public Window m_91268_() {
        return f_90990_;
    }

    // getEntityRenderDispatcher()
    public EntityRenderDispatcher m_91290_() {
        return f_90993_;
    }

    // shouldEntityAppearGlowing(entity): whether the entity is drawn with an outline
    public boolean m_91314_(Entity entity) {
        return entity.m_142038_();
    }

    /** Stands in for net.minecraft.util.profiling.ProfilerFiller: a stack of named sections. */
    public static final class Profiler {
        private final Deque<String> sections = new ArrayDeque<>();

        // push(name)
        public void m_6180_(String name) {
            sections.push(name);
        }

        // pop()
        public void m_7238_() {
            if (sections.isEmpty()) {
                throw new IllegalStateException("profiler pop without push");
            }
            sections.pop();
        }
    }
}
