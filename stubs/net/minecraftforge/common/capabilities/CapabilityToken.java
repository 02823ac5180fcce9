// Stand-in for net.minecraftforge.common.capabilities.CapabilityToken: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

/** Names a capability's type by the type argument of an anonymous subclass: {@code new CapabilityToken<>(){}}. */
public abstract class CapabilityToken<T> {
    String getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
    }
}
