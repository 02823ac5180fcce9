// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/** The renderer of each entity type, and the two player renderers by skin model ("default" and "slim"). */
public class EntityRenderDispatcher {
    // renderers
    private final Map<EntityType<?>, EntityRenderer<?>> f_114362_ = new LinkedHashMap<>();
    // playerRenderers
    private Map<String, EntityRenderer<? extends Player>> f_114363_;
    private final EntityRendererProvider.Context context;

    public EntityRenderDispatcher(BlockRenderDispatcher blockRenderDispatcher, ModelManager modelManager) {
        this.context = new EntityRendererProvider.Context(this, blockRenderDispatcher, modelManager);
    }

    /** The context renderers are created with. */
    public EntityRendererProvider.Context context() {
        return context;
    }

    /** Creates the renderer of an entity type from its provider (what RegisterRenderers leads to). */
    public <T extends Entity> EntityRenderer<T> register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        EntityRenderer<T> renderer = provider.m_174009_(context);
        f_114362_.put(type, renderer);
        return renderer;
    }

    /** Creates the renderer of every type in the map (the providers RegisterRenderers collected). */
    public void registerAll(Map<EntityType<?>, EntityRendererProvider<?>> providers) {
        for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> entry : providers.entrySet()) {
            f_114362_.put(entry.getKey(), entry.getValue().m_174009_(context));
        }
    }

    // Forge: getSkinMap(), the player renderers by model name, made on first use
    public Map<String, EntityRenderer<? extends Player>> getSkinMap() {
        if (f_114363_ == null) {
            Map<String, EntityRenderer<? extends Player>> skins = new LinkedHashMap<>();
            skins.put("default", new PlayerRenderer(context, false));
            skins.put("slim", new PlayerRenderer(context, true));
            f_114363_ = Collections.unmodifiableMap(skins);
        }
        return f_114363_;
    }

    // getRenderer(entity): a client player's skin renderer, else the renderer of the entity's type (null if none)
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            EntityRenderer<? extends Player> renderer = getSkinMap().get(player.m_108564_());
            return (EntityRenderer<? super T>) (renderer != null ? renderer : getSkinMap().get("default"));
        }
        return (EntityRenderer<? super T>) f_114362_.get(entity.m_6095_());
    }

    /** The vanilla models a renderer holds (its own fields), named for the log. */
    private static String models(Object renderer) {
        StringBuilder names = new StringBuilder();
        for (Class<?> type = renderer.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (net.minecraft.client.model.Model.class.isAssignableFrom(field.getType())
                        && !java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.trySetAccessible()) {
                    try {
                        Object model = field.get(renderer);
                        names.append(model == null ? "" : " model=" + model.getClass().getSimpleName());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return names.toString();
    }

    // render(entity, x, y, z, yaw, partialTick, poseStack, buffer, light): the entity's renderer at the camera-relative offset
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick,
                                              PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) {
            System.out.println("[render] no renderer for " + entity.m_6095_());
            return;
        }
        System.out.println("[render] render " + renderer.getClass().getSimpleName() + " texture=" + renderer.m_5478_(entity) + models(renderer));
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
