// Stand-in for net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the MOD bus at load: listeners register the types they use as capabilities. */
public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) {
        CapabilityManager.get(type).markRegistered();
    }
}
