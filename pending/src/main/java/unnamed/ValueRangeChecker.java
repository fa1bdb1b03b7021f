/*
 * Shared singleton verifier that accepts exactly 0, 1 and 2, so negatives and 3 upward fail.
 */
package unnamed;

public final class ValueRangeChecker implements IntVerifier {
    public static final IntVerifier INSTANCE = new ValueRangeChecker();

    private ValueRangeChecker() {
    }

    @Override // unnamed.IntVerifier
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
