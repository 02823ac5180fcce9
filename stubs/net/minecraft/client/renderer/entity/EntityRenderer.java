// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    // entityRenderDispatcher
    protected final EntityRenderDispatcher f_114476_;
    // shadowRadius, shadowStrength
    protected float f_114477_;
    protected float f_114478_ = 1.0F;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    // getTextureLocation(entity)
    public abstract ResourceLocation m_5478_(T entity);

    // render(entity, yaw, partialTick, poseStack, buffer, light): the base part is the shadow under the entity
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer,
                        int packedLight) {
        if (f_114477_ > 0.0F) {
            System.out.printf("[render] shadow %s radius=%.2f strength=%.2f%n",
                    getClass().getSimpleName(), f_114477_, f_114478_);
        }
    }

    /** Shadow radius, in blocks. */
    public float shadowRadius() {
        return f_114477_;
    }
}
