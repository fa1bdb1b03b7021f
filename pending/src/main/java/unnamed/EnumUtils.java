/*
 * Looks up an enum constant by its exact name and throws when no constant matches.
 */
package unnamed;

public class EnumUtils {
  public static Object enumValueOf(Class enumClass, String name) {
    return Enum.valueOf(enumClass, name);
  }
}
