/*
 * Abstract accessor that hands out two shared singletons, one an UnsafeMemoryAccessor and one a
 * ListFieldMerger, each built with a null marker; subclasses implement makeMutable and copyField
 * against an object and field offset.
 */
package unnamed;

public abstract class MemoryAccessor3 {

    private static final MemoryAccessor3 UNSAFE_INSTANCE = new UnsafeMemoryAccessor(null);

    private static final MemoryAccessor3 SAFE_INSTANCE = new ListFieldMerger(null);

    /**
     * The marker argument is ignored, which is why null is accepted.
     */
    public MemoryAccessor3(AccessorMarker marker) {
    }

    public static MemoryAccessor3 getUnsafeInstance() {
        return UNSAFE_INSTANCE;
    }

    public static MemoryAccessor3 getSafeInstance() {
        return SAFE_INSTANCE;
    }

    public abstract void makeMutable(Object message, long offset);

    public abstract void copyField(Object target, Object source, long offset);

}
