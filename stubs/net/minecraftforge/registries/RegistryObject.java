// Stand-in for net.minecraftforge.registries.RegistryObject: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** A name in a registry, filled with its value once the registry has fired. */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<? super T> registry;
    private T value;

    RegistryObject(ResourceLocation name, IForgeRegistry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    /** A reference to a name in a registry; it resolves once the name is registered there. */
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry);
    }

    @SuppressWarnings("unchecked")
    void updateReference() {
        Object found = registry.getValue(name);
        if (found != null) {
            value = (T) found;
        }
    }

    @Override
    public T get() {
        if (value == null) {
            updateReference();
        }
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return value;
    }

    public boolean isPresent() {
        if (value == null) {
            updateReference();
        }
        return value != null;
    }

    public ResourceLocation getId() {
        return name;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
