/*
 * Checks whether the getSelf() result of a BaseOptions is an enabled RequestProcessor.
 * asResolvedClass returns that processor or null, and isResolvedClass returns the same test as a
 * boolean. isResolvedClass(o) is therefore true exactly when asResolvedClass(o) is non-null.
 */
package unnamed;

public final class TypeUtilsKt {
    public static final RequestProcessor asResolvedClass(BaseOptions baseOptions) {
        // Throws NullPointerException when baseOptions is null.
        Intrinsics.checkNotNullParameter(baseOptions, "<this>");
        OptionsBuilder self = baseOptions.getSelf();
        RequestProcessor requestProcessor = null;
        if (self instanceof RequestProcessor) {
            requestProcessor = (RequestProcessor) self;
        }
        // A processor that exists but is disabled also yields null.
        return (requestProcessor == null || !requestProcessor.isEnabled()) ? null : requestProcessor;
    }

    public static final boolean isResolvedClass(BaseOptions baseOptions) {
        Intrinsics.checkNotNullParameter(baseOptions, "<this>");
        OptionsBuilder self = baseOptions.getSelf();
        boolean result = false;
        // Any self that is not a RequestProcessor, including null, is cleared, so the cast below
        // cannot fail.
        if (!(self instanceof RequestProcessor)) {
            self = null;
        }
        RequestProcessor requestProcessor = (RequestProcessor) self;
        if (requestProcessor != null) {
            result = requestProcessor.isEnabled();
        }
        return result;
    }
}
