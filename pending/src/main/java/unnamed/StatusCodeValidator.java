/*
 * Shared stateless verifier that accepts exactly the codes 0, 1, 2 and 3, rejecting every other
 * int, negatives included.
 */
package unnamed;

public final class StatusCodeValidator implements CodeVerifier {
    public static final CodeVerifier INSTANCE = new StatusCodeValidator();

    private StatusCodeValidator() {
    }

    @Override
    public final boolean isKnownCode(int code) {
        return code == 0 || code == 1 || code == 2 || code == 3;
    }
}
