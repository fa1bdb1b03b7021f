/*
 * ClassInfoFactory that allows no class: isAllowed is always false, and lookupUnsupported throws
 * IllegalStateException.
 */
package unnamed;

public final class UnsupportedClassResolver implements ClassInfoFactory {
    @Override
    public final ClassInfo lookupUnsupported(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isAllowed(Class<?> cls) {
        return false;
    }
}
