/*
 * Snapshot of a throwable's class name, localized message and trimmed stack, built recursively so
 * cause mirrors the whole cause chain, ending in null.
 */
package unnamed;

public class ThrowableInfo {
    public final String className;
    public final String message;
    public final ThrowableInfo cause;
    public final StackTraceElement[] stackTrace;

    public ThrowableInfo(Throwable throwable, StackTraceTrimmer stackTraceTrimmer) {
        message = throwable.getLocalizedMessage();
        className = throwable.getClass().getName();
        // The same trimmer is applied at every level of the chain.
        stackTrace = stackTraceTrimmer.trim(throwable.getStackTrace());
        Throwable actualCause = throwable.getCause();

        cause = actualCause  != null ? new ThrowableInfo(actualCause, stackTraceTrimmer) : null;
    }


}
