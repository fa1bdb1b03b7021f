/*
 * A delegating type that always reports itself as not nullable and keeps that rule when
 * replaceDelegate wraps a new delegate.
 */
package unnamed;

public final class ReadOnlyDelegatingDataSource extends DelegatingType {
    public ReadOnlyDelegatingDataSource(SimpleType simpleType) {
        super(simpleType);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public ReadOnlyDelegatingDataSource replaceDelegate(SimpleType simpleType) {
        return new ReadOnlyDelegatingDataSource(simpleType);
    }
}
