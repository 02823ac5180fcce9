// Stand-in for software.bernie.geckolib.renderer.GeoEntityRenderer: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** Renders a GeckoLib entity through its GeoModel: one AnimatableManager per entity, keyed by the entity id. */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    /** Average horizontal speed (blocks a tick) from which the entity counts as moving. */
    public static final float MOTION_THRESHOLD = 0.015f;

    protected final EntityRendererProvider.Context context;
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected T animatable;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.context = renderManager;
        this.model = model;
    }

    public EntityRendererProvider.Context getContext() {
        return this.context;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    @Override
    public T getAnimatable() {
        return this.animatable;
    }

    @Override
    public long getInstanceId(T animatable) {
        return animatable.m_19879_();
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return Collections.unmodifiableList(this.renderLayers);
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.renderLayers.add(renderLayer);
        return this;
    }

    /** The entity's texture: the model's texture resource. */
    @Override
    public ResourceLocation m_5478_(T animatable) {
        return this.model.getTextureResource(animatable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((T) animatable);
    }

    /** Draws the entity for one frame (logs it). */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        this.animatable = entity;
        defaultRender(poseStack, entity, bufferSource, null, null, entityYaw, partialTick, packedLight);
    }

    /** Red hurt overlay while the living entity's hurt time runs. */
    @Override
    public int getPackedOverlay(T animatable, float u) {
        boolean hurt = animatable instanceof LivingEntity living && living.f_20916_ > 0;
        return (int) (u * 15) | (hurt ? 3 : 10) << 16;
    }

    @Override
    public AnimationState<T> createAnimationState(T entity, float partialTick) {
        Vec3 motion = entity.m_20184_();
        float avgVelocity = (float) (Math.abs(motion.f_82479_) + Math.abs(motion.f_82481_)) / 2f;
        double dx = entity.m_20185_() - entity.f_19854_;
        double dz = entity.m_20189_() - entity.f_19856_;
        float limbSwingAmount = Math.min(1f, (float) Math.sqrt(dx * dx + dz * dz) * 4f);
        boolean moving = avgVelocity >= MOTION_THRESHOLD && limbSwingAmount != 0;
        float headPitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTick;
        float netHeadYaw = 0;
        if (entity instanceof LivingEntity living) {
            netHeadYaw = living.f_20885_ - living.f_20883_;
            netHeadYaw -= 360f * (float) Math.floor((netHeadYaw + 180f) / 360f);
        }
        // The stand-in entities keep no accumulated limb-swing position, so limbSwing is 0.
        AnimationState<T> state = new AnimationState<>(entity, 0, limbSwingAmount, partialTick, moving);
        state.setData(DataTickets.TICK, entity.getTick(entity) + partialTick);
        state.setData(DataTickets.ENTITY, entity);
        // The stand-in entities have no baby state, so isChild is false.
        state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(entity.m_20202_() != null, false, -netHeadYaw, -headPitch));
        return state;
    }

    /** After the model: the vanilla entity extras (name tag). */
    @Override
    public void renderFinal(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, @Nullable VertexConsumer buffer,
                            float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.m_7392_(animatable, 0, partialTick, poseStack, bufferSource, packedLight);
    }
}
