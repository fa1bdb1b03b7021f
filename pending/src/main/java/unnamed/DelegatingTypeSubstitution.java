/*
 * Wraps another BaseTypeSubstitution and forwards every call to it unchanged, passing each object
 * argument to NullChecks.checkParameter first. Subclasses may override single methods while the
 * others keep forwarding.
 */
package unnamed;

public class DelegatingTypeSubstitution extends BaseTypeSubstitution {
    /**
     * Receives every forwarded call; it is assigned once in the constructor after its own null
     * check.
     */
    private final BaseTypeSubstitution substitution;

    public DelegatingTypeSubstitution(BaseTypeSubstitution substitution) {
        NullChecks.checkParameter(substitution, "substitution");
        this.substitution = substitution;
    }

    @Override
    public Annotations filterAnnotations(Annotations annotations) {
        NullChecks.checkParameter(annotations, "annotations");
        return this.substitution.filterAnnotations(annotations);
    }

    @Override
    public TypedField get(BaseOptions key) {
        NullChecks.checkParameter(key, "key");
        return this.substitution.get(key);
    }

    @Override
    public BaseOptions prepareTopLevelType(BaseOptions topLevelType, Variance position) {
        NullChecks.checkParameter(topLevelType, "topLevelType");
        NullChecks.checkParameter(position, "position");
        return this.substitution.prepareTopLevelType(topLevelType, position);
    }

    /**
     * The three flag queries take no arguments, so they forward with no checks.
     */
    @Override
    public boolean approximateCapturedTypes() {
        return this.substitution.approximateCapturedTypes();
    }

    @Override
    public boolean approximateContravariantCapturedTypes() {
        return this.substitution.approximateContravariantCapturedTypes();
    }

    @Override
    public boolean isEmpty() {
        return this.substitution.isEmpty();
    }
}
