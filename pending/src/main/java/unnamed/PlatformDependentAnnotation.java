package unnamed;

public final class PlatformDependentAnnotation {

    /**
     * Built once. Every call returns this same FqName instance.
     */
    private static final FqName PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME =
            new FqName("kotlin.internal.PlatformDependent");

    /**
     * Returns the fully qualified name of the {@code @kotlin.internal.PlatformDependent} annotation.
     */
    public static final FqName getPlatformDependentAnnotationFqName() {
        return PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME;
    }
}
