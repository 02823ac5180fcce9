// Stand-in for net.minecraftforge.common.capabilities.Capability: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common.capabilities;

/** A named kind of data that providers attached to an object may offer. */
public class Capability<T> {
    private final String name;
    private boolean registered;

    Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    void markRegistered() {
        registered = true;
    }

    @Override
    public String toString() {
        return "Capability[" + name + (registered ? "" : ", unregistered") + "]";
    }
}
