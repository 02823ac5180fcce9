// Stand-in for net.minecraftforge.eventbus.EventBus: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** The bus behind MinecraftForge.EVENT_BUS and the mod bus: listeners keyed by event type, called in priority order. */
public class EventBus implements IEventBus {
    private record Listener(Class<?> eventType, Type genericFilter, EventPriority priority, boolean receiveCanceled,
                            Consumer<Event> target, String name) {
    }

    private final String name;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
        for (Method method : clazz.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but takes "
                        + params.length + " arguments; it must take one argument, a subtype of Event");
            }
            Type generic = null;
            Type param = method.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(params[0]) && param instanceof ParameterizedType pt) {
                generic = pt.getActualTypeArguments()[0];
                if (generic instanceof ParameterizedType inner) {
                    generic = inner.getRawType();
                }
            }
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            method.setAccessible(true);
            Object instance = isClass ? null : target;
            listeners.add(new Listener(params[0], generic, info.priority(), info.receiveCanceled(),
                    event -> invoke(method, instance, event), clazz.getName() + "." + method.getName()));
        }
    }

    private static void invoke(Method method, Object instance, Event event) {
        try {
            // Listeners are called by reflection, so a checked exception thrown by one comes out
            // wrapped in a RuntimeException, unlike Forge, whose generated handlers let it through
            // as thrown.
            method.invoke(instance, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type)) {
            throw new IllegalStateException("Failed to resolve the event type of consumer " + consumer);
        }
        addTyped(EventPriority.NORMAL, false, type, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType,
                                              Consumer<T> consumer) {
        addTyped(priority, receiveCanceled, eventType, consumer);
    }

    @SuppressWarnings("unchecked")
    private void addTyped(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<?> consumer) {
        Consumer<Event> target = (Consumer<Event>) consumer;
        listeners.add(new Listener(type, null, priority, receiveCanceled, target, consumer.toString()));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener listener : listeners) {
            if (!listener.eventType().isInstance(event)) {
                continue;
            }
            if (listener.genericFilter() != null
                    && !(event instanceof GenericEvent<?> ge && listener.genericFilter().equals(ge.getGenericType()))) {
                continue;
            }
            matching.add(listener);
        }
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : matching) {
                if (listener.priority() != priority) {
                    continue;
                }
                if (event.isCanceled() && !listener.receiveCanceled()) {
                    continue;
                }
                listener.target().accept(event);
            }
        }
        return event.isCanceled();
    }

    @Override
    public String toString() {
        return "EventBus[" + name + ", " + listeners.size() + " listeners]";
    }
}
