// Stand-in for net.minecraftforge.client.extensions.common.IClientItemExtensions: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

/** Client-side extras an item hands over in Item.initializeClient: here, its own item renderer. */
public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();
}
