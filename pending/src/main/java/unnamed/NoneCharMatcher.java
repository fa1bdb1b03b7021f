/*
 * Abstract function whose toString always returns the none-matcher label set at construction.
 */
package unnamed;

public abstract class NoneCharMatcher extends AbstractFunction {
    private final String description;

    public NoneCharMatcher(String description) {
        this.description = "CharMatcher.none()";
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
