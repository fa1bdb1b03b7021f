/*
 * Final BaseException subclass that passes its error code and message straight to the superclass.
 */
package unnamed;

public final class NamedPairException extends BaseException {
    public NamedPairException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
