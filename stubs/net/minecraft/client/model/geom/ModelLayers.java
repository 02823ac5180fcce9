// Stand-in for net.minecraft.client.model.geom.ModelLayers: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The model layer locations, and the table of their layer definitions that EntityRendererProvider.Context bakes from:
 * the game's own player layers are here from the start, RegisterLayerDefinitions adds the mod's ones.
 */
public class ModelLayers {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> DEFINITIONS = new ConcurrentHashMap<>();

    // PLAYER, PLAYER_INNER_ARMOR, PLAYER_OUTER_ARMOR, PLAYER_SLIM
    public static final ModelLayerLocation f_171162_ = m_171300_("player");
    public static final ModelLayerLocation f_171164_ = m_171300_("player", "inner_armor");
    public static final ModelLayerLocation f_171165_ = m_171300_("player", "outer_armor");
    public static final ModelLayerLocation f_171166_ = m_171300_("player_slim");

    static {
        register(f_171162_, () -> LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64));
        register(f_171166_, () -> LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, true), 64, 64));
        register(f_171164_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0.0F), 64, 32));
        register(f_171165_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0.0F), 64, 32));
    }

    // register(String): the main layer of a vanilla model
    private static ModelLayerLocation m_171300_(String model) {
        return m_171300_(model, "main");
    }

    private static ModelLayerLocation m_171300_(String model, String layer) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer);
    }

    /** Registers (or replaces) the layer definition of a location; RegisterLayerDefinitions calls this. */
    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        DEFINITIONS.put(location, definition);
    }

    /** The layer definition registered for the location. */
    public static LayerDefinition definition(ModelLayerLocation location) {
        Supplier<LayerDefinition> supplier = DEFINITIONS.get(location);
        if (supplier == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return supplier.get();
    }
}
