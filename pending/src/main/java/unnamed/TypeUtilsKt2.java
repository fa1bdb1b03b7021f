/*
 * Classify a non-null BaseOptions by inspecting the builder it reports as its self.
 */
package unnamed;

public final class TypeUtilsKt2 {
    public static final boolean isClassType(BaseOptions options) {
        ParameterChecks.checkNotNull(options, "<this>");
        OptionsBuilder self = options.getSelf();
        // True for a ClassTypeOptions self, or for a DelegatingOptions whose direct delegate is
        // one; only one level of delegation is unwrapped.
        return self instanceof ClassTypeOptions || self instanceof DelegatingOptions && ((DelegatingOptions)self).getDelegate() instanceof ClassTypeOptions;
    }

    public static final boolean isStrictClass(BaseOptions options) {
        ParameterChecks.checkNotNull(options, "<this>");
        return OptionsChecks.isStrict(options);
    }
}
