/*
 * Singleton IntVerifier that accepts exactly 0 through 4 and rejects all other values, including
 * negatives.
 */
package unnamed;

public final class ValidTypeVerifier implements IntVerifier {
    public static final IntVerifier INSTANCE = new ValidTypeVerifier();

    private ValidTypeVerifier() {
    }

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
