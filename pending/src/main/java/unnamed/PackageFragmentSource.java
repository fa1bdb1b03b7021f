/*
 * Presents a Java package fragment as a source-file holder that has no backing file and that
 * prints as the fragment followed by the keys of its class map.
 */
package unnamed;

public final class PackageFragmentSource implements SourceFileHolder {
    private final JavaPackageFragment packageFragment;

    public PackageFragmentSource(JavaPackageFragment packageFragment) {
        NullChecks.checkParameterNotNull(packageFragment, "packageFragment");
        this.packageFragment = packageFragment;
    }

    @Override
    public SourceFileRef getContainingFile() {
        SourceFileRef sourceFile = SourceFileRef.NO_SOURCE_FILE;
        // Every call returns the shared NO_SOURCE_FILE constant, checked for null before it is
        // returned.
        NullChecks.checkValueNotNull(sourceFile, "NO_SOURCE_FILE");
        return sourceFile;
    }

    @Override
    public String toString() {
        return this.packageFragment + ": " + this.packageFragment.getClassMap().keySet();
    }
}
