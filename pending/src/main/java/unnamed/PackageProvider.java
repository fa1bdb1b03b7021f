/*
 * Extends BasePackageProvider. DefaultImpls passes fqName to Intrinsics.h, then returns the base
 * provider's default package lookup.
 */
package unnamed;

public interface PackageProvider extends BasePackageProvider {

    final class DefaultImpls {
        public static PackageDescriptor getPackage(PackageProvider packageProvider, FqName fqName) {
            Intrinsics.h(fqName, "fqName");
            return BasePackageProvider.DefaultImpls.getPackage(packageProvider, fqName);
        }
    }
}
