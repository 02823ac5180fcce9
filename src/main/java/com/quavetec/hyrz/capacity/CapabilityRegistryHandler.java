/*
 * Registers the NinjaPower capability type with Forge and attaches a NinjaInfo provider to each
 * Player entity under the key llpswhyrz:power. Both handlers run as static subscribers on the
 * event bus, and POWER is the handle other code uses to look the capability up.
 */
package com.quavetec.hyrz.capacity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "llpswhyrz")
public class CapabilityRegistryHandler
{
    public static Capability<NinjaPower> POWER = CapabilityManager.get(new CapabilityToken<>(){});

    @SubscribeEvent
    public static void add(AttachCapabilitiesEvent<Entity> event)
    {
        Entity entity = event.getObject();
        // Only players get the capability, so lookups on any other entity come back empty.
        if (entity instanceof Player)
        {
            event.addCapability(new ResourceLocation("llpswhyrz", "power"), new NinjaInfo());
        }
    }

    @SubscribeEvent
    public static void reg(RegisterCapabilitiesEvent event)
    {
        event.register(NinjaPower.class);
    }

}
