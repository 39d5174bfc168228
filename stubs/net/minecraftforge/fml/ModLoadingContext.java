// Stand-in for Forge's mod loading context.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;

public class ModLoadingContext {
    /**
     * Shared across mods; Forge keeps extensions per mod.
     */
    private static final Map<Class<?>, Supplier<?>> EXTENSIONS = new HashMap<>();

    public static ModLoadingContext get() { return new ModLoadingContext(); }
    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { EXTENSIONS.put(point, extension); }
    public <T> T getExtension(Class<T> point) { return point.cast(EXTENSIONS.get(point).get()); }
}
