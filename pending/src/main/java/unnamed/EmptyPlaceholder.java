/*
 * A ds2 subtype whose instances all compare equal, with the shared INSTANCE as the usual value.
 */
package unnamed;

public final class EmptyPlaceholder
extends ds2 {
    public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder();

    @Deprecated
    public EmptyPlaceholder() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other && !(other instanceof EmptyPlaceholder)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from the class object, so it matches across every instance, as equals
        // requires.
        return EmptyPlaceholder.class.hashCode();
    }
}
