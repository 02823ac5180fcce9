// Stand-in for net.minecraft.client.renderer.RenderType: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

/** A named render state with its texture; one instance per name and texture, as the game memoizes them. */
public class RenderType {
    private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();

    private final String name;
    private final ResourceLocation texture;
    private final boolean translucent;

    private RenderType(String name, ResourceLocation texture, boolean translucent) {
        this.name = name;
        this.texture = texture;
        this.translucent = translucent;
    }

    private static RenderType of(String name, ResourceLocation texture, boolean translucent) {
        String key = texture == null ? name : name + "{" + texture + "}";
        return TYPES.computeIfAbsent(key, k -> new RenderType(name, texture, translucent));
    }

    // solid()
    public static RenderType m_110451_() {
        return of("solid", null, false);
    }

    // entitySolid(texture)
    public static RenderType m_110446_(ResourceLocation texture) {
        return of("entity_solid", texture, false);
    }

    // entityCutout(texture)
    public static RenderType m_110452_(ResourceLocation texture) {
        return of("entity_cutout", texture, false);
    }

    // entityCutoutNoCull(texture)
    public static RenderType m_110458_(ResourceLocation texture) {
        return of("entity_cutout_no_cull", texture, false);
    }

    // armorCutoutNoCull(texture)
    public static RenderType m_110431_(ResourceLocation texture) {
        return of("armor_cutout_no_cull", texture, false);
    }

    // entityTranslucent(texture)
    public static RenderType m_110473_(ResourceLocation texture) {
        return of("entity_translucent", texture, true);
    }

    // eyes(texture)
    public static RenderType m_110488_(ResourceLocation texture) {
        return of("eyes", texture, true);
    }

    // dragonExplosionAlpha(texture)
    public static RenderType m_173235_(ResourceLocation texture) {
        return of("entity_alpha", texture, false);
    }

    // energySwirl(texture, uOffset, vOffset): the texture scrolled by the offsets
    public static RenderType m_110436_(ResourceLocation texture, float uOffset, float vOffset) {
        return of("energy_swirl[" + uOffset + "," + vOffset + "]", texture, true);
    }

    /** The state's name, e.g. entity_translucent. */
    public String name() {
        return name;
    }

    /** The texture it binds, if any. */
    public Optional<ResourceLocation> texture() {
        return Optional.ofNullable(texture);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RenderType type && name.equals(type.name) && Objects.equals(texture, type.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "{" + texture + "}";
    }
}
