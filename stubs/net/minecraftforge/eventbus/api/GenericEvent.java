// Stand-in for net.minecraftforge.eventbus.api.GenericEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event about objects of one type; listeners declared as Event<X> only see events whose generic type is X. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
