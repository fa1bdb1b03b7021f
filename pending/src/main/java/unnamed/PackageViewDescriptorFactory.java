/*
 * Contract for building package view descriptors from a module, a qualified name and a storage
 * manager. A companion singleton exposes a capability key named after the interface, and a default
 * singleton builds the standard implementation.
 */
package unnamed;

public interface PackageViewDescriptorFactory {
    public static final Companion COMPANION = Companion.INSTANCE;

    ItemListView createPackageViewDescriptor(ModuleDescriptor moduleDescriptor, QualifiedName qualifiedName, StorageManager storageManager);

    public static final class Companion {
        /**
         * One shared key for the whole process, returned by getCAPABILITY.
         */
        private static final NamedKey<PackageViewDescriptorFactory> CAPABILITY = new NamedKey<>("PackageViewDescriptorFactory");
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final NamedKey<PackageViewDescriptorFactory> getCAPABILITY() {
            return CAPABILITY;
        }
    }

    public static final class DefaultPackageViewDescriptorFactory implements PackageViewDescriptorFactory {
        public static final DefaultPackageViewDescriptorFactory INSTANCE = new DefaultPackageViewDescriptorFactory();

        private DefaultPackageViewDescriptorFactory() {
        }

        @Override
        public ItemListView createPackageViewDescriptor(ModuleDescriptor moduleDescriptor, QualifiedName qualifiedName, StorageManager storageManager) {
            // Each argument is null-checked under its parameter name before construction, so a
            // null fails here rather than inside the descriptor.
            Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
            Intrinsics.checkNotNullParameter(qualifiedName, "fqName");
            Intrinsics.checkNotNullParameter(storageManager, "storageManager");
            return new PackageViewDescriptorImpl(moduleDescriptor, qualifiedName, storageManager);
        }
    }
}
