package unnamed;

/**
 * Declares one factory for package fragment providers. Its Companion holds a single lazily
 * looked-up instance: the delegate is built in the static initializer with PUBLICATION mode and
 * ServiceLoaderInitializer, and getInstance reads it through getValue.
 */
public interface BuiltInsLoader {

   BuiltInsLoader.Companion Companion = BuiltInsLoader.Companion.INSTANCE;

   PackageFragmentProvider createPackageFragmentProvider(StorageManager storageManager, Visitable builtInsModule, Iterable<? extends ClassDescriptorFactory> classDescriptorFactories, FunctionFilter declarationFilter, AdditionalClassPartsProvider additionalClassPartsProvider, boolean isFallback);

   final class Companion {
      public static final BuiltInsLoader.Companion INSTANCE;
      private static final ValueHolder3<BuiltInsLoader> Instance$delegate;

      private Companion() {
      }

      public final BuiltInsLoader getInstance() {
         return Instance$delegate.getValue();
      }

      static {
         INSTANCE = new BuiltInsLoader.Companion();
         Instance$delegate = LazyInitializer.lazy(LazyThreadSafetyMode.PUBLICATION, ServiceLoaderInitializer.INSTANCE);
      }
   }
}
