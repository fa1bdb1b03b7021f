package unnamed;

/**
 * An implementation of {@link RangeValidatorContract} that ensures code is between 0 and 4.
 */
public final class ValidCodeRange implements RangeValidatorContract {

    public static final RangeValidatorContract INSTANCE = new ValidCodeRange();

    private ValidCodeRange() {}

    @Override
    public final boolean isValidCode(int code) {
        // Accepts exactly 0 through 4. Negative values and values of 5 or more return false.
        return code == 0 || code == 1 || code == 2 || code == 3 || code == 4;
    }

}
