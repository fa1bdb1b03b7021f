package unnamed;

/**
 * Accepts a number only when it maps to a known enum value.
 */
public final class ValidEnumVerifier implements EnumValueVerifier {
  public static final EnumValueVerifier INSTANCE = new ValidEnumVerifier();

  private ValidEnumVerifier() {}

  @Override
  public final boolean isValid(int number) {
    // A result of 0 counts as unknown, so any number mapping to 0 is rejected.
    return VerifiedEnum.forNumber(number) != 0;
  }
}
