// Stand-in for the MultiType 2.x library (not served by any registry): the app-wide table of
// item class -> provider that MultiTypeAdapter.applyGlobalMultiTypePool() falls back to.
package me.drakeet.multitype;

import java.util.LinkedHashMap;
import java.util.Map;

/** Global registrations, shared by every adapter that applies the pool. */
public final class MultiTypePool {

    private static final Map<Class<?>, ItemViewProvider<?, ?>> PROVIDERS = new LinkedHashMap<>();

    private MultiTypePool() {
    }

    /** Registers {@code provider} for items of {@code clazz}, replacing an earlier one. */
    public static synchronized void register(Class<?> clazz, ItemViewProvider<?, ?> provider) {
        PROVIDERS.put(clazz, provider);
    }

    static synchronized ItemViewProvider<?, ?> find(Class<?> clazz) {
        return find(PROVIDERS, clazz);
    }

    /** The provider for the class itself, else the first one registered for a supertype. */
    static ItemViewProvider<?, ?> find(Map<Class<?>, ItemViewProvider<?, ?>> map, Class<?> clazz) {
        ItemViewProvider<?, ?> exact = map.get(clazz);
        if (exact != null) {
            return exact;
        }
        for (Map.Entry<Class<?>, ItemViewProvider<?, ?>> entry : map.entrySet()) {
            if (entry.getKey().isAssignableFrom(clazz)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
