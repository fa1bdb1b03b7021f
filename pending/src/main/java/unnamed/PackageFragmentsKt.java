/*
 * Gathers the package fragments that a provider holds for a qualified name. Mutable providers are
 * asked directly to collect into the caller's collection or to answer whether they are empty. For
 * other providers, the returned fragments are copied in. getPackageFragments builds a new list
 * through addPackageFragments, and isEmpty falls back to that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PackageFragmentsKt {
   public static final void addPackageFragments(
         PackageFragmentProvider provider, QualifiedName fqName, Collection<PackageFragment> packageFragments
   ) {
      Intrinsics.checkNotNullParameter(provider, "<this>");
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Intrinsics.checkNotNullParameter(packageFragments, "packageFragments");
      // Mutable providers append straight into the caller's collection, while other providers'
      // results are appended with addAll.
      if (provider instanceof MutablePackageFragmentProvider) {
         ((MutablePackageFragmentProvider) provider).collectPackageFragments(fqName, packageFragments);
      } else {
         packageFragments.addAll(provider.getPackageFragments(fqName));
      }
   }

   public static final boolean isEmpty(PackageFragmentProvider provider, QualifiedName fqName) {
      Intrinsics.checkNotNullParameter(provider, "<this>");
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      if (provider instanceof MutablePackageFragmentProvider) {
         return ((MutablePackageFragmentProvider) provider).isEmpty(fqName);
      } else {
         // For other providers, emptiness is decided by building the full list, so it costs as
         // much as fetching the fragments.
         return getPackageFragments(provider, fqName).isEmpty();
      }
   }

   public static final List<PackageFragment> getPackageFragments(PackageFragmentProvider provider, QualifiedName fqName) {
      Intrinsics.checkNotNullParameter(provider, "<this>");
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      List<PackageFragment> list = new ArrayList<>();
      addPackageFragments(provider, fqName, list);
      return list;
   }
}
