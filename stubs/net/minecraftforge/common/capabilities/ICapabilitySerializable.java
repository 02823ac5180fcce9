// Stand-in for net.minecraftforge.common.capabilities.ICapabilitySerializable: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.Tag;
import net.minecraftforge.common.util.INBTSerializable;

/** A capability provider whose data is saved with its owner. */
public interface ICapabilitySerializable<T extends Tag> extends ICapabilityProvider, INBTSerializable<T> {
}
