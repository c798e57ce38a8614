// Stand-in for Forge's BusBuilder: makes the event buses; the bus calls each listener whose type the event is.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public final class BusBuilder {
    public static IEventBus builder() {
        return new IEventBus() {
            private record Listener(Class<?> type, Consumer<Event> call) {}
            private final List<Listener> listeners = new ArrayList<>();

            @Override
            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                Class<?> owner = statics ? (Class<?>) target : target.getClass();
                for (Method m : owner.getDeclaredMethods()) {
                    // Methods with the wrong parameter count are skipped silently here, where
                    // Forge throws on them.
                    if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
                    m.setAccessible(true);
                    listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, statics ? null : target, e)));
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> consumer) {
                addListener((Class<T>) TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), consumer);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Class<T> type, Consumer<T> consumer) {
                listeners.add(new Listener(type, e -> consumer.accept((T) e)));
            }

            @Override
            public boolean post(Event event) {
                // Listeners run in the order added, with no priorities or cancelling, and post
                // always returns false.
                for (Listener l : new ArrayList<>(listeners)) if (l.type.isInstance(event)) l.call.accept(event);
                return false;
            }
        };
    }

    private static void invoke(Method m, Object target, Event e) {
        try {
            m.invoke(target, e);
        } catch (InvocationTargetException ex) {
            throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }
}
