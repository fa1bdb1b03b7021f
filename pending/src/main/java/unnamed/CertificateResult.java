/*
 * Holds the outcome of a certificate check: whether it is allowed, a numeric code, and an optional
 * message and cause. Static factories build the allowed and not-allowed variants, and
 * logIfNotAllowed consults the debug log level only for failures.
 */
package unnamed;

import android.util.Log;

public class CertificateResult {
    /**
     * Shared instance handed out by defaultAllowed: allowed, code 3, no message and no cause.
     */
    private static final CertificateResult DEFAULT_ALLOWED = new CertificateResult(true, 3, 1, null, null);
    public final boolean allowed;
    public final int code;
    public final String message;
    public final Throwable cause;

    public CertificateResult(boolean allowed, int code, int secondCode, String message, Throwable cause) {
        this.allowed = allowed;
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    // Ignores its arguments and always builds a result that is not allowed.
    public CertificateResult(boolean allowed, int code, int secondCode, String message, Throwable cause, CertificateResultAccessor accessor) {
        this(false, 1, 5, null, null);
    }

    @Deprecated
    public static CertificateResult defaultAllowed() {
        return DEFAULT_ALLOWED;
    }

    /**
     * Not-allowed results from this factory and notAllowedWithCause carry code 1; only
     * notAllowedWithCodes lets the caller choose the code.
     */
    public static CertificateResult notAllowed(String message) {
        return new CertificateResult(false, 1, 5, message, null);
    }

    public static CertificateResult notAllowedWithCause(String message, Throwable cause) {
        return new CertificateResult(false, 1, 5, message, cause);
    }

    /**
     * The result carries the caller's code, so allowedWithCode(3) holds the same values as
     * defaultAllowed but is a new object each time.
     */
    public static CertificateResult allowedWithCode(int code) {
        return new CertificateResult(true, code, 1, null, null);
    }

    public static CertificateResult notAllowedWithCodes(int code, int secondCode, String message, Throwable cause) {
        return new CertificateResult(false, code, secondCode, message, cause);
    }

    public String getMessage() {
        return this.message;
    }

    // Reads the message only for results that are not allowed and when debug logging is enabled.
    public final void logIfNotAllowed() {
        if (!this.allowed && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            if (this.cause != null) {
                getMessage();
            } else {
                getMessage();
            }
        }
    }
}
