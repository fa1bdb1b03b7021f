/*
 * StatusSource whose every method throws NoSuchMethodError, so any call on it fails at run time.
 */
package unnamed;

public final class UnsupportedStub implements StatusSource {
   @Override
   public final int getCode() {
      throw new NoSuchMethodError();
   }

   @Override
   public final boolean isActive() {
      throw new NoSuchMethodError();
   }

   @Override
   public final ClearcutEvent getPayload() {
      throw new NoSuchMethodError();
   }
}
