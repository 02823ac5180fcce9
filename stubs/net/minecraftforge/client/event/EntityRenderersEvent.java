// Stand-in for net.minecraftforge.client.event.EntityRenderersEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/** Renderer set-up events, posted on the MOD bus on the client. */
public class EntityRenderersEvent extends Event {
    /** Listeners give each entity type the provider of its renderer. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType,
                                                              EntityRendererProvider<T> provider) {
            renderers.put(entityType, provider);
        }

        public Map<EntityType<?>, EntityRendererProvider<?>> getEntityRenderers() {
            return Collections.unmodifiableMap(renderers);
        }
    }

    /** Listeners give each model layer location the supplier of its layer definition. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            layers.put(layerLocation, supplier);
        }

        public Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayerDefinitions() {
            return Collections.unmodifiableMap(layers);
        }
    }

    /** Posted once renderers exist: listeners add render layers to them (player renderers by skin name). */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, EntityRenderer<? extends Player>> skinMap;

        public AddLayers(Map<String, EntityRenderer<? extends Player>> skinMap) {
            this.skinMap = skinMap;
        }

        public Set<String> getSkins() {
            return Collections.unmodifiableSet(skinMap.keySet());
        }

        /** The player renderer of the skin model ("default" or "slim"), or null when there is none. */
        public EntityRenderer<? extends Player> getSkin(String skinName) {
            return skinMap.get(skinName);
        }
    }
}
