/*
 * Finds the BuiltInsLoader implementation through ServiceLoader, searching with the interface's
 * own class loader, and returns the first provider the iteration yields. If none is registered, it
 * throws IllegalStateException. BuiltInsLoader.Companion passes INSTANCE to its lazy delegate, so
 * this lookup backs getInstance.
 */
package unnamed;

import java.util.ServiceLoader;

public final class ServiceLoaderInitializer extends Lambda<BuiltInsLoader> implements ValueSupplier<BuiltInsLoader> {
   public static final ServiceLoaderInitializer INSTANCE = new ServiceLoaderInitializer();

   @Override
   public final BuiltInsLoader getValue() {
      ServiceLoader implementations = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
      Intrinsics.checkNotNullValue(implementations, "implementations");
      BuiltInsLoader builtInsLoader = (BuiltInsLoader) CollectionCopyKt.firstOrNull(implementations);
      if (builtInsLoader != null) {
         return builtInsLoader;
      } else {
         throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
      }
   }

   public ServiceLoaderInitializer() {
      super(0);
   }
}
