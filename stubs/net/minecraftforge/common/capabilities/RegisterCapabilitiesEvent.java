// Stand-in for net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the MOD bus at load: listeners register the types they use as capabilities. */
public class RegisterCapabilitiesEvent extends Event {
    private final List<Capability<?>> registered = new ArrayList<>();

    public <T> void register(Class<T> type) {
        Capability<T> capability = CapabilityManager.get(type);
        capability.markRegistered();
        registered.add(capability);
    }

    /** Host hook: the capabilities registered through this event, in order. */
    public List<Capability<?>> getRegistered() {
        return registered;
    }
}
