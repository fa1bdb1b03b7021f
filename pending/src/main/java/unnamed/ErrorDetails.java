/*
 * Parcelable error record holding a code, a message and two flags that start false.
 */
package unnamed;

public final class ErrorDetails extends ParcelableBase {
    private String code;
    private String message;
    private boolean retryable = false;
    private boolean cancelled = false;
}
