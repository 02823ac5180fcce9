// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Quaternionf;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    // model
    protected M f_115290_;
    // layers (the mod reads this field by reflection under this name)
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();
    /** Distance each entity has walked, summed over the frames it was drawn in, for the limb swing. */
    private final Map<T, float[]> walked = new WeakHashMap<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    // addLayer(layer)
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    // getModel()
    @Override
    public M m_7200_() {
        return f_115290_;
    }

    // scale(entity, poseStack, partialTick): a renderer's own scaling of the model
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    // render: poses and draws the model with the renderer's texture, then every layer
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer,
                        int packedLight) {
        poseStack.m_85836_();
        f_115290_.f_102608_ = entity.f_20911_ ? Math.min(1.0F, Math.max(0.0F, (entity.f_20913_ + partialTick) / 6.0F)) : 0.0F;
        f_115290_.f_102609_ = entity.m_20202_() != null;
        float bodyRot = entity.f_20883_;
        float headRot = entity.f_20885_;
        float netHeadYaw = wrapDegrees(headRot - bodyRot);
        float headPitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTick;
        float ageInTicks = entity.f_19797_ + partialTick;

        poseStack.m_252781_(new Quaternionf().rotationY((float) Math.toRadians(180.0F - bodyRot)));
        m_7546_(entity, poseStack, partialTick);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);

        float[] walk = walkState(entity);
        float limbSwing = walk[0];
        float limbSwingAmount = walk[1];
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        RenderType renderType = f_115290_.m_103119_(m_5478_(entity));
        VertexConsumer vertexConsumer = buffer.m_6299_(renderType);
        System.out.println("[render] model " + f_115290_.getClass().getSimpleName() + " " + renderType);
        f_115290_.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : f_115291_) {
            System.out.println("[render] layer " + layer.getClass().getSimpleName());
            layer.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks,
                    netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    // The limb swing phase and amount: the phase is the distance walked, the amount the horizontal speed this tick
    private float[] walkState(T entity) {
        double dx = entity.m_20185_() - entity.f_19854_;
        double dz = entity.m_20189_() - entity.f_19856_;
        float speed = (float) Math.sqrt(dx * dx + dz * dz);
        float[] state = walked.computeIfAbsent(entity, e -> new float[2]);
        state[0] += speed * 4.0F;
        state[1] = Math.min(1.0F, speed * 4.0F);
        return state;
    }

    private static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }
}
