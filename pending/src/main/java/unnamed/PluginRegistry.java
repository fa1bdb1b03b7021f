package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PluginRegistry<P extends Plugin<?>> {

    private final Map<String, P> plugins;

    /**
     * The state starts at NOT_CONFIGURED. The AtomicReference allows transitions by
     * compare-and-set across threads.
     */
    private final AtomicReference<State> state;


    public enum State {
        NOT_CONFIGURED,
        CONFIGURING,
        CONFIGURED,
        INITIALIZING,
        INITIALIZED,
        FAILED
    }


    /**
     * Default constructor
     */
    public PluginRegistry() {
        // A concurrent map lets the registry be read while another thread writes.
        plugins = new ConcurrentHashMap<>();
        state = new AtomicReference(State.NOT_CONFIGURED);
    }

    /**
     * Get all registered plugins as a set built from a copy of the registry's plugins.
     *
     * @return the copied set of registered plugins.
     */
    public final Set<P> getPlugins() {
        // The values are copied before wrapping, so later registrations don't show in the returned
        // set. Plugins that are equal collapse to one entry.
        return SetUtils.unmodifiableSet(new HashSet<>(plugins.values()));
    }
}
