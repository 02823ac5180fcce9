// Stand-in for net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Draws items that have a custom renderer (IClientItemExtensions.getCustomRenderer). */
public class BlockEntityWithoutLevelRenderer {
    public BlockEntityWithoutLevelRenderer() {
    }

    // renderByItem(stack, displayContext, poseStack, buffer, light, overlay)
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
        System.out.println("[render] item " + stack + " " + displayContext + " by " + getClass().getSimpleName());
    }
}
