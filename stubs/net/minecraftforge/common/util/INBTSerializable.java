// Stand-in for net.minecraftforge.common.util.INBTSerializable: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

/** An object that saves itself to and loads itself from an NBT tag. */
public interface INBTSerializable<T extends Tag> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
