/*
 * Both equals and hashCode throw NullPointerException, so instances can't be compared or hashed.
 */
package unnamed;

public final class NonComparable
{
    @Override
    public final boolean equals(final Object o) {
        throw null;
    }
    
    @Override
    public final int hashCode() {
        throw null;
    }
}
