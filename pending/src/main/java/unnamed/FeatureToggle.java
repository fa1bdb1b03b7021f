/*
 * Exposes a read-only enabled flag, and a subclass that also exposes a FilterOptions value through
 * getTypeRefiner.
 */
package unnamed;

public abstract class FeatureToggle {
   private boolean isEnabled;

   public final boolean getEnabled() {
      return this.isEnabled;
   }

   public static final class RefinedFeatureToggle extends FeatureToggle {
      private FilterOptions typeRefiner;

      public final FilterOptions getTypeRefiner() {
         return this.typeRefiner;
      }
   }
}
