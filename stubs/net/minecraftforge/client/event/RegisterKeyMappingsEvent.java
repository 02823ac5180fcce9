// Stand-in for net.minecraftforge.client.event.RegisterKeyMappingsEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the MOD bus on the client: listeners register their key mappings, which the host adds to the Options. */
public class RegisterKeyMappingsEvent extends Event {
    private final List<KeyMapping> mappings = new ArrayList<>();

    public void register(KeyMapping key) {
        if (mappings.contains(key)) {
            throw new IllegalArgumentException("Key mapping registered twice: " + key);
        }
        mappings.add(key);
    }

    public List<KeyMapping> getKeyMappings() {
        return Collections.unmodifiableList(mappings);
    }
}
