package unnamed;

/**
 * Placeholder whose equals and hashCode always throw.
 */
public final class StubValue {
    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(Object that) {
        // throw null raises a NullPointerException, so never use this as a map key.
        throw null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        throw null;
    }
}
