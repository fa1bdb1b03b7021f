/*
 * Implements FieldInfo with three methods that each throw a NullPointerException through throw
 * null.
 */
package unnamed;

public final class StubFieldInfo implements FieldInfo {
    @Override
    public final Dispatcher getFieldType() {
        throw null;
    }

    @Override
    public final boolean isRequired() {
        throw null;
    }

    @Override
    public final int getFieldNumber() {
        throw null;
    }
}
