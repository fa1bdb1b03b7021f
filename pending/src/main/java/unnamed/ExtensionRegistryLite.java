/*
 * Maps a containing message plus a field number to an extension field, with a shared default
 * registry that getDefaultInstance sets to EMPTY on first use. Lookups build a key from both
 * arguments; on EMPTY, which is backed by an empty map, every lookup returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistryLite {

    public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite(true);

    private static volatile boolean initialized = false;

    private static volatile ExtensionRegistryLite defaultInstance;

    private final Map<ExtensionKey, ExtensionField<?, ?>> extensionsByKey;

    public ExtensionRegistryLite() {
        this.extensionsByKey = new HashMap<>();
    }

    public static ExtensionRegistryLite getDefaultInstance() {

        // Double-checked locking: the volatile read skips the lock once the default is set, and
        // the re-read inside the lock keeps two racing threads from both assigning it.
        ExtensionRegistryLite result = defaultInstance;

        if (result == null) {

            synchronized (ExtensionRegistryLite.class) {

                result = defaultInstance;

                if (result == null) {

                    result = EMPTY;
                    defaultInstance = result;
                }

            }

        }

        return result;
    }

    public final <ContainingType extends MessageLite> ExtensionField<ContainingType, ?>
    findExtensionByNumber(
            final ContainingType containingType, final int number) {
        return (ExtensionField<ContainingType, ?>)
                extensionsByKey.get(new ExtensionKey(containingType, number));
    }

    public ExtensionRegistryLite(final boolean empty) {
        extensionsByKey = Collections.emptyMap();
    }
}
