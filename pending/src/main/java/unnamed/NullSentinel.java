/*
 * A sentinel subclass whose only constructor is private and passes null to AbstractSentinel.
 */
package unnamed;

public final class NullSentinel extends AbstractSentinel {
    private NullSentinel() {
        super(null);
    }
}
