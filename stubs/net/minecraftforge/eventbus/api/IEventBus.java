// Stand-in for net.minecraftforge.eventbus.api.IEventBus: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** An event bus: listeners are registered by annotated methods or consumers and called by post. */
public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Adds a listener whose event type is the consumer's type argument. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Calls every listener whose event type the event is an instance of; returns whether the event ended canceled. */
    boolean post(Event event);
}
