// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method m : (target instanceof Class<?> c ? c : target.getClass()).getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) if (Modifier.isStatic(m.getModifiers()) != target instanceof Class) throw new IllegalArgumentException(); else listeners.add(Map.entry(target, m));
    }

    public void post(Object event) throws ReflectiveOperationException {
        // Runs listeners in registration order and ignores Forge's priorities.
        for (Map.Entry<Object, Method> l : listeners) if (l.getValue().getParameterTypes()[0].isInstance(event)) l.getValue().invoke(l.getKey(), event);
    }
}
