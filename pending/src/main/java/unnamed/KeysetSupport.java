/*
 * Holds no state: both constructors ignore their arguments.
 */
package unnamed;

public final class KeysetSupport {
   private KeysetSupport() {}

   public KeysetSupport(final KeysetProvider provider) {}
}
