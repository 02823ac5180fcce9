// Stand-in for software.bernie.geckolib.renderer.GeoItemRenderer: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** Renders a GeckoLib item stack through its GeoModel: one AnimatableManager per stack id (GeoItem.getId). */
public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected T animatable;
    protected ItemStack currentItemStack;
    protected ItemDisplayContext renderPerspective;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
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
        return GeoItem.getId(this.currentItemStack);
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return Collections.unmodifiableList(this.renderLayers);
    }

    public GeoItemRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.renderLayers.add(renderLayer);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.model.getTextureResource((T) animatable);
    }

    /** Draws the stack in the given display context (logs it). */
    @SuppressWarnings("unchecked")
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource bufferSource,
                          int packedLight, int packedOverlay) {
        this.animatable = (T) stack.m_41720_();
        this.currentItemStack = stack;
        this.renderPerspective = transformType;
        // Unlike GeckoLib, which draws GUI items through a separate lit path and passes the
        // frame's partial tick with a render type and foil-aware buffer, this stub always passes a
        // partial tick of 0 and null render type and buffer, in every display context, and ignores
        // packedOverlay.
        defaultRender(poseStack, this.animatable, bufferSource, null, null, 0, 0, packedLight);
    }

    @Override
    public AnimationState<T> createAnimationState(T animatable, float partialTick) {
        AnimationState<T> state = new AnimationState<>(animatable, 0, 0, partialTick, false);
        state.setData(DataTickets.TICK, animatable.getTick(this.currentItemStack));
        state.setData(DataTickets.ITEMSTACK, this.currentItemStack);
        state.setData(DataTickets.ITEM_RENDER_PERSPECTIVE, this.renderPerspective);
        return state;
    }
}
