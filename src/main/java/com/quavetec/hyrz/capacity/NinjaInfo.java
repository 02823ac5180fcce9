/*
 * Exposes one NinjaPower as a serializable capability. Saving and loading go straight to that
 * object's own NBT methods. A lookup for CapabilityRegistryHandler.POWER yields it, and any other
 * capability gets an empty result.
 */
package com.quavetec.hyrz.capacity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NinjaInfo implements ICapabilitySerializable<CompoundTag>
{

    /**
     * Created once per provider, so every lookup wraps the same object and changes made through it
     * are what the next save writes.
     */
    private final NinjaPower instance = new NinjaPower();

    @Override
    public CompoundTag serializeNBT()
    {
        return instance.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag compoundNBT)
    {
        instance.deserializeNBT(compoundNBT);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction direction)
    {
        return capability == CapabilityRegistryHandler.POWER ? LazyOptional.of(() -> instance).cast() : LazyOptional.empty();
    }
}
