/*
 * Reports whether a non-null Flexibility is anything other than INFLEXIBLE.
 */
package unnamed;

public final class FlexibilityUtilsKt {
  public static final boolean isFlexible(Flexibility flexibility) {
    ParameterChecks.checkNotNull(flexibility, "<this>");
    return flexibility != Flexibility.INFLEXIBLE;
  }
}
