/*
 * Resolves a Java class to a ClassDescriptor along one of three paths. A named class from source
 * is read from the resolver cache. A nested class is found by resolving its outer class
 * recursively and looking up its simple name in that class's inner-classes scope. A top-level
 * class is looked up in a package fragment for its parent name. A lookup that finds nothing
 * returns null rather than throwing.
 */
package unnamed;

public final class JavaClassResolver {

    private final PackageFragmentProvider packageFragmentProvider;
    private final JavaResolverCache javaResolverCache;

    public JavaClassResolver(PackageFragmentProvider packageFragmentProvider, JavaResolverCache javaResolverCache) {

        NullChecks.checkNotNullParameter(packageFragmentProvider, "packageFragmentProvider");
        NullChecks.checkNotNullParameter(javaResolverCache, "javaResolverCache");

        this.packageFragmentProvider = packageFragmentProvider;
        this.javaResolverCache = javaResolverCache;
    }

    public final ClassDescriptor resolveClass(JavaClassSource javaClass) {
        NullChecks.checkNotNullParameter(javaClass, "javaClass");
        QualifiedName fqName = javaClass.getFqName();
        JavaClassSource outerClass;

        // The cache is used only when both conditions hold; a named class of any other origin
        // falls through to the outer-class or package lookup.
        if (fqName != null && javaClass.getOrigin() == JavaClassOrigin.SOURCE) {
            return javaResolverCache.getResolvedClass(fqName);
        } else {
            outerClass = javaClass.getOuterClass();
            if (outerClass != null) {
                // Each recursive call moves one level outward, so a chain of nested classes
                // resolves from the outermost class inward; a null at any level makes this result
                // null.
                ClassDescriptor outerDescriptor = resolveClass(outerClass);
                ClassScope scopeForOuter = outerDescriptor != null ? outerDescriptor.getInnerClassesScope() : null;
                ClassifierDescriptor classifier = scopeForOuter != null ? scopeForOuter.getClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER) : null;
                return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : null;
            } else if (fqName == null) {
                return null;
            } else {
                QualifiedName parent = fqName.parent();
                NullChecks.checkNotNullExpressionValue(parent, "fqName.parent()");
                // Only the first fragment returned for the parent package is searched; if there
                // are none, the result is null.
                PackageFragment packageFragment = CollectionCopyKt.firstOrNull(this.packageFragmentProvider.getPackageFragments(parent));
                return packageFragment != null ? packageFragment.findClass(javaClass) : null;
            }
        }
    }

    public final PackageFragmentProvider getPackageFragmentProvider() {
        return packageFragmentProvider;
    }
}
